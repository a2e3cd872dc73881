/*
 * Dagger module that binds the domain interfaces to their data implementations as singletons.
 * Because the storage is scoped, the repository and its callers in one component share one shared
 * flow, so a send reaches every current observer.
 */
package com.lorbetra.welvolor.core.appactions.di;

import com.lorbetra.welvolor.core.appactions.data.AppActionsRepositoryImpl;
import com.lorbetra.welvolor.core.appactions.data.AppActionsStorageImpl;
import com.lorbetra.welvolor.core.appactions.domain.AppActionsRepository;
import com.lorbetra.welvolor.core.appactions.domain.AppActionsStorage;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public interface AppActionsModule {

    @Binds
    @Singleton
    AppActionsRepository bindAppActionsRepository(AppActionsRepositoryImpl repositoryImpl);

    @Binds
    @Singleton
    AppActionsStorage bindAppActionsStorage(AppActionsStorageImpl storageImpl);

}
