/*
 * Redraws the registered leaderboard signs each time the timer fires. For each position whose
 * block is still a sign, it looks up the player at that rank in the deaths or kills ranking and
 * rewrites all four lines from the matching config list. Positions with no sign block, or with no
 * player at that rank, are skipped and keep their old text.
 */
package net.jalnodex.leaderboard.signs;

import net.jalnodex.StatsCore;
import net.jalnodex.leaderboard.Type;
import net.jalnodex.players.StatsPlayer;
import net.jalnodex.utils.MessageUtils;
import net.jalnodex.utils.StatsPlayerUtil;

import org.bukkit.block.Sign;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Task that update signs after a certain seconds
 */
public class SignUpdate extends BukkitRunnable
{
    @Override
    public void run()
    {
        for(SignPosition signPosition : StatsCore.getInstance().getSignManager().getSignPositions())
        {
            if(signPosition.getLocation().getWorld().getBlockAt(signPosition.getLocation()).getState() instanceof Sign) {
                Sign sign = (Sign) signPosition.getLocation().getWorld().getBlockAt(signPosition.getLocation()).getState();
                StatsPlayer statsPlayer = signPosition.getSignType().equals(Type.DEATH) ? StatsPlayerUtil.getStatsPlayerFromPositionDeaths(signPosition.getPosition()) : StatsPlayerUtil.getStatsPlayerFromPositionKills(signPosition.getPosition());
                if (statsPlayer != null)
                {
                    setupSign(sign, statsPlayer, signPosition.getSignType().equals(Type.DEATH) ? "lines-sign-deaths" : "lines-sign-kills");
                }
            }
        }
    }

    private void setupSign(Sign sign, StatsPlayer statsPlayer, String linesPath)
    {
        for(int i = 0; i < 4; i++)
        {
            // Config entry i fills sign line i, so the list needs at least four entries.
            String line = MessageUtils.color(MessageUtils.replacer(statsPlayer, StatsCore.getInstance().getConfig().getStringList(linesPath).get(i)));
            sign.setLine(i, line);
        }
        sign.update(true);
    }
}
