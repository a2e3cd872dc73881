/*
 * Display form of an ingredient with non-null text and a mutable selection flag that starts false.
 */
package com.lorbetra.welvolor.recipedetail.models

data class IngredientUiModel(
    val id: String,
    val title: String,
    val value: String,
    var selected: Boolean = false
)
