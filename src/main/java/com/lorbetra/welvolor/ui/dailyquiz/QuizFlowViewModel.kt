/*
 * Handles a quiz flow opened from a notification. It records the open through the repository in a
 * coroutine and sends an analytics event without waiting for that write.
 */
package com.lorbetra.welvolor.ui.dailyquiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizNotificationType
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizRepository
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

class QuizFlowViewModel (private val quizRepository: QuizRepository, private val sendEvent: SendEvent): ViewModel() {

    private fun sendOpenNotificationsEvent(type: QuizNotificationType) {
        val time = LocalTime.now()
        // Only the local hour and minute are sent, for example 9:05 becomes "0905", with no date.
        val hrmnFormat = DateTimeFormatter.ofPattern("HHmm")
        val eventData = sendEvent.createSNPLPropertiesMap(
            "universal",
            eventAction = "openPushNotification"
        ) + ("receivedDatetime" to time.format(hrmnFormat)) + ("content" to type.key)
        sendEvent.sendSnowplowEvent(eventData)
    }

    fun openFromNotifications(quizNotificationType: QuizNotificationType) {
        // The write is tied to viewModelScope, so it is cancelled if the view model is cleared
        // before it completes.
        viewModelScope.launch {
            quizRepository.markOpenQuizNotificationDate()
        }
        sendOpenNotificationsEvent(quizNotificationType)
    }
}
