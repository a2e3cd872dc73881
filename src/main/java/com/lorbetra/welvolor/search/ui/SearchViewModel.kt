/*
 * Runs a search screen. Text placed in queryText is debounced and de-duplicated by a coroutine
 * started at construction, then passed to startQuery. startQuery cancels any running search, calls
 * the use case on the IO dispatcher and publishes result sections through searchResults, sending
 * loading and error signals as one-time events on uiEvents. Suggestions built by setupSuggestions
 * are kept in suggestionsList and shown when the query is empty or a failed search leaves none on
 * screen. Callbacks stored in each section look the clicked item up again in the current
 * searchResults value, emit a one-time ClickEvent and send an analytics map.
 */
package com.lorbetra.welvolor.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.search.R
import com.lorbetra.welvolor.search.SearchQueryUseCase
import com.lorbetra.welvolor.search.adapters.SearchCollectionUiModel
import com.lorbetra.welvolor.search.adapters.SearchItemUiModel
import com.lorbetra.welvolor.search.adapters.SearchLinkUiModel
import com.lorbetra.welvolor.search.adapters.SearchSection
import com.lorbetra.welvolor.search.models.ClickEvent
import com.lorbetra.welvolor.search.models.ResourceType
import com.lorbetra.welvolor.search.models.SearchDomainModel
import com.lorbetra.welvolor.search.models.SearchResultItemType
import com.lorbetra.welvolor.search.models.UIEvent
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import timber.log.Timber
import java.util.Calendar
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

