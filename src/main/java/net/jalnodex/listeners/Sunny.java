/*
 * Keeps every world clear: weather changes that would start rain are cancelled, and when run as a
 * task it sets each world to a fixed time of 6000 and clears storm and thunder.
 */
package net.jalnodex.listeners;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Listener to keep the server sunny
 */
public class Sunny extends BukkitRunnable implements Listener
{
    @EventHandler
    public void onWeatherChange(WeatherChangeEvent e)
    {
        e.setCancelled(e.toWeatherState());
    }

    @Override
    public void run()
    {
        Bukkit.getWorlds().forEach(world -> {
            world.setTime(6000L);
            world.setThundering(false);
            world.setStorm(false);
        });
    }
}
