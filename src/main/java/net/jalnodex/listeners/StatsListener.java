/*
 * Keeps the in-memory stats current. A join adds a zeroed record for an unknown UUID. A death adds
 * one to the victim's deaths and ends their streak, then credits the killer when that killer is a
 * player with a record.
 */
package net.jalnodex.listeners;

import net.jalnodex.StatsCore;
import net.jalnodex.players.StatsPlayer;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Listener that counts kills, deaths and killstreaks
 */
public class StatsListener implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // A returning player keeps their existing record, including the name stored when it was
        // made.
        if (StatsPlayerUtil.getStatsPlayer(p) == null) {
            StatsCore.getInstance().getStatsPlayerManager().getStatsPlayers().add(new StatsPlayer(p.getUniqueId(), p.getName()));
        }
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        StatsPlayer victim = StatsPlayerUtil.getStatsPlayer(e.getEntity());
        if (victim != null) {
            victim.setDeaths(victim.getDeaths() + 1);
            victim.setConsecutiveKills(0);
        }
        Player killer = e.getEntity().getKiller();
        StatsPlayer statsKiller = killer == null ? null : StatsPlayerUtil.getStatsPlayer(killer);
        if (statsKiller != null) {
            statsKiller.setKills(statsKiller.getKills() + 1);
            statsKiller.setConsecutiveKills(statsKiller.getConsecutiveKills() + 1);
            // Example: a streak of 4 with a best of 4 becomes 5 after a kill, and the best rises
            // to 5.
            if (statsKiller.getConsecutiveKills() > statsKiller.getMaxKS()) statsKiller.setMaxKS(statsKiller.getConsecutiveKills());
        }
    }
}
