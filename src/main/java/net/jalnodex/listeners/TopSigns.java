/*
 * Creates leaderboard signs. When a player with the statsplayer.sign permission writes a sign
 * whose first line contains "player-deaths" or "player-kills" and whose second line is a rank
 * number, the sign text is filled from config for the player at that rank. The position is then
 * registered so SignUpdate keeps it current.
 */
package net.jalnodex.listeners;

import net.jalnodex.StatsCore;
import net.jalnodex.leaderboard.Type;
import net.jalnodex.leaderboard.signs.SignPosition;
import net.jalnodex.players.StatsPlayer;
import net.jalnodex.utils.MessageUtils;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

/**
 * Listener to setup a Top Sign
 */
public class TopSigns implements Listener
{
    @EventHandler
    public void onSignEvent(SignChangeEvent e)
    {
        if(e.getPlayer().hasPermission("statsplayer.sign")) {
            // Anything without "player-deaths" becomes KILL here, but the check below still
            // requires "player-kills", so other signs are left alone.
            final Type type = e.getLine(0).contains("player-deaths") ? Type.DEATH : Type.KILL;
            try {
                final String string = type.equals(Type.DEATH) ? "player-deaths" : "player-kills";
                if (e.getLine(0).contains(string) && e.getLine(1) != null) {
                    // A non-numeric second line throws here; the catch below leaves the sign as
                    // typed and unregistered.
                    int pos = Integer.parseInt(e.getLine(1));
                    StatsPlayer statsPlayer = type.equals(Type.DEATH) ? StatsPlayerUtil.getStatsPlayerFromPositionDeaths(pos) : StatsPlayerUtil.getStatsPlayerFromPositionKills(pos);
                    if (statsPlayer != null) {
                        for (int i = 0; i < 4; i++) {
                            String line = type.equals(Type.DEATH) ? MessageUtils.color(MessageUtils.replacer(statsPlayer, StatsCore.getInstance().getConfig().getStringList("lines-sign-deaths").get(i)))
                                    : MessageUtils.color(MessageUtils.replacer(statsPlayer, StatsCore.getInstance().getConfig().getStringList("lines-sign-kills").get(i)));
                            // Empty configured lines leave the player's typed text on that line.
                            if(!line.isEmpty())
                            {
                                e.setLine(i, line);
                            }
                        }
                        StatsCore.getInstance().getSignManager().getSignPositions().add(new SignPosition(e.getBlock().getLocation(), pos, type));
                    }
                    else
                    {
                        // With no player at that rank the sign is marked invalid and nothing is
                        // registered.
                        e.setLine(0, "§cInvalid");
                        e.setLine(1, "§cPosition");
                    }
                }

            } catch (NumberFormatException ignored) {}
        }
    }
}
