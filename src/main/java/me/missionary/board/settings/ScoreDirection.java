/*
 * Two-value enum, UP or DOWN, for the direction scores run.
 */
package me.missionary.board.settings;

public enum ScoreDirection {
    UP, DOWN
}
