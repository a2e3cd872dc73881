/*
 * Backs the collection detail screen. On attach it loads one collection through the repository and
 * maps it into a header model and a list of item models, built from workouts when the workout
 * count is positive and from songs otherwise. It pushes both to the view on the main dispatcher.
 * It also subscribes to the library bus, so favorite changes made elsewhere update the shown
 * items, and it sends its own save and remove requests through that bus. The event id returned for
 * each request becomes lastEventId, which filters out stale bus events. All coroutines run under
 * jobUI, so detach ends every pending load, send and subscription.
 */
package com.lorbetra.welvolor.newcollectiondetail

import android.content.Context
import android.net.Uri
import com.welvolor.lorbetra.apolloqraphql.query.CollectionDetailQuery
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.collectiondetail.CollectionDetail
import com.lorbetra.welvolor.collectiondetail.CollectionDetailRepository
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
import com.lorbetra.welvolor.loadingtime.PerformanceTracker
import com.lorbetra.welvolor.loadingtime.PerformanceTrackingScenario
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.workoutlist.SingleResourceUIModel
import com.google.gson.Gson
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import timber.log.Timber

/**
 * Acts as its own CoroutineScope, so every bare launch here runs under jobUI on
 * Dispatchers.Default; view calls inside coroutines are moved to Main explicitly, while the
 * non-suspending click handlers touch the view on the caller's thread.
 */
