/*
 * Shows the user's profile: a weight graph, a workout calendar, totals for calories, time and
 * workouts, and a workout history list. It also lets the user log a weight, share the calendar as
 * an image and open the sales screen. The fragment starts the presenter's loads, and the presenter
 * answers through the ViewProfileScreen methods, which only show, hide or fill views. Dependencies
 * are injected in onActivityCreated, so presenter and navigator must not be touched before that
 * callback. The host context must implement OnFragmentInteractionListener, which receives the
 * profile image URL.
 */
package com.lorbetra.welvolor.viewprofile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.utils.CacheBitmapUtils
import com.lorbetra.welvolor.core.utils.StringUtils
import com.lorbetra.welvolor.playback.models.Playback
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks
import com.lorbetra.welvolor.ui.dialogs.ProfileDialog
import com.lorbetra.welvolor.ui.views.profile.WeightWheelView
import com.lorbetra.welvolor.user.Weight
import com.lorbetra.welvolor.viewprofile.adapters.WorkoutHistoryAdapter
import com.lorbetra.welvolor.workout.WorkoutHistoryItem
import com.mindorks.Screenshot
import com.mindorks.properties.Quality
import kotlinx.android.synthetic.main.fragment_view_profile.*

import javax.inject.Inject

@Deprecated("unification project")
class ViewProfileFragment : Fragment(), ViewProfileScreen {


    /**
     * Set in onAttach and cleared in onDetach; its only use is forwarding the profile image URL,
     * and calls made while detached are dropped by the safe call.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Kept across view recreation, so the history code also checks whether the current
     * RecyclerView has an adapter instead of relying on this field alone.
     */
    private var workoutHistoryAdapter: WorkoutHistoryAdapter? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: ViewProfilePresenter

    /**
     * The hosting context must implement this; onAttach throws a RuntimeException otherwise.
     */
    interface OnFragmentInteractionListener {
        fun displayProfileImage(imageUrl: String)
    }

    companion object {
        const val TAG = "view_profile_fragment"

        @JvmStatic
        fun newInstance() =
            ViewProfileFragment()
    }

    //region private methods

