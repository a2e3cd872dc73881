/*
 * Holds a purchase type fixed to "subs" for every instance.
 */
package com.lorbetra.welvolor.iap.model;

public class Subscription {

    private final String type;

    public Subscription() {
        type = "subs";
    }
}
