/*
 * Forwards app events to Amplitude as an event name plus a JSON object of properties parsed from
 * "key=value" strings. Login, invite, share and signup calls become named events through logEvent.
 * Subscription purchases go out as a "conversion" event plus a revenue record, and configuration
 * updates become user properties. The stored user id ensures the Amplitude user id is set only
 * when the "ID" value changes.
 */
package com.lorbetra.welvolor.util.tracking;

import com.amplitude.api.Amplitude;
import com.amplitude.api.Identify;
import com.amplitude.api.Revenue;
import com.lorbetra.welvolor.analytics.multitracker.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AmplitudeTracker implements Tracker {

    /**
     * Holds the last user id given to Amplitude; setConfiguration compares against it to skip
     * repeated setUserId calls.
     */
    private String userId = "";

    @Inject
    public AmplitudeTracker() {

    }

    @Override
    public void customLogSignup(String goal, String gender, Date dob, String method, String iapSku) {

    }

    @Override
    public boolean isLogging() {
        return true;
    }

    @Override
    public void logError(String errorMsg) {

    }

    @Override
    public void logEvent(String eventName, String... attributes) {
        JSONObject jsonObject = new JSONObject();
        if (attributes != null) {
            for (String attribute : attributes) {
                if (attribute != null) {
                    // Each attribute is split on "=" and only the first two pieces are used.
                    // "method=email" becomes {"method":"email"}, and "a=b=c" keeps "b". "flag" or
                    // "flag=" yields one piece, so the index error is caught and logged, and only
                    // that attribute is skipped. A repeated key keeps its last value.
                    String[] attrs = attribute.split("=");
                    try {
                        jsonObject.put(attrs[0], attrs[1]);
                    } catch (JSONException e) {
                        Timber.e(e, "logEvent(eventName=%s, attrs=%s)", eventName, Arrays.toString(attributes));
                    } catch (ArrayIndexOutOfBoundsException e) {
                        Timber.e(e, "logEvent(eventName=%s, attrs=%s)", eventName, Arrays.toString(attributes));
                    }
                }
            }
        }
        Timber.d("Amplitude: %s - (%s)", eventName, jsonObject.toString());
        // The event is sent even when no attribute parsed, with an empty JSON object.
        Amplitude.getInstance().logEvent(eventName, jsonObject);
    }

    @Override
    public void logException(Throwable t) {

    }

    @Override
    public void logInitiatedPurchase(double amount,
                                     String partialProduct, String currency, String method
    ) {

    }

    public void logInternal(String eventName, String... attributes) {
        // NOOP
    }

    public void logInvite(String app, String contentType) {
        logEvent("sharing_clicked_invite_friends_button");
    }

    public void logLogin(String type, boolean success) {
        logEvent("login",
                "method="+type, "success="+success);
    }

    public void logPurchase(double value, String packageName, Currency currency,
                                     String paymentScreen,
                                     String paymentOrigin,
                                     boolean isSubs,
                                     Map<String, String> iapSubsData) {
        // Purchases that are not subscriptions are not reported here.
        if (isSubs) {
            JSONObject props = new JSONObject();
            try {
                // The paymentScreen and paymentOrigin arguments are attached to the revenue record
                // as event properties.
                props.put("payment_screen", paymentScreen);
                props.put("payment_origin", paymentOrigin);
            } catch (JSONException e) {
                Timber.e(e);
            }

            // The product id is the package name and the quantity is fixed at 1, so the price is
            // the whole amount of the record; no currency is set on it.
            Revenue revenue = new Revenue()
                    .setPrice(value)
                    .setProductId(packageName)
                    .setRevenueType("subscription")
                    .setQuantity(1)
                    .setEventProperties(props);
            // The conversion event is logged before the revenue record is sent.
            logEvent("conversion", "subscription="+packageName);

            Amplitude.getInstance().logRevenueV2(revenue);
        }
    }

    public void logShare(String content, String contentType,
                                  String... attributes
    ) {
        ArrayList<String> newAttributes = new ArrayList<>();
        if (attributes != null) {
            Collections.addAll(newAttributes, attributes);
        }
        // A fixed "attribute=share button" entry is appended after any caller attributes. Copying
        // into a list also handles a null varargs array.
        newAttributes.add("attribute=share button");
        logEvent("post_workout_sharing", newAttributes.toArray(new String[0]));
    }

    public void logSignup(String method, boolean success) {
        // A failed signup sends nothing; a successful one sends two events, the second without
        // properties.
        if (success) {
            logEvent("signup", "method=" + method);
            logEvent("onboarding_7_signup");
        }
    }

    public void setConfiguration(String group, String key, String value) {
        if ("ID".equals(key) && !userId.equals(value)) {
            userId = value;
            Amplitude.getInstance().setUserId(value);
        }

        // On every call, whatever the key, this also writes a user property named "[group] key".
        // For example, group "profile", key "goal" and value "strength" set "[profile] goal" to
        // "strength".
        JSONObject props = new JSONObject();
        try {
            props.put("["+group+"] "+key, value);
        } catch (JSONException e) {
            Timber.e(e, "Unable to create configuration JSON Object for Amplitude.");
        }
        Amplitude.getInstance().setUserProperties(props);
    }

    public void setUserPropertyOnce(String property, String value) {
        // Identify.setOnce keeps the first value Amplitude records for the property and ignores
        // later ones.
        Identify identify = new Identify().setOnce(property, value);
        Amplitude.getInstance().identify(identify);
    }
}
