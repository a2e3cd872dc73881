package com.lorbetra.welvolor.ui.home.today

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.appupdater.AppUpdateManager
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.getLibraryTypeFromCollectionResource
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.ui.home.today.entities.DayPartType
import com.lorbetra.welvolor.ui.home.today.entities.QuizEntity
import com.lorbetra.welvolor.ui.home.today.entities.SongCollectionUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutCollectionUiEntity
import com.lorbetra.welvolor.user.apiclient.UserManager
import kotlinx.coroutines.launch

class TodayViewModel(
    private val libraryBus: LibraryBus,
    private val userManager: UserManager,
    private val profileManager: ProfileManager,
    private val tracingOfTimeTracker: TracingOfTimeTracker,
    private val appUpdateManager: AppUpdateManager,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    companion object

    private var isProgramStarted = false

    private val uiState = MutableLiveData<ViewState>()
    private val _uiEvent = MutableLiveData<OneTimeEvent<TodayEvent>>()

    private var lastEventId = 0

    fun startTracing(totne: TracingOfTimeNamingEnum?) {
        // A null naming starts no trace.
        totne?.let {
            tracingOfTimeTracker.startTracing(totne)
        }
    }

    fun stopTracing(traceNaming: TracingOfTimeNamingEnum) {
        // Every stop is recorded under the fixed "todayTab" key.
        tracingOfTimeTracker.stopTracing(
            "todayTab",
            traceNaming
        )
    }

    fun songsCollectionFavorite(todayCollectionUiModel: SongCollectionUiEntity, newValue: Boolean) {
        // The analytics event fires before the library call, so it is sent even if the call fails.
        sendSongCollectionAddToFavouriteEvent(todayCollectionUiModel.id, newValue)
        val resType = getLibraryTypeFromCollectionResource(todayCollectionUiModel.resourceType)
        viewModelScope.launch {
            val result = libraryBus.send(resType, todayCollectionUiModel.id, newValue)
            // Only a successful send updates lastEventId. A failure keeps the previous id.
            if (result is Success) {
                lastEventId = result.data
            }
        }
    }

    fun workoutCollectionFavorite(
        todayCollectionUiModel: WorkoutCollectionUiEntity,
        newValue: Boolean
    ) {
        sendWorkoutCollectionFavouriteClickEvent(todayCollectionUiModel.id, newValue)
        val resType = getLibraryTypeFromCollectionResource(todayCollectionUiModel.resourceType)
        viewModelScope.launch {
            val result = libraryBus.send(resType, todayCollectionUiModel.id, newValue)
            if (result is Success) {
                lastEventId = result.data
            }
        }
    }

    fun updateToolbarName(isDayPartHide: Boolean) {
        viewModelScope.launch {
            val user = userManager.getUser()
            var toolbarName = if (user == null) {
                resourceProvider.getString(DayPartType.getCurrentDayPart().resId)
            } else {
                // A program title is used only when all three conditions hold. Otherwise the
                // toolbar falls back to the current day part.
                val dayPartRes = if (isEngUser() && isNewUser() && isProgramStarted) {
                    val activityLevel =
                        dataOrNull(profileManager.getActivityLevel(user.id))
                    // A failed or empty activity-level lookup yields null here, which selects the
                    // intro title rather than the beginner one.
                    if (activityLevel == OnboardingActivityLevel.BEGINNER) {
                        R.string.today_beginner_program_title
                    } else {
                        R.string.today_intro_program_title
                    }
                } else {
                    DayPartType.getCurrentDayPart().resId
                }

                // If the program title string resolves to null, the day-part string is used
                // instead.
                resourceProvider.getString(dayPartRes) ?: resourceProvider.getString(
                    DayPartType.getCurrentDayPart().resId
                )
            }
            // When the day part is not hidden, the day-part greeting always replaces whatever was
            // computed above. So the program titles only ever reach the toolbar when isDayPartHide
            // is true.
            if (!isDayPartHide) {
                toolbarName = resourceProvider.getString(DayPartType.getCurrentDayPart().resId)
            }
            // If uiState has never been given a value, copy is skipped and the name is dropped.
            // Setting value directly relies on viewModelScope running on the main thread.
            uiState.value = uiState.value?.copy(toolbarName = toolbarName)
        }
    }

    fun userSelectedToUpdate() {
        // The update counter is cleared before the Play Store event is posted.
        appUpdateManager.clearCounter()
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToPlayStore))
    }

    sealed class TodayEvent {
        data class ShowErrorMessage(val message: String) : TodayEvent()
        data class GoToCollection(val id: Long, val sandwichPageId: Long) : TodayEvent()
        data class GoToMusic(val contentId: Long) : TodayEvent()
        data class GoToQuiz(val quizSection: QuizEntity) : TodayEvent()
        data class ScrollToSection(val sectionId: String) : TodayEvent()
        object ShowActiveSubscriptionsDialog : TodayEvent()
        object ShowUpdateDialog : TodayEvent()
        object ShowWelcomeBack : TodayEvent()
        object ShowReviewPopup : TodayEvent()
        object GoToPlayStore : TodayEvent()
    }
}
