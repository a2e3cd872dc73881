/*
 * Three constants, each carrying a fixed lowercase string label that getState returns as stored.
 */
package com.lorbetra.welvolor.ui.subscription;

enum PurchaseState {
    STARTED("started"),
    SUCCESS("success"),
    FAILED("failed");

    private final String state;

    PurchaseState(String state) {
        this.state = state;
    }

    public final String getState() {
        return state;
    }

}
