// Stand-in for the Bukkit API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;
    private String name;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;

    // Called by the loader before onEnable.
    public final void init(Server server, File dataFolder, String name, Map<String, PluginCommand> commands) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.name = name;
        this.commands = commands;
    }

    public void onEnable() {}
    public void onDisable() {}

    public FileConfiguration getConfig() {
        // Unlike Bukkit, the embedded config.yml is not set as defaults, so keys missing from the
        // file read as absent.
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    public void saveDefaultConfig() { saveResource("config.yml", false); }

    public void saveResource(String resource, boolean replace) {
        File file = new File(dataFolder, resource);
        // Returns silently where Bukkit logs a warning that the file already exists.
        if (file.exists() && !replace) return;
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalArgumentException("No embedded resource " + resource);
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public File getDataFolder() { return dataFolder; }
    public PluginCommand getCommand(String name) { return commands.get(name); }
    public Server getServer() { return server; }
    @Override public String getName() { return name; }
}
