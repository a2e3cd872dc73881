package com.lorbetra.welvolor.ui.home.today

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.DayPartRepository
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.DailyTrackingType
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryListType
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.ui.home.today.entities.QuizEntity
import com.lorbetra.welvolor.user.apiclient.UserManager
import fl.a_2
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class TodayViewModel(
    private val daypartRepository: DayPartRepository,
    private val dayActionsUseCase: DayActionsUseCase,
    private val sendEvent: SendEvent,
    private val payWall: PayWall,
    private val dayPartingStatus: DayPartingStatus,
    private val googleFitManager: GoogleFitManager,
    private val libraryBus: LibraryBus,
    private val userManager: UserManager,
    private val profileManager: ProfileManager,
    private val tracingOfTimeTracker: TracingOfTimeTracker,
) : ViewModel() {
    /**
     * postValue can be called from any thread, but several posts before the main thread runs keep
     * only the last value.
     */
    private val _uiEvent = MutableLiveData<OneTimeEvent<TodayEvent>>()

    /**
     * Not tied to viewModelScope, so cancelling that scope does not stop a quiz answer upload. The
     * SupervisorJob keeps one failed upload from cancelling later ones.
     */
    private val quizScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("Quiz_bg_task"))

    private val uiState: MutableLiveData<ViewState> = MutableLiveData<ViewState>()

    fun onWorkoutClicked(id: Long) {
        sendWorkoutClickEvent(id)
        // set tracking
        tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.WORKOUT_DETAIL)
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToWorkout(id, false)))
    }

    fun onWorkoutSetClicked(id: Long, workoutSetId: String, position: Int) {
        sendWorkoutSetClickEvent(id, workoutSetId, position)
        // set tracking
        tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.WORKOUT_DETAIL)
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToWorkout(id, false)))
    }

    fun onCollectionWorkoutClick(workoutId: Long,
                                 workoutPosition: Int,
                                 numberOfWorkoutsCompleted: Int,
                                 parentId: Long,
                                 playEvenIfNotPaid: Boolean) {
        // Without a user, neither the event nor the navigation happens.
        val user = userManager.getUser() ?: return
        viewModelScope.launch {
            // Navigation waits for the activity level because the click event needs it. On Failure
            // the user stays on this screen, and only Throwable errors are logged; others are
            // dropped.
            when (val result = profileManager.getActivityLevel(user.id)) {
                is Success -> {
                    val activityLevel = result.data
                    sendCollectionsProgramWorkoutClickEvent(
                        workoutId, workoutPosition, activityLevel)
                    val todayEvent = TodayEvent.GoToWorkoutDetailFromTodayTab(
                        workoutId, numberOfWorkoutsCompleted, parentId, playEvenIfNotPaid)
                    _uiEvent.postValue(OneTimeEvent(todayEvent))
                }
                is Failure -> {
                    when (val error = result.error) {
                        is Throwable -> a_2.a.e(error)
                    }
                }
            }
        }
    }

    fun onWorkoutCollectionWidgetClicked(collectionId: Long) {
        sendWorkoutCollectionEvent(collectionId)
        val event = TodayEvent.GoToCollection(collectionId,
            SandwichPage.ExercisePage.id)
        _uiEvent.postValue(OneTimeEvent(event))
    }

    fun showAllWorkouts() {
        val event = TodayEvent.GoToSandwich(SandwichPage.ExercisePage.id)
        _uiEvent.postValue(OneTimeEvent(event))
    }

    fun onRecipeClicked(id: Long, isAllowedToAccessContent: Boolean, isFreeItem: Boolean) {
        sendRecipeClickEvent(id)
        // An open paywall grants access even when the item itself is not allowed. Tracing starts
        // only on the way to the details screen.
        val event = if (isAllowedToAccessContent || payWall.isOpen) {
            // start tracing
            tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.NUTRITION_DETAIL)
            TodayEvent.GoToRecipeDetails(id, isFreeItem)
        } else TodayEvent.GoToSales
        _uiEvent.postValue(OneTimeEvent(event))
    }

    fun onRecipeSetClicked(id: Long,
                           recipeSetId: String,
                           position: Int,
                           isAllowedToAccessContent: Boolean,
                           isFreeItem: Boolean) {
        sendRecipeSetClickEvent(recipeSetId, id, position)
        val event = if (isAllowedToAccessContent || payWall.isOpen) {
            // start tracing
            tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.NUTRITION_DETAIL)
            TodayEvent.GoToRecipeDetails(id, isFreeItem)
        } else TodayEvent.GoToSales
        _uiEvent.postValue(OneTimeEvent(event))
    }

    fun onSongCollectionWidgetClicked(collectionId: Long) {
        sendSongCollectionEvent(collectionId)
        val event = TodayEvent.GoToCollection(collectionId,
            SandwichPage.MeditationPage.id)
        _uiEvent.postValue(OneTimeEvent(event))
    }

    fun showAllReceipts() {
        val event = TodayEvent.GoToSandwich(SandwichPage.Nutrition.id)
        _uiEvent.postValue(OneTimeEvent(event))
    }

    fun onQuizOptionSelected(quizSection: QuizEntity) {
        // Returns silently while no state has been published yet. The list is copied so the stored
        // state is replaced, not changed in place.
        val actualItems = uiState.value?.items?.toMutableList() ?: return
        // Expects the items to hold a QuizEntity; only the first one is replaced, and its position
        // in the whole item list, not among quizzes, goes into the click event.
        val quizIndexOfActualItems = actualItems.indexOfFirst { it is QuizEntity }
        actualItems[quizIndexOfActualItems] = quizSection
        // setValue, unlike postValue, must run on the main thread, so this method must be called
        // from it.
        uiState.value = uiState.value?.copy(items = actualItems)
        //send event
        val eventAnswerId = if (quizSection.selectedOption!!.isFake) -1L
        else quizSection.id
        sendQuizClickEvent(quizIndexOfActualItems,  quizSection.id,
            eventAnswerId.toString(), quizSection.selectedOption.isItCorrect)
        quizScope.launch {
            // Smart-cast after the !! above, so no second null check is needed.
            val quizAnswerId = quizSection.selectedOption.id
            daypartRepository.sendAnswerQuizId(quizAnswerId)
            dayActionsUseCase.check(1L, "1")
        }
        // Navigation is posted at once; it does not wait for the background upload to finish.
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToQuiz(quizSection)))
    }

    fun playSongClick(id: Long, isAllowedToAccessContent: Boolean) {
        sendSongClickEvent(id)
        val event = if (isAllowedToAccessContent || payWall.isOpen) {
            startTracing(TracingOfTimeNamingEnum.MUSIC_PLAYING)
            TodayEvent.GoToMusic(id)
        } else TodayEvent.GoToSales
        _uiEvent.postValue(OneTimeEvent(event))

    }

    fun onSongAddToFavourite(id: Long, isChecked: Boolean) {
        sendSongAddToFavouriteEvent(id, isChecked)

        // The favourite event is sent before the suspend call, so analytics are recorded even if
        // this coroutine is cancelled.
        viewModelScope.launch {
            libraryBus.send(LibraryListType.Song, id, isChecked)
        }
    }

    fun onTrackingStepClick(fragment: Fragment) {
        sendClickTrackStepsEvent()
        val connected = googleFitManager.isConnected()
        if (connected) {
            _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToDailyRoutine(
                DailyTrackingType.STEPS)))
        } else if (!connected) {
            // Steps, water and weight each pass their own request code (134, 133, 132), so the
            // three requests stay distinct.
            googleFitManager.requestOptions(fragment, 134)
        }
    }

    fun onTrackingWaterClick(fragment: Fragment) {
        sendClickTrackWaterEvent()
        val connected = googleFitManager.isConnected()
        if (connected) {
            _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToDailyRoutine(
                DailyTrackingType.WATER)))
        } else if (!connected) {
            googleFitManager.requestOptions(fragment, 133)
        }
    }

    fun onTrackingWeightClick(fragment: Fragment) {
        sendClickTrackWeightEvent()
        val connected = googleFitManager.isConnected()
        if (connected) {
            _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToDailyRoutine(
                DailyTrackingType.WEIGHT)))
        } else if (!connected) {
            googleFitManager.requestOptions(fragment, 132)
        }
    }

    fun onRecipeAddToFavourite(id: Long, isChecked: Boolean) {
        sendNutritionFavouriteEvent(id, isChecked)

        viewModelScope.launch {
            libraryBus.send(LibraryListType.Nutrition, id, isChecked)
        }
    }

    fun onWorkoutAddToFavourite(workoutId: Long, addToFavorite: Boolean) {
        sendWorkoutFavouriteClickEvent(workoutId, addToFavorite)

        viewModelScope.launch {
            libraryBus.send(LibraryListType.Workouts, workoutId, addToFavorite)
        }
    }

    fun onGoogleFitSetupClick(fragment: Fragment) {
        // send snowplow event:
        val snowplowEvent = sendEvent.createSNPLPropertiesMap(
            event = "click",
            contentType = "todayTab",
            contentGroup = "dayPart",
            contentIndex = dayPartingStatus.getDayPartByTime().id,
            subjectId =  "google_fit_connect",
            subjectType = "button",
            locationStack = "navigationClick")
        sendEvent.sendSnowplowEvent(snowplowEvent)
        googleFitManager.connect(fragment)
        enableGoogleFitItems()
    }
}
