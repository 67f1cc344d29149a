/*
 * A leaderboard head: where the skull stands, which rank it shows, and for which category. Like
 * SignKit, addConfig appends one comma-separated line (location, rank, type) to a static list
 * shared by all heads. The static saveConfig stores that list under heads in the locations config
 * and saves the file. HeadPositionManager calls addConfig on each head before a single saveConfig.
 */
package net.jalnodex.leaderboard.heads;

import java.util.ArrayList;
import java.util.List;

import net.jalnodex.StatsCore;
import net.jalnodex.leaderboard.Type;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.Location;

public class HeadPosition {
   private Location location;
   private int position;
   private Type headType;
   private static final List<String> strings = new ArrayList<>();

   public HeadPosition(Location location,int position,Type headType){
       this.location = location;
       this.position = position;
       this.headType = headType;
   }

   public void addConfig(){
       // Example: rank 1 for KILL gives the location string followed by ",1,KILL", which
       // loadHeadPos splits back into fields 4 and 5.
       strings.add(StatsPlayerUtil.locationToString(location).concat(",").concat(String.valueOf(position)).concat(",".concat(headType.toString())));
   }

   public static void saveConfig(){
       StatsCore.getInstance().getConfigManager().getLocationsHeadAndSign().getYamlConfiguration().set("heads",strings);
       StatsCore.getInstance().getConfigManager().getLocationsHeadAndSign().saveConfig();
   }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Type getHeadType() {
        return headType;
    }

    public void setHeadType(Type headType) {
        this.headType = headType;
    }
}