    private fun initCalendarStyles() {
        // context!! throws if the fragment is detached; this is only called from
        // onActivityCreated, where a context is attached.
        calendar_workout.setStreakBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.green
            )
        )
        calendar_workout.setStreakForegroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.white
            )
        )
        calendar_workout.setTodayColor(ContextCompat.getColor(context!!, R.color.red))
        calendar_workout.setOtherMonthsDaysForegroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.grey_9b
            )
        )
    }

    private fun requestShowLogWeightDialog() {
        presenter.requestShowLogWeightDialog()
    }

    /**
     * Captures calendar_workout as a high-quality bitmap, stores it through CacheBitmapUtils to
     * get a URI, then hands that URI's string and the share text to the sharing screen.
     */
    private fun shareCalendar() {
        // Share screen shot
        val bitmap = Screenshot.with(activity as Activity).setView(calendar_workout)
            .setQuality(Quality.HIGH)
            .getScreenshot()
        val uri = CacheBitmapUtils.getUri(requireContext(), bitmap)
        val shareText = getString(R.string.share_progress_text)
        // For a calendar share only the share text and image URI are computed here; the numeric,
        // string and boolean arguments are fixed literals.
        navigator.goToSharingActivity(
            activity as AppCompatActivity,
            ShareType.CALENDAR,
            0,
            "",
            "",
            "",
            true,
            shareText,
            uri.toString()
        )
    }

    //endregion private methods

    //region required lifecycle methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time, so a host that cannot receive the profile image is found at
        // once.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must run before any use of the lateinit fields, and attachView must run before
        // the load calls so the presenter has a screen to call back.
        App.getAppComponent().inject(this)
        presenter.attachView(this)

        // Weights load once per onActivityCreated, while the profile reloads on every onResume.
        presenter.loadUserWeights()
        initCalendarStyles()

        // Clicks go through the presenter, which decides whether to call back the matching show or
        // goTo method here.
        button_log_weight.setOnClickListener { requestShowLogWeightDialog() }
        button_getpro.setOnClickListener { presenter.discoverPro() }
        button_workout_history.setOnClickListener { presenter.showWorkoutsHistory() }
        share_btn.setOnClickListener { shareCalendar() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_view_profile, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so each return to this screen asks the
        // presenter to load the profile again.
        presenter.loadUserProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter teardown is tied to the fragment's destruction, not to its view's, so it can
        // outlive a view recreation.
        presenter.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    //endregion required lifecycle methods

    //region ViewProfileScreen
    override fun showLoadingUserWeights() {
        prgrs_weights.visible()
    }

    override fun hideLoadingUserWeights() {
        prgrs_weights.gone()
    }

    override fun showEmptyUserWeights() {
    }

    override fun showFailedToLogWeight() {
        Toast.makeText(context, R.string.failed_to_log_weight, Toast.LENGTH_SHORT).show()
    }

    override fun showFailedToLoadUserWeights() {
        Toast.makeText(context, R.string.failed_to_load_weights, Toast.LENGTH_SHORT)
            .show()
    }

    override fun displayUserWeights(items: ArrayList<Weight>) {
        // Posted to the view's message queue, so the list is set after pending layout work rather
        // than synchronously inside this call.
        weightgraph.post {
            weightgraph.setWeightList(items)
        }
    }

    override fun showProgress() {
        scrollView.gone()
        prgrs_main.visible()
        txt_loading_profile.visible()
    }

    override fun hideProgress() {
        scrollView.visible()
        prgrs_main.gone()
        txt_loading_profile.gone()
    }

    override fun showFailedToLoadProfile() {
        Toast.makeText(context, R.string.failed_to_load_profile, Toast.LENGTH_SHORT).show()
    }

    override fun displayProfileImage(imageUrl: String?) {
        // A null URL is forwarded as an empty string, so the listener never receives null.
        listener?.displayProfileImage(imageUrl.orEmpty())
    }

    /**
     * The flag hides the button when true: showOrHideBeProButton(true) makes button_getpro gone,
     * and false makes it visible.
     */
    override fun showOrHideBeProButton(open: Boolean) {
        if (open) {
            button_getpro.gone()
        } else {
            button_getpro.visible()
        }
    }

    override fun displayTotalCaloriesBurned(totalCaloriesBurned: Long) {
        txt_calories.text = totalCaloriesBurned.toString()
    }

    override fun displayTotalWorkoutTime(totalWorkoutTimeSeconds: Long) {
        // toInt() truncates, so totals above Int.MAX_VALUE seconds wrap before formatting.
        txt_yoga_time.text = StringUtils.secondsToString(totalWorkoutTimeSeconds.toInt())
    }

    override fun displayCompletedWorkoutsCount(completedWorkoutsCount: Int) {
        txt_workout_count.text = completedWorkoutsCount.toString()
    }

    override fun displayPlaybacks(playbacks: List<Playback>) {
        calendar_workout.setPlaybackList(playbacks)
    }

    override fun showEmptyWorkoutHistoryItems() {
        txt_empty_workout_history.visible()
    }

    override fun displayWorkoutHistoryItems(items: List<WorkoutHistoryItem>) {
        txt_empty_workout_history.gone()
        // The adapter and layout manager are set up whenever the current view has none; later
        // calls swap the items and force a full rebind.
        if (workoutHistoryAdapter == null || rclr_workout_history.adapter == null) {
            workoutHistoryAdapter = WorkoutHistoryAdapter(items)
            rclr_workout_history.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rclr_workout_history.adapter = workoutHistoryAdapter
        } else {
            workoutHistoryAdapter?.setItems(items)
            // notifyDataSetChanged rebinds every row with no diffing, so the whole list redraws
            // even if one item changed.
            workoutHistoryAdapter?.notifyDataSetChanged()
        }
    }

    override fun showLoggingWeightProgress() {
        Toast.makeText(context, R.string.submitting_weight, Toast.LENGTH_SHORT).show()
    }

    override fun hideLoggingWeightProgress() {
    }

    override fun showLogWeightDialog(weight: Float, weightType: String) {
        // The dialog's single button logs an analytics event, then reads the wheel's value and
        // unit and passes them to the presenter, which reports back through the logging-weight
        // methods.
        val logWeightDialog = ProfileDialog.getLogWeightDialog(
            context,
            weight,
            weightType,
            object : DialogCallbacks.SingleButtonCallback() {
                override fun onClick(dialog: AlertDialog) {
                    super.onClick(dialog)
                    MultiTracker.getInstance()
                        .logEvent("log_weight", "attribute=log_weight_button")
                    val wheelView = dialog.findViewById<WeightWheelView>(R.id.wheel_one)
                    // If the layout has no wheel_one view, the analytics event is still sent but
                    // no weight reaches the presenter.
                    if (wheelView != null) {
                        presenter.logWeight(wheelView.selectedValue.toFloat(), wheelView.selectedType)
                    }
                }
            })
        logWeightDialog.show()
    }

    override fun goToDiscoverPro() {
        // The cast throws if the fragment is detached or the host is not an AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity
        // this is used here to logEvent what screen the button was clicked from
        MultiTracker.getInstance().logEvent("profile", "property=pro_button")
        // NavigationTarget.Previous is passed as the sales screen's target.
        navigator.showSalesScreen(appCompatActivity, NavigationTarget.Previous)
    }

    override fun goToWorkoutsHistory() {
        // The same cast applies here; the presenter decides when this is called, through
        // showWorkoutsHistory.
        navigator.goToWorkoutHistory(activity as AppCompatActivity)
    }

    //endregion ViewProfileScreen
}
