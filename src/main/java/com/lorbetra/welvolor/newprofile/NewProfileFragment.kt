/*
 * Shows a user profile screen with a name, an avatar and a RecyclerView of sections, and it is
 * driven entirely by a view model. `onViewCreated` injects the navigator and the view-model
 * factory first, then subscribes to the profile data and to one-shot UI events. Profile emissions
 * re-render the header and replace the adapter's sections. UI events toggle the loading indicator,
 * show a failure toast, navigate elsewhere, or share a calendar. Sharing screenshots a calendar
 * view and reads that calendar's details back from the adapter's current items, so it relies on
 * `updateUI` having already filled the adapter.
 */
package com.lorbetra.welvolor.newprofile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.models.CalendarShareData
import com.lorbetra.welvolor.core.utils.CacheBitmapUtils
import com.lorbetra.welvolor.newprofile.adapters.NewProfileAdapter
import com.lorbetra.welvolor.newprofile.model.NewProfileUIModel
import com.google.android.material.appbar.AppBarLayout
import com.mindorks.Screenshot
import com.mindorks.properties.Quality
import com.squareup.picasso.Picasso

import javax.inject.Inject

import jp.wasabeef.picasso.transformations.CropCircleTransformation

class NewProfileFragment : Fragment() {

    lateinit @Inject
    var navigator: Navigator

