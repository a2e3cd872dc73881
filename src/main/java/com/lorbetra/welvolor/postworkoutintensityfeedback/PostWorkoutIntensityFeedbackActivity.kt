/*
 * Shows a screen that asks how hard a finished workout felt and hands the tapped answer to the
 * presenter. The companion start function writes the workout id and update flag as intent extras.
 * onCreate reads those extras, injects dependencies, wires the three buttons and then attaches
 * itself as the view. The presenter drives the screen back through the screen interface: it
 * toggles progress, shows an error toast, and moves on to the next step or to the sales page. A
 * back press sends a close event and goes home, and onDestroy releases the presenter.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import javax.inject.Inject

class PostWorkoutIntensityFeedbackActivity :
    AppCompatActivity(),
    PostWorkoutIntensityFeedbackScreen {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var presenter: PostWorkoutIntensityPresenter

    private var workoutId: Long? = null
    private var updateBackend: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_workout_intensity_feedback)
        // A missing extra yields -1 rather than null, so workoutId is non-null after this line and
        // the click handlers' let blocks run.
        workoutId = intent.getLongExtra(WORKOUT_ID, -1)
        updateBackend = intent.getBooleanExtra(UPDATE_BACKEND, false)

        // Injection must come before attachView, because presenter is lateinit and reading it
        // before injection throws.
        initializeDependencies()
        initializeClicks()
        presenter.attachView(this)
    }

    private fun initializeClicks() {
        findViewById<Button>(R.id.btn_too_easy).setOnClickListener {
            // Marks the tapped button as activated. The other two buttons are not reset here.
            it?.isActivated = true
            // Inside let, it is the Long id, not the clicked view, and is sent as its decimal
            // string; for example, 42L becomes "42".
            workoutId?.let {
                presenter.sendIntensityFeedback(workoutId = it.toString(),
                    intensity = IntensityUIAnswer.TOO_EASY)
            }
        }

        findViewById<Button>(R.id.btn_perfect).setOnClickListener {
            it?.isActivated = true
            workoutId?.let {
                presenter.sendIntensityFeedback(workoutId = it.toString(),
                    intensity = IntensityUIAnswer.PERFECT)
            }
        }

        findViewById<Button>(R.id.btn_too_difficult).setOnClickListener {
            it?.isActivated = true
            workoutId?.let {
                presenter.sendIntensityFeedback(workoutId = it.toString(),
                    intensity = IntensityUIAnswer.TOO_DIFFICULT)
            }
        }
    }

    private fun initializeDependencies() {
        App.appComponent.inject(this)
    }

    override fun continueFeedbackNavigation() {
        navigator.continueNavigationAfterIntensityFeedback(this)
    }

    override fun continueToSalesPage() {
        navigator.showSalesScreen(activity = this, target = NavigationTarget.Home)
    }

    override fun showError() {
        Toast.makeText(this, R.string.error_please_try_again, Toast.LENGTH_LONG).show()
    }

    override fun hideProgress() {
        // The spinner and the overlay are hidden together, so the whole screen becomes usable
        // again.
        findViewById<ProgressBar>(R.id.progress_main).gone()
        findViewById<FrameLayout>(R.id.frm_loading_overlay).gone()
    }

    override fun showProgress() {
        // The overlay is shown along with the spinner, so it covers the buttons while a request
        // runs.
        findViewById<ProgressBar>(R.id.progress_main).visible()
        findViewById<FrameLayout>(R.id.frm_loading_overlay).visible()
    }

    override fun onBackPressed() {
        // Falls back to -1 if no id was set before the close event is reported.
        presenter.sendCloseEvent(workoutId ?: -1)

        // Home navigation starts before super.onBackPressed finishes this activity.
        navigator.goHome(this)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The presenter is released before the activity is torn down, so later callbacks do not
        // reach a destroyed view.
        presenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val WORKOUT_ID = "workout_id"
        private const val UPDATE_BACKEND = "update_backend"

        /**
         * Builds an explicit intent with the same keys that onCreate reads, so the id and flag
         * arrive under matching names.
         */
        fun start(
            context: Context,
            workoutId: Long,
            updateBackend: Boolean
        ) {
            val intent = Intent(
                context,
                PostWorkoutIntensityFeedbackActivity::class.java)
            intent.putExtra(WORKOUT_ID, workoutId)
            intent.putExtra(UPDATE_BACKEND, updateBackend)
            context.startActivity(intent)
        }
    }
}
