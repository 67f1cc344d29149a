package net.jalnodex.players;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatsPlayerManager {
    // Copy-on-write: the async save and rankings iterate it while joins add to it.
    private final List<StatsPlayer> statsPlayers = new CopyOnWriteArrayList<>();

    public List<StatsPlayer> getStatsPlayers() {
        return statsPlayers;
    }
}
