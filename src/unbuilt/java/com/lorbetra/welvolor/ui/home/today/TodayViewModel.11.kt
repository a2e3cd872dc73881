package com.lorbetra.welvolor.ui.home.today

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase
import com.lorbetra.welvolor.ui.home.today.entities.RecipeUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.SongCollectionUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.SongSingleEntity
import com.lorbetra.welvolor.ui.home.today.entities.TrackerWeightUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutCollectionUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutUiEntity
import com.lorbetra.welvolor.usercore.InvalidTokenException
import retrofit2.HttpException

class TodayViewModel(
    private val todayUseCase: TodayUseCase,
    paidUserLazy: Lazy<Boolean>,
    isEngUserLazy: Lazy<Boolean>,
    isNewUserLazy: Lazy<Boolean>,
) : ViewModel() {

    val uiState = MutableLiveData<ViewState>()

    /**
     * Starts at -1, so any event id other than -1 passes the repeat check.
     */
    private var lastEventId = -1

    /**
     * Each flag is read from its Lazy on first use and then kept for the life of this ViewModel.
     */
    private val paidUser: Boolean by paidUserLazy
    private val isEngUser: Boolean by isEngUserLazy
    private val isNewUser: Boolean by isNewUserLazy

    private fun enableWeightTrackSection () {
        // Edits a fresh copy of the list and publishes it as a new state rather than changing the
        // current list in place. With no state or no items, nothing happens.
        uiState.value?.items?.toMutableList()?.apply {
            val weight =
                filterIsInstance<TrackerWeightUiEntity>().firstOrNull() ?: return@apply
            val newWeight = weight.copy(checked = true)
            // Removing and re-adding at the same index keeps the item's position in the list.
            // indexOf matches by equality, so the first equal element is replaced.
            val i = indexOf(weight)
            removeAt(i)
            add(i, newWeight)
            // LiveData.value must be set on the main thread.
            uiState.value = uiState.value?.copy(items = this)
        }
    }

    private fun ifAuthenticationIsInvalidThenReset(error: Throwable) {
        // Only an invalid token or an HTTP 401 logs the user out. Any other error leaves the
        // session alone.
        if (error is InvalidTokenException || (error is HttpException && error.code() == 401)) {
            logout()
        }
    }

    private fun handleLibraryBusEvent(event: LibraryBusEvent) {
        // todo test this
        if (event.eventId == lastEventId) return
        // An event whose eventId equals lastEventId is ignored as a repeat.
        when (event) {
            is LibraryBusEvent.WorkoutFavorited -> {
                uiState.value?.items?.toMutableList()?.run {
                    val workout = filterIsInstance<WorkoutUiEntity>().firstOrNull {
                        // A bare `return` inside the inline `run` leaves handleLibraryBusEvent
                        // itself, so an event for an item not on screen publishes nothing.
                        it.id == event.itemId
                    } ?: return
                    val modifiedWorkout = workout.copy(checked = event.checked)
                    val i = indexOf(workout)
                    removeAt(i)
                    add(i, modifiedWorkout)
                    uiState.value = uiState.value?.copy(items = this)
                }
            }
            is LibraryBusEvent.SongFavorited -> {
                uiState.value?.items?.toMutableList()?.run {
                    val song = filterIsInstance<SongSingleEntity>().firstOrNull {
                        it.id == event.itemId
                    } ?: return
                    val modifiedSong = song.copy(checked = event.checked)
                    val i = indexOf(song)
                    removeAt(i)
                    add(i, modifiedSong)
                    uiState.value = uiState.value?.copy(items = this)
                }
            }
            is LibraryBusEvent.WorkoutCollectionFavorited -> {
                uiState.value?.items?.toMutableList()?.run {
                    val workoutCollection =
                        filterIsInstance<WorkoutCollectionUiEntity>().firstOrNull {
                            it.id == event.itemId
                        } ?: return
                    val modifiedWorkoutCollection = workoutCollection.copy(checked = event.checked)
                    val i = indexOf(workoutCollection)
                    removeAt(i)
                    add(i, modifiedWorkoutCollection)
                    uiState.value = uiState.value?.copy(items = this)
                }
            }
            is LibraryBusEvent.SongCollectionFavorited -> {
                uiState.value?.items?.toMutableList()?.run {
                    val songCollection =
                        filterIsInstance<SongCollectionUiEntity>().firstOrNull {
                            it.id == event.itemId
                        } ?: return
                    val modifiedSongCollection = songCollection.copy(checked = event.checked)
                    val i = indexOf(songCollection)
                    removeAt(i)
                    add(i, modifiedSongCollection)
                    uiState.value = uiState.value?.copy(items = this)
                }
            }
            is LibraryBusEvent.RecipeFavorited -> {
                uiState.value?.items?.toMutableList()?.run {
                    val r = filterIsInstance<RecipeUiEntity>().firstOrNull {
                        it.id == event.itemId
                    } ?: return
                    val modifiedR = r.copy(checked = event.checked)
                    val i = indexOf(r)
                    removeAt(i)
                    add(i, modifiedR)
                    uiState.value = uiState.value?.copy(items = this)
                }
            }
        }
    }

    private suspend fun loadBreakfastContent() {
        // A Failure that carries no error is dropped without reaching onError.
        when (val result = todayUseCase.loadBreakfastContent()) {
            is Success -> loadBreakfastContentSuccess(result.data)
            is Failure -> result.error?.let { onError(it)}
        }
    }

    private suspend fun loadDayTimeContent() {
        when (val result = todayUseCase.loadDayTimeContent()) {
            is Success -> loadDayTimeContentSuccess(result.data)
            is Failure -> result.error?.let { onError(it)}
        }
    }

    private suspend fun loadDinnerContent() {
        when (val result = todayUseCase.loadDinnerContent()) {
            is Success -> loadDinnerContentSuccess(result.data)
            is Failure -> result.error?.let { onError(it)}
        }
    }

    private suspend fun loadEveningContent() {
        when (val result = todayUseCase.loadEveningContent()) {
            is Success -> loadEveningContentSuccess(result.data)
            is Failure -> result.error?.let { onError(it)}
        }
    }
}
