/*
 * Leaderboard categories, stored by name in head config lines and read back with valueOf.
 */
package net.jalnodex.leaderboard;

public enum Type {
    DEATH,KILL,BALANCE
}
