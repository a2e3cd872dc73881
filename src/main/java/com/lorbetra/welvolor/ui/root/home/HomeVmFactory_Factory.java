/*
 * Supplies HomeVmFactory instances to the dependency graph from five providers, one per
 * constructor argument. get reads each provider and forwards the values to newInstance, which
 * calls the HomeVmFactory constructor. create builds this factory from the providers without
 * reading any of them. The provider fields, the get arguments and the newInstance parameters all
 * keep the constructor's order: tool-tip check, deep-link flow use case, annual-offer use case,
 * billing repository, event sender.
 */
package com.lorbetra.welvolor.ui.root.home;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.deeplinks.domain.ObserveTabNavigationDeepLinksFlowUseCase;
import com.lorbetra.welvolor.iap.BillingRepository;
import com.lorbetra.welvolor.profile.apiclient.NewProfileToolTipCheck;
import com.lorbetra.welvolor.ui.root.home.domain.CheckShowAnnualOfferUseCase;

import javax.inject.Provider;

public final class HomeVmFactory_Factory implements Factory<HomeVmFactory> {
  /**
   * Kept as providers so that resolution is put off until get and repeated on each call.
   */
  private final Provider<NewProfileToolTipCheck> newProfileToolTipCheckProvider;

  private final Provider<ObserveTabNavigationDeepLinksFlowUseCase> observeTabNavigationDeepLinksFlowUseCaseProvider;

  private final Provider<CheckShowAnnualOfferUseCase> checkShowAnnualOfferUseCaseProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  public HomeVmFactory_Factory(Provider<NewProfileToolTipCheck> newProfileToolTipCheckProvider,
      Provider<ObserveTabNavigationDeepLinksFlowUseCase> observeTabNavigationDeepLinksFlowUseCaseProvider,
      Provider<CheckShowAnnualOfferUseCase> checkShowAnnualOfferUseCaseProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<SendEvent> sendEventProvider) {
    this.newProfileToolTipCheckProvider = newProfileToolTipCheckProvider;
    this.observeTabNavigationDeepLinksFlowUseCaseProvider = observeTabNavigationDeepLinksFlowUseCaseProvider;
    this.checkShowAnnualOfferUseCaseProvider = checkShowAnnualOfferUseCaseProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
  }

  /**
   * Every call returns a new HomeVmFactory. Whether the dependencies inside it are shared depends
   * on how each provider is bound.
   */
  @Override
  public HomeVmFactory get() {
    // All five providers are read on each call, in constructor order. The five types differ, so a
    // misordered call would not compile.
    return newInstance(newProfileToolTipCheckProvider.get(), observeTabNavigationDeepLinksFlowUseCaseProvider.get(), checkShowAnnualOfferUseCaseProvider.get(), billingRepositoryProvider.get(), sendEventProvider.get());
  }

  public static HomeVmFactory_Factory create(
      Provider<NewProfileToolTipCheck> newProfileToolTipCheckProvider,
      Provider<ObserveTabNavigationDeepLinksFlowUseCase> observeTabNavigationDeepLinksFlowUseCaseProvider,
      Provider<CheckShowAnnualOfferUseCase> checkShowAnnualOfferUseCaseProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<SendEvent> sendEventProvider) {
    // Only stores the providers; nothing is resolved here.
    return new HomeVmFactory_Factory(newProfileToolTipCheckProvider, observeTabNavigationDeepLinksFlowUseCaseProvider, checkShowAnnualOfferUseCaseProvider, billingRepositoryProvider, sendEventProvider);
  }

  /**
   * Builds a HomeVmFactory straight from resolved values, bypassing the providers, for callers
   * that already hold the dependencies.
   */
  public static HomeVmFactory newInstance(NewProfileToolTipCheck newProfileToolTipCheck,
      ObserveTabNavigationDeepLinksFlowUseCase observeTabNavigationDeepLinksFlowUseCase,
      CheckShowAnnualOfferUseCase checkShowAnnualOfferUseCase,
      BillingRepository billingRepository, SendEvent sendEvent) {
    return new HomeVmFactory(newProfileToolTipCheck, observeTabNavigationDeepLinksFlowUseCase, checkShowAnnualOfferUseCase, billingRepository, sendEvent);
  }
}
