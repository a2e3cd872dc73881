/*
 * Keeps a button's selected state and its label in step: a selected button shows the remove text
 * and an unselected one shows the add text.
 */
@file:JvmName("DaypartsEditActionsAdapterKt")

package com.lorbetra.welvolor.daypartsonboarding.editActions

import android.widget.TextView
import com.lorbetra.welvolor.daypartsonboarding.R

fun TextView.toggle(selected: Boolean) {
    if (selected) {
        isSelected = true
        text = context.getString(R.string.a_daypart_remove)
    }
    else {
        isSelected = false
        text = context.getString(R.string.a_daypart_add)
    }
}
