/*
 * Two constants, each paired with a fixed lowercase string label that getDestination returns
 * unchanged.
 */
package com.lorbetra.welvolor.ui.subscription;

enum PurchaseDestination {
    PLAYSTORE("store"), BACKEND("backend");

    private final String destination;

    PurchaseDestination(String destination) {
        this.destination = destination;
    }

    public final String getDestination() {
        return destination;
    }
}
