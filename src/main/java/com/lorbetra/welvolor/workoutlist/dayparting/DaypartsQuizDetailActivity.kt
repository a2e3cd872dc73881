/*
 * Shows one quiz section in a list screen and leaves loading to an injected presenter. onCreate
 * injects dependencies, sets up the toolbar, attaches this activity as the presenter's view and
 * requests the quiz. Results come back through the View methods showQuiz, showErrorMessage and
 * hideProgressbar. The presenter is detached in onDestroy and asked to report a screen view on
 * every onResume.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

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
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.featureflag.Features
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.lorbetra.welvolor.workoutlist.TodayListAdapter
import com.lorbetra.welvolor.workoutlist.dayparting.adapters.DaypartsQuizDetail
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DaypartsQuizDetailActivity : BaseActivity(), DaypartsQuizDetail.View,
    CoroutineScope {

    /**
     * Coroutines launched in this scope run on the main thread, where view updates are allowed.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager
    @Inject
    lateinit var sendEvent: SendEvent
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: DaypartsQuizDetailPresenter

    override val SCREEN_NAME: String = "quizDetail"
    override var SCREEN_CONTENT_ID: String? = null
    override val SCREEN_CONTENT_TYPE: String = "quiz"
    override val eventHandler: EventHandler? = null

    override fun hideProgressbar() {
        val progressBar: ProgressBar = findViewById(R.id.workout_list_progressbar)
        progressBar.gone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dayparts_quiz_detail)
        // Injection must come before any use of the lateinit fields below, or reading them throws
        // UninitializedPropertyAccessException.
        App.getAppComponent().inject(this)
        val mToolbar = findViewById<Toolbar>(R.id.activity_dayparts_quiz_detail_toolbar)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.daypart_action_quiz_title))
        // Attaching before loadQuiz gives the presenter a view to deliver results to.
        presenter.attach(this)
        presenter.loadQuiz()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching lets the presenter drop its reference to this destroyed activity.
        presenter.detach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves the same as the system back button.
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, so the screen view is reported each
        // time, not only on first creation.
        presenter.sendScreenViewEvent()
    }

    override fun showErrorMessage() {
        val snackBar = Snackbar.make(
            findViewById<CoordinatorLayout>(R.id.coordinator_layout),
            R.string.error_no_connection, Snackbar.LENGTH_LONG
        )
        snackBar.show()
    }

    override fun showQuiz(sections: TodayGoodLifeSections?) {
        // Only a QuizSection is shown; null or any other section type falls through to the
        // connection-error snackbar.
        if (sections != null && sections is TodayGoodLifeSections.QuizSection) {
            val recyclerView = findViewById<RecyclerView>(R.id.quiz_recyclerview)
            recyclerView.layoutManager = LinearLayoutManager(this)
            // The flag is resolved on each call and passed to the adapter.
            val isTrailerCachingEnabled = featureFlagManager.resolve(Features.CacheTrailers)
            recyclerView.adapter =
                TodayListAdapter(listOf(sections), isTrailerCachingEnabled)
        } else {
            showErrorMessage();
        }
    }

}
