/*
 * Adapts the shared Tracker interface to the Braze (Appboy) SDK. Only logPurchase and logEvent
 * send data, through the Appboy instance obtained in the constructor; getBrazeDeviceId reads the
 * SDK's device id, and the other callbacks have empty bodies.
 */
package com.lorbetra.welvolor.util.tracking;

import android.content.Context;

import com.appboy.Appboy;
import com.lorbetra.welvolor.analytics.multitracker.Tracker;

import timber.log.Timber;

import com.appboy.models.outgoing.AppboyProperties;
import com.appboy.support.AppboyLogger;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AppboyTracker implements Tracker {

    /**
     * Being a constant, this makes isLogging report true for every instance.
     */
    public static final boolean log = true;
    public final Appboy appboy;

    public AppboyTracker(Context context) {
        appboy = Appboy.getInstance(context);

        // set the SDK log level to the highest value, which silences its logging
        AppboyLogger.setLogLevel(Integer.MAX_VALUE);
    }

    @Override
    public void setConfiguration(String appName, String version, String ipAddress) {
    }

    @Override
    public void setUserData(Long userId) {
    }


    @Override
    public void logException(Throwable exception) {
    }

    @Override
    public void logError(String message) {
    }

    @Override
    public boolean isLogging() {
        return log;
    }

    @Override
    public void logInternal(String eventName, String... params) {
    }

    @Override
    public void logSignup(String method, boolean success) {
    }

    @Override
    public void customLogSignup(String method, String data, Date date,
                                String isActive, String number) {
    }

    @Override
    public void logInvite(String method, String medium) {
    }

    @Override
    public void logLogin(String method, boolean success) {
    }

    @Override
    public void logShare(String method, String contentType, String... params) {
    }

    @Override
    public void logInitiatedPurchase(double productPrice, String productId, String currency,
                                     String description) {
    }

    @Override
    public void logPurchase(
            String orderId,
            String productId,
            String campaign,
            String tracking,
            double productPrice,
            String description,
            String currency,
            int quantity,
            String methodResult,
            Currency currencyCode,
            String subType
    ) {
        Appboy appboy = this.appboy;
        // currencyCode is dereferenced directly, so it must not be null.
        String code = currencyCode.getCurrencyCode();
        // new BigDecimal(double) keeps the exact binary value, so 9.99 becomes a long decimal
        // expansion rather than 9.99.
        BigDecimal price = new BigDecimal(productPrice);
        // methodResult is sent as the product id, and the quantity is fixed at 1 whatever the
        // quantity argument holds.
        appboy.logPurchase(methodResult, code, price, 1);
    }

    @Override
    public void logEvent(String eventName, String... params) {

        JSONObject j = new JSONObject();
        // With null params, the event is still logged with an empty property object.
        if (params != null) {
            for (String param : params) {
                if (param != null) {
                    // Each param is "key=value": "plan=yearly" stores plan→yearly, and "a=b=c"
                    // keeps only a→b. "flag" or "a=" split into one element, so the index error is
                    // caught and logged, and that param is skipped.
                    String[] eachParam = param.split("=");
                    try {
                        j.put(eachParam[0], eachParam[1]);
                    } catch (JSONException e) {
                        Timber.e(e, "logEvent(eventName=%s, attrs=%s)", eventName, Arrays.toString(params));
                    } catch (ArrayIndexOutOfBoundsException e) {
                        Timber.e(e, "logEvent(eventName=%s, attrs=%s)", eventName, Arrays.toString(params));
                    }

                }
            }
        }
        AppboyProperties brazeProperties = new AppboyProperties(j);
        appboy.logCustomEvent(eventName, brazeProperties);
    }

    /**
     * Returns the Braze device id.
     *
     * @return brazeDeviceId
     */
    public String getBrazeDeviceId() {
        return appboy.getDeviceId();
    }
}
