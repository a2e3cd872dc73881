/*
 * Turns any no-argument function into a source of a ViewModelStoreOwner by calling it and casting
 * the result. A result that is not a ViewModelStoreOwner fails with ClassCastException.
 */
package com.lorbetra.welvolor.ui.welcome_back.reminder;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProducer extends Lambda<ViewModelStoreOwner>
    implements Function0<ViewModelStoreOwner> {

  public final Function0 ownerProducer;

  public ViewModelOwnerProducer(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public final ViewModelStoreOwner invoke() {
    return (ViewModelStoreOwner)this.ownerProducer.invoke();
  }
}
