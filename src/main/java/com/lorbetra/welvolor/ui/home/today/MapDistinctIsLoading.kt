/*
 * Maps a ViewState to its isLoading flag; other input throws ClassCastException.
 */
package com.lorbetra.welvolor.ui.home.today

import androidx.arch.core.util.Function

class MapDistinctIsLoading<I, O> : Function<Any, Any> {
    override fun apply(input: Any): Any {
        return (input as TodayViewModel.ViewState).isLoading
    }
}
