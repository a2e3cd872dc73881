package app.settings;

import cj.r_2;

import java.util.Map;

/**
 * Single shared instance whose values map is the one held by r_2.u at construction.
 */
public final class Settings2 {
    public static final Settings2 instance = new Settings2();
    public final Map<String, String> values;

    public Settings2() {
        values = r_2.u;
    }
}
