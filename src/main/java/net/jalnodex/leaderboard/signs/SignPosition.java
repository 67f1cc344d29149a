/*
 * Holds one leaderboard sign: where it stands, which rank it shows and whether it ranks deaths or
 * kills. Saving takes two steps: addConfig appends each sign's line to a static list shared by all
 * instances, then saveConfig writes that list under "signs" and saves the file.
 */
package net.jalnodex.leaderboard.signs;

import java.util.ArrayList;
import java.util.List;

import net.jalnodex.StatsCore;
import net.jalnodex.leaderboard.Type;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.Location;

public class SignPosition
{
    private Location location;
    private int position;
    private Type signType;
    private static final List<String> strings = new ArrayList<>();

    public SignPosition(Location location, int position, Type signType)
    {
        this.location = location;
        this.position = position;
        this.signType = signType;
    }

    public void addConfig()
    {
        // Joins location, rank and type with commas, the same field order loadSignPos splits
        // apart, e.g. "<location>,3,KILL".
        strings.add(StatsPlayerUtil.locationToString(location).concat(",").concat(String.valueOf(position)).concat(",".concat(signType.toString())));
    }

    public static void saveConfig()
    {
        StatsCore.getInstance().getConfigManager().getLocationsHeadAndSign().getYamlConfiguration().set("signs", strings);
        StatsCore.getInstance().getConfigManager().getLocationsHeadAndSign().saveConfig();
    }

    public Location getLocation()
    {
        return location;
    }

    public void setLocation(Location location)
    {
        this.location = location;
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public Type getSignType()
    {
        return signType;
    }

    public void setSignType(Type signType)
    {
        this.signType = signType;
    }
}
