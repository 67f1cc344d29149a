// Stand-in console: starts the stand-in server with the plug-in and drives it with text lines.
package standin;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Consumer;
import me.clip.placeholderapi.PlaceholderAPI;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;

public class Console {
    private final File run;
    private final Consumer<String> out;
    private final Map<UUID, Double> money = new HashMap<>();
    private Server server;
    private JavaPlugin plugin;

    public Console(File runFolder, Consumer<String> out) { run = runFolder; this.out = out; }

    public Server getServer() { return server; }

    public void start() {
        server = new Server(out);
        Bukkit.setServer(server);
        server.getServicesManager().register(Economy.class, p -> money.getOrDefault(p.getUniqueId(), 0.0));
        // world.yml: blocks: {"world,X,Y,Z": [TYPE, sign lines... | skull owner uuid, name]}
        ConfigurationSection blocks = YamlConfiguration.loadConfiguration(new File(run, "world.yml")).getConfigurationSection("blocks");
        for (String k : blocks == null ? Collections.<String>emptySet() : blocks.getKeys(false)) {
            String[] p = k.split(",");
            List<String> v = blocks.getStringList(k);
            Block b = server.getWorld(p[0]).getBlockAt(Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
            b.setType(Material.valueOf(v.get(0)));
            BlockState st = b.getState();
            for (int i = 1; i < v.size() && st instanceof Sign; i++) ((Sign) st).setLine(i - 1, v.get(i));
            if (st instanceof Skull && v.size() > 2) ((Skull) st).setOwningPlayer(new OfflinePlayer(UUID.fromString(v.get(1)), v.get(2).isEmpty() ? null : v.get(2)));
            st.update(true);
        }
        try {
            URL yml = Console.class.getClassLoader().getResource("plugin.yml");
            String u = yml.toString();
            ClassLoader loader = new URLClassLoader(new URL[] {new URL(u.substring(0, u.length() - 10))}, Console.class.getClassLoader()) {
                @Override // child first, so that the plug-in's classes get fresh static state on each start
                protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                    Class<?> c = findLoadedClass(n);
                    try {
                        return c != null ? c : findClass(n);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(n, resolve);
                    }
                }
            };
            FileConfiguration desc = YamlConfiguration.loadConfiguration(new File(yml.toURI()));
            Map<String, PluginCommand> commands = new HashMap<>();
            ConfigurationSection cs = desc.getConfigurationSection("commands");
            for (String c : cs == null ? Collections.<String>emptySet() : cs.getKeys(false)) commands.put(c, new PluginCommand(c));
            plugin = (JavaPlugin) loader.loadClass(desc.getString("main")).getDeclaredConstructor().newInstance();
            plugin.init(server, new File(run, "plugins/" + desc.getString("name")), desc.getString("name"), commands);
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the plug-in", e);
        }
        server.getPluginManager().addPlugin(plugin);
        server.safely("enable " + plugin.getName(), plugin::onEnable);
    }

