// Stand-in game server: the Bukkit Server and the runtime behind it (worlds, players, scheduler, error log).
package org.bukkit;

import java.util.*;
import java.util.function.Consumer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
    private final Consumer<String> out;
    private final PluginManager pluginManager = new PluginManager(this);
    private final ServicesManager servicesManager = new ServicesManager();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final List<World> worlds = new ArrayList<>(Collections.singletonList(new World("world")));
    private final Map<String, Player> players = new HashMap<>();
    private final Set<Player> online = new LinkedHashSet<>();
    private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<>(); // task -> {next tick, period}
    private long ticks;
    private int errors;

    public Server(Consumer<String> out) { this.out = out; }
    public PluginManager getPluginManager() { return pluginManager; }
    public ServicesManager getServicesManager() { return servicesManager; }
    public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
    public List<World> getWorlds() { return worlds; }

    public World getWorld(String name) {
        for (World w : worlds) if (w.getName().equals(name)) return w;
        return null;
    }

    // The player of that name, made on first use; only join/quit change who is online.
    public Player getPlayer(String name) { return players.computeIfAbsent(name, n -> new Player(this, n)); }

    public OfflinePlayer getOfflinePlayer(UUID id) {
        for (Player p : players.values()) if (p.getUniqueId().equals(id)) return p;
        return new OfflinePlayer(id, null);
    }

    /**
     * Returns a snapshot copy in this stub, unlike Bukkit, whose collection is a live view of
     * online players.
     */
    public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(online); }

    public void setOnline(Player p, boolean on) {
        if (on) online.add(p); else online.remove(p);
    }

    public Inventory createInventory(InventoryHolder holder, int size, String title) { return new Inventory(size, title); }
    public void schedule(BukkitRunnable task, long delay, long period) { tasks.put(task, new long[] {ticks + Math.max(1, delay), period}); }
    public void cancel(BukkitRunnable task) { tasks.remove(task); }

    public void tick() {
        ticks++;
        for (World w : worlds) w.setTime(w.getTime() + 1);
        for (Map.Entry<BukkitRunnable, long[]> e : new ArrayList<>(tasks.entrySet())) {
            long[] t = e.getValue();
            if (tasks.get(e.getKey()) != t || t[0] != ticks) continue; // cancelled meanwhile, or not due
            if (t[1] > 0) t[0] += t[1]; else tasks.remove(e.getKey());
            safely("task " + e.getKey().getClass().getName(), e.getKey());
        }
    }

    public void print(String line) { out.accept(line); }

    public void safely(String where, Runnable r) {
        try {
            r.run();
        } catch (Throwable t) {
            error(where, t);
        }
    }

    public void error(String where, Throwable t) {
        errors++;
        print("[ERROR] " + where + ": " + t);
        t.printStackTrace();
    }

    public int errors() { return errors; }
}
