/*
 * Shows the stats lines from messages.yml for the sender, or for any known player when a name is
 * given. Each line's placeholders are filled from that player's record before colour codes are
 * applied.
 */
package net.jalnodex.commands;

import net.jalnodex.StatsCore;
import net.jalnodex.players.StatsPlayer;
import net.jalnodex.utils.MessageUtils;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class StatsCommand extends AbstractCommand {

    public StatsCommand() {
        super("stats", "statsplayer.stats", false);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // The cast holds because console use is turned off, so onCommand stops non-players before
        // execute is reached.
        Player p = (Player) sender;
        YamlConfiguration messages = StatsCore.getInstance().getConfigManager().getMessagesConfig().getYamlConfiguration();
        // Only the first argument is read; any further ones are ignored.
        StatsPlayer statsPlayer = args.length == 0 ? StatsPlayerUtil.getStatsPlayer(p) : fromName(args[0]);
        if (statsPlayer == null) {
            // The name reported is the one typed, or the sender's own name when no argument was
            // given.
            p.sendMessage(MessageUtils.color(messages.getString("no_player").replace("%player%", args.length == 0 ? p.getName() : args[0])));
            return;
        }
        for (String line : messages.getStringList("stats")) {
            p.sendMessage(MessageUtils.color(MessageUtils.replacer(statsPlayer, line)));
        }
    }

    // Any known player, online or not; the name is matched ignoring case.
    private StatsPlayer fromName(String name) {
        for (StatsPlayer statsPlayer : StatsCore.getInstance().getStatsPlayerManager().getStatsPlayers()) {
            if (statsPlayer.getName().equalsIgnoreCase(name)) return statsPlayer;
        }
        return null;
    }
}
