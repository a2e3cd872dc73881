/*
 * Pairs each deep-link domain interface with its data-layer implementation, both marked
 * @Singleton. A single storage instance matters because publishers and collectors meet only on
 * that instance's flow.
 */
package com.lorbetra.welvolor.deeplinks.di;

import com.lorbetra.welvolor.deeplinks.data.TabNavigationDeepLinksRepositoryImpl;
import com.lorbetra.welvolor.deeplinks.data.TabNavigationDeepLinksStorageImpl;
import com.lorbetra.welvolor.deeplinks.domain.TabNavigationDeepLinksRepository;
import com.lorbetra.welvolor.deeplinks.domain.TabNavigationDeepLinksStorage;

import javax.inject.Singleton;

public interface TabNavigationDeepLinksModule {
    @Singleton
    TabNavigationDeepLinksRepository bindDeepLinksRepository(TabNavigationDeepLinksRepositoryImpl impl);

    @Singleton
    TabNavigationDeepLinksStorage bindDeepLinksStorage(TabNavigationDeepLinksStorageImpl impl);
}
