/*
 * Shows the user's profile: a header with name and avatar above a RecyclerView of sections drawn
 * by ProfileAdapter. The view model drives it through two LiveData streams. The profile stream
 * feeds updateUI, and uiEvent feeds one-shot events to handleUIEvent: progress, load failure,
 * calendar sharing and navigation. Dependencies are injected in onViewCreated before the view
 * model is first read, because its factory is a lateinit field. Progress swaps the skeleton
 * placeholder and the content list. Sharing turns a calendar view into a cached bitmap Uri and
 * hands it to the navigator.
 */
package com.lorbetra.welvolor.ui.home.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.models.CalendarShareData
import com.lorbetra.welvolor.core.utils.CacheBitmapUtils
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.ui.home.profile.adapters.ProfileAdapter
import com.lorbetra.welvolor.ui.home.profile.model.NewProfileUIModel
import com.lorbetra.welvolor.ui.views.SkeletonView
import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.Picasso
import com.mindorks.Screenshot
import com.mindorks.properties.Quality
import jp.wasabeef.picasso.transformations.CropCircleTransformation

import javax.inject.Inject

class ProfileFragment : Fragment() {
    @Inject lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        const val TAG = "new_profile_fragment"

        @JvmStatic
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    /**
     * The factory lambda runs on first access, in setupViewModel. If this is read before
     * injection, viewModelFactory throws UninitializedPropertyAccessException.
     */
    private val viewModel: ProfileViewModel by viewModels { viewModelFactory }

