package com.lorbetra.welvolor.core.appactions.di;

import com.lorbetra.welvolor.core.appactions.data.AppActionsRepositoryImpl;
import com.lorbetra.welvolor.core.appactions.data.AppActionsStorageImpl;
import com.lorbetra.welvolor.core.appactions.domain.AppActionsRepository;
import com.lorbetra.welvolor.core.appactions.domain.AppActionsStorage;

import javax.inject.Singleton;

/**
 * Binds the interfaces to their implementations. Storage must stay a singleton so every sender and
 * observer shares one flow.
 */
public interface AppActionsModule {

    @Singleton
    AppActionsRepository bindAppActionsRepository(AppActionsRepositoryImpl repositoryImpl);

    @Singleton
    AppActionsStorage bindAppActionsStorage(AppActionsStorageImpl storageImpl);

}
