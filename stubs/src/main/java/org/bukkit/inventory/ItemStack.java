// Stand-in for the Bukkit API: a stack of items; its meta holds the enchantments.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;

/**
 * Unlike Bukkit's ItemStack, equals is not overridden, so stacks compare by identity.
 */
public class ItemStack {
    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public short getDurability() { return durability; }
    public boolean hasItemMeta() { return meta != null; }

    public ItemMeta getItemMeta() {
        if (meta != null) return meta.clone();
        if (type.name().startsWith("LEATHER_")) return new LeatherArmorMeta();
        return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }

    /**
     * Always true, whereas Bukkit returns false when the meta does not fit the item.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    public Map<Enchantment, Integer> getEnchantments() { return getItemMeta().getEnchants(); }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        if (meta == null) meta = getItemMeta();
        meta.addEnchant(enchantment, level, true);
    }

    @Override
    public ItemStack clone() {
        ItemStack s = new ItemStack(type, amount, durability);
        s.setItemMeta(meta);
        return s;
    }
}
