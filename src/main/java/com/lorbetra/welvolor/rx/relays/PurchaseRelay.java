package com.lorbetra.welvolor.rx.relays;

import com.lorbetra.welvolor.model.iap.Purchase;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * Hands the purchases that the user owns on to its subscribers; it never completes.
 */
public class PurchaseRelay {

    private final SerializedSubject<Purchase, Purchase> subject = PublishSubject.<Purchase>create().toSerialized();

    public void emit(Purchase purchase) {
        subject.onNext(purchase);
    }

    public Observable<Purchase> getObservable() {
        return subject.asObservable();
    }
}
