/*
 * Dividing a micros price by this gives the unit price, e.g. 4990000 / 1000000.0 = 4.99.
 */
package com.lorbetra.welvolor.iap.entity;

public final class SubscriptionProductKt {
    public static final double PRICE_MICROS_DIVIDER = 1000000.0d;
}
