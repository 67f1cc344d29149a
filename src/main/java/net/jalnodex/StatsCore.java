/*
 * Plugin entry point and shared registry. onEnable stores the static instance, writes the default
 * config, loads dependencies and utilities, registers the event listeners and starts an
 * asynchronous auto-save timer; onDisable saves and removes the scoreboard. The managers sit in
 * fields with setters, stay null until something sets them, and other classes reach them through
 * getInstance. The two static flags are read and written from both the server thread and the
 * asynchronous timer.
 */
package net.jalnodex;

import net.jalnodex.configs.ConfigManager;
import net.jalnodex.database.AutoSave;
import net.jalnodex.database.PlayerData;
import net.jalnodex.kit.KitManager;
import net.jalnodex.leaderboard.heads.HeadPositionManager;
import net.jalnodex.leaderboard.signs.SignManager;
import net.jalnodex.listeners.KitSign;
import net.jalnodex.listeners.StatsListener;
import net.jalnodex.listeners.TopHead;
import net.jalnodex.listeners.TopSigns;
import net.jalnodex.players.StatsPlayerManager;
import net.jalnodex.top.TopManager;
import net.jalnodex.utils.Utils;

import org.bukkit.plugin.java.JavaPlugin;

public class StatsCore extends JavaPlugin {
    private static StatsCore instance;
    /**
     * isSaving is set by StatsPlayerUtil.saveData and cleared once the deaths ranking has run;
     * isCalculating is true only while TopKillsCalc is running.
     */
    public static boolean isSaving, isCalculating;

    private ConfigManager configManager;
    private PlayerData playerData;
    private StatsPlayerManager statsPlayerManager;
    private KitManager kitManager;
    private TopManager topManager;
    private HeadPositionManager headPositionManager;
    private SignManager signManager;

    @Override
    public void onEnable() {
        // This must come first, because the ConfigFile constructor and command registration call
        // getInstance.
        instance = this;
        saveDefaultConfig();
        Utils.loadDepedencies();
        // Registered before Utils.load makes the board manager, so a joining player has stats
        // before the first board is drawn.
        getServer().getPluginManager().registerEvents(new StatsListener(), this);
        Utils.load();
        getServer().getPluginManager().registerEvents(new KitSign(), this);
        getServer().getPluginManager().registerEvents(new TopHead(), this);
        getServer().getPluginManager().registerEvents(new TopSigns(), this);
        // Saves the stats and recalculates the rankings every five minutes (6000 ticks).
        new AutoSave().runTaskTimerAsynchronously(this, 6000L, 6000L);
    }

    @Override
    public void onDisable() {
        Utils.save();
        Utils.disableScoreboard();
    }

    /**
     * Returns null until onEnable has run.
     */
    public static StatsCore getInstance() {
        return instance;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public void setConfigManager(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public StatsPlayerManager getStatsPlayerManager() {
        return statsPlayerManager;
    }

    public void setStatsPlayerManager(StatsPlayerManager statsPlayerManager) {
        this.statsPlayerManager = statsPlayerManager;
    }

    public KitManager getKitManager() {
        return kitManager;
    }

    public void setKitManager(KitManager kitManager) {
        this.kitManager = kitManager;
    }

    public TopManager getTopManager() {
        return topManager;
    }

    public void setTopManager(TopManager topManager) {
        this.topManager = topManager;
    }

    public HeadPositionManager getHeadPositionManager() {
        return headPositionManager;
    }

    public void setHeadPositionManager(HeadPositionManager headPositionManager) {
        this.headPositionManager = headPositionManager;
    }

    public SignManager getSignManager() {
        return signManager;
    }

    public void setSignManager(SignManager signManager) {
        this.signManager = signManager;
    }
}
