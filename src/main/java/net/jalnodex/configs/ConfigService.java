/*
 * Contract for a YAML config file: set up, load, reload and save it, and expose its parsed
 * contents.
 */
package net.jalnodex.configs;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public interface ConfigService {
    void init();

    void saveConfig();

    void load();

    void reload();

    YamlConfiguration getYamlConfiguration();

    File getFile();

}
