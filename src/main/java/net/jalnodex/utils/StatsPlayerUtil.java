/*
 * Lookup and conversion helpers over the shared registries. They find a stats record by UUID, a
 * kit sign, head or leaderboard sign by exact location, or the player holding a rank, and they
 * turn locations into text and back. Each lookup is a linear scan that returns the first match or
 * null. saveData chains the database save with the ranking recalculation.
 */
package net.jalnodex.utils;

import java.util.Set;

import net.jalnodex.StatsCore;
import net.jalnodex.kit.SignKit;
import net.jalnodex.leaderboard.heads.HeadPosition;
import net.jalnodex.leaderboard.signs.SignPosition;
import net.jalnodex.players.StatsPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;

public class StatsPlayerUtil {

    /**
     * Takes an OfflinePlayer, so players who are not online can be looked up too.
     */
    public static StatsPlayer getStatsPlayer(OfflinePlayer player) {
        for (StatsPlayer statsPlayer : StatsCore.getInstance().getStatsPlayerManager().getStatsPlayers()) {
            if (statsPlayer.getUuid().equals(player.getUniqueId())) return statsPlayer;
        }
        return null;
    }

    // isSaving stays set until the deaths ranking, the last one, has been recalculated.
    public static void saveData() {
        StatsCore.isSaving = true;
        StatsCore.getInstance().getPlayerData().saveStats();
        StatsCore.getInstance().getTopManager().calculate();
    }

    // 3723 gives "1h 2m 3s", 125 gives "2m 5s", 4 gives "4s".
    public static String formatTime(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60;
        // Minutes are shown whenever there are hours, even when zero: 3605 gives "1h 0m 5s".
        return (h > 0 ? h + "h " : "") + (h > 0 || m > 0 ? m + "m " : "") + seconds % 60 + "s";
    }

    // Exactly four fields, "world,x,y,z"; the position loaders read their own fields 4 and 5.
    public static String locationToString(Location loc) {
        return loc.getWorld().getName() + "," + loc.getBlockX() + "," + loc.getBlockY() + "," + loc.getBlockZ();
    }

    public static Location stringToLocation(String s) {
        String[] args = s.split(",");
        // Only the first four fields are read, so the six-field kit sign entries in locations.yml
        // parse as well; a world name that is not loaded gives a location with a null world.
        return new Location(Bukkit.getWorld(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
    }

    public static SignKit getSignKitFromLoc(Location loc) {
        for (SignKit signKit : StatsCore.getInstance().getKitManager().getList()) {
            // Location.equals compares the world, the coordinates, yaw and pitch, so only a
            // location equal in all of them matches.
            if (signKit.getLocation().equals(loc)) return signKit;
        }
        return null;
    }

    public static HeadPosition getHeadFromLoc(Location loc) {
        for (HeadPosition headPosition : StatsCore.getInstance().getHeadPositionManager().getHeadPositions()) {
            if (headPosition.getLocation().equals(loc)) return headPosition;
        }
        return null;
    }

    public static SignPosition getSignFromLoc(Location loc) {
        for (SignPosition signPosition : StatsCore.getInstance().getSignManager().getSignPositions()) {
            if (signPosition.getLocation().equals(loc)) return signPosition;
        }
        return null;
    }

    public static StatsPlayer getStatsPlayerFromPositionKills(int position) {
        return atPosition(StatsCore.getInstance().getTopManager().getTopKillsCalc().getOrderedKills().keySet(), position);
    }

    public static StatsPlayer getStatsPlayerFromPositionDeaths(int position) {
        return atPosition(StatsCore.getInstance().getTopManager().getTopDeathCalc().getOrderedDeaths().keySet(), position);
    }

    // 1-based rank in the ranking's order; null when nobody holds it.
    private static StatsPlayer atPosition(Set<StatsPlayer> ordered, int position) {
        int i = 0;
        for (StatsPlayer statsPlayer : ordered) {
            // Example: with the order Alice, Carol, Bob, position 2 gives Carol; 0, negative
            // numbers and positions past the end give null.
            if (++i == position) return statsPlayer;
        }
        return null;
    }
}
