/*
 * Handles /kitadmin with two subcommands. "create" snapshots the sender's inventory into a new Kit
 * with a delay and adds it to the KitManager's list. "delete" finds a kit by name through KitUtils
 * and removes it from that same list.
 */
package net.jalnodex.commands;

import net.jalnodex.StatsCore;
import net.jalnodex.kit.Kit;
import net.jalnodex.utils.KitUtils;
import net.jalnodex.utils.MessageUtils;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class KitAdminCommand extends AbstractCommand{

    public KitAdminCommand() {
        super("kitadmin", "statsplayer.kitadmin", false);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // Every branch below sends messages to this Player and create reads its inventory.
        Player player = (Player) sender;

        if(args.length == 0){
            MessageUtils.sendMultipleLine(player, "§cKit Admin: ",
                    "§c/kitadmin create <kitname> <delay>",
                    "§c/kitadmin delete <kitname>");
            return;
        }

        // Create and delete are separate ifs with no final else, so any other first argument gets
        // no reply.
        if(args[0].equalsIgnoreCase("create")){
            if(args.length == 3){
                // Only a delay of digits alone gets this far.
                if(NumberUtils.isDigits(args[2])){
                    Kit kit = new Kit(args[1]);
                    // isDigits accepts digit strings of any length, so a value above
                    // Integer.MAX_VALUE reaches parseInt, which throws NumberFormatException.
                    kit.setDelay(Integer.parseInt(args[2]));
                    // Empty slots come back as null or AIR and are skipped; clones keep the kit's
                    // items apart from the player's own stacks.
                    for (ItemStack i : player.getInventory()){
                        if(i != null && i.getType() != Material.AIR){
                            kit.addItem(i.clone());
                        }
                    }
                    // Kit names are not checked here, so creating the same name twice adds a
                    // second kit.
                    StatsCore.getInstance().getKitManager().getKits().add(kit);
                    player.sendMessage("§cKit created!");
                }else player.sendMessage("§cThe delay is invalid!");
            }else player.sendMessage("§cCorrect syntax: /kitadmin create <kitname> <delay>");
        }
        if(args[0].equalsIgnoreCase("delete")){
            if(args.length == 2){
                Kit kit = KitUtils.getKitFromName(args[1]);
                if(kit == null){
                    player.sendMessage(MessageUtils.color(StatsCore.getInstance().getConfigManager().getMessagesConfig().getYamlConfiguration().getString("kit_error")));
                }else{
                    // The kit removed is the object KitUtils found, so the same name must resolve
                    // to it.
                    StatsCore.getInstance().getKitManager().getKits().remove(kit);
                    player.sendMessage("§cKit removed!");
                }
            }else player.sendMessage("§cCorrect syntax: /kitadmin delete <kitname>");
        }
    }

    @Override
    public void register() {
        // The command must be declared in plugin.yml, since getCommand returns null for an unknown
        // name.
        StatsCore.getInstance().getCommand(getCommandName()).setExecutor(this);
    }
}
