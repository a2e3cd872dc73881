/*
 * Shows a horizontal progress bar with a day label under its start and a days-left label under its
 * end, plus optional week ticks drawn above the bar. setProgress stores the day and length,
 * derives the week count, sets the bar's max and progress, and invalidates. onDraw then fills both
 * labels and paints the ticks from that state. The three children are built in init and found
 * again through ids generated per instance, so setProgress can be called any time after
 * construction.
 */
package com.lorbetra.welvolor.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.core.utils.sp

class ChallengeProgressView : RelativeLayout {

    /**
     * The ids come from View.generateViewId, so several instances in one layout do not clash.
     */
    private val progressBarId = View.generateViewId()
    private val currentDayId = View.generateViewId()
    private val daysLeftId = View.generateViewId()
    private var currentDay: Int = 0
    private var challengeLength: Int = 0
    private var weeksCount: Int = 0
    private var labelsCount: Int = 0
    private var isViewForWorkoutProgress: Boolean = false

    /**
     * Used both as the bar's side padding and as the origin for the week tick positions.
     */
    private val horizontalPadding = dimen(context, R.dimen.challenge_progress_view_horizontal_padding)
    private val progressMarginTopLabeled = dimen(context, R.dimen.challenge_progress_view_margin_top)
    private val spaceBetweenProgressAndLine = dimen(context, R.dimen.challenge_progress_view_space_line_progress)
    private val spaceBetweenLineAndText = dimen(context, R.dimen.challenge_progress_view_space_line_text)
    private val lineHeight = dimen(context, R.dimen.challenge_progress_view_line_height)

