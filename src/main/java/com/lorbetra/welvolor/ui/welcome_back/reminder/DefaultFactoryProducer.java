/*
 * Picks the ViewModelProvider.Factory for a view model. It uses the default factory of the store
 * owner held in a shared Lazy when that owner offers one, and otherwise the fragment's own default
 * factory. The owner is computed on the first call to the Lazy and reused after that.
 */
package com.lorbetra.welvolor.ui.welcome_back.reminder;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;



import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  public final Fragment fragment;
  public final Lazy ownerDelegate;

  public DefaultFactoryProducer(Fragment fragment, Lazy ownerDelegate) {
    super(0);
    this.fragment = fragment;
    this.ownerDelegate = ownerDelegate;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerDelegate.getValue());
    HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
    ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
    // This fallback covers owners that do not implement HasDefaultViewModelProviderFactory, and
    // owners that return null from it.
    if (defaultViewModelProviderFactory == null) {
      defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
    }
    // Throws if both sources gave null, so a caller never receives a null factory.
    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
    return defaultViewModelProviderFactory;
  }
}
