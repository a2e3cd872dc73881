/*
 * One quiz answer choice, flagged as correct and, separately, as fake.
 */
package com.lorbetra.welvolor.ui.home.today.entities

data class QuizOption (
    val id: Long,
    val title: String,
    val isItCorrect: Boolean,
    val isFake: Boolean
)
