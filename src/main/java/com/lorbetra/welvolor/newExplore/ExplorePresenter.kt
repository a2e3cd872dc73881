/*
 * Handles the explore screen's logic. Each tile click sends a Snowplow click event with that
 * tile's name and position, then asks the attached view to open the matching SandwichPage. On
 * attach, one DayPartingStatus flag sets both the meditation tile and the search bar visibility.
 */
package com.lorbetra.welvolor.newExplore

import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.models.SandwichPage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import javax.inject.Inject

class ExplorePresenter @Inject constructor(private val sendEvent: SendEvent,
                                           private val dayPartingStatus: DayPartingStatus) : ExploreContract.Presenter, CoroutineScope {

    /**
     * Stays null until attach; while null, the click methods still send their events but navigate
     * nowhere.
     */
    var view: ExploreContract.View? = null

    val job = Job()

    /**
     * Built on each read from the single job, so cancelling job in detach cancels every coroutine
     * started in this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    override fun attach(view: ExploreContract.View) {
        this.view = view
        onViewAttached()
    }

    override fun meditationClicked() {
        // For example, the meditation tile sends elementName "meditation" with elementPosition "5"
        // and then opens MeditationPage.
        sendSelectSandwichPageEvent("meditation", "5")
        view?.goToSandwichPage(SandwichPage.MeditationPage.id)
    }

    override fun musicForFocusClicked() {
        sendSelectSandwichPageEvent("music_for_focus", "6")
        view?.goToSandwichPage(SandwichPage.MusicForFocus.id)
    }

    override fun exerciseClicked() {
        sendSelectSandwichPageEvent("exercise", "1")
        view?.goToSandwichPage(SandwichPage.ExercisePage.id)
    }

    fun challengesClicked() {
        sendSelectSandwichPageEvent("challenge", "2")
        view?.goToSandwichPage(SandwichPage.ChallengesPage.id)
    }

    override fun sleepClicked() {
        sendSelectSandwichPageEvent("sleep", "3")
        view?.goToSandwichPage(SandwichPage.SleepPage.id)
    }

    override fun nutritionClicked() {
        sendSelectSandwichPageEvent("nutrition", "4")
        view?.goToSandwichPage(SandwichPage.Nutrition.id)
    }

    override fun detach() {
        job.cancel()
    }

    private fun onViewAttached() {
        // The same isAvailable value drives both views, so they are always shown or hidden
        // together.
        view?.updateMeditationButtonVisibility(dayPartingStatus.isAvailable)
        view?.updateSearchBarVisibility(dayPartingStatus.isAvailable)
    }

    /**
     * Only elementName and elementPosition vary; contentPosition is "5" for every tile. The added
     * content_title entry yields a new map, and it would replace any content_title key already
     * there.
     */
    private fun sendSelectSandwichPageEvent(elementName: String, elementPosition: String) {
        val map = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "exploreTab",
                contentId = "2",
                elementName = elementName,
                elementType = "image_tile",
                elementPosition = elementPosition,
                contentPosition = "5",
                clickType = "navigationClick") + mapOf("content_title" to "exploreTab")
        sendEvent.sendSnowplowEvent(map)
    }
}
