// Stand-in for the Bukkit API: a titled inventory of slots (empty slots are null).
package org.bukkit.inventory;

import java.util.*;

public class Inventory implements Iterable<ItemStack> {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    // Stores clones in the first empty slots; returns the stacks that found none, by argument index.
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        int slot = 0;
        for (int i = 0; i < stacks.length; i++) {
            while (slot < items.length && items[slot] != null) slot++;
            if (slot < items.length) items[slot] = stacks[i].clone();
            else left.put(i, stacks[i]);
        }
        return left;
    }

    public ItemStack getItem(int index) { return items[index]; }
    public int getSize() { return items.length; }
    public String getTitle() { return title; }
    @Override public Iterator<ItemStack> iterator() { return Arrays.asList(items).iterator(); }
}
