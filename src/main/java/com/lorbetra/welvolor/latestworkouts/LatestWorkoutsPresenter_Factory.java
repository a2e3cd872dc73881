/*
 * Builds LatestWorkoutsPresenter instances from providers of the repository, the event sender and
 * the library bus. get pulls a value from each provider on every call and passes them to
 * newInstance, so each call yields a new presenter. newInstance also lets callers build a
 * presenter from values they already hold.
 */
package com.lorbetra.welvolor.latestworkouts;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabRepository;

import javax.inject.Provider;

public final class LatestWorkoutsPresenter_Factory implements Factory<LatestWorkoutsPresenter> {
    private final Provider<GoodLifeFirstTabRepository> goodlifeRepositoryProvider;
    private final Provider<LibraryBus> libraryBusProvider;
    private final Provider<SendEvent> sendEventProvider;

    /**
     * Parameters arrive as repository, sendEvent, libraryBus, and get keeps that order when
     * building the presenter.
     */
    public LatestWorkoutsPresenter_Factory(Provider<GoodLifeFirstTabRepository> goodLifeFirstTabRepository, Provider<SendEvent> sendEvent, Provider<LibraryBus> libraryBus) {
        this.goodlifeRepositoryProvider = goodLifeFirstTabRepository;
        this.sendEventProvider = sendEvent;
        this.libraryBusProvider = libraryBus;
    }

    public static LatestWorkoutsPresenter_Factory create(Provider<GoodLifeFirstTabRepository> goodLifeFirstTabRepository, Provider<SendEvent> sendEvent, Provider<LibraryBus> libraryBus) {
        return new LatestWorkoutsPresenter_Factory(goodLifeFirstTabRepository, sendEvent, libraryBus);
    }

    public static LatestWorkoutsPresenter newInstance(GoodLifeFirstTabRepository goodLifeFirstTabRepository, SendEvent sendEvent, LibraryBus libraryBus) {
        return new LatestWorkoutsPresenter(goodLifeFirstTabRepository, sendEvent, libraryBus);
    }

    @Override
    public LatestWorkoutsPresenter get() {
        return newInstance(this.goodlifeRepositoryProvider.get(), this.sendEventProvider.get(), this.libraryBusProvider.get());
    }
}
