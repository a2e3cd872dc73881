/*
 * Holds a fixed list of eleven variant labels, "baseline" then "Variant-1" through "Variant-10",
 * built once through b_2.L. getTestsValues returns that same instance on every call.
 */
package com.lorbetra.welvolor.abtesting;

import java.util.List;

import n7.b_2;

public final class TestsValuesKt {
    private static final List<String> TestsValues = b_2.L(new String[]{"baseline", "Variant-1", "Variant-2",
            "Variant-3", "Variant-4", "Variant-5", "Variant-6", "Variant-7", "Variant-8", "Variant-9", "Variant-10"});

    public static final List<String> getTestsValues() {
        return TestsValues;
    }
}
