// Stand-in for the Bukkit API: an objective of a scoreboard, keeping a score per entry.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {
    private final Scoreboard board;
    private String displayName;
    DisplaySlot slot;
    final Map<String, Integer> scores = new LinkedHashMap<>();

    Objective(Scoreboard board, String name) {
        this.board = board;
        displayName = name;
    }

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }

    // A slot shows one objective at a time, as in Bukkit.
    public void setDisplaySlot(DisplaySlot slot) {
        for (Objective o : board.objectives.values()) if (o.slot == slot) o.slot = null;
        this.slot = slot;
    }

    public Score getScore(String entry) { return new Score(this, entry); }

    // Entries with their scores, for the console's sidebar print.
    public Map<String, Integer> getScores() { return new LinkedHashMap<>(scores); }
}
