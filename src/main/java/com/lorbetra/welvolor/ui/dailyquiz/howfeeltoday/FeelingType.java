/*
 * Three feeling choices; getAnalyticsName switches on their ordinals, so their order matters.
 */
package com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday;

public enum FeelingType {
    POSITIVE,
    ENERGIZED,
    RELAXED;
}
