package com.lorbetra.welvolor.ui.utils;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Snackbars of the earlier screens, shown through {@link CompatSnackbar}: the same message at
 * most once in three seconds, the duration one of its LENGTH_ codes.
 */
public final class SnackbarUtils {

    private SnackbarUtils() {
    }

    public static void show(@NonNull View view, int message, @CompatSnackbar.Duration int duration) {
        CompatSnackbar.make(view, message, duration);
    }

    public static void showMessage(@NonNull View view, int message, @CompatSnackbar.Duration int duration) {
        CompatSnackbar.make(view, message, duration);
    }
}
