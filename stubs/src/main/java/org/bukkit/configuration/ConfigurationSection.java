// Stand-in for the Bukkit API: a section of a configuration, with dotted paths.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            keys.add(e.getKey());
            if (deep && e.getValue() instanceof ConfigurationSection)
                for (String k : ((ConfigurationSection) e.getValue()).getKeys(true)) keys.add(e.getKey() + "." + k);
        }
        return keys;
    }

    public Object get(String path) {
        int i = path.indexOf('.');
        if (i < 0) return map.get(path);
        Object o = map.get(path.substring(0, i));
        return o instanceof ConfigurationSection ? ((ConfigurationSection) o).get(path.substring(i + 1)) : null;
    }

    public void set(String path, Object value) {
        int i = path.indexOf('.');
        if (i < 0) {
            if (value == null) map.remove(path);
            else map.put(path, value);
            return;
        }
        Object o = map.get(path.substring(0, i));
        if (!(o instanceof ConfigurationSection)) {
            if (value == null) return;
            map.put(path.substring(0, i), o = new ConfigurationSection());
        }
        ((ConfigurationSection) o).set(path.substring(i + 1), value);
    }

    public String getString(String path) { Object o = get(path); return o == null ? null : o.toString(); }
    /**
     * A numeric string gives 0 in this stub, unlike Bukkit, which parses it.
     */
    public int getInt(String path) { Object o = get(path); return o instanceof Number ? ((Number) o).intValue() : 0; }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object o = get(path);
        if (o instanceof List) for (Object e : (List<?>) o) if (e != null) list.add(e.toString());
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object o = get(path);
        return o instanceof ConfigurationSection ? (ConfigurationSection) o : null;
    }

    public ConfigurationSection createSection(String path) {
        ConfigurationSection s = new ConfigurationSection();
        set(path, s);
        return s;
    }
}
