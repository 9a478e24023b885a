// Stand-in for the maker's com.dough.util.ImmutableMap: a fixed map built from key-value pairs,
// each checked against the key and value classes.
package com.dough.util;

import java.util.HashMap;
import java.util.Map;

public final class ImmutableMap<K, V> {

    private final Map<K, V> entries = new HashMap<>();

    private ImmutableMap() {
    }

    public static <K, V> ImmutableMap<K, V> create(Class<K> keyClass, Class<V> valueClass, Object... keysAndValues) {
        ImmutableMap<K, V> map = new ImmutableMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.entries.put(keyClass.cast(keysAndValues[i]), valueClass.cast(keysAndValues[i + 1]));
        }
        return map;
    }

    public Map<K, V> toMutableMap() {
        return new HashMap<>(entries);
    }
}