class SearchViewModel @Inject constructor(
    private val searchQueryUseCase: SearchQueryUseCase,
    private val sendEvent: SendEvent,
    private val tracingOfTimeTracker: TracingOfTimeTracker
) : ViewModel(), CoroutineScope, SearchContract.ViewModel {

    /**
     * Delegating to viewModelScope means each launch in this class runs on its main-thread context
     * and is cancelled when the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext
    /**
     * Holds the latest search coroutine so startQuery can cancel it before starting another; it
     * keeps pointing at the finished job afterwards.
     */
    private var searchJob: Job? = null

    private val SCREEN_NAME = "exploreTab"
    /**
     * A typed value is passed on only after 500 ms with no newer text, so typing "yo" then "yog"
     * within 300 ms queries "yog" alone.
     */
    private val debouncePeriod = 500L
    /**
     * Updated only by a successful search that returned items, so an empty or failed search leaves
     * the previous term attached to later analytics events.
     */
    private var lastQuery: String = ""

    private val _searchResults = MutableLiveData<List<SearchSection>>()
    val searchResults: LiveData<List<SearchSection>> = _searchResults

    /**
     * Public and writable from the view; each value it takes goes through the debounced collector
     * started in init.
     */
    val queryText = MutableLiveData<String>()
    private val _sectionItemClicked = MutableLiveData<OneTimeEvent<ClickEvent>>()
    val sectionItemClicked: LiveData<OneTimeEvent<ClickEvent>>
        get() = _sectionItemClicked

    private val _uiEvents = MutableLiveData<OneTimeEvent<UIEvent>>()
    val uiEvents: LiveData<OneTimeEvent<UIEvent>>
        get() = _uiEvents

    /**
     * Stays an empty list until setupSuggestions runs, so restoring it earlier clears the results.
     */
    var suggestionsList: List<SearchSection> = mutableListOf()

    init {
        // Started once per ViewModel; the matching stop is the public stopTracing, which the
        // screen has to call.
        startTracing(TracingOfTimeNamingEnum.SEARCH_CONTENT)

        // distinctUntilChanged runs after debounce, so if the text goes from "yoga" to "yog" and
        // back to "yoga" inside one window, "yoga" is not queried a second time; direct calls to
        // startQuery skip both filters.
        launch {
            queryText.asFlow()
                .debounce(debouncePeriod)
                .distinctUntilChanged()
                .collect { query ->
                    startQuery(query)
                }
        }
    }


    override fun startQuery(query: String) {

        // Cancelling first stops an older, slower request from overwriting newer results; the
        // cancelled coroutine also never reaches its own spinner-hiding step.
        searchJob?.cancel()
        if (query.isNotEmpty())
            sendSearchStartedEvent(query)

        when (query.isNotEmpty()) {
            true -> {
                // The spinner is shown before the request starts and is hidden by the same
                // coroutine once the response is handled.
                _uiEvents.value =
                    OneTimeEvent(
                        UIEvent.LoadingView(
                            shouldShow = true
                        )
                    )

                searchJob = launch {
                    // Only the use case call moves to IO; the code after withContext resumes on
                    // the ViewModel's main context, where setting LiveData values directly is
                    // allowed.
                    val searchResponse = withContext(Dispatchers.IO) {
                        searchQueryUseCase.searchQuery(query)
                    }
                    when (searchResponse) {
                        is Success -> {
                            // Sections go in the order collections, single items, links, and
                            // filterNotNull drops the empty ones; the link section is never null,
                            // so any non-empty success shows the five links even when no item
                            // matched either type. An empty success clears the list, suggestions
                            // included.
                            if (searchResponse.data.isNotEmpty()) {

                                lastQuery = query
                                _searchResults.value = mutableListOf(
                                    getCollectionsSection(searchResponse.data),
                                    getSingleResultSection(searchResponse.data),
                                    getSandwichPageLinksSection(),

                                ).filterNotNull()
                            } else
                                _searchResults.value = emptyList()
                        }
                        else -> {}
                    }
                    // A Failure whose error is null skips this block and only hides the spinner
                    // below.
                    when (searchResponse) {
                        is Failure -> searchResponse.error?.let {
                            Timber.d(it.localizedMessage)
                            _uiEvents.value =
                                OneTimeEvent(
                                    UIEvent.SnackMessage(
                                        R.string.error_please_try_again
                                    )
                                )

                            // show the suggestions if they aren't displayed already
                            if (_searchResults.value?.none { it is SearchSection.SuggestionsSection } != false)
                                // The check is also true while searchResults has no value yet,
                                // since a null result compared with false is not equal; the list
                                // then gets suggestionsList, which may still be empty.
                                _searchResults.value = suggestionsList
                        }
                        else -> {}
                    }

                    // Runs after success and failure alike, so the spinner is hidden unless this
                    // coroutine was cancelled first.
                    _uiEvents.value =
                        OneTimeEvent(
                            UIEvent.LoadingView(
                                shouldShow = false
                            )
                        )
                }
            }
            else -> {
                // An empty query makes no request; it only hides a cancelled search's spinner. It restores the suggestions,
                // which stay an empty list until setupSuggestions runs.
                if (searchJob?.isCancelled == true)
                    _uiEvents.value = OneTimeEvent(UIEvent.LoadingView(shouldShow = false))
                _searchResults.value = suggestionsList
            }
        }
    }

    /**
     * Returns null when no item is a collection, or when mapping throws, which is only logged; the
     * section's callback passes the clicked id and title to onCollectionClicked.
     */
    private fun getCollectionsSection(
        results: List<SearchDomainModel>
    ): SearchSection? {
        return try {
            // Creates a Section based on the type of Section
            val collections = results.filter {
                it.itemType == SearchResultItemType.COLLECTION
            }

            if (collections.isNotEmpty())
                SearchSection.CollectionResultsSection(
                    collections = collections.map { it.toSearchCollectionUiModel() },
                    onClick = { id: Long, title: String ->
                        onCollectionClicked(id, title)
                    }
                )
            else null
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            null
        }
    }

    /**
     * The same five fixed links are built for every non-empty result, whatever the query was.
     */
    private fun getSandwichPageLinksSection(): SearchSection =
        SearchSection.SandwichPageLinksSection(
            links = listOf(
                SearchLinkUiModel(SandwichPage.ExercisePage),
                SearchLinkUiModel(SandwichPage.SleepPage),
                SearchLinkUiModel(SandwichPage.MusicForFocus),
                SearchLinkUiModel(SandwichPage.MeditationPage),
                SearchLinkUiModel(SandwichPage.Nutrition)
            ),
            onClick = { id, title -> onSandwichPageLinkClicked(id, title) }
        )


    /**
     * Returns null when no item is a single item, or when mapping throws, which is logged.
     */
    private fun getSingleResultSection(
        results: List<SearchDomainModel>
    ): SearchSection? {
        return try {
            val singleItems = results.filter {
                it.itemType == SearchResultItemType.SINGLE_ITEM
            }

            if (singleItems.isNotEmpty())
                SearchSection.SingleResultsSection(
                    items = singleItems.map { it.toSearchItemUiModel() },
                    onClick = { id: Long, title: String ->
                        onSingleResultClicked(id, title)
                    }
                )
            else null
        } catch (e: Exception) {
            Timber.d(e.localizedMessage)
            null
        }
    }

    private fun onCollectionClicked(id: Long, title: String) {
        // The item is looked up again in whatever searchResults holds at click time; if
        // suggestions have replaced the results, the lookup finds nothing and the click is
        // ignored.
        val collections =
            searchResults.value?.firstOrNull { it is SearchSection.CollectionResultsSection }
                ?.takeIf { it is SearchSection.CollectionResultsSection }?.let {
                    (it as SearchSection.CollectionResultsSection).collections
                }


        // Matching needs both id and title; the position reported is one-based, so the item at
        // index 2 of 5 is sent as position "3" with max "5".
        collections?.firstOrNull { it.id == id && it.title == title }?.let {

            _sectionItemClicked.value =
                OneTimeEvent(ClickEvent.CollectionClick(it.id, it.resourceType))

            sendCollectionClickEvent(
                id = it.id,
                position = collections.indexOf(it).plus(1),
                itemsCount = collections.size
            )
        }
    }

    /**
     * No lookup here: every link click is tracked and emitted, with analytics sent before the
     * event.
     */
    private fun onSandwichPageLinkClicked(id: Long, title: String) {
        sendSandwichLinkClickEvent(id, title)

        _sectionItemClicked.value =
            OneTimeEvent(ClickEvent.SandwichLinkClick(id))
    }

    private fun onSingleResultClicked(id: Long, title: String) {
        // Reads the current single-results section just as onCollectionClicked does, so a click
        // that arrives after the results were replaced does nothing.
        val items =
            searchResults.value?.firstOrNull { it is SearchSection.SingleResultsSection }
                ?.takeIf {
                    it is SearchSection.SingleResultsSection
                }?.let {
                    (it as SearchSection.SingleResultsSection).items
                }

        items?.firstOrNull { it.id == id && it.title == title }?.let {
            // Unlike a collection click, the event also carries the item's isFree flag.
            _sectionItemClicked.value =
                OneTimeEvent(ClickEvent.SingleResultClick(it.id, it.resourceType, it.isFree))

            sendSingleItemClickEvent(it, items.indexOf(it).plus(1), items.size)
        }

    }


    private fun sendCollectionClickEvent(id: Long, position: Int, itemsCount: Int) {
        // The two extra properties are added onto the built map; the search term is lastQuery, not
        // the text currently typed.
        val eventMap = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME,
            elementName = "collection",
            elementId = id.toString(),
            elementPosition = position.toString(),
            elementMaxPosition = itemsCount.toString(),
            clickType = "navigationClick",
            searchTerm = lastQuery
        ) + ("screenContext" to "collection_list") + ("screenSection" to "list")

        sendEvent.sendSnowplowEvent(eventMap)
    }

    private fun sendSandwichLinkClickEvent(id: Long, title: String) {
        // The link's title becomes screenContext, and no element id or position is set.
        val eventMap = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME,
            clickType = "navigationClick",
            searchTerm = lastQuery
        ) + ("screenContext" to title) + ("screenSection" to "list")

        sendEvent.sendSnowplowEvent(eventMap)
    }

    /**
     * Called from startQuery for every non-empty query, including direct calls that skipped the
     * debounce.
     */
    private fun sendSearchStartedEvent(query: String) {
        val eventMap = sendEvent.createSNPLPropertiesMap(
            eventType = "view",
            screenName = SCREEN_NAME,
            searchTerm = query
        )

        sendEvent.sendSnowplowEvent(eventMap)
    }

    private fun sendSingleItemClickEvent(
        singleItemUi: SearchItemUiModel,
        position: Int,
        itemsCount: Int
    ) {

        val eventMap = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME,
            elementName = singleItemUi.resourceType.run {
                // Workout maps to "workout", Recipe to "nutrition" and any other resource type to
                // "music".
                when (this) {
                    is ResourceType.Workout -> "workout"
                    is ResourceType.Recipe -> "nutrition"
                    else -> "music"
                }
            },
            elementId = singleItemUi.id.toString(),
            elementMaxPosition = itemsCount.toString(),
            elementPosition = position.toString(),
            clickType = "navigationClick",
            searchTerm = lastQuery
        ) + ("screenContext" to "content_list") + ("screenSection" to "list")

        sendEvent.sendSnowplowEvent(eventMap)
    }

    private fun sendSuggestionClickEvent(
        suggestion: String
    ) {

        // The search term is sent empty, and the tapped suggestion text goes in screenContext.
        val eventMap = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME,
            clickType = "navigationClick",
            searchTerm = ""
        ) + ("screenSection" to "list") + ("screenContext" to suggestion)

        sendEvent.sendSnowplowEvent(eventMap)
    }


    fun stopTracing(traceNaming: TracingOfTimeNamingEnum) {
        // Pairs with the trace started in init; the screen name is passed only when stopping.
        tracingOfTimeTracker.stopTracing(SCREEN_NAME, traceNaming)
    }

    private fun startTracing(namingEnum: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.startTracing(namingEnum)
    }


    /**
     * Field-by-field copy of the domain model into the collection card model.
     */
    private fun SearchDomainModel.toSearchCollectionUiModel() =
        SearchCollectionUiModel(
            id = this.id,
            title = this.title,
            image = this.image,
            itemCount = this.itemCount,
            resourceType = this.resourceType
        )

    /**
     * Like the collection mapping, but carries duration and isFree instead of itemCount.
     */
    private fun SearchDomainModel.toSearchItemUiModel() =
        SearchItemUiModel(
            id = this.id,
            title = this.title,
            image = this.image,
            duration = this.duration,
            resourceType = this.resourceType,
            isFree = this.isFree
        )

    fun sendNavigationEvent(selectedTab: String) {
        // Uses the same literal screen name as SCREEN_NAME, with the selected tab as context and
        // the bottom bar as section.
        val eventMap = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = "exploreTab",
            clickType = "navigationClick"
        ) + ("screenContext" to selectedTab) + ("screenSection" to "bottom_bar")

        sendEvent.sendSnowplowEvent(eventMap)
    }

    fun sendScreenViewEvent() {

        // Sends nothing until a search has returned items.
        if (lastQuery.isNotEmpty()) {
            val eventMap = sendEvent.createSNPLPropertiesMap(
                eventType = "view",
                screenName = SCREEN_NAME,
                searchTerm = lastQuery
            )

            sendEvent.sendSnowplowEvent(eventMap)
        }
    }

    // the order is random, but stays the same while the user is on the screen
    fun setupSuggestions(title: String, suggestions: List<String>) {
        // Publishes a single suggestions section at once, replacing any shown results, and stores
        // it so startQuery can restore it.
        val items = mutableListOf<SearchSection>()

        // The click only emits the event and analytics; it does not write the suggestion into
        // queryText.
        items.add(
            SearchSection.SuggestionsSection(
                title = title,
                suggestions = sortRandomlyByDayOfYear(suggestions),
                onClick = { name ->
                    _sectionItemClicked.value =
                        OneTimeEvent(ClickEvent.SuggestionClick(name))

                    sendSuggestionClickEvent(suggestion = name)
                }
            )
        )

        _searchResults.value = items
        suggestionsList = items
    }


    /**
     * so the user sees the same random order throughout a calendar day
     */
    private fun <T> sortRandomlyByDayOfYear(items: List<T>): List<T> {

        // The seed is the day of the year alone, from 1 to 366, so every call on one day gives the
        // same order, and the same day number in another year does too.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val random = Random(today.toLong())  // Random indexes for the day

        // Works on a copy, so the caller's list keeps its order.
        val searchItems = items.toMutableList()
        val lastIndex = searchItems.lastIndex

        // Fisher-Yates shuffle: each index from the end swaps with a random index at or below it.
        // With three items, i=2 picks j from 0 to 2, then i=1 picks from 0 to 1. An empty or
        // one-item list skips the loop and comes back unchanged.
        for (i in lastIndex downTo 1) {
            val j = random.nextInt(i + 1)
            val temp = searchItems[j]

            searchItems[j] = searchItems[i]
            searchItems[i] = temp
        }

        return searchItems
    }
}
