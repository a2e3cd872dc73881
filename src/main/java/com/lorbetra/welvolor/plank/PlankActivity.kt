/*
 * Times a plank hold with a stopwatch and charts past holds as bars, one per weekday, with weeks
 * laid side by side in blocks of seven. onCreate injects the presenter and attaches this view, and
 * showData then receives the history and the record, builds the entries and weekName lists through
 * resolveHistoryData and wires the start and reset buttons. Start schedules a Timer task every 10
 * ms that advances minutes, seconds and centiseconds on the UI thread, and a second press stops it
 * and hands the time to the presenter. updateChart writes a day's time into the chart, refreshes
 * the record label from the stopwatch fields and zeroes them, and chart gestures relabel the
 * visible week from weekName.
 */
package com.lorbetra.welvolor.plank

import timber.log.Timber

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SweepGradient
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.extentions.visible
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import kotlinx.android.synthetic.main.activity_prank.*
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class PlankActivity : BaseActivity(), PlankView, OnChartGestureListener {
    /**
     * One bar per day, with x values 0, 1, 2 and so on; every block of seven runs Monday to
     * Sunday, and weekName holds the week label for the entry at the same index.
     */
    private val entries = ArrayList<BarEntry>()

    @Inject
    lateinit var presenter: PlankPresenter

    @Inject
    lateinit var sendEvent: SendEvent
    private var timeTotal: Long = 0
    private var timeCurrent: Long = 0
    private var minutes = 0
    private var seconds = 0
    private var centiseconds = 0
    /**
     * Raw record text from showData, read as total seconds; the literal text "null" means there is
     * no record.
     */
    private var record = ""
    /**
     * Record split into minutes and seconds, replaced in updateChart when a finished hold beats
     * it.
     */
    private var allTimeRecordMinute = 0
    private var allTimeRecordSecond = 0
    /**
     * True while the stopwatch runs; the start button flips it only after startCountDown has read
     * it, so startCountDown always sees the state from before the press.
     */
    private var isCounting = false
    private val weekName = ArrayList<String>()
    private var task: TimerTask? = null
    /**
     * A new Timer is created on every start, because a cancelled java.util.Timer cannot schedule
     * further tasks.
     */
    private var timer = Timer()

    /**
     * The reset event is sent only while the button does not show the start text, that is while a
     * hold is running; the display then returns to 00:00,00.
     */
    private fun resetTimer() {
        timer.cancel()
        timer.purge()
        if (!button_start.text.toString().equals(getString(R.string.a_plank_start), ignoreCase = true)) {
            presenter.sendResetButtonClickedEvent()
        }
        isCounting = false
        button_start.text = getString(R.string.a_plank_start)
        button_start.background = getDrawable(R.drawable.ic_plank_green)
        resetTime()
        val timeText = String.format(
            "%02d:%02d,%02d",
            minutes, seconds, centiseconds
        )
        timer_textview.text = timeText
    }

    override fun showData(
        historyData: ArrayList<PlankPresenter.PlankHistoryModel>,
        record: String,
        languageCode: String
    ) {
        this.record = record
        // The record is parsed as whole seconds, so "95" gives 1m 35s; text that does not parse is
        // logged and leaves the label as it was.
        if (record != "null") {
            try {
                allTimeRecordMinute = Integer.parseInt(record) / 60
                allTimeRecordSecond = Integer.parseInt(record) % 60
                all_time_record.text = getString(R.string.a_plank_record, "$allTimeRecordMinute" + "m " + allTimeRecordSecond + "s")
            } catch (e: NumberFormatException) {
                Timber.e("cannot parse")
            }
        } else {
            all_time_record.setVisibility(View.GONE)
        }

        resolveHistoryData(historyData)

        val xAxis = chart.xAxis
        val value = DateFormatSymbols(
            Locale(languageCode)
        ).shortWeekdays.toList()
        // shortWeekdays has an empty slot at index 0 because Calendar.SUNDAY is 1, so filtering
        // leaves Sunday through Saturday.
        val valWithoutBlank = value.filter { !it.isNullOrBlank() }
        // the week starts on Monday, so Sunday goes last
        val value2 = valWithoutBlank.subList(1, valWithoutBlank.size) + valWithoutBlank[0]
        // Together with the rotation above, x 0, 7, 14 and so on are labelled Monday, because the
        // formatter takes x modulo 7.
        xAxis.valueFormatter = MyXAxisValueFormatter(value2.toTypedArray())

        chart.description.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.labelCount = 7

        val yAxis = chart.axisLeft
        yAxis.axisMinimum = 0f

        // reset the zoom so the chart fits the screen
        chart.fitScreen()

        chart.setScaleEnabled(false)
        // entries is filled by resolveHistoryData just above; with no history the empty-state
        // views are shown instead of the chart.
        if (entries.size > 0) {
            val dataSet = BarDataSet(entries, "")
            com.lorbetra.welvolor.R()
            val data = BarData(dataSet)
            chart.visibility = View.VISIBLE
            plank_background.visibility = View.GONE
            empty_history_text.visibility = View.GONE
            all_time_record.visible()
            chart.data = data
            chart.setVisibleXRangeMaximum(7f)
            chart.setVisibleXRangeMinimum(7f)
            val radialGradient =
                SweepGradient(
                    350f, 120f, Color
                        .parseColor("#69c38d"), Color
                        .parseColor("#69c38d")
                )
            chart.renderer.paintRender.shader = radialGradient
            chart.setOnChartGestureListener(this)
            chart.notifyDataSetChanged()
            // Scrolls toward the newest seven bars, so the most recent week is visible.
            chart.moveViewToX((entries.size - 6).toFloat())
            // weekName runs parallel to entries, so the rightmost visible x minus one gives the
            // label of the week being shown.
            date_week.text = weekName[chart.highestVisibleX.toInt() - 1]
        } else {
            plank_background.visible()
            empty_history_text.visible()
            all_time_record.setVisibility(View.GONE)
            chart.visibility = View.GONE
            date_week.visibility = View.GONE
        }

        // Order matters here: startCountDown switches the button and timer using the old
        // isCounting, a stop then reports the stopwatch fields to the presenter, and the flag is
        // flipped last.
        button_start.setOnClickListener {
            timeCurrent = timeTotal
            startCountDown()
            if (isCounting) {
                presenter.onStopButtonClicked(minutes, seconds, centiseconds)
            } else {
                presenter.sendStartButtonClickEvent()
            }
            isCounting = !isCounting
        }
        button_reset.setOnClickListener { resetTimer() }
    }

    /**
     * With no entries yet, one week of seven zero bars is created and the day gets its time.
     * Otherwise the chart changes only when time beats the stored record, and a new block of seven
     * is appended first if c falls in a week other than the last one in weekName.
     */
    override fun updateChart(
        c: Calendar,
        time: Int,
        targetWeekCalendarFirst: Calendar,
        endCalendarFirst: Calendar
    ) {
        if (entries.size == 0) {
            for (i in 0..6) {
                entries.add(BarEntry(i.toFloat(), 0f))
            }
            // Maps Calendar days to slots within a week: Monday (2) becomes 0 and Sunday (1)
            // becomes 6, while Wednesday (4) gives 9 % 7 = 2.
            entries[(c.get(DAY_OF_WEEK) + 5) % 7].y = time.toFloat()
            val dataSet = BarDataSet(entries, "")
            com.lorbetra.welvolor.R()
            val data = BarData(dataSet)
            chart.visibility = View.VISIBLE
            plank_background.visibility = View.GONE
            empty_history_text.visibility = View.GONE
            all_time_record.visible()
            chart.data = data
            chart.setVisibleXRangeMaximum(7f)
            chart.setVisibleXRangeMinimum(7f)
            val radialGradient =
                SweepGradient(
                    350f, 120f, Color
                        .parseColor("#69c38d"), Color
                        .parseColor("#69c38d")
                )
            chart.renderer.paintRender.shader = radialGradient
            chart.setOnChartGestureListener(this)
            chart.notifyDataSetChanged()
            chart.moveViewToX((entries.size - 6).toFloat())
            date_week.visible()
            date_week.text =
                "${targetWeekCalendarFirst.get(DAY_OF_MONTH)}/${targetWeekCalendarFirst.get(MONTH) + 1}" +
                " - ${endCalendarFirst.get(DAY_OF_MONTH)}/${endCalendarFirst.get(MONTH) + 1} ${endCalendarFirst.get(YEAR)}"
        } else {
            // Both sides are in seconds; a record of 1m 35s compares as 95.
            if (time > allTimeRecordMinute * 60 + allTimeRecordSecond) {
                // A Locale.UK calendar starts its week on Monday, so setting DAY_OF_WEEK lands on
                // the Monday and Sunday of c's own week.
                val currentMonday = Calendar.getInstance(Locale.UK)
                currentMonday.time = c.time
                currentMonday.set(DAY_OF_WEEK, Calendar.MONDAY)
                val currentSunday = Calendar.getInstance(Locale.UK)
                currentSunday.time = c.time
                currentSunday.set(DAY_OF_WEEK, Calendar.SUNDAY)
                val currentWeekName =
                    "${currentMonday.get(DAY_OF_MONTH)}/${currentMonday.get(MONTH) + 1} - ${currentSunday.get(DAY_OF_MONTH)}/${currentSunday.get(MONTH) + 1} ${currentSunday.get(YEAR)}"
                if (weekName.isNotEmpty() && weekName.last() != currentWeekName) {
                    for (i in 0..6) {
                        entries.add(BarEntry(entries.size.toFloat(), 0f))
                        weekName.add(currentWeekName)
                    }
                }
                // Offsets the weekday slot into the last block of seven, since size - 1 - 6 is the
                // index of that block's Monday.
                entries[(c.get(DAY_OF_WEEK) + 5) % 7 + entries.size - 1 - 6].y = time.toFloat()
                val dataSet = BarDataSet(entries, "")
                com.lorbetra.welvolor.R()
                val data = BarData(dataSet)
                chart.visibility = View.VISIBLE
                plank_background.visibility = View.GONE
                empty_history_text.visibility = View.GONE
                all_time_record.visible()
                chart.data = data
                chart.setVisibleXRangeMaximum(7f)
                chart.setVisibleXRangeMinimum(7f)
                val radialGradient =
                    SweepGradient(
                        350f, 120f, Color
                            .parseColor("#69c38d"), Color
                            .parseColor("#69c38d")
                    )
                chart.renderer.paintRender.shader = radialGradient
                chart.setOnChartGestureListener(this)
                chart.notifyDataSetChanged()
                chart.moveViewToX((entries.size - 6).toFloat())
                date_week.visible()
                date_week.text = "${targetWeekCalendarFirst.get(DAY_OF_MONTH)}/${targetWeekCalendarFirst.get(MONTH) + 1} " +
                    "- ${endCalendarFirst.get(Calendar.DAY_OF_MONTH)}/${endCalendarFirst.get(MONTH) + 1} ${endCalendarFirst.get(YEAR)}"
            }
        }
        // Rounds half a second up and carries into minutes, so 0:59,60 becomes 60 s and then 1m
        // 0s.
        if (centiseconds > 49) seconds++
        minutes += seconds / 60
        seconds %= 60
        // The larger of the stored record and this hold is shown, and the hold becomes the new
        // record when it is not smaller.
        if (allTimeRecordMinute * 60 + allTimeRecordSecond > minutes * 60 + seconds) {
            all_time_record.text = getString(
                R.string.a_plank_record,
                "${allTimeRecordMinute}m ${allTimeRecordSecond}s"
            )
        } else {
            all_time_record.text = getString(
                R.string.a_plank_record,
                "${minutes}m ${seconds}s"
            )
            allTimeRecordMinute = minutes
            allTimeRecordSecond = seconds
        }
        // Zeroes the stopwatch so the next hold starts from 00:00,00.
        resetTime()
    }

    override val eventHandler: EventHandler
        get() = sendEvent

    private fun resetTime() {
        minutes = 0
        seconds = 0
        centiseconds = 0
    }

    /**
     * Expects records of one week to arrive next to each other. A new week appends seven bars at x
     * index to index + 6, puts the record's time on the matching weekday and advances index by 7,
     * while a further record of the same week overwrites its day in the last block.
     */
    private fun resolveHistoryData(historyData: ArrayList<PlankPresenter.PlankHistoryModel>) {
        // Starts at 0, which no real week key equals, so the first record always opens a new
        // block.
        var currentWeekInLoop = 0
        var index = 0
        for (dateRecord in historyData) {
            val targetWeekCalendar = Calendar.getInstance(Locale.UK)
            val lastXAxis = Calendar.getInstance(Locale.UK)
            val endCalendar = Calendar.getInstance(Locale.UK)
            targetWeekCalendar.time = dateRecord.date
            lastXAxis.time = dateRecord.date
            endCalendar.time = dateRecord.date
            lastXAxis.set(DAY_OF_WEEK, Calendar.MONDAY)
            endCalendar.set(DAY_OF_WEEK, Calendar.SUNDAY)
            // Identifies a week by its Monday: a Monday on day 43 of year Y gives Y * 1000 + 43,
            // and the key is unique because a year has at most 366 days.
            val weekKey = lastXAxis.get(YEAR) * 1000 + lastXAxis.get(Calendar.DAY_OF_YEAR)
            dateRecord.nameOfWeek =
                "${lastXAxis.get(DAY_OF_MONTH)}/${lastXAxis.get(MONTH) + 1} - ${endCalendar.get(DAY_OF_MONTH)}/${
                endCalendar.get(
                    MONTH
                ) + 1
                } ${endCalendar.get(YEAR)}"
            // Once bars exist, same-week records reuse the last block; the path below handles the
            // first record, which always appends a full week.
            if (entries.size > 1) {
                if (weekKey == currentWeekInLoop) {
                    // same week as the previous record: it is the last week added
                    entries[(targetWeekCalendar.get(DAY_OF_WEEK) + 5) % 7 + entries.size - 7].y = dateRecord.time.toFloat()
                } else {
                    for (i in 0..6) {
                        // lastXAxis walks from Monday one day per step, so the record's time lands
                        // on the step whose weekday matches the record's date.
                        if (targetWeekCalendar.get(DAY_OF_WEEK) == lastXAxis.get(DAY_OF_WEEK)) {
                            entries.add(BarEntry((i + index).toFloat(), dateRecord.time.toFloat()))
                        } else {
                            entries.add(BarEntry((i + index).toFloat(), 0f))
                        }
                        weekName.add(dateRecord.nameOfWeek.orEmpty())
                        lastXAxis.add(Calendar.DAY_OF_MONTH, 1)
                        if (i == 6) index += 7
                    }
                }
                currentWeekInLoop = weekKey
                continue
            }
            currentWeekInLoop = weekKey

            for (i in 0..6) {
                if (targetWeekCalendar.get(DAY_OF_WEEK) == lastXAxis.get(DAY_OF_WEEK)) {
                    entries.add(BarEntry((i + index).toFloat(), dateRecord.time.toFloat()))
                } else {
                    entries.add(BarEntry((i + index).toFloat(), 0f))
                }
                weekName.add(dateRecord.nameOfWeek.orEmpty())
                lastXAxis.add(Calendar.DAY_OF_MONTH, 1)
                if (i == 6) index += 7
            }
        }
    }

    /**
     * When running, this only restores the start button and cancels the timer, and the fields keep
     * the final time for the stop call. When idle, it zeroes the fields and runs the tick task
     * every 10 ms, starting immediately.
     */
    private fun startCountDown() {
        if (isCounting) {
            button_start.text = getString(R.string.a_plank_start)
            button_start.background = getDrawable(R.drawable.ic_plank_green)
            timer.cancel()
        } else {
            button_start.text = getString(R.string.a_plank_stop)
            button_start.background = getDrawable(R.drawable.icon_plank_stop)
            resetTime()
            timer = Timer()
            val countDownTask = object : TimerTask() {
                override fun run() {
                    // The tick runs on the UI thread, so the counters and the text view are
                    // touched from the main thread only.
                    runOnUiThread {
                        // Each tick formats the current values and then adds one centisecond, so
                        // the first tick shows 00:00,00; at 100 centiseconds they roll over into a
                        // second.
                        val timeText = if (centiseconds >= 100) {
                            centiseconds = 0
                            String.format(
                                "%02d:%02d,%02d",
                                minutes,
                                ++seconds,
                                centiseconds
                            )
                        } else {
                            // A seconds value of 60 rolls over into a minute on a later tick,
                            // after the centisecond rollover has shown it.
                            if (seconds >= 60) {
                                seconds = 0
                                String.format(
                                    "%02d:%02d,%02d",
                                    ++minutes,
                                    seconds,
                                    centiseconds
                                )
                            } else {
                                String.format(
                                    "%02d:%02d,%02d",
                                    minutes,
                                    seconds,
                                    centiseconds
                                )
                            }
                        }
                        centiseconds++
                        timer_textview.text = timeText
                    }
                }
            }
            task = countDownTask
            timer.scheduleAtFixedRate(countDownTask, 0, 10)
        }
    }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        Timber.i("chart onChartGestureStart: %s", me)
    }

    /**
     * After a drag, the label follows the rightmost visible bar in the same way as in showData.
     */
    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        Timber.i("chart onChartGestureEnd: %s", chart.highestVisibleX.toInt())
        if (weekName.size > 0) date_week.text = weekName[chart.highestVisibleX.toInt() - 1]
    }

    override fun onChartLongPressed(me: MotionEvent?) {
        Timber.i("chart onChartLongPressed: %s", me)
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
        Timber.i("chart onChartDoubleTapped: %s", me)
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
        Timber.i("chart onChartSingleTapped: %s", me)
    }

    override fun onChartFling(
        me1: MotionEvent?,
        me2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ) {
        Timber.i("chart onChartFling: %s", velocityX)
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        Timber.i("chart onChartScale: %s", scaleX)
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
    }

    override var SCREEN_CONTENT_ID: String? = null

    override val SCREEN_NAME: String = "plankTab"

    override val SCREEN_CONTENT_TYPE: String? = null

    /**
     * Injection has to happen before presenter is used in attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_prank)
        setSupportActionBar(my_toolbar)

        App.getAppComponent().inject(this)

        // With extras, actionId is read as a long defaulting to -1 and daypartId is a string
        // parsed to a long defaulting to 0.
        if (intent.extras != null) {
            presenter.attach(
                this,
                intent?.getLongExtra("actionId", -1L) ?: -1L,
                intent.getStringExtra("daypartId")?.toLong() ?: 0L
            )
        } else presenter.attach(this)

        val ab = supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle(getString(R.string.PlankChallenge_Title))
    }

    /**
     * Labels every bar by x modulo 7, so each week block repeats Monday to Sunday.
     */
    inner class MyXAxisValueFormatter(private val mValues: Array<String>) : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            return mValues[value.toInt() % 7]
        }
    }

    /**
     * Leaving the screen stops the stopwatch and discards a hold in progress, and the reset event
     * is sent if one was running.
     */
    override fun onPause() {
        super.onPause()
        resetTimer()
    }

    /**
     * The toolbar's up arrow acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
