/*
 * Maps each FeelingType to the fixed string used as its analytics name.
 */
package com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday;

import kotlin.NoWhenBranchMatchedException;

public final class HowFeelTodayUiEntityKt {
    public static final String getAnalyticsName(FeelingType type) {
        String name;
        // Switching on ordinal ties each case to declaration order: POSITIVE is 0, ENERGIZED 1 and
        // RELAXED 2, so reordering the enum swaps the names.
        switch (type.ordinal()) {
            case 0:
                name = "positiv";
                break;
            case 1:
                name = "energiezed";
                break;
            case 2:
                name = "relaxed";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return name;
    }
}
