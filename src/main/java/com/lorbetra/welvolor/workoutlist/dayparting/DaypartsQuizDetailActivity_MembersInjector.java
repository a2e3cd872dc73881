/*
 * Fills the four dependency fields of an existing DaypartsQuizDetailActivity: a SendEvent, a
 * presenter, a Navigator and a FeatureFlagManager. Each comes from its own Provider, captured once
 * by the constructor or create. Then injectMembers fetches one value from each provider and passes
 * it to a static inject method that assigns the activity's field directly. The pattern matches the
 * daily-plan injector, with a FeatureFlagManager field in place of the DayPartingStatus one.
 */
package com.lorbetra.welvolor.workoutlist.dayparting;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaypartsQuizDetailActivity_MembersInjector implements MembersInjector<DaypartsQuizDetailActivity> {
  private final Provider<SendEvent> sendEventProvider;

  /**
   * A DaypartsQuizDetailPresenter_Factory fits here because a Dagger Factory is a Provider, and
   * then each injectMembers call builds a fresh presenter.
   */
  private final Provider<DaypartsQuizDetailPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public DaypartsQuizDetailActivity_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<DaypartsQuizDetailPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.sendEventProvider = sendEventProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static MembersInjector<DaypartsQuizDetailActivity> create(
      Provider<SendEvent> sendEventProvider, Provider<DaypartsQuizDetailPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new DaypartsQuizDetailActivity_MembersInjector(sendEventProvider, presenterProvider, navigatorProvider, featureFlagManagerProvider);
  }

  /**
   * The field is assigned directly, so the activity must declare it with at least package access
   * in this package.
   */
  public static void injectFeatureFlagManager(DaypartsQuizDetailActivity instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectNavigator(DaypartsQuizDetailActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(DaypartsQuizDetailActivity instance,
      DaypartsQuizDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSendEvent(DaypartsQuizDetailActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  @Override
  public void injectMembers(DaypartsQuizDetailActivity instance) {
    // Fields are set in the order sendEvent, presenter, navigator, featureFlagManager; if a
    // provider throws, the fields after it stay unset.
    injectSendEvent(instance, sendEventProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }
}
