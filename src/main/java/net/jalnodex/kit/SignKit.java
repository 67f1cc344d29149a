/*
 * A placed kit sign: its block location, the kit it hands out, and whether it is a KP or KIT sign.
 * addConfig turns one sign into a comma-separated line (location, kit name, type) and queues it in
 * a list shared by all signs. The static saveConfig then writes that list as kitsigns in the
 * locations config and saves the file.
 */
package net.jalnodex.kit;

import java.util.ArrayList;
import java.util.List;

import net.jalnodex.StatsCore;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.Location;

public class SignKit {
    private Location location;
    private Kit kit;
    private TypeSign signType;
    /**
     * Shared by every instance; it collects lines from addConfig calls until saveConfig writes
     * them.
     */
    private static final List<String> strings = new ArrayList<>();

    public SignKit(Location location, Kit kit,TypeSign signType) {
        this.location = location;
        this.kit = kit;
        this.signType = signType;
    }

    public void addConfig(){
        // Example: a KIT sign for kit pvp gives the location string followed by ",pvp,KIT", which
        // loadSignPos splits back into fields 4 and 5.
        strings.add(StatsPlayerUtil.locationToString(location).concat(",").concat(kit.getName()).concat(",").concat(signType.toString()));
    }

    public static void saveConfig(){
        StatsCore.getInstance().getConfigManager().getLocationsHeadAndSign().getYamlConfiguration().set("kitsigns",strings);
        StatsCore.getInstance().getConfigManager().getLocationsHeadAndSign().saveConfig();
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Kit getKit() {
        return kit;
    }

    public void setKit(Kit kit) {
        this.kit = kit;
    }

    public TypeSign getSignType() {
        return signType;
    }

    public void setSignType(TypeSign signType) {
        this.signType = signType;
    }
}
