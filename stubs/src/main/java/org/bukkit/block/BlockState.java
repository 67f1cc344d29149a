// Stand-in for the Bukkit API: a snapshot of a block; update() writes it back.
package org.bukkit.block;

import org.bukkit.*;

public class BlockState {
    final Block block;
    private final Material type;

    BlockState(Block block) { this.block = block; type = block.getType(); }

    public Location getLocation() { return block.getLocation(); }
    public Material getType() { return type; }

    public boolean update(boolean force) {
        block.setType(type);
        return true;
    }
}
