/*
 * Supplies the CreationExtras for building a view model. It tries an optional producer first, then
 * falls back to the default extras of the lazily resolved store owner, and finally to the empty
 * extras, so it never returns null.
 */
package com.lorbetra.welvolor.ui.welcome_back.goals;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;



import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras creationExtras;
        // The producer may be null, or may return null. In both cases the code falls through to
        // the owner's defaults instead of failing.
        if (producer != null) {
            creationExtras = (CreationExtras) producer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // Reading ownerLazy may be the first access that resolves the owner. Later readers sharing
        // the same Lazy then get that same owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory defaultFactoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        creationExtras = defaultFactoryOwner != null ? defaultFactoryOwner.getDefaultViewModelCreationExtras() : null;
        // This is reached when the owner does not implement HasDefaultViewModelProviderFactory or
        // returns null extras.
        if (creationExtras == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
