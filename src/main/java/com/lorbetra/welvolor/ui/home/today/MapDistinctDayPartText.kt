package com.lorbetra.welvolor.ui.home.today

import androidx.arch.core.util.Function

/**
 * Extracts the title from a ViewState; non-ViewState input throws ClassCastException.
 */
class MapDistinctDayPartText<I, O> : Function<Any, Any> {
    override fun apply(input: Any): Any {
        return (input as TodayViewModel.ViewState).title
    }
}
