/*
 * Backs the quiz detail screen by holding a single ViewState in LiveData and sending analytics
 * events. On creation it loads the cached user into that state and sends one view event, chosen by
 * openFromWbf. Observers read the quiz and the user through derived streams that emit only when
 * their own field changes. Selecting an option sends a click event and then submits the option id
 * on a separate IO scope.
 */
package com.lorbetra.welvolor.ui.dailyquiz.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.lorbetra.welvolor.DayPartRepository
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.ui.dailyquiz.common.Quiz
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizOption
import com.lorbetra.welvolor.user.apiclient.UserDomainModel
import com.lorbetra.welvolor.user.apiclient.UserManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class QuizDetailViewModel(
    private val quiz: Quiz,
    private val openFromWbf: Boolean,
    private val userManager: UserManager,
    private val dayPartRepository: DayPartRepository,
    private val sendEvent: SendEvent
) : ViewModel() {

    /**
     * The SupervisorJob keeps one failed answer submission from cancelling later launches on this
     * scope.
     */
    private val quizScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val _uiState = MutableLiveData(ViewState(quiz))
    /**
     * loadUser replaces the state with a copy that keeps the same quiz reference, so this stream
     * does not emit again when only the user arrives.
     */
    private val quizChange: LiveData<Quiz> = _uiState.map { it.quiz }.distinctUntilChanged()
    private val userChange: LiveData<UserDomainModel?> = _uiState.map { it.user }.distinctUntilChanged()

    /**
     * Nullable only because LiveData.value is typed nullable; the state starts set and is only
     * ever replaced by copies.
     */
    fun getQuiz(): Quiz? = _uiState.value?.quiz

    /**
     * Runs once per ViewModel instance, so the view event is not resent when the ViewModel is
     * retained across a configuration change.
     */
    init {
        loadUser()
        if (openFromWbf) {
            sendOpenFromWbfEvent()
        } else {
            sendOpenQuizScreenEvent()
        }
    }

    fun getQuizChange(): LiveData<Quiz> = quizChange

    fun getUserChange(): LiveData<UserDomainModel?> = userChange

    private fun sendOpenFromWbfEvent() {
        val event = linkedMapOf(
            "eventType" to "view",
            "screenName" to "wbfQuiz"
        )

        sendEvent.sendSnowplowEvent(event)
    }

    private fun sendOpenQuizScreenEvent() {
        val event = linkedMapOf(
            "eventType" to "view",
            "screenName" to "notifcationQuizModalPersonal",
            "contentType" to "quiz",
            "contentId" to quiz.id.toString()
        )
        sendEvent.sendSnowplowEvent(event)
    }

    private fun sendSelectQuizFromWbfScreenEvent(option: QuizOption) {
        getQuiz()?.let {
            val event = linkedMapOf(
                "eventType" to "click",
                "clickType" to "navigationClick",
                "screenName" to "wbfQuiz",
                "elementName" to "answer",
                "elementType" to "button",
                "elementPosition" to it.options.indexOf(option).toString(),
                "elementMaxPosition" to it.options.size.toString(),
                "eventAction" to "quiz_result",
                "eventValue" to if (option.isItCorrect) "correct" else "incorrect",
                "contentType" to "quiz",
                "contentId" to it.id.toString()
            )
            sendEvent.sendSnowplowEvent(event)
        }
    }

    private fun sendSelectQuizOptionScreenEvent(option: QuizOption) {
        getQuiz()?.let {
            val event = linkedMapOf(
                "eventType" to "click",
                "clickType" to "navigationClick",
                "screenName" to "notifcationQuizModalPersonal",
                "elementMaxPosition" to it.options.size.toString(),
                "elementName" to "answer",
                "elementType" to "button",
                "elementIdType" to option.id.toString(),
                "elementPosition" to it.options.indexOf(option).toString(),
                "elementId" to option.id.toString(),
                "eventAction" to "quiz_result",
                "eventValue" to if (option.isItCorrect) "correct" else "incorrect",
                "contentId" to it.id.toString(),
                "contentMaxPosition" to it.options.size.toString(),
                "contentPosition" to it.options.indexOf(option).toString(),
                "contentType" to "quiz"
            )
            sendEvent.sendSnowplowEvent(event)
        }
    }

    private fun loadUser() {
        // Assigning value directly needs the main thread, which viewModelScope uses by default.
        viewModelScope.launch {
            val user = userManager.getCachedUser()
            _uiState.value = _uiState.value?.copy(user = user)
        }
    }

    /**
     * The click event is sent before the answer is submitted. The submission is not awaited and
     * its result never reaches the UI, and each call submits again.
     */
    fun onQuizOptionSelected(quizOption: QuizOption) {
        if (openFromWbf) {
            sendSelectQuizFromWbfScreenEvent(quizOption)
        } else {
            sendSelectQuizOptionScreenEvent(quizOption)
        }
        quizScope.launch {
            dayPartRepository.sendAnswerQuizId(quizOption.id)
        }
    }
}
