/*
 * Drives a content page that is split into filter tabs. attach sets the page type, and one
 * coroutine then loads the filter list, resolves the selected filter and fetches that filter's
 * sections, while another loads the user's name in parallel. Before the sections reach the view,
 * click and like callbacks are wired onto them, and each callback sends an analytics event built
 * from section title, positions and the current filter. The list of loaded sections is the shared
 * state: like toggles, library bus events and challenge progress events all change it in place on
 * Main and redraw it. attach must run before any other method, because the view and the page type
 * are lateinit, and detach cancels every coroutine the class started.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.models.ContentType
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.models.resolveSandwichPage
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.favoriteslibrary.getLibraryTypeFromResourceType
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.sandwichpages.SandwichPageContentUseCase
import com.lorbetra.welvolor.sandwichpages.models.ChallengeUIModel
import com.lorbetra.welvolor.sandwichpages.models.CollectionUIModel
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.lorbetra.welvolor.sandwichpages.models.SingleResourceUIModel
import com.lorbetra.welvolor.sandwichpages.models.toUISection
import com.lorbetra.welvolor.sandwichpages.service.FiltersResponseApiModel
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeBusEvent
import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeUpdatesBus
import com.lorbetra.welvolor.user.apiclient.UserManager
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Serves as its own CoroutineScope, so every launch in the class shares job and starts on
 * Dispatchers.Default; anything that touches the view switches to Main first.
 */
