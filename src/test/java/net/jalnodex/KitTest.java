/*
 * Scripted-session tests of kits. They cover creating and deleting kits by command, the per-kit
 * delay, the kits.yml format with item meta, and kit signs that give or preview a kit and are
 * saved to locations.yml.
 */
package net.jalnodex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.enchantments.Enchantment;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

class KitTest {

    /**
     * Admin holds every permission and the items, while Alice starts with only statsplayer.kit;
     * starter gets a 3-second delay and pvp none.
     */
    private static final String[] KITS = {"join Admin", "join Alice", "perm Admin *", "perm Alice statsplayer.kit",
            "give Admin DIAMOND_SWORD", "give Admin BREAD 5", "Admin /kitadmin create starter 3",
            "Admin /kitadmin create pvp 0"};

    @Test
    void kitsAreCreatedListedGivenWithDelayAndDeleted(@TempDir File dir) {
        String out = Session.run(dir, "join Alice", "perm Alice *", "Alice /kit");
        assertEquals("[Alice] There are no kits.", out);
        // Delay trace: taking starter again at once reports 3s left, 40 ticks later 1s is left,
        // and after 80 ticks in all the kit is given again, so Alice ends up holding two copies.
        out = Session.run(dir, StatsTest.concat(KITS, "Admin /kitadmin create x abc", "Alice /kit",
                "perm Alice statsplayer.kit.starter", "Alice /kit starter", "Alice /kit starter", "tick 40",
                "Alice /kit starter", "tick 40", "Alice /kit starter", "inv Alice", "perm Alice statsplayer.kit.nothing",
                "Alice /kit nothing", "Admin /kitadmin delete pvp", "Alice /kit"));
        // The list keeps creation order and names every kit, including ones Alice has no
        // permission to take.
        assertEquals("[Admin] Kit created!\n[Admin] Kit created!\n[Admin] The delay is invalid!\n[Alice] Kits: starter,pvp\n"
                + "[Alice] You received the kit starter.\n[Alice] You can take the kit starter again in 3s.\n"
                + "[Alice] You can take the kit starter again in 1s.\n[Alice] You received the kit starter.\n"
                + "0: DIAMOND_SWORD x1 dur 0\n1: BREAD x5 dur 0\n2: DIAMOND_SWORD x1 dur 0\n3: BREAD x5 dur 0\n"
                + "[Alice] That kit does not exist.\n[Admin] Kit removed!\n[Alice] Kits: starter", out);
    }

    @Test
    void kitsKeepTheItemsTheyWereCreatedWith(@TempDir File dir) throws Exception {
        List<String> out = new ArrayList<>();
        Console console = new Console(dir, out::add);
        console.start();
        for (String line : StatsTest.concat(KITS, "join Bob", "perm Bob *", "give Bob APPLE", "Bob /kitadmin create pvp 0")) console.run(line);
        // The sword is enchanted after starter was made, and the expected inventory shows no
        // enchantment, so a kit keeps its items as they were at creation; Bob's create reuses the
        // name pvp and replaces it with his apple.
        console.getServer().getPlayer("Admin").getInventory().getItem(0).addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
        for (String line : new String[] {"perm Alice *", "Alice /kit starter", "inv Alice", "stop"}) console.run(line);
        assertTrue(String.join("\n", out).endsWith("0: DIAMOND_SWORD x1 dur 0\n1: BREAD x5 dur 0"), String.join("\n", out));
        assertTrue(Session.read(dir, "kits.yml").endsWith("  pvp:\n    DELAY: 0\n    '1':\n      MATERIAL: APPLE\n"
                + "      AMOUNT: 1\n      DURABILITY: 0\n"), Session.read(dir, "kits.yml"));
    }

    @Test
    void kitsFileKeepsEveryKindOfItemMeta(@TempDir File dir) throws Exception {
        String kit = "kits:\n  tank:\n    DELAY: 0\n    '1':\n      MATERIAL: LEATHER_CHESTPLATE\n      AMOUNT: 1\n"
                + "      DURABILITY: 3\n      COLOR: 16711680\n      DISPLAY-NAME: Red\n      ENCHANTMENT:\n"
                + "      - PROTECTION_ENVIRONMENTAL:2\n      LORE:\n      - first\n    '2':\n      MATERIAL: SKULL_ITEM\n"
                + "      AMOUNT: 2\n      DURABILITY: 3\n      SKULL_OWNER: 0d8f3d3c-0b0f-3c27-9d0c-2b1e2e2f0a6a\n";
        Session.write(dir, "kits.yml", kit);
        // Starting and stopping with no commands must write kits.yml back exactly as it was given.
        Session.run(dir, "stop");
        assertEquals(kit, Session.read(dir, "kits.yml"));
        String out = Session.run(dir, "join Alice", "perm Alice *", "Alice /kit tank", "inv Alice");
        assertTrue(out.endsWith("0: LEATHER_CHESTPLATE x1 dur 3 name \"Red\" lore [first] ench {PROTECTION_ENVIRONMENTAL=2}"
                + " color 16711680\n1: SKULL_ITEM x2 dur 3 owner 0d8f3d3c-0b0f-3c27-9d0c-2b1e2e2f0a6a"), out);
    }

    @Test
    void kitSignsGiveOrPreviewAndAreSaved(@TempDir File dir) throws Exception {
        // A "[kit]" sign gives its kit and a "[kp]" sign opens a preview whose clicks are
        // cancelled. A sign naming an unknown kit is rewritten as invalid. Saved entries take the
        // form world,x,y,z,kit,type.
        String out = Session.run(dir, StatsTest.concat(KITS, "sign Admin 1 64 1 [kit]|starter||",
                "sign Admin 2 64 2 [kp]|pvp||", "sign Admin 3 64 3 [kit]|none||", "block 3 64 3", "click Alice 1 64 1",
                "click Alice 2 64 2", "invclick Alice", "sign Admin 4 64 4 [kit]|pvp||", "break Admin 4 64 4", "stop"));
        assertTrue(out.endsWith("SIGN_POST | Invalid kit | none |  | \n[Alice] You received the kit starter.\n"
                + "[Alice] opens \"Kit-Preview: pvp\": DIAMOND_SWORD x1, BREAD x5\ncancelled"), out);
        assertTrue(Session.read(dir, "locations.yml").contains("kitsigns:\n- world,1,64,1,starter,KIT\n- world,2,64,2,pvp,KP\n"));
    }
}
