/*
 * Creates UpgradeSubscriptionPresenter objects for Dagger from six stored providers. The
 * constructor and create only keep the providers. get() resolves all six, in the order of the
 * presenter constructor's parameters, and passes the values straight into that constructor. It
 * builds a new presenter on every call, so any sharing of the underlying dependencies comes only
 * from how each provider is bound.
 */
package com.lorbetra.welvolor.settings.subscription;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.iap.BillingManager;
import com.lorbetra.welvolor.iap.BillingRepository;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeSubscriptionPresenter_Factory implements Factory<UpgradeSubscriptionPresenter> {
  /**
   * Fields follow the presenter constructor's parameter order, which the argument list in get()
   * depends on.
   */
  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<PayWall> payWallProvider;

  public UpgradeSubscriptionPresenter_Factory(
      Provider<BillingManager> billingManagerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<PayWall> payWallProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.payWallProvider = payWallProvider;
  }

  @Override
  public UpgradeSubscriptionPresenter get() {
    // Arguments are evaluated left to right, so the billing manager provider is asked first and
    // the paywall provider last. An exception from any provider stops construction and reaches the
    // caller of get().
    return new UpgradeSubscriptionPresenter(billingManagerProvider.get(), billingRepositoryProvider.get(), sendEventProvider.get(), userRepositoryProvider.get(), featureFlagManagerProvider.get(), payWallProvider.get());
  }

  public static Factory<UpgradeSubscriptionPresenter> create(
      Provider<BillingManager> billingManagerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<PayWall> payWallProvider) {
    // Static shortcut for the constructor, taking the providers in the same order and returning
    // the result typed as Factory.
    return new UpgradeSubscriptionPresenter_Factory(billingManagerProvider, billingRepositoryProvider, sendEventProvider, userRepositoryProvider, featureFlagManagerProvider, payWallProvider);
  }
}
