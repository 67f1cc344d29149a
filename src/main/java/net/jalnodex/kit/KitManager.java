/*
 * Holds the loaded kits and kit signs and moves them to and from config. loadKits builds a Kit
 * from each key under kits in the kit config, taking DELAY and the items from
 * KitUtils.ConfigToItem. saveKits clears that section and writes each kit back through
 * KitUtils.ItemToConfig. Sign positions are stored in the locations config as kitsigns lines
 * holding location fields, kit name and sign type, and loadSignPos resolves each name through
 * KitUtils.getKitFromName.
 */
package net.jalnodex.kit;

import java.util.ArrayList;
import java.util.List;

import net.jalnodex.StatsCore;
import net.jalnodex.utils.KitUtils;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public class KitManager {
    private final List<Kit> kits = new ArrayList<>();
    private final List<SignKit> list = new ArrayList<>();

    public void loadKits(){
        // A missing kits section leaves the list empty instead of failing.
        if (StatsCore.getInstance().getConfigManager().getKitConfig().getYamlConfiguration().getConfigurationSection("kits")!=null){
            for (String name : StatsCore.getInstance().getConfigManager().getKitConfig().getYamlConfiguration().getConfigurationSection("kits").getKeys(false)) {
                Kit kit = new Kit(name);
                // getInt gives 0 when DELAY is absent, which means no cooldown.
                kit.setDelay(StatsCore.getInstance().getConfigManager().getKitConfig().getYamlConfiguration().getConfigurationSection("kits").getConfigurationSection(name).getInt("DELAY"));
                for (ItemStack itemStack : KitUtils.ConfigToItem(name)) {
                    kit.addItem(itemStack);
                }
                kits.add(kit);
            }
        }
    }

    public void saveKits(){
        // With no kits loaded the file is left untouched, so existing entries are kept.
        if (kits.isEmpty()) return;
        // Old entries are cleared and saved first, so names no longer in the list are dropped
        // before each kit is rewritten.
        removeKits();
        for (Kit kit : kits) {
            KitUtils.ItemToConfig(kit);
        }
    }

    private void removeKits(){
        if (StatsCore.getInstance().getConfigManager().getKitConfig().getYamlConfiguration().getConfigurationSection("kits")==null) StatsCore.getInstance().getConfigManager().getKitConfig().getYamlConfiguration().createSection("kits");
        ConfigurationSection configurationSection = StatsCore.getInstance().getConfigManager().getKitConfig().getYamlConfiguration().getConfigurationSection("kits");
      for (String name : configurationSection.getKeys(false)) {
          // Setting a key to null deletes it from the section.
          configurationSection.set(name,null);
        }
        StatsCore.getInstance().getConfigManager().getKitConfig().saveConfig();
    }

    public void saveSignPos(){
        // With no signs nothing is written, so the stored kitsigns list stays as it was.
        if (!getList().isEmpty()){
            for (SignKit signKit : getList()) {
                if (signKit!=null){
                    // Each sign appends its line to SignKit's shared static list, which saveConfig
                    // then writes in one go.
                    signKit.addConfig();
                }
            }
            SignKit.saveConfig();
        }
    }

    public void loadSignPos(){
        for (String s : StatsCore.getInstance()
                .getConfigManager().getLocationsHeadAndSign()
                .getYamlConfiguration()
                .getStringList("kitsigns")) {
            // Fields 0 to 3 hold the location read by stringToLocation, field 4 the kit name and
            // field 5 the sign type, which TypeSign.valueOf rejects with an exception if unknown.
            String[] args = s.split(",");
            // A sign whose kit no longer exists is dropped, as it has nothing to give or show.
            if (KitUtils.getKitFromName(args[4]) != null) getList().add(new SignKit(StatsPlayerUtil.stringToLocation(s),KitUtils.getKitFromName(args[4]),TypeSign.valueOf(args[5])));
        }
    }

    public List<Kit> getKits() {
        return kits;
    }

    public List<SignKit> getList() {
        return list;
    }
}
