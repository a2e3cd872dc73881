/*
 * Populates a NewWorkoutPlayerActivity with its presenter, navigator, performance tracker,
 * key-value storage, media download cache, HTTP data source factory and ExoPlayer DownloadManager.
 * Seven providers are captured at construction, but injectMembers sets eight fields, because the
 * KeyValueStorage provider feeds both the storage field and the keyValueStorage field. Each field
 * has its own static setter that writes directly into the activity, so one dependency can be
 * replaced without going through injectMembers.
 */
package com.lorbetra.welvolor.newplayer;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.loadingtime.PerformanceTracker;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWorkoutPlayerActivity_MembersInjector
    implements MembersInjector<NewWorkoutPlayerActivity> {
  private final Provider<NewWorkoutPlayerPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  /**
   * This single provider backs two activity fields, storage and keyValueStorage.
   */
  private final Provider<KeyValueStorage> keyValueStorageProvider;

  /**
   * Supplies the ExoPlayer SimpleCache that ends up in downloadCache. Whether it hands out one
   * shared cache or a fresh one depends on how it is bound, not on anything here.
   */
  private final Provider<SimpleCache> downloadCacheProvider;

  private final Provider<DefaultHttpDataSourceFactory> dataSourceFactoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public NewWorkoutPlayerActivity_MembersInjector(
      Provider<NewWorkoutPlayerPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<KeyValueStorage> keyValueStorageProvider,
      Provider<SimpleCache> downloadCacheProvider,
      Provider<DefaultHttpDataSourceFactory> dataSourceFactoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
    this.downloadCacheProvider = downloadCacheProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<NewWorkoutPlayerActivity> create(
      Provider<NewWorkoutPlayerPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<KeyValueStorage> keyValueStorageProvider,
      Provider<SimpleCache> downloadCacheProvider,
      Provider<DefaultHttpDataSourceFactory> dataSourceFactoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new NewWorkoutPlayerActivity_MembersInjector(
        presenterProvider,
        navigatorProvider,
        performanceTrackerProvider,
        keyValueStorageProvider,
        downloadCacheProvider,
        dataSourceFactoryProvider,
        downloadManagerProvider);
  }

  @Override
  public void injectMembers(NewWorkoutPlayerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPerformanceTracker(instance, performanceTrackerProvider.get());
    injectStorage(instance, keyValueStorageProvider.get());
    injectDownloadCache(instance, downloadCacheProvider.get());
    injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    // keyValueStorageProvider.get() is called a second time here instead of reusing the value from
    // the storage line, so storage and keyValueStorage hold the same object only if that provider
    // returns a single instance.
    injectKeyValueStorage(instance, keyValueStorageProvider.get());
  }

  public static void injectPresenter(
      NewWorkoutPlayerActivity instance, NewWorkoutPlayerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(NewWorkoutPlayerActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPerformanceTracker(
      NewWorkoutPlayerActivity instance, PerformanceTracker performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }

  /**
   * Writes the storage field. injectKeyValueStorage below writes the separate keyValueStorage
   * field of the same type.
   */
  public static void injectStorage(NewWorkoutPlayerActivity instance, KeyValueStorage storage) {
    instance.storage = storage;
  }

  public static void injectDownloadCache(
      NewWorkoutPlayerActivity instance, SimpleCache downloadCache) {
    instance.downloadCache = downloadCache;
  }

  public static void injectDataSourceFactory(
      NewWorkoutPlayerActivity instance, DefaultHttpDataSourceFactory dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }

  public static void injectDownloadManager(
      NewWorkoutPlayerActivity instance, DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  /**
   * Counterpart of injectStorage for the second KeyValueStorage field, which injectMembers feeds
   * from the same provider.
   */
  public static void injectKeyValueStorage(
      NewWorkoutPlayerActivity instance, KeyValueStorage keyValueStorage) {
    instance.keyValueStorage = keyValueStorage;
  }
}
