/*
 * Abstracts sending a score with feedback and recording that the rating screen was shown.
 */
package com.lorbetra.welvolor.npsrating.service

import com.lorbetra.welvolor.core.net.Result

interface NpsRepository {
    suspend fun send(ratingScore: Int, feedback: String): Result<Boolean>
    fun userSeenRatingsScreen()
}
