/*
 * Keeps a process-wide, in-memory store of string and boolean settings, with each key backed by a
 * BehaviorRelay so that subscribers get the latest value and every later change. get creates a
 * relay on first use and returns a view of it that delivers on the main thread and drops repeats.
 * set pushes a new value or creates the relay, and getBlocking reads the current value without
 * subscribing. force writes to the app database first and then to the relay. String and boolean
 * keys live in separate maps, so one key may hold one value of each kind.
 */
package com.lorbetra.welvolor.util.config;

import com.lorbetra.welvolor.App;
import com.jakewharton.rxrelay2.BehaviorRelay;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ConfigurationManager {
    /**
     * Shared static state with no synchronization: one relay per key, created on first use by get
     * or set and never removed.
     */
    private static Map<String, BehaviorRelay<String>> MAP_STRING = new HashMap<>();
    private static Map<String, BehaviorRelay<Boolean>> MAP_BOOLEAN = new HashMap<>();

    public static Observable<String> get(String key, String defaultValue) {
        Timber.d("get(key=%s, defaultValue=%s)", key, defaultValue);
        // A null default creates an empty relay, so subscribers see nothing until set is called;
        // otherwise they get the default at once. A later call with a different default leaves an
        // existing relay unchanged.
        if (!MAP_STRING.containsKey(key)){
            BehaviorRelay<String> relay = null;
            if(defaultValue == null)
                relay = BehaviorRelay.create();
            else
                relay = BehaviorRelay.createDefault(defaultValue);

            MAP_STRING.put(key, relay);
        }
        // hide stops callers from casting back to the relay and pushing values.
        // distinctUntilChanged drops a value equal to the last one, so calling set("a") twice
        // emits only once.
        return MAP_STRING.get(key).hide().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged();
    }

    public static Observable<String> get(String key) {
        return get(key, null);
    }

    public static boolean hasStringValue(String key) {
        return MAP_STRING.containsKey(key);
    }

    /**
     * Does not create a relay. For a key that get created with a null default and that was never
     * set, getValue returns null, not defaultValue.
     */
    public static String getBlocking(String key, String defaultValue) {
        Timber.d("getBlocking(key=%s, defaultValue=%s)", key, defaultValue);
        if (MAP_STRING.containsKey(key)){
            Timber.d("return (key=%s, %s)", key, MAP_STRING.get(key).getValue());
            return MAP_STRING.get(key).getValue();
        }
        return defaultValue;
    }



    /**
     * Pushing into an existing relay notifies current subscribers. A newly created relay holds the
     * value for the first get, which then ignores its own default.
     */
    public static void set(String key, String value) {
        Timber.d("set(key=%s, value='%s')", key, value);
        if (MAP_STRING.get(key) != null)
            MAP_STRING.get(key).accept(value);
        else
            MAP_STRING.put(key, BehaviorRelay.createDefault(value));
    }

    public static void set(String key, boolean value) {
        Timber.d("set(key=%s, value=%b)", key, value);
        if (MAP_BOOLEAN.get(key) != null) {
            MAP_BOOLEAN.get(key).accept(value);
        } else {
            MAP_BOOLEAN.put(key, BehaviorRelay.createDefault(value));
        }
    }

    public static boolean hasBooleanValue(String key) {
        return MAP_BOOLEAN.containsKey(key);
    }

    public static Observable<Boolean> get(String key, boolean defaultValue) {
        Timber.d("get(key=%s, defaultValue=%b)", key, defaultValue);
        if (!MAP_BOOLEAN.containsKey(key)) {
            BehaviorRelay<Boolean> r = BehaviorRelay.createDefault(defaultValue);
            MAP_BOOLEAN.put(key, r);
        }
        return MAP_BOOLEAN.get(key).hide().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged();
    }
    public static Observable<Boolean> getBoolean(String key) {
        return get(key, false);
    }


    /**
     * Falls back to defaultValue when the key has no relay or the relay holds no value.
     */
    public static boolean getBlocking(String key, boolean defaultValue) {
        Timber.d("getBlocking(key=%s, defaultValue=%b)", key, defaultValue);
        if (MAP_BOOLEAN.containsKey(key)) {
            Boolean value = MAP_BOOLEAN.get(key).getValue();
            return value != null ? value : defaultValue;
        } else {
            return defaultValue;
        }
    }


    /**
     * Persists the value first and then updates the relay so subscribers see the stored value.
     * With no database instance neither step happens, and the in-memory value stays as it was.
     */
    public static void force(String key, String value) {
        if (App.getDatabaseInstance() != null) {
            App.getDatabaseInstance().setValue(key, value);
            set(key, value);
        }
    }

    public static void force(String key, boolean value) {
        if (App.getDatabaseInstance() != null) {
            App.getDatabaseInstance().setValue(key, value);
            set(key, value);
        }
    }
}
