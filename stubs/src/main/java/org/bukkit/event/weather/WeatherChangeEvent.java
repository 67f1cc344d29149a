// Stand-in for the Bukkit API: a world's weather is about to change.
package org.bukkit.event.weather;

import org.bukkit.event.*;

public class WeatherChangeEvent extends Event implements Cancellable {
    private final boolean to;
    private boolean cancelled;

    public WeatherChangeEvent(boolean to) { this.to = to; }
    public boolean toWeatherState() { return to; }

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
