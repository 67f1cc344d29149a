/*
 * Handles /kit. With no arguments it lists every kit name from the KitManager after a configured
 * prefix; with one argument it checks a per-kit permission, finds the kit through KitUtils and
 * gives it to the player. Message texts come from the messages config and pass through
 * MessageUtils.color.
 */
package net.jalnodex.commands;

import net.jalnodex.StatsCore;
import net.jalnodex.kit.Kit;
import net.jalnodex.utils.KitUtils;
import net.jalnodex.utils.MessageUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KitCommand extends AbstractCommand{

    public KitCommand() {
        super("kit", "statsplayer.kit", false);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        Player p = (Player) sender;
        if(args.length == 0){
            StringBuilder sb = new StringBuilder();

            if(StatsCore.getInstance().getKitManager().getKits().isEmpty()){
                p.sendMessage(MessageUtils.color(StatsCore.getInstance().getConfigManager().getMessagesConfig().getYamlConfiguration().getString("no_kits")));
                return;
            }

            // Comma-separated list; the last kit gets no trailing comma
            int i = 0;
            // i counts only appended commas, so the last kit is the one where size - i equals 1.
            // Example: kits A, B and C give i 0, 1, 2 and produce "A,B,C".
            for(Kit kit : StatsCore.getInstance().getKitManager().getKits()){
                if(StatsCore.getInstance().getKitManager().getKits().size() - i == 1){
                    sb.append(kit.getName());
                }else{
                    sb.append(kit.getName().concat(","));
                    i++;
                }
            }

            p.sendMessage(MessageUtils.color(StatsCore.getInstance().getConfigManager().getMessagesConfig().getYamlConfiguration().getString("kit_list").concat(sb.toString())));
        }

        // The listing branch does not return, but it needs zero arguments, so both branches never
        // run together; two or more arguments get no reply.
        if(args.length == 1){
            // The permission node is built from the raw argument, for example /kit Warrior checks
            // statsplayer.kit.Warrior. It is tested before the lookup, so an unknown kit without
            // permission gets no_perm rather than kit_error.
            if(p.hasPermission("statsplayer.kit.".concat(args[0]))){
                Kit kit = KitUtils.getKitFromName(args[0]);
                if(kit != null){
                    kit.giveKit(p);
                }else{
                    p.sendMessage(MessageUtils.color(StatsCore.getInstance().getConfigManager().getMessagesConfig().getYamlConfiguration().getString("kit_error")));
                }
            }else p.sendMessage(MessageUtils.color(StatsCore.getInstance().getConfigManager().getMessagesConfig().getYamlConfiguration().getString("no_perm")));
        }
    }

    @Override
    public void register() {
        StatsCore.getInstance().getCommand(getCommandName()).setExecutor(this);
    }
}
