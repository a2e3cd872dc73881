/*
 * Reports whether a notification channel is switched on.
 */
package com.lorbetra.welvolor.core.extentions;

import android.annotation.TargetApi;
import android.app.NotificationChannel;

public final class NotificationsExtKt {
   @TargetApi(26)
   public static final boolean isEnabled(NotificationChannel $this$isEnabled) {
      // Importance 0 is IMPORTANCE_NONE; any other level counts as enabled.
      return $this$isEnabled.getImportance() != 0;
   }
}
