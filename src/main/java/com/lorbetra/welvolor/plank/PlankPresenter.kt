/*
 * Presenter for the plank timer screen. On attach, it loads plank history from the repository,
 * maps each entry to a parcelable model and hands the list to the view on the main thread. On
 * stop, it records the session, sends an analytics event, and optionally checks off a day action
 * before asking the view to redraw its weekly chart. All work runs in this presenter's IO scope,
 * which is tied to one job that detach cancels.
 */
package com.lorbetra.welvolor.plank

import android.os.Parcelable
import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabRepository
import com.lorbetra.welvolor.user.UserRepository
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import timber.log.Timber

class PlankPresenter @Inject constructor(
    private val goodlifeRepository: GoodLifeFirstTabRepository,
    private val sendEvent: SendEvent,
    private val userRepository: UserRepository,
    private val dayActionsUseCase: DayActionsUseCase
) : CoroutineScope {
    private val job: CompletableJob = Job()

    private var view: PlankView? = null

    /**
     * -1 means no id was given; it stays -1 until attach supplies one.
     */
    private var actionId: Long = -1

    private var daypartId: Long = -1

    fun detach() {
        view = null
        job.cancel()
    }

    /**
     * A null argument keeps the id from an earlier attach rather than resetting it.
     */
    fun attach(view: PlankView, actionId: Long? = null, daypartId: Long? = null) {
        this.view = view
        if (actionId != null) {
            this.actionId = actionId
        }
        if (daypartId != null) {
            this.daypartId = daypartId
        }
        fetchPlankInfo()

    }

    @Parcelize
    data class PlankHistoryModel(
        val id: String,
        val time: Int,
        val date: Date,
        var nameOfWeek: String? = ""
    ) :
        Parcelable

    /**
     * Coroutines launched here run on IO as children of job, so detach cancels them; view calls
     * switch to Main.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    fun onStopButtonClicked(minutes: Int, seconds: Int, centiseconds: Int) {
        launch {
            val nowDate = Date()

            // c starts at now and has the elapsed time added, so endDate is now plus the plank
            // duration, while nowDate stays the start.
            val c = Calendar.getInstance(Locale.UK)
            c.time = Date()

            // 50 centiseconds or more count as one more second
            var sec: Int = 0
            if (centiseconds > 49) {
                sec = 1
            }
            // For example, 1 min 20 s 60 cs gives 60 + 20 + 1 = 81 seconds.
            val plankTime = (minutes * 60) + seconds + sec

            c.add(Calendar.MINUTE, minutes)
            c.add(Calendar.SECOND, seconds)
            c.add(Calendar.MILLISECOND, centiseconds * 10)

            val endDate = c.time
            // Monday and Sunday of the week the plank ended in
            val targetWeekCalendarFirst = Calendar.getInstance(Locale.UK)
            val endCalendarFirst = Calendar.getInstance(Locale.UK)
            targetWeekCalendarFirst.time = c.time
            endCalendarFirst.time = c.time
            // Locale.UK makes Monday the first day of the week, so setting SUNDAY moves forward to
            // the end of that same week.
            targetWeekCalendarFirst.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            endCalendarFirst.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

            goodlifeRepository.sendPlank(1L, nowDate, endDate)
            val value = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "plankTab",
                eventValue = plankTime.toString(),
                elementName = "save_click",
                elementType = "button",
                elementId = "save_button"
            ) + ("fStepName" to "saveClick")
            sendEvent.sendSnowplowEvent(value)

            // The day action is checked only when attach supplied both ids.
            if (actionId != -1L && daypartId != -1L) {
                dayActionsUseCase.check(actionId, daypartId.toString())
            }

            // If the view was detached meanwhile, view is null and the chart update is skipped.
            withContext(Dispatchers.Main) {
                view?.updateChart(c, plankTime, targetWeekCalendarFirst, endCalendarFirst)
            }
        }
    }

    /**
     * Sends the analytics event on the caller's thread, not in the presenter scope.
     */
    fun sendResetButtonClickedEvent() {
        val value = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = "plankTab",
            elementName = "reset_click",
            elementType = "button",
            elementId = "reset_button"
        ) + ("fStepName" to "resetClick")
        sendEvent.sendSnowplowEvent(value)
    }

    /**
     * Sends the analytics event on the caller's thread, not in the presenter scope.
     */
    fun sendStartButtonClickEvent() {
        val value = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = "plankTab",
            elementName = "start_click",
            elementType = "button",
            elementId = "start_button"
        ) + ("fStepName" to "startClick")
        sendEvent.sendSnowplowEvent(value)
    }

    private fun fetchPlankInfo() {
        launch {
            when (val plankInfoResult = goodlifeRepository.getPlankInfo()) {
                is Success -> {
                    val intentModel = arrayListOf<PlankHistoryModel>()
                    val response = plankInfoResult.data
                    response.plankHistory().forEach {
                        // A null id, time or date throws here and ends the coroutine before
                        // showData runs.
                        intentModel.add(PlankHistoryModel(it.id()!!, it.time()!!, it.date()!!))
                    }
                    val user = userRepository.getUser()
                    // Falls back to "en" when there is no user or no language set.
                    val languageCode = user?.language ?: "en"

                    withContext(Dispatchers.Main) {
                        view?.showData(intentModel, response.plank()!!.time().toString(), languageCode)
                    }
                }
                is Failure -> {
                    // A failure is only logged, and the view receives no data.
                    plankInfoResult.error?.let { Timber.e(it) }
                }
            }
        }
    }

}
