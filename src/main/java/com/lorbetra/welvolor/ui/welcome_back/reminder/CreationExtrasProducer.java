/*
 * Supplies the CreationExtras used when a view model is created. A caller-given producer is used
 * first if it returns a non-null value. Otherwise the default extras of the lazily resolved store
 * owner are used, and CreationExtras.Empty is the last fallback. The owner in ownerDelegate is
 * only touched on the fallback path, so it is not forced when the producer already answered.
 */
package com.lorbetra.welvolor.ui.welcome_back.reminder;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;



import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
  public final Function0 extrasProducer;
  public final Lazy ownerDelegate;

  public CreationExtrasProducer(Function0 extrasProducer, Lazy ownerDelegate) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.ownerDelegate = ownerDelegate;
  }

  @Override
  public final CreationExtras invoke() {
    Function0 producer = this.extrasProducer;
    if (producer != null) {
      CreationExtras creationExtras = (CreationExtras) producer.invoke();
      if (creationExtras != null) {
        return creationExtras;
      }
    }
    // Reading ownerDelegate creates the owner on first access. An owner that does not implement
    // HasDefaultViewModelProviderFactory, or that returns null extras, ends in
    // CreationExtras.Empty.
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerDelegate.getValue());
    HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
    CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
    return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
  }
}
