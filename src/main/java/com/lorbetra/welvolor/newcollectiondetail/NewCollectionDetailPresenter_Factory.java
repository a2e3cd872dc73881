/*
 * Supplies NewCollectionDetailPresenter objects for Dagger by wiring in seven dependencies: the
 * collection detail repository, SendEvent, Gson, PayWall, PerformanceTracker, LibraryBus and
 * FeatureFlagManager. The public constructor and create are equivalent ways to capture the seven
 * providers, and get turns them into a presenter.
 */
package com.lorbetra.welvolor.newcollectiondetail;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.collectiondetail.CollectionDetailRepository;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.loadingtime.PerformanceTracker;
import com.lorbetra.welvolor.paywall.PayWall;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCollectionDetailPresenter_Factory implements Factory<NewCollectionDetailPresenter> {
  private final Provider<CollectionDetailRepository> collectionDetailRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  private final Provider<LibraryBus> libraryBusProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * The parameter order here must match create and the argument order used in get. The providers
   * are only stored, so nothing is resolved until get runs.
   */
  public NewCollectionDetailPresenter_Factory(
      Provider<CollectionDetailRepository> collectionDetailRepositoryProvider,
      Provider<SendEvent> sendEventProvider, Provider<Gson> gsonProvider,
      Provider<PayWall> payWallProvider, Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.collectionDetailRepositoryProvider = collectionDetailRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
    this.gsonProvider = gsonProvider;
    this.payWallProvider = payWallProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.libraryBusProvider = libraryBusProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public NewCollectionDetailPresenter get() {
    return new NewCollectionDetailPresenter(collectionDetailRepositoryProvider.get(), sendEventProvider.get(), gsonProvider.get(), payWallProvider.get(), performanceTrackerProvider.get(), libraryBusProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Static shortcut that wraps the providers in a new factory and returns it typed as the Factory
   * interface rather than this class.
   */
  public static Factory<NewCollectionDetailPresenter> create(
      Provider<CollectionDetailRepository> collectionDetailRepositoryProvider,
      Provider<SendEvent> sendEventProvider, Provider<Gson> gsonProvider,
      Provider<PayWall> payWallProvider, Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new NewCollectionDetailPresenter_Factory(collectionDetailRepositoryProvider, sendEventProvider, gsonProvider, payWallProvider, performanceTrackerProvider, libraryBusProvider, featureFlagManagerProvider);
  }
}
