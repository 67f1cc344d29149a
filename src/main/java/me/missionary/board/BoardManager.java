/*
 * Keeps a per-player sidebar drawn from the settings' provider. The constructor, and each join
 * afterwards, builds a fresh scoreboard with one sidebar objective, stores it by UUID and draws it
 * at once; a timer then redraws every online player's board. Quitting drops the map entry, so the
 * timer skips that player. onDisable stops the timer and the listener and puts players back on the
 * main scoreboard. All drawing goes through update, which asks the provider for the title and
 * lines on every call.
 */
package me.missionary.board;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.missionary.board.settings.BoardSettings;
import me.missionary.board.settings.ScoreDirection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Gives every online player, and each who joins, a sidebar filled by the settings' provider and
 * refreshed every second until onDisable.
 */
public class BoardManager implements Listener {

    private final BoardSettings settings;
    private final Map<UUID, Scoreboard> boards = new HashMap<>();
    private final BukkitRunnable task = new BukkitRunnable() {
        @Override
        public void run() {
            Bukkit.getOnlinePlayers().forEach(BoardManager.this::update);
        }
    };

    public BoardManager(Plugin plugin, BoardSettings settings) {
        this.settings = settings;
        Bukkit.getOnlinePlayers().forEach(this::setup);
        Bukkit.getPluginManager().registerEvents(this, plugin);
        // The first timed redraw comes 20 ticks after construction and the rest follow every 20
        // ticks; setup has already drawn each board once.
        task.runTaskTimer(plugin, 20L, 20L);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        setup(e.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        boards.remove(e.getPlayer().getUniqueId());
    }

    public void onDisable() {
        task.cancel();
        HandlerList.unregisterAll(this);
        for (Player player : Bukkit.getOnlinePlayers()) {
            // Only players given a board here are switched back; anyone without an entry keeps
            // whatever scoreboard they have.
            if (boards.containsKey(player.getUniqueId()))
                player.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
        }
        boards.clear();
    }

    private void setup(Player player) {
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        scoreboard.registerNewObjective("board", "dummy").setDisplaySlot(DisplaySlot.SIDEBAR);
        player.setScoreboard(scoreboard);
        boards.put(player.getUniqueId(), scoreboard);
        update(player);
    }

    private void update(Player player) {
        Scoreboard scoreboard = boards.get(player.getUniqueId());
        // A missing board means the player quit or onDisable has cleared the map.
        if (scoreboard == null) return;
        Objective objective = scoreboard.getObjective("board");
        objective.setDisplayName(color(settings.getBoardProvider().getTitle(player)));
        // Entries must be unique, so a repeated line (such as a blank spacer) gets reset codes added.
        List<String> entries = new ArrayList<>();
        for (String line : settings.getBoardProvider().getLines(player)) {
            String entry = color(line);
            while (entries.contains(entry)) entry = entry.concat("§r");
            entries.add(entry);
        }
        // Entries no longer shown are reset; looping over a copy keeps resetScores from changing
        // the collection being iterated.
        for (String old : new ArrayList<>(scoreboard.getEntries())) {
            if (!entries.contains(old)) scoreboard.resetScores(old);
        }
        // The highest score shows at the top: UP keeps the list order from top to bottom.
        for (int i = 0; i < entries.size(); i++) {
            // Example with three entries: UP scores them 3, 2, 1, so the first line is on top; any
            // other direction scores them 1, 2, 3, which puts the last line on top.
            objective.getScore(entries.get(i)).setScore(settings.getScoreDirection() == ScoreDirection.UP ? entries.size() - i : i + 1);
        }
    }

    private static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