    private var isDrawWeeks: Boolean = true
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.black_2c)
        style = Paint.Style.FILL
        textSize = sp(context, 13)
        typeface = ResourcesCompat.getFont(context, R.font.brandon_text_bold)
    }

    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.black_2c)
        style = Paint.Style.FILL
        strokeWidth = dimen(context, R.dimen.challenge_progress_view_stroke_width).toFloat()
    }


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the dimension
     * fields it reads, such as horizontalPadding.
     */
    init {
        // ViewGroups skip onDraw by default, and without this the labels would not update and no
        // week ticks would be drawn.
        setWillNotDraw(false)

        val progressView = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            id = progressBarId
            layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(horizontalPadding, this.paddingTop, horizontalPadding, this.paddingBottom)

            progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_progress_drawable)
        }

        val currentDayView = TextView(context).apply {
            id = currentDayId
            isAllCaps = true
            setTextColor(ContextCompat.getColor(context, R.color.black_2c))
            layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dimen(context, R.dimen.challenge_progress_day_top_margin)
                leftMargin = dimen(context, R.dimen.challenge_progress_day_horizontal_margin)

                addRule(RelativeLayout.BELOW, progressBarId)
                addRule(RelativeLayout.ALIGN_START, progressBarId)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            typeface = ResourcesCompat.getFont(context, R.font.brandon_text_bold)
        }

        val daysLeft = TextView(context).apply {
            id = daysLeftId
            isAllCaps = true
            setTextColor(ContextCompat.getColor(context, R.color.black_2c))
            layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dimen(context, R.dimen.challenge_progress_day_top_margin)
                rightMargin = dimen(context, R.dimen.challenge_progress_day_horizontal_margin)

                addRule(RelativeLayout.BELOW, progressBarId)
                addRule(RelativeLayout.ALIGN_END, progressBarId)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            typeface = ResourcesCompat.getFont(context, R.font.brandon_text_bold)
        }

        addView(progressView)
        addView(currentDayView)
        addView(daysLeft)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        // Challenge mode clamps the shown day to 7, so day 10 reads as day 7. Workout mode uses a
        // separate text for day 0.
        findViewById<TextView>(currentDayId).run {
            text = if (isViewForWorkoutProgress) {
                if (currentDay == 0) {
                    resources.getString(R.string.today_beginner_program_progress_0)
                } else {
                    resources.getString(R.string.today_beginner_program_progress_n, currentDay)
                }
            } else {
                resources.getString(R.string.a_challenges_day, if (currentDay > 7) 7 else currentDay)
            }
        }

        // The days left include the current day: a length of 21 on day 21 gives 1, and day 22
        // gives 0.
        val left = challengeLength - currentDay + 1
        // At zero, workout mode leaves the right label untouched, while challenge mode shows the
        // completed text.
        if (left == 0) {
            if (!isViewForWorkoutProgress) {
                findViewById<TextView>(daysLeftId).text = resources.getString(R.string.a_challenges_completed)
            }
        } else {
            if (!isViewForWorkoutProgress) {
                findViewById<TextView>(daysLeftId)
                        .text = resources.getQuantityString(R.plurals.a_challenges_remaining,
                        left,
                        left)
            } else {
                findViewById<TextView>(daysLeftId)
                        .text = resources.getString(R.string.today_beginner_program_progress_days_left, left)
            }
        }


        findViewById<ProgressBar>(progressBarId).let { progress ->
            if (isDrawWeeks && weeksCount > 1) {
                if (weeksCount > 1) {
                    progress.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // Pushes the bar down to leave room above it for the tick lines and week
                        // labels.
                        topMargin = progressMarginTopLabeled + paddingTop
                    }
                }

                // Ticks split the padded width evenly using integer division. A width of 1000 with
                // padding 50 leaves 900, and 3 weeks give a step of 300, so the ticks fall at x
                // 350 and 650.
                val progress2 = (progress.measuredWidth - 2 * horizontalPadding)
                val step = progress2 / weeksCount
                // Draws weeksCount minus one ticks at the week boundaries, each labeled with the
                // week that starts there, so the first tick reads week 2.
                for (i in 1 until weeksCount) {
                    val text = resources.getString(R.string.a_challenges_week, i + 1)
                    val length = textPaint.measureText(text) / 2
                    // Each tick is lineHeight tall and ends spaceBetweenProgressAndLine above the
                    // bar's top.
                    canvas.drawLine((horizontalPadding + i * step).toFloat(),
                            (progress.top - spaceBetweenProgressAndLine - lineHeight).toFloat(),
                            (horizontalPadding + i * step).toFloat(),
                            (progress.top - spaceBetweenProgressAndLine).toFloat(),
                            linePaint)

                    // The text is centered on the tick by shifting it left by half its width, with
                    // its baseline spaceBetweenLineAndText above the tick.
                    canvas.drawText(
                            text,
                            (horizontalPadding + i * step - length),
                            (progress.top - spaceBetweenProgressAndLine - lineHeight - spaceBetweenLineAndText).toFloat(),
                            textPaint
                    )
                }
            }
        }
    }

    /**
     * Stores the state that onDraw reads and triggers a redraw. The default flags give challenge
     * mode with week ticks.
     */
    fun setProgress(currentDay: Int,
                    challengeLength: Int,
                    isDrawWeeks: Boolean = true,
                    isViewForWorkoutProgress: Boolean = false) {
        this.currentDay = currentDay
        this.challengeLength = challengeLength
        this.isDrawWeeks = isDrawWeeks
        this.isViewForWorkoutProgress = isViewForWorkoutProgress
        // Integer division drops leftover days, so a 20-day length gives 2 weeks.
        this.weeksCount = challengeLength / 7
        this.labelsCount = weeksCount - 1

        val progressBar = findViewById<ProgressBar>(progressBarId)
        // Challenge mode shows completed days, so day 1 is an empty bar and day 7 of 7 fills 6 of
        // 7. Workout mode adds one slot and uses currentDay directly, so a 14-day program starts
        // at 0 of 15.
        progressBar.max = if (isViewForWorkoutProgress) challengeLength + 1 else challengeLength
        progressBar.progress = if (!isViewForWorkoutProgress) currentDay - 1 else currentDay

        invalidate()
    }
}
