/*
 * Draws the weight line graph: renderData swaps in the entity and invalidates, and onDraw places
 * each record from the period window at its day offset along x and its value, scaled between the
 * entity's min and max, along y.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.utils.dip
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.PeriodType
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.WeightGraphUiEntity
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Weight line graph of the period that ends today (7, 30 or 90 days), scaled between the entity's
 * min and max graph values, with the goal weight as a dashed line.
 */
class WeightDetailsGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var entity: WeightGraphUiEntity = WeightGraphUiEntity.DEFAULT

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorAccent)
        style = Paint.Style.STROKE
        strokeWidth = context.dip(2).toFloat()
    }

    private val goalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_gray_80)
        style = Paint.Style.STROKE
        strokeWidth = context.dip(1).toFloat()
        pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    }

    fun renderData(data: WeightGraphUiEntity) {
        entity = data
        invalidate()
    }

    private fun days(): Long = when (entity.periodType) {
        PeriodType.WEEK -> 7
        PeriodType.MONTH -> 30
        PeriodType.THREE_MONTH -> 90
    }

    private fun yOf(value: Float): Float {
        val min = entity.getMinGraphValue()
        // A zero or negative span falls back to 1, so equal min and max never divide by zero.
        val range = (entity.getMaxGraphValue() - min).takeIf { it > 0f } ?: 1f
        // Larger values sit higher; with min 60, max 80 and height 200, a value of 70 gives y 100.
        return height * (1f - (value - min) / range)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skipped before layout, when there is nothing to scale to.
        if (width == 0 || height == 0) return
        val goalY = yOf(entity.goalWeight.value)
        canvas.drawLine(0f, goalY, width.toFloat(), goalY, goalPaint)
        // The window holds days() dates ending today; for WEEK, start is six days ago.
        val start = LocalDate.now().minusDays(days() - 1)
        // There are days() minus one gaps, so start sits at x 0 and today at the right edge; a
        // week on a 600px view steps 100px.
        val step = width.toFloat() / (days() - 1)
        val path = Path()
        entity.mapRecords.entries
            .filter { !it.key.isBefore(start) }
            .sortedBy { it.key }
            .forEachIndexed { index, (date, value) ->
                val x = ChronoUnit.DAYS.between(start, date) * step
                // The first point starts the path and the rest join it in date order, so days
                // without records become straight segments.
                if (index == 0) path.moveTo(x, yOf(value)) else path.lineTo(x, yOf(value))
            }
        canvas.drawPath(path, linePaint)
    }
}
