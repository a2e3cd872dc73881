/*
 * Stand-in for the Braze (Appboy) SDK (not served here): no Braze server is reachable, so
 * nothing is uploaded; users, events and purchases go to the log (tag "Appboy") through
 * AppboyLogger. The device id is made here, once per process.
 */
package com.appboy;

import android.content.Context;

import com.appboy.models.outgoing.AppboyProperties;
import com.appboy.support.AppboyLogger;

import java.math.BigDecimal;
import java.util.UUID;

public class Appboy {
    private static final Appboy INSTANCE = new Appboy();

    private final String deviceId = UUID.randomUUID().toString();
    private volatile AppboyUser currentUser = new AppboyUser(null);

    public static Appboy getInstance(Context context) {
        return INSTANCE;
    }

    public void changeUser(String userId) {
        if (!userId.equals(currentUser.getUserId())) currentUser = new AppboyUser(userId);
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void requestImmediateDataFlush() {
        AppboyLogger.i("Appboy", "flush requested; nothing to send");
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        AppboyLogger.i("Appboy", "event " + eventName + (properties == null ? "" : " " + properties));
    }

    public void logPurchase(String productId, String currencyCode, BigDecimal price, int quantity) {
        AppboyLogger.i("Appboy", "purchase " + productId + " " + quantity + " x " + price + " " + currencyCode);
    }

    public void registerAppboyPushMessages(String registrationId) {
        AppboyLogger.i("Appboy", "push token " + registrationId);
    }
}
