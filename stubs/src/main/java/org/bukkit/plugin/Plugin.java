// Stand-in for the Bukkit API: a plug-in (one method, so a lambda can stand for one).
package org.bukkit.plugin;

public interface Plugin {
    String getName();
}
