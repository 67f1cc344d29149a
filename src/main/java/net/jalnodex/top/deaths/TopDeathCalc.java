package net.jalnodex.top.deaths;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.jalnodex.StatsCore;
import net.jalnodex.players.StatsPlayer;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Ranks every known StatsPlayer by death count, most deaths first. The rank is stored through
 * setTopPositionDeaths and the ordered map is kept for readers. When ranking ends, the shared
 * StatsCore.isSaving flag is set to false.
 */
public class TopDeathCalc extends BukkitRunnable {
    private final LinkedHashMap<StatsPlayer, Integer> orderedDeaths = new LinkedHashMap<>();

    @Override
    public void run() {
        // Takes a snapshot of each player's deaths at this moment; later changes show up only on
        // the next run.
        HashMap<StatsPlayer, Integer> deathsMap = new HashMap<>();

        for(StatsPlayer statsPlayer : StatsCore.getInstance().getStatsPlayerManager().getStatsPlayers()){
            deathsMap.put(statsPlayer, statsPlayer.getDeaths());
        }

        orderedDeaths.clear();
        deathsMap.entrySet().stream()
                .sorted(Map.Entry.<StatsPlayer, Integer>comparingByValue(Comparator.reverseOrder()))
                .forEachOrdered(e -> orderedDeaths.put(e.getKey(), e.getValue()));
        // A counter gives 1-based ranks. For example, deaths 4, 9 and 4 give the player with 9
        // rank 1, and the two tied players ranks 2 and 3 in unspecified order.
        int i = 0;
        for(StatsPlayer statsPlayer : orderedDeaths.keySet()){
            i++;
            statsPlayer.setTopPositionDeaths(i);
        }
        // Reset only after positions are written, so the flag stays set for the whole ranking
        // pass.
        StatsCore.isSaving = false;
    }

    public LinkedHashMap<StatsPlayer, Integer> getOrderedDeaths() {
        return orderedDeaths;
    }
}
