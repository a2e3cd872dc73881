/*
 * Fills the injectable fields of a MusicActivity from six Dagger providers. The constructor or
 * create captures the providers once. Each injectMembers call then asks every provider for a value
 * and writes it into the matching field through the static inject methods, which can also be
 * called on their own. Because the fields are assigned directly, the activity's fields must be
 * reachable from this package and cannot be private.
 */
package com.lorbetra.welvolor.music;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.musicplayer.SleepTimerManager;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicActivity_MembersInjector implements MembersInjector<MusicActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  private final Provider<MusicPresenter> presenterProvider;

  private final Provider<SleepTimerManager> sleepTimerManagerProvider;

  private final Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public MusicActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<MusicPresenter> presenterProvider,
      Provider<SleepTimerManager> sleepTimerManagerProvider,
      Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
    this.presenterProvider = presenterProvider;
    this.sleepTimerManagerProvider = sleepTimerManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  /**
   * Static entry point that only wraps the constructor; its argument order has to match the
   * constructor's parameter order.
   */
  public static MembersInjector<MusicActivity> create(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<MusicPresenter> presenterProvider,
      Provider<SleepTimerManager> sleepTimerManagerProvider,
      Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider) {
    return new MusicActivity_MembersInjector(navigatorProvider, sendEventProvider, tracingOfTimeTrackerProvider, presenterProvider, sleepTimerManagerProvider, dataSourceFactoryProvider);
  }

  @Override
  public void injectMembers(MusicActivity instance) {
    // The six get() calls run in this fixed order, so if a provider throws, the fields before it
    // are already written and the ones after it stay unset.
    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectTracingOfTimeTracker(instance, tracingOfTimeTrackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSleepTimerManager(instance, sleepTimerManagerProvider.get());
    injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
  }

  /**
   * Assigns without any null check, so a null argument is stored as is; each of the inject methods
   * below works the same way.
   */
  public static void injectDataSourceFactory(MusicActivity instance,
      DefaultHttpDataSource.Factory dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }

  public static void injectNavigator(MusicActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(MusicActivity instance, MusicPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSendEvent(MusicActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectSleepTimerManager(MusicActivity instance,
      SleepTimerManager sleepTimerManager) {
    instance.sleepTimerManager = sleepTimerManager;
  }

  public static void injectTracingOfTimeTracker(MusicActivity instance,
      TracingOfTimeTracker tracingOfTimeTracker) {
    instance.tracingOfTimeTracker = tracingOfTimeTracker;
  }
}
