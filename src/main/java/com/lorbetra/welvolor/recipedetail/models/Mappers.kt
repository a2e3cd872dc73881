package com.lorbetra.welvolor.recipedetail.models

import com.welvolor.lorbetra.apolloqraphql.query.RecipeLightQuery
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.recipedetail.R

/**
 * Ingredients are concatenated in a fixed order: proteins, veggies, condiments, fruits, others. A
 * null group adds nothing. Each ingredient id is title + "_" + unit, e.g. "Tofu" and "g" give
 * "Tofu_g".
 */
fun RecipeLightQuery.Data.toDomainModel(): RecipeDetailsDomainModel {
    // Each group is appended with += in turn, so the list keeps the documented group order.
    val ingredients = mutableListOf<IngredientDomainModel>()
    ingredients += this.recipe.proteins?.map {
        IngredientDomainModel(it.title + "_" + it.unit, it.title, it.quantity, it.unit, it.formattedValue)
    } ?: emptyList()
    ingredients += this.recipe.veggies?.map {
        IngredientDomainModel(it.title + "_" + it.unit, it.title, it.quantity, it.unit, it.formattedValue)
    } ?: emptyList()
    ingredients += this.recipe.condiments?.map {
        IngredientDomainModel(it.title + "_" + it.unit, it.title, it.quantity, it.unit, it.formattedValue)
    } ?: emptyList()
    ingredients += this.recipe.fruits?.map {
        IngredientDomainModel(it.title + "_" + it.unit, it.title, it.quantity, it.unit, it.formattedValue)
    } ?: emptyList()
    ingredients += this.recipe.others?.map {
        IngredientDomainModel(it.title + "_" + it.unit, it.title, it.quantity, it.unit, it.formattedValue)
    } ?: emptyList()

    // A missing id becomes -1. Duration, difficulty and kcal stay nullable here and get their
    // defaults only in toUIModel. isFavourite is always false.
    return RecipeDetailsDomainModel(
        id = this.recipe.id?.toLong() ?: -1,
        title = this.recipe.title ?: "",
        description = this.recipe.description ?: "",
        foodImageUrl = this.recipe.horizontalPicture ?: "",
        benefit = this.recipe.benefit?.title ?: "",
        ingredientsImageUrl = this.recipe.ingredientsPicture ?: "",
        ingredientsList = ingredients,
        preparationSteps = this.recipe.steps?.map { it.description ?: "" } ?: emptyList(),
        duration = this.recipe.duration,
        difficulty = this.recipe.difficulty,
        kcal = this.recipe.kcal,
        isVegan = this.recipe.vegan ?: false,
        isVegetarian = this.recipe.vegetarian ?: false,
        isGlutenFree = this.recipe.glutenFree ?: false,
        isFavourite = false
    )
}

/**
 * listOfNotNull drops a null title or formattedValue, so a missing value gives just the title with
 * no trailing space. Tags follow a fixed order: vegetarian, vegan, gluten-free. Both dietary tags
 * can appear together; isVegan alone gives only the vegan tag.
 */
fun RecipeDetailsDomainModel.toUIModel(resourceProvider: ResourceProvider, isFavorite: Boolean, selectedIngredientIds: List<String>): RecipeDetailUIModel {
    // Ingredients are one per line (title, then formatted value), and steps are separated by a
    // blank line.
    val ingredients = this.ingredientsList.joinToString("\n") { listOfNotNull(it.title, it.formattedValue).joinToString(" ") }
    // For example, ["Chop", "Cook"] gives "Chop\n\nCook", and an empty list gives "".
    val preparationSteps = this.preparationSteps.joinToString("\n\n")
    val tags = kotlin.collections.ArrayList<String>()
    if (this.isVegetarian) {
        tags.add(resourceProvider.getString(R.string.nutrition_type_vegearian))
    }

    if (this.isVegan) {
        tags.add(resourceProvider.getString(R.string.nutrition_type_vegan))
    }

    if (this.isGlutenFree) {
        tags.add(resourceProvider.getString(R.string.nutrition_type_gluten_free))
    }

    // Null difficulty becomes "", and null duration or kcal becomes 0.
    return RecipeDetailUIModel(
        title = this.title,
        description = this.description,
        foodImageUrl = this.foodImageUrl,
        benefit = this.benefit,
        ingredientsImageUrl = this.ingredientsImageUrl,
        ingredients = ingredients,
        preparationSteps = preparationSteps,
        tags = tags,
        difficulty = this.difficulty ?: "",
        duration = this.duration ?: 0,
        kcal = this.kcal ?: 0,
        isFavorite = isFavorite,
        ingredientList = ingredientsList.map { it.toUiModel(selectedIngredientIds) }
    )
}

/**
 * An ingredient is selected only when its exact id appears in selectedIngredientIds. A null title
 * or formattedValue becomes "".
 */
fun IngredientDomainModel.toUiModel(selectedIngredientIds: List<String>): IngredientUiModel {
    return IngredientUiModel(
        this.id,
        this.title ?: "",
        this.formattedValue ?: "",
        selectedIngredientIds.contains(this.id)
    )
}
