/*
 * Builds UpgradeSubscriptionPresenter instances for Dagger from six providers: billing manager,
 * billing repository, event sender, user repository, feature flag manager and paywall. get()
 * resolves every provider at call time and forwards the results to newInstance. newInstance passes
 * them to the presenter constructor in the same positional order. create() is the static way to
 * build the factory from the same providers.
 */
package com.lorbetra.welvolor.ui.subscription;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.iap.BillingManager;
import com.lorbetra.welvolor.iap.BillingRepository;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.user.UserRepository;

import javax.inject.Provider;

public final class UpgradeSubscriptionPresenter_Factory implements Factory<UpgradeSubscriptionPresenter> {
  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<PayWall> payWallProvider;

  public UpgradeSubscriptionPresenter_Factory(Provider<BillingManager> billingManagerProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<SendEvent> sendEventProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<PayWall> payWallProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.payWallProvider = payWallProvider;
  }

  @Override
  public UpgradeSubscriptionPresenter get() {
    // Argument order here, in newInstance and in the presenter constructor must line up. Adding or
    // removing a dependency means changing the fields, the constructor, create, get and
    // newInstance together.
    return newInstance(billingManagerProvider.get(), billingRepositoryProvider.get(), sendEventProvider.get(), userRepositoryProvider.get(), featureFlagManagerProvider.get(), payWallProvider.get());
  }

  public static UpgradeSubscriptionPresenter_Factory create(
      Provider<BillingManager> billingManagerProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<SendEvent> sendEventProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<PayWall> payWallProvider) {
    return new UpgradeSubscriptionPresenter_Factory(billingManagerProvider, billingRepositoryProvider, sendEventProvider, userRepositoryProvider, featureFlagManagerProvider, payWallProvider);
  }

  public static UpgradeSubscriptionPresenter newInstance(BillingManager billingManager,
      BillingRepository billingRepository, SendEvent sendEvent, UserRepository userRepository,
      FeatureFlagManager featureFlagManager, PayWall payWall) {
    return new UpgradeSubscriptionPresenter(billingManager, billingRepository, sendEvent, userRepository, featureFlagManager, payWall);
  }
}