    public boolean run(String line) {
        String[] a = (line = line.trim()).split(" ");
        try {
            boolean cmd = a.length > 1 && a[1].startsWith("/"), at = a[0].matches("sign|place|break|click|block");
            Player p = a.length > 1 && !a[0].matches("block|tick") ? server.getPlayer(a[cmd ? 0 : 1]) : null;
            int i = a[0].equals("block") ? 1 : 2;
            Block b = at ? server.getWorlds().get(0).getBlockAt(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2])) : null;
            PluginCommand pc = cmd ? plugin.getCommand(a[1].substring(1)) : null;
            if (line.isEmpty() || line.startsWith("#")) return true;
            if (cmd && (pc == null || pc.getExecutor() == null)) print("Unknown command: " + a[1].substring(1));
            else if (cmd) server.safely("command " + a[1], () -> pc.getExecutor().onCommand(p, pc, a[1].substring(1), Arrays.copyOfRange(a, 2, a.length)));
            else switch (a[0]) {
                case "join": server.setOnline(p, true); call(new PlayerJoinEvent(p)); break;
                case "quit": call(new PlayerQuitEvent(p)); server.setOnline(p, false); break;
                case "perm": p.addPermission(a[2]); break;
                case "kill": p.killer = a.length > 2 ? server.getPlayer(a[2]) : null; call(new PlayerDeathEvent(p)); break;
                case "give":
                    ItemStack it = new ItemStack(Material.valueOf(a[2].toUpperCase()), a.length > 3 ? Integer.parseInt(a[3]) : 1);
                    ItemMeta m = it.getItemMeta();
                    if (a.length > 4) m.setDisplayName(ChatColor.translateAlternateColorCodes('&', line.split(" ", 5)[4]));
                    if (a.length > 4) it.setItemMeta(m);
                    p.getInventory().addItem(it);
                    break;
                case "sign":
                    b.setType(Material.SIGN_POST);
                    String[] l = Arrays.copyOf(line.split(" ", 6)[5].split("\\|", -1), 4);
                    for (int j = 0; j < 4; j++) l[j] = l[j] == null ? "" : l[j];
                    call(new SignChangeEvent(b, p, l)); // the event edits l
                    Sign s = (Sign) b.getState();
                    for (int j = 0; j < 4; j++) s.setLine(j, l[j]);
                    s.update(true);
                    break;
                case "place":
                    ItemStack h = p.getItemInHand();
                    b.setType(h.getType() == Material.SKULL_ITEM ? Material.SKULL : h.getType());
                    // A cancelled place leaves air, while Bukkit puts back the block that was
                    // there before.
                    if (call(new BlockPlaceEvent(b, p, h))) b.setType(Material.AIR);
                    break;
                // A break here only turns the block to air and drops nothing, unlike a normal
                // break in Bukkit.
                case "break": if (!call(new BlockBreakEvent(b, p))) b.setType(Material.AIR); break;
                case "click": call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, b)); break;
                case "invclick": print(call(new InventoryClickEvent(p.open != null ? p.open : p.getInventory())) ? "cancelled" : "not cancelled"); break;
                case "block":
                    BlockState st = b.getState();
                    OfflinePlayer o = st instanceof Skull ? ((Skull) st).getOwningPlayer() : null;
                    print(st.getType() + (st instanceof Sign ? " | " + String.join(" | ", ((Sign) st).getLines()) : "") + (o != null ? " owner " + name(o) : ""));
                    break;
                case "inv": inv(p.getInventory()); break;
                case "board":
                    Objective ob = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
                    print(ob == null ? "no sidebar" : ob.getDisplayName());
                    if (ob != null) ob.getScores().entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(e -> print(e.getKey()));
                    break;
                case "money": money.put(p.getUniqueId(), Double.parseDouble(a[2])); break;
                case "papi": print(PlaceholderAPI.setPlaceholders(p, line.split(" ", 3)[2])); break;
                case "weather":
                    for (World w : server.getWorlds()) {
                        boolean c = call(new WeatherChangeEvent(true));
                        w.setStorm(w.hasStorm() || !c);
                        print(w.getName() + ": cancelled=" + c + " time=" + w.getTime() + " storm=" + w.hasStorm());
                    }
                    break;
                case "tick": for (int j = Integer.parseInt(a[1]); j > 0; j--) server.tick(); break;
                case "stop": stop(); return false;
                default: print("Unknown line");
            }
        } catch (RuntimeException e) {
            print("Bad line: " + e);
        }
        return true;
    }

    private void stop() {
        server.safely("disable " + plugin.getName(), plugin::onDisable);
        File f = new File(run, "world.yml");
        FileConfiguration c = YamlConfiguration.loadConfiguration(f);
        c.set("blocks", null);
        for (World w : server.getWorlds()) {
            for (Block b : w.getBlocks()) {
                Location l = b.getLocation();
                BlockState st = b.getState();
                List<String> v = new ArrayList<>(Collections.singletonList(b.getType().name()));
                if (st instanceof Sign) v.addAll(Arrays.asList(((Sign) st).getLines()));
                OfflinePlayer o = st instanceof Skull ? ((Skull) st).getOwningPlayer() : null;
                if (o != null) v.addAll(Arrays.asList(o.getUniqueId().toString(), o.getName() == null ? "" : o.getName()));
                if (b.getType() != Material.AIR) c.set("blocks." + w.getName() + "," + l.getBlockX() + "," + l.getBlockY() + "," + l.getBlockZ(), v);
            }
        }
        try {
            run.mkdirs();
            c.save(f);
        } catch (IOException e) {
            server.error("save world.yml", e);
        }
    }

    private void inv(Inventory inv) {
        for (int i = 0; i < inv.getSize(); i++) {
            ItemStack it = inv.getItem(i);
            if (it == null || it.getType() == Material.AIR) continue;
            ItemMeta m = it.getItemMeta();
            String s = i + ": " + it.getType() + " x" + it.getAmount() + " dur " + it.getDurability();
            if (m.hasDisplayName()) s += " name \"" + m.getDisplayName() + "\"";
            if (m.hasLore()) s += " lore " + m.getLore();
            StringJoiner ench = new StringJoiner(", ", " ench {", "}").setEmptyValue("");
            it.getEnchantments().forEach((e, lv) -> ench.add(e.getName() + "=" + lv));
            s += ench;
            if (m instanceof LeatherArmorMeta) s += " color " + ((LeatherArmorMeta) m).getColor().asRGB();
            if (m instanceof SkullMeta && ((SkullMeta) m).getOwningPlayer() != null) s += " owner " + name(((SkullMeta) m).getOwningPlayer());
            print(s);
        }
    }

    private static String name(OfflinePlayer o) { return o.getName() != null ? o.getName() : o.getUniqueId().toString(); }
    private void print(String s) { server.print(s); }

    // Fires the event; answers whether it ended cancelled.
    private boolean call(Event e) {
        server.getPluginManager().callEvent(e);
        return e instanceof Cancellable && ((Cancellable) e).isCancelled();
    }

    public static void main(String[] args) throws IOException {
        PrintStream ps = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        System.setOut(ps);
        Console c = new Console(new File(args.length > 0 ? args[0] : "run"), ps::println);
        c.start();
        BufferedReader r = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String l; (l = r.readLine()) != null; ) if (!c.run(l)) return;
        c.run("stop");
    }
}
