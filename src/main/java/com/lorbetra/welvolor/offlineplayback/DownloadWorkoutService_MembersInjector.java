/*
 * Dagger members injector that fills three dependencies into an existing DownloadWorkoutService: a
 * standalone database provider, an HTTP data source factory and a DownloadManager. injectMembers
 * pulls one value from each Provider at that moment and assigns it straight to the service's
 * fields, so those fields cannot be private. The static inject methods do single assignments
 * without providers, and create only wraps the constructor.
 */
package com.lorbetra.welvolor.offlineplayback;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps Providers instead of values, so each injectMembers call asks the provider again; whether
 * that returns a shared instance depends on the binding's scope.
 */
public final class DownloadWorkoutService_MembersInjector implements MembersInjector<DownloadWorkoutService> {

  private final Provider<StandaloneDatabaseProvider> databaseProvider;

  private final Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider;

  private final Provider<DownloadManager> downloadManagerInstanceProvider;

  public DownloadWorkoutService_MembersInjector(
      Provider<StandaloneDatabaseProvider> databaseProvider,
      Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<DownloadManager> downloadManagerInstanceProvider) {
    this.databaseProvider = databaseProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.downloadManagerInstanceProvider = downloadManagerInstanceProvider;
  }

  public static MembersInjector<DownloadWorkoutService> create(
      Provider<StandaloneDatabaseProvider> databaseProvider,
      Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<DownloadManager> downloadManagerInstanceProvider) {
    return new DownloadWorkoutService_MembersInjector(databaseProvider, dataSourceFactoryProvider, downloadManagerInstanceProvider);
  }

  /**
   * Assigns in a fixed order, database provider, then data source factory, then download manager,
   * calling each Provider.get() just before its field is set.
   */
  @Override
  public void injectMembers(DownloadWorkoutService instance) {
    injectDatabaseProvider(instance, databaseProvider.get());
    injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
    injectDownloadManagerInstance(instance, downloadManagerInstanceProvider.get());
  }

  public static void injectDatabaseProvider(DownloadWorkoutService instance,
      StandaloneDatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }

  public static void injectDataSourceFactory(DownloadWorkoutService instance,
      DefaultHttpDataSource.Factory dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }

  public static void injectDownloadManagerInstance(DownloadWorkoutService instance,
      DownloadManager downloadManagerInstance) {
    instance.downloadManagerInstance = downloadManagerInstance;
  }
}
