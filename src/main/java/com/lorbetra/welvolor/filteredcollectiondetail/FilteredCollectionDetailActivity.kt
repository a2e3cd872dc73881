/*
 * Shows one filtered collection of workouts. The id comes in as an intent extra, and the injected
 * presenter loads it and calls back into setContent, showErrorMessage, shareCollection or
 * goToWorkoutDetail. Injection must run before attach, and onDestroy detaches the presenter. List
 * clicks, favourite toggles and the share menu item are passed on to the presenter rather than
 * handled here.
 */
package com.lorbetra.welvolor.filteredcollectiondetail

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.collectiondetail.CollectionDetailAdapter
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.workoutlist.WorkoutUiModel
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class FilteredCollectionDetailActivity : BaseActivity(), FilteredCollectionDetailScreen.View {
  @Inject lateinit var presenter: FilteredCollectionDetailPresenter

  @Inject lateinit var navitagor: Navigator

  @Inject lateinit var sendEvent: SendEvent
  override val eventHandler: EventHandler get() = sendEvent
  override var SCREEN_CONTENT_ID: String? = null
  override val SCREEN_CONTENT_TYPE: String = "filteredList"
  override val SCREEN_NAME: String = "filteredList"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_filtered_collection_detail)
    // Must run before attach, because presenter, navitagor and sendEvent are lateinit and set only
    // by this injection; reading them earlier throws.
    App.getAppComponent().inject(this@FilteredCollectionDetailActivity)
    setupToolbar()

    // A missing extra, or one not stored as a Long (for example an Int 5), falls back to id 0
    // instead of failing.
    val id = intent?.extras?.get(ID) as? Long ?: 0L
    presenter.attach(this@FilteredCollectionDetailActivity, id)
    // The analytics content id is the loaded id as text, so it is "0" when the extra fell back.
    SCREEN_CONTENT_ID = id.toString()
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.filteredcollection_detail_menu, menu)
    return true
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detach()
  }

  /**
   * Called on the main thread after a load, and again whenever a bus event changes a workout's
   * favourite flag. Each call therefore rebuilds the list adapter and replaces the scroll
   * listener.
   */
  override fun setContent(uiEntity: FilteredCollectionDetailUiEntity) {
    findViewById<AppCompatTextView>(R.id.filtered_collection_detail_workout_count).apply {
      text = getString(R.string.amount_workouts, uiEntity.workoutCount)
    }

    // Show the collection title in the toolbar once the content is scrolled past the title's y coordinate
    val titleLocation = IntArray(2)
    // The title's window y is read once per setContent call. With y = 300, scrollY 301 shows the
    // title in the toolbar and 300 clears it.
    findViewById<AppCompatTextView>(R.id.filtered_collection_detail_title).getLocationInWindow(
        titleLocation)
    findViewById<NestedScrollView>(R.id.filtered_collection_detail_container).apply {
      setOnScrollChangeListener { _, _, scrollY, _, _ ->
        title =
            if (scrollY > titleLocation[1]) uiEntity.title
            else ""
      }
    }

    findViewById<AppCompatTextView>(R.id.filtered_collection_detail_title).apply {
      text = uiEntity.title
    }

    findViewById<AppCompatTextView>(R.id.filtered_collection_detail_description).apply {
      text = uiEntity.description
    }

    findViewById<RecyclerView>(R.id.filtered_collection_detail_list).apply {
      layoutManager = LinearLayoutManager(this@FilteredCollectionDetailActivity)
      // The first lambda handles item clicks and the trailing one handles favourite toggles with
      // the new checked state. Both go to the presenter, which records the change.
      adapter = CollectionDetailAdapter(
          uiEntity.workouts,
          { presenter.onItemClicked(it) }) { clicked: WorkoutUiModel, state: Boolean
        ->
        presenter.onItemCheckedChange(clicked, state)
      }
      setHasFixedSize(true)
    }

    findViewById<ProgressBar>(R.id.filtered_collection_detail_workout_progressbar).apply {
      // The progress bar is hidden only here, once content is bound.
      gone()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Handle item selection.
    return when (item.itemId) {
      R.id.action_share -> {
        // The presenter decides the share content and does nothing until the collection has
        // loaded.
        presenter.onShareClicked()
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  override fun shareCollection(message: String, url: String, chooserMessage: String) {
    val sendIntent: Intent = Intent().apply {
      action = Intent.ACTION_SEND
      type = "text/plain"
      // Message and url are joined with a newline into one plain-text body.
      putExtra(Intent.EXTRA_TEXT, "$message\n$url")
    }
    // The chooser lets the user pick the target app, with chooserMessage as its title.
    startActivity(Intent.createChooser(sendIntent, chooserMessage))
  }

  override fun goToWorkoutDetail(id: Long) {
    navitagor.goToWorkout(this@FilteredCollectionDetailActivity, id)
  }

  override fun showErrorMessage() {
    Snackbar.make(
        findViewById<LinearLayout>(R.id.filteredcollection_detail_container),
        R.string.error_no_connection,
        Snackbar.LENGTH_SHORT).show()
  }

  private fun setupToolbar() {
    setSupportActionBar(findViewById<Toolbar>(R.id.filteredcollection_detail_toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // An empty title keeps the collection name hidden until the scroll listener set in setContent
    // shows it.
    title = ""
  }

  companion object {
    // passed in by intent
    const val ID = "ID"
  }
}
