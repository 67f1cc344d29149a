/*
 * Converts kits to and from the "kits" section of the kit YAML config and finds loaded kits by
 * name. ItemToConfig writes a kit's delay and its non-empty item stacks as numbered subsections,
 * then saves the file. ConfigToItem reads those subsections back into item stacks, restoring
 * material, amount, durability, leather colour, skull owner, display name, enchantments and lore.
 * Both methods expect the "kits" section to exist, and ConfigToItem also expects the named kit to
 * exist.
 */
package net.jalnodex.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.jalnodex.StatsCore;
import net.jalnodex.kit.Kit;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

@SuppressWarnings({"All"})
public class KitUtils {

    public static void ItemToConfig(Kit kit) {
        ConfigurationSection kitsSection = StatsCore.getInstance().getConfigManager().getKitConfig().getYamlConfiguration().getConfigurationSection("kits");
        // Replaces an existing section, so no item or key of an earlier save is left behind.
        ConfigurationSection kits = kitsSection.createSection(kit.getName());

        // DELAY sits beside the numbered item sections, which is why ConfigToItem skips that key
        // when reading items back.
        kits.set("DELAY", kit.getDelay());

        // Item keys start at "1" and count only real items, so null and AIR slots leave no gaps;
        // items [sword, null, apple] become sections "1" and "2".
        int i = 0;
        for (ItemStack stack : kit.getItems()) {
            if (stack != null && stack.getType() != Material.AIR) {
                i++;
                if (kits.getConfigurationSection(String.valueOf(i)) == null)
                    kits.createSection(String.valueOf(i));

                ConfigurationSection item = kits.getConfigurationSection(String.valueOf(i));
                item.set("MATERIAL", stack.getType().toString());
                item.set("AMOUNT", stack.getAmount());
                item.set("DURABILITY", stack.getDurability());
                if (stack.hasItemMeta()) {
                    if (stack.getItemMeta() instanceof LeatherArmorMeta) {
                        LeatherArmorMeta meta = (LeatherArmorMeta) stack.getItemMeta();
                        item.set("COLOR", meta.getColor().asRGB());
                    }
                    if (stack.getItemMeta() instanceof SkullMeta) {
                        SkullMeta meta = (SkullMeta) stack.getItemMeta();
                        if (meta.getOwningPlayer() != null)
                            item.set("SKULL_OWNER", meta.getOwningPlayer().getUniqueId().toString());
                    }
                    if (stack.getItemMeta().hasDisplayName()) {
                        item.set("DISPLAY-NAME", stack.getItemMeta().getDisplayName());
                    }
                    if (stack.getItemMeta().hasEnchants()) {
                        int level = 0;
                        List<String> formattedEnchant = new ArrayList<>();

                        // Pairs each enchantment with the value at the same position in values(),
                        // so a Sharpness III sword is stored as the string "DAMAGE_ALL:3", which
                        // ConfigToItem splits on the colon.
                        for (Enchantment enchantment : stack.getEnchantments().keySet()) {
                            formattedEnchant.add(enchantment.getName() + ":" + stack.getEnchantments().values().toArray()[level]);
                            level++;
                        }

                        item.set("ENCHANTMENT", formattedEnchant);
                    }

                    if (stack.getItemMeta().hasLore()) {
                        item.set("LORE", stack.getItemMeta().getLore());
                    }
                }
            }
        }
        StatsCore.getInstance().getConfigManager().getKitConfig().saveConfig();
    }

    // Builds a new list of item stacks, one per numbered section, in the order getKeys returns
    // them.
    public static List<ItemStack> ConfigToItem(String name) {
        List<ItemStack> items = new ArrayList<>();
        ConfigurationSection kitSection = StatsCore.getInstance().getConfigManager().getKitConfig().getYamlConfiguration().getConfigurationSection("kits").getConfigurationSection(name);
        for (String key : kitSection.getKeys(false)) {
            // DELAY is a plain value, not an item section, so it must not be parsed as one.
            if (key.equalsIgnoreCase("DELAY"))
                continue;

            ConfigurationSection section = kitSection.getConfigurationSection(key);

            // Material.valueOf needs the exact enum name ItemToConfig wrote; any other text throws
            // IllegalArgumentException.
            Material material = Material.valueOf(section.getString("MATERIAL"));
            int amount = section.getInt("AMOUNT");
            short durability = (short) section.getInt("DURABILITY");
            ItemStack stack = new ItemStack(material, amount, durability);
            // getInt returns 0 for a missing key, so items saved without COLOR skip the leather
            // cast.
            if (section.getInt("COLOR") != 0) {
                LeatherArmorMeta meta = (LeatherArmorMeta) stack.getItemMeta();
                meta.setColor(Color.fromRGB(section.getInt("COLOR")));
                stack.setItemMeta(meta);
            }

            // The owner is rebuilt from the stored UUID text through the server's offline player
            // lookup.
            if (section.getString("SKULL_OWNER") != null) {
                SkullMeta meta = (SkullMeta) stack.getItemMeta();
                meta.setOwningPlayer(Bukkit.getOfflinePlayer(UUID.fromString(section.getString("SKULL_OWNER"))));
                stack.setItemMeta(meta);
            }

            if (section.getString("DISPLAY-NAME") != null) {
                ItemMeta meta = stack.getItemMeta();
                meta.setDisplayName(section.getString("DISPLAY-NAME"));
                stack.setItemMeta(meta);
            }

            if (section.getStringList("ENCHANTMENT") != null) {
                for (String entry : section.getStringList("ENCHANTMENT")) {
                    // Each entry is the "NAME:level" form written by ItemToConfig: args[0] is the
                    // Bukkit enchantment name and args[1] is the level.
                    String[] args = entry.split(":");
                    Enchantment enchantment = Enchantment.getByName(args[0]);
                    int level = Integer.parseInt(args[1]);
                    // Adding the enchantment as unsafe lets levels above the normal maximum load
                    // back unchanged.
                    stack.addUnsafeEnchantment(enchantment, level);
                    stack.getItemMeta().addEnchant(enchantment, level, true);
                }

                if (section.getStringList("LORE") != null) {
                    ItemMeta meta = stack.getItemMeta();
                    meta.setLore(section.getStringList("LORE"));
                    stack.setItemMeta(meta);
                }

            }
            items.add(stack);
        }
        return items;
    }

    // Case-insensitive linear search over the kit manager's loaded kits: "PVP" matches a kit named
    // "pvp", and the first match wins. Returns null when nothing matches.
    public static Kit getKitFromName(String name) {
        for (Kit kit : StatsCore.getInstance().getKitManager().getKits()) {
            if (kit.getName().equalsIgnoreCase(name))
                return kit;
        }
        return null;
    }
}
