// Stand-in for the Bukkit API: the player.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends OfflinePlayer implements CommandSender, InventoryHolder {
    private final Server server;
    private final Set<String> permissions = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private Scoreboard scoreboard;
    public Inventory open; // the inventory opened last
    public Player killer; // set by the console before a death

    public Player(Server server, String name) {
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        this.server = server;
        scoreboard = server.getScoreboardManager().getMainScoreboard();
    }

    @Override public void sendMessage(String message) { server.print("[" + getName() + "] " + message); }
    /**
     * Only added nodes or '*' count; Bukkit also applies op status and permission defaults.
     */
    @Override public boolean hasPermission(String node) { return permissions.contains("*") || permissions.contains(node); }
    public void addPermission(String node) { permissions.add(node); }
    public PlayerInventory getInventory() { return inventory; }

    /**
     * Always slot 0 here, while Bukkit gives the selected hotbar slot.
     */
    public ItemStack getItemInHand() {
        ItemStack hand = inventory.getItem(0);
        return hand == null ? new ItemStack(Material.AIR) : hand;
    }

    public void openInventory(Inventory inv) {
        open = inv;
        List<String> items = new ArrayList<>();
        for (ItemStack i : inv) if (i != null) items.add(i.getType() + " x" + i.getAmount());
        server.print("[" + getName() + "] opens \"" + inv.getTitle() + "\": " + String.join(", ", items));
    }

    public Scoreboard getScoreboard() { return scoreboard; }
    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
    public Player getKiller() { return killer; }
}
