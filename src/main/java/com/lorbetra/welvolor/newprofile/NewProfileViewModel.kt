/*
 * Loads the user's profile and profile statistics, turns them into an ordered list of screen
 * sections, and publishes the result and one-off progress, failure and navigation events through
 * LiveData. Construction invalidates the profile manager's cache, starts a load, and registers a
 * preference listener that reloads when the "db_user_lang" key changes; onCleared unregisters it.
 * Loading runs in viewModelScope through this class's CoroutineScope implementation, takes a
 * cached user profile when present, and needs both the user profile and the statistics to publish
 * a model. Several section builders read dayPartingStatus to leave out the meditation category or
 * to pass the flag to the section.
 */
package com.lorbetra.welvolor.newprofile

import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.newprofile.model.Category
import com.lorbetra.welvolor.newprofile.model.NewProfileUIModel
import com.lorbetra.welvolor.newprofile.model.Ranges
import com.lorbetra.welvolor.newprofile.model.toList
import com.lorbetra.welvolor.newprofile.model.toUIModel
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.profile.apiclient.UserProfileManager
import com.lorbetra.welvolor.profile.apiclient.model.ActivityTimeDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.ProfileCalendarDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.ProfileDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.TotalSessionDomainModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sent as the screen name in the settings-click analytics event.
 */
private const val SCREEN_NAME = "profileTab"

