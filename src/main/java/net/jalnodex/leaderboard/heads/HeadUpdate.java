/*
 * Refreshes the stored leaderboard heads. For each position whose block is still a skull, it looks
 * up the player at that rank and sets the skull's owner to that player, so the head shows their
 * skin.
 */
package net.jalnodex.leaderboard.heads;

import net.jalnodex.StatsCore;
import net.jalnodex.leaderboard.Type;
import net.jalnodex.players.StatsPlayer;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.Bukkit;
import org.bukkit.block.Skull;
import org.bukkit.scheduler.BukkitRunnable;

public class HeadUpdate extends BukkitRunnable {
    @Override
    public void run() {
        for (HeadPosition headPosition : StatsCore.getInstance().getHeadPositionManager().getHeadPositions()) {
            // Positions whose block is no longer a skull are skipped, not removed from the list.
            if (headPosition.getLocation().getWorld().getBlockAt(headPosition.getLocation()).getState() instanceof Skull){
                // DEATH uses the deaths ranking, while KILL and BALANCE both use the kills
                // ranking.
                StatsPlayer statsPlayer = headPosition.getHeadType().equals(Type.DEATH)?StatsPlayerUtil.getStatsPlayerFromPositionDeaths(headPosition.getPosition()):StatsPlayerUtil.getStatsPlayerFromPositionKills(headPosition.getPosition());
                // A null lookup leaves the skull as it was.
                if (statsPlayer!=null){
                  Skull skull = (Skull) headPosition.getLocation().getWorld().getBlockAt(headPosition.getLocation()).getState();
                    skull.setOwningPlayer(Bukkit.getOfflinePlayer(statsPlayer.getUuid()));
                    // update(true) forces the state onto the block even if the block type has
                    // changed.
                    skull.update(true);
                }
            }
        }
    }
}
