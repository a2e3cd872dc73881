/*
 * Drives the profile tab: it turns user profile updates plus the repository profile into a
 * NewProfileUIModel and emits one-shot UI events for progress, failure, navigation and calendar
 * sharing. In init the manager cache is invalidated, the update flow is subscribed to and a fetch
 * is launched. fetchUserProfile discards the fetch result, so the screen changes only when
 * getProfileUpdates emits, and observeUserProfile then builds the sections through createSections.
 * A language-key preference listener and onResume start further fetches. The listener is
 * registered in init and removed in onCleared, and all coroutines run in viewModelScope.
 */
package com.lorbetra.welvolor.ui.home.profile

import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.ActivityTimeDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.ProfileCalendarDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.ProfileDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.ProfileWeeklyGoalActivityModel
import com.lorbetra.welvolor.profile.apiclient.model.TotalSessionDomainModel
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.ui.home.profile.model.Category
import com.lorbetra.welvolor.ui.home.profile.model.NewProfileUIModel
import com.lorbetra.welvolor.ui.home.profile.model.ProfileWeeklyGoalUiModel
import com.lorbetra.welvolor.ui.home.profile.model.Ranges
import com.lorbetra.welvolor.ui.home.profile.model.MappersKt.toList
import com.lorbetra.welvolor.ui.home.profile.model.MappersKt.toUIModel
import com.lorbetra.welvolor.ui.weeklygoal.utils.WeeklyGoalExtentionKt.getLastDayOfWeek
import com.lorbetra.welvolor.ui.weeklygoal.utils.WeeklyGoalExtentionKt.settingWeeklyGoal
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.util.convertToLocalDate
import com.lorbetra.welvolor.util.inRange
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    private val userManager: UserManager,
    private val profileManager: ProfileManager,
    private val profileRepository: ProfileRepository,
    private val sendEvent: SendEvent,
    private val dayPartingStatus: DayPartingStatus,
    private val defaultSharedPreferences: SharedPreferences,
    private val resources: Resources,
    private val tracingOfTimeTracker: TracingOfTimeTracker
) : ViewModel(), DefaultLifecycleObserver, CoroutineScope {
    companion object {
        /**
         * Fixed analytics position of the settings button, sent as element 1 of
         * ELEMENT_MAX_POSITION by onSettingsClicked.
         */
        private const val ELEMENT_POSITION = "1"
        private const val ELEMENT_MAX_POSITION = "5"

        private const val fakeUserId = 1L

    }

    /**
     * The only writer of UI events; the view observes the read-only uiEvent below.
     */
    private val _uiEvent: MutableLiveData<OneTimeEvent<ProfileUIEvent>> = MutableLiveData()
    internal val uiEvent: LiveData<OneTimeEvent<ProfileUIEvent>> = _uiEvent


    private val _profile = MutableLiveData<NewProfileUIModel>()
    val profile: LiveData<NewProfileUIModel>
        get() = _profile

    /**
     * Delegating to viewModelScope makes the bare launch calls in this class cancel when the
     * ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    // reloads the profile when the user language changes
    private val changeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences: SharedPreferences?, key: String? ->
            sharedPreferences?.let {
                // Only the language key reacts; it invalidates the cache before fetching, in the
                // same order init uses, and shows the progress dialog.
                if (key == "db_user_lang") {
                    profileManager.invalidateCache()
                    fetchUserProfile(true)
                }
            }
        }

    /**
     * The update subscription is set up before the first fetch is launched. The listener lives in
     * a field because SharedPreferences keeps registered listeners only weakly.
     */
    init {
        profileManager.invalidateCache()
        observeUserProfile()
        fetchUserProfile(true)
        defaultSharedPreferences.registerOnSharedPreferenceChangeListener(changeListener)
    }

    /**
     * Each non-null update also awaits loadProfile from the repository. A profile is published
     * only when the weekly goal has more than zero days and the repository returned data.
     * Otherwise FailedToLoadProfile is emitted, so a user with a zero-day goal gets the failure
     * event even if loading worked.
     */
    private fun observeUserProfile() {
        profileManager.getProfileUpdates().filterNotNull().onEach { userProfile ->
            val profileWeeklyGoal = ProfileWeeklyGoalActivityModel.of(userProfile.weeklyGoalWeekDays)
            val profileFromRepo = profileRepository.loadProfile().dataOrNull()
            if (profileWeeklyGoal.weeklyGoalDaysOfWeek > 0 && profileFromRepo != null) {
                _uiEvent.value = OneTimeEvent(ProfileUIEvent.ProgressDialog(false))
                _profile.value = NewProfileUIModel(
                    userName = userProfile.firstName,
                    imageUrl = userProfile.imageUrl,
                    avatar = getProfileAvatar(userProfile),
                    profileContent = createSections(profileFromRepo, profileWeeklyGoal)
                )
            } else {
                _uiEvent.value = OneTimeEvent(ProfileUIEvent.FailedToLoadProfile)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends a view analytics event for the personalization settings screen; nothing is emitted to
     * the UI.
     */
    fun openPersonalizationEvent() {
        val params = mapOf(
            "screenName" to "settingsPersonalization",
            "eventType" to "view"
        )
        sendEvent.sendSnowplowEvent(params)
    }

    /**
     * The five sections are appended in a fixed order: weekly goal, calendars, time by category,
     * sessions by category, then session history.
     */
    private fun createSections(
        profile: ProfileDomainModel,
        profileWeeklyGoal: ProfileWeeklyGoalActivityModel
    ): MutableList<ProfileSections> {
        val daysOfWeek = getDaysExerciseOfWeek(profile)
        val sections = mutableListOf<ProfileSections>()
        // days of week section
        sections.add(
            getWeeklyGoalSection(
                daysOfWeek, profileWeeklyGoal
            )
        )
        sections.add(getCalendarsSection(profile.calendars))
        sections.add(getTimeByCategorySection(profile.timeSpend))
        sections.add(getSessionsByCategorySection(profile.totalSessions))
        sections.add(getSessionHistorySection())
        return sections
    }

    /**
     * shouldShowRefresh pairs a ProgressDialog(true) here with ProgressDialog(false) on every exit
     * path of the coroutine; onResume passes false for a silent refresh.
     */
    private fun fetchUserProfile(shouldShowRefresh: Boolean) {
        if (shouldShowRefresh) {
            _uiEvent.value = OneTimeEvent(ProfileUIEvent.ProgressDialog(true))
        }

        launch {
            // Without a user id, nothing is fetched and the dialog shown above is hidden.
            val userId = userManager.getUserId().dataOrNull() ?: run {
                if (shouldShowRefresh) {
                    _uiEvent.value = OneTimeEvent(ProfileUIEvent.ProgressDialog(false))
                }
                return@launch
            }
            // The result is dropped, so a failed fetch only hides the dialog; new data reaches the
            // screen through the update flow.
            profileManager.fetchUserProfile(userId).dataOrNull()
            if (shouldShowRefresh) {
                _uiEvent.value = OneTimeEvent(ProfileUIEvent.ProgressDialog(false))
            }
        }
    }

    /**
     * When day parting is unavailable, calendars whose category equals the meditation key are
     * removed before mapping. The click lambda forwards the clicked view and position to
     * onShareCalendarClicked.
     */
    private fun getCalendarsSection(calendars: List<ProfileCalendarDomainModel>): ProfileSections {
        val filteredCalendar = if (dayPartingStatus.isAvailable) {
            calendars
        } else {
            calendars.filter { it.category != Category.MEDITATION.key }
        }
        return ProfileSections.CalendarsSection(filteredCalendar.map { toUIModel(it) }) { v, pos ->
            onShareCalendarClicked(v, pos)
        }
    }

    /**
     * Counts the dates of the first calendar only that fall in the current week. The start comes
     * from the default Calendar's first weekday, with anything other than Sunday or Monday treated
     * as Sunday. The end is Sunday if getLastDayOfWeek says so, else Saturday. Example:
     * Monday-first, today Wednesday, week ending Sunday; dates on that Tuesday and Wednesday give
     * 2. No calendars, or a null date list, gives 0.
     */
    private fun getDaysExerciseOfWeek(profile: ProfileDomainModel): Int {
        //get first day of the week and last day of the week
        val calendar = Calendar.getInstance()
        val firstDayOfTheWeek = when (calendar.firstDayOfWeek) {
            Calendar.SUNDAY -> java.time.DayOfWeek.SUNDAY
            Calendar.MONDAY -> java.time.DayOfWeek.MONDAY
            else -> java.time.DayOfWeek.SUNDAY
        }
        val lastDayOfTheWeek = when (getLastDayOfWeek(calendar)) {
            Calendar.SUNDAY -> java.time.DayOfWeek.SUNDAY
            else -> DayOfWeek.SATURDAY
        }

        //get the days from profile that contains calendars
        val daysPracticedInTheWeek = profile.calendars.firstOrNull()?.calendarDates
        return daysPracticedInTheWeek?.let {
            //find start and end of the current week
            val start = LocalDate.now()
                .with(TemporalAdjusters.previousOrSame(firstDayOfTheWeek))
            val end = LocalDate.now()
                .with(TemporalAdjusters.nextOrSame(lastDayOfTheWeek))

            val daysInCurrentWeek = daysPracticedInTheWeek.filter {
                val localDate = it.convertToLocalDate()

                localDate.inRange(start, end)
            }
            daysInCurrentWeek.size
        } ?: 0
    }

    // returns avatar based on gender
    private fun getProfileAvatar(profile: UserProfileDomainModel): Int {
        // Only the exact codes "f" and "m" pick gendered avatars; any other value, null included,
        // gets the non-binary drawable.
        return when (profile.gender) {
            "f" -> R.drawable.ic_avatar_female
            "m" -> R.drawable.ic_avatar_male
            else -> R.drawable.ic_avatar_non_binary
        }
    }

    /**
     * builds the weekly goal texts for the given number of active days
     * */
    private fun getSectionTexts(
        daysOfWeek: Int,
        weeklyGoal: ProfileWeeklyGoalActivityModel
    ): ProfileWeeklyGoalUiModel {
        // Passes the days practiced this week and the goal's day count to settingWeeklyGoal, which
        // builds the texts from resources.
        return settingWeeklyGoal(daysOfWeek, resources, weeklyGoal.weeklyGoalDaysOfWeek)
    }

    /**
     * The list is mutable so meditation can be removed when day parting is unavailable; the three
     * other categories always remain.
     */
    private fun getSessionHistorySection(): ProfileSections {
        val categories = mutableListOf(
            Category.EXERCISE,
            Category.SLEEP,
            Category.MUSIC,
            Category.MEDITATION,
        )
        if (!dayPartingStatus.isAvailable) {
            categories.remove(Category.MEDITATION)
        }
        return ProfileSections.SessionHistorySection(categories) { onSessionHistoryItemClicked(it) }
    }

    /**
     * Needs one entry for each of the four ranges; first throws NoSuchElementException if any
     * range is absent, and duplicates after the first are ignored. isEnglishUser receives the
     * day-parting flag.
     */
    private fun getSessionsByCategorySection(totalSessions: List<TotalSessionDomainModel>): ProfileSections {
        val showMeditation = dayPartingStatus.isAvailable

        val weekly =
            toList(totalSessions.first { Ranges.getRange(it.range) == Ranges.WEEKLY })
        val monthly =
            toList(totalSessions.first { Ranges.getRange(it.range) == Ranges.MONTHLY })
        val quarterly =
            toList(totalSessions.first { Ranges.getRange(it.range) == Ranges.QUARTERLY })
        val allTime =
            toList(totalSessions.first { Ranges.getRange(it.range) == Ranges.ALL_TIME })

        return ProfileSections.SessionByCategorySection(
            weekly = weekly,
            monthly = monthly,
            quarterly = quarterly,
            allTime = allTime,
            isEnglishUser = showMeditation
        )
    }

    /**
     * Same range lookup as the sessions section, applied to time spent: each of the four ranges
     * must be present, and isEnglishUser again carries the day-parting flag.
     */
    private fun getTimeByCategorySection(timeSpend: List<ActivityTimeDomainModel>): ProfileSections {
        val showMeditation = dayPartingStatus.isAvailable

        val weekly =
            toList(timeSpend.first { Ranges.getRange(it.range) == Ranges.WEEKLY })
        val monthly =
            toList(timeSpend.first { Ranges.getRange(it.range) == Ranges.MONTHLY })
        val quarterly =
            toList(timeSpend.first { Ranges.getRange(it.range) == Ranges.QUARTERLY })
        val allTime =
            toList(timeSpend.first { Ranges.getRange(it.range) == Ranges.ALL_TIME })

        return ProfileSections.TimeByCategorySection(
            weekly = weekly,
            monthly = monthly,
            quarterly = quarterly,
            allTime = allTime,
            isEnglishUser = showMeditation
        )
    }

    /**
     * The edit action emits GoToEditWeeklyGoal; daysOfWeek is both shown and used to build the
     * section texts.
     */
    private fun getWeeklyGoalSection(
        daysOfWeek: Int,
        weeklyGoal: ProfileWeeklyGoalActivityModel
    ): ProfileSections.ActiveDaysSection {
        return ProfileSections.ActiveDaysSection(
            daysExerciseOfWeek = daysOfWeek,
            sectionTexts = getSectionTexts(daysOfWeek, weeklyGoal)
        ) {
            weeklyGoalSectionEditClicked()
        }
    }

    /**
     * Starts a timing trace for the chosen category before navigating, and stopTracing ends it
     * later. Exercise and any unlisted category use the exercise trace.
     */
    private fun onSessionHistoryItemClicked(category: Category) {
        val tracingOfTimeNamingEnum = when (category) {
            Category.SLEEP -> TracingOfTimeNamingEnum.HISTORY_LOAD_SLEEP_MUSIC_MEDITATION
            Category.MUSIC -> TracingOfTimeNamingEnum.HISTORY_LOAD_MUSIC_FOR_FOCUS
            Category.MEDITATION -> TracingOfTimeNamingEnum.HISTORY_LOAD_MEDITATION
            else -> TracingOfTimeNamingEnum.HISTORY_LOAD_EXERCISE
        }
        tracingOfTimeTracker.startTracing(tracingOfTimeNamingEnum)
        _uiEvent.value = OneTimeEvent(ProfileUIEvent.GoToSessionHistoryDetails(category.key))
    }

    /**
     * Passes the view itself in the event so the UI can share what was clicked.
     */
    private fun onShareCalendarClicked(v: View, position: Int) {
        _uiEvent.value = OneTimeEvent(ProfileUIEvent.ShareCalendar(v, position))
    }

    private fun weeklyGoalSectionEditClicked() {
        _uiEvent.value = OneTimeEvent(ProfileUIEvent.GoToEditWeeklyGoal)
    }

    /**
     * Removes the listener so language changes no longer trigger fetches after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        defaultSharedPreferences.unregisterOnSharedPreferenceChangeListener(changeListener)
        super.onCleared()
    }


    /**
     * Lifecycle callbacks other than onResume do nothing.
     */
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    /**
     * Refreshes on each resume without the progress dialog.
     */
    override fun onResume(owner: LifecycleOwner) {
        fetchUserProfile(false)
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Sends the click analytics event before emitting the GoToSettings navigation event.
     */
    fun onSettingsClicked() {
        val eventParams = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = "profileTab",
            elementName = "settings_button",
            elementType = "button",
            elementPosition = ELEMENT_POSITION,
            elementMaxPosition = ELEMENT_MAX_POSITION,
            clickType = "navigationClick",
        )
        sendEvent.sendSnowplowEvent(eventParams)
        _uiEvent.value = OneTimeEvent(ProfileUIEvent.GoToSettings)
    }

    /**
     * Ends the trace started by onSessionHistoryItemClicked, tagged with the profile tab screen
     * name.
     */
    fun stopTracing(traceNaming: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing("profileTab",
            traceNaming)
    }
}
