// Stand-in for the Bukkit API: a block keeping its type, sign lines and skull owner.
package org.bukkit.block;

import java.util.Arrays;
import org.bukkit.*;

public class Block {
    private final Location location;
    private Material type = Material.AIR;
    final String[] lines = {"", "", "", ""};
    OfflinePlayer owner;

    public Block(Location location) { this.location = location; }
    public Material getType() { return type; }
    public Location getLocation() { return location; }

    public void setType(Material type) {
        this.type = type;
        if (type == Material.AIR) {
            Arrays.fill(lines, "");
            owner = null;
        }
    }

    public BlockState getState() {
        if (type == Material.SIGN_POST || type == Material.WALL_SIGN) return new Sign(this);
        return type == Material.SKULL ? new Skull(this) : new BlockState(this);
    }
}
