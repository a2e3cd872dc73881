// Stand-in for fetch2rx's Convertible (Fetch2 is not served): a result that is read as an RxJava 2
// stream.
package com.tonyodev.fetch2rx;

import io.reactivex.Observable;

public final class Convertible<T> {
    private final Observable<T> observable;

    Convertible(Observable<T> observable) {
        this.observable = observable;
    }

    public Observable<T> asObservable() {
        return observable;
    }
}
