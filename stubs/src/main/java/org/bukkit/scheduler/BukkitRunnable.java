// Stand-in for the Bukkit API: a task run on the server's ticks (async ones too, on the same thread).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public void runTask(Plugin plugin) { runTaskTimer(plugin, 0, 0); }
    public void runTaskAsynchronously(Plugin plugin) { runTaskTimer(plugin, 0, 0); }
    public void runTaskLater(Plugin plugin, long delay) { runTaskTimer(plugin, delay, 0); }
    public void runTaskTimer(Plugin plugin, long delay, long period) { Bukkit.getServer().schedule(this, delay, period); }
    public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) { runTaskTimer(plugin, delay, period); }
    public void cancel() { Bukkit.getServer().cancel(this); }
}
