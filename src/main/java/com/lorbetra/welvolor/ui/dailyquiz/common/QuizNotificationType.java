/*
 * Lists the kinds of daily quiz notifications and maps each one to its string key.
 */
package com.lorbetra.welvolor.ui.dailyquiz.common;

import kotlin.NoWhenBranchMatchedException;

public enum QuizNotificationType {
    QUIZ,
    REMINDER,
    BREAK,
    FEEL_TODAY,
    SESSION_REMINDER;

    public final String getKey() {
        switch (this) {
            case QUIZ:
                return "daily_quiz";
            case REMINDER:
                return "daily_quiz_reminder";
            case BREAK:
                return "daily_quiz_break";
            case FEEL_TODAY:
                return "daily_quiz_feel_today";
            case SESSION_REMINDER:
                return "daily_quiz_session_reminder";
            // Reached only if a constant is added without a matching case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
