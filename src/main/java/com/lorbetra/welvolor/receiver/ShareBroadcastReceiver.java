/*
 * Logs which app a user shared to. The receiver reads the component that the Android share chooser
 * reports, turns its package into an app label, and sends that label to MultiTracker. Each
 * tracking call is chosen by the share_action string extra.
 */
package com.lorbetra.welvolor.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;

import timber.log.Timber;

public class ShareBroadcastReceiver extends BroadcastReceiver {

  /**
   * Intent extra key whose string value picks the tracking call further down; any value not
   * matched there logs nothing.
   */
  public static final String EXTRA_ACTION = "share_action";
  public static final String EXTRA_ATTRIBUTES = "share_attributes";

  @Override
  public void onReceive(Context context, Intent intent) {
    Timber.d("onReceive()");
    if (intent != null && intent.getExtras() != null) {
      String app_share = "unknown";
      // Intent.EXTRA_CHOSEN_COMPONENT only exists from API 22, so older devices always report
      // "unknown".
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        if (intent.hasExtra(Intent.EXTRA_CHOSEN_COMPONENT)) {
        /* Get the ComponentName from the extra in the Intent. */
          Object o = intent.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT);
          // Guards the cast, since the extra is read as an untyped Object.
          if (o instanceof ComponentName) {
            final ComponentName cn = (ComponentName) o;
            PackageManager packageManager = context.getPackageManager();
            // If the chosen package is no longer installed, the error is logged and the label
            // stays "unknown".
            try {
              ApplicationInfo ai = packageManager.getApplicationInfo(cn.getPackageName(), PackageManager.GET_META_DATA);
              app_share = String.valueOf(packageManager.getApplicationLabel(ai));
            } catch (PackageManager.NameNotFoundException e) {
              Timber.e(e);
            }
          }
        }
      }

      if("post_workout_sharing".equals(intent.getStringExtra(EXTRA_ACTION))){
        MultiTracker.getInstance().logShare("post_workout_sharing", app_share, intent.getStringArrayExtra(EXTRA_ATTRIBUTES));
      }else if("workout_detail_share".equals(intent.getStringExtra(EXTRA_ACTION))){
        MultiTracker.getInstance().logShare("workout_detail_share", app_share, intent.getStringArrayExtra(EXTRA_ATTRIBUTES));
      }else if("profile".equals(intent.getStringExtra(EXTRA_ACTION))){
        // The "profile" action records a plain event with the app label, and its share attributes
        // are not sent.
        MultiTracker.getInstance().logEvent("sharing_clicked_invite_friends_button", app_share);
      }else if("post_workout_calendar".equals(intent.getStringExtra(EXTRA_ACTION))){
        MultiTracker.getInstance().logShare("post_workout_calendar", app_share, intent.getStringArrayExtra(EXTRA_ATTRIBUTES));
      }
    }
  }

}
