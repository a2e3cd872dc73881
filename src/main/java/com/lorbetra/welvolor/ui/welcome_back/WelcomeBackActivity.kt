/*
 * Runs a short paged intro that ends by loading a quiz and opening the quiz flow. Pages call
 * goNext through NextListener. Swiping is disabled, so goNext is the only way forward, and on the
 * last page it asks the view model for a quiz. The view model's uiEvent stream then either opens
 * QuizFlowActivity or shows a snackbar. Meanwhile loadChange toggles a loader and the page
 * callback drives a progress bar.
 */
package com.lorbetra.welvolor.ui.welcome_back

import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import androidx.core.view.isVisible
import com.lorbetra.welvolor.core.utils.addSystemTopAndBottomPadding
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.ui.dailyquiz.QuizFlowActivity
import com.lorbetra.welvolor.ui.dailyquiz.common.Quiz
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class WelcomeBackActivity : AppCompatActivity(R.layout.welcome_back_activity), NextListener {

    @Inject
    lateinit var googleFitManager: GoogleFitManager

    @Inject
    lateinit var viewModelFactory: WelcomeBackActivityVmFactory

    /**
     * Lazy because googleFitManager is set only by inject in onCreate; the first access happens in
     * initViews, after injection.
     */
    private val pagerAdapter: WelcomeBackPagerAdapter by lazy {
        WelcomeBackPagerAdapter(googleFitManager.isConnected(), this)
    }

    /**
     * The factory is read only when viewModel is first used, in observeEvents, which runs after
     * injection.
     */
    private val viewModel: WelcomeBackActivityViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars from the start;
        // the root view then gets padding for those bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        super.onCreate(savedInstanceState)
        // Must run before initViews and observeEvents, which reach the injected fields through
        // pagerAdapter and viewModel.
        App.appComponent.inject(this)
        val rootView = findViewById<ConstraintLayout>(R.id.rootConstrainLayout)
        rootView.addSystemTopAndBottomPadding()
        initViews()
        observeEvents()
        val loadingIndication: LifecycleOwner = this
        val progressBar = findViewById<ProgressBar>(R.id.welcomeBackLoader)
        viewModel.loadChange.observe(loadingIndication) {
            progressBar.isVisible = it
        }
    }

    override fun onDestroy() {
        try {
            val pager = findViewById<ViewPager2>(R.id.welcomeBackPager)
            pager.unregisterOnPageChangeCallback(pageChangeCallback)
        } catch (e: Exception) {

        }
        super.onDestroy()
    }

    private fun initViews() {
        val pager = findViewById<ViewPager2>(R.id.welcomeBackPager)
        pager.adapter = pagerAdapter
        pager.isUserInputEnabled = false
        pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Initialised when the activity is constructed, so it already exists when initViews registers
     * it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Update the progress bar with the new position
            val progressBar = findViewById<ProgressBar>(R.id.welcomeBackPb)
            pagerAdapter.itemCount.let {
                // Gives an integer percentage of the pages before the current one. With 4 pages,
                // positions 0 to 3 give 0, 25, 50 and 75.
                progressBar.progress = (position * 100) / it
            }
        }
    }


    private fun goToQuiz(quiz: Quiz) {
        // finish only marks this activity to close, so the startActivity below still runs and Back
        // from the quiz flow will not return here.
        finish()
        val startIntent = android.content.Intent(this, QuizFlowActivity::class.java)
        startIntent.putExtra("quiz_param", quiz)
        startIntent.putExtra("open_from_welcome_back_flow", true)
        startIntent.putExtra("navigation_graph_flag", QuizFlowActivity.NavigationGraph.QUIZ)
        startActivity(startIntent)
    }


    private fun observeEvents() {
        // Null content and any other event type fall to else and do nothing.
        viewModel.uiEvent.observe(this, Observer { event ->
            when (val uiEvent = event.getContentIfNotHandled()) {
                is WelcomeBackActivityViewModel.Events.LoadQuiz -> goToQuiz(uiEvent.quiz)
                is WelcomeBackActivityViewModel.Events.Error -> showError(uiEvent.errorMessage)
                else -> Unit
            }
        })
    }

    private fun showError(errorMessage: String) {
        val rootView = findViewById<ConstraintLayout>(R.id.rootConstrainLayout)
        Snackbar.make(
                rootView,
                R.string.error_please_try_again,
                Snackbar.LENGTH_LONG
        ).show()
    }

    override fun goNext() {

        val pager = findViewById<ViewPager2>(R.id.welcomeBackPager)
        // On the last page the pager does not advance; it requests the quiz instead, and the
        // result arrives later as a LoadQuiz or Error event.
        if (pager.currentItem == pagerAdapter.itemCount - 1) {
            viewModel.loadQuiz()
        } else {

            val pager = findViewById<ViewPager2>(R.id.welcomeBackPager)
            // Only this call moves the pager forward, because user swiping is turned off in
            // initViews.
            pager.currentItem += 1
        }

    }
}
