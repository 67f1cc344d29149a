package net.jalnodex.top;

import net.jalnodex.top.balance.TopBalanceCalc;
import net.jalnodex.top.deaths.TopDeathCalc;
import net.jalnodex.top.kills.TopKillsCalc;
import net.jalnodex.utils.EconomyUtils;

public class TopManager {
    private final TopKillsCalc topKillsCalc = new TopKillsCalc();
    private final TopDeathCalc topDeathCalc = new TopDeathCalc();
    private final TopBalanceCalc topBalanceCalc = new TopBalanceCalc();

    // Made after the stats have loaded, so the rankings exist from the start.
    public TopManager() {
        calculate();
    }

    // The deaths ranking runs last because it clears StatsCore.isSaving.
    public void calculate() {
        topKillsCalc.run();
        if (EconomyUtils.economy != null) topBalanceCalc.run();
        topDeathCalc.run();
    }

    public TopKillsCalc getTopKillsCalc() {
        return topKillsCalc;
    }

    public TopDeathCalc getTopDeathCalc() {
        return topDeathCalc;
    }

    public TopBalanceCalc getTopBalanceCalc() {
        return topBalanceCalc;
    }
}
