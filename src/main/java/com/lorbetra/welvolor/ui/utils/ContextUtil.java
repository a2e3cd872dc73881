package com.lorbetra.welvolor.ui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Context helpers of the screens.
 */
public final class ContextUtil {

    private ContextUtil() {
    }

    /**
     * True when the package manager knows the package, e.g. an app to share to.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
