/*
 * Fetches the next quiz for a screen and reports the outcome. loadQuiz raises a loading flag in
 * the private view state, asks GetQuizUseCase for the next quiz inside viewModelScope, then on the
 * main dispatcher clears the flag and posts either a LoadQuiz or an Error event wrapped in
 * OneTimeEvent. Observers see the flag only through loadChange, which is derived from that state.
 */
package com.lorbetra.welvolor.ui.welcome_back

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.ui.dailyquiz.common.GetQuizUseCase
import com.lorbetra.welvolor.ui.dailyquiz.common.Quiz

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelcomeBackActivityViewModel constructor(private val getQuizUseCase: GetQuizUseCase) :
    ViewModel() {

    private val _uiState = MutableLiveData(ViewState())

    private val _uiEvent = MutableLiveData<OneTimeEvent<Events>>()
    internal val uiEvent: LiveData<OneTimeEvent<Events>> = _uiEvent
    val loadChange: LiveData<Boolean>

    init {
        val loadChange: LiveData<Boolean> = _uiState.map { it.isLoading }
        // Repeated equal values are dropped, so the states false, true, true, false reach
        // observers as false, true, false.
        this.loadChange = loadChange.distinctUntilChanged()
    }

    fun loadQuiz() {
        // The flag is set before the coroutine starts, so observers see loading immediately.
        _uiState.value = _uiState.value?.copy(isLoading = true)
        viewModelScope.launch {
            when (val result = getQuizUseCase.loadNextQuiz()) {
                is Success -> {
                    val quiz = result.data as Quiz
                    withContext(Dispatchers.Main) {
                        // The flag is cleared before the event is posted, in the same main-thread
                        // block.
                        _uiState.value = _uiState.value?.copy(isLoading = false)
                        _uiEvent.value = OneTimeEvent(Events.LoadQuiz(quiz = quiz))
                    }
                }

                is Failure -> {
                    // When the failure carries no error, nothing is posted and isLoading stays
                    // true.
                    result.error?.let { cause ->
                        withContext(Dispatchers.Main) {
                            _uiState.value = _uiState.value?.copy(isLoading = false)
                            _uiEvent.value = OneTimeEvent(
                                Events.Error(
                                    errorMessage = cause.message ?: "Unknown error"
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    data class ViewState(val isLoading: Boolean = false)

    sealed class Events {
        data class LoadQuiz(val quiz: Quiz) : Events()
        data class Error(val errorMessage: String) : Events()
    }
}
