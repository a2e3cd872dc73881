/*
 * Defines the fixed mood cards for the question screen, each pairing a label string, icon
 * drawable, plain name and feeling type.
 */
package com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday

import com.lorbetra.welvolor.R

data class HowFeelTodayUiEntity(
    val position: Int,
    val nameRes: Int,
    val imageRes: Int,
    val name: String,
    val feelingType: FeelingType,
) {


    companion object {

        /**
         * Six cards map onto three feeling types, two cards per type; the list is built fresh on
         * each call and keeps this order until the caller shuffles it.
         */
        fun listItems(): List<HowFeelTodayUiEntity> = arrayOf(
            HowFeelTodayUiEntity(0, R.string.quizloop_v1_emotion_1, R.drawable.ic_energized, "energized", FeelingType.ENERGIZED),
            HowFeelTodayUiEntity(0, R.string.quizloop_v1_emotion_2, R.drawable.ic_relaxed, "relaxed", FeelingType.RELAXED),
            HowFeelTodayUiEntity(0, R.string.quizloop_v1_emotion_3, R.drawable.ic_positive, "positive", FeelingType.POSITIVE),
            HowFeelTodayUiEntity(0, R.string.quizloop_v1_emotion_4, R.drawable.ic_powerful, "powerful", FeelingType.ENERGIZED),
            HowFeelTodayUiEntity(0, R.string.quizloop_v1_emotion_5, R.drawable.ic_happy, "happy", FeelingType.POSITIVE),
            HowFeelTodayUiEntity(0, R.string.quizloop_v1_emotion_6, R.drawable.ic_mindful, "mindful", FeelingType.RELAXED),
        ).toList()

    }
}
