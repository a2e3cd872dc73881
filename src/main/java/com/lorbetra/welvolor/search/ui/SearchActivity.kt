/*
 * Runs the search screen: text typed into the search field is written into the view model's query,
 * and the view model's LiveData streams decide what the screen shows. Result sections go to a
 * SearchAdapter in a recycler view, and an empty-state label replaces the list when there are no
 * sections. Clicks from the sections come back as events and are routed to the navigator, with
 * paywall checks for songs and recipes. onCreate injects dependencies before any setup step uses
 * them, and viewModel is assigned in setupViewModel. Coroutines launched here share one job that
 * onDestroy cancels.
 */
package com.lorbetra.welvolor.search.ui

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.core.extentions.onRightDrawableClicked
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.switchVisibility
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.utils.textChangedListener
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.search.R
import com.lorbetra.welvolor.search.adapters.SearchSection
import com.lorbetra.welvolor.search.di.InjectHelper
import com.lorbetra.welvolor.search.models.ClickEvent
import com.lorbetra.welvolor.search.models.ResourceType
import com.lorbetra.welvolor.search.models.UIEvent
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.google.android.material.bottomnavigation.BottomNavigationView

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchActivity : AppCompatActivity(),
    SearchContract.View,
    CoroutineScope {
    /**
     * Parent of every coroutine started with launch in this activity, so cancelling it in
     * onDestroy also stops pending work such as the delayed keyboard request.
     */
    private var job: Job = Job()

    /**
     * Adding Dispatchers.Main means launch bodies run on the UI thread, so they can touch views
     * directly.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var paywall: PayWall

    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Focuses the field right away, then waits 800 ms in a coroutine before asking the input
     * method to show the keyboard and focusing again; the wait does not block the UI thread, and
     * it is dropped if job is cancelled first.
     */
    private fun focusSearchEdit() {
        findViewById<EditText>(R.id.edit_search).requestFocus()
        launch {
            delay(800)
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                findViewById(R.id.edit_search),
                InputMethodManager.SHOW_IMPLICIT
            )
            findViewById<EditText>(R.id.edit_search).requestFocus()
        }
    }

    private fun goHome() {
        viewModel.sendNavigationEvent("today_button")
        navigator.goHome(this)
    }

    /**
     * Picks the page id passed to the navigator from the collection's resource type: meditation,
     * workout and song each map to their own page; any other type is ignored and the click does
     * nothing.
     */
    private fun goToCollectionDetail(click: ClickEvent.CollectionClick) {
        when (click.resourceType) {
            is ResourceType.Meditation -> navigator.goToCollectionDetail(
                this,
                click.id,
                SandwichPage.MeditationPage.id
            )
            is ResourceType.Workout -> navigator.goToCollectionDetail(
                this,
                click.id,
                SandwichPage.ExercisePage.id
            )
            is ResourceType.Song -> navigator.goToCollectionDetail(
                this,
                click.id,
                SandwichPage.MusicForFocus.id
            )
            else -> {
            }
        }
    }

    private fun goToProfile() {
        viewModel.sendNavigationEvent("profile_button")
        navigator.goToProfile(this)
    }

    override fun goToSandwichPage(id: Long) {
        navigator.goToSandwichPage(this, id)
    }

    /**
     * Workouts always open directly, while songs and recipes open only when the paywall is open or
     * the item is free, otherwise the sales screen is shown with NavigationTarget.Previous; other
     * resource types do nothing.
     */
    private fun goToSingleItemDetails(click: ClickEvent.SingleResultClick) {
        when (click.resourceType) {
            is ResourceType.Workout -> {
                navigator.goToWorkout(this, click.id)
            }
            is ResourceType.Song -> {
                if (paywall.isOpen() || click.isItemFree) {
                    navigator.goToMusic(this, click.id, trackingSource = "searchActivity")
                } else {
                    navigator.showSalesScreen(this, NavigationTarget.Previous)
                }
            }
            is ResourceType.Recipe -> {
                if (paywall.isOpen() || click.isItemFree) {
                    navigator.goToRecipeDetails(this, click.id)
                } else {
                    navigator.showSalesScreen(this, NavigationTarget.Previous)
                }
            }
            else -> {
            }
        }

    }

    private fun handleClickEvent(event: ClickEvent) {
        when (event) {
            is ClickEvent.SingleResultClick -> goToSingleItemDetails(event)
            is ClickEvent.CollectionClick -> goToCollectionDetail(event)
            is ClickEvent.SandwichLinkClick -> goToSandwichPage(event.id)
            is ClickEvent.SuggestionClick -> {
                // Setting the text fires the afterTextChanged listener from setupListeners, so
                // choosing a suggestion sends its text to the view model as the new query.
                findViewById<EditText>(R.id.edit_search).setText(event.suggestionText)
            }
        }
    }

    private fun handleUIEvent(event: UIEvent) {
        when (event) {
            is UIEvent.SnackMessage -> {
                val message = getString(event.textResourceId)
                showMessage(message)
            }
            is UIEvent.LoadingView -> {
                findViewById<ProgressBar>(R.id.progress_main)
                    .switchVisibility(event.shouldShow)
            }
        }
    }

    private fun hideKeyboard() {
        // The keyboard is only hidden when some view holds focus; as? gives null if the service is
        // not an InputMethodManager, and the call is then skipped, but the search field loses
        // focus in every case.
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
        findViewById<EditText>(R.id.edit_search).clearFocus()
    }

    private fun setupBottomNavigation() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation)
            .setOnItemSelectedListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.tab_good_life -> goHome()
                    R.id.tab_profile -> goToProfile()
                }
                // Returning true marks the tapped item as selected, including tabs that have no
                // branch above.
                true
            }
    }

    private fun setupListeners() {
        findViewById<EditText>(R.id.edit_search).apply {
            textChangedListener {
                this.afterTextChanged {
                    // Runs on every edit, so the view model receives each intermediate string, not
                    // just the finished query.
                    viewModel.queryText.value = it.toString()
                }
            }
            // Clearing the text also goes through the listener above, so the emptied field becomes
            // the new query.
            onRightDrawableClicked {
                this@SearchActivity.findViewById<EditText>(R.id.edit_search).setText("")
            }
        }
    }

    private fun setupSuggestions() {
        val sectionTitle = getString(R.string.whats_trending)
        val suggestions = resources.getStringArray(R.array.suggestions).toList()
        viewModel.setupSuggestions(sectionTitle, suggestions)
    }

    /**
     * Observers are bound to this activity's lifecycle; click and UI events are handled only when
     * getContentIfNotHandled returns non-null content.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java)
        viewModel.sectionItemClicked.observe(
            this,
            Observer { event ->
                event?.apply {
                    getContentIfNotHandled()?.let {
                        handleClickEvent(it)
                    }
                }
            })
        viewModel.uiEvents.observe(
            this,
            Observer { event ->
                event?.apply {
                    getContentIfNotHandled()?.let {
                        handleUIEvent(it)
                    }
                }
            })
        viewModel.searchResults.observe(
            this,
            Observer { sections ->
                sections?.apply {
                    showSearchResults(this)
                    //If there are real results, hide the keyboard
                    val indexOfFirstRealResult = this.indexOfFirst {
                        it is SearchSection.SingleResultsSection || it is SearchSection.CollectionResultsSection
                    }
                    if (indexOfFirstRealResult > -1) {
                        hideKeyboard()
                    }
                }
            })
    }

    /**
     * Nullable because it is only created in onCreate after setupViewModel; results delivered
     * before that skip changeSections through the ?. call.
     */
    private var recyclerAdapter: SearchAdapter? = null

    lateinit var viewModel: SearchViewModel

    override fun onBackPressed() {
        // The cancel label in onCreate also comes through here.
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViewModel reads viewModelFactory and before the navigator, paywall
        // or sendEvent are used, since uninitialized lateinit fields throw on access.
        InjectHelper.injectFromAppModule(applicationContext, this)
        setContentView(R.layout.activity_search)
        setupBottomNavigation()
        setupListeners()
        findViewById<TextView>(R.id.search_cancel).setOnClickListener {
            onBackPressed()
        }
        setupViewModel()
        focusSearchEdit()
        findViewById<RecyclerView>(R.id.search_recycler_view).apply {
            layoutManager =
                LinearLayoutManager(this@SearchActivity)
            recyclerAdapter =
                SearchAdapter(
                    listOf()
                )
            adapter = this@SearchActivity.recyclerAdapter
        }
        // Runs last, once the adapter exists, so results that the suggestions produce can reach
        // recyclerAdapter.
        setupSuggestions()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Marks the explore tab on every resume; the item listener has no branch for tab_explore,
        // so this leads to no navigation from that listener.
        findViewById<BottomNavigationView>(R.id.bottom_navigation)
            .setSelectedItemId(R.id.tab_explore)
        viewModel.sendScreenViewEvent()
    }

    /**
     * A non-empty list shows the recycler and hands the sections to the adapter; an empty list
     * hides the recycler and shows the empty label, leaving the adapter's previous items in place.
     * Tracing for SEARCH_CONTENT stops in both cases.
     */
    override fun showSearchResults(sections: List<SearchSection>) {
        if (sections.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.search_recycler_view).apply { visible() }
            findViewById<TextView>(R.id.search_empty).apply { gone() }
            recyclerAdapter?.changeSections(sections)
        } else {
            findViewById<RecyclerView>(R.id.search_recycler_view).apply { gone() }
            findViewById<TextView>(R.id.search_empty).apply { visible() }
        }
        viewModel.stopTracing(TracingOfTimeNamingEnum.SEARCH_CONTENT)
    }
}
