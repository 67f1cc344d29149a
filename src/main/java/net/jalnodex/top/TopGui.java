package net.jalnodex.top;

import org.bukkit.entity.Player;

/**
 * Contract for a paged top-list view: set up, open for a player, and move back or forward a page.
 */
public abstract class TopGui {

    public abstract void init();

    public abstract void openInventory(Player player);

    public abstract void prevPage(Player player, int page);

    public abstract void nextPage(Player player, int page);


}
