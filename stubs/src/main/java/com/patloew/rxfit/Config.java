/*
 * Stand-in for RxFit (not served here): its Fitness config calls. With no Google Fit connection
 * kept by the Fitness stand-in, disabling Fit has nothing to undo and completes at once.
 */
package com.patloew.rxfit;

import rx.Completable;

public class Config {

    Config() {
    }

    public Completable disableFit() {
        return Completable.complete();
    }
}
