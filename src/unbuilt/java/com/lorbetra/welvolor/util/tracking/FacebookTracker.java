/*
 * Sends app events to Facebook through an AppEventsLogger, and every send is gated by a value read
 * from Firebase Remote Config. logEvent parses "key=value" attributes into a Bundle, turns workout
 * start and completion into standard Facebook events, and renames mapped events. Purchases split
 * into a trial path and a paid path, while signups and checkout starts map to standard event
 * constants. Calls for errors, exceptions, logins, invites, shares, custom signups and
 * configuration do nothing.
 */
package com.lorbetra.welvolor.util.tracking;

import android.content.Context;
import android.os.Bundle;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.analytics.multitracker.Tracker;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class FacebookTracker implements Tracker {

    /**
     * The logger is created once in the constructor and used by every send.
     */
    private AppEventsLogger logger;
    private FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Maps app event names to the Facebook standard names sent in their place; names missing from
     * it are sent unchanged.
     */
    private HashMap<String, String> EVENT_MAP = new HashMap<>();

    /**
     * Purchases whose package name exactly matches one of these SKUs are reported as add-to-cart
     * instead of a purchase.
     */
    private static ArrayList<String> TRIAL_SKU;
    static {
        TRIAL_SKU = new ArrayList<>();
        TRIAL_SKU.add("com.lorbetra.welvolor.iap.subscription.yearly_5");
        TRIAL_SKU.add("com.lorbetra.welvolor.iap.subscription.yearly_6");
        TRIAL_SKU.add("com.lorbetra.welvolor.iap.subscription.yearly_8");
    }

    @Inject
    public FacebookTracker(Context context) {
        // Activation uses the App singleton, while the logger is built from the injected context.
        AppEventsLogger.activateApp(App.getInstance());
        logger = AppEventsLogger.newLogger(context);
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Events renamed to FB standard event names
        EVENT_MAP.put("page_view_rebel_pro_sales_page", "fb_mobile_content_view");
    }

    private boolean fbEventsAreEnabled() {
        // The remote config reference is fetched again if it is null, so the lookup below has an
        // object to call.
        if (firebaseRemoteConfig == null) {
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        }
        try {
            // Sending is allowed only when the remote string equals exactly "true", so a value
            // such as "TRUE" blocks it. If reading the value throws, the method falls back to
            // allowing sends.
            return firebaseRemoteConfig.getString("a_fbsdk_kill_switch").equals("true");
        } catch (Exception e) {
            return true;
        }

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
        if (fbEventsAreEnabled()) {
            Bundle tmpParams = new Bundle();
            if (attributes != null && attributes.length > 0) {
                for (String attribute : attributes) {
                    if (attribute != null) {
                        // "level=3" adds the string "3" under "level". A piece without "=" has no
                        // second part, so the index error is caught and logged, and that attribute
                        // is left out.
                        String[] attrs = attribute.split("=");
                        try {
                            tmpParams.putString(attrs[0], attrs[1]);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            Timber.e(e, "logEvent(eventName=%s, attrs=%s)", eventName, Arrays.toString(attributes));
                        }
                    }
                }
            }
            // Workout start and completion are sent as FB standard events
            if ("workout_activity".equals(eventName) && attributes != null && attributes.length > 0) {
                // For "workout_activity", the first non-null attribute containing "started" or
                // "completed" decides. It sends the matching standard event without the parsed
                // parameters and returns. "started" wins when one attribute holds both words. If
                // none match, the event is sent under its own name below.
                for (String attr : attributes) {
                    if (attr == null) {
                        continue;
                    } else if (attr.contains("started")) {
                        logger.logEvent("fb_mobile_level_achieved");
                        return;
                    } else if (attr.contains("completed")) {
                        logger.logEvent("fb_mobile_achievement_unlocked");
                        return;
                    }
                }
            }

            // Mapped names keep the parsed parameters: "page_view_rebel_pro_sales_page" goes out
            // as "fb_mobile_content_view" with the same Bundle.
            if (EVENT_MAP.containsKey(eventName)) {
                logger.logEvent(EVENT_MAP.get(eventName),tmpParams);
            } else {
                logger.logEvent(eventName,tmpParams);
            }
        } else {
            Timber.d("kill switch is disabled, no fb logging");
        }

    }

    @Override
    public void logException(Throwable t) {

    }

    @Override
    public void logInitiatedPurchase(double amount,
                                     String partialProduct, String currency, String method
    ) {
        if (fbEventsAreEnabled()) {
            Timber.d("logInitiatedPurchase - SEND");
            // Only the standard checkout event name is sent, with no amount, product or currency.
            logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT);
        } else {
            Timber.d("kill switch is disabled, no fb logging");
        }
    }

    @Override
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
        if (fbEventsAreEnabled()) {
            if (TRIAL_SKU.contains(packageName)) {
                Timber.d("Trial SKU detected.");
                // Send add to cart event to FB
                logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART);
            } else {
                Timber.d("NON-Trial SKU detected.");
                Bundle params = new Bundle();
                // Paid purchases send two events: a custom "conversion" event carrying the package
                // name, then a purchase of the given value in the given currency.
                params.putString("subscription", packageName);
                logger.logEvent("conversion", params);
                logger.logPurchase(new BigDecimal(value), currency);
            }
        } else {
            Timber.d("kill switch is disabled, no fb logging");
        }
    }

    public void logShare(String content, String contentType,
                                  String... attributes
    ) {

    }

    public void logSignup(String method, boolean success) {
        if (fbEventsAreEnabled()) {
            // A failed signup sends nothing, even when sending is enabled.
            if (success) {
                logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
            }
        } else {
            Timber.d("kill switch is disabled, no fb logging");
        }
    }

    public void setConfiguration(String group, String key, String value) {

    }
}
