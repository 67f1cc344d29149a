/*
 * A named kit: a list of item stacks plus a cooldown in seconds, handed out through giveKit.
 * Per-player cooldowns live in the players map and are counted down once a second by a scheduler
 * task started when the kit is given. While a player is in the map, giveKit sends a wait message
 * with the time left instead of items. Both messages come from the messages config keys give_kit
 * and kit_wait.
 */
package net.jalnodex.kit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.jalnodex.StatsCore;
import net.jalnodex.utils.MessageUtils;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class Kit {
    private final List<ItemStack> items = new ArrayList<>();
    /**
     * Remaining cooldown per player in seconds; while a player has an entry, giveKit refuses the
     * kit.
     */
    private final HashMap<Player,Integer> players = new HashMap<Player, Integer>();
    private final String name;
    /**
     * Cooldown in seconds; zero means no cooldown and no map entry is made.
     */
    private int delay;
    public Kit(String name) {
        this.name=name;
    }

    public void addItem(ItemStack e) {
        items.add(e);
    }

    public void removeItem(ItemStack e) {
        items.remove(e);
    }

    public void giveKit(Player player) {
        if (!players.containsKey(player)) {
            execute(player);
            // Here %name% is replaced after coloring, while the kit_wait branch replaces %name%
            // and %time% before coloring.
            player.sendMessage(MessageUtils.color(StatsCore.getInstance().getConfigManager().getMessagesConfig().getYamlConfiguration().getString("give_kit")).replace("%name%",getName()));
        }else {
            player.sendMessage(MessageUtils.color(StatsCore.getInstance().getConfigManager().getMessagesConfig().getYamlConfiguration().getString("kit_wait").replace("%name%",name).replace("%time%",StatsPlayerUtil.formatTime(players.get(player)))));
        }
    }

    private void addItems(Player player) {
        for (ItemStack stack : getItems()) {
            player.getInventory().addItem(stack);
        }
    }

    private void execute(Player player){
        // With a delay, the player gets the items and is entered with the full delay. A timer
        // starting one second later subtracts one each second, and when it reads zero it removes
        // the entry and cancels itself. Example: delay 3 stores 3, then 2, 1 and 0 on the next
        // three ticks, and the fourth tick removes it, so the player waits about four seconds.
        if (delay!=0){
            addItems(player);
            players.put(player,delay);
            new BukkitRunnable(){
                @Override
                public void run() {
                    if (players.get(player)==0){
                        players.remove(player);
                        cancel();
                    }else {
                        players.put(player,players.get(player)-1);
                    }
                }
            }.runTaskTimer(StatsCore.getInstance(),20L,20L);
        }else {
            addItems(player);
        }
    }

    public List<ItemStack> getItems() {
        return items;
    }

    public HashMap<Player, Integer> getPlayers() {
        return players;
    }

    public String getName() {
        return name;
    }

    public void setDelay(int delay) {
        this.delay=delay;
    }

    public int getDelay() {
        return delay;
    }
}
