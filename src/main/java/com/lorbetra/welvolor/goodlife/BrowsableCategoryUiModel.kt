/*
 * Holds a category title and its workout count as a display string.
 */
package com.lorbetra.welvolor.goodlife

data class BrowsableCategoryUiModel(val title: String, val workoutsCount: String)
