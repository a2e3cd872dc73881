/*
 * Builds the Today tab's section lists for the daypart picked by the current time, using the daily
 * plan fetched for that daypart's id. On success it rebuilds the presenter's shared state in
 * place: actionList, reminderList, daypartSections, inspirationSections and goodlifeSections.
 * goodlifeSections ends up in this order: the daypart header, the Google Fit section when shown,
 * the daypart sections, the inspiration header, then the inspiration sections. UI callbacks run on
 * the main dispatcher. An exception while building goes to the failure callback. A failed response
 * with an error goes to the error callback and then to the authentication reset check.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.loadingtime.PerformanceTrackingScenario

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DaypartsTodayPresenter.loadTodayTabContentSections() {
    val daypart = dayPartingStatus.getDayPartByTime()
    when (val response = dayActionsUseCase.getDailyPlanWithInspiration(daypart.id)) {
        is Success -> {
            val dailyPlan =
                response.data

            // The paid-user app-open timing stops only when the paywall reports open.
            if (payWall.isOpen()) {
                performanceTracker.stop(PerformanceTrackingScenario.AppOpenToTodayDaypartingPaidUser)
            }

            actionList = dayActionsUseCase.getDaypartActions()
            reminderList = dayActionsUseCase.getAllReminders()
            try {
                // Clearing first stops a repeated load from appending a second copy of each
                // section to the presenter's lists.
                goodlifeSections.clear()
                daypartSections.clear()
                inspirationSections.clear()
                val daypartSectionHeader = getDaypartSectionHeader(daypart)
                val inspirationSectionHeader = getInspirationSectionHeader()
                val googleFitSection = getGoogleFitSection()
                daypartSections.addAll(getDaypartsSections(actionList))
                val userQuizOption =
                    dailyPlan.quizOfTheDay()?.fragments()?.quizFragment()?.selectedOption()
                val isQuizFromPastDay = isQuizWidgetFirst(daypart)

                // The quiz goes to inspiration only when isQuizWidgetFirst is false and an option
                // was already selected. Otherwise it is put at index 0 of the daypart sections;
                // for example, a null selectedOption always puts it first there.
                if (!isQuizFromPastDay && userQuizOption != null) {
                    inspirationSections.add(getQuizSection(dailyPlan))
                } else {
                    daypartSections.add(0, getQuizSection(dailyPlan))
                }
                inspirationSections.add(getWorkoutOfTheDay(dailyPlan))
                inspirationSections.add(getDailyRecipe(dailyPlan))
                inspirationSections.addAll(getInspirationReminders(dailyPlan, daypart))
                inspirationSections.addAll(getAllFeaturedCollections(dailyPlan))
                goodlifeSections.add(daypartSectionHeader)
                if (googleFitManager.shouldDisplayGoogleFit()) {
                    goodlifeSections.add(googleFitSection)
                }
                //filter out any unfilled sections
                daypartSections = daypartSections.filterNotNull().toMutableList()
                inspirationSections = inspirationSections.filterNotNull().toMutableList()

                goodlifeSections.addAll(daypartSections)
                goodlifeSections.add(inspirationSectionHeader)
                goodlifeSections.addAll(inspirationSections)
                // Adding job to the context ties this UI callback to the presenter's job, so
                // cancelling that job also cancels the callback.
                withContext(job + Dispatchers.Main) {
                    onLoadTodayTabContentSuccess(
                        daypartSectionHeader,
                        inspirationSectionHeader,
                        daypart
                    )
                }

                if (dayPartingStatus.isAvailable()) {
                    checkToShowProgressiveOnboarding()
                }
                checkToShowProfileToolTip()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onLoadTodayTabContentFailure(
                        e, daypart
                    )
                }
            }
        }
        is Failure -> {
            val error = response.error
            // A Failure with a null error is ignored. Otherwise the view is told first and the
            // authentication check runs afterwards.
            if (error != null) {
                withContext(Dispatchers.Main) {
                    onLoadTodayTabContentError(error)
                }
                ifAuthenticationIsInvalidThenReset(error)
            }
        }
    }
}
