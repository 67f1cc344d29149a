/*
 * End-to-end checks of the sidebar through a scripted server session. The general board must show
 * a player's stats after the once-a-second refresh, and the top-kills board must alternate with
 * it. Stopping the plugin must remove the sidebar.
 */
package net.jalnodex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BoardTest {

    /**
     * The title comes first, then the lines; %1$d repeats the kill count as the killstreak, since
     * both are equal in these scripts.
     */
    private static final String GENERAL = "Stats\n\nPlayer: Alice\nKills: %d\nDeaths: 0\nKillstreak: %1$d\n\n";

    @Test
    void generalSidebarShowsThePlayersValuesAfterEachRefresh(@TempDir File dir) {
        String out = Session.run(dir, "join Alice", "join Bob", "board Alice", "kill Bob Alice", "tick 20", "board Alice",
                "stop", "board Alice");
        assertEquals(String.format(GENERAL, 0) + String.format(GENERAL, 1) + "no sidebar", out);
    }

    @Test
    void topKillsSidebarAlternatesWithTheGeneralOne(@TempDir File dir) throws Exception {
        Session.write(dir, "scoreboard.yml", "enabled: true\nenabled-top-kills-scoreboard: true\nscoreboard-kills-view-second: 10\n"
                + "view-killers: 2\nname: Stats\nname-top-kills: Top\nlines-scoreboard: ['%player% %kills%']\n"
                + "lines-scoreboard-kills: ['', '%top_kills%', '']\nkiller-name-top: '%player% %kills%'\n");
        // tick 6000 lets the five-minute auto-save rank the kills, and each 200 ticks is the
        // ten-second view time. view-killers 2 leaves Bob, with 0 kills, off the top board.
        String out = Session.run(dir, "join Alice", "join Bob", "join Carol", "kill Bob Alice", "kill Bob Alice",
                "kill Alice Carol", "tick 6000", "board Alice", "tick 200", "board Alice", "tick 200", "board Alice",
                "stop", "board Alice");
        String top = "Top\n\nAlice 2\nCarol 1\n\n";
        assertEquals(top + "Stats\nAlice 2\n" + top + "no sidebar", out);
    }
}
