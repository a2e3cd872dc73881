/*
 * Holds display-ready recipe data built by toUIModel, with ingredients and steps already joined
 * into text and nulls replaced by defaults.
 */
package com.lorbetra.welvolor.recipedetail.models

data class RecipeDetailUIModel(
    val title: String,
    val description:  String,
    val foodImageUrl:  String,
    val benefit:  String,
    val ingredientsImageUrl:  String,
    val ingredients:  String,
    val preparationSteps:  String,
    val tags: List<String>,
    val difficulty:  String,
    val duration:  Int,
    val kcal:  Int,
    val isFavorite: Boolean,
    val ingredientList: List<IngredientUiModel>
)
