/*
 * Hosts one sandwich page: it resolves the page from the intent's id, hands it and an optional
 * starting filter id to the injected presenter, and renders what the presenter sends back through
 * showFilters, showContent and showErrorMessage. Tapping a filter starts a timing trace, shows the
 * loader, asks the presenter for that filter's content and logs a click event. Content is drawn
 * either as one long vertical list or as all sections through SandwichPageAdapter. Traces are
 * named traceName plus a suffix and stopped with traceName plus filterId, so filterId ties start
 * and stop together. Navigation callbacks pass through to the injected Navigator.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.getTarget
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.models.resolveSandwichId
import com.lorbetra.welvolor.core.models.resolveSandwichPage
import com.lorbetra.welvolor.sandwichpages.R
import com.lorbetra.welvolor.sandwichpages.adapters.CollectionsVerticalAdapterDelegate
import com.lorbetra.welvolor.sandwichpages.adapters.FiltersAdapter
import com.lorbetra.welvolor.sandwichpages.adapters.SandwichPageAdapter
import com.lorbetra.welvolor.sandwichpages.adapters.SingleResourceVerticalAdapterDelegate
import com.lorbetra.welvolor.sandwichpages.di.InjectHelper
import com.lorbetra.welvolor.sandwichpages.models.ChallengeUIModel
import com.lorbetra.welvolor.sandwichpages.models.CollectionUIModel
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.lorbetra.welvolor.sandwichpages.service.FiltersResponseApiModel
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import javax.inject.Inject

class SandwichPageActivity : AppCompatActivity(), SandwichPagesContract.View {

    @Inject
    lateinit var sendEvent: SendEvent

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: SandwichPagePresenter
    /**
     * Holds the selected filter id, with NO_FILTER_SELECTED (-1) meaning none. It is set from the
     * intent, then by showFilters and by filter clicks.
     */
    private var filterId: Long = -1L
    private val NO_FILTER_SELECTED = -1L
    /**
     * A vertical section with more than this many items triggers the single-list layout; exactly
     * 30 does not.
     */
    private val MAX_UNPAGINATED_SIZE = 30
    private var sandwichPage: SandwichPage? = null
    /**
     * False only when the activity started with a filter id, until the first showFilters call
     * scrolls to it. It also gates the landing event in onResume.
     */
    private var deeplinkHandled = false

    companion object {
        const val ID = "sandwichPageId"
        const val FILTER_ID = "filterId"
    }

    /**
     * Rebuilds the filter adapter on every call. selectedPosition is the index of the filter whose
     * id matches filterId, or -1 if none matches.
     */
    override fun showFilters(items: List<FiltersResponseApiModel.Filter>, filterId: Long) {
        this.filterId = filterId
        val selectedPosition = items.indexOfFirst { it.id.toLong() == filterId }
        findViewById<RecyclerView>(R.id.sandwich_page_filters_recycler_view).adapter =
            FiltersAdapter(items, onClick = { id -> onFilterClicked(id, items) }, selectedPosition)

        // Scrolls only on the first call after a launch with a filter id, so later refreshes keep
        // the user's scroll position.
        if (!deeplinkHandled) {
            findViewById<RecyclerView>(R.id.sandwich_page_filters_recycler_view)
                .scrollToPosition(selectedPosition)
            deeplinkHandled = true
        }
    }

    /**
     * Picks the layout: one oversized vertical section wins over everything; otherwise every
     * section is shown.
     */
    override fun showContent(todaySections: List<SandwichPageSections>) {
        hideLoadingIndicator()
        if (hasPaginatedVerticalSection(todaySections)) {
            renderPaginatedSection(todaySections)
        } else {
            showMultipleSections(todaySections)
        }
    }

    override fun showErrorMessage() {
        showMessage(getString(R.string.error_no_connection))
        hideLoadingIndicator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sandwich_page)
        setSupportActionBar(findViewById<Toolbar>(R.id.sandwich_page_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Injection must come before the presenter, sendEvent or navigator fields are touched
        // below.
        InjectHelper.injectFromAppModule(applicationContext, this)
        val sandwichPageId = intent.getLongExtra(ID, -1)
        filterId = intent.getLongExtra(FILTER_ID, NO_FILTER_SELECTED)
        // An unknown id yields null, and the activity finishes instead of attaching the presenter.
        sandwichPage = resolveSandwichPage(sandwichPageId)

        if (sandwichPage != null) {
            findViewById<TextView>(R.id.toolbar_title).text = getString(sandwichPage!!.title)
            title = ""
            presenter.attach(this, sandwichPage!!, filterId)
            showLoadingIndicator()
            // Only a launch without a filter starts a trace here, with the fixed suffix "3";
            // launches with a filter start none in this method.
            if (filterId == NO_FILTER_SELECTED)
                presenter.startTracing(presenter.tracingName.traceName + "3")
        } else
            finish()

        findViewById<RecyclerView>(R.id.sandwich_page_filters_recycler_view).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // With no starting filter there is nothing to scroll to, so the scroll step is marked done
        // at once.
        if (!hasContentBeenLoaded()) deeplinkHandled = true
    }

    /**
     * True exactly when filterId is not -1; it compares only the id and never looks at loaded
     * content.
     */
    private fun hasContentBeenLoaded() = filterId != NO_FILTER_SELECTED

    override fun onResume() {
        super.onResume()
        // Logs the page view only when a filter id is set and its initial scroll has been done (or
        // was never needed).
        if (hasContentBeenLoaded() && deeplinkHandled) {
            sendLandingEvent(sandwichPage?.id, filterId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches on destroy so the presenter stops holding this view.
        presenter.detach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The parent comes from the intent extra keyed by Navigator.parent(). A missing or empty
        // value falls back to the default back behaviour.
        val parentTarget = intent?.extras?.getString(Navigator.parent())
        if (parentTarget.isNullOrEmpty()) {
            super.onBackPressed()
            return
        }
        // The today tab parent goes home; any other key is turned into a target by getTarget and
        // opened.
        if (parentTarget == NavigationTarget.TodayTab.key) {
            navigator.goHome(this)
        } else
            parentTarget?.let {
                val target = getTarget(parentTarget)
                navigator.goTo(this, target)
            }
    }

    private fun sendOnFilterClickedEvent(id: String, items: List<FiltersResponseApiModel.Filter>) {
        // The position is 1-based: a match at index 2 gives "3", and an id not in the list gives
        // "0".
        val newIndex = items.indexOfFirst { it.id == id } + 1
        // contentId still holds the previous filter, because filterId is overwritten only after
        // the event is sent. The extra pairs are added to the map built by
        // createSNPLPropertiesMap.
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = presenter.resolveScreenName(sandwichPage!!.id),
                contentType = "tag",
                contentId = "${filterId}",
                elementPosition = newIndex.toString(),
                elementMaxPosition = items.size.toString(),
                clickType = "navigationClick"
            ) + ("tagsFilterName" to "tag") + ("tagsFilterFilterClickedId" to id)
        )
        // After this line the stop calls in the render methods use traceName plus the clicked id,
        // the same name onFilterClicked started.
        filterId = id.toLong()
    }

    private fun onFilterClicked(id: String, items: List<FiltersResponseApiModel.Filter>) {
        // The trace name is traceName plus the clicked filter id. It is stopped by whichever
        // render method handles the next content.
        presenter.startTracing(presenter.tracingName.traceName + id)
        val position = items.indexOfFirst { it.id == id }
        findViewById<RecyclerView>(R.id.sandwich_page_filters_recycler_view).scrollToPosition(
            position
        )
        showLoadingIndicator()
        // Fetching comes before the click event, which is what updates filterId.
        presenter.fetchSandwichPageContent(id)
        sendOnFilterClickedEvent(id, items)
    }

    /**
     * Keeps only vertical sections (orientation 1) and asks whether any has more than 30 items.
     * For example, vertical payload sizes [10, 31] give index 1, so the result is true.
     */
    private fun hasPaginatedVerticalSection(todaySections: List<SandwichPageSections>) =
        todaySections
            .filter { it.orientation == 1 }
            .indexOfFirst { it.payload.size > MAX_UNPAGINATED_SIZE } > -1

    private fun renderPaginatedSection(todaySections: List<SandwichPageSections>) {
        // Only the first oversized vertical section is shown; all other sections are dropped. Section types
        // other than SingleResource and Collections render nothing and stop no trace.
        todaySections.first { it.orientation == 1 && it.payload.size > MAX_UNPAGINATED_SIZE }.also {
            when (it) {
                is SandwichPageSections.SingleResource -> {
                    showTitleAndDescription(it)
                    showPaginatedVerticalSingleResourceList(it)
                }
                is SandwichPageSections.Collections -> {
                    showTitleAndDescription(it)
                    showPaginatedVerticalCollectionsList(it)
                }
                else -> Unit
            }
        }
    }

    /**
     * Sets a fresh vertical layout manager and an adapter built from the section's payload and its
     * onClick and onChecked callbacks, then ends the filter's trace.
     */
    private fun showPaginatedVerticalCollectionsList(collections: SandwichPageSections.Collections) {
        findViewById<RecyclerView>(R.id.sandwich_page_content_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@SandwichPageActivity)
            adapter = CollectionsVerticalAdapterDelegate.CollectionsVerticalViewHolder.Adapter(
                collections.payload,
                collections.onClick,
                collections.onChecked
            )
        }
        presenter.stopTracing(presenter.tracingName.traceName + filterId)
    }

    private fun showTitleAndDescription(sections: SandwichPageSections) {
        // A null or empty title or subtitle hides its view; otherwise the view is shown and its
        // text is set.
        if (sections.title.isNullOrEmpty())
            findViewById<TextView>(R.id.sandwich_single_content_title).gone()
        else {
            findViewById<TextView>(R.id.sandwich_single_content_title).visible()
            findViewById<TextView>(R.id.sandwich_single_content_title).text = sections.title
        }
        if (sections.subtitle.isNullOrEmpty())
            findViewById<TextView>(R.id.sandwich_single_content_description).gone()
        else {
            findViewById<TextView>(R.id.sandwich_single_content_description).visible()
            findViewById<TextView>(R.id.sandwich_single_content_description).text = sections.subtitle
        }
    }

    /**
     * Used in the multi-section layout, where section headers come from the adapter rather than
     * these two views.
     */
    private fun hideTitleAndDescription() {
        findViewById<TextView>(R.id.sandwich_single_content_title).gone()
        findViewById<TextView>(R.id.sandwich_single_content_description).gone()
    }

    /**
     * Clears the single-section header, then hands the whole list to SandwichPageAdapter and stops
     * the filter's trace.
     */
    private fun showMultipleSections(todaySections: List<SandwichPageSections>) {
        hideTitleAndDescription()
        findViewById<RecyclerView>(R.id.sandwich_page_content_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@SandwichPageActivity)
            adapter = SandwichPageAdapter(todaySections)
        }
        presenter.stopTracing(presenter.tracingName.traceName + filterId)
    }

    private fun hideLoadingIndicator() {
        findViewById<ProgressBar>(R.id.sandwich_loading_progressbar).gone()
    }

    private fun showLoadingIndicator() {
        findViewById<ProgressBar>(R.id.sandwich_loading_progressbar).visible()
    }

    /**
     * Sends a "view" event whose screen name comes from the presenter for the page id and whose
     * contentId is the filter id.
     */
    override fun sendLandingEvent(id: Long?, filterId: Long) {
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "view",
                screenName = presenter.resolveScreenName(id!!),
                contentType = "tag",
                contentId = "$filterId"
            )
        )
    }

    private fun showPaginatedVerticalSingleResourceList(it: SandwichPageSections.SingleResource) {
        findViewById<RecyclerView>(R.id.sandwich_page_content_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@SandwichPageActivity)
            adapter =
                SingleResourceVerticalAdapterDelegate.SingleResourceVerticalViewHolder.Adapter(it.payload, it.onClick, it.onChecked)
        }
        presenter.stopTracing(presenter.tracingName.traceName + filterId)
    }

    /**
     * Builds the event as a read-only map, then copies it to a mutable one so eventType can be
     * added before sending.
     */
    private fun openMusicPlayerEvent(audioId: Long) {
        val message = mapOf(
            Pair("screenName", "musicPlayer"),
            Pair("screenContentType", "music"),
            Pair("screenContentId", "$audioId")
        )
            .toMutableMap()
        message["eventType"] = "view"
        sendEvent.sendSnowplowEvent(message)
    }

    override fun goToLatestWorkouts() {
        navigator.goToLatestWorkouts(this)
    }

    override fun goToWorkoutDetail(workoutId: Long) {
        navigator.goToWorkout(this, workoutId)
    }

    override fun goToRecipeDetail(recipeId: Long, isAsana: Boolean) {
        navigator.goToRecipeDetails(this, recipeId, isFavorite = isAsana)
    }

    /**
     * The music player view event is sent before navigation. The page's screenName is passed as
     * the tracking source.
     */
    override fun goToMusic(audioId: Long, parentSandwichPage: SandwichPage) {
        openMusicPlayerEvent(audioId)
        navigator.goToMusic(this, audioId, trackingSource = parentSandwichPage.screenName)
    }

    override fun goToSalesPage() {
        navigator.showSalesScreen(this, NavigationTarget.Previous)
    }

    override fun goToCollectionDetails(item: CollectionUIModel) {
        // Challenges start the challenge-detail trace and pass the day and completion state along.
        // Any other collection gets a trace chosen by which page this is.
        if (item is ChallengeUIModel) {
            presenter.startTracing(TracingOfTimeNamingEnum.CHALLENGE_DETAIL.traceName)
            navigator.goToChallengeDetail(
                this,
                item.id,
                sandwichPage!!.id,
                item.day,
                item.isCompleted
            )
        } else {
            val exerciseId = resolveSandwichId(actionType = "exercise")
            val meditationId = resolveSandwichId(actionType = "meditation")

            // A page that is neither the exercise nor the meditation page gives a null trace name,
            // and that null is still passed to startTracing.
            val traceName = when (sandwichPage?.id) {
                exerciseId -> TracingOfTimeNamingEnum.EXERCISE_COLLECTION.traceName
                meditationId -> TracingOfTimeNamingEnum.MEDITATION_COLLECTION.traceName
                else -> null
            }
            presenter.startTracing(traceName)
            navigator.goToCollectionDetail(this, item.id, sandwichPage!!.id)
        }
    }

}
