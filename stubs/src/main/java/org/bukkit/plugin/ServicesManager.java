// Stand-in for the Bukkit API: one service provider per class.
package org.bukkit.plugin;

import java.util.*;

public class ServicesManager {
    private final Map<Class<?>, Object> providers = new HashMap<>();

    public <T> void register(Class<T> service, T provider) { providers.put(service, provider); }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        Object p = providers.get(service);
        return p == null ? null : new RegisteredServiceProvider<>(service.cast(p));
    }
}
