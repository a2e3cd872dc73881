package com.lorbetra.welvolor.ui.welcome_back.reminder;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import perf.logging.b_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Lazy ownerDelegate;

  public ViewModelStoreProducer(Lazy lazy) {
    super(0);
    this.ownerDelegate = lazy;
  }

  /**
   * Asks the owner for its store on each call, so view models live in whatever owner the delegate
   * resolves to. A null store fails the check below.
   */
  @Override
  public final ViewModelStore invoke() {
    ViewModelStoreOwner owner = b_2.b(this.ownerDelegate);
    ViewModelStore viewModelStore = owner.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
    return viewModelStore;
  }
}
