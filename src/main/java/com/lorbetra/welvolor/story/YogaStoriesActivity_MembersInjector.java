/*
 * Fills four fields of a YogaStoriesActivity: a SendEvent, a PayWall, a Navigator and a
 * LoadUserLoginStatusUseCase. The constructor and create only store one Provider per dependency.
 * injectMembers then asks each Provider for a value and passes it to the matching static inject
 * method, which writes it straight into the activity's field. The static methods can also be
 * called on their own to set a single field.
 */
package com.lorbetra.welvolor.story;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase;
import com.lorbetra.welvolor.paywall.PayWall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YogaStoriesActivity_MembersInjector implements MembersInjector<YogaStoriesActivity> {
  /**
   * Each Provider is asked once per injectMembers call. Whether it hands back a shared object or a
   * new one depends on how that Provider was built.
   */
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider;

  public YogaStoriesActivity_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<PayWall> payWallProvider, Provider<Navigator> navigatorProvider,
      Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider) {
    this.sendEventProvider = sendEventProvider;
    this.payWallProvider = payWallProvider;
    this.navigatorProvider = navigatorProvider;
    this.loadUserLoginStatusProvider = loadUserLoginStatusProvider;
  }

  /**
   * Does the same as the constructor but returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<YogaStoriesActivity> create(
      Provider<SendEvent> sendEventProvider, Provider<PayWall> payWallProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider) {
    return new YogaStoriesActivity_MembersInjector(sendEventProvider, payWallProvider, navigatorProvider, loadUserLoginStatusProvider);
  }

  /**
   * Fields are set in a fixed order: sendEvent, payWall, navigator, then loadUserLoginStatus. If a
   * Provider throws, the fields before it stay assigned and the later ones stay unset.
   */
  @Override
  public void injectMembers(YogaStoriesActivity instance) {
    injectSendEvent(instance, sendEventProvider.get());
    injectPayWall(instance, payWallProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectLoadUserLoginStatus(instance, loadUserLoginStatusProvider.get());
  }

  /**
   * Assigns the value as given and replaces any earlier one. injectMembers uses it, and it can
   * also be called directly.
   */
  public static void injectSendEvent(YogaStoriesActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectPayWall(YogaStoriesActivity instance, PayWall payWall) {
    instance.payWall = payWall;
  }

  public static void injectNavigator(YogaStoriesActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectLoadUserLoginStatus(YogaStoriesActivity instance,
      LoadUserLoginStatusUseCase loadUserLoginStatus) {
    instance.loadUserLoginStatus = loadUserLoginStatus;
  }
}
