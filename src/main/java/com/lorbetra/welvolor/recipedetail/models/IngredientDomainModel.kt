/*
 * Holds one recipe ingredient in domain form; every field except the id may be null.
 */
package com.lorbetra.welvolor.recipedetail.models

data class IngredientDomainModel(
    val id: String,
    val title: String?,
    val quantity: Double?,
    val unit: String?,
    val formattedValue: String?
)
