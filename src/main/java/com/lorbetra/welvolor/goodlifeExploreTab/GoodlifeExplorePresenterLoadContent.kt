/*
 * Loads the explore tab's content from the workout list repository, builds each screen section
 * from the response, and hands them to the view in one showContent call. The OptimizeExplore flag
 * picks the lighter query. Sections are built on the caller's dispatcher, and only view calls
 * switch to Dispatchers.Main. An exception while building sections is logged, and the view then
 * shows an error and hides the progress bar. A Failure with a non-null error is shown to the user
 * and then passed to ifAuthenticationIsInvalidThenReset.
 */
package com.lorbetra.welvolor.goodlifeExploreTab

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.featureflag.Features
import com.lorbetra.welvolor.workoutlist.TodayScreenSections
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun GoodlifeExplorePresenter.loadContentBody() {
    val shouldMovePGToFront = featureflagManager.resolve(Features.OptimizeExplore)
    val result = if (shouldMovePGToFront) {
        workoutListRepository.loadNewWorkoutListQLLight()
    } else {
        workoutListRepository.loadNewWorkoutListQL()
    }
    when (result) {
        is Success -> {
            val response = result.data
            try {
                var newTodayBanner: TodayScreenSections.NewTodayBanner? = null
                // The banner is built only when the use case asks for it; otherwise showContent
                // receives null in its place.
                if (newTodayBannerUserCase.needsToBeShowed()) {
                    newTodayBanner = TodayScreenSections.NewTodayBanner(NewTodayBannerAction(this), {
                        // Help article in the user's language, English otherwise
                        val language = when (Locale.getDefault().language.toLowerCase()) {
                            "de" -> "de/"
                            "es" -> "es/"
                            "fr" -> "fr/"
                            "it" -> "it/"
                            "pt" -> "pt/"
                            else -> "en-us/"
                        }
                        // The locale picks the path segment: for example, "fr" yields "fr/", while
                        // an unlisted language such as "ja" falls back to "en-us/".
                        val url = "https://support.example/hc/$language" + "articles/360002038452"
                        view.openNewTodayLearnMore(url)
                    }, OpenZendeskReference(view))
                }
                val greetings = getGreetingsSection(response)
                val googleFit = getGoogleFitSection()
                val dailyGoal = getDailyGoalSection(response)
                val featured = getFeaturedCollection(response)
                val topPicks = getTopPicksSection(response)
                val trending = getTrendingSection(response)
                val popularCollections = getPopularCollectionSection(response)
                val filterSection = getFilteredGroupSection(response)

                withContext(Dispatchers.Main) {
                    view.showContent(newTodayBanner, greetings, googleFit, dailyGoal, featured, topPicks, trending, popularCollections, filterSection)
                }
            } catch (ex: Exception) {
                Timber.e(ex)
                withContext(Dispatchers.Main) {
                    view.hideProgressbar()
                    view.showErrorMessage()
                }
            }
        }
        is Failure -> {
            // A Failure carrying a null error returns here without updating the view.
            val error = result.error ?: return
            Timber.e(error)
            withContext(Dispatchers.Main) {
                view.showErrorMessage()
                view.hideProgressbar()
            }
            // This runs after the view update, so the error message is already shown before any
            // authentication reset.
            ifAuthenticationIsInvalidThenReset(error)
        }
    }
}
