/*
 * Base for the plugin's commands. A subclass passes its name, its permission and whether the
 * console may run it. register binds it as the executor of the command of that name, and onCommand
 * checks the sender before calling execute.
 */
package net.jalnodex.commands;

import net.jalnodex.StatsCore;
import net.jalnodex.utils.MessageUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class AbstractCommand implements CommandExecutor {
    private final String name;
    private final String permission;
    private final boolean canConsoleUse;

    public AbstractCommand(String name, String permission, boolean canConsoleUse) {
        this.name = name;
        this.permission = permission;
        this.canConsoleUse = canConsoleUse;
    }

    public String getCommandName() {
        return name;
    }

    // The command must be declared in plugin.yml, or getCommand returns null.
    public void register() {
        StatsCore.getInstance().getCommand(getCommandName()).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The console check comes first, so a console sender without the permission still gets the
        // players-only message.
        if (!canConsoleUse && !(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can use this command!");
        } else if (!sender.hasPermission(permission)) {
            sender.sendMessage(MessageUtils.color(StatsCore.getInstance().getConfigManager().getMessagesConfig().getYamlConfiguration().getString("no_perm")));
        } else {
            execute(sender, args);
        }
        // Always returns true, so Bukkit never prints the command's usage text.
        return true;
    }

    public abstract void execute(CommandSender sender, String[] args);
}
