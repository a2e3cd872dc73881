/*
 * Singleton over a fixed list of active A/B tests. It can list their names and find a test by
 * name, returning ABTest.UnknownTest when no name matches.
 */
package com.lorbetra.welvolor.core.models;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ListOfExperiments {
    private ListOfExperiments() {
    }

    public static final ListOfExperiments INSTANCE = new ListOfExperiments();

    /**
     * Starts as Kotlin's empty list, so as written the names method returns an empty list and
     * every name lookup returns UnknownTest.
     */
    private static final List<ABTest> listOfActiveExperiments = CollectionsKt.emptyList();

    public final List<String> getAllActiveExperimentNames() {
        Iterable<ABTest> experiments = listOfActiveExperiments;

        // The capacity hint is the collection's size, or 10 when the iterable is not a Collection.
        Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(experiments, 10));
        {
            for (ABTest test: experiments) {
                names.add(test.getName());
            }
            // Returns a fresh ArrayList, so callers can modify it without touching the source
            // list.
            return new ArrayList<>(names);
        }
    }


    public final ABTest getTestByName(@NotNull String name) {
        Object found = null;
        Iterator iterator = listOfActiveExperiments.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ABTest candidate = (ABTest) element;
            // Null-safe equality that stops at the first match; a later test with the same name is
            // never reached.
            if (candidate.getName() == null ? name == null : candidate.getName().equals(name)) {
                found = element;
                break;
            }
        }
        ABTest test = (ABTest) found;
        return  test == null? ABTest.UnknownTest.INSTANCE : test;
    }

}
