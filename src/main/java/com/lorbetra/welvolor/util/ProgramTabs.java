/*
 * Names five program lists with their list-view indexes, and decides from a program's own flags
 * whether that program belongs in a given list.
 */
package com.lorbetra.welvolor.util;

import com.lorbetra.welvolor.workout.ProgramInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The program lists of the programs tab, each with the index of the list view that shows it.
 */
public final class ProgramTabs {

    public static final Map<String, Integer> LIST_INDEXES;

    static {
        // A LinkedHashMap keeps insertion order, so iterating the map gives the lists in index
        // order 0 to 4; the unmodifiable wrapper makes the shared map read-only.
        Map<String, Integer> indexes = new LinkedHashMap<>();
        indexes.put("new", 0);
        indexes.put("free", 1);
        indexes.put("all", 2);
        indexes.put("in_progress", 3);
        indexes.put("completed", 4);
        LIST_INDEXES = Collections.unmodifiableMap(indexes);
    }

    private ProgramTabs() {
    }

    public static boolean belongsTo(String list, ProgramInfo program) {
        // "all" and any name not listed here match every program; a null name throws
        // NullPointerException, as any switch on a null String does.
        switch (list) {
            case "new":
                return program.isNew();
            case "free":
                return program.isFree();
            case "in_progress":
                // isUserSubscribed may be null, and Boolean.TRUE.equals counts null as not
                // subscribed, so such a program is never in progress.
                return Boolean.TRUE.equals(program.isUserSubscribed()) && !program.hasBeenCompleted();
            case "completed":
                return program.hasBeenCompleted();
            default:
                return true;
        }
    }
}
