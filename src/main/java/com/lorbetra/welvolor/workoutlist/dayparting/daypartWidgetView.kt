/*
 * Declares the view callback that refreshes a daypart widget's reminder time text.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

interface daypartWidgetView {
    fun updateReminderTimeText()
}
