/*
 * Holds one recipe's detail as an immutable value, where calories, difficulty and duration may be
 * null, alongside dietary and favourite flags.
 */
package com.lorbetra.welvolor.recipedetail.models

/**
 * As a data class, equality covers every field, so a changed isFavourite needs copy() and yields
 * an unequal instance.
 */
data class RecipeDetailsDomainModel(
    val id: Long,
    val title: String,
    val description: String,
    val foodImageUrl: String,
    val benefit: String,
    val ingredientsImageUrl: String,
    val ingredientsList: List<IngredientDomainModel>,
    val preparationSteps: List<String>,
    val kcal: Int?,
    val difficulty: String?,
    val duration: Int?,
    val isVegan: Boolean,
    val isVegetarian: Boolean,
    val isGlutenFree: Boolean,
    val isFavourite: Boolean
)
