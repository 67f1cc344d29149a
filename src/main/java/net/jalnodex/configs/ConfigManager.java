/*
 * Creates the plugin's config files in one place. loadConfig makes each YAML file in a fixed
 * order, copies its default if absent and reads it. Every getter returns null until loadConfig has
 * run.
 */
package net.jalnodex.configs;

public class ConfigManager {
    private ConfigService messagesConfig, kitConfig, locationsHeadAndSign, scoreboardConfig, statsSQL;

    public void loadConfig() {
        messagesConfig = loaded("messages.yml");
        kitConfig = loaded("kits.yml");
        locationsHeadAndSign = loaded("locations.yml");
        scoreboardConfig = loaded("scoreboard.yml");
        // Only the path of the database is used; SQLite creates the file itself.
        statsSQL = new ConfigFile("stats.db");
    }

    /**
     * init must come before load, or a missing file would be read before its default is copied.
     */
    private ConfigService loaded(String name) {
        ConfigService config = new ConfigFile(name);
        config.init();
        config.load();
        return config;
    }

    public ConfigService getMessagesConfig() {
        return messagesConfig;
    }

    public ConfigService getKitConfig() {
        return kitConfig;
    }

    public ConfigService getLocationsHeadAndSign() {
        return locationsHeadAndSign;
    }

    public ConfigService getScoreboardConfig() {
        return scoreboardConfig;
    }

    public ConfigService getStatsSQL() {
        return statsSQL;
    }
}
