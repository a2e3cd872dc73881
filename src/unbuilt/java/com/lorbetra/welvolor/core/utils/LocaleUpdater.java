/*
 * Contract for applying a locale to a given Context.
 */
package com.lorbetra.welvolor.core.utils;

import android.content.Context;

public interface LocaleUpdater {
   void updateLocale(Context context);
}
