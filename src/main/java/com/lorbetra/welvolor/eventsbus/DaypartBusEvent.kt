/*
 * Daypart events: QuizAnswered and ActionTicked carry ids, while the two update events carry no
 * data.
 */
package com.lorbetra.welvolor.eventsbus

sealed class DaypartBusEvent {
    class QuizAnswered(val quizId: Long, val answerId: Long) : DaypartBusEvent()
    class ActionTicked(val actionId: Long, val daypartId: Long) : DaypartBusEvent()
    class ActionUpdated : DaypartBusEvent()
    class ReminderUpdated : DaypartBusEvent()
}
