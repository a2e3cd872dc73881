/*
 * Wraps a BehaviorRelay so callers push values with call() and read the latest with getValue().
 * Subscribers from asObservable() get the most recent value on subscribe, then later ones. The
 * work is subscribed on the io scheduler and delivered on the Android main thread. A value equal
 * to the one before it is dropped.
 */
package com.lorbetra.welvolor.core.rx;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class Relay<T> {
    /**
     * A BehaviorRelay keeps only the last value it accepted and replays it to each new subscriber.
     * It holds nothing until call() runs for the first time.
     */
    private final BehaviorRelay<T> relay = BehaviorRelay.create();

    public Observable<T> asObservable() {
        // hide() keeps subscribers from casting back to the relay and pushing values themselves.
        return relay.hide()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .doOnError(e -> {
                    // getClass() is used, so a subclass logs under its own simple name.
                    Timber.e(
                            e,
                            "Relay(class=%s) encountered an error.",
                            getClass().getSimpleName()
                    );
                });
    }

    public void call(T value) {
        relay.accept(value);
    }

    public BehaviorRelay<T> getRelay() {
        return relay;
    }

    /**
     * Returns null until a value has been accepted.
     */
    public T getValue() {
        BehaviorRelay<T> relay = this.relay;
        if (relay != null) return relay.getValue();
        return null;
    }
}
