/*
 * Fills the injectable fields of a WorkoutDetailActivity that something else has already
 * constructed: the presenter, navigation and feature-flag helpers, and the ExoPlayer objects for
 * HTTP loading, download caching and download management. injectMembers asks each provider for a
 * value in a fixed order and passes it to a static setter that writes straight to the activity's
 * field, so those fields must be visible within this package. The static setters can also be
 * called on their own to set a single field.
 */
package com.lorbetra.welvolor.workoutdetail;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutDetailActivity_MembersInjector implements MembersInjector<WorkoutDetailActivity> {
  private final Provider<WorkoutDetailPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider;

  private final Provider<SimpleCache> downloadCacheProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public WorkoutDetailActivity_MembersInjector(
      Provider<WorkoutDetailPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<SimpleCache> downloadCacheProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.downloadCacheProvider = downloadCacheProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<WorkoutDetailActivity> create(
      Provider<WorkoutDetailPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<SimpleCache> downloadCacheProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    // create only wraps the six providers; nothing is fetched from them until injectMembers runs.
    return new WorkoutDetailActivity_MembersInjector(presenterProvider, navigatorProvider, featureFlagManagerProvider, dataSourceFactoryProvider, downloadCacheProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutDetailActivity instance) {
    // Each provider is read once per call, so a second injectMembers on the same activity
    // overwrites all six fields with whatever the providers return at that time.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
    injectDownloadCache(instance, downloadCacheProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  public static void injectPresenter(WorkoutDetailActivity instance,
      WorkoutDetailPresenter presenter) {
    // Plain field assignment with no null check: a null returned by a provider is stored as is,
    // and the same holds for the other setters below.
    instance.presenter = presenter;
  }

  public static void injectNavigator(WorkoutDetailActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectFeatureFlagManager(WorkoutDetailActivity instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectDataSourceFactory(WorkoutDetailActivity instance,
      DefaultHttpDataSource.Factory dataSourceFactory) {
    // The activity receives the HTTP data source factory itself, not a data source built from it.
    instance.dataSourceFactory = dataSourceFactory;
  }

  public static void injectDownloadCache(WorkoutDetailActivity instance,
      SimpleCache downloadCache) {
    // The cache and the DownloadManager arrive from separate providers, so this setter and the
    // next can be given unrelated objects.
    instance.downloadCache = downloadCache;
  }

  public static void injectDownloadManager(WorkoutDetailActivity instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }
}
