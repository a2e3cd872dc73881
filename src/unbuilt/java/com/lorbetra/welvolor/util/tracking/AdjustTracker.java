/*
 * Sends a few app events to Adjust, each under a fixed Adjust event token, and ignores the other
 * Tracker calls. Most sends attach the stored user id and Braze device id as partner parameters.
 * Both ids start empty and change only through setConfiguration, so events sent before it carry
 * empty strings.
 */
package com.lorbetra.welvolor.util.tracking;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.lorbetra.welvolor.analytics.multitracker.Tracker;

import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class AdjustTracker implements Tracker {

    public static final boolean
            log = true;

    /**
     * Only event names present here are forwarded by logEvent; each value is the Adjust token sent
     * for that name.
     */
    private static final HashMap<String,String> TOKEN_MAP = new HashMap<>();
    static {
        TOKEN_MAP.put("workout_completed", "u8w7lx");
        TOKEN_MAP.put("workout_started", "xaimgr");
        TOKEN_MAP.put("onboarding_video_screen", "sjdyzm");
    }

    /**
     * Both ids start empty and are replaced in setConfiguration; userId is sent as external_id.
     */
    private String userId = "";
    private String brazeDeviceId = "";

    @Override
    public void customLogSignup(String gender, String externalId, Date dob, String goal, String method) {
        // Formats the birth date as year-month-day in the US locale, so 5 March 1990 becomes
        // "1990-03-05" whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        String token = "js3wlb";
        AdjustEvent event = new AdjustEvent(token);
        event.addPartnerParameter("gender", gender);
        // Unlike the other sends, the external id here comes from the caller rather than the
        // stored userId.
        event.addPartnerParameter("external_id", externalId);
        event.addPartnerParameter("braze_device_id", brazeDeviceId);
        event.addPartnerParameter("goal", goal);
        event.addPartnerParameter("dob", sdf.format(dob));
        event.addPartnerParameter("method", method);
        Adjust.trackEvent(event);
    }


    @Override
    public boolean isLogging() {
        return log;
    }

    @Override
    public void logError(String errorMsg) {
    }

    @Override
    public void logEvent(String eventName, String... attributes) {
        // Names outside TOKEN_MAP are ignored, and attributes are never sent. For example,
        // "workout_started" goes out under its mapped token with only the two id parameters.
        if (TOKEN_MAP.containsKey(eventName)) {
            Timber.d("adjustEvent(%s) found!", eventName);
            AdjustEvent event = new AdjustEvent(TOKEN_MAP.get(eventName));
            event.addPartnerParameter("external_id", userId);
            event.addPartnerParameter("braze_device_id", brazeDeviceId);
            Adjust.trackEvent(event);
        }
    }

    @Override
    public void logException(Throwable t) {

    }

    public void logInitiatedPurchase(double amount,
                                              String partialProduct, String currency, String method
    ) {
        // The fixed checkout token goes out with only the two id parameters.
        String token = "uacke9";
        Timber.d("adjustEvent(%s) found!", "initiate_checkout (" + token + ")");
        AdjustEvent event = new AdjustEvent(token);
        event.addPartnerParameter("external_id", userId);
        event.addPartnerParameter("braze_device_id", brazeDeviceId);

        Adjust.trackEvent(event);
    }

    public void logInternal(String eventName, String... attributes) {
    }

    public void logInvite(String app, String contentType) {
    }

    public void logLogin(String type, boolean success) {
    }

    public void logPurchase(double value, String packageName, Currency currency,
                                     String productBigcommerceId,
                                     String productName,
                                     boolean isSubs,
                                     Map<String, String> iapSubsData) {
        // The caller picks the Adjust event through iapSubsData: the token comes from
        // "adjustToken" and the order id from "orderId". Revenue uses the currency's ISO code, for
        // example "USD".
        String token = iapSubsData.get("adjustToken");
        AdjustEvent adjustEvent = new AdjustEvent(token);
        adjustEvent.setRevenue(value, currency.getCurrencyCode());
        adjustEvent.setOrderId(iapSubsData.get("orderId"));
        adjustEvent.addPartnerParameter("external_id", userId);
        adjustEvent.addPartnerParameter("braze_device_id", brazeDeviceId);
        Adjust.trackEvent(adjustEvent);
    }

    public void logShare(String content, String contentType,
                                  String... attributes
    ) {
    }

    public void logSignup(String method, boolean success) {
    }

    public void setConfiguration(String group, String key, String value) {
        // Each id is replaced only when the new value differs, which for the Braze id also avoids
        // re-adding an unchanged session parameter.
        if ("ID".equals(key) && !userId.equals(value)) {
            userId = value;
        }
        if ("braze_device_id".equals(key) && !brazeDeviceId.equals(value)) {
            brazeDeviceId = value;
            try {
                // As a session partner parameter, Adjust attaches the Braze id to later events of
                // the session too. Any failure is only logged, and the stored value is kept.
                Adjust.addSessionPartnerParameter(
                        "braze_device_id", brazeDeviceId);
            } catch (Exception e) {
                Timber.d("can't add session parameter");
            }

        }
    }
}
