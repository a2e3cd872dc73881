/*
 * Holds one quiz item with its options and the chosen option, which is null while none is chosen.
 */
package com.lorbetra.welvolor.ui.home.today.entities

data class QuizEntity (
    val id: Long,
    val caption: String,
    val title: String,
    val description: String,
    val options: List<QuizOption>,
    val selectedOption: QuizOption?,
    val image: String,
    val explanationImage: String
): DisplayableInToday {
    /**
     * The data-class hash covers every property, including the selection.
     */
    override fun getItemHash() = this.hashCode()
    override fun getItemId() = this.id.toString()
}
