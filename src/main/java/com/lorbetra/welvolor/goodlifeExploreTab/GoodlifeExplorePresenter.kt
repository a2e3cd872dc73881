/*
 * Drives the explore tab: it turns a NewTodayResponse into section objects whose click and
 * check-change lambdas call back into this presenter, and each handler reports analytics through
 * SendEvent before telling the GoodlifeExploreView where to go. attach must come first, because it
 * stores the view used for navigation and redraws, and it starts a coroutine that reads LibraryBus
 * events until detach. Favorite toggles go out to the bus through onWorkoutCheckChanged. Favorite
 * changes come back through handleBusEvent, which patches the stored sections and asks the view to
 * refresh. The built sections sit in lateinit fields, so analytics positions come from whichever
 * sections were built last.
 */
package com.lorbetra.welvolor.goodlifeExploreTab

import android.app.Activity
import com.lorbetra.welvolor.analytics.SCREEN_VIEW_EVENT
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.appupdater.AppUpdateManager
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.favoriteslibrary.LibraryListType
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.logout.LogoutUseCase
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.UserProfileManager
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.workoutlist.BrowsableCategoryUiModel
import com.lorbetra.welvolor.workoutlist.CollectionItem
import com.lorbetra.welvolor.workoutlist.FilterGroupCategory
import com.lorbetra.welvolor.workoutlist.NewTodayResponse
import com.lorbetra.welvolor.workoutlist.PopularCollectionsInteraction
import com.lorbetra.welvolor.workoutlist.PopularCollectionsItemUiModel
import com.lorbetra.welvolor.workoutlist.ShowNewTodayBannerUserCase
import com.lorbetra.welvolor.workoutlist.TodayScreenSections
import com.lorbetra.welvolor.workoutlist.TodaySection
import com.lorbetra.welvolor.workoutlist.WorkoutListItem
import com.lorbetra.welvolor.workoutlist.WorkoutListRepository
import com.lorbetra.welvolor.workoutlist.WorkoutUiModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Keeps the sections it builds and the last library event id it produced as mutable state.
 * Coroutines run on scope, whose Job is cancelled by detach and cannot be restarted, so one
 * instance serves one attach/detach cycle.
 */
