/*
 * Keeps the in-memory list of leaderboard sign positions, restores it from and writes it to the
 * "signs" list of the locations file, and starts the repeating task that redraws those signs.
 */
package net.jalnodex.leaderboard.signs;

import java.util.ArrayList;
import java.util.List;

import net.jalnodex.StatsCore;
import net.jalnodex.leaderboard.Type;
import net.jalnodex.utils.StatsPlayerUtil;

public class SignManager {

    private final List<SignPosition> signPositions;

    public SignManager() {
        signPositions = new ArrayList<>();
        // The first run comes after 40 ticks, then one every update-signs-sec seconds at 20 ticks
        // each, e.g. 5 seconds gives a 100-tick period.
        new SignUpdate().runTaskTimer(StatsCore.getInstance(), 40, StatsCore.getInstance().getConfig().getInt("update-signs-sec") * 20L);
    }

    public void saveSignPos() {
        for(SignPosition signPosition : getSignPositions())
        {
            signPosition.addConfig();
        }
        SignPosition.saveConfig();
    }

    public void loadSignPos() {
        for(String s : StatsCore.getInstance().getConfigManager().getLocationsHeadAndSign().getYamlConfiguration().getStringList("signs"))
        {
            String[] args = s.split(",");
            getSignPositions().add(new SignPosition(StatsPlayerUtil.stringToLocation(s), Integer.parseInt(args[4]), Type.valueOf(args[5])));
        }
    }

    public List<SignPosition> getSignPositions() {
        return signPositions;
    }
}
