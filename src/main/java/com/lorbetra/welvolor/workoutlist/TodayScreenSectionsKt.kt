@file:JvmName("TodayScreenSectionsKt")

package com.lorbetra.welvolor.workoutlist

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

// Colors the first dots of three for counts 1 to 3; any other count colors only the first dot.
fun Int.toDots(@ColorInt color: Int = Color.BLACK): SpannableStringBuilder {
    val sb = SpannableStringBuilder()
    // Always three characters long, so every span end used below (1 to 3) stays within the string.
    val dots = "\u2022\u2022\u2022"
    val spannableDots = SpannableString(dots)
    when (this) {
        1 -> {
            // Span ends are exclusive, so the range 0 to 1 colors exactly one dot; the final 0
            // passes no span flags.
            spannableDots.setSpan(
                ForegroundColorSpan(color),
                0,
                1,
                0
            )
        }
        2 -> {
            spannableDots.setSpan(
                ForegroundColorSpan(color),
                0,
                2,
                0
            )
        }
        3 -> {
            spannableDots.setSpan(
                ForegroundColorSpan(color),
                0,
                3,
                0
            )
        }
        else -> {
            spannableDots.setSpan(
                ForegroundColorSpan(color),
                0,
                1,
                0
            )
        }
    }
    // Returns a builder rather than the SpannableString, so callers can append further text after
    // the dots.
    sb.append(spannableDots)
    return sb
}
