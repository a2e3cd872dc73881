/*
 * Room type converter that stores an Integer-keyed map of WorkoutMeta as Gson JSON text. Gson
 * writes the integer keys as JSON strings, e.g. {"1":{...}}, and the TypeToken lets fromString
 * parse them back to Integer keys with WorkoutMeta values.
 */
package com.lorbetra.welvolor.offlineplayback.db.converters;

import com.lorbetra.welvolor.core.WorkoutMeta;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutMetaMapConverter {
    private final Gson gson = new Gson();

    public final String fromMap(Map<Integer, ? extends WorkoutMeta> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        String json = this.gson.toJson(map);
        return json;
    }

    public final Map<Integer, WorkoutMeta> fromString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Type type = (new TypeToken<Map<Integer, ? extends WorkoutMeta>>() {
        }).getType();
        return (Map) this.gson.fromJson(value, type);
    }
}
