/*
 * Dagger module that builds one shared recipe-details storage and one repository. The repository
 * receives that storage from provideRecipeStorage, and both are singleton-scoped within their
 * component.
 */
package com.lorbetra.welvolor.recipedetail.di

import android.content.Context
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.lorbetra.welvolor.recipedetail.data.RecipeDetailRepositoryImpl
import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository
import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsStorage
import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsStorageImpl
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RecipeDetailModule {

    @Provides
    @Singleton
    fun provideRecipeStorage(context: Context): RecipeDetailsStorage {
        // The Context is not provided by this module, so the component must supply it.
        return RecipeDetailsStorageImpl(context)
    }

    @Provides
    @Singleton
    fun provideRepository(
        tokenProvider: TokenProvider,
        apolloService: ApolloService,
        recipeDetailStorage: RecipeDetailsStorage,
    ): RecipeDetailsRepository {
        // TokenProvider and ApolloService also come from elsewhere in the component graph.
        return RecipeDetailRepositoryImpl(tokenProvider, apolloService, recipeDetailStorage)
    }
}
