/*
 * Dagger module that supplies one shared experiments repository and one ReservoirManager per
 * component. The repository combines the app database's experiment DAO with the token provider and
 * the Apollo service, while the manager is built on a key-value store named "debug_menu".
 */
package com.lorbetra.welvolor.abtesting

import android.content.Context
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ExperimentsModule {
    @Provides
    @Singleton
    fun providesExperimentRepository(
        context: Context,
        tokenProvider: TokenProvider,
        apolloService: ApolloService
    ): ExperimentsRepository {
        // Because of @Singleton, this database lookup and the repository construction run only
        // once per component.
        val db = AppDatabase.getAppDatabase(context)
        return ExperimentsRepositoryImpl(db.experimentDao(), tokenProvider, apolloService)
    }
    @Provides
    @Singleton
    fun providesReservoirManager(context: Context): ReservoirManager {
        return ReservoirManager(KeyValueStorageFactory.create("debug_menu", context))
    }
}
