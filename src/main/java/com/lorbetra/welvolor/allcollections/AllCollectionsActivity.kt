/*
 * Hosts the screen that lists every collection. It gets its presenter, navigator and event sender
 * by injection, sets up a toolbar with an up arrow, and hands itself to the presenter as the view.
 * The presenter then drives it through progress, data, error and navigation callbacks, and is
 * detached again when the activity is destroyed.
 */
package com.lorbetra.welvolor.allcollections

import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import javax.inject.Inject

class AllCollectionsActivity : BaseActivity(), AllCollectionsScreen.View {
    override val SCREEN_NAME = "allCollections"
    override val SCREEN_CONTENT_TYPE = "collection"
    override var SCREEN_CONTENT_ID: String? = null

    @Inject
    lateinit var presenter: AllCollectionsPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Analytics events from the base activity go through the injected sender, so this getter can
     * only be used after injection in onCreate.
     */
    override val eventHandler: EventHandler get() = sendEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach below, since presenter is a lateinit field filled
        // here.
        App.getAppComponent().inject(this)
        // The content must be set before attach, because attach calls showProgress right away, and
        // that looks up the progress bar in this layout.
        setContentView(R.layout.activity_all_collections)
        setupToolbar()
        presenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching cancels a load still in flight, so its callbacks don't reach a destroyed
        // activity.
        presenter.detach()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts like the back button, and returning true marks the event as
        // handled.
        onBackPressed()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.all_collections_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Clearing the title leaves the toolbar with only the up arrow.
        supportActionBar?.title = null
    }

    override fun setCollectionsData(items: List<AllCollectionsListSection>) {
        // Each call installs a fresh layout manager and adapter, and clicks on collection rows are
        // passed back to the presenter's onItemClicked.
        findViewById<RecyclerView>(R.id.recycler_view_all_collections).apply {
            layoutManager = LinearLayoutManager(this@AllCollectionsActivity)
            adapter = WorkoutListSectionAdapterDelegation(
                items,
                presenter::onItemClicked
            )
        }
    }

    override fun goToCollectionDetail(collectionId: Long) {
        navigator.goToCollectionDetail(this, collectionId)
    }

    override fun showProgress() {
        findViewById<ProgressBar>(R.id.progress_bar_all_collections).visible()
    }

    override fun hideProgress() {
        findViewById<ProgressBar>(R.id.progress_bar_all_collections).gone()
    }

    override fun showErrorFetchingItems() {
    }
}
