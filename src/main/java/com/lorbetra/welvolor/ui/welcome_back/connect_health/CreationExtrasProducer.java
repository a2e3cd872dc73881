/*
 * Supplies the creation extras for a view model. A non-null result from the caller's producer
 * wins. Otherwise, if the lazily resolved owner implements HasDefaultViewModelProviderFactory, its
 * default extras are used, and if nothing is found CreationExtras.Empty is returned. For example,
 * with a null producer and a fragment as owner, the fragment's default extras are returned.
 */
package com.lorbetra.welvolor.ui.welcome_back.connect_health;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;



import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProducer extends Lambda<CreationExtras>
        implements Function0<CreationExtras> {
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
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras)producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // The lazy delegate resolves the owner once, so repeated calls see the same owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerDelegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }

        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }
}
