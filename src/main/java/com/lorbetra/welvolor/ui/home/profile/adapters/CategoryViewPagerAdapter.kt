/*
 * Pages through category items. Each page is one item_profile_sessions view with single-bar
 * horizontal charts for the exercise, sleep, music-for-focus and meditation rows. instantiateItem
 * reads the item's first four data values by fixed index, turns zero values into short visible
 * bars scaled from the largest value, and pairs each bar entry with its chart. setCharts then
 * styles every chart through setupChart, using the total of the item's values as the shared axis
 * maximum. It then attaches data built by getChartData with the item's value formatter. The
 * meditation row is shown only when isEnglishUser is true.
 */
package com.lorbetra.welvolor.ui.home.profile.adapters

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
import com.lorbetra.welvolor.ui.home.profile.model.CategoryItem
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class CategoryViewPagerAdapter(
    val context: Context,
    val list: List<CategoryItem>,
    private val isEnglishUser: Boolean
) : PagerAdapter() {

    /**
     * Sets up each chart and gives it the data of its entry.
     */
    private fun setCharts(
        exerciseHorizontalBarChart: List<Pair<HorizontalBarChart, BarEntry>>,
        sum: Float,
        formatter: IValueFormatter
    ) {
        exerciseHorizontalBarChart.forEach {
            // The axis is set up before the data is attached, and every chart on a page gets the
            // same total as its maximum. Bar lengths therefore show each category's share of the
            // whole item.
            it.first.setupChart(sum)
            it.first.data = getChartData(it.second, formatter)
        }
    }

    private fun HorizontalBarChart.setupChart(sum: Float) {
        legend.isEnabled = false
        description.isEnabled = false
        setExtraRightOffset(20f)
        isClickable = false
        setPinchZoom(false)
        setTouchEnabled(false)

        // The custom renderer replaces the chart's default one, reusing this chart's animator and
        // viewport handler.
        renderer = CustomBarChartRenderer(this, animator, viewPortHandler)

        // bottom axis
        xAxis.apply {
            setDrawLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
        }
        // left axis
        val leftAxis = axisLeft.apply {
            setDrawLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
        }
        // A zero total gives no scale, so the axis falls back to AXIS_MAX (10), against which the
        // 0.2 bars from getZeroNormalizedValue stay short.
        var axisMax = sum
        axisMax = if (axisMax == 0f) AXIS_MAX else axisMax
        leftAxis.apply {
            // Bar data is plotted against the left axis, so this range decides how long a bar is
            // compared with the total.
            axisMaximum = axisMax
            axisMinimum = AXIS_MIN
        }
        // right axis
        axisRight.apply {
            setDrawLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
        }
    }

    /**
     * Returns [ZERO] when [sum] is zero, a tenth of [sum] when [value] is zero, else [value].
     */
    private fun getZeroNormalizedValue(value: Float, sum: Float): Float {
        // Callers pass the largest positive value as sum. For example, values 8, 0, 2, 0 have a
        // maximum of 8, so both zeros become 0.8 while 8 and 2 stay as they are.
        return when {
             sum == 0f -> ZERO
             value == 0f -> sum / MIN_VALUE_DIVIDER
            else -> value
        }
    }

    private fun getChartData(
        entry: BarEntry,
        formatter: IValueFormatter
    ): BarData {
        // Each chart holds one data set with a single entry. The empty label never shows because
        // setupChart turns the legend off.
        val benchmarksDataSet = BarDataSet(listOf(entry), "")
        benchmarksDataSet.apply {
            valueTextSize = 11f
            valueTypeface = ResourcesCompat.getFont(context, R.font.brandon_text_regular);
            setDrawValues(true)
            valueFormatter = formatter
            val endColor = ContextCompat.getColor(context, R.color.gradient_streak_end)
            val startColor = ContextCompat.getColor(context, R.color.gradient_streak_start)
            setGradientColor(endColor, startColor)
        }
        val dataSets: MutableList<IBarDataSet?> = ArrayList()
        dataSets.add(benchmarksDataSet)
        val barData = BarData(dataSets)
        // Each set's bounds are recalculated after it is built. Bar width is in x-axis units, so
        // the single bar at x 0 takes 0.6 of its slot.
        for (dataSet in barData.dataSets) dataSet.calcMinMax()
        barData.barWidth = 0.6f
        return barData
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The cast means the root of item_profile_sessions has to be a LinearLayout, or this
        // method and destroyItem throw ClassCastException.
        return view == obj as LinearLayout
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position].title
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_profile_sessions, container, false)

        // data has to hold at least four entries, since the rows read indices 0 to 3. The sum
        // covers every entry, while maxValue skips zero and negative ones.
        val dataList = list[position].data

        // sum of session numbers
        val sum = dataList.map { it.toFloat() }.sum()
        // session value
        val getSessionNumber: (Int) -> Float = {
            dataList[it].toFloat()
        }
        // max of the positive values, 0 if there are none
        val maxValue = dataList.map { it.toFloat() }.filter { it > 0f }.maxOrNull() ?: 0f
        val formatter = list[position].formatter

        // Each bar sits at x 0 and is normalized against maxValue, while the axis uses sum. For
        // example, data 8, 0, 2, 0 gives bars 8, 0.8, 2 and 0.8 on an axis of 10.
        val chartPairs = listOf(
            Pair(
                view.findViewById<HorizontalBarChart>(
                    R.id.horizontal_bar_chart_exercise
                ),
                BarEntry(0f, getZeroNormalizedValue(getSessionNumber(EXERCISE_CATEGORY), maxValue))
            ),
            Pair(
                view.findViewById<HorizontalBarChart>(
                    R.id.horizontal_bar_chart_sleep
                ),
                BarEntry(0f, getZeroNormalizedValue(getSessionNumber(SLEEP_CATEGORY), maxValue))
            ),
            Pair(
                view.findViewById<HorizontalBarChart>(
                    R.id.horizontal_bar_chart_music_4_focus
                ),
                BarEntry(
                    0f,
                    getZeroNormalizedValue(getSessionNumber(MUSIC_4_FOCUS_CATEGORY), maxValue)
                )
            ),
            Pair(
                view.findViewById<HorizontalBarChart>(
                    R.id.horizontal_bar_chart_meditation
                ),
                BarEntry(
                    0f,
                    getZeroNormalizedValue(getSessionNumber(MEDITATION_CATEGORY), maxValue)
                )
            )
        )

        // Only visibility changes here: setCharts still gives the meditation chart data, and gone
        // removes the row's space from the layout.
        if (isEnglishUser) {
            view.findViewById<TextView>(
                R.id.text_view_title_meditation
            ).visible()
            view.findViewById<HorizontalBarChart>(
                R.id.horizontal_bar_chart_meditation
            ).visible()
            view.findViewById<View>(
                R.id.horizontal_divider_meditation
            ).visible()
        } else {
            view.findViewById<TextView>(
                R.id.text_view_title_meditation
            ).gone()
            view.findViewById<HorizontalBarChart>(
                R.id.horizontal_bar_chart_meditation
            ).gone()
            view.findViewById<View>(
                R.id.horizontal_divider_meditation
            ).gone()
        }
        setCharts(chartPairs, sum, formatter)
        // ViewPager expects instantiateItem to attach the page. The returned view is the key that
        // isViewFromObject and destroyItem work with.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as LinearLayout)
    }

    companion object {
        /**
         * Axis maximum used when the item's total is zero.
         */
        const val AXIS_MAX = 10f
        const val AXIS_MIN = 0f
        /**
         * Indices into the item's data list, one for each chart row.
         */
        private const val EXERCISE_CATEGORY = 0

        private const val SLEEP_CATEGORY = 1

        private const val MUSIC_4_FOCUS_CATEGORY = 2

        private const val MEDITATION_CATEGORY = 3

        /**
         * Bar value given to every category when no value is positive.
         */
        const val ZERO = 0.2F

        /**
         * Zero values become a tenth of the largest positive value.
         */
        const val MIN_VALUE_DIVIDER = 10f
    }
}
