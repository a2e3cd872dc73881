/*
 * Supplies CheckShowAnnualOfferUseCase instances to Dagger from two providers held since
 * construction. Each get() asks both providers for a UserRepository and a BillingRepository and
 * passes them to newInstance, which calls the use case constructor. create() is the static way to
 * build the factory.
 */
package com.lorbetra.welvolor.ui.root.home.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.iap.BillingRepository;
import com.lorbetra.welvolor.user.UserRepository;

import javax.inject.Provider;

public final class CheckShowAnnualOfferUseCase_Factory implements Factory<CheckShowAnnualOfferUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public CheckShowAnnualOfferUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public CheckShowAnnualOfferUseCase get() {
    // The providers are asked again on every call, so whether repositories are shared between use
    // case instances depends on how those providers are scoped.
    return newInstance(userRepositoryProvider.get(), billingRepositoryProvider.get());
  }

  public static CheckShowAnnualOfferUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new CheckShowAnnualOfferUseCase_Factory(userRepositoryProvider, billingRepositoryProvider);
  }

  public static CheckShowAnnualOfferUseCase newInstance(UserRepository userRepository,
      BillingRepository billingRepository) {
    return new CheckShowAnnualOfferUseCase(userRepository, billingRepository);
  }
}