class NewProfileViewModel @Inject constructor(
    private val profileManager: UserProfileManager,
    private val profileRepository: ProfileRepository,
    private val sendEvent: SendEvent,
    private val dayPartingStatus: DayPartingStatus,
    private val defaultSharedPreferences: SharedPreferences,
) :
    ViewModel(), CoroutineScope {


    /**
     * Single stream for progress, failure and navigation signals; setValue requires the main
     * thread, which holds because launch uses viewModelScope's main dispatcher.
     */
    private val _uiEvent = MutableLiveData<OneTimeEvent<NewProfileUIEvent>>()
    internal val uiEvent: LiveData<OneTimeEvent<NewProfileUIEvent>> = _uiEvent

    private val _profile = MutableLiveData<NewProfileUIModel>()
    val profile: LiveData<NewProfileUIModel> = _profile


    // Reloads the profile when the user's language preference changes
    private val changeListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        // Called for every changed key; a null preferences object or any key other than
        // "db_user_lang" is ignored.
        override fun onSharedPreferenceChanged(
            sharedPreferences: SharedPreferences?,
            key: String?,
        ) {
            sharedPreferences?.let {
                if (key == "db_user_lang") {
                    loadUserProfile()
                }
            }
        }
    }

    init {
        // Order matters: the cache is invalidated before loadUserProfile reads
        // getCachedUserProfile.
        profileManager.invalidateCache()
        loadUserProfile()
        // SharedPreferences keeps listeners only weakly, so holding changeListener in a field
        // keeps it alive for the ViewModel's lifetime.
        defaultSharedPreferences.registerOnSharedPreferenceChangeListener(changeListener)
    }

    /**
     * Always returns five sections in this fixed order: active days, calendars, time by category,
     * sessions by category, session history.
     */
    private fun createSections(profileResponse: ProfileDomainModel): List<NewProfileSections> {
        val sections = mutableListOf<NewProfileSections>()
        sections.add(getActiveDaysSection(profileResponse.weeklyDaysExercise))
        sections.add(getCalendarsSection(profileResponse.calendars))
        sections.add(getTimeByCategorySection(profileResponse.timeSpend))
        sections.add(getSessionsByCategorySection(profileResponse.totalSessions))
        sections.add(getSessionHistorySection())
        return sections
    }

    private fun getActiveDaysSection(allTimeActivity: Int): NewProfileSections {
        return NewProfileSections.ActiveDaysSection(allTimeActivity)
    }

    private fun getCalendarsSection(calendars: List<ProfileCalendarDomainModel>): NewProfileSections {
        // With day parting unavailable, calendars whose category equals the meditation key are
        // dropped, e.g. three calendars with one meditation calendar become two.
        val calendarsToSend = if (dayPartingStatus.isAvailable) {
            calendars
        } else {
            calendars.filter { it.category != Category.MEDITATION.key }
        }
        // Each calendar's share click forwards its view and position to onShareCalendarClicked.
        return NewProfileSections.CalendarsSection(calendarsToSend.map {
            it.toUIModel()
        }) { view, position ->
            onShareCalendarClicked(view, position)
        }
    }

    private fun getProfileAvatar(userData: UserProfileDomainModel): Int {
        // Any gender other than "m" or "f" gets the non-binary avatar.
        return when (userData.gender) {
            "m" -> R.drawable.ic_avatar_male
            "f" -> R.drawable.ic_avatar_female
            else -> R.drawable.ic_avatar_non_binary
        }
    }

    private fun getSessionHistorySection(): NewProfileSections {

        val items = mutableListOf(
            Category.EXERCISE,
            Category.SLEEP,
            Category.MUSIC,
            Category.MEDITATION
        )
        // Without day parting, the history list shrinks from four categories to three.
        if (!dayPartingStatus.isAvailable) items.remove(Category.MEDITATION)

        return NewProfileSections.SessionHistorySection(
            items
        ) {
            onSessionHistoryItemClicked(it)
        }
    }

    private fun getSessionsByCategorySection(totalSessions: List<TotalSessionDomainModel>): NewProfileSections {
        val dayPartingAvailable = dayPartingStatus.isAvailable
        // first throws NoSuchElementException when no entry maps to the range, so all four ranges
        // must be present; if several match, the earliest is used.
        val weekly = totalSessions.first { Ranges.getRange(it.range) == Ranges.WEEKLY }.toList()
        val monthly = totalSessions.first { Ranges.getRange(it.range) == Ranges.MONTHLY }.toList()
        val quarterly = totalSessions.first { Ranges.getRange(it.range) == Ranges.QUARTERLY }.toList()
        val allTime = totalSessions.first { Ranges.getRange(it.range) == Ranges.ALL_TIME }.toList()
        return NewProfileSections.SessionByCategorySection(
            dayPartingAvailable,
            weekly,
            monthly,
            quarterly,
            allTime
        )
    }

    /**
     * Same range selection as the sessions section, applied to time spent; a missing range throws
     * here too.
     */
    private fun getTimeByCategorySection(totalTimeSpend: List<ActivityTimeDomainModel>): NewProfileSections {
        val dayPartingAvailable = dayPartingStatus.isAvailable
        val weekly = totalTimeSpend.first { Ranges.getRange(it.range) == Ranges.WEEKLY }.toList()
        val monthly = totalTimeSpend.first { Ranges.getRange(it.range) == Ranges.MONTHLY }.toList()
        val quarterly = totalTimeSpend.first { Ranges.getRange(it.range) == Ranges.QUARTERLY }.toList()
        val allTime = totalTimeSpend.first { Ranges.getRange(it.range) == Ranges.ALL_TIME }.toList()
        return NewProfileSections.TimeByCategorySection(
            dayPartingAvailable,
            weekly,
            monthly,
            quarterly,
            allTime
        )
    }

    private fun loadUserProfile() {
        // Progress is shown synchronously, before the coroutine starts.
        _uiEvent.value = OneTimeEvent(NewProfileUIEvent.ProgressDialog(true))
        launch {
            val cachedResponse = profileManager.getCachedUserProfile()
            // A cached profile skips the network call; otherwise the profile is fetched with
            // fakeUserId and a failed result becomes null.
            val userProfileLoaded = cachedResponse ?: profileManager
                .getUserProfile(fakeUserId).dataOrNull()
            // Statistics are always fetched, after the user profile has been resolved.
            val profileResponse = profileRepository.loadProfile().dataOrNull()
            // Both results are required; either one being null leads to the failure branch.
            if (userProfileLoaded != null && profileResponse != null) {
                _uiEvent.value = OneTimeEvent(NewProfileUIEvent.ProgressDialog(false))
                _profile.value =
                    NewProfileUIModel(
                        userName = userProfileLoaded.firstName,
                        imageUrl = userProfileLoaded.imageUrl, avatar = getProfileAvatar(
                            userProfileLoaded
                        ),
                        profileContent = createSections(profileResponse)
                    )
            } else {
                // Two values are set back-to-back: an active observer receives both, but one that
                // becomes active later sees only FailedToLoadProfile.
                _uiEvent.value = OneTimeEvent(NewProfileUIEvent.ProgressDialog(false))
                _uiEvent.value = OneTimeEvent(NewProfileUIEvent.FailedToLoadProfile)
            }
        }

    }

    private fun onSessionHistoryItemClicked(category: Category) {
        // Passes the category's key, not the enum, to the destination.
        _uiEvent.value =
            OneTimeEvent(NewProfileUIEvent.GoToSessionHistoryDetails(category.key))
    }

    private fun onShareCalendarClicked(calendarView: View, position: Int) {
        // The view is passed on so the observer can share that calendar's rendering.
        _uiEvent.value =
            OneTimeEvent(NewProfileUIEvent.ShareCalendar(calendarView, position))
    }

    /**
     * Delegating to viewModelScope cancels running loads when the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    override fun onCleared() {
        // Unregistering stops preference changes from triggering loads on a cleared ViewModel.
        defaultSharedPreferences.unregisterOnSharedPreferenceChangeListener(changeListener)
        super.onCleared()
    }

    fun onEditProfileClicked() {
        _uiEvent.value = OneTimeEvent(NewProfileUIEvent.GoToEditProfile)
    }

    fun onSettingsClicked() {
        // The analytics event is sent before the navigation event is emitted, with position "1"
        // out of a maximum of "5".
        val evt = sendEvent.createSNPLPropertiesMap(
            "click",
            SCREEN_NAME,
            elementPosition = ELEMENT_POSITION,
            elementMaxPosition = ELEMENT_MAX_POSITION,
            elementName = "settings_button",
            elementType = "button",
            clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(evt)
        _uiEvent.value = OneTimeEvent(NewProfileUIEvent.GoToSettings)
    }

    companion object {
        private const val fakeUserId = 1L
        private const val ELEMENT_MAX_POSITION = "5"
        private const val ELEMENT_POSITION = "1"
    }
}
