// Stand-in for the Bukkit API: a click in an inventory.
package org.bukkit.event.inventory;

import org.bukkit.event.*;
import org.bukkit.inventory.Inventory;

/**
 * Lacks Bukkit's clicker, slot, click type and clicked item.
 */
public class InventoryClickEvent extends Event implements Cancellable {
    private final Inventory inventory;
    private boolean cancelled;

    public InventoryClickEvent(Inventory inventory) { this.inventory = inventory; }
    public Inventory getInventory() { return inventory; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
