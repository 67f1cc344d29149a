/*
 * Turns signs into kit signs and handles their use. A sign whose first line is "[kp]" or "[kit]"
 * and whose second line names a known kit is rewritten from config and registered in the kit
 * manager's list. Right-clicking a registered sign either opens a read-only preview inventory or
 * hands over the kit, and breaking it drops it from the list. The preview is recognised later only
 * by its title prefix, so the title in onInteract and the check in onClick must stay in step.
 */
package net.jalnodex.listeners;

import net.jalnodex.StatsCore;
import net.jalnodex.kit.Kit;
import net.jalnodex.kit.SignKit;
import net.jalnodex.kit.TypeSign;
import net.jalnodex.utils.KitUtils;
import net.jalnodex.utils.MessageUtils;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.Bukkit;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Listener for Kit or KitPreview sign setup
 */
public class KitSign implements Listener
{
    @EventHandler
    public void onSign(SignChangeEvent e)
    {
        if(e.getLine(0).equals("[kp]")) {
            Kit kit = KitUtils.getKitFromName(e.getLine(1));
            if (kit == null) {
                // For an unknown kit name only the first line is replaced, and no sign is
                // registered.
                e.setLine(0, "§cInvalid kit");
            } else {
                int i = 0;
                // The entry at index i of the config list goes to sign line i, with %name%
                // replaced by the kit's name.
                for (String string : StatsCore.getInstance().getConfig().getStringList("lines-kit-preview")) {
                    string = MessageUtils.color(string);
                    e.setLine(i, string.replace("%name%", kit.getName()));
                    i++;
                }
                // Registration is held in memory, and the sign is found again by its block
                // location.
                StatsCore.getInstance().getKitManager().getList().add(new SignKit(e.getBlock().getLocation(), kit, TypeSign.KP));
            }
        }else
        if(e.getLine(0).equals("[kit]")) {
            Kit kit = KitUtils.getKitFromName(e.getLine(1));
            if (kit == null) {
                e.setLine(0, "§cInvalid kit");
            } else {
                int i = 0;
                for (String string : StatsCore.getInstance().getConfig().getStringList("lines-kit")) {
                    string = MessageUtils.color(string);
                    e.setLine(i, string.replace("%name%", kit.getName()));
                    i++;
                }
                StatsCore.getInstance().getKitManager().getList().add(new SignKit(e.getBlock().getLocation(), kit, TypeSign.KIT));
            }
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e)
    {
        Player p = e.getPlayer();
        if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign)
        {
            Sign sign = (Sign)e.getClickedBlock().getState();
            SignKit signKit = StatsPlayerUtil.getSignKitFromLoc(sign.getLocation());
            if(signKit != null)
            {
                if(signKit.getSignType().equals(TypeSign.KP))
                {
                    // A 54-slot inventory; addItem fills the first free slots and stacks matching
                    // items.
                    Inventory inventory = Bukkit.createInventory(null, 54, "§7Kit-Preview: ".concat(signKit.getKit().getName()));
                    for(ItemStack stack : signKit.getKit().getItems())
                    {
                        inventory.addItem(stack);
                    }
                    p.openInventory(inventory);
                }
                if(signKit.getSignType().equals(TypeSign.KIT)) {
                    signKit.getKit().giveKit(p);
                }
            }
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent event)
    {
        // Cancelling every click in the preview keeps players from taking the shown items.
        if(event.getInventory().getTitle().contains("§7Kit-Preview: "))
        {
            event.setCancelled(true);
        }
    }


    @EventHandler
    public void onBreak(BlockBreakEvent e)
    {
        if(e.getBlock().getState() instanceof Sign && StatsPlayerUtil.getSignKitFromLoc(e.getBlock().getState().getLocation()) != null)
        {
            // Breaking a registered sign removes its entry, so it is no longer found by location.
            StatsCore.getInstance().getKitManager().getList().remove(StatsPlayerUtil.getSignKitFromLoc(e.getBlock().getState().getLocation()));
        }
    }
}
