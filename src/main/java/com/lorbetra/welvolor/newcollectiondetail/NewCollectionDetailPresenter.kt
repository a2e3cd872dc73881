/*
 * Maps item and collection resource types to analytics content keys, and drives the collection
 * detail screen from load to teardown. attach must come first, because it stores the view, starts
 * the query and subscribes to the library bus; until the query succeeds, data and items stay null
 * and the action handlers return early. The load fills data and items, the action handlers read
 * them, and favourite toggles write to items and lastEventId on Main. Sends to the bus record the
 * returned event id, so their echoes are skipped. detach drops the view and cancels every
 * coroutine started here.
 */
package com.lorbetra.welvolor.newcollectiondetail

import android.content.Context
import android.net.Uri
import com.welvolor.lorbetra.apolloqraphql.query.CollectionDetailQuery
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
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
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailNetworkEntity
import com.lorbetra.welvolor.workoutlist.SingleResourceUIModel
import com.google.gson.Gson
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Workouts report the Workout key and songs report the Music key; any other item type reports the
 * Unknown key.
 */
fun SingleResourceUIModel.getContentType() : String{
    return when (this.resourceType) {
        ContentType.Workout -> ContentType.Workout.key
        ContentType.Song -> ContentType.Music.key
        else -> ContentType.Unknown.key
    }
}

/**
 * Matches new-style collection type strings, ignoring case; song and meditation collections both
 * report Music, and a type that does not match gives an empty string.
 */
fun getContentTypeFromCollectionResource(resourceType: String) : String{
    return when {
        (resourceType.equals(ContentType.WorkoutCollection.key, ignoreCase = true)) -> {
            ContentType.Workout.key
        }
        (resourceType.equals(ContentType.SongCollection.key, ignoreCase = true)) -> {
            ContentType.Music.key
        }
        (resourceType.equals(ContentType.MeditationCollection.key, ignoreCase = true)) -> {
            ContentType.Music.key
        }
        else -> {
            ""
        }
    }
}

/**
 * Matches the old-style collection strings in the same way; the checked-change event uses this
 * when the CleanUpResourceTypes flag is off.
 */
fun getContentTypeFromCollectionResourceOldString(resourceType: String) : String{
    return when {
        (resourceType.equals(ContentType.WorkoutCollectionOldString.key, ignoreCase = true)) -> {
            ContentType.Workout.key
        }
        (resourceType.equals(ContentType.SongCollectionOldString.key, ignoreCase = true)) -> {
            ContentType.Music.key
        }
        (resourceType.equals(ContentType.MeditationCollectionOldString.key, ignoreCase = true)) -> {
            ContentType.Music.key
        }
        else -> {
            ""
        }
    }
}

/**
 * Loads one collection through the GraphQL query for its screen: details, its workouts or songs,
 * favourites in both directions over the library bus, sharing, the trailer and the analytics of
 * each action. Work runs on Dispatchers.Default, and every view call switches to Main.
 */
