/*
 * Text helpers: colour codes written with & become Minecraft's section-sign codes, and stats
 * placeholders in a line are replaced with one player's values.
 */
package net.jalnodex.utils;

import net.jalnodex.players.StatsPlayer;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MessageUtils {

    public static String color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    public static void sendMultipleLine(Player player, String... lines) {
        // Lines are sent as given, without colour translation.
        for (String line : lines) {
            player.sendMessage(line);
        }
    }

    // Fills the player's values into the line; colour codes are left for color().
    public static String replacer(StatsPlayer statsPlayer, String line) {
        // Example: "&a%player% %kills%" for Alice with 3 kills gives "&aAlice 3". The rank
        // placeholders read 0 until a ranking has run.
        if (statsPlayer == null) return line;
        return line.replace("%player%", statsPlayer.getName())
                .replace("%kills%", String.valueOf(statsPlayer.getKills()))
                .replace("%deaths%", String.valueOf(statsPlayer.getDeaths()))
                .replace("%ks%", String.valueOf(statsPlayer.getConsecutiveKills()))
                .replace("%maxks%", String.valueOf(statsPlayer.getMaxKS()))
                .replace("%topkills%", String.valueOf(statsPlayer.getTopPositionKills()))
                .replace("%topdeaths%", String.valueOf(statsPlayer.getTopPositionDeaths()));
    }
}
