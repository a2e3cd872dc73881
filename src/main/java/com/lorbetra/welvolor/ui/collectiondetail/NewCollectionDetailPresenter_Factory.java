/*
 * Creates NewCollectionDetailPresenter instances from seven providers: repository, event sender,
 * Gson, paywall, library bus, feature-flag manager and time tracker. get() draws one value from
 * each provider in that order and hands them to newInstance. newInstance calls the presenter
 * constructor with the same argument order. It can also be called directly when the dependencies
 * are already at hand, skipping the providers.
 */
package com.lorbetra.welvolor.ui.collectiondetail;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCollectionDetailPresenter_Factory implements Factory<NewCollectionDetailPresenter> {
    /**
     * Providers are stored rather than resolved here, so no dependency is created until get()
     * runs.
     */
    private final Provider<CollectionDetailRepository> collectionDetailRepositoryProvider;

    private final Provider<SendEvent> sendEventProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<PayWall> payWallProvider;

    private final Provider<LibraryBus> libraryBusProvider;

    private final Provider<FeatureFlagManager> featureFlagManagerProvider;

    private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

    public NewCollectionDetailPresenter_Factory(Provider<CollectionDetailRepository> collectionDetailRepositoryProvider,
            Provider<SendEvent> sendEventProvider, Provider<Gson> gsonProvider, Provider<PayWall> payWallProvider,
            Provider<LibraryBus> libraryBusProvider, Provider<FeatureFlagManager> featureFlagManagerProvider,
            Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
        this.collectionDetailRepositoryProvider = collectionDetailRepositoryProvider;
        this.sendEventProvider = sendEventProvider;
        this.gsonProvider = gsonProvider;
        this.payWallProvider = payWallProvider;
        this.libraryBusProvider = libraryBusProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
    }

    /**
     * create only wraps the given providers and resolves none of them; every call returns a new
     * factory.
     */
    public static NewCollectionDetailPresenter_Factory create(
            Provider<CollectionDetailRepository> collectionDetailRepositoryProvider,
            Provider<SendEvent> sendEventProvider, Provider<Gson> gsonProvider, Provider<PayWall> payWallProvider,
            Provider<LibraryBus> libraryBusProvider, Provider<FeatureFlagManager> featureFlagManagerProvider,
            Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
        return new NewCollectionDetailPresenter_Factory(collectionDetailRepositoryProvider, sendEventProvider,
                gsonProvider, payWallProvider, libraryBusProvider, featureFlagManagerProvider,
                tracingOfTimeTrackerProvider);
    }

    public static NewCollectionDetailPresenter newInstance(CollectionDetailRepository collectionDetailRepository,
            SendEvent sendEvent, Gson gson, PayWall payWall, LibraryBus libraryBus,
            FeatureFlagManager featureFlagManager, TracingOfTimeTracker tracingOfTimeTracker) {
        return new NewCollectionDetailPresenter(collectionDetailRepository, sendEvent, gson, payWall, libraryBus, featureFlagManager, tracingOfTimeTracker);
    }

    @Override
    public NewCollectionDetailPresenter get() {
        // Each call builds a new presenter. Dependencies are shared between presenters only when
        // their providers are scoped to return the same instance.
        return newInstance(collectionDetailRepositoryProvider.get(),
                sendEventProvider.get(), gsonProvider.get(), payWallProvider.get(),
                libraryBusProvider.get(), featureFlagManagerProvider.get(),
                tracingOfTimeTrackerProvider.get());
    }
}
