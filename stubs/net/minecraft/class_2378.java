// Stand-in for Minecraft's Registry (class_2378): entries by id, each id taken once.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        return entry;
    }

    /** Stand-in only: the entry registered under an id, or null. */
    public T get(class_2960 id) {
        return entries.get(id);
    }
}
