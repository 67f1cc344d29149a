/*
 * Immutable pair of a board provider and a score direction, built only through the builder. The
 * direction defaults to UP, while the provider stays null unless it is set, and BoardManager calls
 * that provider on every redraw.
 */
package me.missionary.board.settings;

import me.missionary.board.provider.BoardProvider;

/**
 * What a board manager shows and in which direction its lines are scored.
 */
public class BoardSettings {

    private final BoardProvider boardProvider;
    private final ScoreDirection scoreDirection;

    private BoardSettings(BoardProvider boardProvider, ScoreDirection scoreDirection) {
        this.boardProvider = boardProvider;
        this.scoreDirection = scoreDirection;
    }

    public static Builder builder() {
        return new Builder();
    }

    public BoardProvider getBoardProvider() {
        return boardProvider;
    }

    public ScoreDirection getScoreDirection() {
        return scoreDirection;
    }

    public static class Builder {
        private BoardProvider boardProvider;
        private ScoreDirection scoreDirection = ScoreDirection.UP;

        public Builder boardProvider(BoardProvider boardProvider) {
            this.boardProvider = boardProvider;
            return this;
        }

        public Builder scoreDirection(ScoreDirection scoreDirection) {
            this.scoreDirection = scoreDirection;
            return this;
        }

        /**
         * Each call makes a new settings object from the builder's current values, so a builder
         * can be reused.
         */
        public BoardSettings build() {
            return new BoardSettings(boardProvider, scoreDirection);
        }
    }
}
