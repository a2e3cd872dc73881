/*
 * Static helpers that each make one platform call: turn off touch-modal on the given object, or
 * set whether a notification builder allows system-generated contextual actions.
 */
package app.graphics.bitmap;

import android.app.Notification;

import androidx.appcompat.widget.o_2;

public final class ApiCompat {
    public static void disableTouchModal(o_2 popup) {
        popup.setTouchModal(false);
    }

    public static void setContextualActionsAllowed(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }
}
