/*
 * Looks up the Vault economy and permission services in Bukkit's services manager. Each static
 * field stays null when no provider is registered, and TopManager skips the balance ranking while
 * economy is null.
 */
package net.jalnodex.utils;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

public class EconomyUtils {
    public static Economy economy;
    public static Permission permission;

    public static boolean setupEconomy() {
        RegisteredServiceProvider<Economy> rsp = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp != null) economy = rsp.getProvider();
        return economy != null;
    }

    public static boolean setupPermissions() {
        RegisteredServiceProvider<Permission> rsp = Bukkit.getServer().getServicesManager().getRegistration(Permission.class);
        if (rsp != null) permission = rsp.getProvider();
        return permission != null;
    }
}
