// Stand-in for the Bukkit API: a player known by UUID (name null when unknown).
package org.bukkit;

import java.util.UUID;

public class OfflinePlayer {
    private final UUID uuid;
    private final String name;

    public OfflinePlayer(UUID uuid, String name) { this.uuid = uuid; this.name = name; }

    public UUID getUniqueId() { return uuid; }
    public String getName() { return name; }
    @Override public boolean equals(Object o) { return o instanceof OfflinePlayer && uuid.equals(((OfflinePlayer) o).uuid); }
    @Override public int hashCode() { return uuid.hashCode(); }
}
