/*
 * Shows the user's latest workouts and passes list events to an injected presenter. The presenter
 * is attached in onCreate and detached in onDestroy. While attached, it calls back into the view
 * methods to fill the list, hide the progress bar, show a connection error or open a workout. The
 * toolbar up arrow and the back button both go through goBack.
 */
package com.lorbetra.welvolor.latestworkouts

import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.getTarget
import com.lorbetra.welvolor.latestworkouts.entity.WorkoutUiModel
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class LatestWorkoutsActivity : BaseActivity(), LatestWorkoutsView {
    override val SCREEN_NAME: String
        get() = "recentWorkout"
    override val SCREEN_CONTENT_TYPE: String? = null
    override var SCREEN_CONTENT_ID: String? = null
    /**
     * Returns the injected sendEvent, so it is only usable after injection in onCreate.
     */
    override val eventHandler: EventHandler
        get() = sendEvent

    @Inject lateinit var presenter: LatestWorkoutsPresenter
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var sendEvent: SendEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before presenter.attach, because the lateinit fields throw if they
        // are read before being set.
        App.getAppComponent().inject(this)
        setContentView(R.layout.activity_latest_workouts)

        val toolbar = findViewById<Toolbar>(R.id.latest_workouts_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = ""

        presenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    /**
     * If the launching intent carries a parent string under Navigator.parent(), the activity
     * navigates to that target. Otherwise it falls back to the default back behaviour.
     * super.onBackPressed is used because this class's onBackPressed calls goBack.
     */
    private fun goBack() {
        val bundle = intent?.extras
        val bundleString = bundle?.getString(Navigator.parent())
        if (bundleString != null) {
            val target = getTarget(bundleString)
            navigator.goTo(this, target)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each call creates a new layout manager and adapter, replacing the previous list. Item clicks
     * and checkbox toggles are forwarded to the presenter.
     */
    override fun setWorkoutsList(workouts: List<WorkoutUiModel>) {
        val recycler: RecyclerView = findViewById(R.id.latest_workouts_list)
        with(recycler) {
            layoutManager = LinearLayoutManager(this@LatestWorkoutsActivity)
            adapter = LatestWorkoutDetailAdapter(
                workouts,
                { presenter.onItemClicked(it) },
                { workoutUiModel, isChecked -> presenter.onItemCheckedChange(workoutUiModel, isChecked) }
            )
        }
    }

    override fun showErrorMessage() {
        Snackbar.make(
            findViewById<CoordinatorLayout>(R.id.coordinator_latest_workouts_layout),
            R.string.error_no_connection,
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun hideProgressbar() {
        val bar = findViewById<ProgressBar>(R.id.latest_workouts_progressbar)
        bar.gone()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow is handled exactly like the back button.
            android.R.id.home -> {
                goBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun goToWorkoutDetail(workoutId: Long) {
        navigator.goToWorkout(this, workoutId)
    }
}
