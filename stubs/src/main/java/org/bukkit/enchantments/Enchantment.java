// Stand-in for the Bukkit API: item enchantments, named after their constants.
package org.bukkit.enchantments;

import java.util.*;

public class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL"),
            DAMAGE_ALL = new Enchantment("DAMAGE_ALL"), DURABILITY = new Enchantment("DURABILITY"),
            KNOCKBACK = new Enchantment("KNOCKBACK"), FIRE_ASPECT = new Enchantment("FIRE_ASPECT"),
            ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE"), DIG_SPEED = new Enchantment("DIG_SPEED");
    private final String name;

    private Enchantment(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    public String getName() {
        return name;
    }

    /**
     * Only these seven exist here, so other Bukkit enchantment names give null.
     */
    public static Enchantment getByName(String name) {
        return BY_NAME.get(name);
    }
}
