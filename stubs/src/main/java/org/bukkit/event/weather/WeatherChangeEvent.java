// Stand-in for the Bukkit API: a world's weather is about to change.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.*;

public class WeatherChangeEvent extends Event implements Cancellable {
    private final World world;
    private final boolean to;
    private boolean cancelled;

    public WeatherChangeEvent(World world, boolean to) { this.world = world; this.to = to; }

    public World getWorld() { return world; }
    public boolean toWeatherState() { return to; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
