// Stand-in for the Bukkit API: a world with its time, weather and blocks.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<Location, Block> blocks = new LinkedHashMap<>();
    private long time;
    private boolean storm, thundering;

    public World(String name) { this.name = name; }
    public String getName() { return name; }
    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(new Location(this, x, y, z), Block::new); }
    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }
    public Collection<Block> getBlocks() { return blocks.values(); }
    /**
     * The counter never wraps here, unlike Bukkit, where getTime gives the time of day below
     * 24000.
     */
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public boolean hasStorm() { return storm; }
    public void setStorm(boolean storm) { this.storm = storm; }
    public void setThundering(boolean thundering) { this.thundering = thundering; }
}
