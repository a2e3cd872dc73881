/*
 * Map helpers for dropping null values and toggling a key.
 */
package com.lorbetra.welvolor.core.extentions;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapExtKt {
    public static final <K, V> Map<K, V> filterNotNullValues(Map<? extends K, ? extends V> $this$filterNotNullValues) {
        // Builds a new map, leaving the source untouched and keeping its iteration order.
        Map<K, V> destination = new LinkedHashMap<>();
        for (Map.Entry<? extends K, ? extends V> entry : $this$filterNotNullValues.entrySet()) {
            V value = entry.getValue();
            if (value != null) {
                destination.put(entry.getKey(), value);
            }
        }
        return destination;
    }

    public static final <K, V> void removeOrPutIfAbsent(Map<K, V> $this$removeOrPutIfAbsent, K key, V value) {
        // Works as a toggle: a key with a non-null value is removed, while an absent key, or one
        // mapped to null, gets value stored.
        if ($this$removeOrPutIfAbsent.remove(key) == null) {
            $this$removeOrPutIfAbsent.put(key, value);
        }

    }
}
