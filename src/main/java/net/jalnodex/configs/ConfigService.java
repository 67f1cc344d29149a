package net.jalnodex.configs;

/**
 * Lifecycle of one config file: set up, load, save and reload.
 */
public interface ConfigService {
    void init();

    void saveConfig();

    void load();

    void reload();

}
