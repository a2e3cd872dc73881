/*
 * A ConstraintLayout subclass draws a seven-day steps bar chart directly on its canvas. setData
 * stores a StepsUiEntity and invalidates the view. onDraw then finds the chart baseline and draws
 * the weekday labels first, because that pass returns each day's x centre, which the bars then
 * use. The value axis labels and the dashed goal line follow. Bars, axis labels and goal line all
 * scale against getMaxGraphValue, so a value equal to that maximum reaches paddingTop, and index 0
 * in both loops is today, drawn rightmost.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.core.utils.dip
import com.lorbetra.welvolor.core.utils.CommonExtKt.thousandNumberFormat
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.StepsUiEntity
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.StepsUiEntityKt.getMapRecords
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.StepsUiEntityKt.getMaxGraphValue
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@SuppressLint("Recycle")
class StepsGraphView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val dayWeekFormatter: DateTimeFormatter by lazy {
    DateTimeFormatter.ofPattern("EEEEE")
  }

  private val barPaint: Paint by lazy {
    Paint().apply {
      color = ContextCompat.getColor(context, R.color.colorAccent)
      isAntiAlias = true
      style = Paint.Style.FILL
    }
  }

  /**
   * Colour for every label except today's; it is reapplied per label because the shared paint is
   * switched to black for today.
   */
  private var dateTextColor: Int = ContextCompat.getColor(context, R.color.color_gray_80)

  private val weekScaleTextPaint: TextPaint by lazy {
    TextPaint().apply {
      color = dateTextColor
      textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DATE_TEXT_SIZE, context.resources.displayMetrics)
      isAntiAlias = true
      textAlign = Paint.Align.LEFT
      typeface = ResourcesCompat.getFont(context, R.font.brandon_text_medium_font)
    }
  }

  private val valueScaleTextPaint: TextPaint by lazy {
    TextPaint().apply {
      color = ContextCompat.getColor(context, R.color.color_gray_80)
      textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, context.resources.displayMetrics)
      typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.brandon_text_regular_font), Typeface.NORMAL)
      isAntiAlias = true
    }
  }

  private var goalTextColor: Int = ContextCompat.getColor(context, R.color.color_gray_80)

  private val goalTextPaint: TextPaint by lazy {
    TextPaint().apply {
      color = goalTextColor
      textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, GOAL_TEXT_SIZE, context.resources.displayMetrics)
      isAntiAlias = true
      typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.brandon_text_regular_font), Typeface.NORMAL)
    }
  }

  private var goalLineColor: Int = ContextCompat.getColor(context, R.color.color_gray_80)
  /**
   * A stroke width of 0 makes Android draw the dashed goal line as a one-pixel hairline.
   */
  private var goalLineWidth: Float = 0f

  private val goalLinePaint: Paint by lazy {
    Paint().apply {
      color = goalLineColor
      strokeWidth = goalLineWidth
      style = Paint.Style.FILL_AND_STROKE
      // Dashes are 10px drawn and 12px blank, with the pattern shifted by a phase of 50px.
      pathEffect = DashPathEffect(floatArrayOf(10f, 12f), 50f)
      isAntiAlias = true
    }
  }

  private var stepsUiEntity: StepsUiEntity = StepsUiEntity.default()

  private val paddingBottomLine: Int by lazy {
    context.dimen(R.dimen.padding_14)
  }

  private val widthBar: Int by lazy {
    context.dip(BAR_WIDITH_DP)
  }

  private val cornerRadiusBar: Float by lazy {
    context.dip(RADIOUS_BAR_DP).toFloat()
  }

  /**
   * addRoundRect reads these as four x/y radius pairs, one pair per corner, so every corner gets
   * the same rounding.
   */
  private val barCorners: FloatArray by lazy {
    floatArrayOf(cornerRadiusBar, cornerRadiusBar, cornerRadiusBar, cornerRadiusBar, cornerRadiusBar, cornerRadiusBar, cornerRadiusBar, cornerRadiusBar)
  }

  private fun drawBars(canvas: Canvas, scaleLinePosition: FloatArray, graphHeight: Float) {
    val barRectPath = Path()

    val date = LocalDate.now()
    for (i in 0 until COUNT_WEEK_DAYS) {
      val left = scaleLinePosition[i] - widthBar / 2f
      val right = scaleLinePosition[i] + widthBar / 2f
      // Index i is the same day offset used for the labels, so each bar sits over its own date; a
      // day with no record gets height zero.
      val scale = getMapRecords(stepsUiEntity)[date.minusDays(i.toLong())] ?: 0f
      val rectBottom = graphHeight - paddingTop
      // rectBottom is the usable height, not a coordinate. With graphHeight 300, paddingTop 20, a
      // value of 5000 and a maximum of 10000, top = 300 - 0.5 * 280 = 160.
      val top = graphHeight - scale / getMaxGraphValue(stepsUiEntity) * rectBottom
      barRectPath.addRoundRect(
        left,
        top,
        right,
        graphHeight,
        barCorners,
        Path.Direction.CCW,
      )
      canvas.drawPath(barRectPath, barPaint)
    }
  }

  private fun drawGoalLine(canvas: Canvas, graphHeight: Float) {
    val rectBottom = graphHeight - paddingTop
    // Uses the same value-to-y mapping as the bars, so the goal line meets a bar exactly when the
    // day's steps equal the weekly goal value.
    val goalLinePosition = graphHeight - stepsUiEntity.weeklyGoalValue / getMaxGraphValue(stepsUiEntity) * rectBottom
    canvas.drawLine(0f, goalLinePosition, width.toFloat(), goalLinePosition, goalLinePaint)
    // The label sits near the right edge and 4dp above the line, so its baseline never touches the
    // dashes.
    canvas.drawText(
      context.getString(R.string.weight_graph_goal),
      measuredWidth - paddingEnd - context.dip(GRAPH_GOAL_LINE_PADDING).toFloat(),
      goalLinePosition - context.dip(GRAPH_GOAL_TEXT_PADDING),
      goalTextPaint,
    )
  }

  private fun drawValueScale(canvas: Canvas, graphHeight: Float) {
    // Five labels in four equal steps from zero up to the maximum graph value.
    val scaleLineHeight = graphHeight - paddingTop
    val partsHeight = scaleLineHeight / 4f
    val maxScaleValue = (getMaxGraphValue(stepsUiEntity) / 4f)
    // With a maximum of 10000, the labels read 0, 2500, 5000, 7500 and 10000, one at each quarter
    // of the height.
    for (i in 0..4) {
      val scaleText = thousandNumberFormat(maxScaleValue.times(i).toLong())
      val textRect = Rect()
      valueScaleTextPaint.getTextBounds(scaleText, 0, scaleText.length, textRect)
      val textHeight = textRect.height()
      // Adding a third of the text height lowers the baseline so the label sits about level with
      // its height step. The x position right-aligns the label to the content edge.
      canvas.drawText(
        scaleText,
        (width - paddingEnd - valueScaleTextPaint.measureText(scaleText)),
        graphHeight - partsHeight * i + textHeight / 3,
        valueScaleTextPaint,
      )
    }
  }

  private fun drawWeekDateScale(canvas: Canvas): FloatArray {
    val date = LocalDate.now();
    val todayTextWidth = weekScaleTextPaint.measureText(context.getString(R.string.weight_today))
    // Today's x centre leaves half of its label width plus three times paddingEnd free on the
    // right.
    val startScalePositionX = (measuredWidth - todayTextWidth / 2 - paddingEnd * 3)
    val endScalePositionX = startScalePositionX - paddingEnd - paddingStart
    // Seven days need six gaps. With width 1000, today width 80 and both paddings 20, the start is
    // 900 and the offset is 143.33. Day 6 then lands at 900 - 860 - 20 = 20, which always equals
    // paddingStart.
    val offsetDate = endScalePositionX / COUNT_SCALE_WEEK
    val textY = (height - paddingBottom).toFloat()
    val scaleLinePosition = FloatArray(COUNT_WEEK_DAYS)
    // Today is drawn rightmost, earlier days step to the left.
    for (i in 0 until COUNT_WEEK_DAYS) {
      weekScaleTextPaint.setColor(if (i == 0) Color.BLACK else dateTextColor)
      val d = if (i == 0) {
        context.getString(R.string.weight_today)
      } else {
        date.minusDays(i.toLong()).format(dayWeekFormatter)
      }

      val dateTextWidth = weekScaleTextPaint.measureText(d)
      // Every earlier day is shifted a further paddingEnd to the left, so the gap between today
      // and yesterday is wider than the gaps between the other days.
      val offsetX = if (i == 0) startScalePositionX else startScalePositionX - i * offsetDate - paddingEnd
      scaleLinePosition[i] = offsetX
      canvas.drawText(d, offsetX - dateTextWidth / 2, textY, weekScaleTextPaint)
    }

    return scaleLinePosition
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Font ascent is negative above the baseline, so it is negated to get the label height above
    // the baseline.
    val ascentTextScale = weekScaleTextPaint.fontMetrics.ascent * -1f
    // graphHeight is the y where the bars stand, kept clear of the bottom padding, the day labels
    // and a fixed gap.
    val graphHeight = height - paddingBottom - ascentTextScale - paddingBottomLine
    // Must run before drawBars, which needs the returned x centres.
    val scaleLinePosition = drawWeekDateScale(canvas)
    drawBars(canvas, scaleLinePosition, graphHeight)
    drawValueScale(canvas, graphHeight)
    drawGoalLine(canvas, graphHeight)
  }

  /**
   * Replaces the data and schedules a redraw; the old entity is not kept.
   */
  fun setData(stepsUiEntity: StepsUiEntity) {
    this.stepsUiEntity = stepsUiEntity
    invalidate()
  }

  companion object {

    private const val COUNT_WEEK_DAYS = 7
    private const val COUNT_SCALE_WEEK = 6
    private const val GRAPH_GOAL_LINE_PADDING = 64
    private const val GRAPH_GOAL_TEXT_PADDING = 4
    private const val BAR_WIDITH_DP = 13
    private const val RADIOUS_BAR_DP = 13
    private const val DATE_TEXT_SIZE = 16f
    private const val GOAL_TEXT_SIZE = 11f
  }
}
