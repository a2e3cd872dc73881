/*
 * One quiz answer with its correctness flag; isFake defaults to false.
 */
package com.lorbetra.welvolor.goodlife

data class QuizOption(
    val id: Long,
    val title: String,
    val isItCorrect: Boolean,
    val isFake: Boolean = false
)
