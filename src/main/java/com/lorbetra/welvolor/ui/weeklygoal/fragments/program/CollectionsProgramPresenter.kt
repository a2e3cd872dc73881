/*
 * Loads a program challenge's details, gives the view a preview image, and keeps the trailer URL
 * and first workout id for later calls and analytics events. The view attaches first. loadProgram
 * shows a progress bar, fetches the challenge on a background coroutine, and then passes results
 * back to the view on the main thread. loadProgram writes the two stored fields, and getTrailerUrl
 * and sendClickEvent read them, so both report their defaults until a load succeeds. Detaching
 * clears the view reference, so later callbacks are dropped.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.program

import android.content.res.Resources
import com.welvolor.lorbetra.apolloqraphql.query.ChallengeDetailQuery
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailRepository
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailNetworkEntity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class CollectionsProgramPresenter @Inject constructor(

    private val challengeDetailRepository: ChallengeDetailRepository,
    private val gson: Gson,
    private val profileManager: ProfileManager,
    val resources: Resources,


    ) :
    CollectionsProgramContract.Presenter, CoroutineScope {
    /**
     * The getter runs on every access, so each launch gets a fresh combination of Job() with
     * Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Default

    /**
     * Field-injected, so both event methods need injection to have happened first; otherwise
     * accessing it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Every call goes through ?., so work finishing after detach reaches no view.
     */
    private var view: CollectionsProgramContract.View? = null
    /**
     * Holds -1 until a successful load finds a first workout with an id; the trailer click event
     * reports it as its content id.
     */
    private var firstCollectionsProgramWorkoutId = -1L
    /**
     * Stays empty unless a loaded trailer carries a high-quality URL, and getTrailerUrl returns
     * whatever is here at call time.
     */
    private var collectionsProgramTrailerUrl = ""

    override fun addStartNowFlagToStorage() {
        profileManager.addCollectionsProgramStartNowFromOnboarding(true)
    }

    override fun attach(viewToAttach: CollectionsProgramContract.View) {
        view = viewToAttach
    }


    override fun detach() {
        view = null
    }


    override fun getTrailerUrl(): String {
        return collectionsProgramTrailerUrl
    }

    override fun loadProgram(programChallengeId: Long) {
        view?.showProgressbar()
        // Runs on Dispatchers.Default through coroutineContext, so the repository call stays off
        // the main thread.
        launch {
            val challengeDetailDataWrapper =
                challengeDetailRepository.getChallengeDetailBy(programChallengeId)

            if (challengeDetailDataWrapper is Success) {
                // A missing workouts list, an empty list, or a null id along the chain all fall
                // back to -1.
                firstCollectionsProgramWorkoutId =
                    challengeDetailDataWrapper.data.challenge.workouts?.firstOrNull()?.fragments?.workoutFragment?.id?.toLong()
                        ?: -1
                var image: String? = null

                //check if trailer exists for the challenge (program)
                challengeDetailDataWrapper.data.challenge.trailer?.landscape?.let { trailerJsonPayload ->
                    val trailerLandscape = gson.fromJson(
                        trailerJsonPayload,
                        CollectionDetailNetworkEntity.Trailer.Landscape::class.java
                    )
                    image = trailerLandscape.firstFrame
                    // A null URL leaves the previously stored trailer URL unchanged.
                    trailerLandscape.highQuality2Url?.let { highQuality2Url ->
                        collectionsProgramTrailerUrl = highQuality2Url
                    }
                }

                // if trailer doesnt exist we use image
                if (image.isNullOrEmpty()) {
                    image = challengeDetailDataWrapper.data.challenge.image?.square
                }
                // Switches to the main thread because view methods are called from the Default
                // dispatcher.
                withContext(Dispatchers.Main) {
                    view?.hideProgressbar()
                    view?.updateContent(image)
                }


            }

            // Only a Failure with a non-null error hides the progress bar and shows the retry
            // message.
            if (challengeDetailDataWrapper is Failure) {
                if (challengeDetailDataWrapper.error != null) {
                    withContext(Dispatchers.Main) {
                        view?.hideProgressbar()
                        view?.showErrorMessage(resources.getString(R.string.error_please_try_again))
                    }
                }
            }
        }
    }

    override fun sendClickEvent(screenName: String, label: String?) {
        // A non-null label is logged as a navigation click on that element; null is logged as a
        // trailer start click tied to the first workout, for example contentId "-1" if no load has
        // succeeded.
        val properties = if (label != null) {
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = screenName,
                elementName = label,
                elementType = "button",
                clickType = "navigationClick",
            )
        } else {
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = screenName,
                elementName = "program_trailer",
                elementType = "button",
                clickType = "startClick",
                contentType = "workout_trailer",
                contentId = firstCollectionsProgramWorkoutId.toString(),
            )
        }
        sendEvent.sendSnowplowEvent(properties)
    }

    override fun sendViewEvent(screenName: String) {
        val properties = sendEvent.createSNPLPropertiesMap(
            eventType = "view",
            screenName = screenName
        )
        sendEvent.sendSnowplowEvent(properties)
    }

}
