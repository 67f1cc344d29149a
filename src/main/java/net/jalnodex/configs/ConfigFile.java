/*
 * One YAML file in the plugin's data folder. init copies the bundled default when the file is
 * absent, load and reload read it into memory, and saveConfig writes the in-memory copy back.
 */
package net.jalnodex.configs;

import java.io.File;
import java.io.IOException;

import net.jalnodex.StatsCore;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigFile implements ConfigService {
    private final String name;
    private final File file;
    private YamlConfiguration yamlConfiguration;

    public ConfigFile(String name) {
        this.name = name;
        file = new File(StatsCore.getInstance().getDataFolder(), name);
    }

    @Override
    public void init() {
        // The bundled default is copied only once; an edited file is never overwritten.
        if (!file.exists()) StatsCore.getInstance().saveResource(name, false);
    }

    @Override
    public void saveConfig() {
        try {
            // load must have run first, since the configuration is only set there; a failed write
            // is printed and not rethrown.
            yamlConfiguration.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void load() {
        yamlConfiguration = YamlConfiguration.loadConfiguration(file);
    }

    @Override
    public void reload() {
        // Replaces the in-memory copy, so any changes not yet saved are lost.
        load();
    }

    @Override
    public YamlConfiguration getYamlConfiguration() {
        return yamlConfiguration;
    }

    @Override
    public File getFile() {
        return file;
    }
}
