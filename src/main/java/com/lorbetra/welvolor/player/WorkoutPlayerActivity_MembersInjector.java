/*
 * Dagger members injector that fills seven fields of WorkoutPlayerActivity from providers. The
 * constructor or create stores one Provider per dependency. injectMembers later asks each provider
 * for a value and writes it into the activity through the static inject methods. Those methods
 * assign the activity's fields directly, so the fields must be visible from this package. Each
 * static method can also be called on its own to set a single field.
 */
package com.lorbetra.welvolor.player;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutPlayerActivity_MembersInjector implements MembersInjector<WorkoutPlayerActivity> {
  /**
   * Stores providers rather than resolved values, so no dependency is obtained until injectMembers
   * runs.
   */
  private final Provider<WorkoutPlayerPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  private final Provider<SimpleCache> downloadCacheProvider;

  private final Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<KeyValueStorage> keyValueStorageProvider;

  public WorkoutPlayerActivity_MembersInjector(Provider<WorkoutPlayerPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<SimpleCache> downloadCacheProvider,
      Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<KeyValueStorage> keyValueStorageProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
    this.downloadCacheProvider = downloadCacheProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
  }

  /**
   * Static counterpart of the constructor, returned as the MembersInjector interface. Each call
   * builds a new injector.
   */
  public static MembersInjector<WorkoutPlayerActivity> create(
      Provider<WorkoutPlayerPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<SimpleCache> downloadCacheProvider,
      Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<KeyValueStorage> keyValueStorageProvider) {
    return new WorkoutPlayerActivity_MembersInjector(presenterProvider, navigatorProvider, tracingOfTimeTrackerProvider, downloadCacheProvider, dataSourceFactoryProvider, downloadManagerProvider, keyValueStorageProvider);
  }

  public static void injectPresenter(WorkoutPlayerActivity instance,
      WorkoutPlayerPresenter presenter) {
    // Plain field assignment with no null check, so passing null leaves the field null.
    instance.presenter = presenter;
  }

  public static void injectNavigator(WorkoutPlayerActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTracingOfTimeTracker(WorkoutPlayerActivity instance,
      TracingOfTimeTracker tracingOfTimeTracker) {
    instance.tracingOfTimeTracker = tracingOfTimeTracker;
  }

  /**
   * SimpleCache, DefaultHttpDataSource.Factory and DownloadManager are ExoPlayer classes. This
   * method and the next two hand the activity its media cache, HTTP source factory and download
   * manager.
   */
  public static void injectDownloadCache(WorkoutPlayerActivity instance, SimpleCache downloadCache) {
    instance.downloadCache = downloadCache;
  }

  public static void injectDataSourceFactory(WorkoutPlayerActivity instance,
      DefaultHttpDataSource.Factory dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }

  public static void injectDownloadManager(WorkoutPlayerActivity instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectKeyValueStorage(WorkoutPlayerActivity instance,
      KeyValueStorage keyValueStorage) {
    instance.keyValueStorage = keyValueStorage;
  }

  @Override
  public void injectMembers(WorkoutPlayerActivity instance) {
    // Calls each provider's get() once per injection, in this fixed order: presenter, navigator,
    // tracker, cache, data source factory, download manager, storage. Whether a call returns a
    // shared or a new instance depends on that provider's binding. If one get() throws, the fields
    // after it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectTracingOfTimeTracker(instance, tracingOfTimeTrackerProvider.get());
    injectDownloadCache(instance, downloadCacheProvider.get());
    injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectKeyValueStorage(instance, keyValueStorageProvider.get());
  }
}
