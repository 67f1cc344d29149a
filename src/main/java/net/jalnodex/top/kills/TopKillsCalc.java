package net.jalnodex.top.kills;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.jalnodex.StatsCore;
import net.jalnodex.players.StatsPlayer;

import org.bukkit.scheduler.BukkitRunnable;

public class TopKillsCalc extends BukkitRunnable {
    private final LinkedHashMap<StatsPlayer, Integer> orderedKills = new LinkedHashMap<>();

    @Override
    public void run() {
        // While set, the top-kills scoreboard is not rebuilt from a half-filled map.
        StatsCore.isCalculating = true;
        // Insertion order plus a stable sort keeps equal counts in list order.
        LinkedHashMap<StatsPlayer, Integer> killsMap = new LinkedHashMap<>();

        for(StatsPlayer statsPlayer : StatsCore.getInstance().getStatsPlayerManager().getStatsPlayers()){
            killsMap.put(statsPlayer, statsPlayer.getKills());
        }

        // Cleared and refilled in place, highest kill count first.
        orderedKills.clear();
        killsMap.entrySet().stream()
                .sorted(Map.Entry.<StatsPlayer, Integer>comparingByValue(Comparator.reverseOrder()))
                .forEachOrdered(e -> orderedKills.put(e.getKey(), e.getValue()));
        int i = 0;
        // 1-based positions; equal counts still get distinct consecutive numbers.
        for(StatsPlayer statsPlayer : orderedKills.keySet()){
            i++;
            statsPlayer.setTopPositionKills(i);
        }
        StatsCore.isCalculating = false;
    }

    public LinkedHashMap<StatsPlayer, Integer> getOrderedKills() {
        return orderedKills;
    }
}
