package com.lorbetra.welvolor.workoutlist

/**
 * Sentinel meaning no bottom navigation item is selected.
 */
const val NO_BOTTOM_NAVIGATION_SELECTED_ID = -1