class NewCollectionDetailPresenter @Inject constructor(
    private val collectionDetailRepository: CollectionDetailRepository,
    private val sendEvent: SendEvent,
    private val gson: Gson,
    private val payWall: PayWall,
    private val performanceTracker: PerformanceTracker,
    private val libraryBus: LibraryBus,
    private val featureFlagManager: FeatureFlagManager
) : CoroutineScope {

    /**
     * A SupervisorJob keeps one failing child from cancelling the others, so a failing load does
     * not stop the bus loop.
     */
    private val job = SupervisorJob()
    /**
     * Every launch here starts on Dispatchers.Default; view calls and state shared with the bus
     * loop switch to Main.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    private var view: NewCollectionDetailScreen.View? = null
    /**
     * Set only by a successful load; handlers that need the collection return when it is null.
     */
    private var data: CollectionDetailQuery.Data? = null
    /**
     * The rows shown in the list. Favourite changes mutate their listed flags in place instead of
     * replacing the list.
     */
    private var items: List<SingleResourceUIModel>? = null
    // Bus events older than this presenter, and the echoes of its own sends, are skipped.
    private var lastEventId: Int = libraryBus.latestEventId

    /**
     * Starts the page-load timer, launches the query and subscribes to the bus right away, so bus
     * events can arrive before the load finishes.
     */
    fun attach(view: NewCollectionDetailScreen.View, collectionId: Long) {
        this.view = view
        performanceTracker.start(PerformanceTrackingScenario.CollectionDetailPageLoad)
        launch {
            when (val result = collectionDetailRepository.getCollectionDetailBy(collectionId)) {
                is Success -> {
                    data = result.data
                    val collection = result.data.collection()
                    // A null workout count counts as zero, so a collection with no workouts is
                    // treated as a song collection and its songs are listed.
                    val isWorkouts = (collection.workoutsCount() ?: 0) > 0
                    // Gson returns null for a null JSON string, which is why the trailer fields
                    // below are read with safe calls.
                    val trailer = gson.fromJson(
                        collection.trailer()?.landscape(),
                        CollectionDetailNetworkEntity.Trailer.Landscape::class.java
                    )
                    // With the flag on, the type comes from the collection's type string; with it
                    // off, a positive workout count means a workout collection.
                    val contentType =
                        if (featureFlagManager.resolve(Features.CleanUpResourceTypes))
                            resolveContentType(collection.resourceType() ?: "")
                        else if (isWorkouts) ContentType.WorkoutCollectionOldString
                        else ContentType.SongCollectionOldString
                    // A missing id becomes -1, and missing text or image fields become empty
                    // strings.
                    val uiModel = NewCollectionDetailUIModel(
                        id = collection.id()?.toLong() ?: -1,
                        title = collection.title() ?: "",
                        description = collection.description() ?: "",
                        resourceType = contentType,
                        itemCount = (if (isWorkouts) collection.workoutsCount() else collection.songsCount()) ?: 0,
                        image = collection.image()?.square() ?: "",
                        trailer = Pair(trailer?.firstFrame, trailer?.highQuality2Url),
                        isNewCollection = collection.isNew() ?: false,
                        featured = collection.featured() ?: false,
                        isFavorite = collection.listed() ?: false
                    )
                    // If the chosen list is null, items stays null and the view receives an empty
                    // list below.
                    items = if (isWorkouts) collection.workouts()?.map {
                        val workout = it.fragments().workoutFragment()
                        SingleResourceUIModel(
                            id = workout.id()?.toLong() ?: -1,
                            resourceType = ContentType.Workout,
                            title = workout.title() ?: "",
                            description = workout.description() ?: "",
                            image = workout.image()?.portrait() ?: "",
                            duration = workout.duration().toString(),
                            isCompleted = workout.completed() ?: false,
                            listed = workout.listed() ?: false,
                            new = workout.isNew() ?: false,
                            free = workout.free() ?: false
                        )
                    } else collection.songs()?.map {
                        val song = it.fragments().songFragment()
                        SingleResourceUIModel(
                            id = song.id()?.toLong() ?: -1,
                            resourceType = ContentType.Song,
                            title = song.title() ?: "",
                            description = song.description() ?: "",
                            image = song.squaredPicture() ?: "",
                            duration = song.duration().toString(),
                            listed = song.listed() ?: false,
                            free = song.free() ?: false
                        )
                    }
                    // The timer stops only on success. The view may already be detached, so every
                    // call on it is null-safe.
                    withContext(Dispatchers.Main) {
                        performanceTracker.stop(PerformanceTrackingScenario.CollectionDetailPageLoad)
                        this@NewCollectionDetailPresenter.view?.hideProgressbar()
                        this@NewCollectionDetailPresenter.view?.setCollectionDetails(uiModel)
                        this@NewCollectionDetailPresenter.view?.setItemsList(items ?: emptyList())
                    }
                }
                is Failure -> result.error?.let {
                    Timber.e(it)
                    withContext(Dispatchers.Main) {
                        this@NewCollectionDetailPresenter.view?.hideProgressbar()
                        this@NewCollectionDetailPresenter.view?.showErrorMessage()
                    }
                }
            }
        }
        // consumeEach cancels the subscription when the loop ends, including when detach cancels
        // the job.
        val eventBus = libraryBus.subscribe()
        launch {
            // Each event is handled on Main, so items and lastEventId are only touched from that
            // thread.
            eventBus.consumeEach { withContext(Dispatchers.Main) { handleBusEvent(it) } }
        }
    }

    fun detach() {
        view = null
        // Stops the load and the bus loop; a detached presenter is not attached again.
        job.cancel()
    }

    /**
     * Handles only workout and song favourite events newer than lastEventId. For example, after
     * this presenter's own send returns id 5, the bus echo with id 5 is dropped and a later event
     * with id 6 is applied. The matching row's listed flag is flipped in place, and the same list
     * is passed to the view again; an event for an id not in the list still advances lastEventId.
     */
    private fun handleBusEvent(event: LibraryBusEvent) {
        if (event !is LibraryBusEvent.WorkoutFavorited && event !is LibraryBusEvent.SongFavorited) return
        if (lastEventId >= event.eventId) return
        items?.firstOrNull { it.id == event.id }?.listed = event.isLiked
        items?.let { view?.setItemsList(it) }
        lastEventId = event.eventId
    }

    /**
     * Gives a 1-based position as text: the third row gives "3", an id not in the list gives "0",
     * and null items gives "null".
     */
    private fun position(id: Long) = "${items?.indexOfFirst { it.id == id }?.plus(1)}"

    /**
     * Sends the click event, then navigates. Nothing happens before the collection has loaded.
     */
    fun onItemClicked(uiModel: SingleResourceUIModel) {
        val collectionId = data?.collection()?.id() ?: return
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "collectionDetail",
                screenContentType = "collection",
                screenContentId = collectionId,
                elementType = "listed_card",
                contentType = uiModel.getContentType(),
                contentId = uiModel.id.toString(),
                contentPosition = position(uiModel.id),
                contentMaxPosition = "${items?.size}",
                clickType = "navigationClick"
            )
        )
        // Item types other than workouts and songs send the event but do not navigate.
        if (uiModel.resourceType == ContentType.Workout) {
            view?.goToWorkoutDetail(uiModel.id, collectionId.toLong())
        } else if (uiModel.resourceType == ContentType.Song) {
            // Songs open when free or when the paywall is open; otherwise the sales page shows.
            if (uiModel.free == true || payWall.isOpen()) view?.goToMusic(uiModel.id, collectionId.toLong(), "collection")
            else view?.showSalesPage()
        }
    }

    /**
     * Updates the row in the list and the passed model together on Main. If no row has this id,
     * withContext yields null and the launch returns before any event or bus send.
     */
    fun onItemCheckedChange(uiModel: SingleResourceUIModel, isChecked: Boolean) {
        val collection = data?.collection() ?: return
        launch {
            withContext(Dispatchers.Main) {
                items?.firstOrNull { it.id == uiModel.id }?.also {
                    it.listed = isChecked
                    uiModel.listed = isChecked
                }
            } ?: return@launch
            // The event name and the action both follow isChecked: save when checked, remove when
            // unchecked.
            sendEvent.send(
                if (isChecked) "collectionDetail_workout_save" else "collectionDetail_workout_remove",
                mapOf(
                    USER_ENGAGEMENT_EVENT,
                    "screenName" to "collectionDetail",
                    "eventAction" to if (isChecked) "save_click" else "unsave_click",
                    "elementType" to "listed_card",
                    "contentType" to uiModel.getContentType(),
                    "contentId" to uiModel.id.toString(),
                    "contentPosition" to position(uiModel.id),
                    "contentMaxPosition" to "${items?.size}"
                )
            )
            // In this event, contentType describes the collection, chosen by the flag, while the
            // earlier event's contentType describes the item.
            sendEvent.sendSnowplowEvent(
                sendEvent.createSNPLPropertiesMap(
                    eventType = "click",
                    screenName = "collectionDetail",
                    screenContentType = "collection",
                    screenContentId = collection.id(),
                    contentType = if (featureFlagManager.resolve(Features.CleanUpResourceTypes))
                        getContentTypeFromCollectionResource(collection.resourceType() ?: "")
                    else getContentTypeFromCollectionResourceOldString(collection.resourceType() ?: ""),
                    contentId = uiModel.id.toString(),
                    contentPosition = position(uiModel.id),
                    contentMaxPosition = "${items?.size}",
                    eventValue = if (isChecked) "saveToLibrary" else "removeFromLibrary"
                )
            )
            // A successful send returns the new event id. Storing it on Main makes handleBusEvent
            // skip this presenter's own echo.
            val result = libraryBus.send(getLibraryTypeFromResourceType(uiModel.resourceType), uiModel.id, isChecked)
            if (result is Success) withContext(Dispatchers.Main) { lastEventId = result.data }
        }
    }

    /**
     * The collection itself is the only content in this event, so its position is fixed at 1 of 1.
     */
    fun onCollectionFavorited(isChecked: Boolean) {
        val collection = data?.collection() ?: return
        launch {
            sendEvent.sendSnowplowEvent(
                sendEvent.createSNPLPropertiesMap(
                    eventType = "click",
                    screenName = "collectionDetail",
                    screenContentType = "collection",
                    screenContentId = collection.id(),
                    contentType = "collection",
                    contentId = collection.id(),
                    contentPosition = "1",
                    contentMaxPosition = "1",
                    eventValue = if (isChecked) "saveToLibrary" else "removeFromLibrary"
                )
            )
            val result = libraryBus.send(
                getLibraryTypeFromCollectionResource(collection.resourceType() ?: ""),
                collection.id()?.toLong() ?: -1,
                isChecked
            )
            if (result is Success) withContext(Dispatchers.Main) { lastEventId = result.data }
        }
    }

    /**
     * The collection's square picture is shared by its address, so no bitmap is written.
     */
    fun onShareClicked(context: Context, message: String) {
        val collection = data?.collection() ?: return
        // Arguments are positional: the third fills the parameter named duration with the title,
        // or with the labelled title; the fifth, false, is isBitmap.
        view?.shareCollection(
            collection.id()?.toLong() ?: 0L,
            collection.title() ?: "",
            // Only a meditation collection is labelled as one.
            if (collection.resourceType()?.startsWith(ContentType.MeditationCollectionOldString.key, true) == true)
                "${collection.title() ?: ""} MEDITATIONS" else collection.title() ?: "",
            collection.image()?.square() ?: "",
            false,
            message,
            Uri.EMPTY.toString()
        )
    }

    /**
     * If the collection has not loaded, the interpolated screenContentId becomes the text "null".
     */
    fun sendShareEvent(packageUsed: String) {
        // The first matching name wins, ignoring case; any other package gives "unknown".
        val channelName = listOf("gmail", "facebook", "instagram", "twitter", "whatsapp", "viber")
            .firstOrNull { packageUsed.contains(it, true) } ?: "unknown"
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "collectionDetail",
                screenContentType = "collection",
                screenContentId = "${data?.collection()?.id()}",
                elementName = "share_button",
                elementType = "button",
                eventAction = "share_channel",
                clickType = "shareClick",
                eventValue = channelName
            )
        )
    }

    /**
     * Opens the trailer when its landscape JSON has a high-quality address; otherwise shows the
     * error message.
     */
    fun playTrailer() {
        // Returns without sending an event when the collection has not loaded or has no landscape
        // JSON.
        val collection = data?.collection() ?: return
        collection.trailer()?.landscape() ?: return
        // The JSON is parsed again on each call; a parse with no highQuality2Url leads to the
        // error message below.
        val trailerUrl = gson.fromJson(
            collection.trailer()?.landscape(),
            CollectionDetailNetworkEntity.Trailer.Landscape::class.java
        )?.highQuality2Url
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "collectionDetail",
                screenContentType = "collection",
                screenContentId = collection.id(),
                elementName = "collection_trailer",
                elementType = "video_tile",
                eventAction = "navigation_click",
                clickType = "navigationClick"
            )
        )
        // The click event is sent whether or not an address was found.
        if (trailerUrl != null) view?.goToTrailer(trailerUrl) else view?.showErrorMessage()
    }
}
