/*
 * Enumerates three score kinds: normal, kills and deaths.
 */
package net.jalnodex.scoreboard;

public enum ScoreType {
    NORMAL,
    KILLS,
    DEATHS
}
