/*
 * Holds the sleep-timer durations and, as a single injected instance, the links between a
 * timer-running Service and a Client. TimerValues pairs each duration in milliseconds with a
 * string resource for its label. Service keeps the selected value, and Client receives tick and
 * finish callbacks. Both links are plain nullable fields that other code assigns.
 */
package com.lorbetra.welvolor.musicplayer

import com.lorbetra.welvolor.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SleepTimerManager @Inject constructor() {


    /**
     * length is in milliseconds, so MINUTES_5 is 5 * 60 * 1000 = 300000, while OFF holds 0 and
     * TILL_THE_END holds -1.
     */
    enum class TimerValues(val length: Int,
                           val textLabel: Int){
        OFF(0, R.string.a_explore_SleepTimer_Off),
        MINUTES_5((5 * 60 * 1000), R.string.a_explore_SleepTimer_5min),
        MINUTES_10((10 * 60 * 1000), R.string.a_explore_SleepTimer_10min),
        MINUTES_15((15 * 60 * 1000), R.string.a_explore_SleepTimer_15min),
        MINUTES_30((30 * 60 * 1000), R.string.a_explore_SleepTimer_30min),
        MINUTES_45((45 * 60 * 1000), R.string.a_explore_SleepTimer_45min),
        MINUTES_60((60 * 60 * 1000), R.string.a_explore_SleepTimer_1hour),
        TILL_THE_END(-1, R.string.a_explore_SleepTimer_EndOfCurrentSession)
    }

    interface Client{
        fun onTimerTick(timeLeftInMillis: Long)
        fun onTimerFinished()
    }

    abstract class Service(){
        var currentTimerValue: TimerValues = TimerValues.OFF
            private set

        /**
         * The base version only records timerLength and ignores immediateRun, and the setter is
         * private, so an override must call super to keep currentTimerValue in step.
         */
        open fun setTimer(timerLength: TimerValues,
                     immediateRun: Boolean = false){
            currentTimerValue = timerLength
        }

        abstract fun showTimer(timerLength: TimerValues)

    }

    var service: Service? = null
    var client: Client? = null

}
