/*
 * Writes debug, info, warning and error messages to the Android log under one fixed tag, but only
 * while enabled is true. A single instance is created lazily through double-checked locking.
 * Formatted variants always use Locale.ENGLISH, and each logger holds the shared CommonUtils
 * instance.
 */
package perf.logging;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {

    /**
     * Starts false, so nothing is logged until a caller sets it.
     */
    public boolean enabled = false;
    /**
     * Marked volatile so the double-checked read in getInstance sees a fully constructed logger.
     */
    public static volatile PerfLogger instance;
    public final CommonUtils helper;

    public PerfLogger() {
        // Locks on the CommonUtils class so that concurrent constructors create the shared
        // instance only once.
        synchronized (CommonUtils.class) {
            if (CommonUtils.instance == null) {
                CommonUtils.instance = new CommonUtils();
            }
            this.helper = CommonUtils.instance;
        }
    }

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String msg) {
        if (enabled) {
            Log.d("FirebasePerformance", msg);
        }
    }

    /**
     * String.format runs only when logging is on, and the English locale keeps digits and decimal
     * separators the same on every device.
     */
    public final void debugFormat(String format, Object... args) {
        if (enabled) {
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public final void errorFormat(String format, Object... args) {
        if (enabled) {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public final void infoFormat(String format, Object... args) {
        if (enabled) {
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public final void warn(String msg) {
        if (enabled) {
            Log.w("FirebasePerformance", msg);
        }
    }

    public final void warnFormat(String format, Object... args) {
        if (enabled) {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }
}
