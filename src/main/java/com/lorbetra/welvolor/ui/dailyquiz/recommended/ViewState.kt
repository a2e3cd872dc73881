/*
 * Immutable screen state, defaulting to not loading with an empty recommended list.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended

import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.DisplayableRecommended

internal data class ViewState(
    val isLoading: Boolean = false,
    val listOfRecommended: List<DisplayableRecommended> = emptyList(),
)
