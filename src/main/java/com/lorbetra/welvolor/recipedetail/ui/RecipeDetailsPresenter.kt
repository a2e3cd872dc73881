/*
 * Drives a recipe detail screen by loading a recipe by id on a background coroutine, storing it in
 * recipe, and rendering it on the main thread with that recipe's restored ingredient selection.
 * Later actions (favouriting, sharing, saving ingredients) all read the stored recipe, so they act
 * on nothing or fall back to id 0 until a load has succeeded. Click analytics go out as ordered
 * string maps. attach should come before loadRecipeContent so the result reaches a view, and
 * detach cancels the shared job, after which launch runs nothing.
 */
package com.lorbetra.welvolor.recipedetail.ui

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus
import com.lorbetra.welvolor.favoriteslibrary.LibraryListType
import com.lorbetra.welvolor.recipedetail.R
import com.lorbetra.welvolor.recipedetail.domain.LoadRecipeDetailsUseCase
import com.lorbetra.welvolor.recipedetail.domain.RestoreSavedIngredientsUseCase
import com.lorbetra.welvolor.recipedetail.domain.SaveSelectedIngredientsUseCase
import com.lorbetra.welvolor.recipedetail.models.RecipeDetailsDomainModel
import com.lorbetra.welvolor.recipedetail.models.toUIModel
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class RecipeDetailsPresenter @Inject constructor(
    private val loadRecipeDetailsUseCase: LoadRecipeDetailsUseCase,
    private val savedIngredientsUseCase: SaveSelectedIngredientsUseCase,
    private val restoreSavedIngredientsUseCase: RestoreSavedIngredientsUseCase,
    private val libraryBus: LibraryBus,
    private val sendEvent: SendEvent,
    private val resourceProvider: ResourceProvider,
    private val tracingOfTimeTracker: TracingOfTimeTracker,
) : RecipeDetailsContract.Presenter, CoroutineScope {

    /**
     * Parent of every coroutine launched here, so one cancel in detach stops them all.
     */
    private val job = Job()
    /**
     * Default keeps the use-case calls off the main thread, and UI work switches to Main
     * explicitly.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Default

    private var view: RecipeDetailsContract.View? = null
    private var recipe: RecipeDetailsDomainModel? = null

    override fun attach(view: RecipeDetailsContract.View) {
        this.view = view
    }

    override fun detach() {
        job.cancel()
        view = null
    }

    override fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing(screenName, tracingName)
    }

    override fun loadRecipeContent(id: Long, isFavourite: Boolean) {
        launch {
            // A Failure whose error is null falls through silently, with neither content nor error
            // shown.
            when (val result = loadRecipeDetailsUseCase.loadRecipeDetails(id)) {
                is Success -> {
                    val recipeDetails = result.data
                    // Both the recipe field and the view are touched only on Main, so clicks on
                    // the main thread never see a half-written recipe.
                    withContext(Dispatchers.Main) {
                        // Stored before rendering, so any click after the content appears sees the
                        // loaded recipe.
                        recipe = recipeDetails
                        val selectedIngredients =
                            restoreSavedIngredientsUseCase.restoreSavedIngredients(recipeDetails.id)
                        view?.renderContent(
                            recipeDetails.toUIModel(
                                resourceProvider,
                                isFavourite,
                                selectedIngredients,
                            ),
                        )
                    }
                }
                is Failure -> if (result.error != null) {
                    withContext(Dispatchers.Main) {
                        view?.showErrorMessage()
                    }
                }
            }
        }
    }

    /**
     * The analytics event is sent synchronously before the library update is launched.
     */
    fun onFavoriteClick(isChecked: Boolean) {
        sendFavouriteEvent(isChecked)
        launch {
            // Sends id 0 when no recipe has loaded yet.
            libraryBus.send(LibraryListType.Nutrition, recipe?.id ?: 0L, isChecked)
        }
    }

    private fun sendFavouriteEvent(isFavourite: Boolean) {
        // linkedMapOf keeps insertion order, so the keys reach the event sender in this order.
        val map = linkedMapOf(
            "eventType" to "click",
            "clickType" to if (isFavourite) "saveToLibrary" else "removeFromLibrary",
            "screenName" to "nutritionDetail",
            "screenContentType" to "nutrition",
            "screenContentId" to (recipe?.id ?: 0L).toString(),
            "contentType" to "nutrition",
            "contentId" to (recipe?.id ?: 0L).toString(),
        )
        sendEvent.sendSnowplowEvent(map)
    }

    fun saveSelectedIngredients(selectedIngredients: List<String>) {
        // Does nothing until a recipe has loaded, so selections made earlier are dropped.
        recipe?.also { recipeDetails ->
            savedIngredientsUseCase.saveIngredients(
                recipeDetails.id,
                selectedIngredients,
            )
        }
    }

    fun shareClicked() {
        // The share click is recorded even when no recipe is loaded, in which case the share
        // itself is skipped.
        sendShareNutritionClickEvent()
        recipe?.let { recipeDetails ->
            view?.share(
                recipeDetails.id,
                recipeDetails.title,
                resourceProvider.getString(
                    R.string.duration_min,
                    recipeDetails.duration ?: 0,
                ),
                recipeDetails.foodImageUrl,
                resourceProvider.getString(
                    R.string.a_explore_share_message_CheckOut,
                    recipeDetails.title,
                ),
            )
        }
    }

    private fun sendShareNutritionClickEvent() {
        val map = linkedMapOf(
            "eventType" to "click",
            "clickType" to "shareClick",
            "screenName" to "nutritionDetail",
            "screenContentType" to "nutrition",
            "screenContentId" to (recipe?.id ?: 0L).toString(),
            "contentType" to "nutrition",
            "contentId" to (recipe?.id ?: 0L).toString(),
        )
        sendEvent.sendSnowplowEvent(map)
    }
}
