/*
 * Contract for loading the next quiz and for recording, then reading, the date quiz notifications
 * were last opened.
 */
package com.lorbetra.welvolor.ui.dailyquiz.common;

import com.lorbetra.welvolor.core.net.Result;

import j$.time.LocalDate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface QuizRepository {
    LocalDate lastDateOpenQuizNotifications();

    Object loadNextQuiz(Continuation<? super Result<Quiz>> continuation);

    Object markOpenQuizNotificationDate(Continuation<? super Unit> continuation);
}
