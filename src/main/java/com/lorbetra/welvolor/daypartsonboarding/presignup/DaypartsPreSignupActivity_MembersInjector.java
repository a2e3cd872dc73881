/*
 * Sets the navigator and sendEvent fields of a DaypartsPreSignupActivity, taking each value from a
 * stored provider. No presenter is injected here, so the activity gets only these two
 * collaborators.
 */
package com.lorbetra.welvolor.daypartsonboarding.presignup;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaypartsPreSignupActivity_MembersInjector implements MembersInjector<DaypartsPreSignupActivity> {
  /**
   * Asked for a value on each injectMembers call rather than once at construction.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  public DaypartsPreSignupActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<DaypartsPreSignupActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider) {
    return new DaypartsPreSignupActivity_MembersInjector(navigatorProvider, sendEventProvider);
  }

  /**
   * Direct field assignment, which requires the activity's field to be visible from this package
   * rather than private.
   */
  public static void injectNavigator(DaypartsPreSignupActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSendEvent(DaypartsPreSignupActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  @Override
  public void injectMembers(DaypartsPreSignupActivity instance) {
    // Navigator first, then sendEvent; an exception from the first provider skips the second
    // assignment.
    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }
}