class NewCollectionDetailPresenter @Inject constructor(
    private val collectionDetailRepository: CollectionDetailRepository,
    private val sendEvent: SendEvent,
    internal val gson: Gson,
    private val payWall: PayWall,
    internal val performanceTracker: PerformanceTracker,
    internal val libraryBus: LibraryBus,
    internal val featureFlagManager: FeatureFlagManager
) : CoroutineScope {
    /**
     * Parent of every coroutine launched here; cancelling it in detach stops the load, the bus
     * consumer and any library send still in flight.
     */
    private val jobUI: CompletableJob = Job()
    /**
     * Nullable so detach can drop it; the handlers reach it through view?. and do nothing once it
     * is null.
     */
    private var view: NewCollectionDetailScreen.View? = null
    /**
     * Raw query result, set only after a successful load; onCollectionFavorited,
     * onItemCheckedChange, onItemClicked, onShareClicked and playTrailer all do nothing while it
     * is null.
     */
    internal var collectionDetail: CollectionDetailQuery.Data? = null
    /**
     * Starts at the bus's latest id when the presenter is built, and rises whenever a handled
     * event arrives or one of this presenter's own sends succeeds; listedChangedForItem ignores
     * any event whose id is not above it.
     */
    internal var lastEventId: Int = libraryBus.getLatestEventId()
    /**
     * Assigned in attach, so reading it before attach throws.
     */
    private lateinit var eventBus: ReceiveChannel<LibraryBusEvent>

    /**
     * Item models shown by the view; their listed flags are changed in place here, and the whole
     * list is then sent to the view again.
     */
    internal var items: List<SingleResourceUIModel>? = null
    /**
     * Only workout and song favorite events reach the list; every other bus event type is dropped.
     */
    internal fun handleBusEvent(libraryBusEvent: LibraryBusEvent) {
        when (libraryBusEvent) {
            is LibraryBusEvent.WorkoutFavorited -> {
                listedChangedForItem(libraryBusEvent)
            }
            is LibraryBusEvent.SongFavorited -> {
                listedChangedForItem(libraryBusEvent)
            }
            else -> {
            }
        }
    }

    /**
     * Example: lastEventId 5 and an event with id 6 marking item 42 liked sets item 42 listed to
     * true, resends the list and moves lastEventId to 6. A later event with id 6 or lower changes
     * nothing. If no item has that id, the list is still resent and the id still advances.
     */
    private fun listedChangedForItem(likeMutatedEvent: LibraryBusEvent) {
        if (lastEventId < likeMutatedEvent.eventId) {
            items?.firstOrNull { it.id == likeMutatedEvent.id }?.let {
                it.listed = likeMutatedEvent.isLiked
            }
            items?.let { view?.setItemsList(it) }
            lastEventId = likeMutatedEvent.eventId
        }
    }

    internal fun sendEventForSaveOrRemoveFromLibrary(
        isChecked: Boolean,
        item: SingleResourceUIModel
    ) {

        // The three strings below encode the same save-or-remove choice for the two event formats
        // sent from this method.
        val eventAction = if (!isChecked) "unsave_click" else "save_click"
        val eventName =
            if (!isChecked)
                "collectionDetail_workout_remove"
            else
                "collectionDetail_workout_save"
        val addOrRemoveFromLibrary = if (!isChecked)
            "removeFromLibrary"
        else
            "saveToLibrary"
        // 1-based position of the item in the list, or null when there is no list
        val contentPosition =
            (items?.indexOfFirst { it.id == item.id })?.plus(1)
        val contentMaxPosition = collectionDetail?.collection()?.workoutsCount()
        // Position strings, for example: the third item gives "3"; an id missing from items gives
        // "0" because indexOfFirst returns -1; a null list or a null workoutsCount gives the text
        // "null".
        sendEvent.send(
            eventName,
            mutableMapOf(
                USER_ENGAGEMENT_EVENT,
                "screenName" to "collectionDetail",
                "eventAction" to eventAction,
                "elementType" to "listed_card",
                "contentType" to getContentType(item),
                "contentId" to item.id.toString(),
                "contentPosition" to contentPosition.toString(),
                "contentMaxPosition" to contentMaxPosition.toString()
            )
        )

        // The feature flag chooses which of two mappings turns the collection's resourceType
        // string into a content type; a missing type is passed as "".
        val contentTypeForScreenEvent = if (featureFlagManager.resolve(Features.CleanUpResourceTypes)) {
            getContentTypeFromCollectionResource(collectionDetail?.collection()?.resourceType() ?: "")
        } else {
            getContentTypeFromCollectionResourceOldString(collectionDetail?.collection()?.resourceType() ?: "")
        }
        // Second, Snowplow-format event for the same click; unlike the named event above, its max
        // position is items.size.
        val props = sendEvent.createSNPLPropertiesMap(
            clickType = "click",
            screenName = "collectionDetail",
            screenContentType = "collection",
            screenContentId = collectionDetail?.collection()?.id().toString(),
            contentType = contentTypeForScreenEvent,
            contentId = item.id.toString(),
            contentPosition = contentPosition.toString(),
            contentMaxPosition = items?.size.toString(),
            addOrRemoveFromLibrary = addOrRemoveFromLibrary
        )

        sendEvent.sendSnowplowEvent(props)
    }


    /**
     * One property map serves both events: it is sent as the named trailer event, then edited in
     * place (contentType removed, click keys added) and sent again to Snowplow, so the order of
     * these edits matters.
     */
    private fun sendTrailerEvent(collectionId: String) {
        val props = sendEvent.createPropertiesMap(
            "user_engagement",
            "collectionDetail",
            null,
            "collection",
            collectionId
        )

        props["eventAction"] = "navigation_click"
        props["elementName"] = "collection_trailer"
        props["elementType"] = "video_tile"
        sendEvent.send("collectionDetail_trailer_start", props)

        props.remove("contentType")
        props["eventType"] = "click"
        props["clickType"] = "navigationClick"
        props["screenContentType"] = "collection"
        props["screenContentId"] = collectionId

        sendEvent.sendSnowplowEvent(props)
    }

    /**
     * Must be called before any handler does anything. The load coroutine and the bus consumer are
     * launched together, so bus events can arrive before items exists; such events still advance
     * lastEventId but update nothing.
     */
    fun attach(
        view: NewCollectionDetailScreen.View,
        collectionId: Long
    ) {
        this.view = view
        // The page-load timer is stopped only on the success path below.
        performanceTracker.start(PerformanceTrackingScenario.CollectionDetailPageLoad)
        launch {
            val result = collectionDetailRepository.getCollectionDetailBy(collectionId)
            if (result is Success) {
                // A Success is expected to carry data, and the collection a workout count; these
                // non-null assertions throw inside the coroutine otherwise.
                val data = result.data!!
                collectionDetail = data

                val numOfWorkouts = data.collection().workoutsCount()!!
                // Despite its name, this holds the workout count when it is positive and the song
                // count otherwise: workoutsCount 4 gives 4, while workoutsCount 0 with songsCount
                // 9 gives 9. The result feeds numberOfWorkouts.
                val numOfSongs =
                    if (numOfWorkouts > 0) data.collection().workoutsCount() else data.collection()
                        .songsCount()

                // The trailer's landscape data arrives as a JSON string; when it is absent, Gson
                // returns null, so both preview fields below become null.
                val trailerLandScape =
                    gson.fromJson(
                        data.collection().trailer()?.landscape(),
                        CollectionDetail.Trailer.Landscape::class.java
                    )
                // With the flag on, the type is read from the collection's own resource type;
                // otherwise the workout count alone picks one of the two old-string collection
                // types.
                val trailerContentType =
                    if (featureFlagManager.resolve(Features.CleanUpResourceTypes)) {
                        resolveContentType(data.collection().resourceType() ?: "")
                    } else {
                        if (numOfWorkouts > 0) ContentType.WorkoutCollectionOldString
                        else ContentType.SongCollectionOldString
                    }

                // Missing fields fall back to -1 for numbers, "" for text and false for flags, so
                // the view never receives nulls except in the trailer pair.
                val model = NewCollectionDetailUIModel(
                    collectionId = data.collection().id()?.toLong() ?: -1,
                    collectionTitle = data.collection().title() ?: "",
                    collectionDescription = data.collection().longDescription() ?: "",
                    numberOfWorkouts = numOfSongs ?: -1,
                    resourceType = trailerContentType,
                    collectionImageUrl = data.collection().image()?.square() ?: "",
                    trailerPreviewVideo = Pair(
                        trailerLandScape?.firstFrame,
                        trailerLandScape?.highQuality2Url
                    ),
                    new = data.collection().new_() ?: false,
                    featured = data.collection().featured() ?: false,
                    isListed = data.collection().listed() ?: false
                )

                // The same count test decides the list source, so a collection that has workouts
                // never lists its songs.
                if (numOfWorkouts > 0) {
                    items = data.collection().workouts()?.map {
                        it.fragments().workoutFragment().let { workout ->
                            SingleResourceUIModel(
                                id = workout.id()?.toLong() ?: -1,
                                resourceType = ContentType.Workout,
                                title = workout.title() ?: "",
                                description = workout.description() ?: "",
                                image = workout.image()?.portrait() ?: "",
                                duration = workout.duration().toString(),
                                isCompleted = workout.completed() ?: false,
                                listed = workout.listed() ?: false,
                                new = workout.new_() ?: false,
                                free = workout.free() ?: false
                            )
                        }
                    }
                } else {
                    // Songs have no completion or new flag here, so both are fixed to false, and
                    // the image comes from the squared picture.
                    items = data.collection().songs()?.map {
                        it.fragments().songFragment().let { song ->
                            SingleResourceUIModel(
                                id = song.id()?.toLong() ?: -1,
                                resourceType = ContentType.Song,
                                title = song.title() ?: "",
                                description = song.description() ?: "",
                                image = song.squaredPicture() ?: "",
                                duration = song.duration().toString(),
                                isCompleted = false,
                                listed = song.listed() ?: false,
                                new = false,
                                free = song.free() ?: false
                            )
                        }
                    }
                }

                // View updates and the timer stop happen on Main, since this coroutine runs on
                // Default.
                withContext(Dispatchers.Main) {
                    performanceTracker.stop(PerformanceTrackingScenario.CollectionDetailPageLoad)
                    view.hideProgressbar()
                    view.setCollectionDetails(model)
                    view.setItemsList(items.orEmpty())
                }
            }

            // Only a Failure that carries an error changes the screen; with a null error, the
            // progress bar stays as it was.
            if (result is Failure) {
                result.error?.let { error ->
                    withContext(Dispatchers.Main) {
                        view.hideProgressbar()
                        view.showErrorMessage()
                    }
                    Timber.e(error)
                }
            }
        }

        // Each bus event is handled on Main, the same thread onItemCheckedChange uses to change
        // listed flags, so both writers to the items list run on one thread.
        eventBus = libraryBus.subscribe()
        launch {
            eventBus.consumeEach {
                withContext(Dispatchers.Main) {
                    handleBusEvent(it)
                }
            }
        }

    }

    /**
     * After jobUI is cancelled, later launch calls start already-cancelled coroutines, so a
     * detached presenter cannot be attached again.
     */
    fun detach() {
        view = null
        jobUI.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = jobUI + Dispatchers.Default

    /**
     * Sends the Snowplow event first and then the library request. The collection is the whole
     * content here, so position and max position are both fixed at "1".
     */
    fun onCollectionFavorited(isChecked: Boolean) {
        collectionDetail?.let { state ->
            launch {
                val resourceType = collectionDetail?.collection()?.resourceType() ?: ""

                val libraryType = getLibraryTypeFromCollectionResource(resourceType)

                val addOrRemoveFromLibrary = if (isChecked)
                    "saveToLibrary"
                else
                    "removeFromLibrary"
                val props = sendEvent.createSNPLPropertiesMap(
                    clickType = "click",
                    screenName = "collectionDetail",
                    screenContentType = "collection",
                    screenContentId = collectionDetail?.collection()?.id().toString(),
                    contentType = "collection",
                    contentId = collectionDetail?.collection()?.id().toString(),
                    contentPosition = "1",
                    contentMaxPosition = "1",
                    addOrRemoveFromLibrary = addOrRemoveFromLibrary
                )

                sendEvent.sendSnowplowEvent(props)

                // A successful send returns an event id; storing it makes this presenter ignore
                // the echo of its own change on the bus. Other results are dropped silently.
                when (val result = libraryBus.send(
                    libraryType,
                    state.collection().id()?.toLong() ?: -1,
                    isChecked
                )) {
                    is Success -> {
                        lastEventId = result.data.toInt()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Marks the item optimistically on Main before any network call, setting both the stored model
     * and the passed one. Analytics and the library request go out only if the id is found in
     * items. If the request fails, the flags stay changed.
     */
    fun onItemCheckedChange(uiModel: SingleResourceUIModel, isChecked: Boolean) {
        val state = collectionDetail
        if (state != null) {
            launch {
                val item = withContext(Dispatchers.Main) {
                    items?.firstOrNull { it.id == uiModel.id }?.also {
                        it.listed = isChecked
                        uiModel.listed = isChecked
                    }
                }
                if (item != null) {
                    sendEventForSaveOrRemoveFromLibrary(isChecked, uiModel)

                    val type = getLibraryTypeFromResourceType(uiModel.resourceType)

                    // The library type is derived from the item's content type, so workouts and
                    // songs go to their own library lists.
                    when (val result = libraryBus.send(type, uiModel.id, isChecked)) {
                        is Success -> {
                            withContext(Dispatchers.Main) {
                                lastEventId = result.data.toInt()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * The named select event and the Snowplow event share one map, which is extended in place
     * after the first send. Navigation then depends on the item type; a song opens only if it is
     * free or the paywall is open, and otherwise the sales page is shown.
     */
    fun onItemClicked(uiModel: SingleResourceUIModel) {
        collectionDetail?.let { collection ->
            val contentPosition =
                (items?.indexOfFirst { it.id == uiModel.id })?.plus(1)
            val contentMaxPosition = items?.size

            val props = mutableMapOf(
                USER_ENGAGEMENT_EVENT,
                "screenName" to "collectionDetail",
                "elementType" to "listed_card",
                "contentType" to getContentType(uiModel),
                "contentId" to uiModel.id.toString(),
                "contentPosition" to contentPosition.toString(),
                "contentMaxPosition" to contentMaxPosition.toString()
            )

            sendEvent.send("collectionDetail_workout_select", props)

            props["eventType"] = "click"
            props["clickType"] = "navigationClick"
            props["screenContentType"] = "collection"
            // Non-null assertion: a loaded collection without an id throws here, before any
            // navigation.
            props["screenContentId"] = collection.collection()?.id()!!

            sendEvent.sendSnowplowEvent(props)
            if (uiModel.resourceType == ContentType.Workout) {
                view?.goToWorkoutDetail(
                    uiModel.id,
                    collection.collection()?.id()?.toLong()
                )
            } else if (uiModel.resourceType == ContentType.Song) {
                if (uiModel.free == true || payWall.isOpen()) {
                    val collectionId = collection.collection()?.id()?.toLong() ?: 0L
                    view?.goToMusic(uiModel.id, collectionId, "collection")
                } else {
                    view?.showSalesPage()
                }
            }
        }
    }

    fun onShareClicked(context: Context, message: String) {
        collectionDetail?.let { collection ->
            val collectionId = collection.collection()?.id()?.toLong() ?: 0L
            val imageUrl = collection.collection()?.image()?.square() ?: ""
            val title = collection.collection().title()!!
            // Built from songsCount whatever the collection type, with the "MEDITATIONS" text
            // fixed.
            val description = "${collection.collection().songsCount()} MEDITATIONS"
            // An empty Uri is passed, so the share carries the string form of Uri.EMPTY rather
            // than a rendered bitmap.
            val bitmapUri = Uri.EMPTY
            view?.shareCollection(
                collectionId,
                title,
                description,
                imageUrl,
                false,
                message,
                bitmapUri.toString()
            )
        }
    }

    /**
     * Runs only when landscape trailer data exists. The trailer event is sent before parsing, so
     * it is recorded even when the video URL then turns out missing and an error is shown instead.
     */
    fun playTrailer() {
        collectionDetail?.let { collection ->
            collection.collection()?.let { trailerCol ->
                if (trailerCol.trailer()?.landscape() != null) {
                    sendTrailerEvent(collection.collection().id().toString())
                    val parsedLandscapeData =
                        gson.fromJson(
                            collection.collection().trailer()?.landscape(),
                            CollectionDetail.Trailer.Landscape::class.java
                        )
                    if (parsedLandscapeData != null) {
                        val landscapeMp4 = parsedLandscapeData.highQuality2Url
                        // An error is shown when the parsed data has no high-quality URL.
                        landscapeMp4?.let { view?.goToTrailer(it) } ?: view?.showErrorMessage()
                    } else {
                        view?.showErrorMessage()
                    }
                }
            }
        }
    }

    /**
     * Maps the chosen share target's package name to a channel by case-insensitive substring, and
     * the first match in this order wins. For example, a package containing "whatsapp" gives
     * "whatsapp", and one matching none gives "unknown". The initial "gmail" is overwritten in
     * every branch.
     */
    fun sendShareEvent(packageUsed: String) {
        var shareChannelType = "gmail"
        if (packageUsed.contains("gmail", true)) {
            shareChannelType = "gmail"
        } else if (packageUsed.contains("facebook", true)) {
            shareChannelType = "facebook"
        } else if (packageUsed.contains("instagram", true)) {
            shareChannelType = "instagram"
        } else if (packageUsed.contains("twitter", true)) {
            shareChannelType = "twitter"
        } else if (packageUsed.contains("whatsapp", true)) {
            shareChannelType = "whatsapp"
        } else if (packageUsed.contains("viber", true)) {
            shareChannelType = "viber"
        } else {
            shareChannelType = "unknown"
        }

        // Unlike the other events, this one is sent only to Snowplow, and the share channel goes
        // in eventValue.
        val properties = mutableMapOf(
            "screenName" to "collectionDetail",
            "screenContentType" to "collection",
            "screenContentId" to collectionDetail?.collection()?.id().toString(),
            "elementName" to "share_button",
            "elementType" to "button",
            "eventAction" to "share_channel"
        )

        properties["eventType"] = "click"
        properties["clickType"] = "shareClick"
        properties["eventValue"] = shareChannelType

        sendEvent.sendSnowplowEvent(properties)
    }

}
