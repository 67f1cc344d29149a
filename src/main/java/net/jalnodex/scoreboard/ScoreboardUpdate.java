package net.jalnodex.scoreboard;

import java.util.ArrayList;
import java.util.List;

import me.missionary.board.provider.BoardProvider;

import net.jalnodex.StatsCore;
import net.jalnodex.utils.MessageUtils;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.entity.Player;

/**
 * Supplies the general scoreboard. The title comes from "name" and the lines from
 * "lines-scoreboard" in the scoreboard config, with placeholders filled in for the viewing player.
 */
public class ScoreboardUpdate implements BoardProvider {
    @Override
    public String getTitle(Player player) {
        return MessageUtils.replacer(StatsPlayerUtil.getStatsPlayer(player), StatsCore.getInstance().getConfigManager().getScoreboardConfig().getYamlConfiguration().getString("name"));
    }

    @Override
    public List<String> getLines(Player player) {
        List<String> formatted = new ArrayList<>();
        for(String s : StatsCore.getInstance().getConfigManager().getScoreboardConfig().getYamlConfiguration().getStringList("lines-scoreboard")){
            // The StatsPlayer is looked up again for every template line.
            formatted.add(MessageUtils.replacer(StatsPlayerUtil.getStatsPlayer(player), s));
        }
        return formatted;
    }
}
