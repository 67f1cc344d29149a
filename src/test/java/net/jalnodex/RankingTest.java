/*
 * Checks the rankings by kills, deaths and balance as placeholders, ranking signs and ranking
 * heads show them, all built on the same three-player fight and balances in PLAYERS.
 */
package net.jalnodex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RankingTest {

    // Kills: Alice 3, Bob 2, Carol 0. Deaths: Carol 4, Bob 1, Alice 0. Balance: Bob, Alice, Carol.
    private static final String[] PLAYERS = {"join Alice", "join Bob", "join Carol", "perm Alice *",
            "kill Bob Alice", "kill Carol Alice", "kill Carol Alice", "kill Carol Bob", "kill Carol Bob",
            "money Alice 50", "money Bob 500", "money Carol 5", "tick 6000"};

    @Test
    void ranksByKillsDeathsAndBalance(@TempDir File dir) {
        String papi = "%statsplayer_topkills% %statsplayer_topdeaths% %statsplayer_player_topbalance_position%";
        String out = Session.run(dir, StatsTest.concat(PLAYERS, "papi Alice " + papi, "papi Bob " + papi, "papi Carol " + papi));
        // Each line is kills rank, deaths rank, balance rank; Alice's 1 3 2 means most kills,
        // fewest deaths (so third) and the middle balance of 50.
        assertEquals("1 3 2\n2 2 1\n3 1 3", out);
    }

    @Test
    void signsShowTheRankHolderOnlyForValidRanksAndPermittedPlayers(@TempDir File dir) {
        String out = Session.run(dir, StatsTest.concat(PLAYERS, "sign Alice 1 64 1 player-deaths|1||",
                "sign Alice 2 64 2 player-kills|9||", "sign Bob 3 64 3 player-kills|1||", "sign Alice 4 64 4 Hello|1||",
                "block 1 64 1", "block 2 64 2", "block 3 64 3", "block 4 64 4"));
        // With three players, rank 9 is shown as invalid; Bob's sign and the Hello sign keep what
        // was typed, since Bob lacks permission and Hello names no ranking.
        assertEquals("SIGN_POST | [Top Deaths] | #1 | Carol | 4 deaths\nSIGN_POST | Invalid | Position |  | \n"
                + "SIGN_POST | player-kills | 1 |  | \nSIGN_POST | Hello | 1 |  | ", out);
    }

    @Test
    void headFollowsTheLeaderUntilBroken(@TempDir File dir) throws Exception {
        // Bob's two more kills make four against Alice's three, so after the next refresh the head
        // shows Bob.
        String out = Session.run(dir, StatsTest.concat(PLAYERS, "give Alice SKULL_ITEM 1 &8 - &7Top Kills Position 1",
                "place Alice 5 64 5", "tick 600", "block 5 64 5", "kill Alice Bob", "kill Alice Bob", "tick 6000",
                "block 5 64 5", "break Alice 5 64 5", "give Bob SKULL_ITEM 1 Steve", "place Bob 6 64 6",
                "give Carol SKULL_ITEM 1 &8 - &7Top Deaths Position 10", "place Carol 7 64 7", "stop"));
        assertTrue(out.startsWith("SKULL owner Alice\nSKULL owner Bob"), out);
        // Only Carol's head stays saved: the broken one is dropped and Bob's plainly named skull
        // was never stored.
        assertTrue(Session.read(dir, "locations.yml").contains("heads:\n- world,7,64,7,10,DEATH\nsigns"));
    }
}
