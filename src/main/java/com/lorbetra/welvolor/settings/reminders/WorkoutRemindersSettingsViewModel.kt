/*
 * Holds the reminder settings screen state (enabled flag, per-day selection map, time of day) in
 * one LiveData and exposes three deduplicated views of it. The state is seeded from
 * ReminderRepository when the view model is built. Each user change (enable toggle, day toggle,
 * time change) copies the state and writes the whole WeekReminderData back to the repository.
 * scheduleNotification reads the current state, finds the next matching day and time, and enqueues
 * one delayed work request under the worker's class name.
 */
package com.lorbetra.welvolor.settings.reminders

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.work.ExistingWorkPolicy
import androidx.work.Operation
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.lorbetra.welvolor.settings.reminders.data.ReminderRepository
import com.lorbetra.welvolor.settings.reminders.data.WeekReminderData
import com.lorbetra.welvolor.user.TimeOfDay
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsViewModelKt.getDayByIndex
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

class WorkoutRemindersSettingsViewModel(private val reminderRepository: ReminderRepository) :
    ViewModel() {

    /**
     * Every mutation replaces this value with a copy, so the mapped LiveData below re-evaluate,
     * and distinctUntilChanged keeps, for example, a time change from re-emitting the day map.
     */
    private val _uiState = MutableLiveData(ViewState())

    val enableRemindersChange: LiveData<Boolean> =
        _uiState.map { it.enableReminders }.distinctUntilChanged()
    val selectedDayChange: LiveData<Map<DayOfWeek, Boolean>?> =
        _uiState.map<ViewState, Map<DayOfWeek, Boolean>?> { it.mapOfSelectedDayUiEntity }.distinctUntilChanged()
    val timeDayChange: LiveData<TimeOfDay?> =
        _uiState.map<ViewState, TimeOfDay?> { it.timeOfDay }.distinctUntilChanged()

    init {
        loadSavedSettings()
    }

    /**
     * Uses the same unique-work name as scheduleNotification, so it cancels whatever reminder that
     * method enqueued.
     */
    private fun cancelReminder(context: Context): Operation {
        return WorkManager.getInstance(context)
            .cancelUniqueWork(WorkoutReminderNotificationsWorker::class.java.name)
    }

    fun scheduleNotification(context: Context) {
        // A missing state counts as disabled with no days, and only days mapped to true are
        // scheduled.
        val enabled = _uiState.value?.enableReminders ?: false
        val list = _uiState.value?.mapOfSelectedDayUiEntity?.filter { it.value }?.keys?.toList()
            ?: emptyList()
        val dayTime = WorkoutRemindersSettingsViewModelKt.toLocalTime(_uiState.value?.timeOfDay ?: TimeOfDay.initial())

        // This check also guards findNearestDateTime, whose loop needs at least one day in the
        // list to end.
        if (list.isNotEmpty() && enabled) {
            val nearestDate: LocalDateTime = findNearestDateTime(dayTime, list)
            // Counts whole minutes and truncates: now 08:59:30 with a 09:00 target gives 0, so the
            // worker runs at once.
            val minutes = ChronoUnit.MINUTES.between(LocalDateTime.now(), nearestDate)

            val workRequest =
                OneTimeWorkRequestBuilder<WorkoutReminderNotificationsWorker>().setInitialDelay(
                    minutes,
                    TimeUnit.MINUTES
                ).build()

            // REPLACE drops any earlier pending reminder, so at most one is queued.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WorkoutReminderNotificationsWorker::class.java.name,
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
        }
    }

    /**
     * Returns today at remindersTime if today is selected and that time has not passed, otherwise
     * the first later selected day. For example, on a Wednesday at 10:00 with time 09:00 and days
     * Monday and Friday, it steps to Thursday, then stops on Friday at 09:00.
     */
    private fun findNearestDateTime(
        remindersTime: LocalTime,
        list: List<DayOfWeek>
    ): LocalDateTime {
        var remindersDate = LocalDateTime.of(LocalDate.now(), remindersTime)

        val today = DayOfWeek.from(remindersDate)

        // Set the date to today if
        //      today is in the list of scheduled days and
        //      the current time is less that the remindersTime
        if (!LocalTime.now().isAfter(remindersDate.toLocalTime()) && list.contains(today)) {
            return remindersDate
        }

        // Starting from today, at most seven steps reach any listed weekday, including today's
        // weekday one week later.
        do {
            remindersDate = remindersDate.plusDays(1)
            val nextDay = DayOfWeek.from(remindersDate)
        } while (!list.contains(nextDay))

        return remindersDate
    }

    /**
     * Runs from init, so the first state already holds the stored settings, or
     * WeekReminderData.initial() when nothing is saved.
     */
    private fun loadSavedSettings() {
        val remindersSettingsData: WeekReminderData =
            reminderRepository.getRemindersSettingsData()
        _uiState.value = _uiState.value?.copy(
            enableReminders = remindersSettingsData.enabled,
            mapOfSelectedDayUiEntity = WorkoutRemindersSettingsViewModelKt.toDisplayData(remindersSettingsData.listOfDays),
            timeOfDay = TimeOfDay(remindersSettingsData.hour, remindersSettingsData.minutes)
        )
    }

    fun currentState(): ViewState? {
        return _uiState.value
    }

    /**
     * Disabling cancels queued work right away; scheduling after enabling is left to
     * scheduleNotification.
     */
    fun enableWorkoutReminders(context: Context, enabled: Boolean) {
        if (!enabled) {
            cancelReminder(context)
        }

        _uiState.value?.run {
            // While the day map is null, nothing is saved and the flag is not updated. The time
            // falls back to 09:00, matching WeekReminderData.initial().
            this.mapOfSelectedDayUiEntity?.let { map ->
                val list = map.filter { it.value }.keys.toList()
                val hours = _uiState.value?.timeOfDay?.hours ?: 9
                val minutes = _uiState.value?.timeOfDay?.minutes ?: 0

                reminderRepository.saveRemindersSettingsData(
                    WeekReminderData(enabled, list, hours, minutes)
                )

                _uiState.value = _uiState.value?.copy(enableReminders = enabled)
            }
        }
    }

    fun enabledDayOfWeek(index: Int, enabled: Boolean) {
        val day = getDayByIndex(index)

        _uiState.value?.run {
            mapOfSelectedDayUiEntity?.let { map ->
                val mutableMap = map.toMutableMap()
                mutableMap[day] = enabled
                _uiState.value = _uiState.value?.copy(mapOfSelectedDayUiEntity = mutableMap)

                val list = mutableMap.filter { it.value }.keys.toList()
                val hours: Int = _uiState.value?.timeOfDay?.hours ?: 9
                val minutes: Int = _uiState.value?.timeOfDay?.minutes ?: 0

                // Saves the new set of true days together with the current enabled flag and time.
                reminderRepository.saveRemindersSettingsData(
                    WeekReminderData(_uiState.value?.enableReminders ?: false, list, hours, minutes)
                );
            }
        }
    }

    fun onTimeChanged(hours: Int, minutes: Int) {
        _uiState.value = _uiState.value?.copy(timeOfDay = TimeOfDay(hours, minutes))
        // The time is kept in state even when the day map is null, but it is saved only when the
        // map exists.
        _uiState.value?.mapOfSelectedDayUiEntity?.let {
            val list = it.filter { entry -> entry.value }.map { entry -> entry.key }
            reminderRepository.saveRemindersSettingsData(
                WeekReminderData(_uiState.value?.enableReminders ?: false, list, hours, minutes)
            )
        }
    }
}
