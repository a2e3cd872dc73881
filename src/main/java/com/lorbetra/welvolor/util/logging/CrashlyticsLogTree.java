/*
 * Timber tree that forwards log lines at or above a minimum priority to Crashlytics as
 * breadcrumbs, and records any attached throwable as a non-fatal exception.
 */
package com.lorbetra.welvolor.util.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class CrashlyticsLogTree extends Timber.Tree {

    public FirebaseCrashlytics crashlytics;
    private final int mLogPriority;

    public CrashlyticsLogTree() {
        // 3 is Android's Log.DEBUG, so the default drops only VERBOSE messages.
        this(3);
    }

    public CrashlyticsLogTree(int logPriority) {
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        if (firebaseCrashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics = firebaseCrashlytics;
        this.mLogPriority = logPriority;
    }

    @Override
    public boolean isLoggable(String tag, int priority) {
        return priority >= mLogPriority;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        // Priority, tag and message are joined into one string, because crashlytics.log takes a
        // single string.
        String text = "Priority is " + priority
                + " , tag: " + tag
                + " , message: " + message;
        crashlytics.log(text);

        //sent out exception
        if (t != null) {
            crashlytics.recordException(t);
        }
    }
}
