/*
 * Checks each player's kills, deaths, current and best killstreak and kill/death ratio, as /stats
 * prints them and as the statsplayer placeholders return them, after a short fight.
 */
package net.jalnodex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StatsTest {

    private static final String[] FIGHT = {"join Alice", "join Bob", "perm Alice statsplayer.stats",
            "kill Alice Bob", "kill Alice Bob", "kill Bob Alice"};

    @Test
    void killsEndStreaksKeepMaximaAndShowInStats(@TempDir File dir) {
        String out = Session.run(dir, concat(FIGHT, "Alice /stats", "Alice /stats bob", "Alice /stats Nobody", "Bob /stats"));
        assertTrue(out.contains("[Alice] Kills: 1 (#0)\n[Alice] Deaths: 2 (#0)\n[Alice] Killstreak: 1 (max 1)"), out);
        // Lower-case bob still finds Bob; his streak of two ended at his death, leaving 0 with max
        // 2.
        assertTrue(out.contains("[Alice] Player: Bob\n[Alice] Kills: 2 (#0)\n[Alice] Deaths: 1 (#0)\n[Alice] Killstreak: 0 (max 2)"), out);
        assertTrue(out.contains("[Alice] No stats found for Nobody."), out);
        // Bob lacks statsplayer.stats, so his /stats is refused.
        assertTrue(out.endsWith("[Bob] You do not have permission to do that."), out);
    }

    @Test
    void placeholdersAnswerEachValue(@TempDir File dir) {
        String out = Session.run(dir, concat(FIGHT, "join Carol", "kill Bob Carol", "tick 6000",
                "papi Bob %statsplayer_kills% %statsplayer_deaths% %statsplayer_maxKs% %statsplayer_actualKS% %statsplayer_kdr%",
                "papi Carol %statsplayer_KILLS% %statsplayer_kdr% %statsplayer_topkills% %statsplayer_topdeaths% %statsplayer_nothing%",
                "papi Dave %statsplayer_deaths%"));
        // Bob: 2 kills, 2 deaths (to Alice and Carol), best streak 2, current 0, ratio 2/2 = 1.0.
        // Carol's 1 kill over 0 deaths also gives 1.0; upper-case KILLS, an unknown name and Dave,
        // who never joined, stay unreplaced.
        assertEquals("2 2 2 0 1.0\n%statsplayer_KILLS% 1.0 3 3 %statsplayer_nothing%\n%statsplayer_deaths%", out);
    }

    /**
     * Copies into a new array, so the shared FIGHT and PLAYERS arrays stay unchanged.
     */
    static String[] concat(String[] first, String... more) {
        String[] all = java.util.Arrays.copyOf(first, first.length + more.length);
        System.arraycopy(more, 0, all, first.length, more.length);
        return all;
    }
}
