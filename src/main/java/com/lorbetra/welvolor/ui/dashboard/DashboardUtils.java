package com.lorbetra.welvolor.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Helpers the screens share: the status bar colour, dp to pixels, main-thread checks and the names
 * of the Cast states.
 */
public final class DashboardUtils {

    private DashboardUtils() {
    }

    /** Colours the status bar of the activity's window. */
    public static void setStatusBarColor(Activity activity, @ColorRes int color) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
    }

    public static void setUpScreen(Activity activity, @ColorRes int color) {
        setStatusBarColor(activity, color);
    }

    public static void setUp(Activity activity, @ColorRes int color) {
        setStatusBarColor(activity, color);
    }

    public static void applyResource(Activity activity, @ColorRes int color) {
        setStatusBarColor(activity, color);
    }

    public static void applyStyle(Activity activity, @ColorRes int color) {
        setStatusBarColor(activity, color);
    }

    public static void applyColor(Activity activity, @ColorRes int color) {
        setStatusBarColor(activity, color);
    }

    public static void applyWindowStyle(Activity activity, @ColorRes int color) {
        setStatusBarColor(activity, color);
    }

    /** The strings of the given resource ids, joined with the separator. */
    public static String join(Context context, Integer[] stringIds, String separator) {
        final StringBuilder joined = new StringBuilder();
        for (Integer id : stringIds) {
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(context.getString(id));
        }
        return joined.toString();
    }

    /** dp to whole pixels on this device's screen. */
    public static int dpToPx(int dp) {
        return dpToPx(Resources.getSystem(), dp);
    }

    public static int dpToPx(Resources resources, int dp) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    /** Throws IllegalStateException with the message when called off the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** The name of a CastState value (1 to 4). */
    public static String castStateName(int state) {
        switch (state) {
            case 1:
                return "NO_DEVICES_AVAILABLE";
            case 2:
                return "NOT_CONNECTED";
            case 3:
                return "CONNECTING";
            case 4:
                return "CONNECTED";
            default:
                return "UNKNOWN";
        }
    }
}
