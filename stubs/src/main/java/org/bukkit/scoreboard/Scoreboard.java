// Stand-in for the Bukkit API: a scoreboard of named objectives.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {
    final Map<String, Objective> objectives = new LinkedHashMap<>();

    /**
     * The criteria argument is ignored, while Bukkit keeps it on the objective.
     */
    public Objective registerNewObjective(String name, String criteria) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("Objective exists: " + name);
        Objective o = new Objective(this, name);
        objectives.put(name, o);
        return o;
    }

    public Objective getObjective(String name) { return objectives.get(name); }

    public Objective getObjective(DisplaySlot slot) {
        for (Objective o : objectives.values()) if (o.slot == slot) return o;
        return null;
    }

    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        for (Objective o : objectives.values()) entries.addAll(o.scores.keySet());
        return entries;
    }

    public void resetScores(String entry) {
        for (Objective o : objectives.values()) o.scores.remove(entry);
    }
}
