/*
 * Builds ViewProfilePresenter objects through their constructor, resolving four dependencies from
 * providers stored when the factory is made. get asks the profile manager, weights manager, pay
 * wall and event sender providers in that order. It passes the results straight to the
 * constructor, so the argument order must match the constructor's parameters. create is a static
 * shortcut for the constructor.
 */
package com.lorbetra.welvolor.viewprofile;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManager;
import com.bravovex.welvolor.weights.WeightsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewProfilePresenter_Factory implements Factory<ViewProfilePresenter> {
  private final Provider<UserProfileManager> profileManagerProvider;

  private final Provider<WeightsManager> weightsManagerProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<SendEvent> sendEventProvider;

  public ViewProfilePresenter_Factory(
      Provider<UserProfileManager> profileManagerProvider,
      Provider<WeightsManager> weightsManagerProvider,
      Provider<PayWall> payWallProvider,
      Provider<SendEvent> sendEventProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.weightsManagerProvider = weightsManagerProvider;
    this.payWallProvider = payWallProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public ViewProfilePresenter get() {
    // Nothing is cached, so two get calls yield two distinct presenters. Those presenters still
    // share dependencies if the providers return the same objects.
    return new ViewProfilePresenter(
        profileManagerProvider.get(),
        weightsManagerProvider.get(),
        payWallProvider.get(),
        sendEventProvider.get());
  }

  public static Factory<ViewProfilePresenter> create(
      Provider<UserProfileManager> profileManagerProvider,
      Provider<WeightsManager> weightsManagerProvider,
      Provider<PayWall> payWallProvider,
      Provider<SendEvent> sendEventProvider) {
    return new ViewProfilePresenter_Factory(
        profileManagerProvider, weightsManagerProvider, payWallProvider, sendEventProvider);
  }
}
