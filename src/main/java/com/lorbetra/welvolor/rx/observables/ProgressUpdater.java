package com.lorbetra.welvolor.rx.observables;

import com.lorbetra.welvolor.iab.MusicTouchListener;
import com.lorbetra.welvolor.iab.RemoteProgressRunnable;

import java.util.List;

import rx.Observable;

/**
 * Observables over the in-app billing helper.
 */
public final class ProgressUpdater {

    private ProgressUpdater() {
    }

    /**
     * Queries the store's inventory for the given item and subscription SKUs when subscribed to;
     * emits it once, or the query's error.
     */
    public static Observable<MusicTouchListener> queryInventory(final RemoteProgressRunnable iabHelper,
            final List<String> itemSkus, final List<String> subsSkus) {
        return Observable.fromCallable(() -> iabHelper.queryInventory(itemSkus, subsSkus));
    }
}
