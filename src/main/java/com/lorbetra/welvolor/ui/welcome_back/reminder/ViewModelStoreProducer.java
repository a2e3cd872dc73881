/*
 * Returns the ViewModelStore of the owner held in a shared Lazy, resolving that owner on the first
 * call. The owner must be non-null and must return a non-null store, or the call throws.
 */
package com.lorbetra.welvolor.ui.welcome_back.reminder;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;



import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Lazy ownerDelegate;

  public ViewModelStoreProducer(Lazy ownerDelegate) {
    super(0);
    this.ownerDelegate = ownerDelegate;
  }

  @Override
  public final ViewModelStore invoke() {
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerDelegate.getValue());
    ViewModelStore viewModelStore = owner.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
    return viewModelStore;
  }
}
