/*
 * Holds the fitness level picker's three option labels as Android string resource ids, in
 * beginner, intermediate, advanced order, built once when the class loads.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level;

import com.lorbetra.welvolor.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FitnessLevelFragmentKt {

    static final List<Integer> activityLevelOptions;

    static {
        activityLevelOptions = CollectionsKt.listOf(new Integer[]{R.string.fitness_beginner, R.string.fitness_intermediate, R.string.fitness_advanced});
    }
}
