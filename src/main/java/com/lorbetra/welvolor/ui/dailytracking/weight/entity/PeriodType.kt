/*
 * Lists the graph periods and maps each one to the lowercase label used as its event name.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.entity

enum class PeriodType {
    WEEK,
    MONTH,
    THREE_MONTH,
    ;

    companion object {
        fun eventName(periodType: PeriodType): String =
            when (periodType) {
                WEEK -> "week"
                MONTH -> "month"
                THREE_MONTH -> "3_month"
            }
    }
}
