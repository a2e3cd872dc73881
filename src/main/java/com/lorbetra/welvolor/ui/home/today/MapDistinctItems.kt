/*
 * Maps a ViewState to its items; other input throws ClassCastException.
 */
package com.lorbetra.welvolor.ui.home.today

import androidx.arch.core.util.Function

class MapDistinctItems<I, O> : Function<Any, Any> {
    override fun apply(input: Any): Any {
        return (input as TodayViewModel.ViewState).items
    }
}
