// Stand-in for the Bukkit API: a player's inventory (36 slots, slot 0 is the hand).
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(36, "Inventory");
    }
}
