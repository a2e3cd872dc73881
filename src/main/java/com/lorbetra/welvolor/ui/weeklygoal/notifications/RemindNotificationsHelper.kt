package com.lorbetra.welvolor.ui.weeklygoal.notifications

import android.content.Context
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.DaysOfWeekEnum
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository
import com.lorbetra.welvolor.profile.apiclient.model.CollectionsProgramReminderData
import com.lorbetra.welvolor.profile.apiclient.model.ProfileWeeklyGoalActivityModel
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.util.convertToLocalDate
import com.lorbetra.welvolor.util.dayOfWeekConvert
import com.lorbetra.welvolor.util.getWeekStartEndDay
import com.lorbetra.welvolor.util.inRange
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Locale

class RemindNotificationsHelper(
    private val context: Context,
    private val profileRepository: ProfileRepository,
    private val profileManager: ProfileManager,
    private val userManager: UserManager,
) {

    fun getCollectionsProgramData(): CollectionsProgramReminderData? {
        return profileManager.getCollectionsProgramDataFromStorage()
    }

    suspend fun getNotificationData(): NotificationData? {

        val locale = Locale.getDefault()

        val model = profileRepository.loadProfile().dataOrNull()
        val userId = userManager.getUserId().dataOrNull()

        val weeklyGoalData = if (userId != null) {
            profileManager.getWeeklyGoalData(userId).dataOrNull()
        } else {
            null
        }

        val calendarDates =
            if (model?.calendars != null) {
                model.calendars.filter { it.category == "exercise" }.map { it.calendarDates }
                    .flatten()
                    .map { it.convertToLocalDate() }
            } else {
                listOf()
            }

        val programStartDate = calendarDates.firstOrNull() ?: LocalDate.now()
        val daysIntoProgram = ChronoUnit.DAYS.between(programStartDate, LocalDate.now()).toInt()

        return when (daysIntoProgram) {
            10 -> NotificationData(
                context.getString(R.string.weekly_goal_notification_10_days_out_title),
                context.getString(R.string.weekly_goal_notification_10_days_out_description)
            )
            14 -> NotificationData(
                context.getString(R.string.weekly_goal_notification_14_days_out_title),
                context.getString(R.string.weekly_goal_notification_14_days_out_description)
            )
            in (0..9) -> {
                weeklyGoalData?.let {
                    showWorkoutNotification(it, calendarDates, locale)
                }
            }
            else -> {
                null
            }
        }
    }



    private fun showWorkoutNotification(
        weeklyGoal:ProfileWeeklyGoalActivityModel,
        calendarDates:List<LocalDate>,
        locale: Locale
    ): NotificationData? {
        val isWorkoutDay =
            weeklyGoal.enabledDaysOfWeek?.get(LocalDate.now().dayOfWeekConvert())
                ?: false

        return if (isWorkoutDay) {
            getNotificationForWorkoutDays(weeklyGoal, calendarDates, locale)
        } else {
            getNotificationsForNonWorkoutDays(weeklyGoal, calendarDates, locale)

        }
    }

    private fun getNotificationsForNonWorkoutDays(
        weeklyGoal: ProfileWeeklyGoalActivityModel,
        calendarDates: List<LocalDate>,
        locale: Locale
    ): NotificationData? {

        val weekDates = locale.getWeekStartEndDay()

        val weekStart = LocalDate.now().with(TemporalAdjusters.previousOrSame(weekDates.first))
        val weekEnd = LocalDate.now().with(TemporalAdjusters.nextOrSame(weekDates.second))

        val daysWorkedOut = calendarDates.filter { workoutDate ->
            workoutDate.inRange(
                weekStart,
                weekEnd
            )
        }

        val dayBeforeNonWorkoutDay = LocalDate.now().minusDays(1)
        val showDayBefore =
            if (dayBeforeNonWorkoutDay.inRange(weekStart, weekEnd)
                && !daysWorkedOut.contains(
                    dayBeforeNonWorkoutDay
                )
            ) {
                weeklyGoal.enabledDaysOfWeek?.get(dayBeforeNonWorkoutDay.dayOfWeekConvert()) == true
            } else {
                false
            }

        val notification =
            NotificationData(
                context.getString(R.string.weekly_goal_notification_missed_day_non_workout_title),
                context.getString(R.string.weekly_goal_notification_missed_day_non_workout_description)
            )
        return if (showDayBefore) {
            notification
        } else {
            null
        }

    }

    private fun notificationForFirstWorkoutDay(
        calendarDates: List<LocalDate>,
        weeklyGoal: ProfileWeeklyGoalActivityModel,
        locale: Locale
    ): NotificationData {

        val user = userManager.getUser()
        val userCreatedDate = user?.createdAt?.let { it.convertToLocalDate() } ?: LocalDate.now()

        val startDayOfWeek = locale.getWeekStartEndDay()
        val startWeekDate = userCreatedDate.with(TemporalAdjusters.nextOrSame(startDayOfWeek.second))

        return if (LocalDate.now().isBefore(startWeekDate)) {
            NotificationData(
                context.getString(R.string.weekly_goal_notification_week_start_title),
                context.getString(R.string.weekly_goal_notification_week_start_description)
            )
        } else {
            // check if in last week, or 2 weeks ago

            val lastWeekStart = LocalDate.now().minusWeeks(1).with(
                TemporalAdjusters.previousOrSame(
                    startDayOfWeek.first
                )
            )
            val lastWeekEnd = LocalDate.now().minusWeeks(1).with(
                TemporalAdjusters.nextOrSame(
                    startDayOfWeek.second
                )
            )

            val twoWeeksStart = LocalDate.now().minusWeeks(2).with(
                TemporalAdjusters.previousOrSame(
                    startDayOfWeek.first
                )
            )
            val twoWeeksEnd = LocalDate.now().minusWeeks(2).with(
                TemporalAdjusters.nextOrSame(
                    startDayOfWeek.second
                )
            )

            val lastWeekDays =
                calendarDates.filter { date -> date.inRange(lastWeekStart, lastWeekEnd) }
                    .size
            val requiredDays = weeklyGoal.weeklyGoalDaysOfWeek
            val lastWeekMet = lastWeekDays >= requiredDays

            val showTwoWeeks = if (userCreatedDate.isBefore(twoWeeksEnd)) {
                val twoWeeksDays =
                    calendarDates.filter { date ->
                        date.inRange(
                            twoWeeksStart,
                            twoWeeksEnd
                        )
                    }.size
                twoWeeksDays >= requiredDays
            } else {
                true
            }

            if (!lastWeekMet) {
                if (!showTwoWeeks) {
                    NotificationData(
                        context.getString(R.string.weekly_goal_notification_missed_2_weeks_title),
                        context.getString(R.string.weekly_goal_notification_missed_2_weeks_description)
                    )
                } else {
                    NotificationData(
                        context.getString(R.string.weekly_goal_notification_missed_1_week_title),
                        context.getString(
                            R.string.weekly_goal_notification_missed_1_week_description_other,
                            weeklyGoal.weeklyGoalDaysOfWeek
                        )
                    )
                }
            } else {
                NotificationData(
                    context.getString(R.string.weekly_goal_notification_on_track_title),
                    context.getString(R.string.weekly_goal_notification_on_track_description)
                )
            }
        }
    }

    /**
     * Picks the notification for a workout day that is not the first workout day of the week:
     * one workout left, a missed workout day, the workout minimum met, or on track.
     */
    private fun notificationForOtherWorkoutDays(
        calendarDates: List<LocalDate>,
        weeklyGoal: ProfileWeeklyGoalActivityModel,
        locale: Locale
    ): NotificationData {

        val startDayOfWeek = locale.getWeekStartEndDay()

        val weekStart = LocalDate.now().with(TemporalAdjusters.previousOrSame(startDayOfWeek.first))
        val weekEnd = LocalDate.now().with(TemporalAdjusters.nextOrSame(startDayOfWeek.second))

        val daysWorkedOut = calendarDates.filter { date -> date.inRange(weekStart, weekEnd) }

        return if (daysWorkedOut.size == weeklyGoal.weeklyGoalDaysOfWeek - 1) {
            NotificationData(
                context.getString(R.string.weekly_goal_notification_one_left_title),
                context.getString(R.string.weekly_goal_notification_one_left_description)

            )
        } else {

            val lastWorkoutDay = daysWorkedOut.lastOrNull() ?: LocalDate.now()
            val daysSinceLastWorkout =
                ChronoUnit.DAYS.between(lastWorkoutDay, LocalDate.now())

            val showDaysSinceLastWorkout: Boolean = if (daysSinceLastWorkout > 1) {
                (1 until daysSinceLastWorkout).map { days ->
                    weeklyGoal.enabledDaysOfWeek?.get(LocalDate.now().minusDays(days).dayOfWeekConvert())
                        ?: false
                }.any { it }
            } else {
                false
            }

            val dayBeforeNonWorkoutDay = LocalDate.now().minusDays(1)
            val showDayBefore =
                if ((weeklyGoal.enabledDaysOfWeek?.get(dayBeforeNonWorkoutDay.dayOfWeekConvert()) ?: false)
                    && !daysWorkedOut.contains(dayBeforeNonWorkoutDay)
                ) {
                    true
                } else {
                    false
                }

            if (showDaysSinceLastWorkout || showDayBefore) {
                NotificationData(
                    context.getString(R.string.weekly_goal_notification_missed_day_workout_title),
                    context.getString(R.string.weekly_goal_notification_missed_day_workout_description)
                )
            } else {
                if ((2..weeklyGoal.weeklyGoalDaysOfWeek).contains(daysWorkedOut.size)) {
                    NotificationData(
                        context.getString(R.string.weekly_goal_notification_workout_min_title),
                        context.getString(
                            R.string.weekly_goal_notification_workouts_description_zero,
                            daysWorkedOut.size
                        )
                    )

                } else {
                    NotificationData(
                        context.getString(R.string.weekly_goal_notification_on_track_title),
                        context.getString(R.string.weekly_goal_notification_on_track_description)
                    )
                }
            }
        }
    }


    private fun getNotificationForWorkoutDays(
        weeklyGoal: ProfileWeeklyGoalActivityModel,
        calendarDates: List<LocalDate>,
        locale: Locale
    ): NotificationData {

        val workoutDays =
            weeklyGoal.enabledDaysOfWeek?.filter { it.value }

        val startDayOfWeek = locale.getWeekStartEndDay()

        val firstWorkoutDay: DaysOfWeekEnum? =
            if (startDayOfWeek.first == DayOfWeek.SUNDAY
                && workoutDays?.containsKey(DaysOfWeekEnum.SUNDAY) == true
            ) {
                DaysOfWeekEnum.SUNDAY
            } else {
                weeklyGoal.enabledDaysOfWeek?.filter { it.value }?.keys?.firstOrNull()
            }

        return if (firstWorkoutDay == LocalDate.now().dayOfWeekConvert()) {

            notificationForFirstWorkoutDay(calendarDates, weeklyGoal, locale)
        } else {
            notificationForOtherWorkoutDays(calendarDates, weeklyGoal, locale)
        }
    }
}
