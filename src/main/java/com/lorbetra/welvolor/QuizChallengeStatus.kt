package com.lorbetra.welvolor

interface QuizChallengeStatus {

    /**
     * Takes an Int timestamp, while storing accepts an optional Long.
     */
    fun isQuizChallengeAvailable(timestamp: Int): Boolean
    fun storeChallengeCompletedTimestamp(timestamp: Long? = null)
}