class SandwichPagePresenter @Inject constructor(
    private val sendEvent: SendEvent,
    private val useCase: SandwichPageContentUseCase,
    private val payWall: PayWall,
    private val profileManager: ProfileManager,
    private val userManager: UserManager,
    private val libraryBus: LibraryBus,
    private val challengeBus: ChallengeUpdatesBus,
    private val tracingOfTimeTracker: TracingOfTimeTracker
) : SandwichPagesContract.Presenter, CoroutineScope {

    /**
     * Keeps the exercise value until attach replaces it with the one for the actual page type.
     */
    override var tracingName: TracingOfTimeNamingEnum = TracingOfTimeNamingEnum.SANDWICH_PAGE_OPENED_EXERCISE
        private set

    /**
     * A null name starts no trace.
     */
    override fun startTracing(traceName: String?) {
        traceName?.let {
            tracingOfTimeTracker.startTracing(name = traceName)
        }
    }

    /**
     * Reads sandwichPageType, so calling this before attach throws
     * UninitializedPropertyAccessException.
     */
    override fun stopTracing(tracingName: String) {
        tracingOfTimeTracker.stopTracing(resolveScreenName(sandwichPageType.id), name = tracingName)
    }

    /**
     * Assigned only in attach and read by the loaders, by stopTracing and by every analytics
     * builder.
     */
    private lateinit var sandwichPageType: SandwichPage
    /**
     * -1 means no filter is chosen yet, and setFilterIdFromFiltersList then picks the pre-selected
     * one. Once content is requested the field holds the shown filter, and every analytics event
     * carries it as filterTag.
     */
    private var filterId: Long = -1
    /**
     * Stays -1 when the filter list has no id 4; click handlers compare it with filterId to choose
     * the detailed recommended-section event.
     */
    private var recommendedFilterId: Long = -1

    /**
     * Stays -1 when the filter list has no id 27. handleBusEvent removes unliked items only while
     * this filter is the one shown.
     */
    private var favoritesFilterId: Long = -1
    /**
     * Empty until the profile call succeeds. The analytics builders strip " firstName" from
     * section titles only once it is set; lastName is stored but not read in this class.
     */
    var firstName = ""
    var lastName = ""

    lateinit var view: SandwichPagesContract.View
    /**
     * Created once with the presenter; detach cancels it, and with it every child coroutine,
     * including the two bus consumers.
     */
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext = job + Dispatchers.Default


    /**
     * Both channels are subscribed in attach. consumeEach cancels its channel when the consuming
     * coroutine ends, so detach also ends the subscriptions.
     */
    private lateinit var eventBus: ReceiveChannel<LibraryBusEvent>
    private lateinit var challengesEventBus: ReceiveChannel<ChallengeBusEvent>
    /**
     * handleBusEvent drops bus events whose eventId is not greater than this. It starts at the
     * bus's latest id when the presenter is built and is raised to the id returned by each
     * successful libraryBus.send from a like toggle.
     */
    private var lastEventId = libraryBus.latestEventId
    /**
     * Null until the first content load succeeds. Favorite and challenge handlers mutate it in
     * place, while a new fetch or an emptied favorites page replaces it. The analytics builders
     * read its size and order for section positions.
     */
    private var sandwichPageSections: MutableList<SandwichPageSections>? = null

    override fun attach(
        view: SandwichPagesContract.View,
        sandwichPageType: SandwichPage,
        filterId: Long
    ) {
        // These three must be set before the coroutines below start, because every one of them
        // reads the view or the page type.
        this.view = view
        this.sandwichPageType = sandwichPageType
        this.filterId = filterId

        // The when is used as a value, so it must cover every SandwichPage case; a new page type
        // needs its own branch here.
        tracingName = when (sandwichPageType) {
            SandwichPage.ExercisePage -> {
                TracingOfTimeNamingEnum.SANDWICH_PAGE_OPENED_EXERCISE
            }
            SandwichPage.ChallengesPage -> {
                TracingOfTimeNamingEnum.SANDWICH_PAGE_OPENED_CHALLENGES
            }
            SandwichPage.SleepPage -> {
                TracingOfTimeNamingEnum.SANDWICH_PAGE_OPENED_SLEEP
            }
            SandwichPage.Nutrition -> {
                TracingOfTimeNamingEnum.SANDWICH_PAGE_OPENED_NUTRITION
            }
            SandwichPage.MeditationPage -> {
                TracingOfTimeNamingEnum.SANDWICH_PAGE_OPENED_MEDITATION
            }
            SandwichPage.MusicForFocus -> {
                TracingOfTimeNamingEnum.SANDWICH_PAGE_OPENED_MUSIC
            }
        }

        // loadFiltersForSandwichPage only launches a child coroutine and returns, so the
        // withContext block ends almost at once. Filter loading and the profile lookup therefore
        // run concurrently, and the first analytics events may be built before firstName is known.
        launch {
            withContext(Dispatchers.Default) {
                loadFiltersForSandwichPage()
            }
            // A Failure from either the user id or the profile call leaves both names empty
            // without any message.
            val userResult = userManager.getUserId()

            if (userResult is Success) {
                val userId = userResult.data
                val profileResult =
                    profileManager.getUserProfile(userId)
                if (profileResult is Success) {
                    firstName = profileResult.data.firstName
                    lastName = profileResult.data.lastName
                }
            }
        }.also {
            // Runs right after the first launch returns, without waiting for it. Each bus gets its
            // own consumer coroutine and handles events on Main, because the handlers change the
            // shared sections and call the view.
            eventBus = libraryBus.subscribe()
            challengesEventBus = challengeBus.subscribe()
            launch {
                eventBus.consumeEach { event ->
                    withContext(Dispatchers.Main) {
                        handleBusEvent(event)
                    }
                }
            }
            launch {
                challengesEventBus.consumeEach { event ->
                    withContext(Dispatchers.Main) {
                        // Other kinds of challenge events are received and ignored.
                        if (event is ChallengeBusEvent.ChallengeProgressChanged) {
                            handleChallengeProgressChange(event)
                        }
                    }
                }
            }
        }
    }

    override fun detach() {
        // Cancels the scope's job and so every running load and consumer; the view reference is
        // kept.
        job.cancel()
    }

    override fun fetchSandwichPageContent(filter: String) {
        // Stored before the load starts, so events fired while it runs already carry the new
        // filter. A string that is not a number throws NumberFormatException here, before anything
        // is launched.
        filterId = filter.toLong()
        launch {
            val result = useCase.getSandwichPageContentForFilter(
                sandwichPageType,
                filter
            )

            if (result is Success) {
                // Sections for which toUISection returns null are dropped. The paywall state is
                // read once per load and baked into the mapped sections.
                val uiModels = result.data.mapNotNull {
                    it.toUISection(payWall.isClosed())
                }

                // Each callback captures its own section, so the events it sends use that
                // section's title (empty when null), payload list and orientation. Sections of
                // other kinds get no callbacks.
                uiModels.forEach { section ->
                    when (section) {
                        is SandwichPageSections.Collections -> {
                            section.onClick = { model ->
                                onCollectionItemClick(
                                    model,
                                    section.title.orEmpty(),
                                    section.payload,
                                    section.orientation
                                )
                            }
                            section.onChecked = { model, liked ->
                                onCollectionItemChecked(
                                    model,
                                    liked,
                                    section.payload,
                                    section.title.orEmpty(),
                                    section.orientation
                                )
                            }
                        }
                        is SandwichPageSections.SingleResource -> {
                            section.onClick = { model ->
                                onSingleItemClick(
                                    model,
                                    section.title.orEmpty(),
                                    section.payload,
                                    section.orientation
                                )
                            }
                            section.onChecked = { model, liked ->
                                onSingleItemChecked(
                                    model,
                                    liked,
                                    section.payload,
                                    section.title.orEmpty(),
                                    section.orientation
                                )
                            }
                            // The !! is evaluated only when the button is clicked. The view
                            // receives the sections after sandwichPageSections is stored below, so
                            // the field is set by then.
                            section.onRecentlyAddedSeeAllClicked = { resource, _ ->
                                onRecentlyAddedSeeAllClicked(
                                    resource,
                                    sandwichPageSections!!
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }

                // toMutableList copies the list but not the sections, so the view and this field
                // share the same section objects, and changes made in place later are visible to
                // both.
                sandwichPageSections = uiModels.toMutableList()
                withContext(Dispatchers.Main) {
                    view.showContent(uiModels)
                }
            }

            // A Failure whose error is null shows nothing.
            if (result is Failure) {
                result.error?.let {
                    withContext(Dispatchers.Main) {
                        view.showErrorMessage()
                    }
                }
            }
        }
    }

    /**
     * Compares the page's recommended filter id with the filter currently shown.
     */
    private fun checkIfInRecommended() = recommendedFilterId == filterId

    private fun onCollectionItemClick(
        model: CollectionUIModel,
        sectionTitle: String,
        list: List<CollectionUIModel>,
        orientation: Int
    ) {
        // Only the recommended filter sends the detailed event with section title, orientation and
        // position; other filters send the plain click event. Navigation happens in both cases.
        if (checkIfInRecommended()) {
            sendRecommendedSectionCollectionClickEvent(
                model,
                list,
                sectionTitle,
                orientation
            )
        } else {
            sendCollectionClickedEvent(model, list)
        }
        view.goToCollectionDetails(model)
    }

    private fun onSingleItemClick(
        model: SingleResourceUIModel,
        sectionTitle: String,
        list: List<SingleResourceUIModel>,
        orientation: Int?
    ) {
        if (checkIfInRecommended()) {
            sendRecommendedSectionClickEvent(
                model,
                list,
                sectionTitle,
                orientation
            )
        } else {
            sendItemClickedEvent(model, list)
        }

        // Workouts always open. Recipes and songs open only when free or when the paywall is open,
        // and otherwise the sales page is shown. Other types send the event and go nowhere.
        when (model.resourceType) {
            ContentType.Workout -> view.goToWorkoutDetail(model.id)
            ContentType.Recipe -> {
                if (model.isFree || payWall.isOpen()) {
                    // Started by enum trace name through startTracing, while the song branch below
                    // passes the enum straight to the tracker.
                    startTracing(TracingOfTimeNamingEnum.NUTRITION_DETAIL.traceName)
                    view.goToRecipeDetail(model.id, model.isFavorite)
                } else view.goToSalesPage()
            }
            ContentType.Song -> {
                if (model.isFree || payWall.isOpen()) {
                    tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.MUSIC_PLAYING)
                    view.goToMusic(model.id, sandwichPageType)
                } else view.goToSalesPage()
            }
            else -> {
            }
        }
    }

    /**
     * Page ids that resolveSandwichPage does not know give an empty screen name.
     */
    override fun resolveScreenName(pageId: Long): String {
        return resolveSandwichPage(pageId)?.screenName ?: ""
    }

    /**
     * Launches its own coroutine, so the caller returns before the filters arrive.
     */
    private fun loadFiltersForSandwichPage() {
        launch {
            val result = useCase.getSandwichPageFilters(sandwichPageType)

            if (result is Success) {
                // The order matters: the recommended and favorites ids must exist before filterId
                // is resolved against the list, and the view and the content fetch both use the
                // resolved filterId.
                withContext(Dispatchers.Main) {
                    setRecommendedFilterId(result.data)
                    setFavoritesFilterId(result.data)
                    setFilterIdFromFiltersList(result.data)
                    view.showFilters(result.data, filterId)
                    // Converts the resolved id back to a string; fetchSandwichPageContent parses
                    // it again and starts its own coroutine, so Main is not held during the load.
                    fetchSandwichPageContent(filterId.toString())
                }
            }

            // As with content, a Failure without an error shows nothing.
            if (result is Failure) {
                result.error?.let {
                    withContext(Dispatchers.Main) {
                        view.showErrorMessage()
                    }
                }
            }
        }
    }

    private fun onCollectionItemChecked(
        model: CollectionUIModel,
        checked: Boolean,
        list: List<CollectionUIModel>,
        sectionTitle: String,
        orientation: Int
    ) {
        // Toggles made before any content is loaded are ignored. The analytics event is sent
        // before the bus call, so it is recorded even when the send fails.
        Timber.d("checked: $checked ${model.title} - $sectionTitle")
        sandwichPageSections ?: return
        launch {
            sendCollectionCheckedEvent(model, list, checked, sectionTitle, orientation)
            val type = getLibraryTypeFromResourceType(model.collectionType)
            val newLibraryItemResult = libraryBus.send(
                libraryListType = type,
                itemId = model.id,
                isLiked = checked
            )

            if (newLibraryItemResult is Success) {
                withContext(Dispatchers.Main) {
                    // Raised first so that handleBusEvent skips bus events with this id or a lower
                    // one.
                    lastEventId = newLibraryItemResult.data
                    sandwichPageSections?.forEach { subPage ->
                        if (subPage.payload == list) {
                            // A model no longer in the matching section is skipped.
                            val model = subPage.payload.firstOrNull {
                                // Inside this lambda, model is still the parameter, because the
                                // local of the same name is not in scope until its initializer
                                // ends. Sections are matched by list equality, so every section
                                // whose payload equals list is updated.
                                it is CollectionUIModel && it.id == model.id
                            }
                            (model as? CollectionUIModel)?.isFavorite = checked
                        }
                    }
                }
            }
        }
    }

    private fun onSingleItemChecked(
        model: SingleResourceUIModel,
        checked: Boolean,
        list: List<SingleResourceUIModel>,
        sectionTitle: String,
        orientation: Int?
    ) {
        // Follows the same steps as the collection toggle above, but uses the single resource's
        // type to choose the library list and sends the event with sendItemFavoritedEvent.
        Timber.d("checked: $checked ${model.title} - $sectionTitle")
        sandwichPageSections ?: return
        launch {
            sendItemFavoritedEvent(model, checked, list, sectionTitle, orientation)
            val type = getLibraryTypeFromResourceType(model.resourceType)
            val newLibraryItemResult = libraryBus.send(
                libraryListType = type,
                itemId = model.id,
                isLiked = checked
            )

            if (newLibraryItemResult is Success) {
                withContext(Dispatchers.Main) {
                    lastEventId = newLibraryItemResult.data
                    sandwichPageSections?.forEach { subPage ->
                        if (subPage.payload == list) {
                            // A missing model is tolerated here.
                            val model = subPage.payload.firstOrNull {
                                // As above, model here is the parameter, and the match is by id
                                // within each section whose payload equals list.
                                it is SingleResourceUIModel && it.id == model.id
                            }
                            (model as? SingleResourceUIModel)?.isFavorite = checked
                        }
                    }
                }
            }
        }
    }

    private fun sendCollectionCheckedEvent(
        model: CollectionUIModel,
        list: List<CollectionUIModel>,
        checked: Boolean,
        sectionTitle: String,
        orientation: Int?
    ) {
        // Builds the analytics element name. With firstName "Sam", "Picks for Sam " becomes "Picks
        // for" and then "Picks_for". While firstName is still empty, the first-name step is
        // skipped.
        val title = sectionTitle
            .let { if (firstName.isEmpty()) it else it.replace(" $firstName", "") }
            .replace("  ", " ").trim()
            .replace(" ", "_")
            .removeSuffix("_")

        // Orientation 0 gives a carousel element type; any other value, and null, gives a listed
        // card.
        val elementType = resolveElementType(orientation)

        // Positions are 1-based. A section found third of five gives elementPosition "3" and
        // elementMaxPosition "5". A title that matches no section gives "0", and a model missing
        // from list gives contentPosition "0".
        var sectionIndex = -1
        sandwichPageSections?.let {
            sectionIndex = it.indexOfFirst { section ->
                section.title == sectionTitle
            }
        }

        // The click type records the direction of the toggle: a like is a save, an unlike a
        // removal.
        val channelType = if (checked) "saveToLibrary" else "removeFromLibrary"
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = resolveScreenName(sandwichPageType.id),
                elementName = title,
                elementType = elementType,
                elementPosition = (sectionIndex + 1).toString(),
                elementMaxPosition = (sandwichPageSections?.size ?: 0).toString(),
                contentType = "collection",
                contentId = model.id.toString(),
                contentPosition = (list.indexOf(model) + 1).toString(),
                contentMaxPosition = list.size.toString(),
                clickType = channelType
            ) + ("filterType" to "tag") + ("filterTag" to filterId.toString())
        )
    }

    private fun sendItemFavoritedEvent(
        model: SingleResourceUIModel,
        checked: Boolean,
        list: List<SingleResourceUIModel>,
        sectionTitle: String,
        orientation: Int?
    ) {
        // The same title cleanup as in sendCollectionCheckedEvent. A section whose title was null
        // arrives as "" and stays empty.
        val title = sectionTitle
            .let { if (firstName.isEmpty()) it else it.replace(" $firstName", "") }
            .replace("  ", " ").trim()
            .replace(" ", "_")
            .removeSuffix("_")

        val elementType = resolveElementType(orientation)

        var sectionIndex = -1
        sandwichPageSections?.let {
            sectionIndex = it.indexOfFirst { section ->
                section.title == sectionTitle
            }
        }

        val channelType = if (checked) "saveToLibrary" else "removeFromLibrary"

        // With an empty cleaned title, the event leaves out all element fields and keeps only the
        // content fields. The content type comes from the page id through
        // resolveContentTypeForEvents.
        val event = if (title.isNotEmpty()) {
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = resolveScreenName(sandwichPageType.id),
                elementName = title,
                elementType = elementType,
                elementPosition = (sectionIndex + 1).toString(),
                elementMaxPosition = (sandwichPageSections?.size ?: 0).toString(),
                contentType = resolveContentTypeForEvents(sandwichPageType.id),
                contentId = model.id.toString(),
                contentPosition = (list.indexOf(model) + 1).toString(),
                contentMaxPosition = list.size.toString(),
                clickType = channelType
            ) + ("filterType" to "tag") + ("filterTag" to filterId.toString())
        } else {
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = resolveScreenName(sandwichPageType.id),
                contentType = resolveContentTypeForEvents(sandwichPageType.id),
                contentId = model.id.toString(),
                contentPosition = (list.indexOf(model) + 1).toString(),
                contentMaxPosition = list.size.toString(),
                clickType = channelType
            ) + ("filterType" to "tag") + ("filterTag" to filterId.toString())
        }

        sendEvent.sendSnowplowEvent(event)
    }

    private fun handleBusEvent(event: LibraryBusEvent) {
        // With lastEventId 10, events with id 10 or 9 are dropped and an event with id 11 is
        // applied.
        if (lastEventId >= event.eventId) return
        // Only the first model with the event's id is handled, even if the same item appears in
        // several sections.
        sandwichPageSections?.forEach { subPage ->
            subPage.payload.forEach {
                if (it is SingleResourceUIModel) {
                    if (it.id == event.id) {
                        // If no favorites filter was found, the page shows another filter, or the
                        // event is a like, only the flag changes. Otherwise the unliked item is
                        // removed from its section. If that leaves the section empty, the whole
                        // page is replaced by a single EmptyFavorites section.
                        if (favoritesFilterId == -1L || filterId != favoritesFilterId || event.isLiked) it.isFavorite =
                            event.isLiked
                        else {
                            (subPage as SandwichPageSections.SingleResource).payload.remove(it)
                            // When the last item of a section goes, the whole list is replaced by
                            // one EmptyFavorites section, so any other sections are dropped from
                            // the view as well.
                            if (subPage.payload.size == 0) {
                                sandwichPageSections?.remove(subPage)
                                sandwichPageSections =
                                    mutableListOf(SandwichPageSections.EmptyFavorites())
                            }
                        }
                        // Redraws after either branch. The return right after it ends both loops,
                        // so iteration does not go on over a list that was just changed.
                        view.showContent(sandwichPageSections!!)
                        return
                    }
                } else if (it is CollectionUIModel) {
                    if (it.id == event.id) {
                        // The same rule as for single resources: only an unlike seen while the
                        // favorites filter is shown removes the collection.
                        if (favoritesFilterId == -1L || filterId != favoritesFilterId || event.isLiked) it.isFavorite =
                            event.isLiked
                        else {
                            (subPage as SandwichPageSections.Collections).payload.remove(it)
                            if (subPage.payload.size == 0) {
                                sandwichPageSections?.remove(subPage)
                                sandwichPageSections =
                                    mutableListOf(SandwichPageSections.EmptyFavorites())
                            }
                        }
                        view.showContent(sandwichPageSections!!)
                        return
                    }
                }
            }
        }
    }

    /**
     * Runs on Main from the challenge bus consumer. Only Collections sections are searched, and
     * each section holding the challenge gets its own update and redraw.
     */
    private fun handleChallengeProgressChange(challenge: ChallengeBusEvent.ChallengeProgressChanged) {
        sandwichPageSections?.forEach { subPage ->
            if (subPage is SandwichPageSections.Collections) {
                val challengeToUpdate =
                    subPage.payload.firstOrNull { it is ChallengeUIModel && it.id == challenge.challengeId }
                challengeToUpdate ?: return@forEach
                // Builds a new ChallengeUIModel that copies every field and takes day from the
                // event. It counts as completed when the day equals itemsSize: with itemsSize 30,
                // day 30 is completed and day 29 is not.
                val updatedChallenge = challengeToUpdate.let {
                    ChallengeUIModel(
                        id = it.id,
                        collectionType = it.collectionType,
                        title = it.title,
                        subtitle = it.subtitle,
                        description = it.description,
                        image = it.image,
                        itemsSize = it.itemsSize,
                        isFree = it.isFree,
                        isNew = it.isNew,
                        isFeatured = it.isFeatured,
                        isFavorite = it.isFavorite,
                        isCompleted = challenge.day == it.itemsSize,
                        day = challenge.day
                    )
                }
                // The new model replaces the old one at the same position, so the order within the
                // section is kept.
                val index = subPage.payload.indexOf(challengeToUpdate)
                if (index != -1) {
                    subPage.payload[index] = updatedChallenge
                    sandwichPageSections?.let { view.showContent(it) }
                }
            }
        }
    }

    /**
     * Plain navigation click without element fields. The content type is "challenge" when the
     * collection type key equals "challenge" ignoring case, and "collection" otherwise.
     */
    private fun sendCollectionClickedEvent(
        model: CollectionUIModel,
        list: List<CollectionUIModel>
    ) {
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = resolveScreenName(sandwichPageType.id),
                clickType = "navigationClick",
                contentType = if (model.collectionType.key.equals(
                        "challenge",
                        true
                    )
                ) "challenge" else "collection",
                contentId = model.id.toString(),
                contentPosition = (list.indexOf(model) + 1).toString(),
                contentMaxPosition = list.size.toString()
            ) + ("filterType" to "tag") + ("filterTag" to filterId.toString())
        )
    }

    private fun sendRecommendedSectionCollectionClickEvent(
        model: CollectionUIModel,
        list: List<CollectionUIModel>,
        sectionTitle: String,
        orientation: Int?
    ) {
        // The same title cleanup as in the checked events: the user's first name is removed and
        // spaces become underscores.
        val title = sectionTitle
            .let { if (firstName.isEmpty()) it else it.replace(" $firstName", "") }
            .replace("  ", " ").trim()
            .replace(" ", "_")
            .removeSuffix("_")

        // The section position is 1-based and is "0" when no section title matches exactly.
        var sectionIndex = -1
        sandwichPageSections?.let {
            sectionIndex = it.indexOfFirst { section ->
                section.title == sectionTitle
            }
        }

        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = resolveScreenName(sandwichPageType.id),
                elementName = title,
                elementType = resolveElementType(orientation),
                elementPosition = (sectionIndex + 1).toString(),
                elementMaxPosition = (sandwichPageSections?.size ?: 0).toString(),
                clickType = "navigationClick",
                contentType = if (model.collectionType.key.equals(
                        "challenge",
                        true
                    )
                ) "challenge" else "collection",
                contentId = model.id.toString(),
                contentPosition = (list.indexOf(model) + 1).toString(),
                contentMaxPosition = list.size.toString()
            ) + ("filterType" to "tag") + ("filterTag" to filterId.toString())
        )
    }

    /**
     * Content type comes from the page id through resolveContentTypeForEvents, and no section
     * fields are sent.
     */
    private fun sendItemClickedEvent(
        model: SingleResourceUIModel,
        list: List<SingleResourceUIModel>
    ) {
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = resolveScreenName(sandwichPageType.id),
                clickType = "navigationClick",
                contentType = resolveContentTypeForEvents(sandwichPageType.id),
                contentId = model.id.toString(),
                contentPosition = (list.indexOf(model) + 1).toString(),
                contentMaxPosition = list.size.toString()
            ) + ("filterType" to "tag") + ("filterTag" to filterId.toString())
        )
    }

    private fun sendRecommendedSectionClickEvent(
        model: SingleResourceUIModel,
        list: List<SingleResourceUIModel>,
        sectionTitle: String,
        orientation: Int?
    ) {
        // The cleanup here has no trailing-underscore step; because of the trim, a trailing
        // underscore can remain only if the title itself ended with one.
        val title = sectionTitle
            .let { if (firstName.isEmpty()) it else it.replace(" $firstName", "") }
            .replace("  ", " ").trim()
            .replace(" ", "_")

        val elementType = resolveElementType(orientation)

        val contentIndex = list.indexOf(model) + 1

        // Titles are matched here ignoring case, while the other builders need an exact match.
        var sectionIndex = -1
        sandwichPageSections?.let {
            sectionIndex = it.indexOfFirst { section ->
                section.title.equals(sectionTitle, true)
            }
        }

        // Content type comes from resolveContentType, which differs from
        // resolveContentTypeForEvents for page ids 2 and 3.
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = resolveScreenName(sandwichPageType.id),
                elementName = title,
                elementType = elementType,
                elementPosition = (sectionIndex + 1).toString(),
                elementMaxPosition = (sandwichPageSections?.size ?: 0).toString(),
                clickType = "navigationClick",
                contentType = resolveContentType(sandwichPageType.id),
                contentId = model.id.toString(),
                contentPosition = contentIndex.toString(),
                contentMaxPosition = list.size.toString()
            ) + ("filterType" to "tag") + ("filterTag" to filterId.toString())
        )
    }

    /**
     * Only orientation 0 is a carousel; null and any other value give a listed card.
     */
    private fun resolveElementType(orientation: Int?) = when (orientation) {
        0 -> "image_tile_carousel"
        else -> "listed_card"
    }

    private fun onRecentlyAddedSeeAllClicked(
        model: SandwichPageSections.SingleResource,
        list: List<SandwichPageSections>
    ) {
        // The position is that of the section among all page sections, 1-based, and 0 when it is
        // not found.
        val contentIndex = list.indexOf(model) + 1
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "workoutSandwich",
                elementName = model.title?.replace(" ", "_"),
                elementType = "button",
                elementPosition = contentIndex.toString(),
                elementMaxPosition = list.size.toString(),
                clickType = "navigationClick"
            ) + ("filterType" to "tag") + ("filterTag" to filterId.toString())
        )

        view.goToLatestWorkouts()
    }

    /**
     * Maps page ids 1 to 6 to content names; any other id gives null.
     */
    private fun resolveContentType(typeId: Long) = when (typeId) {
        1L -> "workout"
        2L -> "meditation"
        3L -> "sleep"
        4L -> "music"
        5L -> "nutrition"
        6L -> "challenge"
        else -> null
    }

    /**
     * Same ids as resolveContentType, but ids 2, 3 and 4 all give "music". Unknown ids give null.
     */
    private fun resolveContentTypeForEvents(typeId: Long) = when (typeId) {
        1L -> "workout"
        2L -> "music"
        3L -> "music"
        4L -> "music"
        5L -> "nutrition"
        6L -> "challenge"
        else -> null
    }

    private fun setRecommendedFilterId(result: List<FiltersResponseApiModel.Filter>) {
        // Filter ids are strings parsed with toInt, so a non-numeric id throws
        // NumberFormatException.
        val filter = result.firstOrNull {
            val recommendedTagId = 4
            it.id.toInt() == recommendedTagId
        }

        recommendedFilterId = filter?.id?.toLong() ?: -1
    }

    private fun setFavoritesFilterId(result: List<FiltersResponseApiModel.Filter>) {
        val filter = result.firstOrNull {
            val favoritesTagId = 27
            it.id.toInt() == favoritesTagId
        }

        // Stays -1 when no filter with the favorites id is present.
        favoritesFilterId = filter?.id?.toLong() ?: -1
    }

    private fun setFilterIdFromFiltersList(result: List<FiltersResponseApiModel.Filter>) {
        // Without a chosen filter the pre-selected one is used; otherwise the filter whose id
        // equals filterId. Example: filters 3, 7 (pre-selected) and 9 with filterId -1 give 7, and
        // filterId 12 gives 3, through the fallback.
        val selectedId = if (filterId == -1L) {
            result.indexOfFirst { it.preSelected }
        } else {
            result.indexOfFirst { it.id == filterId.toString() }
        }

        // When nothing matches, the first filter is taken, so the list must not be empty, or
        // result[0] throws IndexOutOfBoundsException.
        this.filterId = if (selectedId >= 0) result[selectedId].id.toLong()
        else result[0].id.toLong()
    }
}