@Deprecated("unification project")
class GoodlifeExplorePresenter @Inject constructor(
    internal val workoutListRepository: WorkoutListRepository,
    internal val newTodayBannerUserCase: ShowNewTodayBannerUserCase,
    private val sendEvent: SendEvent,
    private val payWall: PayWall,
    internal val logoutUseCase: LogoutUseCase,
    private val userManager: UserManager,
    private val appUpdateManager: AppUpdateManager,
    private val profileManager: UserProfileManager,
    private val libraryBus: LibraryBus,
    private val googleFitManager: GoogleFitManager,
    internal val featureflagManager: FeatureFlagManager

) {

    /**
     * Sent as screenName in most analytics maps built here, and as the event name for the screen
     * view in attach.
     */
    private val SCREEN_NAME_VALUE = "exploreTab"

    /**
     * The lambda is typed as an extension so section builders can write
     * workoutListItem.toUiModel(); the conversion itself is delegated to ToUiModel.
     */
    private val toUiModel: WorkoutListItem.() -> WorkoutUiModel = {
        ToUiModel(this)
    }

    private val NUMBER_OF_REFRESH_ADAPTERS_FROM_LIBRARY_BUS = -3

    /**
     * Passed as the starting count into listedChangedForWorkout; with 0, a refresh happens only
     * when at least one section held the changed workout.
     */
    private var NUMBER_OF_REFRESH_ADAPTERS_FROM_CHECKED_CHANGE = 0
    private var gdprAgreed = false
    /**
     * Set by attach; anything that reaches view before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var view: GoodlifeExploreView
    /**
     * Sections are kept after building so click handlers can compute positions and
     * listedChangedForWorkout can flip listed flags; each matching get call replaces the previous
     * value.
     */
    private lateinit var topPicksSection: TodayScreenSections.WorkoutsSection
    private lateinit var trendingSection: TodayScreenSections.WorkoutsSection
    private lateinit var dailyGoalSection: TodayScreenSections.DailyGoalSection
    private lateinit var popularCollectionsSection: TodayScreenSections.PopularCollectionsSection
    private lateinit var featuredCollectionSection: TodayScreenSections.FeaturedCollectionSection
    private lateinit var filteredGroupSection: List<TodayScreenSections.FilteredGroupSection>
    internal lateinit var eventBus: ReceiveChannel<LibraryBusEvent>
    /**
     * Starts at the bus's latestEventId, so handleBusEvent ignores favorite events until the bus's
     * latest id moves past this value; onWorkoutCheckChanged replaces it with the id from a
     * successful send.
     */
    private var lastEventId: Int = libraryBus.latestEventId

    /**
     * The Default dispatcher keeps bus handling, logout and analytics sends off the main thread;
     * coroutines here that touch the view switch to Dispatchers.Main first.
     */
    private val job = Job()
    internal val scope = CoroutineScope(job + Dispatchers.Default)


    /**
     * Call before anything that reads view, because view is lateinit. The subscription loop runs
     * on scope, so handleBusEvent is called on a Default thread, not the main thread.
     */
    fun attach(view: GoodlifeExploreView) {
        this.view = view

        sendEvent.send(
            eventName = SCREEN_NAME_VALUE,
            properties = mapOf(SCREEN_VIEW_EVENT, "screenName" to SCREEN_NAME_VALUE)
        )

        // Stored in eventBus; the for loop below suspends on it and ends when the channel closes
        // or detach cancels the Job.
        eventBus = libraryBus.subscribe()

        scope.launch {
            for (event in eventBus) {
                handleBusEvent(event)
            }
        }

        // The update dialog appears only when AppUpdateManager answers true for this argument;
        // userSelectedToUpdate handles the user accepting it.
        if (appUpdateManager.shouldShowRecommendedUpdate(5211)) {
            view.showAppUpdateDialog()
        }

    }

    /**
     * Cancels the Job behind scope: the bus loop stops, running launches are cancelled, and later
     * scope.launch calls start coroutines that are already cancelled, so a detached instance does
     * not react again.
     */
    fun detach() {
        job.cancel()
    }


    /**
     * Acts only on WorkoutFavorited events, and only while the bus's latest id is greater than
     * lastEventId; other event types are dropped. For example, with lastEventId 7 a latest id of 8
     * passes and 7 does not. The repository cache is cleared before the stored sections are
     * patched.
     */
    internal fun handleBusEvent(libraryBusEvent: LibraryBusEvent) {

        if (libraryBusEvent is LibraryBusEvent.WorkoutFavorited && lastEventId < libraryBus.latestEventId) {
            workoutListRepository.clearCache()
            listedChangedForWorkout(
                libraryBusEvent,
                NUMBER_OF_REFRESH_ADAPTERS_FROM_CHECKED_CHANGE
            )
        }

    }

    /**
     * Runs logoutUseCase on the Default dispatcher, then navigates on Main. Navigation waits for
     * logout to return and does not happen if the scope was cancelled in between, because
     * withContext checks for cancellation.
     */
    fun logout() {
        scope.launch {
            Timber.i("logging out")
            logoutUseCase.logout()
            withContext(Dispatchers.Main) {
                view.goToSplashScreen()
            }
        }
    }

    /**
     * Returns at once; loadContentBody runs later on scope's Default dispatcher and is cancelled
     * with everything else by detach.
     */
    fun loadContent() {
        scope.launch { loadContentBody() }
    }

    /**
     * Both buttons hide the card through view. Only the setup button sends a click event, and it
     * requires getGoogleFitHandler to return an Activity, otherwise the cast throws
     * ClassCastException. Close turns the card off through the same manager that
     * shouldDisplayGoogleFit asks.
     */
    internal fun getGoogleFitSection(): TodayScreenSections.GoogleFitSection {

        return TodayScreenSections.GoogleFitSection(
            onSetupClick = {
                val properties = sendEvent.createSNPLPropertiesMap(
                    eventType = "click",
                    screenName = SCREEN_NAME_VALUE,
                    elementName = "google_fit_connect",
                    elementType = "button",
                    clickType = "navigationClick"
                )
                sendEvent.sendSnowplowEvent(properties)

                googleFitManager.connect(view.getGoogleFitHandler() as Activity)
                view.hideGoogleFit()
            },
            onCloseClick = {
                googleFitManager.setDisplayGoogleFit(false)
                view.hideGoogleFit()
            }
        )
    }

    /**
     * Clears the manager's counter before sending the user to the store.
     */
    fun userSelectedToUpdate() {
        appUpdateManager.clearCounter()
        view.goToPlayStore()
    }

    /**
     * Stores the section in dailyGoalSection so listedChangedForWorkout can patch its workouts
     * later. The check-change lambda finds the source item by title, and the first match wins on
     * duplicate titles. With no match, workoutListItem is null and contentPosition is -1.
     * onWorkoutCheckChanged then skips the item but still sends events and the bus message.
     * contentPosition is zero-based here, so the second tile reports "1".
     */
    internal fun getDailyGoalSection(data: NewTodayResponse): TodayScreenSections.DailyGoalSection {
        dailyGoalSection = TodayScreenSections.DailyGoalSection(onClick = {
            onDailyGoalClicked(it, data.header)
        },
            workouts = data.header.items.map { workoutListItem ->
                workoutListItem.toUiModel()
            },
            onChechedChanged = { workoutUiModel, checked ->
                val workoutListItem =
                    data.header.items.firstOrNull { it.title == workoutUiModel.title }
                val index = data.header.items.indexOfFirst { it.title == workoutUiModel.title }
                val properties = mutableMapOf(
                    USER_ENGAGEMENT_EVENT,
                    "screenName" to SCREEN_NAME_VALUE,
                    "elementName" to "personalized_workouts",
                    "elementType" to "video_tile_carousel",
                    "elementPosition" to 1.toString(),
                    "elementMaxPosition" to 10.toString(),
                    "contentPosition" to index.toString(),
                    "contentMaxPosition" to data.header.items.size.toString(),
                    "contentType" to "workout",
                    "contentId" to workoutUiModel.id.toString()
                )
                onWorkoutCheckChanged(
                    workoutUiModel = workoutUiModel,
                    workoutListItem = workoutListItem,
                    isChecked = checked,
                    propertiesMap = properties
                )
            }
        )
        return dailyGoalSection
    }

    /**
     * Maps the single featured item to the same UI model as popular collections, with the
     * landscape image and the count as text. A click navigates with data.featuredCollection's item
     * id whatever model is passed in.
     */
    internal fun getFeaturedCollection(data: NewTodayResponse): TodayScreenSections.FeaturedCollectionSection {
        featuredCollectionSection = TodayScreenSections.FeaturedCollectionSection(
            title = data.featuredCollection.title,
            collection = data.featuredCollection.item.run {
                PopularCollectionsItemUiModel(
                    title = this.title,
                    description = this.description,
                    image = this.image.landscape,
                    workoutsCount = this.workoutsCount.toString(),
                    isNewCollection = this.inNewCollection
                )
            },
            onClick = { featuredCollection ->
                onFeaturedCollectionClicked(
                    item = featuredCollection,
                    featuredCollection = data.featuredCollection
                )
            }
        )

        return featuredCollectionSection
    }

    /**
     * Builds one section per filter group and keeps the list for the position maths in
     * onFilteredGroupClicked. The click lambda finds the group by title with first, which throws
     * NoSuchElementException when no group has that title.
     */
    internal fun getFilteredGroupSection(data: NewTodayResponse): List<TodayScreenSections.FilteredGroupSection> {
        filteredGroupSection = data.filterGroup.items.map {

            TodayScreenSections.FilteredGroupSection(
                title = it.title,
                id = it.id,
                categories = it.items.map { item ->
                    BrowsableCategoryUiModel(
                        title = item.title,
                        workoutsCount = item.workoutsCount.toString()
                    )
                },
                onClick = { title, item ->
                    val filterGroupCategory =
                        data.filterGroup.items.first { it.title == title }
                    onFilteredGroupClicked(
                        browsableCategoryUiModel = item,
                        filterGroupCategory = filterGroupCategory
                    )
                }
            )
        }

        return filteredGroupSection
    }

    /**
     * Caps the carousel at three collections: with 5 items size is 3, with 2 it is 2, and with 0
     * the section is empty. The click lambda searches the full untrimmed list by title, so every
     * shown tile finds a match, the first one on duplicate titles.
     */
    internal fun getPopularCollectionSection(data: NewTodayResponse): TodayScreenSections.PopularCollectionsSection {
        val size = if (data.popularCollection.items.size < 3) {
            data.popularCollection.items.size
        } else {
            3
        }

        popularCollectionsSection = TodayScreenSections.PopularCollectionsSection(
            title = data.popularCollection.title,
            collections = data.popularCollection.items.take(size).map { collection ->
                collection.run {
                    PopularCollectionsItemUiModel(
                        title = this.title,
                        description = this.description,
                        image = this.image.landscape,
                        workoutsCount = this.workoutsCount.toString(),
                        isNewCollection = this.inNewCollection,
                    )
                }
            },
            onClick = { collection ->
                val item =
                    data.popularCollection.items.first { it.title == collection.title }
                onPopularCollectionClicked(
                    popularCollectionsItem = collection,
                    collectionItem = item
                )
            },
            popularCollectionsInteraction = object : PopularCollectionsInteraction {
                override fun onSeeAllClicked() {
                    onSeAllPopularCollectionsClicked()
                }
            }
        )

        return popularCollectionsSection
    }

    /**
     * The check lambda reads the topPicksSection field at call time, not the local value, so
     * contentPosition and contentMaxPosition come from the top picks section built last. indexOf
     * depends on WorkoutUiModel equality, is zero-based and gives -1 when nothing matches. Both
     * lambdas throw if no item has the tapped title.
     */
    internal fun getTopPicksSection(data: NewTodayResponse): TodayScreenSections.WorkoutsSection {
        topPicksSection = TodayScreenSections.WorkoutsSection(
            title = data.topPicks.title,
            subtitle = data.topPicks.subtitle,
            workouts = data.topPicks.items.map { workoutListItem -> workoutListItem.toUiModel() },
            onClick = { workoutUiModel ->
                val workoutListItem = data.topPicks.items.first { it.title == workoutUiModel.title }
                onTopPicksItemClicked(workoutUiModel, workoutListItem)
            },
            onChechedChanged = { workoutUiModel, checked ->
                val workoutListItem = data.topPicks.items.first { it.title == workoutUiModel.title }
                onWorkoutCheckChanged(
                    workoutUiModel = workoutUiModel,
                    workoutListItem = workoutListItem,
                    isChecked = checked,
                    propertiesMap = mutableMapOf(
                        USER_ENGAGEMENT_EVENT,
                        "screenName" to SCREEN_NAME_VALUE,
                        "elementName" to "personalized_workout_list",
                        "elementType" to "listed_card",
                        "elementPosition" to 3.toString(),
                        "elementMaxPosition" to 10.toString(),
                        "contentPosition" to topPicksSection.workouts.indexOf(workoutUiModel)
                            .toString(),
                        "contentMaxPosition" to topPicksSection.workouts.size.toString(),
                        "contentType" to "workout",
                        "contentId" to workoutUiModel.id.toString()
                    )
                )
            }
        )
        return topPicksSection
    }

    /**
     * Returns a one-element list holding only the header title; unlike the other builders it
     * stores nothing, since no handler reads it.
     */
    internal fun getGreetingsSection(data: NewTodayResponse): List<TodayScreenSections.GreetingsSection> {
        return listOf(
            TodayScreenSections.GreetingsSection(
                data.header.title
            )
        )
    }

    /**
     * Follows getTopPicksSection with trending data and element position 4; its lambdas also read
     * the trendingSection field when they run.
     */
    internal fun getTrendingSection(data: NewTodayResponse): TodayScreenSections.WorkoutsSection {
        trendingSection = TodayScreenSections.WorkoutsSection(
            title = data.trending.title,
            subtitle = data.trending.subtitle,
            workouts = data.trending.items.map { workoutListItem -> workoutListItem.toUiModel() },
            onClick = { workoutUiModel ->
                val workoutListItem =
                    data.trending.items.first { it.title == workoutUiModel.title }
                onTrendingItemClicked(
                    workoutUiModel = workoutUiModel,
                    workoutListItem = workoutListItem
                )
            },
            onChechedChanged = { workoutUiModel, checked ->
                val workoutListItem =
                    data.trending.items.first { it.title == workoutUiModel.title }
                onWorkoutCheckChanged(
                    workoutUiModel = workoutUiModel,
                    workoutListItem = workoutListItem,
                    isChecked = checked,
                    propertiesMap = mutableMapOf(
                        USER_ENGAGEMENT_EVENT,
                        "screenName" to SCREEN_NAME_VALUE,
                        "elementName" to "trending_workout_list",
                        "elementType" to "listed_card",
                        "elementPosition" to 4.toString(),
                        "elementMaxPosition" to 10.toString(),
                        "contentPosition" to trendingSection.workouts.indexOf(workoutUiModel)
                            .toString(),
                        "contentMaxPosition" to trendingSection.workouts.size.toString(),
                        "contentType" to "workout",
                        "contentId" to workoutUiModel.id.toString()
                    )
                )
            }
        )
        return trendingSection
    }


    /**
     * Reports content position 1 of 1 because the featured slot holds a single collection, at
     * element position 2.
     */
    private fun onFeaturedCollectionClicked(
        item: PopularCollectionsItemUiModel,
        featuredCollection: TodaySection.FeaturedCollection
    ) {
        Timber.d("$item")
        Timber.d("${featuredCollection.item}")
        val index = 0
        val elementPosition = 2

        val propertiesMap = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to SCREEN_NAME_VALUE,
            "elementName" to "featured_collection",
            "elementType" to "image_tile",
            "elementPosition" to elementPosition.toString(),
            "elementMaxPosition" to 9.toString(),
            "contentPosition" to (index + 1).toString(),
            "contentMaxPosition" to (index + 1).toString(),
            "contentType" to "collection",
            "contentId" to featuredCollection.item.id.toString()
        )

        // clickType and eventType are added to the same map only after this call, so the map
        // passed to send lacks them at call time while the Snowplow event gets the extended map.
        sendEvent.send(
            "workoutTab_collection_select",
            propertiesMap
        )

        propertiesMap["clickType"] = "navigationClick"
        propertiesMap["eventType"] = "click"

        sendEvent.sendSnowplowEvent(propertiesMap)

        view.goToCollection(featuredCollection.item.id)

    }

    /**
     * index comes from the collections shown, at most three, and is made one-based. The second
     * tile gives contentPosition "2" with contentMaxPosition "3" when three are shown; a model
     * that is not found gives "0".
     */
    private fun onPopularCollectionClicked(
        popularCollectionsItem: PopularCollectionsItemUiModel,
        collectionItem: CollectionItem
    ) {
        Timber.d("$popularCollectionsItem")
        Timber.d("$collectionItem")

        val index = popularCollectionsSection.collections.indexOf(popularCollectionsItem)
        val uiIndexPosition = 5

        // TODO extract those variables into another class
        val propertiesMap = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to SCREEN_NAME_VALUE,
            "elementName" to "popular_collections",
            "elementType" to "listed_image_tile",
            "elementPosition" to uiIndexPosition.toString(),
            "elementMaxPosition" to 9.toString(),
            "contentPosition" to (index + 1).toString(),
            "contentMaxPosition" to (popularCollectionsSection.collections.size).toString(),
            "contentType" to "collection",
            "contentId" to collectionItem.id.toString()
        )

        sendEvent.send(
            "workoutTab_collection_select",
            propertiesMap
        )
        // Overwritten only after send, so the first event reports listed_image_tile and the
        // Snowplow event reports image_tile.
        propertiesMap["elementType"] = "image_tile"
        propertiesMap["clickType"] = "navigationClick"
        propertiesMap["eventType"] = "click"

        sendEvent.sendSnowplowEvent(propertiesMap)
        view.goToCollection(collectionItem.id)
    }

    /**
     * Sends two Snowplow events, a click on the button and then a view of the allCollections
     * screen, before navigating. This map has no USER_ENGAGEMENT_EVENT entry.
     */
    private fun onSeAllPopularCollectionsClicked() {
        val propertiesMap = mutableMapOf(
            "screenName" to SCREEN_NAME_VALUE,
            "elementName" to "all_collections",
            "elementType" to "button",
            "elementPosition" to 5.toString(),
            "elementMaxPosition" to 9.toString()
        )

        propertiesMap["clickType"] = "navigationClick"
        propertiesMap["eventType"] = "click"

        sendEvent.sendSnowplowEvent(propertiesMap)

        val properties = sendEvent.createSNPLPropertiesMap(
            eventType = "view",
            screenName = "allCollections",
        )
        sendEvent.sendSnowplowEvent(properties)

        view.goToAllCollections()
    }

    /**
     * Finds the category by title with first, which throws if the group does not hold it. Element
     * position is 5 plus the one-based group index: the first group gives "6" and the third "8",
     * while a group that is not found (index -1) gives "5". Content position is the one-based
     * index of the category within its group.
     */
    private fun onFilteredGroupClicked(
        browsableCategoryUiModel: BrowsableCategoryUiModel,
        filterGroupCategory: FilterGroupCategory
    ) {
        val item =
            filterGroupCategory.items.first { it.title == browsableCategoryUiModel.title }
        val itemId = item.id
        val categoryId = item.id.toString()
        Timber.d("$browsableCategoryUiModel")
        Timber.d("$filterGroupCategory")
        val index = filteredGroupSection.indexOfFirst { it.title == filterGroupCategory.title }
        val contentPosition =
            filterGroupCategory.items.indexOfFirst { it.title == browsableCategoryUiModel.title }
        val elementPosition = (5 + (index + 1)).toString()
        val propertiesMap = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to SCREEN_NAME_VALUE,
            "elementName" to "filtered_list",
            "elementType" to "text",
            "elementPosition" to elementPosition,
            "elementMaxPosition" to 9.toString(),
            "contentPosition" to (contentPosition + 1).toString(),
            "contentMaxPosition" to (filterGroupCategory.items.size).toString(),
            "contentType" to "filteredList",
            "contentId" to categoryId
        )
        sendEvent.send(
            "workoutTab_filteredList_select",
            propertiesMap
        )


        // The Snowplow copy adds the group id and changes elementType to listed_card, after the
        // earlier send was made with text.
        propertiesMap["elementId"] = filterGroupCategory.id.toString()
        propertiesMap["elementIdType"] = "filteredListGroup"
        propertiesMap["elementType"] = "listed_card"
        propertiesMap["eventType"] = "click"
        propertiesMap["clickType"] = "navigationClick"
        sendEvent.sendSnowplowEvent(propertiesMap)

        view.goToFilteredCollection(id = itemId)

    }

    /**
     * Sets the source item's listed flag at once on the calling thread, then sends analytics and
     * the bus message on scope. The same map is changed between send and sendSnowplowEvent, so at
     * call time the first event has eventAction but not clickType or eventType.
     */
    private fun onWorkoutCheckChanged(
        workoutUiModel: WorkoutUiModel,
        workoutListItem: WorkoutListItem?,
        isChecked: Boolean,
        propertiesMap: MutableMap<String, String>
    ) {
        workoutListItem?.listed = isChecked
        scope.launch {
            if (isChecked) {
                propertiesMap["eventAction"] = "save_click"
                sendEvent.send(
                    "workoutTab_workout_save",
                    propertiesMap
                )

                propertiesMap["clickType"] = "saveToLibrary"

            } else {
                propertiesMap["eventAction"] = "unsave_click"

                sendEvent.send(
                    "workoutTab_workout_remove",
                    propertiesMap
                )

                propertiesMap["clickType"] = "removeFromLibrary"

            }

            propertiesMap["eventType"] = "click"

            sendEvent.sendSnowplowEvent(propertiesMap)

            // Only a Success result moves lastEventId. Any other result leaves it as it was, so
            // handleBusEvent keeps comparing against the earlier value.
            when (val result =
                libraryBus.send(
                    libraryListType = LibraryListType.Workouts,
                    itemId = workoutUiModel.id,
                    isLiked = isChecked
                )) {
                is Success -> {
                    this@GoodlifeExplorePresenter.lastEventId = result.data
                }
                else -> {}
            }

        }

    }

    /**
     * Reports element position 4, a one-based content position taken from trendingSection, and
     * clickType "select", where the top picks handler uses "navigationClick".
     */
    private fun onTrendingItemClicked(
        workoutUiModel: WorkoutUiModel,
        workoutListItem: WorkoutListItem
    ) {
        Timber.d("$workoutUiModel")
        Timber.d("$workoutListItem")
        val index = trendingSection.workouts.indexOf(workoutUiModel)
        val position = 4
        val properties = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to SCREEN_NAME_VALUE,
            "elementName" to "trending_workout_list",
            "elementType" to "listed_card",
            "elementPosition" to position.toString(),
            "elementMaxPosition" to 9.toString(),
            "contentPosition" to (index + 1).toString(),
            "contentMaxPosition" to (trendingSection.workouts.size).toString(),
            "contentType" to "workout",
            "contentId" to workoutListItem.id.toString()
        )
        sendEvent.send(
            "workoutTab_workout_select",
            properties
        )

        properties["clickType"] = "select"
        properties["eventType"] = "click"

        sendEvent.sendSnowplowEvent(properties)

        view.goToWorkoutDetail(workoutListItem.id)

    }

    private fun onTopPicksItemClicked(
        workoutUiModel: WorkoutUiModel,
        workoutListItem: WorkoutListItem
    ) {
        Timber.d("$workoutUiModel")
        Timber.d("$workoutListItem")

        // Zero-based index from the stored section, shifted to one-based below; the first card
        // reports "1" and a card that is not found reports "0".
        val index = topPicksSection.workouts.indexOf(workoutUiModel)
        val position = 3
        val properties = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to SCREEN_NAME_VALUE,
            "elementName" to "personalized_workout_list",
            "elementType" to "listed_card",
            "elementPosition" to position.toString(),
            "elementMaxPosition" to 9.toString(),
            "contentPosition" to (index + 1).toString(),
            "contentMaxPosition" to (topPicksSection.workouts.size).toString(),
            "contentType" to "workout",
            "contentId" to workoutListItem.id.toString()
        )
        sendEvent.send(
            "workoutTab_workout_select",
            properties
        )

        properties["clickType"] = "navigationClick"
        properties["eventType"] = "click"

        sendEvent.sendSnowplowEvent(properties)

        view.goToWorkoutDetail(workoutListItem.id)

    }

    /**
     * Finds the item by title with first, which throws if it is absent. The first event reports
     * the one-based position; the Snowplow copy then overwrites the position fields with the fixed
     * values "1" and "2".
     */
    private fun onDailyGoalClicked(
        it: WorkoutUiModel,
        header: TodaySection.Header
    ) {
        Timber.d(it.toString())
        val workoutListItem = header.items.first { item -> it.title == item.title }
        Timber.d(workoutListItem.toString())
        val contentPosition = header.items.indexOf(workoutListItem)

        val propertiesMap = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to SCREEN_NAME_VALUE,
            "elementName" to "personalized_workouts",
            "elementType" to "video_tile_carousel",
            "elementPosition" to 1.toString(),
            "elementMaxPosition" to 9.toString(),
            "contentPosition" to (contentPosition + 1).toString(),
            "contentMaxPosition" to (header.items.size).toString(),
            "contentType" to "workout",
            "contentId" to workoutListItem.id.toString()
        )

        sendEvent.send(
            "workoutTab_workout_start",
            propertiesMap
        )

        propertiesMap["eventType"] = "click"
        propertiesMap["clickType"] = "navigationClick"
        propertiesMap["contentPosition"] = 1.toString()
        propertiesMap["contentMaxPosition"] = 2.toString()

        sendEvent.sendSnowplowEvent(propertiesMap)

        // The first header item plays for everyone, and any later item plays only when the paywall
        // is open; otherwise the sales page opens. For example, index 2 with a closed paywall goes
        // to the sales page.
        if (contentPosition == 0 || payWall.isOpen()) {
            //Play the workout video
            view.playWorkout(
                workoutListItem.id,
                workoutListItem.title,
                workoutListItem.metadata,
                workoutListItem.video.playlistUrl,
                workoutListItem.video.highQualityUrl,
                workoutListItem.image.thumb,
                workoutListItem.duration,
                "",
                false,
                workoutListItem.recommendedSongs,
            )
        } else {
            //Go to Sales Page
            view.goToSalesPage()
        }
    }

    /**
     * Delegates to GoogleFitManager, the same manager whose setDisplayGoogleFit is called by the
     * close button in getGoogleFitSection.
     */
    fun shouldDisplayGoogleFit(): Boolean {
        return googleFitManager.shouldDisplayGoogleFit()
    }

    /**
     * Every section read here is lateinit, so loadContent must already have built it.
     * dailyGoalSection is assigned by getDailyGoalSection during loadContent, so it is read only once
     * assigned.
     */
    private fun listedChangedForWorkout(
        likeMutatedObject: LibraryBusEvent.WorkoutFavorited,
        needsRefreshAdapters: Int
    ) {

        // Counts how many sections held the workout. If it sits in top picks and the daily goal,
        // the count goes from 0 to 2 and the adapter is refreshed once. find stops at the first
        // match, so a repeated id within one section is updated only once.
        var needRefreshAdapters = needsRefreshAdapters

        topPicksSection.workouts.find { it.id == likeMutatedObject.id }?.let {
            it.listed = likeMutatedObject.isLiked
            needRefreshAdapters += 1
        }


        trendingSection.workouts.find { it.id == likeMutatedObject.id }?.let {
            it.listed = likeMutatedObject.isLiked
            needRefreshAdapters += 1
        }

        // Each section that holds the id adds one; the flag is written on the UI model object the
        // section already holds, so no rebuild is needed before the refresh.
        if (::dailyGoalSection.isInitialized) dailyGoalSection.workouts.find { it.id == likeMutatedObject.id }?.let {
            it.listed = likeMutatedObject.isLiked
            needRefreshAdapters += 1
        }

        // if needRefreshAdapters is different of before call, it means we change something in parent adapter
        if (needRefreshAdapters >= 1) {
            // The switch to Main is needed because this path is reached from the bus loop on the
            // Default dispatcher.
            scope.launch(Dispatchers.Main) { view.refreshAdapter() }
        }

    }

    /**
     * Logs out only for an InvalidTokenException or an HTTP 401; any other error, including other
     * HTTP codes, returns without effect.
     */
    internal fun ifAuthenticationIsInvalidThenReset(error: Throwable) {
        if (error is InvalidTokenException || (error is HttpException && error.code() == 401)) {
            logout()
        }
    }
}
