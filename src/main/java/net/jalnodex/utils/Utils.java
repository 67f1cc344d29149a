/*
 * Starts up and shuts down the plugin's parts through the shared StatsCore instance. load builds
 * the managers, loading the config first and the player database next, then loads head, sign and
 * kit data and starts the optional Sunny task and the scoreboard. save writes stats, head, sign
 * and kit data, then closes the database connection. The static board manager is shared between
 * startScoreboard, setManager and disableScoreboard.
 */
package net.jalnodex.utils;

import me.missionary.board.BoardManager;
import me.missionary.board.settings.BoardSettings;
import me.missionary.board.settings.ScoreDirection;

import net.jalnodex.PAPI;
import net.jalnodex.StatsCore;
import net.jalnodex.commands.CommandManager;
import net.jalnodex.configs.ConfigManager;
import net.jalnodex.database.PlayerData;
import net.jalnodex.kit.KitManager;
import net.jalnodex.leaderboard.heads.HeadPositionManager;
import net.jalnodex.leaderboard.signs.SignManager;
import net.jalnodex.listeners.Sunny;
import net.jalnodex.players.StatsPlayerManager;
import net.jalnodex.scoreboard.ScoreboardChange;
import net.jalnodex.scoreboard.ScoreboardKillsUpdate;
import net.jalnodex.scoreboard.ScoreboardUpdate;
import net.jalnodex.top.TopManager;

import org.bukkit.Bukkit;

@SuppressWarnings({"All"})
public class Utils {

    // The board built by startScoreboard or set through setManager; it stays null when the
    // scoreboard is disabled.
    private static BoardManager manager;

    // Vault economy and permissions and the PlaceholderAPI expansion are hooked only when those
    // plugins are installed, so the plugin still runs without them.
    public static void loadDepedencies() {
        if (Bukkit.getPluginManager().getPlugin("Vault") != null) {
            EconomyUtils.setupEconomy();
            EconomyUtils.setupPermissions();
        }
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            new PAPI().register();
        }
    }

    // loadClasses must run before the position and kit loads below, because it creates the
    // managers they are called on.
    public static void load() {
        new CommandManager();
        loadClasses();
        StatsCore.getInstance().getHeadPositionManager().loadHeadPos();
        StatsCore.getInstance().getSignManager().loadSignPos();
        startSunny();
        startScoreboard();
        StatsCore.getInstance().getKitManager().loadKits();
        StatsCore.getInstance().getKitManager().loadSignPos();
    }

    // The config must be in place before loadDB, because the database file path comes from
    // getStatsSQL.
    private static void loadConfig() {
        StatsCore.getInstance().setConfigManager(new ConfigManager());
        StatsCore.getInstance().getConfigManager().loadConfig();
    }

    private static void loadDB() {
        loadConfig();

        try {
            StatsCore.getInstance().setPlayerData(new PlayerData(StatsCore.getInstance().getConfigManager().getStatsSQL().getFile().getAbsolutePath()));
            StatsCore.getInstance().getPlayerData().openConnection();
            StatsCore.getInstance().getPlayerData().createNewTable();
            StatsCore.getInstance().getPlayerData().loadData();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    // The player manager is set before loadDB runs; the kit, top, head and sign managers are
    // created after the config and database are loaded.
    private static void loadClasses() {
        StatsCore.getInstance().setStatsPlayerManager(new StatsPlayerManager());
        loadDB();
        StatsCore.getInstance().setKitManager(new KitManager());
        StatsCore.getInstance().setTopManager(new TopManager());
        StatsCore.getInstance().setHeadPositionManager(new HeadPositionManager());
        StatsCore.getInstance().setSignManager(new SignManager());
    }

    // Closing the connection comes last because saveStats runs before it.
    public static void save() {
        StatsCore.getInstance().getPlayerData().saveStats();
        StatsCore.getInstance().getHeadPositionManager().saveHeadsPos();
        StatsCore.getInstance().getSignManager().saveSignPos();
        StatsCore.getInstance().getKitManager().saveKits();
        StatsCore.getInstance().getKitManager().saveSignPos();
        StatsCore.getInstance().getPlayerData().closeConnection();
    }

    // Does nothing unless the scoreboard is enabled in config and a board has been set.
    public static void disableScoreboard() {
        if (StatsCore.getInstance().getConfigManager().getScoreboardConfig().getYamlConfiguration().getBoolean("enabled"))
            if (manager != null)
                manager.onDisable();
    }

    private static void startSunny() {
        if (StatsCore.getInstance().getConfig().getBoolean("Sunny")) {
            Bukkit.getServer().getPluginManager().registerEvents(new Sunny(), StatsCore.getInstance());
            // Registers one Sunny as an event listener and runs a second instance off the main
            // thread every 600 ticks, which is 30 seconds at 20 ticks per second, first firing
            // after 30 seconds.
            new Sunny().runTaskTimerAsynchronously(StatsCore.getInstance(), 600, 600);
        }
    }

    private static void startScoreboard() {
        ScoreboardUpdate update = new ScoreboardUpdate();

        ScoreboardKillsUpdate kills = new ScoreboardKillsUpdate();

        if (StatsCore.getInstance().getConfigManager().getScoreboardConfig().getYamlConfiguration().getBoolean("enabled")) {
            if (StatsCore.getInstance().getConfigManager().getScoreboardConfig().getYamlConfiguration().getBoolean("enabled-top-kills-scoreboard")) {
                // In top-kills mode ScoreboardChange takes both providers and the current manager.
                // It starts after 60 ticks (3 s) and repeats every view-seconds times 20 ticks, so
                // a value of 10 gives a 200-tick period.
                new ScoreboardChange(kills, update, manager).runTaskTimer(StatsCore.getInstance(), 60, StatsCore.getInstance().getConfigManager().getScoreboardConfig().getYamlConfiguration().getInt("scoreboard-kills-view-second") * 20L);

            } else {
                // Without top-kills mode a single board with upward score order is built from the
                // regular update provider.
                manager = new BoardManager(StatsCore.getInstance(), BoardSettings.builder()
                        .boardProvider(update)
                        .scoreDirection(ScoreDirection.UP)
                        .build());
            }
        }
    }

    // Replaces the shared board, which is the one disableScoreboard shuts down.
    public static void setManager(BoardManager manager) {
        Utils.manager = manager;
    }
}
