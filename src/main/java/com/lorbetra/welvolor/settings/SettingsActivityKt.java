/*
 * Builds a short-duration toast from the given context and message, shows it at once, and returns
 * that Toast.
 */
package com.lorbetra.welvolor.settings;

import android.content.Context;
import android.widget.Toast;

public final class SettingsActivityKt {
    public static final Toast toast(Context context, CharSequence message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
