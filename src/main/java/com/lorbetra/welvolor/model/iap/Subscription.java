package com.lorbetra.welvolor.model.iap;

/**
 * Subscription is a Purchase of the subscription type
 */
public class Subscription extends Purchase {

    public static final String TYPE = "subs";

    public Subscription(){
        super();
        // Uses the same "subs" value PurchaseManager filters on, matching TYPE.
        setType("subs");
    }
}
