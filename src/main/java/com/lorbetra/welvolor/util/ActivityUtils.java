/*
 * Static Android helpers used from screens: tinting a menu icon, converting dp to pixels, hiding
 * the soft keyboard, reading a raw resource as text, coloring the status bar and opening a share
 * chooser. Each method stands alone and keeps no state. The nested reader holds only the Context
 * it was built with.
 */
package com.lorbetra.welvolor.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;
import com.lorbetra.welvolor.receiver.ShareBroadcastReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ActivityUtils {
    /**
     * Looks the item up by itemId, wraps its icon so it can be tinted across API levels, tints it
     * with the white color resource, and sets the wrapped drawable back on the same item. The item
     * must exist and must have an icon.
     */
    public static void tintMenuItem(Context context, Menu menu, int itemId, int id) {
        MenuItem item = menu.findItem(itemId);
        Drawable wrapDrawable = DrawableCompat.wrap(item.getIcon());
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, R.color.white));
        menu.findItem(itemId).setIcon(wrapDrawable);
    }

    /**
     * Scales by display density and adds 0.5 before truncating, which rounds to the nearest pixel:
     * 3 dp at density 2.625 gives 7.875 + 0.5 = 8.375, so 8.
     */
    public static int dpToPixels(int sizeInDp, Context activity) {
        float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (sizeInDp * scale + 0.5f);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static class ReadJsonUtil {
        public Context context;

        public ReadJsonUtil(Context context) {
            this.context = context;
        }

        /**
         * Reads the whole raw resource into a buffer sized from available() and decodes it as
         * UTF-8. It returns null when reading throws an IOException.
         */
        public String readJSONFromRaw(int id) {
            String json = null;
            try {
                InputStream is = context.getResources().openRawResource(id);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
            return json;
        }
    }

    public static void setStatusbarColor(Activity a, int colorResId) {
        Window window = a.getWindow();
        // The status bar color only shows when the window is not translucent and draws system bar
        // backgrounds, so both flags are set before the color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(a.getResources().getColor(colorResId));
    }

    public static void shareWithFriends(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, " ");

        Intent shareIntent = null;
        // From API 22 the chooser can report the picked target through an IntentSender. The
        // broadcast to ShareBroadcastReceiver carries the share action profile and an empty
        // attribute array.
        if (Build.VERSION.SDK_INT >= 22) {
            Intent receiverIntent = new Intent(context, ShareBroadcastReceiver.class);
            receiverIntent.putExtra("share_action", "profile");
            receiverIntent.putExtra("share_attributes", new String[] {});
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending broadcast and replaces
            // its extras on each call.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            shareIntent = Intent.createChooser(sendIntent,
                    context.getString(R.string.invite_a_friend), pendingIntent.getIntentSender());
        } else {
            // On this path the chooser reports no chosen app, so the event is logged here with an
            // unknown target before the chooser opens.
            MultiTracker.getInstance().logEvent("profile", "unknown");
            shareIntent = Intent.createChooser(sendIntent,
                    context.getString(R.string.invite_a_friend));
        }

        context.startActivity(shareIntent);
    }
}
