// Stand-in for the Bukkit API: a player places a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, this stub has no replaced block state, block placed against, or build check.
 */
public class BlockPlaceEvent extends Event implements Cancellable {
    private final Block block;
    private final Player player;
    private final ItemStack item;
    private boolean cancelled;

    public BlockPlaceEvent(Block block, Player player, ItemStack item) {
        this.block = block;
        this.player = player;
        this.item = item;
    }

    public Block getBlock() { return block; }
    public Player getPlayer() { return player; }
    public ItemStack getItemInHand() { return item; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
