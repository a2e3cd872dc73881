/*
 * Displays a list of workout history entries. Each time the screen resumes it shows a progress bar
 * and loads the list from the injected repository in a coroutine on the main thread. It then
 * either fills the recycler view or shows a snackbar. Every coroutine launched here belongs to one
 * Job that is cancelled in onDestroy.
 */
package com.lorbetra.welvolor.workoutshistory

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.activity_md_workouts_history.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class MdWorkoutsHistoryActivity : BaseActivity(), CoroutineScope {

    @Inject
    lateinit var repository: WorkoutsHistoryRepository

    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Events raised through BaseActivity are handed to the injected analytics sender.
     */
    override val eventHandler: EventHandler
        get() = sendEvent


    override var SCREEN_CONTENT_ID: String? = null
    override val SCREEN_NAME: String
        get() = "workoutHistory"
    override val SCREEN_CONTENT_TYPE: String? = null

    private val job = Job()
    /**
     * Joining the job to the main dispatcher lets the launched blocks update views directly, and
     * cancelling the job cancels every coroutine they started.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_md_workouts_history)
        // Injection runs in onCreate, before onResume is called, so the repository is set by the
        // time loading starts.
        App.getAppComponent().inject(this)
        // The toolbar comes from the inflated layout, so this must follow setContentView.
        setSupportActionBar(workouts_history_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves the same as the system back button.
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only the first, so returning to the screen reloads the
        // list and replaces the adapter.
        progress_bar_workouts_history.visible()
        launch {
            // The load suspends without blocking the main thread, and the branches below run back
            // on it.
            when (val result = repository.load()) {
                is Success -> {
                    progress_bar_workouts_history.gone()
                    recycler_view_workouts_history.adapter =
                        WorkoutHistoryAdapter(result.data)
                    recycler_view_workouts_history.layoutManager = LinearLayoutManager(this@MdWorkoutsHistoryActivity)
                    Timber.i("avoid error")
                }
                is Failure -> {
                    // Only a failure that carries an error hides the progress bar and shows the
                    // timeout message.
                    if (result.error != null) {
                        Timber.e(result.error, "Error loading workouts history list")
                        progress_bar_workouts_history.gone()
                        Snackbar.make(
                            md_workouts_history_root,
                            R.string.error_connection_timeout,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
