/*
 * Turns a count into a three-dot level indicator with colored leading dots, and holds a shared
 * constant for the quiz screens.
 */
@file:JvmName("TodayGoodLifeSectionsKt")

package com.lorbetra.welvolor.goodlife

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

/**
 * Builds three dots of which the first [this] (1 for any value other than 2 or 3) are colored with [color].
 */
fun Int.toDots(color: Int = Color.BLACK): SpannableStringBuilder {
    val ssb = SpannableStringBuilder()
    val text = SpannableString("•••")
    return when (this) {
        1 -> {
            // Span ends are exclusive, so 0 to 1 colors only the first dot; the other two carry no
            // span and take whatever color the view applies.
            text.setSpan(ForegroundColorSpan(color), 0, 1, 0)
            ssb.append(text)
        }
        2 -> {
            text.setSpan(ForegroundColorSpan(color), 0, 2, 0)
            ssb.append(text)
        }
        3 -> {
            text.setSpan(ForegroundColorSpan(color), 0, 3, 0)
            ssb.append(text)
        }
        else -> {
            text.setSpan(ForegroundColorSpan(color), 0, 1, 0)
            ssb.append(text)
        }
    }
}

/**
 * Default value for the selected quiz answer id before any option is picked.
 */
const val DEFAULT_SELECTED_QUIZ_ANSWER_ID = -1L
