/*
 * Shows Material snackbars and drops repeats of the same message. Each message resource id is
 * remembered with the time it was last shown, and a later request for that id within three seconds
 * is ignored. Both make overloads check canShow, record the current time, then build and show the
 * bar. getDuration maps this class's own duration constants onto the Material ones.
 */
package com.lorbetra.welvolor.ui.utils;

import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class CompatSnackbar {

    public static final int LENGTH_LONG = 1;
    public static final int LENGTH_SHORT = 2;
    public static final int LENGTH_INDEFINITE = 3;

    /**
     * Suppression window in milliseconds: an id shown at time t is blocked until the clock passes
     * t + 3000.
     */
    private static final long TIMEOUT = 3_000L;

    /**
     * Static, so the throttling is shared by every view for as long as the class is loaded.
     * Entries are overwritten but never removed, and the plain HashMap has no locking.
     */
    private static final Map<Integer, Long> toastyTimeout = new HashMap<>();

    /**
     * Example: an id shown at 10000 ms is refused at 12500, because 13000 is not below 12500. At
     * 13001 it is allowed again.
     */
    private static boolean canShow(int message) {
        return !toastyTimeout.containsKey(message)
                || toastyTimeout.get(message) + TIMEOUT < System.currentTimeMillis();
    }

    /**
     * Any value outside the three constants falls back to the long duration.
     */
    private static int getDuration(@Duration int duration) {
        switch (duration) {
            case LENGTH_LONG:
                return BaseTransientBottomBar.LENGTH_LONG;
            case LENGTH_SHORT:
                return BaseTransientBottomBar.LENGTH_SHORT;
            case LENGTH_INDEFINITE:
                return BaseTransientBottomBar.LENGTH_INDEFINITE;
            default:
                return BaseTransientBottomBar.LENGTH_LONG;
        }
    }

    public static void make(@NonNull View view, int message, @Duration int duration) {
        if (!canShow(message)) {
            return;
        }
        toastyTimeout.put(message, System.currentTimeMillis());

        Snackbar.make(view, message, getDuration(duration)).show();
    }

    public static void make(@NonNull View view, int message, int actionStringId, View.OnClickListener onClickAction) {
        if (!canShow(message)) {
            return;
        }
        toastyTimeout.put(message, System.currentTimeMillis());

        // The action variant is always indefinite, so the bar stays until its action or another
        // dismissal closes it.
        Snackbar snackbar = Snackbar.make(view, message, BaseTransientBottomBar.LENGTH_INDEFINITE);
        snackbar.setAction(actionStringId, onClickAction);
        snackbar.show();
    }


    @IntDef({LENGTH_LONG, LENGTH_SHORT, LENGTH_INDEFINITE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
    }
}
