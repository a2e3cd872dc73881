/*
 * Fills a ConstraintLayout with one DayItemView per weekday, each showing that day's logged amount
 * as a percentage of the goal. Each call to setData rebuilds the row from scratch. It rounds the
 * day and goal values, builds the item views, and then adds the views one at a time, re-cloning
 * and applying the constraints after each addition.
 */
package com.lorbetra.welvolor.ui.views.weeklywater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.roundMillisToFifty
import com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity.WaterUiEntity
import com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity.WaterUiEntityKt.getMapRecords
import com.lorbetra.welvolor.util.getWeekDays
import java.time.DayOfWeek
import kotlin.math.min
import kotlin.math.roundToInt

class WeeklyWaterLogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    fun setData(waterUiEntity: WaterUiEntity) {
        // Clearing first makes repeated calls replace the row instead of appending to it. Days
        // missing from the record map count as zero.
        removeAllViews()
        val weekViews = getWeekDays().map { day ->
            val dayMillis = getMapRecords(waterUiEntity)[day] ?: 0f
            val dayMillisRoundedHundreds = roundToHundred((dayMillis * 1000).roundToInt()).toFloat()
            val goalValueMillisRoundedFifties =
                waterUiEntity.goalValue.roundMillisToFifty().goalValueInMillis.toFloat()
            // For example, a record of 1.234 becomes 1234 and rounds to 1200, which is 60 percent
            // of a goal rounded to 2000. A record of 2.5 gives 125 percent, which is capped at 100
            // and shows the checkmark.
            val progressPercentage =
                (min(100f, ((dayMillisRoundedHundreds / goalValueMillisRoundedFifties) * 100))).toInt()

            DayItemView(context).apply {
                // ConstraintSet.clone requires every child to have an id, and the connections
                // below refer to these ids.
                id = View.generateViewId()
                setDay(day)
                setProgress(progressPercentage)
            }
        }

        val constraintSet = ConstraintSet()
        // Indexes up to six, so getWeekDays must return at least seven days. The first item is
        // pinned only to the parent start and the last only to the parent end. Each middle item is
        // tied by id to both neighbours, including the next one, which is not yet added.
        for (index in 0 until DayOfWeek.values().size) {
            val currentDay = weekViews[index]
            addView(currentDay)
            // Cloning after addView picks up the constraints applied in earlier iterations
            // together with the new child.
            constraintSet.clone(this)
            if (index == 0) {
                constraintSet.connect(
                    currentDay.id,
                    ConstraintSet.START, ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
            } else if (index == DayOfWeek.values().size - 1) {
                constraintSet.connect(
                    currentDay.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
            } else {
                constraintSet.connect(
                    currentDay.id,
                    ConstraintSet.START,
                    weekViews[index - 1].id,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    currentDay.id,
                    ConstraintSet.END,
                    weekViews[index + 1].id,
                    ConstraintSet.START
                )
            }
            constraintSet.connect(
                currentDay.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraintSet.applyTo(this)
        }
    }

    /**
     * Rounds to the nearest multiple of 100, with halves going up: 1250 gives 1300 and 1249 gives
     * 1200.
     */
    private fun roundToHundred(number: Int): Int {
        return (number / 100f).roundToInt() * 100
    }
}
