/*
 * Keeps the registered leaderboard heads and loads them from and saves them to the heads list in
 * the locations config. Its constructor starts the HeadUpdate task that refreshes the skulls.
 */
package net.jalnodex.leaderboard.heads;

import java.util.ArrayList;
import java.util.List;

import net.jalnodex.StatsCore;
import net.jalnodex.leaderboard.Type;
import net.jalnodex.utils.StatsPlayerUtil;

public class HeadPositionManager {
    private final List<HeadPosition> headPositions = new ArrayList<>();

    public HeadPositionManager(){
        // The first run comes after 40 ticks, about two seconds, and the period is update-head-sec
        // times 20 ticks; for example, 5 repeats every 100 ticks.
        new HeadUpdate().runTaskTimer(StatsCore.getInstance(),40L,(StatsCore.getInstance().getConfig().getInt("update-head-sec") * 20L));
    }

    public void saveHeadsPos(){
        // An empty list is written too, so a head broken since the last save leaves the file.
        for (HeadPosition headPosition : getHeadPositions()) {
            headPosition.addConfig();
        }
        HeadPosition.saveConfig();
    }

    public void loadHeadPos(){
        for (String s : StatsCore.getInstance().getConfigManager().getLocationsHeadAndSign().getYamlConfiguration().getStringList("heads")) {
            String[] args = s.split(",");
            // Integer.parseInt or Type.valueOf throws on a malformed line, which stops the loading
            // of the lines after it.
            getHeadPositions().add(new HeadPosition(StatsPlayerUtil.stringToLocation(s),Integer.parseInt(args[4]),Type.valueOf(args[5])));
        }
    }

    public List<HeadPosition> getHeadPositions() {
        return headPositions;
    }
}
