/*
 * Shows the past sessions of one category, which arrives as a string in the intent extra under
 * CATEGORY. onCreate injects dependencies and reads the category, then asks the view model to load
 * that category's details and sets the toolbar title from it. It then observes two LiveData
 * streams. The details list fills the RecyclerView and ends a timing trace, and one-shot UI events
 * toggle the progress bar or open workout, music or sales screens. Item clicks and check changes
 * go back to the view model through the adapter's callbacks. The category field is shared state,
 * read by the screen name, the trace choice and the navigation target.
 */
package com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails

import com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryUIModel
import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.ui.home.profile.model.Category
import com.lorbetra.welvolor.ui.home.profile.model.MappersKt.toHistoryStringId
import com.lorbetra.welvolor.ui.home.profile.model.MappersKt.toSnowPlowScreenName
import javax.inject.Inject

class SessionHistoryDetailsActivity : BaseActivity() {
    override val eventHandler: EventHandler
        get() = sendEvent

    companion object {
        const val CATEGORY = "category"
    }

    @Inject
    lateinit var sendEvent: SendEvent
    /**
     * Empty when the category extra is missing or has no mapped screen name; this value is also
     * passed to stopTracing.
     */
    override val SCREEN_NAME: String
        get() {
            category?.let {
                toSnowPlowScreenName(Category.getCategory(it))?.let {
                    return it
                }
            }

            return ""
        }
    override val SCREEN_CONTENT_TYPE: String? = null
    override var SCREEN_CONTENT_ID: String? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy so that the factory, injected at the start of onCreate, exists before the view model is
     * first requested.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SessionHistoryDetailsViewModel::class.java)
    }
    private var category: String? = null

    override fun onBackPressed() {
        // When this screen is the only one in its task, for example when opened directly, back
        // goes to the profile instead of just leaving the task.
        if (isTaskRoot) {
            navigator.goToProfile(this)
            finish()
        } else
            super.onBackPressed()
    }

    private fun getParentTarget(): NavigationTarget {
        return when (Category.getCategory(category)) {
            Category.EXERCISE -> NavigationTarget.WorkoutHistoryDetails
            Category.SLEEP -> NavigationTarget.SleepHistoryDetails
            Category.MUSIC -> NavigationTarget.MusicHistoryDetails
            Category.MEDITATION -> NavigationTarget.MeditationHistoryDetails
            else -> NavigationTarget.SessionHistoryDetails
        }
    }

    // The event is null once it has already been handled; then nothing happens.
    private fun handleUIEvent(event: SessionHistoryDetailsUIEvent?) {

        when (event) {
            is SessionHistoryDetailsUIEvent.ProgressDialog -> {
                if (event.show)
                    showProgress()
                else
                    hideProgress()
            }
            is SessionHistoryDetailsUIEvent.GoToWorkoutDetail -> {
                goToWorkoutDetail(event.id)
            }
            is SessionHistoryDetailsUIEvent.GoToMusicDetail -> {
                goToMusicDetail(event.id)

            }
            is SessionHistoryDetailsUIEvent.ShowSalesPage -> {
                showSalesPage()
            }
            null -> Unit
        }
    }

    private fun showSalesPage() {
        navigator.showSalesScreen(this, NavigationTarget.Previous)
    }

    private fun goToWorkoutDetail(id: Long) {
        navigator.goToWorkout(this, id)
    }

    private fun goToMusicDetail(id: Long) {
        navigator.goToMusic(this, id)
    }


    /**
     * Each emission builds a new layout manager and adapter around the new list, then ends the
     * load trace for the current category.
     */
    private fun setItems(list: List<SessionHistoryUIModel>) {

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_session_details)

        with(recyclerView) {
            layoutManager = LinearLayoutManager(recyclerView.context)

            adapter = SessionHistoryDetailAdapter(list, { viewModel.onItemClicked(it) }, { item, isChecked -> viewModel.onItemCheckedChange(item, isChecked) })

        }


        // SLEEP uses the combined sleep, music and meditation trace name, and an unknown or
        // missing category falls back to the exercise one.
        when (Category.getCategory(category)) {

            Category.EXERCISE -> TracingOfTimeNamingEnum.HISTORY_LOAD_EXERCISE

            Category.SLEEP -> TracingOfTimeNamingEnum.HISTORY_LOAD_SLEEP_MUSIC_MEDITATION

            Category.MUSIC -> TracingOfTimeNamingEnum.HISTORY_LOAD_MUSIC_FOR_FOCUS

            Category.MEDITATION -> TracingOfTimeNamingEnum.HISTORY_LOAD_MEDITATION

            else -> TracingOfTimeNamingEnum.HISTORY_LOAD_EXERCISE
        }.let {
            viewModel.stopTracing(SCREEN_NAME, it)
        }

    }

    private fun setupToolbar(toolbarTitle: Int) {
        val toolbar = findViewById<Toolbar>(R.id.session_details_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // -1 means there is no title resource, so the custom title view is left blank.
        findViewById<TextView>(R.id.toolbar_title).text = if (toolbarTitle !=-1) getString(toolbarTitle) else ""
        // Clearing the activity title leaves the custom TextView as the only title shown in the
        // toolbar.
        title = ""
    }


    private fun setupObservers() {

        viewModel.details.observe(this, Observer { setItems(it) })

        // The cast assumes the view model posts only SessionHistoryDetailsUIEvent values. A value
        // redelivered to a new observer, such as after recreation, therefore reaches handleUIEvent
        // as null.
        viewModel.uiEvent.observe(this, Observer { handleUIEvent(it.getContentIfNotHandled() as SessionHistoryDetailsUIEvent?) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before any viewModel access, because the lazy viewModel reads the injected
        // factory.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_session_history_details)
        category = intent.extras?.getString(CATEGORY)

        // Without a category extra, nothing is loaded and the toolbar title stays unset, but the
        // observers are still attached.
        category?.let {
            Category.getCategory(it).apply {
                viewModel.getSessionHistoryDetailsByCategory(this)
                setupToolbar(toHistoryStringId(this))

            }

        }

        // Observing after the load call loses nothing, because LiveData delivers its latest value
        // once the activity is started.
        setupObservers()
    }

    private fun hideProgress() {

        findViewById<ProgressBar>(R.id.progress_bar)
                .gone()
    }

    private fun showProgress() {

        findViewById<ProgressBar>(R.id.progress_bar)
                .visible()

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            // The toolbar's up arrow follows the same back logic, including the redirect to the
            // profile when this is the task root.
            android.R.id.home -> {

                onBackPressed()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }


    override fun onResume() {
        super.onResume()

    }
}
