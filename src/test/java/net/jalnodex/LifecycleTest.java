/*
 * Runs the plug-in twice in one folder: data saved by the first run must come back in the second,
 * and the Sunny setting must decide weather and time. In console lines, kill A B means B kills A.
 */
package net.jalnodex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LifecycleTest {

    @Test
    void secondStartReadsBackStatsKitsSignsAndHeads(@TempDir File dir) {
        // First run: Alice's one kill, a Top Kills head at 3 64 3, the food kit and two signs.
        Session.run(dir, "join Alice", "join Bob", "perm Alice *", "kill Bob Alice", "tick 6000",
                "give Alice SKULL_ITEM 1 &8 - &7Top Kills Position 1", "place Alice 3 64 3", "give Alice BREAD 2",
                "Alice /kitadmin create food 0", "sign Alice 1 64 1 [kit]|food||", "sign Alice 2 64 2 player-kills|1||", "stop");
        // Second run: Bob's two kills overtake Alice's one, so after the ticks the sign and head
        // show him.
        String out = Session.run(dir, "join Alice", "join Bob", "perm Alice *", "Alice /stats Alice", "Alice /kit",
                "click Bob 1 64 1", "kill Alice Bob", "kill Alice Bob", "tick 6700", "block 2 64 2", "block 3 64 3", "stop");
        assertTrue(out.contains("Kills: 1 (#1)"), out);
        assertTrue(out.contains("Kits: food"), out);
        assertTrue(out.contains("[Bob] You received the kit food."), out);
        assertTrue(out.contains("SIGN_POST | [Top Kills] | #1 | Bob | 2 kills"), out);
        assertTrue(out.contains("SKULL owner Bob"), out);
    }

    @Test
    void sunnyCancelsRainAndKeepsNoon(@TempDir File dir) throws Exception {
        // By default the storm is cancelled and time holds at 6000 despite 600 ticks.
        assertTrue(Session.run(dir, "tick 600", "weather", "stop").contains("world: cancelled=true time=6000 storm=false"));
        Session.write(dir, "config.yml", "Sunny: false\nupdate-head-sec: 30\nupdate-signs-sec: 30\n");
        assertTrue(Session.run(dir, "tick 600", "weather", "stop").contains("world: cancelled=false time=600 storm=true"));
    }
}
