/*
 * Turns taps on the reminder screens into a stored reminder time, a WorkManager job and a Snowplow
 * analytics event. The weekly-goal paths save a TimeOfDay through UserRepository and enqueue a
 * ReminderNotificationsWorker that repeats every 24 hours. The beginner and introduction program
 * paths save CollectionsProgramReminderData through ProfileManager and enqueue a one-time
 * CollectionsProgramReminderNotificationsWorker. Each job is enqueued as unique work named after
 * its worker class with REPLACE, so a newly picked time supersedes any earlier schedule of that
 * worker. Navigation reaches the view only between attach and detach.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.model.CollectionsProgramReminderData
import com.lorbetra.welvolor.ui.weeklygoal.notifications.CollectionsProgramReminderNotificationsWorker
import com.lorbetra.welvolor.ui.weeklygoal.notifications.ReminderNotificationsWorker
import com.lorbetra.welvolor.user.TimeOfDay
import com.lorbetra.welvolor.user.UserRepository
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max

class AddRemindersGoalPresenter @Inject constructor(
    private val userRepository: UserRepository,
    private val profileManager: ProfileManager,
    private val sendEvent: SendEvent
) : AddRemindersGoalContract.Presenter {

    /**
     * Set by attach and cleared by detach; goNextScreen is called through a safe call, so it is
     * skipped while no view is attached.
     */
    private var view: AddRemindersGoalContract.View? = null

    override fun attach(viewToAttach: AddRemindersGoalContract.View) {
        view = viewToAttach
    }

    override fun detach() {
        view = null
    }

    /**
     * Stores the time together with the activity level, schedules the one-time program reminder,
     * then logs a set_reminder click; unlike the set-weekly-goal path it does not navigate.
     */
    override fun onRemindersEnableClickBeginnerProgram(
        context: Context,
        hour: Int,
        min: Int,
        activityLevel: OnboardingActivityLevel,
        reminders: TypeOfReminders?,
        screenName: String
    ) {

        //local storage
        val collectionsProgramReminderData =
            CollectionsProgramReminderData(hour, min, activityLevel)
        saveCollectionProgramDataToStorage(collectionsProgramReminderData)

        // schedule collections program reminder
        scheduleCollectionProgramNotification(context, hour, min)

        //send event
        sendClickEvent(reminders, screenName, null, "set_reminder")
    }

    /**
     * Runs the same steps as the beginner variant, with the same storage call, worker and event
     * label.
     */
    override fun onRemindersEnableClickIntroductionProgram(
        context: Context,
        hour: Int,
        min: Int,
        activityLevel: OnboardingActivityLevel,
        reminders: TypeOfReminders?,
        screenName: String
    ) {

        //local storage
        val collectionsProgramReminderData =
            CollectionsProgramReminderData(hour, min, activityLevel)
        saveCollectionProgramDataToStorage(collectionsProgramReminderData)

        // schedule collections program reminder
        scheduleCollectionProgramNotification(context, hour, min)

        //send event
        sendClickEvent(reminders, screenName, null, "set_reminder")
    }

    /**
     * Reads back the time that the weekly-goal enable paths store through
     * saveRemindersHourAndMinutes.
     */
    override fun loadRemindersHourAndMinutes(): TimeOfDay {

        return userRepository.loadRemindersHourAndMinutes()
    }

    /**
     * Saves, schedules the periodic reminder, logs enable_reminder and then moves on; saving comes
     * before scheduling, so the stored time and the job agree.
     */
    override fun onRemindersEnableClickSetWeeklyGoal(
        context: Context,
        hour: Int,
        min: Int,
        reminders: TypeOfReminders?,
        screenName: String
    ) {

        val timeOfDay = TimeOfDay(hour, min)
        saveRemindersHourAndMinutes(timeOfDay)

        // schedule weekly goal reminder
        scheduleNotifications(context, hour, min)

        // send event
        sendClickEvent(reminders, screenName, null, "enable_reminder")

        // move to next screen
        view?.goNextScreen()
    }

    /**
     * Nothing is stored or scheduled here, so any reminder job enqueued earlier stays in place.
     */
    override fun onRemindersLaterClickSetWeeklyGoal(
        context: Context,
        reminders: TypeOfReminders?,
        screenName: String
    ) {
        //send event
        sendClickEvent(reminders, screenName, null, "maybe_later")

        //move to next screen
        view?.goNextScreen()
    }

    /**
     * Unlike the set path, this stays on the screen, and the event carries the picked time rather
     * than a label.
     */
    override fun onRemindersEnableClickEditWeeklyGoal(
        context: Context,
        hour: Int,
        min: Int,
        reminders: TypeOfReminders?,
        screenName: String
    ) {
        val timeOfDay = TimeOfDay(hour, min)
        saveRemindersHourAndMinutes(timeOfDay)

        // schedule weekly goal reminder
        scheduleNotifications(context, hour, min)

        // send event
        sendClickEvent(
            reminders,
            screenName,
            getCurrentTimeOfPicker(hour, min),
            null
        )
    }

    override fun sendClickEvent(
        reminders: TypeOfReminders?,
        screenName: String,
        time: String?,
        label: String?
    ) {

        // For edits the eventValue is fixed and the label is ignored; the time is added under
        // "property" only when non-null, because listOfNotNull gives an empty list for null and
        // the map is left unchanged.
        val eventProperties = if (reminders == TypeOfReminders.EDIT_WEEKLY_GOAL) {
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = screenName,
                eventValue = "edit_workout_time",
                clickType = "navigationClick"
            ) + listOfNotNull(time?.let { "property" to it })
        } else {
            // Every other reminder type, null included, sends the label as eventValue and ignores
            // the time.
            sendEvent.createSNPLPropertiesMap(
                "click",
                screenName,
                eventValue = label,
                elementType = "button",
                clickType = "navigationClick"
            )
        }

        sendEvent.sendSnowplowEvent(eventProperties)
    }


    override fun sendViewEvent(reminders: TypeOfReminders?, hour: Int, min: Int) {

        // Reminder types not listed here, and null, get no named screen.
        val screenName: String = when (reminders) {
            TypeOfReminders.SET_WEEKLY_GOAL -> {
                "onboardingSetWeeklyGoalReminder"
            }
            TypeOfReminders.EDIT_WEEKLY_GOAL -> {
                "profileEditWeeklyReminderTime"
            }
            TypeOfReminders.SCHEDULE_COLLECTIONS_BEGINNER_PROGRAM -> {
                "onboardingReminderBeginnerProgram"
            }
            TypeOfReminders.SCHEDULE_COLLECTIONS_INTRODUCTION_PROGRAM -> {
                "onboardingReminderIntroductionProgram"
            }
            else -> {
                ""
            }
        }
        // Only the edit screen reports the current picker time in its view event.
        val time = if (reminders == TypeOfReminders.EDIT_WEEKLY_GOAL) {
            getCurrentTimeOfPicker(hour, min)
        } else null

        val eventProperties = if (reminders == TypeOfReminders.EDIT_WEEKLY_GOAL) {
            sendEvent.createSNPLPropertiesMap("view", screenName) + listOfNotNull(time?.let { "property" to it })
        } else {
            sendEvent.createSNPLPropertiesMap("view", screenName)
        }

        sendEvent.sendSnowplowEvent(eventProperties)
    }

    private fun saveRemindersHourAndMinutes(day: TimeOfDay) {

        userRepository.saveRemindersHourAndMinutes(day)
    }

    private fun scheduleNotifications(context: Context, hour: Int, min: Int) {

        val now = LocalDateTime.now()
        // The first run is always tomorrow at hour:min, even when that time is still ahead today;
        // for example, at 20:00 with 9:30 picked, it is tomorrow 09:30, a delay of 810 minutes.
        val scheduledTime =
            LocalDateTime.of(
                LocalDate.now().plusDays(
                    1
                ), LocalTime.MIDNIGHT
            ).plusHours(hour.toLong()).plusMinutes(min.toLong())
        val delay = ChronoUnit.MINUTES.between(now, scheduledTime)
        val workConstraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // The delay is raised to at least one minute, the job then repeats every 24 hours, and it
        // runs only while a network connection is available.
        val newWorkRequest =
            PeriodicWorkRequestBuilder<ReminderNotificationsWorker>(
                24,
                TimeUnit.HOURS
            ).setInitialDelay(max(1L, delay), TimeUnit.MINUTES)
                .setConstraints(workConstraints).build()

        // "uniqueWorkName", "existingPeriodicWorkPolicy", "periodicWorkRequest"
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                ReminderNotificationsWorker::class.java.name,
                ExistingPeriodicWorkPolicy.REPLACE,
                newWorkRequest
            )
    }

    /**
     * Values are not zero-padded, so 9 and 5 give "9:5".
     */
    private fun getCurrentTimeOfPicker(hour: Int, min: Int): String = "$hour:$min"

    private fun scheduleCollectionProgramNotification(context: Context, hour: Int, min: Int) {

        // LocalTime.of throws a DateTimeException for an hour outside 0–23 or a minute outside
        // 0–59.
        val reminderTime = LocalTime.of(hour, min)
        val currentTime = LocalTime.now()
        val reminderDateTime =
            LocalDateTime.of(LocalDate.now(), reminderTime)
        // A time already passed today moves to tomorrow; for example, at 10:15 with 08:00 picked,
        // the job runs tomorrow at 08:00, about 1305 minutes later. If the time has not yet passed
        // today, it stays today.
        val nextScheduledTime = if (currentTime.isAfter(reminderDateTime.toLocalTime())) {
            // increase one day
            reminderDateTime.plusDays(1)
        } else {
            reminderDateTime
        }
        // MINUTES.between truncates partial minutes, so at 10:14:30 a 10:15 reminder gets a delay
        // of 0.
        val delay = ChronoUnit.MINUTES.between(LocalDateTime.now(), nextScheduledTime)
        // The request is one-time and has no network constraint, so it fires once.
        val newWorkRequest =
            OneTimeWorkRequestBuilder<CollectionsProgramReminderNotificationsWorker>()
                .setInitialDelay(delay, TimeUnit.MINUTES)
                .build()
        // REPLACE cancels a still-pending program reminder under the same unique name before this
        // one is queued.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                CollectionsProgramReminderNotificationsWorker::class.java.name,
                ExistingWorkPolicy.REPLACE,
                newWorkRequest
            )
    }

    /**
     * Hands the time and activity level to ProfileManager.
     */
    private fun saveCollectionProgramDataToStorage(collectionsProgramReminderData: CollectionsProgramReminderData) {

        profileManager.addCollectionsProgramDataToStorage(collectionsProgramReminderData)
    }
}
