/*
 * Fetches a recipe's details over GraphQL after getting an auth token, and hands saved-ingredient
 * reads and writes to a local storage object. loadRecipeDetail first asks the token provider for a
 * token, sets it on the Apollo service, runs the recipe query, and maps every outcome to a Success
 * or Failure. Token-loading failures are passed on with their own error. HTTP 401 becomes an
 * InvalidTokenException, and other errors become a generic unknownError Throwable.
 */
package com.lorbetra.welvolor.recipedetail.data

import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.welvolor.lorbetra.apolloqraphql.query.RecipeLightQuery
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import apollo.awaitResult
import timber.log.Timber
import javax.inject.Inject

class RecipeDetailRepositoryImpl @Inject constructor(
    private val tokenProvider: TokenProvider,
    private val apolloService: ApolloService,
    private val recipeDetailsStorage: RecipeDetailsStorage,
) :
    RecipeDetailsRepository {
    override suspend fun loadRecipeDetail(recipeId: Long): Result<RecipeLightQuery.Data> {
        val sessionResourceResult = tokenProvider.loadToken()
        var authenticationToken: String? = null
        if (sessionResourceResult is com.lorbetra.welvolor.core.net.Success) {
            authenticationToken = sessionResourceResult.data.get()
            // A Success holding a null token skips the query and falls through to the when below,
            // where it is not a Failure and so yields unknownError.
            if (authenticationToken != null) {
                val subscriptionsResult: Result<RecipeLightQuery.Data> = authenticationToken.let { token ->
                    apolloService.setAuthToken(token)
                    // The numeric id goes to the query as a string, so 42L becomes "42".
                    val apolloCall = apolloService.apolloClient.query(RecipeLightQuery(recipeId.toString()))
                    val recipeDetailQueryResult = apolloCall.awaitResult()
                    when (recipeDetailQueryResult) {
                        is com.lorbetra.welvolor.core.net.Success -> {
                            val data: RecipeLightQuery.Data? = recipeDetailQueryResult.data.data
                            // A successful call whose response carries null data is still turned
                            // into a Failure, so callers never get a Success without data.
                            if (data != null) {
                                com.lorbetra.welvolor.core.net.Success(data)
                            } else {
                                com.lorbetra.welvolor.core.net.Failure(Throwable("data is null"))
                            }
                        }
                        is com.lorbetra.welvolor.core.net.Failure -> {
                            val error = recipeDetailQueryResult.error
                            if (error is com.apollographql.apollo.exception.ApolloHttpException) {
                                // Only status 401 is singled out and becomes
                                // InvalidTokenException; any other status, or an error that is not
                                // an ApolloHttpException, becomes a generic unknownError.
                                if (error.code() == 401) {
                                    Timber.e("Not Athenticated")
                                    com.lorbetra.welvolor.core.net.Failure(InvalidTokenException("Invalid Token"))
                                } else {
                                    com.lorbetra.welvolor.core.net.Failure(Throwable("unknownError"))
                                }
                            } else {
                                com.lorbetra.welvolor.core.net.Failure(Throwable("unknownError"))
                            }
                        }
                        else -> {
                            // Covers any other Result subtype that awaitResult may return.
                            com.lorbetra.welvolor.core.net.Failure(Throwable("unknownError"))
                        }
                    }
                }
                return subscriptionsResult

            }
        }
        // Reached only when the token step gave no usable token. A Failure keeps and logs its own
        // error, or gets unknownError if that error is null. Anything else, including a Success
        // with a null token, becomes unknownError.
        return when (sessionResourceResult) {
            is com.lorbetra.welvolor.core.net.Failure -> {
                val exception = sessionResourceResult.error
                if (exception != null) {
                    Timber.e(exception, "Cannot obtain token")
                    com.lorbetra.welvolor.core.net.Failure(exception)
                } else {
                    com.lorbetra.welvolor.core.net.Failure(Throwable("unknownError"))
                }
            }
            else -> com.lorbetra.welvolor.core.net.Failure(Throwable("unknownError"))
        }
    }

    /**
     * Saved ingredient ids come straight from local storage, with no token or network call.
     */
    override fun getSavedIngredientList(recipeId: Long): List<String> {
        return recipeDetailsStorage.getSavedIngredientList(recipeId)
    }

    override fun saveIngredients(recipeId: Long, ingredientIds: List<String>) {
        recipeDetailsStorage.saveIngredients(recipeId, ingredientIds)
    }
}
