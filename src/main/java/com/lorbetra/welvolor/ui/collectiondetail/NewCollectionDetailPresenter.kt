/*
 * Presents one collection on its detail screen and sends its analytics. attach loads the
 * collection on a background coroutine and maps it to a header model and a card list, which holds
 * workouts when the collection has any and songs otherwise, then pushes both to the view on the
 * main thread. attach also starts a second coroutine that listens to the library bus, so favourite
 * changes made elsewhere update the cards. Click, share, trailer and save handlers read the cached
 * query result and return early until the load has succeeded. lastEventId is shared by the bus
 * listener and the save handlers, so a change this presenter sent itself is not applied twice.
 */
package com.lorbetra.welvolor.ui.collectiondetail

import android.net.Uri
import com.welvolor.lorbetra.apolloqraphql.query.CollectionDetailQuery
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.core.models.ContentType
import com.lorbetra.welvolor.core.models.resolveContentType
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.favoriteslibrary.getLibraryTypeFromCollectionResource
import com.lorbetra.welvolor.favoriteslibrary.getLibraryTypeFromResourceType
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.featureflag.Features
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.ui.common.SingleResourceUIModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class NewCollectionDetailPresenter @Inject constructor(
    private val collectionDetailRepository: CollectionDetailRepository,
    private val sendEvent: SendEvent,
    private val gson: Gson,
    private val payWall: PayWall,
    private val libraryBus: LibraryBus,
    private val featureFlagManager: FeatureFlagManager,
    private val tracingOfTimeTracker: TracingOfTimeTracker
) : CoroutineScope {

    /**
     * A getter rather than a stored value, so jobUI, declared further down, is read only when a
     * coroutine is launched. Every launch here therefore starts on Dispatchers.Default as a child
     * of jobUI.
     */
    override val coroutineContext: CoroutineContext
        get() = jobUI + Dispatchers.Default

    /**
     * Null before attach and after detach, which is why the handlers call it with ?. The coroutine
     * in attach uses its own view parameter instead.
     */
    private var view: CollectionDetailScreen.View? = null
    /**
     * Set only when the load succeeds. Until then, every handler that checks it returns without
     * sending events or navigating.
     */
    private var collectionDetailNetworkEntity: CollectionDetailQuery.Data? = null
    /**
     * Assigned in attach, so it must not be read before attach runs.
     */
    private lateinit var eventBus: ReceiveChannel<LibraryBusEvent>

    /**
     * Bus events whose id is not greater than this are skipped. It starts at the bus's latest id,
     * so earlier events are never replayed here. It is raised after this presenter's own sends.
     */
    private var lastEventId: Int = libraryBus.latestEventId
    /**
     * Null until the load finishes. Entries are changed in place through their listed flag, and
     * always on the main thread.
     */
    private var items: List<SingleResourceUIModel>? = null
    /**
     * As a SupervisorJob, a failing child does not cancel its sibling, so a failed load leaves the
     * bus listener running. detach cancels it, which ends both coroutines.
     */
    private val jobUI = SupervisorJob()

    /**
     * Sends the legacy select event, then a Snowplow click event built from the same map, then
     * navigates by resource type. The position is 1-based: with 5 items and the third clicked, it
     * gives "3" of "5". An id not in the list gives "0", and a null list gives the text "null".
     */
    fun onItemClicked(uiModel: SingleResourceUIModel) {
        if (collectionDetailNetworkEntity == null) return

        val baseProps = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to "collectionDetailNetworkEntity",
            "elementType" to "listed_card",
            "contentType" to CollectionDetailPresenterKt.getContentType(uiModel),
            "contentId" to uiModel.id.toString(),
            "contentPosition" to "${items?.indexOfFirst { uiModel.id == it.id }
                    ?.plus(1)}",
            "contentMaxPosition" to "${items?.size}"
        )

        sendEvent.send("collectionDetail_workout_select", baseProps)


        // These keys go into the same map after the first send, for the Snowplow call only.
        baseProps["eventType"] = "click"
        baseProps["clickType"] = "navigationClick"
        baseProps["screenContentType"] = "collection"
        // The !! throws a NullPointerException if the loaded collection has no id.
        baseProps["screenContentId"] = collectionDetailNetworkEntity?.collection()?.id()!!

        sendEvent.sendSnowplowEvent(baseProps)

        // Workouts always open. Songs open only when free or when the paywall is open. Any other
        // resource type does nothing.
        if (uiModel.resourceType == ContentType.Workout) {
            view?.goToWorkoutDetail(
                uiModel.id,
                collectionDetailNetworkEntity?.collection()?.id()?.toLong()
            )
        } else if (uiModel.resourceType == ContentType.Song) {

            // free is compared with true, so a null free value counts as not free.
            if (uiModel.free == true || payWall.isOpen()) {
                view?.goToMusic(
                    uiModel.id,
                    collectionDetailNetworkEntity?.collection()?.id()?.toLong() ?: 0L,
                    "collection"
                )
            } else {
                view?.showSalesPage()
            }
        }
    }

    /**
     * Shares the cached collection, falling back to id 0 and an empty image URL. The title is
     * required: the !! throws if it is null.
     */
    fun onShareClicked(message: String) {
        val data = collectionDetailNetworkEntity ?: return

        val collectionId: Long = data.collection()?.id()?.toLong() ?: 0L
        val collectionPictureUrl: String = data.collection()?.image()?.square() ?: ""
        val collectionTitle: String = data.collection().title()!!
        // Only a meditation collection is labelled as one.
        val branchTitle: String = if (data.collection().resourceType()?.startsWith(ContentType.MeditationCollectionOldString.key, true) == true)
            "$collectionTitle MEDITATIONS" else collectionTitle
        val bitmapUri = Uri.EMPTY
        view?.shareCollection(
            collectionId,
            collectionTitle,
            branchTitle,
            collectionPictureUrl,
            false,
            message,
            bitmapUri.toString()
        )
    }

    /**
     * Returns with no feedback when nothing is loaded or the trailer has no landscape JSON. It
     * shows an error only when that JSON parses but has no high-quality URL.
     */
    fun playTrailer() {
        val data = collectionDetailNetworkEntity ?: return
        val collection = data.collection() ?: return
        val trailer = collection.trailer()

        if (trailer?.landscape() == null) return

        // The trailer event is sent before parsing, so it is recorded even when the error message
        // ends up shown.
        sendTrailerEvent(collection.id().toString())

        // landscape() is a JSON string that Gson turns into a Landscape object. The return inside
        // let skips the error call below.
        gson.fromJson(collection.trailer()?.landscape(), CollectionDetailNetworkEntity.Trailer.Landscape::class.java)
            ?.highQuality2Url
            ?.let {
                view?.goToTrailer(it)
                return
            }

        view?.showErrorMessage()
    }

    /**
     * Maps the chosen share target's package name to a channel by case-insensitive substring. The
     * first match in the listed order wins, so "com.whatsapp" gives "whatsapp" and an unmatched
     * package gives "unknown".
     */
    fun sendShareEvent(packageUsed: String) {
        val channelName = when {
            packageUsed.contains("gmail", true) -> "gmail"
            packageUsed.contains("facebook", true) -> "facebook"
            packageUsed.contains("instagram", true) -> "instagram"
            packageUsed.contains("twitter", true) -> "twitter"
            packageUsed.contains("whatsapp", true) -> "whatsapp"
            packageUsed.contains("viber", true) -> "viber"
            else -> "unknown"
        }

        // If the collection has not loaded, screenContentId becomes the text "null".
        val properties = mutableMapOf(
            "screenName" to "collectionDetailNetworkEntity",
            "screenContentType" to "collection",
            "screenContentId" to "${collectionDetailNetworkEntity?.collection()?.id()}",
            "elementName" to "share_button",
            "elementType" to "button",
            "eventAction" to "share_channel"
        )
        properties["eventType"] = "click"
        properties["clickType"] = "shareClick"
        properties["eventValue"] = channelName

        sendEvent.sendSnowplowEvent(properties)
    }

    /**
     * Called on the main thread by the bus listener in attach. Only workout and song favourites
     * matter, because only they can change a card.
     */
    internal fun handleBusEvent(event: LibraryBusEvent) {
        when (event) {
            is LibraryBusEvent.WorkoutFavorited,
            is LibraryBusEvent.SongFavorited -> {
                listedChangedForItem(event)
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Applies only events newer than lastEventId. With lastEventId 7, event 8 updates the card and
     * moves lastEventId to 8, so event 8 arriving again is skipped. The first card with a matching
     * id is changed and the whole list is pushed again. If items is still null, no card changes
     * but lastEventId still advances.
     */
    private fun listedChangedForItem(event: LibraryBusEvent) {
        if (lastEventId < event.eventId) {
            items
                ?.firstOrNull { it.id == event.id }
                ?.listed = event.isLiked
            items?.let { view?.setItemsList(it) }
            lastEventId = event.eventId
        }
    }

    /**
     * Starts from the shared property builder, adds the trailer keys and sends the legacy start
     * event. It then turns the same map into the Snowplow click event.
     */
    private fun sendTrailerEvent(collectionId: String) {
        val props =
            sendEvent.createPropertiesMap(
                "user_engagement",
                "collectionDetailNetworkEntity",
                null,
                "collection",
                collectionId
            ).toMutableMap()

        props["eventAction"] = "navigation_click"
        props["elementName"] = "collection_trailer"
        props["elementType"] = "video_tile"

        sendEvent.send("collectionDetail_trailer_start", props)

        // reuse the properties for the Snowplow click event

        props.remove("contentType")

        // The contentType key was removed just above. These keys are then added for the Snowplow
        // payload.
        props["eventType"] = "click"
        props["clickType"] = "navigationClick"
        props["screenContentType"] = "collection"
        props["screenContentId"] = collectionId

        sendEvent.sendSnowplowEvent(props)
    }

    /**
     * Sets the view, then starts two coroutines under jobUI: one loads the collection and one
     * listens to the library bus. Both stop when detach cancels jobUI.
     */
    fun attach(view: CollectionDetailScreen.View, collectionId: Long) {
        this.view = view

        launch {
            // Runs on Dispatchers.Default. Each view call below switches to Main.
            when (val result = collectionDetailRepository.getCollectionDetailBy(collectionId)) {
                is Success -> {

                    this@NewCollectionDetailPresenter.collectionDetailNetworkEntity = result.data

                    // The item count uses workouts when there are any, and songs otherwise. With
                    // workoutsCount 0 and songsCount 12 it is 12, and a null songsCount becomes -1
                    // in the model. A null workoutsCount throws here because of the !!.
                    val count: Int? =
                        if (result.data.collection().workoutsCount()!! > 0)
                            result.data.collection().workoutsCount()
                        else
                            result.data.collection().songsCount()

                    // Gson returns null for null JSON, so a collection with no trailer gives a
                    // pair of two nulls.
                    val trailer = this@NewCollectionDetailPresenter.gson.fromJson(
                        result.data.collection().trailer()?.landscape(),
                        CollectionDetailNetworkEntity.Trailer.Landscape::class.java
                    )

                    // With the flag on, the type comes from the collection's resourceType string.
                    // With it off, it is one of the two old collection types, chosen by the same
                    // workout-count test as the count.
                    val contentType: ContentType =
                        if (this@NewCollectionDetailPresenter.featureFlagManager.resolve(Features.CleanUpResourceTypes)) {
                            resolveContentType(result.data.collection().resourceType() ?: "")
                        } else {
                            if (result.data.collection().workoutsCount()!! > 0)
                                ContentType.WorkoutCollectionOldString
                            else
                                ContentType.SongCollectionOldString
                        }

                    // Missing fields fall back to -1, empty strings or false, so the view always
                    // gets a complete model.
                    val collectionDetailUIModel = CollectionDetailUIModel(
                        id = result.data.collection().id()?.toLong() ?: -1,
                        title = result.data.collection().title() ?: "",
                        description = result.data.collection().description() ?: "",
                        resourceType = contentType,
                        itemCount = count ?: -1,
                        image = result.data.collection().image()?.square() ?: "",
                        trailer = Pair(
                            trailer?.firstFrame,
                            trailer?.highQuality2Url
                        ),
                        featured = result.data.collection().featured() ?: false,
                        isFavorite = result.data.collection().listed() ?: false,
                        isNewCollection = result.data.collection().isNew() ?: false
                    )

                    // The same test picks the list. A collection with any workouts shows only its
                    // workouts, and its songs are not mapped.
                    if (result.data.collection().workoutsCount()!! > 0) {

                        // generate workouts list
                        val mappedResult = result.data.collection().workouts()
                            ?.map {
                                SingleResourceUIModel(
                                    id = it.fragments().workoutFragment().id()?.toLong() ?: -1,
                                    resourceType = ContentType.Workout,
                                    title = it.fragments().workoutFragment().title() ?: "",
                                    description = it.fragments().workoutFragment().description() ?: "",
                                    image = it.fragments().workoutFragment().image()?.portrait() ?: "",
                                    duration = it.fragments().workoutFragment().duration().toString(),
                                    isCompleted = it.fragments().workoutFragment().completed() ?: false,
                                    listed = it.fragments().workoutFragment().listed() ?: false,
                                    new = it.fragments().workoutFragment().isNew() ?: false,
                                    free = it.fragments().workoutFragment().free() ?: false
                                )
                            }

                        this@NewCollectionDetailPresenter.items = mappedResult

                    } else {
                        // generate songs list
                        val mappedResult = result.data.collection().songs()
                            ?.map {
                                // Song cards always have isCompleted and new set to false, since
                                // the song fragment is not read for them.
                                SingleResourceUIModel(
                                    id = it.fragments().songFragment().id()?.toLong() ?: -1,
                                    resourceType = ContentType.Song,
                                    title = it.fragments().songFragment().title() ?: "",
                                    description = it.fragments().songFragment().description() ?: "",
                                    image = it.fragments().songFragment().squaredPicture() ?: "",
                                    duration = it.fragments().songFragment().duration().toString(),
                                    isCompleted = false,
                                    listed = it.fragments().songFragment().listed() ?: false,
                                    new = false,
                                    free = it.fragments().songFragment().free() ?: false
                                )
                            }

                        this@NewCollectionDetailPresenter.items = mappedResult
                    }
                    // items was assigned on this background coroutine, and it is read here on
                    // Main. A missing list is shown as empty.
                    withContext(Dispatchers.Main) {
                        view.hideProgressbar()
                        view.setCollectionDetails(collectionDetailUIModel)
                        view.setItemsList(items ?: emptyList())
                    }
                }
                is Failure -> {
                    // A Failure whose error is null does nothing, so the progress bar is neither
                    // hidden nor replaced.
                    val submitResult = result.error
                    if (submitResult != null) {
                        withContext(Dispatchers.Main) {
                            view.hideProgressbar()
                            view.showErrorMessage()
                        }
                        Timber.e(submitResult)
                    }
                }
            }
        }

        // since it's an onGoing event bus, let's not wait until data has been fetched
        // although it should be carefully handled where items property is called
        eventBus = libraryBus.subscribe()

        // Events are received on Default and handled on Main, so changes to items and lastEventId
        // all happen on the main thread. consumeEach cancels the channel when this coroutine ends,
        // including when detach cancels jobUI.
        launch {
            eventBus.consumeEach {
                withContext(Dispatchers.Main) {
                    handleBusEvent(it)
                }
            }
        }
    }

    /**
     * Clearing the view stops the handlers from reaching the screen, and cancelling jobUI stops
     * the load and the bus listener.
     */
    fun detach() {
        this.view = null
        this.jobUI.cancel()
    }

    /**
     * Needs a loaded collection. It sends a Snowplow save or remove event, then publishes the
     * change on the library bus. Missing ids appear in the event as the text "null", and the bus
     * gets -1 instead.
     */
    fun onCollectionFavorited(isChecked: Boolean) {
        val collectionEntity = this@NewCollectionDetailPresenter.collectionDetailNetworkEntity

        collectionEntity
            ?: return

        launch {
            // An absent resource type is passed on as an empty string.
            val resourceType = getLibraryTypeFromCollectionResource(collectionDetailNetworkEntity?.collection()?.resourceType() ?: "")
            val eventAction = if (isChecked) {
                "saveToLibrary"
            } else {
                "removeFromLibrary"
            }

            val baseProps = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "collectionDetailNetworkEntity",
                screenContentType = "collection",
                screenContentId = collectionDetailNetworkEntity?.collection()?.id().toString(),
                contentType = "collection",
                contentId = collectionDetailNetworkEntity?.collection()?.id().toString(),
                contentPosition = "1",
                contentMaxPosition = "1",
                eventValue = eventAction
            )
            sendEvent.sendSnowplowEvent(baseProps)

            // On Success, res.data is the id of the event just published. Raising lastEventId to
            // at least that id makes the listener skip the echo of this change. maxOf keeps it
            // from going down if a newer event has already been applied.
            when (val res =
                libraryBus.send(
                    libraryListType = resourceType,
                    itemId = collectionEntity.collection().id()?.toLong() ?: -1,
                    isLiked = isChecked
                )) {
                is Success -> {
                    withContext(Dispatchers.Main) {
                        this@NewCollectionDetailPresenter.lastEventId =
                            maxOf(this@NewCollectionDetailPresenter.lastEventId, res.data)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Only acts after a load. It reads and updates the stored card on Main, where the bus listener
     * also changes it, then sends analytics and publishes to the bus. A failed send is ignored and
     * the local flag stays changed. An id not in the list ends the coroutine with no event.
     */
    fun onItemCheckedChange(uiModel: SingleResourceUIModel, isChecked: Boolean) {
        if (collectionDetailNetworkEntity != null) {
            launch {
                // let's assume items is the most recent version
                val sourceOfTruth = withContext(Dispatchers.Main) { items?.firstOrNull { it.id == uiModel.id } }
                    ?: return@launch

                withContext(Dispatchers.Main) {
                    // Both instances are updated because the card passed in may not be the object
                    // held in items.
                    sourceOfTruth.listed = isChecked
                    uiModel.listed = isChecked
                }
                sendEventForSaveOrRemoveFromLibrary(isChecked, uiModel)

                val libraryListType = getLibraryTypeFromResourceType(uiModel.resourceType)

                when (val result = libraryBus.send(
                    libraryListType = libraryListType,
                    itemId = uiModel.id,
                    isLiked = isChecked
                )) {
                    is Success -> withContext(Dispatchers.Main) {
                        lastEventId = maxOf(lastEventId, result.data)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Sends a legacy save or remove event and a Snowplow click event for one card. The positions
     * follow the same 1-based rule as onItemClicked.
     */
    private fun sendEventForSaveOrRemoveFromLibrary(newIsListed: Boolean, resource: SingleResourceUIModel) {
        var eventName: String
        var eventType: String
        var eventValue: String

        if (!newIsListed) {
            eventType = "unsave_click"
            eventName = "collectionDetail_workout_remove"
            eventValue = "removeFromLibrary"
        } else {
            eventType = "save_click"
            eventName = "collectionDetail_workout_save"
            eventValue = "saveToLibrary"
        }

        val properties = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to "collectionDetailNetworkEntity",
            "eventAction" to eventType,
            "elementType" to "listed_card",
            "contentType" to CollectionDetailPresenterKt.getContentType(resource),
            "contentId" to resource.id.toString(),
            "contentPosition" to "${items?.indexOfFirst { resource.id == it.id }
                ?.plus(1)}",
            "contentMaxPosition" to "${items?.size}"
        )

        sendEvent.send(
            eventName,
            properties
        )

        // Zero-based and -1 when the card is missing, so the Snowplow position below is "0" in
        // that case and "null" when items is null.
        val contentPosition: Int? = items?.indexOfFirst { it.id == resource.id }

        // The Snowplow contentType describes the collection, not the card. The flag chooses which
        // helper turns the resource type string into that value.
        val eventValues =
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "collectionDetailNetworkEntity",
                screenContentType = "collection",
                screenContentId = collectionDetailNetworkEntity?.collection()?.id().toString(),
                contentType = if (featureFlagManager.resolve(Features.CleanUpResourceTypes)) {
                    CollectionDetailPresenterKt.getContentTypeFromCollectionResource(collectionDetailNetworkEntity?.collection()?.resourceType() ?: "")
                } else {
                    CollectionDetailPresenterKt.getContentTypeFromCollectionResourceOldString(collectionDetailNetworkEntity?.collection()?.resourceType() ?: "")
                },
                contentId = resource.id.toString(),
                contentPosition = contentPosition?.plus(1).toString(),
                contentMaxPosition = items?.size.toString(),
                eventValue = eventValue
            )

        sendEvent.sendSnowplowEvent(eventValues)
    }

    /**
     * Forwards straight to the tracker and does not touch any presenter state.
     */
    fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing(screenName = screenName, namingEnum = tracingName)
    }
}
