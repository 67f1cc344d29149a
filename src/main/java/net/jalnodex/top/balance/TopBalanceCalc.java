package net.jalnodex.top.balance;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.jalnodex.StatsCore;
import net.jalnodex.players.StatsPlayer;
import net.jalnodex.utils.EconomyUtils;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Ranks every known StatsPlayer by economy balance, highest first. Each player's 1-based rank is
 * written back through setTopPositionMoney. The ordered map is kept for readers through the
 * getter.
 */
public class TopBalanceCalc extends BukkitRunnable {
    /**
     * Insertion order is the ranking; the getter returns this same instance, not a copy.
     */
    private final LinkedHashMap<StatsPlayer, Double> orderedBalance = new LinkedHashMap<>();

    @Override
    public void run() {
        HashMap<StatsPlayer, Double> balMap = new HashMap<>();

        for(StatsPlayer statsPlayer : StatsCore.getInstance().getStatsPlayerManager().getStatsPlayers()){
            // Balance is read for the offline player with the stored UUID, so players who are not
            // online are ranked too.
            balMap.put(statsPlayer, EconomyUtils.economy.getBalance(Bukkit.getOfflinePlayer(statsPlayer.getUuid())));
        }


        // Cleared before refilling so players from the last run who are no longer known drop out.
        orderedBalance.clear();
        balMap.entrySet().stream()
                .sorted(Map.Entry.<StatsPlayer, Double>comparingByValue(Comparator.reverseOrder()))
                .forEachOrdered(e -> orderedBalance.put(e.getKey(), e.getValue()));
        // Positions follow map order. For example, balances 50, 200 and 10 give ranks 2, 1 and 3.
        // Equal balances keep the unspecified HashMap order.
        int i = 0;
        for(StatsPlayer statsPlayer : orderedBalance.keySet()){
            i++;
            statsPlayer.setTopPositionMoney(i);
        }
    }
    public LinkedHashMap<StatsPlayer, Double> getOrderedBalance() {
        return orderedBalance;
    }
}
