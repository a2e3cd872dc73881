/*
 * Screen that lists session history for one category, which arrives as the "category" intent
 * extra. On create, the dependencies are injected, the category is read, and the view model is
 * asked to load that category's sessions. On create it also titles the toolbar and then starts
 * observing. Each details emission rebuilds the list. Row clicks and favorite toggles go to the
 * view model, which answers with one-shot UI events. Those events show or hide progress, open a
 * workout or music detail, or open the sales screen.
 */
package com.lorbetra.welvolor.newprofile.sessionHistoryDetails

import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.TextView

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
import com.lorbetra.welvolor.newprofile.model.Category
import com.lorbetra.welvolor.newprofile.model.toHistoryStringId
import com.lorbetra.welvolor.newprofile.model.toSnowPlowScreenName

import javax.inject.Inject

class SessionHistoryDetailsActivity : BaseActivity() {

    override val SCREEN_CONTENT_TYPE: String? = null

    private val viewModel: SessionHistoryDetailsViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(SessionHistoryDetailsViewModel::class.java)
    }

    /**
     * This stays null when the intent has no "category" extra. In that case nothing is loaded, the
     * toolbar is not set up, and SCREEN_NAME is "".
     */
    private var category: String? = null

    override var SCREEN_CONTENT_ID: String? = null

    /**
     * This is worked out on every read, so it follows the current category.
     */
    override val SCREEN_NAME: String
        get() {
            return category?.let { catName ->
                Category.getCategory(catName).toSnowPlowScreenName()
            } ?: ""
        }


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sendEvent: SendEvent

    @Inject
    lateinit var navigator: Navigator

    /**
     * This returns the injected sendEvent, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    override val eventHandler: EventHandler get() = sendEvent

    companion object {
        const val CATEGORY = "category"
    }

    // ############################################################################################
    // override fun
    // ############################################################################################

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so the lateinit fields are set before super.onCreate and before
        // the lazy viewModel reads viewModelFactory.
        App.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_session_history_details)
        category = intent.extras?.getString(CATEGORY)
        category?.let { c ->
            val cat = Category.getCategory(c)
            // This is the first access to the lazy viewModel, so the view model is created here.
            viewModel.getSessionHistoryDetailsByCategory(cat)
            setupToolbar(cat.toHistoryStringId())
        }
        // Observers are registered after the load request. LiveData still hands the latest value
        // to an observer once it becomes active, so an early result is not lost.
        setupObservers()
    }


    /**
     * The toolbar's up arrow goes through onBackPressed, so it gets the same task-root handling as
     * the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // When this activity is the root of its task, plain back would leave the app. Instead the
        // profile is opened and this screen is finished.
        if (!isTaskRoot) {
            super.onBackPressed()
        } else {
            navigator.goToProfile(this)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    // ############################################################################################
    // private fun
    // ############################################################################################

    private fun getParentTarget(): NavigationTarget =
        when (Category.getCategory(category)) {
            // A category that matches none of these branches falls through to
            // SessionHistoryDetails.
            Category.EXERCISE -> NavigationTarget.WorkoutHistoryDetails
            Category.SLEEP -> NavigationTarget.SleepHistoryDetails
            Category.MUSIC -> NavigationTarget.MusicHistoryDetails
            Category.MEDITATION -> NavigationTarget.MeditationHistoryDetails
            else -> NavigationTarget.SessionHistoryDetails
        }

    private fun goToMusicDetail(id: Long) {
        navigator.goToMusic(this, id)

    }

    private fun goToWorkoutDetail(id: Long) {
        navigator.goToWorkout(this, id)
    }

    private fun handleUIEvent(uiEvent: SessionHistoryDetailsUIEvent) {
        when (uiEvent) {
            is SessionHistoryDetailsUIEvent.ProgressDialog -> {
                if (uiEvent.show) showProgress() else hideProgress()
            }
            is SessionHistoryDetailsUIEvent.GoToWorkoutDetail -> goToWorkoutDetail(uiEvent.id)
            is SessionHistoryDetailsUIEvent.GoToMusicDetail -> goToMusicDetail(uiEvent.id)
            is SessionHistoryDetailsUIEvent.ShowSalesPage -> showSalesPage()
        }
    }


    private fun hideProgress() {
        findViewById<ProgressBar>(R.id.progress_bar).gone()
    }


    private fun setItems(items: List<SessionHistoryUIModel>) {
        with(findViewById<RecyclerView>(R.id.recycler_view_session_details)) {
            // Each emission installs a new layout manager and adapter, so the list is replaced as
            // a whole and its scroll position starts again at the top.
            layoutManager = LinearLayoutManager(context)
            adapter = SessionHistoryDetailAdapter(
                items,
                { item ->
                    viewModel.onItemClicked(item)
                },
                { item, isChecked ->
                    viewModel.onItemCheckedChange(item, isChecked)
                }
            )
        }
    }

    private fun setupObservers() {
        viewModel.details.observe(this, Observer { list ->
            setItems(list)
        })

        viewModel.uiEvent.observe(this, Observer { event ->
            val uiEvent = event?.getContentIfNotHandled() ?: return@Observer
            handleUIEvent(uiEvent)
        })
    }

    private fun setupToolbar(titleRes: Int) {
        setSupportActionBar(findViewById(R.id.session_details_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left_black_24dp)
        // A titleRes of -1 means no title and gives empty text instead of a failed resource
        // lookup.
        findViewById<TextView>(R.id.toolbar_title).text =
            if (titleRes != -1) getString(titleRes) else ""

        // The activity title is cleared so the action bar does not show a second title beside
        // toolbar_title.
        title = ""
    }

    private fun showProgress() {
        findViewById<ProgressBar>(R.id.progress_bar).visible()
    }


    private fun showSalesPage() {
        // The sales screen is given NavigationTarget.Previous as its target.
        navigator.showSalesScreen(this, NavigationTarget.Previous)
    }


}
