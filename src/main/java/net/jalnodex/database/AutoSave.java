/*
 * Repeating task that calls StatsPlayerUtil.saveData, skipping the tick while StatsCore.isSaving
 * is set.
 */
package net.jalnodex.database;

import net.jalnodex.StatsCore;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.scheduler.BukkitRunnable;

public class AutoSave extends BukkitRunnable {
    @Override
    public void run() {
        if (!StatsCore.isSaving) StatsPlayerUtil.saveData();
    }
}
