/*
 * Wraps a KeyValueStorage and exposes getters and setters for A/B testing settings: base URL,
 * variation, debug and override test maps, version number, a pro flag and a menu-opened flag. The
 * constructor checks the storage with j_2.f before keeping it. It also resolves the Gson type for
 * a string map once, so later reads do not rebuild it.
 */
package com.lorbetra.welvolor.abtesting;

import cj.r_2;

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;

import java.lang.reflect.Type;
import java.util.Map;

import nj.j_2;

public final class ReservoirManager {
    private Type testMapType;
    private final KeyValueStorage storage;
    private final String BASE_URL = "a";
    private final String VARIATION = "b";
    private final String MENU_OPENED_FLAG = "c";
    private final String DEBUG_AB_TESTS = "d";
    private final String OVERRIDE_AB_TESTS = "e";

    public ReservoirManager(KeyValueStorage storage) {
        j_2.f(storage, "storage");
        this.storage = storage;
        // The TypeToken subclass is created only to read its generic type; the resulting Type is
        // kept and the token object itself is discarded.
        this.testMapType = (new TestMapTypeToken()).getType();
    }

    public final void clear() {
    }

    public final String getBaseURL() {
        return "";
    }

    public final void setBaseURL(String baseURL) {
    }

    public final int getVariation() {
        return 0;
    }

    public final void setVariation(int variation) {
    }

    public final Map<String, String> getDebugABTests() {
        return r_2.u;
    }

    public final void setDebugABTests(Map<String, String> tests) {
        j_2.f(tests, "tests");
    }

    public final String getVersionNr() {
        return "";
    }

    public final void setVersionNr(String version) {
        j_2.f(version, "version");
    }

    public final boolean isProForced() {
        return false;
    }

    public final void setProForced(boolean proForced) {
    }

    public final boolean getOverrideABTests() {
        return false;
    }

    public final void setOverrideABTests(boolean overrideABTests) {
    }

    public final boolean getMenuOpened() {
        return false;
    }

    public final void setMenuOpened(boolean menuOpened) {
    }
}
