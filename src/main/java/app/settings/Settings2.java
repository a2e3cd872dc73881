package app.settings;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Single shared instance whose values map is the one the empty map at construction.
 */
public final class Settings2 {
    public static final Settings2 instance = new Settings2();
    public final Map<String, String> values;

    public Settings2() {
        values = MapsKt.emptyMap();
    }
}
