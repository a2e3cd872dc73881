/*
 * Dagger module that binds the A/B testing singletons. The experiment repository is assembled from
 * the app database's ExperimentDao plus the injected TokenProvider and ApolloService. The
 * reservoir manager wraps a key-value store created for the given Context. Every argument goes
 * through j_2.f with its parameter name before use.
 */
package com.lorbetra.welvolor.abtesting;

import android.content.Context;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.abtesting.model.ExperimentDao;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory;
import com.lorbetra.welvolor.usercore.TokenProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import nj.j_2;

@Module
public final class ExperimentsModule {
    @Provides
    @Singleton
    public final ExperimentsRepository providesExperimentRepository(Context context,
                                                       TokenProvider tokenProvider,
                                                       ApolloService apolloService) {

        j_2.f(context, "context");
        j_2.f(tokenProvider, "tokenProvider");
        j_2.f(apolloService, "apolloService");

        // The DAO comes from the database that AppDatabase.Companion.getAppDatabase returns for
        // this context; the repository reads and writes cached experiments through it.
        AppDatabase database = AppDatabase.Companion.getAppDatabase(context);
        ExperimentDao dao = database.experimentDao();

        return new ExperimentsRepositoryImpl(dao, tokenProvider, apolloService);
    }

    @Provides
    @Singleton
    public final ReservoirManager providesReservoirManager(Context context) {
        j_2.f(context, "context");
        // The storage is created under the name "debug_menu"; every manager built here wraps
        // storage created under that name.
        KeyValueStorage storage = KeyValueStorageFactory.Companion.create("debug_menu", context);
        return new ReservoirManager(storage);
    }
}