    /**
     * Belongs to the fragment rather than its view, so one adapter outlives view recreation and is
     * disposed only in onDestroy.
     */
    private val sectionsAdapter by lazy { ProfileAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_new_profile, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must stay ahead of setupViewModel, setupListeners and setupObservers, because all of
        // them touch viewModel and therefore viewModelFactory.
        App.getAppComponent().inject(this)

        // Configures the skeleton's placeholder layout before any ProgressDialog event can make it
        // visible.
        requireView().findViewById<SkeletonView>(R.id.progress_bar).run {
            setLayoutRes(R.layout.skeleton_profile_layout, 3)
        }

        setupViewModel()
        setupListeners()
        setupObservers()

        // Registers the view model on the fragment's own lifecycle, not viewLifecycleOwner, so it
        // gets the fragment instance's lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        requireView().findViewById<RecyclerView>(R.id.new_profile_content_recycler_view).run {
            layoutManager = LinearLayoutManager(context)
            adapter = sectionsAdapter
        }
    }

    override fun onDestroy() {
        sectionsAdapter.dispose()
        super.onDestroy()
    }

    /**
     * Captures the tapped calendar view at high quality and caches it as an image Uri. It then
     * opens sharing with stats read from the first CalendarsSection in the adapter. For example,
     * position 1 of 4 calendars gives index 2 and total 4.
     */
    private fun shareCalendar(view: View, position: Int) {
        val imageUri = Screenshot.with(activity as Activity).apply {
            setView(view)
            setQuality(Quality.HIGH)
        }.getScreenshot().let {
            CacheBitmapUtils.getUri(requireContext(), it)
        }

        navigator.goToSharingActivity(
            requireActivity() as AppCompatActivity,
            ShareType.CALENDAR,
            10L,
            "",
            "",
            "",
            true,
            getString(R.string.share_progress_text),
            imageUri.toString(),
            null,
            // the model position is zero-based but the calendar is shown with a one-based index
            sectionsAdapter.items
                ?.filterIsInstance<ProfileSections.CalendarsSection>()
                ?.firstOrNull()
                ?.calendars
                ?.get(position)
                .run {
                    // The receiver is null when the adapter has no CalendarsSection. In that case
                    // the streak falls back to 0, the type to "allCalendars" and the total to 0.
                    CalendarShareData(
                        this?.longestStreak ?: 0,
                        getContentType(this?.activityStringId),
                        position + 1,
                        sectionsAdapter.items
                            ?.filterIsInstance<ProfileSections.CalendarsSection>()
                            ?.firstOrNull()
                            ?.calendars
                            ?.size ?: 0
                    )
                }
        )
    }

    /**
     * Maps the calendar's string resource id to a share content key. A null or unlisted id maps to
     * "allCalendars".
     */
    private fun getContentType(integer: Int?): String {
        return when (integer) {
            R.string.a_profile_calendars_exercise -> "workoutCalendar"
            R.string.a_profile_calendars_SleepMusicAndMeditation -> "sleepCalendar"
            R.string.a_profile_calendars_MusicForFocus -> "musicCalendar"
            R.string.a_profile_calendars_Meditation -> "meditationCalendar"
            else -> "allCalendars"
        }
    }

    /**
     * Fills the header, then hands the new section list to the adapter.
     */
    private fun updateUI(model: NewProfileUIModel) {
        requireView().findViewById<AppBarLayout>(R.id.top_title_bar).visible()

        requireView().findViewById<AppCompatTextView>(R.id.text_view_user_name).text = model.userName

        // Loads a remote avatar with a circular crop when a URL exists. The fallback block runs
        // only when imageUrl is null, because the load block evaluates to Unit, not null. The
        // fallback shows the local drawable resource in model.avatar.
        model.imageUrl?.let {
            Picasso.get().load(it).apply {
                transform(CropCircleTransformation())
            }.into(requireView().findViewById<ImageView>(R.id.image_view_avatar))
        } ?: let {
            requireView().findViewById<ImageView>(R.id.image_view_avatar).setImageResource(
                model.avatar
            )
        }

        // The adapter receives stopTracing as a callback, so the ACTIVITY_TAB_LOADING trace ends
        // whenever the adapter invokes it.
        sectionsAdapter.changeSections(model.profileContent) {
            stopTracing()
        }
    }

    private fun goToEditWeeklyGoal() {
        navigator.goToWeeklyGoal(
            requireActivity() as AppCompatActivity,
            TypeOfReminders.EDIT_WEEKLY_GOAL
        )
    }

    private fun goToSessionHistoryDetails(category: String) {
        navigator.goToSessionHistoryDetail(activity as AppCompatActivity, category)
    }

    private fun goToSettings() {
        navigator.goToSettings(requireActivity() as AppCompatActivity)
    }

    /**
     * Takes null for an event with no content, which the last branch ignores. Each event type maps
     * to exactly one UI action.
     */
    private fun handleUIEvent(event: ProfileUIEvent?) {
        when (event) {
            is ProfileUIEvent.ProgressDialog -> if (event.show) showProgress() else hideProgress()

            is ProfileUIEvent.FailedToLoadProfile -> showFailedToLoadProfile()

            is ProfileUIEvent.ShareCalendar -> shareCalendar(event.calendarView, event.position)
            is ProfileUIEvent.GoToSettings -> goToSettings()

            is ProfileUIEvent.GoToSessionHistoryDetails -> goToSessionHistoryDetails(event.category)

            is ProfileUIEvent.GoToEditWeeklyGoal -> goToEditWeeklyGoal()
            null -> {}
        }
    }

    /**
     * The inverse of showProgress: hides the skeleton and reveals the list, so exactly one of the
     * two is visible.
     */
    private fun hideProgress() {
        requireView().findViewById<SkeletonView>(R.id.progress_bar).run {
            visibility = View.GONE
        }
        requireView().findViewById<RecyclerView>(
            R.id.new_profile_content_recycler_view
        ).run {
            visibility = View.VISIBLE
        }
    }

    /**
     * The settings icon only notifies the view model, and the fragment navigates when a
     * GoToSettings event arrives. Avatar and name clicks both report openPersonalizationEvent and
     * then start the personalization screen directly.
     */
    private fun setupListeners() {
        requireView().findViewById<ImageView>(R.id.image_view_settings_icon)
            .setOnClickListener { viewModel.onSettingsClicked() }

        requireView().findViewById<ImageView>(R.id.image_view_avatar).setOnClickListener {
            viewModel.openPersonalizationEvent()
            requireActivity().startActivity(
                Intent(requireActivity(), PersonalizationSettingsActivity::class.java)
            )
        }

        requireView().findViewById<AppCompatTextView>(R.id.text_view_user_name).setOnClickListener {
            viewModel.openPersonalizationEvent()
            requireActivity().startActivity(
                Intent(requireActivity(), PersonalizationSettingsActivity::class.java)
            )
        }
    }

    /**
     * Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
     * handlers that call requireView run only while a view exists. getContentIfNotHandled may
     * return null, which handleUIEvent treats as a no-op.
     */
    private fun setupObservers() {
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            handleUIEvent(event.getContentIfNotHandled())
        }
    }

    /**
     * Each profile emission redraws the header and sections; the same owner scoping applies as for
     * uiEvent.
     */
    private fun setupViewModel() {
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            updateUI(profile)
        }
    }

    /**
     * Short toast only; the current content and progress state are left as they are.
     */
    private fun showFailedToLoadProfile() {
        Toast.makeText(
            context,
            R.string.failed_to_load_profile,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Hides the content list and shows the skeleton placeholder while the view model reports
     * loading.
     */
    private fun showProgress() {
        requireView().findViewById<RecyclerView>(
            R.id.new_profile_content_recycler_view
        ).run {
            visibility = View.GONE
        }

        requireView().findViewById<SkeletonView>(R.id.progress_bar).run {
            visibility = View.VISIBLE
        }

    }

    /**
     * Ends the loading-time trace for the activity tab.
     */
    private fun stopTracing() {
        viewModel.stopTracing(TracingOfTimeNamingEnum.ACTIVITY_TAB_LOADING)
    }
}
