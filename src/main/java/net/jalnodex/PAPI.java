/*
 * PlaceholderAPI expansion that answers stats placeholders for a player. Each request is matched
 * against a fixed set of identifiers; a matching branch fetches the player's StatsPlayer through
 * StatsPlayerUtil and returns one figure from it as text. When no branch returns, whether because
 * the identifier is unknown or because no StatsPlayer was found, the method ends with null.
 */
package net.jalnodex;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import net.jalnodex.players.StatsPlayer;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.OfflinePlayer;

public class PAPI extends PlaceholderExpansion {


    @Override
    public String getIdentifier() {
        // Placeholders therefore take the form %statsplayer_<identifier>%, for example
        // %statsplayer_kills%.
        return "statsplayer";
    }

    @Override
    public boolean canRegister() {
        // Always true, so registration does not depend on any other plugin being present.
        return true;
    }

    @Override
    public String getAuthor() {
        return "ExampleAuthor";
    }

    @Override
    public String getVersion() {
        return "1.0.7";
    }

    @Override
    public String onRequest(OfflinePlayer player, String identifier) {
        // Only "kills" is matched case-sensitively; every other identifier below ignores case.
        if(identifier.equals("kills")) {
            StatsPlayer statsPlayer = StatsPlayerUtil.getStatsPlayer(player);
            // A null StatsPlayer skips the return and falls through the remaining checks, ending
            // in null.
            if(statsPlayer != null) {
                return String.valueOf(statsPlayer.getKills());
            }
        }


        if(identifier.equalsIgnoreCase("deaths")){
            StatsPlayer statsPlayer = StatsPlayerUtil.getStatsPlayer(player);
            if(statsPlayer != null) {
                return String.valueOf(statsPlayer.getDeaths());
            }
        }

        if(identifier.equalsIgnoreCase("topkills")){
            StatsPlayer statsPlayer = StatsPlayerUtil.getStatsPlayer(player);
            if(statsPlayer != null){
                return String.valueOf(statsPlayer.getTopPositionKills());
            }
        }

        if(identifier.equalsIgnoreCase("topdeaths")){
            StatsPlayer statsPlayer = StatsPlayerUtil.getStatsPlayer(player);
            if(statsPlayer != null){
                return String.valueOf(statsPlayer.getTopPositionDeaths());
            }
        }

        if(identifier.equalsIgnoreCase("maxKs")){
            StatsPlayer statsPlayer = StatsPlayerUtil.getStatsPlayer(player);
            if(statsPlayer != null) {
                return String.valueOf(statsPlayer.getMaxKS());
            }
        }

        if(identifier.equalsIgnoreCase("actualKS")){
            StatsPlayer statsPlayer = StatsPlayerUtil.getStatsPlayer(player);
            if(statsPlayer != null){
                return String.valueOf(statsPlayer.getConsecutiveKills());
            }
        }


        if(identifier.equalsIgnoreCase("kdr")){
            StatsPlayer statsPlayer = StatsPlayerUtil.getStatsPlayer(player);
            if(statsPlayer != null){
                // Math.round of a float yields an int, so the ratio is a whole number stored in a
                // double. Example: 7 kills and 2 deaths give 3.5f, round to 4 and return "4.0"; 5
                // kills and 0 deaths return "5.0", avoiding division by zero.
                double kdr = statsPlayer.getDeaths() == 0 ? statsPlayer.getKills() : Math.round((float) statsPlayer.getKills() / statsPlayer.getDeaths());
                return String.valueOf(kdr);
            }
        }

        if(identifier.equalsIgnoreCase("player_topbalance_position")){
            StatsPlayer statsPlayer = StatsPlayerUtil.getStatsPlayer(player);
            if(statsPlayer != null){
                return String.valueOf(statsPlayer.getTopPositionMoney());
            }
        }

        // PlaceholderAPI treats a null result as an unresolved placeholder.
        return null;
    }
}
