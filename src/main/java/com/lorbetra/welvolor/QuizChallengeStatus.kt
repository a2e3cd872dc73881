package com.lorbetra.welvolor

interface QuizChallengeStatus {

    /**
     * Takes the number of quizzes answered, while storing accepts an optional Long timestamp.
     */
    fun isQuizChallengeAvailable(quizzesAnswered: Int): Boolean
    fun storeChallengeCompletedTimestamp(timestamp: Long? = null)
}