    lateinit @Inject
    var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is read on first access. Any access before the injection in
     * `onViewCreated` would throw, because `viewModelFactory` is `lateinit`. Being scoped to this
     * fragment, the view model outlives view recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(NewProfileViewModel::class.java)
    }

    /**
     * One adapter for the fragment's whole lifetime, reused if the view is recreated. It is
     * disposed only in `onDestroy`.
     */
    private val sectionsAdapter: NewProfileAdapter by lazy {
        NewProfileAdapter()
    }

    /**
     * Turns a calendar's string resource id into the content-type key sent with a share. Both null
     * and any id not listed fall back to "allCalendars", e.g. a missing calendar gives
     * "allCalendars", while `R.string.a_profile_calendars_Meditation` gives "meditationCalendar".
     */
    private fun getContentType(activityStringId: Int?): String {
        return when (activityStringId) {
            R.string.a_profile_calendars_exercise -> "workoutCalendar"
            R.string.a_profile_calendars_SleepMusicAndMeditation -> "sleepCalendar"
            R.string.a_profile_calendars_MusicForFocus -> "musicCalendar"
            R.string.a_profile_calendars_Meditation -> "meditationCalendar"
            else -> "allCalendars"
        }
    }

    private fun goToEditProfile() {
        navigator.goToEditProfile(requireActivity() as AppCompatActivity)
    }

    private fun goToSessionHistoryDetails(category: String) {
        navigator.goToSessionHistoryDetail(activity as AppCompatActivity, category)
    }

    private fun goToSettings() {
        navigator.goToSettings(requireActivity() as AppCompatActivity)
    }

    private fun handleUIEvent(event: NewProfileUIEvent) {
        when (event) {
            is NewProfileUIEvent.ProgressDialog -> {
                when (event.show) {
                    true -> showProgress()
                    false -> hideProgress()
                }
            }
            is NewProfileUIEvent.FailedToLoadProfile -> {
                showFailedToLoadProfile()
            }
            is NewProfileUIEvent.ShareCalendar -> {
                shareCalendar(event.calendarView, event.position)
            }

            is NewProfileUIEvent.GoToSettings -> {
                goToSettings()
            }
            is NewProfileUIEvent.GoToEditProfile -> {
                goToEditProfile()
            }
            is NewProfileUIEvent.GoToSessionHistoryDetails -> {
                goToSessionHistoryDetails(event.category)
            }
        }
    }

    private fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).gone()
        requireView().findViewById<TextView>(R.id.text_view_loading_profile).gone()
    }

    private fun setupListeners() {
        requireView().findViewById<ImageView>(R.id.image_view_settings_icon).setOnClickListener {
            viewModel.onSettingsClicked()
        }
        requireView().findViewById<Button>(R.id.button_edit_profile).setOnClickListener {
            viewModel.onEditProfileClicked()
        }
    }

    private fun setupObservers() {
        // Only events whose content `getContentIfNotHandled` returns as non-null reach
        // `handleUIEvent`. Null results are dropped silently.
        viewModel.uiEvent.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { uiEvent ->
                handleUIEvent(uiEvent)
            }
        })
    }

    private fun setupViewModel() {
        // Bound to `viewLifecycleOwner`, so updates stop once the view is destroyed. Each emission
        // redraws the header and replaces all sections.
        viewModel.profile.observe(viewLifecycleOwner, Observer {
            updateUI(it)
        })
    }

    /**
     * Captures the given view as a high-quality bitmap and turns it into a URI through
     * `CacheBitmapUtils`. The calendar at `position` is looked up in the first `CalendarsSection`
     * among the adapter's items.
     */
    private fun shareCalendar(calendarView: View, position: Int) {

        val bitmap = Screenshot.with(activity as Activity)
            .setView(calendarView)
            .setQuality(Quality.HIGH)
            .getScreenshot()

        val uri = CacheBitmapUtils.getUri(this.requireContext(), bitmap)

        val shareMessage = getString(R.string.share_progress_text)

        val calendars = sectionsAdapter.items
            ?.filterIsInstance(NewProfileSections.CalendarsSection::class.java)
            ?.firstOrNull()?.calendars
        val calendar = calendars?.get(position)

        // The image goes as `bitmapUri` with `isBitmap` set, and `imageUrl` is left empty.
        // `currentPosition` is 1-based. For example, position 0 in a list of 3 calendars sends 1
        // of 3. With no calendars section, the streak is 0, the type is "allCalendars" and the
        // maximum is 0.
        navigator.goToSharingActivity(
            activity = activity as AppCompatActivity,
            type = ShareType.CALENDAR,
            id = 10L,
            title = "",
            duration = "",
            imageUrl = "",
            isBitmap = true,
            message = shareMessage,
            bitmapUri = uri.toString(),
            challengeData = null,
            calendarData = CalendarShareData(
                longestStreakInDays = calendar?.longestStreak ?: 0,
                contentType = getContentType(calendar?.activityStringId),
                currentPosition = position + 1,
                maxPosition = calendars?.size ?: 0
            )
        )
    }

    private fun showFailedToLoadProfile() {
        Toast.makeText(context, R.string.failed_to_load_profile, Toast.LENGTH_SHORT)
            .show()
    }

    private fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visible()
        requireView().findViewById<TextView>(R.id.text_view_loading_profile).visible()
    }

    private fun updateUI(newProfileUIModel: NewProfileUIModel) {
        // The title bar is shown only once profile data has arrived.
        requireView().findViewById<AppBarLayout>(R.id.top_title_bar).visible()
        requireView().findViewById<AppCompatTextView>(R.id.text_view_user_name)
            .text = newProfileUIModel.userName
        // A non-null URL is loaded by Picasso and cropped to a circle. A null URL falls back to
        // the model's local avatar resource.
        newProfileUIModel.imageUrl?.let {
            Picasso.get()
                .load(it)
                .transform(CropCircleTransformation())
                .into(requireView().findViewById<ImageView>(R.id.image_view_avatar))
        } ?: kotlin.run {
            requireView().findViewById<ImageView>(R.id.image_view_avatar)
                .setImageResource(newProfileUIModel.avatar)
        }

        // `shareCalendar` later reads these same sections from the adapter, so the share data
        // matches what is on screen.
        sectionsAdapter.changeSections(newProfileUIModel.profileContent)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_profile, container, false)
    }

    override fun onDestroy() {
        // Disposing here rather than in `onDestroyView` keeps the adapter usable across view
        // recreations.
        sectionsAdapter.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before `setupViewModel`, since the first access to `viewModel` reads the
        // injected factory. Click handlers and events also depend on `navigator`.
        App.getAppComponent().inject(this@NewProfileFragment)

        setupViewModel()
        setupListeners()
        setupObservers()

        // A vertical linear layout is attached to the shared adapter each time a view is created.
        requireView().findViewById<RecyclerView>(R.id.new_profile_content_recycler_view).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = sectionsAdapter
        }
    }

    companion object {
        const val TAG = "new_profile_fragment"

        @JvmStatic
        fun newInstance() = NewProfileFragment()
    }
}
