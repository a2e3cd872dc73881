package com.lorbetra.welvolor.plank

import java.util.ArrayList
import java.util.Calendar

/**
 * What PlankPresenter shows on its screen: the history chart and record, and each new time.
 */
interface PlankView {
    fun showData(historyData: ArrayList<PlankPresenter.PlankHistoryModel>, record: String, languageCode: String)

    fun updateChart(c: Calendar, time: Int, targetWeekCalendarFirst: Calendar, endCalendarFirst: Calendar)
}
