package net.jalnodex.scoreboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import me.missionary.board.provider.BoardProvider;

import net.jalnodex.StatsCore;
import net.jalnodex.players.StatsPlayer;
import net.jalnodex.utils.MessageUtils;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.entity.Player;

/**
 * Builds the top-kills scoreboard for a player from the scoreboard config. Ordinary template lines
 * get that player's placeholders filled in. A line holding %top_kills% is replaced by one
 * "killer-name-top" line for each ranked killer, filled with that killer's own data.
 */
public class ScoreboardKillsUpdate implements BoardProvider {

    @Override
    public String getTitle(Player player) {
        return MessageUtils.replacer(StatsPlayerUtil.getStatsPlayer(player), StatsCore.getInstance().getConfigManager().getScoreboardConfig().getYamlConfiguration().getString("name-top-kills"));
    }

    @Override
    public List<String> getLines(Player player) {
        Set<StatsPlayer> killers = StatsCore.getInstance().getTopManager().getTopKillsCalc().getOrderedKills().keySet();
        // The key set's iteration order decides who is listed, cut to "view-killers" entries. For
        // example, 10 ranked players with view-killers set to 3 gives the first 3.
        Stream<StatsPlayer> statsPlayerStream = killers.stream().limit(StatsCore.getInstance().getConfigManager().getScoreboardConfig().getYamlConfiguration().getInt("view-killers"));
        List<String> formatted = new ArrayList<>();
        for (String s : StatsCore.getInstance().getConfigManager().getScoreboardConfig().getYamlConfiguration().getStringList("lines-scoreboard-kills")){
            if(s.contains("%top_kills%")){
                for(StatsPlayer statsPlayer : statsPlayerStream.collect(Collectors.toList())){
                    formatted.add(MessageUtils.replacer(statsPlayer, StatsCore.getInstance().getConfigManager().getScoreboardConfig().getYamlConfiguration().getString("killer-name-top")));
                }
                // Skips adding the placeholder line itself, so only the generated killer lines
                // take its place.
                continue;
            }
            formatted.add(MessageUtils.replacer(StatsPlayerUtil.getStatsPlayer(player), s));
        }
        return formatted;
    }
}
