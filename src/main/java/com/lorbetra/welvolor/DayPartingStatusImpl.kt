/*
 * Stores dayparting flags in SharedPreferences and maps hours to dayparts, with one instance
 * serving four status interfaces. Nullable fields cache availability and onboarding in front of
 * the preference reads. The quiz challenge counts as available while the stored completion
 * timestamp is under two days old.
 */
package com.lorbetra.welvolor

import android.content.SharedPreferences

import com.lorbetra.welvolor.db.reminder.Daypart

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DayPartingStatusImpl(private val sharedPreferences: SharedPreferences) : DayPartingStatus,
    DayPartingStatusStorage,
    QuizChallengeStatus,
    ProgressiveOnboardingStatus {
    /**
     * Two days in milliseconds, 172,800,000, which fits in an Int.
     */
    private val QUIZCHALLENGE_APPEARANCE_WINDOW: Int = 2 * 24 * 60 * 60 * 1000
    val scope = CoroutineScope(Dispatchers.Default)

    override fun getDayPartByTime(hourOfTheDayIn24: Int?): Daypart {
        // A null or out-of-range hour, such as 25, falls back to the device's current hour, so the
        // when below only sees 0..23.
        val now = hourOfTheDayIn24.let {
            if (it == null || it !in 0..23) Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            else it
        }
        // For example, 8 gives Morning, 9 gives Daytime, 20 gives Evening and 21 gives Sleep.
        return when (now) {
            in 0..8 -> Daypart.Morning
            in 9..17 -> Daypart.Daytime
            in 18..20 -> Daypart.Evening
            in 21..23 -> Daypart.Sleep
            else -> throw IllegalArgumentException("hour out of 0.23 range")
        }
    }

    /**
     * A read uses the cache if it is set, else preferences (false when absent), without filling
     * the cache; only the setter fills it.
     */
    override var isAvailable: Boolean
        get() = cachedAvailable ?: retrieveDayPartingStatus()
        set(value) {
            cachedAvailable = value
            storeDayPartingStatus(value)
        }

    override fun setLanguage(isEnglish: Boolean) {
        isAvailable = isEnglish
    }

    private var cachedAvailable: Boolean? = null
    override fun storeDayPartingStatus(isAvailable: Boolean) {
        // commit writes synchronously, so the value is stored by the time the setter returns.
        sharedPreferences
            .edit()
            .putBoolean(DAYPARTING_IS_AVAILABLE_KEY, isAvailable)
            .commit()
    }

    override fun retrieveDayPartingStatus(): Boolean {
        return sharedPreferences.getBoolean(DAYPARTING_IS_AVAILABLE_KEY, false)
    }

    override fun isQuizChallengeAvailable(quizzesAnswered: Int): Boolean {
        val now = Calendar.getInstance().timeInMillis
        //if quizzes answered is less than 3 use the actual storage saved date
        val challengeCompleteTimestamp =
            if (quizzesAnswered < 3)
                sharedPreferences.getLong(
                    QUIZCHALLENGE_TIMESTAMP_KEY,
                    now
                ) //if timestamp is present use this
            else {
                // The old value is read before 1 is written, so this call still uses it, but later
                // calls compute now - 1, which exceeds the window. For example, a timestamp stored
                // an hour ago gives true once and then false.
                val timeToStore = 1L
                val timestamp = sharedPreferences
                    .getLong(
                        QUIZCHALLENGE_TIMESTAMP_KEY, timeToStore
                    )
                storeChallengeCompletedTimestamp(timeToStore)
                timestamp
            }

        return now - challengeCompleteTimestamp < QUIZCHALLENGE_APPEARANCE_WINDOW
    }

    override fun storeChallengeCompletedTimestamp(timestamp: Long?) {
        // Null means the current time; apply persists asynchronously.
        val timeToSave = timestamp
            ?: let {
                Calendar
                    .getInstance()
                    .timeInMillis
            }
        sharedPreferences
            .edit()
            .putLong(QUIZCHALLENGE_TIMESTAMP_KEY, timeToSave)
            .apply()
    }

    private var seenOnboarding: Boolean? = null
    override fun userSeenProgressiveOnboarding(): Boolean {
        // When the stored flag is false, it is set to true in memory and in preferences, so the
        // first call returns false and later calls return true.
        return seenOnboarding ?: let {
            (
                    sharedPreferences
                        .getBoolean(
                            DAYPARTING_ONBOARDING_KEY,
                            false
                        )
                    ).also { seen ->
                    if (!seen) {
                        seenOnboarding = true
                        sharedPreferences
                            .edit()
                            .putBoolean(
                                DAYPARTING_ONBOARDING_KEY,
                                true
                            )
                            .apply()
                    }
                }
        }
    }
}
