/*
 * Backs the weekly-goal reminder screen. It loads the saved reminder time into ViewState and
 * exposes it, deduplicated, as timeChange. onRemindersSchedule runs its steps in order: it sends
 * the continue event, then enqueues an hourly ReminderNotificationsWorker whose first run is
 * tomorrow at the chosen time. It then saves the TimeOfDay and posts a one-shot GoNext event.
 */
package com.lorbetra.welvolor.ui.welcome_back.reminder

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.ui.weeklygoal.notifications.ReminderNotificationsWorker
import com.lorbetra.welvolor.user.TimeOfDay
import com.lorbetra.welvolor.user.UserRepository
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max

class ReminderGoalViewModel(
    private val userRepository: UserRepository,
    private val sendEvent: SendEvent,
) : ViewModel() {
    data class ViewState(
        val timeOfDay: TimeOfDay = TimeOfDay.initial(),
    )

    sealed class Events {
        object GoNext : Events()
    }

    private val _uiState = MutableLiveData(ViewState())
    private val _uiEvent = MutableLiveData<OneTimeEvent<Events>>()

    internal val uiEvent: LiveData<OneTimeEvent<Events>> = _uiEvent
    val timeChange: LiveData<TimeOfDay> = (
        _uiState.map {
            it.timeOfDay
        }
    ).distinctUntilChanged()

    init {
        val timeOfDay = userRepository.loadRemindersHourAndMinutes()
        // This replaces the TimeOfDay.initial() default, so observers of timeChange first receive
        // the stored time.
        _uiState.value = _uiState.value?.copy(timeOfDay = timeOfDay)
    }

    private fun scheduleNotifications(context: Context, hours: Int, minutes: Int) {
        // The target is always tomorrow at hours:minutes, even if that time is still ahead today.
        // For example, at 20:00 with 21:30 chosen, the target is tomorrow 21:30, which is 1530
        // minutes away.
        val nowTime = LocalDateTime.of(LocalDate.now().plusDays(1), LocalTime.MIDNIGHT)
            .plusHours(hours.toLong())
            .plusMinutes(minutes.toLong())
        // Partial minutes are truncated.
        val diff = ChronoUnit.MINUTES.between(LocalDateTime.now(), nowTime)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // After the first run, the work repeats every hour; the initial delay sets only when that
        // first run happens.
        val workRequest = PeriodicWorkRequestBuilder<ReminderNotificationsWorker>(
            1,
            TimeUnit.HOURS
        )
            .setInitialDelay(max(1L, diff), TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()

        // REPLACE swaps already-enqueued work for this request, so choosing a new time reschedules
        // existing reminders.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            ReminderNotificationsWorker::class.java.name,
            ExistingPeriodicWorkPolicy.REPLACE,
            workRequest
        )
    }

    private fun sendContinueEvent(hours: Int, minutes: Int) {
        // eventValue joins the zero-padded hours and minutes in English digits, so 9 and 5 become
        // 0905.
        sendEvent.sendSnowplowEvent(
            linkedMapOf(
                "eventType" to "click",
                "clickType" to "navigationClick",
                "screenName" to "wbfSetWeeklyGoalReminder",
                "elementName" to "continue",
                "elementType" to "button",
                "eventAction" to "time",
                "eventValue" to String.format(
                    Locale.ENGLISH,
                    "%02d",
                    hours
                ) + String.format(
                    Locale.ENGLISH,
                    "%02d",
                    minutes
                )
            )
        )
    }

    fun sendViewEvent() {
        sendEvent.sendSnowplowEvent(
            linkedMapOf(
                "eventType" to "view",
                "screenName" to "wbfSetWeeklyGoalReminder"
            )
        )
    }

    fun onRemindersSchedule(context: Context, hours: Int, minutes: Int) {
        sendContinueEvent(hours, minutes)
        scheduleNotifications(context, hours, minutes)
        userRepository.saveRemindersHourAndMinutes(TimeOfDay(hours, minutes))
        // postValue delivers GoNext later on the main thread, after the scheduling and saving
        // calls have returned.
        _uiEvent.postValue(OneTimeEvent(Events.GoNext))
    }
}
