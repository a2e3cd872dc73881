/*
 * Fans each Tracker call out to every tracker registered through the static add method, so callers
 * work with one object instead of many. The single instance from getInstance and the static
 * trackers list are shared by the whole process. Trackers must be added before calls are made,
 * because each forwarding method reaches only the trackers in the list at that moment. Every
 * forwarding method checks this object's isLogging, which is always true, then each tracker's own
 * isLogging, and calls trackers in the order they were added.
 */
package com.lorbetra.welvolor.analytics.multitracker;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;

/**
 * Forwards every tracking call to all registered trackers that are logging.
 */
public class MultiTracker implements Tracker{

    /**
     * Created eagerly when the class loads, and getInstance returns this same object every time.
     */
    private static final MultiTracker instance = new MultiTracker();

    /**
     * Static, so registration belongs to the class rather than to the instance; add writes it and
     * every forwarding method iterates it.
     */
    private static final ArrayList<Tracker> trackers = new ArrayList<>();

    public static MultiTracker getInstance(){
        return instance;
    }

    public static void add(Tracker tracker) {
        // contains uses equals, so adding the same tracker, or one equal to it, twice keeps a
        // single entry that receives each call once. A null tracker passes this check and then
        // throws at tracker.toString().
        if (!trackers.contains(tracker)) {
            Timber.d("added tracker %s", new Object[]{tracker.toString()});
            trackers.add(tracker);
        }
    }

    /**
     * Always true, so the isLogging() guards in the forwarding methods never block a call; only
     * the per-tracker checks decide who receives it.
     */
    @Override public boolean isLogging() {
        return true;
    }

    @Override
    public void setUserData(Long userId) {
    }

    @Override
    public void setConfiguration(String organization, String debugNamespace, String loggingOutputType) {
        if (isLogging()) {
            for (Tracker tracker : trackers) {
                // Checked on every call, so a tracker can stop and resume receiving calls by
                // changing what its own isLogging returns. An exception thrown by a tracker leaves
                // the loop, and the trackers after it get nothing.
                if (tracker.isLogging()) {
                    tracker.setConfiguration(organization, debugNamespace, loggingOutputType);
                }
            }
        }
    }

    @Override
    public void logEvent(String category, String... values) {
        if (isLogging()) {
            for (Tracker tracker : trackers) {
                if (tracker.isLogging()) {
                    tracker.logEvent(category, values);
                }
            }
        }
    }

    @Override
    public void logException(Throwable throwable) {
        if (isLogging()) {
            for (Tracker tracker : trackers) {
                if (tracker.isLogging()) {
                    tracker.logException(throwable);
                }
            }
        }
    }

    @Override
    public void logError(String error) {
        if (isLogging()) {
            for (Tracker tracker : trackers) {
                if (tracker.isLogging()) {
                    tracker.logError(error);
                }
            }
        }
    }

    @Override
    public void logInternal(String category, String... values) {
        if (isLogging()) {
            for (Tracker tracker : trackers) {
                if (tracker.isLogging()) {
                    tracker.logInternal(category, values);
                }
            }
        }
    }

    @Override
    public void logLogin(String label, boolean success) {
        if (isLogging()) {
            for (Tracker tracker : trackers) {
                if (tracker.isLogging()) {
                    tracker.logLogin(label, success);
                }
            }
        }
    }

    @Override
    public void logSignup(String label, boolean success) {
        if (isLogging()) {
            for (Tracker tracker : trackers) {
                if (tracker.isLogging()) {
                    tracker.logSignup(label, success);
                }
            }
        }
    }

    @Override
    public void logShare(String action, String itemId, String... itemNames) {
        if (isLogging()) {
            for (Tracker tracker : trackers) {
                if (tracker.isLogging()) {
                    tracker.logShare(action, itemId, itemNames);
                }
            }
        }
    }

    /**
     * Java passes these arguments by position: they fill the interface's value, currency, product
     * and version parameters, so trackers receive currencyName as product and email as version.
     */
    @Override
    public void logInitiatedPurchase(double price, String currencyAbbreviation, String currencyName, String email) {
        if (isLogging()) {
            for (Tracker tracker : trackers) {
                if (tracker.isLogging()) {
                    tracker.logInitiatedPurchase(price, currencyAbbreviation, currencyName, email);
                }
            }
        }
    }

    @Override
    public void logPurchase(
            String username,
            String productId,
            String productTitle,
            String productVariant,
            double price,
            String category,
            String affiliation,
            int quantity,
            String coupon,
            Currency currency,
            String receipt) {
        if (isLogging()) {
            for (Tracker tracker : trackers) {
                if (tracker.isLogging()) {
                    tracker.logPurchase(
                            username,
                            productId,
                            productTitle,
                            productVariant,
                            price,
                            category,
                            affiliation,
                            quantity,
                            coupon,
                            currency,
                            receipt);
                }
            }
        }
    }

    @Override
    public void logInvite(String itemId, String itemName) {
        if (isLogging()) {
            for (Tracker tracker : trackers) {
                if (tracker.isLogging()) {
                    tracker.logInvite(itemId, itemName);
                }
            }
        }
    }

    @Override
    public void customLogSignup(
            String username,
            String email,
            Date date,
            String nationalIdentificationNumber,
            String utmEvent
    ) {
        if (isLogging()) {
            for (Tracker tracker : trackers) {
                if (tracker.isLogging()) {
                    tracker.customLogSignup(username,
                            email,
                            date,
                            nationalIdentificationNumber,
                            utmEvent);
                }
            }
        }
    }
}
