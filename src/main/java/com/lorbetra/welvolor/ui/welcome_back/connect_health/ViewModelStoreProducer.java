package com.lorbetra.welvolor.ui.welcome_back.connect_health;

import androidx.lifecycle.ViewModelStore;

import perf.logging.b_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import nj.j_2;
import nj.k_2;

public final class ViewModelStoreProducer extends k_2<ViewModelStore>
        implements Function0<ViewModelStore> {
    public final Lazy ownerDelegate;

    public ViewModelStoreProducer(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final ViewModelStore invoke() {
        // The ViewModel lives as long as this store. With the fragment as owner, the store is
        // cleared when the fragment is finally removed.
        ViewModelStore viewModelStore = b_2.b(this.ownerDelegate).getViewModelStore();
        j_2.e(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
