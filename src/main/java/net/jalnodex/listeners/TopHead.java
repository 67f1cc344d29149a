/*
 * Registers and removes leaderboard heads. Placing a named skull item whose name carries a deaths
 * or kills marker records a head position, with the rank taken from the name's last word. Breaking
 * a skull or a sign removes the head or sign position recorded at that spot.
 */
package net.jalnodex.listeners;

import net.jalnodex.StatsCore;
import net.jalnodex.leaderboard.Type;
import net.jalnodex.leaderboard.heads.HeadPosition;
import net.jalnodex.utils.MessageUtils;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Listener to setup a Top Head
 */
public class TopHead implements Listener
{
    @EventHandler
    public void onPlace(BlockPlaceEvent e)
    {
        if (isAHead(e.getPlayer().getItemInHand()))
        {
            // The rank is the text after the last space, e.g. a name ending "Position 3" gives
            // "3"; parseInt throws if that text is not a number.
            String number = e.getItemInHand().getItemMeta().getDisplayName().substring(e.getItemInHand().getItemMeta().getDisplayName().lastIndexOf(' ') + 1);
            // The marker goes through MessageUtils.color before matching, so the item name must
            // match its colored output; a named skull with neither marker is placed but not
            // recorded.
            if(e.getItemInHand().getItemMeta().getDisplayName().contains(MessageUtils.color("&8 - &7Top Deaths Position ")))
            {
                StatsCore.getInstance().getHeadPositionManager().getHeadPositions().add(new HeadPosition(e.getBlock().getLocation(), Integer.parseInt(number), Type.DEATH));
            }
            else if (e.getItemInHand().getItemMeta().getDisplayName().contains(MessageUtils.color("&8 - &7Top Kills Position ")))
            {
                StatsCore.getInstance().getHeadPositionManager().getHeadPositions().add(new HeadPosition(e.getBlock().getLocation(), Integer.parseInt(number), Type.KILL));
            }
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e)
    {
        if(e.getBlock().getType() == Material.SKULL)
        {
            StatsCore.getInstance().getHeadPositionManager().getHeadPositions().remove(StatsPlayerUtil.getHeadFromLoc(e.getBlock().getLocation()));
        }
        // Leaderboard signs are unregistered here as well, not in TopSigns.
        if(e.getBlock().getState() instanceof Sign)
        {
            StatsCore.getInstance().getSignManager().getSignPositions().remove(StatsPlayerUtil.getSignFromLoc(e.getBlock().getState().getLocation()));
        }
    }

    private boolean isAHead(ItemStack stack)
    {
        if (stack.getType() == Material.SKULL_ITEM && stack.hasItemMeta())
        {
            return stack.getItemMeta().hasDisplayName();
        }
        else
        {
            return false;
        }
    }
}
