/*
 * Builds one ViewPager page per CategoryItem, and each page holds four horizontal bar charts with
 * a single bar each, taken from indices 0 to 3 of that item's data list. instantiateItem derives
 * an axis maximum and a smallest positive value from the data, and replaces zero values with a
 * short visible length. It hides the meditation row for non-English users, then passes each chart
 * and its entry through setCharts, which runs setUpChart before getChartData. The page object is
 * the inflated view itself, and isViewFromObject and destroyItem cast it to LinearLayout, so the
 * layout's root must be a LinearLayout.
 */
package com.lorbetra.welvolor.newprofile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.ui.home.profile.CustomBarChartRenderer
import com.lorbetra.welvolor.newprofile.model.CategoryItem
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class CategoryViewPagerAdapter(
    val context: Context,
    val list: List<CategoryItem>,
    private val isEnglishUser: Boolean
) : PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj as LinearLayout
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as LinearLayout)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return list[position].title
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_profile_sessions, container, false)

        // The axis maximum is the sum of all four values, including meditation even when that row
        // is hidden, so each bar shows its share of the total; data [2, 0, 6, 2] gives 10, and the
        // exercise bar then fills 20%.
        val axisMax = list[position].data.sum()
        // This is the smallest positive value: [2, 0, 6, 2] gives 2, and all zeros give 0.
        val axisMin = list[position].data.filter { it > 0 }.minOrNull() ?: 0.0f

        val formatter = list[position].formatter

        // The data list must have at least four entries, or these index reads throw.
        val horizontalBarChartsAndEntries = mutableListOf(
            view.findViewById<HorizontalBarChart>(R.id.horizontal_bar_chart_exercise) to BarEntry(0f, getZeroNormalizedValue(list[position].data[EXERCISE_CATEGORY], axisMin)),
            view.findViewById<HorizontalBarChart>(R.id.horizontal_bar_chart_sleep) to BarEntry(0f, getZeroNormalizedValue(list[position].data[SLEEP_CATEGORY], axisMin)),
            view.findViewById<HorizontalBarChart>(R.id.horizontal_bar_chart_music_4_focus) to BarEntry(0f, getZeroNormalizedValue(list[position].data[MUSIC_4_FOCUS_CATEGORY], axisMin)),
            view.findViewById<HorizontalBarChart>(R.id.horizontal_bar_chart_meditation) to BarEntry(0f, getZeroNormalizedValue(list[position].data[MEDITATION_CATEGORY], axisMin))
        )

        // Only visibility changes here, so the hidden meditation chart is still configured and
        // filled below.
        if (isEnglishUser) {
            view.findViewById<TextView>(R.id.text_view_title_meditation).visible()
            view.findViewById<HorizontalBarChart>(R.id.horizontal_bar_chart_meditation).visible()
            view.findViewById<View>(R.id.horizontal_divider_meditation).visible()
        } else {
            view.findViewById<TextView>(R.id.text_view_title_meditation).gone()
            view.findViewById<HorizontalBarChart>(R.id.horizontal_bar_chart_meditation).gone()
            view.findViewById<View>(R.id.horizontal_divider_meditation).gone()
        }

        setCharts(horizontalBarChartsAndEntries, axisMax, formatter)

        container.addView(view)
        return view
    }

    // Zero bars get a small visible length relative to the smallest non-zero value
    private fun getZeroNormalizedValue(value: Float, minValue: Float) =
        when {
            // If every value is zero, all bars get ZERO (0.2) against the fallback axis maximum of
            // 10, which is 2% of the width.
            minValue == 0f -> ZERO
            // With a smallest value of 2, a zero becomes 2 / 10 = 0.2, so its bar is short but
            // still drawn.
            value == 0f -> minValue / MIN_VALUE_DIVIDER
            else -> value
        }

    private fun setCharts(
        horizontalBarChartsAndEntries: List<Pair<HorizontalBarChart, BarEntry>>,
        axisMax: Float,
        formatter: IValueFormatter
    ) {
        horizontalBarChartsAndEntries.forEach {
            it.first.setUpChart(axisMax)
            // Data is assigned after setUpChart, so the axis limits are already fixed when the bar
            // is drawn.
            it.first.data = getChartData(it.second, formatter)
        }
    }

    private fun HorizontalBarChart.setUpChart(axisMax: Float) {
        this.run {
            legend.isEnabled = false
            description.isEnabled = false

            setExtraRightOffset(20f)

            isClickable = false

            setPinchZoom(false)
            setTouchEnabled(false)

            renderer = CustomBarChartRenderer(this, animator, viewPortHandler)

            xAxis.run {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLabels(false)
            }
            axisLeft.run {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLabels(false)
                // A sum of 0 happens only when all values are zero, and the fallback of 10 keeps
                // the 0.2 bars small rather than full width.
                axisMaximum = if (axisMax == 0f) {
                    AXIS_MAX
                } else {
                    axisMax
                }
                // The axis always starts at zero, so bar lengths stay proportional to their
                // values.
                axisMinimum = 0f
            }
            axisRight.run {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLabels(false)
            }
        }
    }

    private fun getChartData(
        values: BarEntry,
        valueFormatter: IValueFormatter
    ): BarData {
        // Each data set holds a single entry at x = 0, and the empty label is never shown because
        // the legend is disabled.
        val barDataSet = BarDataSet(listOf(values), "").run {
            valueTextSize = 11f
            valueTypeface = ResourcesCompat.getFont(context, R.font.brandon_text_regular)
            setDrawValues(true)
            setValueFormatter(valueFormatter)
            setGradientColor(
                ContextCompat.getColor(context, R.color.gradient_streak_end),
                ContextCompat.getColor(context, R.color.gradient_streak_start)
            )
            // The run block returns the configured data set itself.
            this
        }
        return BarData(arrayListOf<IBarDataSet>(barDataSet)).apply {
            isHighlightEnabled = false
            // The bar takes 0.6 x-axis units around the single entry.
            barWidth = 0.6f
        }
    }

    /**
     * The category indices fix which position in the data list feeds which chart.
     */
    companion object {
        private const val EXERCISE_CATEGORY = 0
        private const val SLEEP_CATEGORY =1
        private const val MUSIC_4_FOCUS_CATEGORY = 2
        private const val MEDITATION_CATEGORY = 3

        const val AXIS_MIN = 0F
        const val AXIS_MAX = 10F
        const val ZERO = 0.2F

        const val MIN_VALUE_DIVIDER = 10F
    }
}
