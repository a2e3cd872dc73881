/*
 * Inflates a layout into this frame that shows a weekday letter and a wave progress indicator,
 * with a checkmark shown only at full progress. Clipping is turned off so children may draw past
 * the padding and bounds. The letter is selected only when its weekday matches today's by the
 * system clock. A progress of exactly 100 shows the checkmark; any other value, including one
 * above 100, hides it.
 */
package com.lorbetra.welvolor.ui.views.weeklywater

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.ui.views.WaterWaveView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

class DayItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(
            R.layout.day_water_log_item, this, true
        )
        clipToPadding = false
        clipChildren = false
    }

    fun setDay(dayOfWeek: DayOfWeek) {
        findViewById<TextView>(R.id.dayItemLetter).text =
            dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault())
        findViewById<TextView>(R.id.dayItemLetter).isSelected =
            LocalDate.now().dayOfWeek == dayOfWeek
    }

    fun setProgress(progress: Int) {
        findViewById<WaterWaveView>(R.id.dayItemProgress).progress = progress
        findViewById<ImageView>(R.id.dayItemProgressCheckMarkIv).visibility =
            if (progress == 100) View.VISIBLE else View.GONE
    }
}
