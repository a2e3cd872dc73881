/*
 * Turns explore-tab tile clicks into an analytics event followed by a navigation request to the
 * attached view. On attach, one availability flag sets the visibility of both the meditation tile
 * and the search bar. The scope runs on Dispatchers.Default under a single job that detach
 * cancels.
 */
package com.lorbetra.welvolor.ui.home.explore

import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.models.SandwichPage

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Job

import kotlinx.coroutines.Dispatchers

class ExplorePresenter @Inject constructor(
    private val sendEvent: SendEvent,
    private val dayPartingStatus: DayPartingStatus
) : CoroutineScope, ExploreContract.Presenter {

    /**
     * Stays null until attach, and every callback uses ?., so a click before attach still logs its
     * event but does not navigate.
     */
    var view: ExploreContract.View? = null

    val job: CompletableJob = Job()

    /**
     * The context is rebuilt on each read, always from the same job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    private fun onViewAttached() {
        view?.updateMeditationButtonVisibility(dayPartingStatus.isAvailable)
        view?.updateSearchBarVisibility(dayPartingStatus.isAvailable)
    }

    override fun attach(view: ExploreContract.View) {
        this.view = view
        onViewAttached()
    }

    /**
     * A cancelled Job cannot be restarted, so this instance's scope stays dead after detach.
     */
    override fun detach() {
        job.cancel()
    }


    /**
     * The event is sent before navigation, so it is logged even when no view is attached.
     */
    override fun musicForFocusClicked() {
        sendSelectSandwichPageEvent("music_for_focus", "6")
        view?.goToSandwichPage(SandwichPage.MusicForFocus.id)
    }

    override fun meditationClicked() {
        sendSelectSandwichPageEvent("meditation", "5")
        view?.goToSandwichPage(SandwichPage.MeditationPage.id)
    }

    override fun exerciseClicked() {
        sendSelectSandwichPageEvent("exercise", "1")
        view?.goToSandwichPage(SandwichPage.ExercisePage.id)
    }

    /**
     * Tile ids are fixed per tile: exercise 1, challenge 2, sleep 3, nutrition 4, meditation 5,
     * music 6.
     */
    fun challengesClicked() {
        sendSelectSandwichPageEvent("challenge", "2")
        view?.goToSandwichPage(SandwichPage.ChallengesPage.id)
    }

    override fun sleepClicked(){
        sendSelectSandwichPageEvent("sleep", "3")
        view?.goToSandwichPage(SandwichPage.SleepPage.id)
    }

    override fun nutritionClicked(){
        sendSelectSandwichPageEvent("nutrition", "4")
        view?.goToSandwichPage(SandwichPage.Nutrition.id)
    }



    /**
     * Builds the shared click properties and then appends navigationLevel with Map.plus, which
     * replaces any existing entry under that key. For example, meditationClicked sends elementName
     * "meditation", elementId "5" and navigationLevel "5".
     */
    private fun sendSelectSandwichPageEvent(propSandwichName: String, navigationId: String) {
        val propertiesMap = sendEvent.createSNPLPropertiesMap(
            eventAction = "click",
            eventValue = "exploreTab",
            screenName = "exploreTab",
            eventType = "2",
            elementName = propSandwichName,
            elementType = "image_tile",
            elementId = navigationId,
            clickType = "navigationClick"
        ) + ("navigationLevel" to "5")
        sendEvent.sendSnowplowEvent(propertiesMap)
    }
}
