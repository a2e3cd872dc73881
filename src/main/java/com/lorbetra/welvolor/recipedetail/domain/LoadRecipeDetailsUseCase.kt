package com.lorbetra.welvolor.recipedetail.domain

import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository
import com.lorbetra.welvolor.recipedetail.models.RecipeDetailsDomainModel
import com.lorbetra.welvolor.recipedetail.models.toDomainModel
import javax.inject.Inject

class LoadRecipeDetailsUseCase @Inject constructor(private val repository: RecipeDetailsRepository) {
    /**
     * Converts only successful data to the domain model and passes a failure's error through
     * unchanged. A null error, or any other Result variant, becomes a generic unknownError
     * failure.
     */
    suspend fun loadRecipeDetails(recipeId: Long): Result<RecipeDetailsDomainModel> {
        val data = repository.loadRecipeDetail(recipeId)
        return when (data) {
            is com.lorbetra.welvolor.core.net.Success -> {
                com.lorbetra.welvolor.core.net.Success(data.data.toDomainModel())
            }
            is com.lorbetra.welvolor.core.net.Failure -> {
                val exception =data.error
                if (exception != null) {
                    com.lorbetra.welvolor.core.net.Failure(exception)
                } else {
                    com.lorbetra.welvolor.core.net.Failure(Throwable("unknownError"))
                }
            }
            else -> com.lorbetra.welvolor.core.net.Failure(Throwable("unknownError"))
        }
    }
}
