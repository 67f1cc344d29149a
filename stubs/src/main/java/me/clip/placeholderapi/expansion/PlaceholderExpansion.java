// Stand-in for PlaceholderAPI: a plug-in's set of placeholders.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.OfflinePlayer;

public abstract class PlaceholderExpansion {
    public abstract String getIdentifier();
    public abstract String getAuthor();
    public abstract String getVersion();
    public boolean canRegister() { return true; }
    public String onRequest(OfflinePlayer player, String params) { return null; }
    public boolean register() { return canRegister() && PlaceholderAPI.registerExpansion(this); }
}
