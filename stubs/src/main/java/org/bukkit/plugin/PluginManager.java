// Stand-in for the Bukkit API: knows the plug-ins and delivers events to their listeners.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.event.*;

public class PluginManager {
    private final Server server;
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
        // Vault and PlaceholderAPI are always reported as present.
        addPlugin(() -> "Vault");
        addPlugin(() -> "PlaceholderAPI");
    }

    public void addPlugin(Plugin plugin) { plugins.put(plugin.getName(), plugin); }
    public Plugin getPlugin(String name) { return plugins.get(name); }
    public void unregisterAll(Listener listener) { handlers.removeIf(h -> h.getKey() == listener); }

    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method m : methods) {
            // The annotation's priority and ignoreCancelled are ignored; Bukkit orders handlers by
            // priority and skips cancelled events for ignoreCancelled handlers.
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                handlers.add(new AbstractMap.SimpleEntry<>(listener, m));
            }
        }
    }

    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> h : new ArrayList<>(handlers)) {
            Method m = h.getValue();
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(h.getKey(), event);
            } catch (ReflectiveOperationException e) {
                server.error("event " + h.getKey().getClass().getName() + "." + m.getName(), e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
    }
}
