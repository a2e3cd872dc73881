/*
 * Creates home-screen view models by reflection, handing each one the five dependencies this
 * factory received at injection time. Unlike the root factory, it keeps no state set at run time,
 * so every create call passes the same objects. A view model class served here needs a public
 * constructor taking exactly these five types in the order create lists them.
 */
package com.lorbetra.welvolor.ui.root.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.deeplinks.domain.ObserveTabNavigationDeepLinksFlowUseCase;
import com.lorbetra.welvolor.iap.BillingRepository;
import com.lorbetra.welvolor.profile.apiclient.NewProfileToolTipCheck;
import com.lorbetra.welvolor.ui.root.home.domain.CheckShowAnnualOfferUseCase;

import java.lang.reflect.Constructor;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class HomeVmFactory implements ViewModelProvider.Factory {
  private final NewProfileToolTipCheck newProfileToolTipCheck;

  private final ObserveTabNavigationDeepLinksFlowUseCase observeTabNavigationDeepLinksFlowUseCase;

  private final CheckShowAnnualOfferUseCase checkShowAnnualOfferUseCase;

  private final BillingRepository billingRepository;

  private final SendEvent sendEvent;

  @Inject
  public HomeVmFactory(NewProfileToolTipCheck newProfileToolTipCheck,
      ObserveTabNavigationDeepLinksFlowUseCase observeTabNavigationDeepLinksFlowUseCase,
      CheckShowAnnualOfferUseCase checkShowAnnualOfferUseCase,
      BillingRepository billingRepository, SendEvent sendEvent) {
    this.newProfileToolTipCheck = newProfileToolTipCheck;
    this.observeTabNavigationDeepLinksFlowUseCase = observeTabNavigationDeepLinksFlowUseCase;
    this.checkShowAnnualOfferUseCase = checkShowAnnualOfferUseCase;
    this.billingRepository = billingRepository;
    this.sendEvent = sendEvent;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    try {
      // Every parameter type here is distinct, so the lookup is unambiguous. A class lacking this
      // exact public signature makes getConstructor throw NoSuchMethodException.
      Constructor<T> constructor = modelClass.getConstructor(NewProfileToolTipCheck.class, ObserveTabNavigationDeepLinksFlowUseCase.class, CheckShowAnnualOfferUseCase.class, BillingRepository.class, SendEvent.class);
      Object model = constructor.newInstance(this.newProfileToolTipCheck, this.observeTabNavigationDeepLinksFlowUseCase, this.checkShowAnnualOfferUseCase, this.billingRepository, this.sendEvent);
      // Fails fast if the reflective call produced null, before the unchecked cast to T.
      Intrinsics.checkNotNullExpressionValue(model, "modelClass.getConstructo\u2026      sendEvent\n        )");
      return (T) model;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows checked reflection exceptions unchanged without declaring them.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
