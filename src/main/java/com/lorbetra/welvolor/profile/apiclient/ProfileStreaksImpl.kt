/*
 * Turns the loaded profile into streak numbers for listener callbacks. Each request launches a
 * coroutine on the main dispatcher, loads the profile on the IO dispatcher and reports back on
 * main. A failed load counts as no data, so the listener receives 0 rather than an error. The
 * current streak is computed here from the first calendar's dates, while the longest streak is
 * taken as-is from that calendar's streakNumber.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.lorbetra.welvolor.core.net.dataOrNull
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileStreaksImpl @Inject constructor(
    val profileRepository: ProfileRepository
) : ProfileStreaks, CoroutineScope {

    /**
     * The getter builds a new Job on every access, so each launch gets its own parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = Job().plus(Dispatchers.Main)

    override fun getCurrentStreak(listener: CurrentStreakContract) {
        launch {
            val calendar = withContext(Dispatchers.IO) {
                profileRepository.loadProfile().dataOrNull()
            }
            val calendarDates = calendar?.calendars?.firstOrNull()?.calendarDates ?: emptyList()
            listener.onCurrentStreakLoad(getCurrentValue(calendarDates))
        }
    }

    override fun getLongestStreak(listener: LongestStreakContract) {
        launch {
            val calendar = withContext(Dispatchers.IO) {
                profileRepository.loadProfile().dataOrNull()
            }
            val streak = calendar?.calendars?.firstOrNull()?.streakNumber ?: 0
            listener.onLongestStreakLoad(streak)
        }
    }

    fun getCurrentValue(list: List<Date>): Int{
        if (list.isEmpty()){
            return 0
        }
        // The list is treated as ordered oldest to newest, so its last element is the most recent
        // date.
        val lastDate = list.last()
        // toDays truncates, so the check below passes for a gap from 0 up to just under 48 hours;
        // a future date gives a negative gap and a streak of 0.
        val checkDifference = Date().time-lastDate.time
        // check if last date is less than 2 days before now
        if (TimeUnit.MILLISECONDS.toDays(checkDifference) in 0 until 2){
            var currentStreak = 1
            for (i in list.lastIndex downTo  0) {
                val currentDate = list[i]
                // At index 0 the date is compared with itself, which hits the equality break, so
                // the loop always ends there. Example: three dates a day apart ending today give 1
                // + 2 = 3, and a two-day gap stops counting at that pair.
                val previousId = if (i > 0) i-1 else i
                val nextDate = list[previousId]

                val nextDifference = currentDate.time-nextDate.time
                // if the difference is greater than one day, or equals the same date,
                // this one means it's not continuous
                if (TimeUnit.MILLISECONDS.toDays(nextDifference)>1 || currentDate==nextDate) {
                    break
                } else {
                    currentStreak += 1
                }
            }

            return currentStreak

        } else {
            return 0
        }
    }

}
