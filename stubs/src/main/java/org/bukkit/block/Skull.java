// Stand-in for the Bukkit API: a skull block's state with its owner.
package org.bukkit.block;

import org.bukkit.OfflinePlayer;

public class Skull extends BlockState {
    private OfflinePlayer owner;

    Skull(Block block) { super(block); owner = block.owner; }

    public OfflinePlayer getOwningPlayer() { return owner; }

    public boolean setOwningPlayer(OfflinePlayer owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public boolean update(boolean force) {
        super.update(force);
        block.owner = owner;
        return true;
    }
}
