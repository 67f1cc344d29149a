/*
 * Swaps between two scoreboards each time it runs as a Bukkit task. It shuts down the current
 * board manager and builds a new one around either the general provider or the top-kills provider.
 * Each new manager is handed to Utils so other code can reach the active one.
 */
package net.jalnodex.scoreboard;

import me.missionary.board.BoardManager;
import me.missionary.board.settings.BoardSettings;
import me.missionary.board.settings.ScoreDirection;

import net.jalnodex.StatsCore;
import net.jalnodex.utils.Utils;

import org.bukkit.scheduler.BukkitRunnable;

public class ScoreboardChange extends BukkitRunnable {

    private BoardManager manager;

    private final ScoreboardKillsUpdate kills;
    private final ScoreboardUpdate update;


    public ScoreboardChange(ScoreboardKillsUpdate kills, ScoreboardUpdate update, BoardManager manager){
        this.update = update;
        this.kills = kills;
        this.manager = manager;
    }

    /**
     * Both flags start false, so the first run takes the general-board branch.
     */
    private boolean firstScoreboard;
    /**
     * Stays false until one general board has been built, so the manager passed to the constructor
     * is not disabled on the first run.
     */
    private boolean canDisableScoreboard;

    // Alternates between the general board and the top-kills board on each run
    @Override
    public void run() {
        if(firstScoreboard){
            // While a calculation is running, the general board stays up and this turn is skipped,
            // but the flag still flips so the next run rebuilds the general board.
            if(!StatsCore.isCalculating){
                manager.onDisable();
                manager = new BoardManager(StatsCore.getInstance(), BoardSettings.builder()
                        .boardProvider(kills)
                        .scoreDirection(ScoreDirection.UP)
                        .build());
                Utils.setManager(manager);
            }

            firstScoreboard = !firstScoreboard;
        } else {
            if(canDisableScoreboard){
                manager.onDisable();
            }
            manager = new BoardManager(StatsCore.getInstance(), BoardSettings.builder()
                    .boardProvider(update)
                    .scoreDirection(ScoreDirection.UP)
                    .build());
            Utils.setManager(manager);
            firstScoreboard = !firstScoreboard;
            canDisableScoreboard = true;
        }
    }
}
