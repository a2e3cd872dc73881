/*
 * Makes taps on an EditText's right compound drawable act as clicks: onRightDrawableClicked
 * installs a DrawableClickListener, whose touches come back here to be hit-tested.
 */
package com.lorbetra.welvolor.core.extentions;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditTextExtKt {
    public static boolean onRightDrawableTouch(Function1 onClicked, EditText text
            , View v, MotionEvent event) {
        return onRightDrawableClicked$lambda_0(onClicked, text, v, event);
    }

    // Consumes touches on the right compound drawable and reports a click when the touch is released.
    private static final boolean onRightDrawableClicked$lambda_0(Function1 $onClicked
            , EditText $this_onRightDrawableClicked, View v, MotionEvent event) {
        boolean result = true;
        if (v instanceof EditText) {
            float x = event.getX();
            EditText editText = (EditText) v;
            // The right padding strip holds the drawable; e.g. width 300 and total right padding
            // 48 put the hit area at x of 252 and above.
            if (x >= (float) editText.getWidth() - (float) editText.getTotalPaddingRight()) {
                // Action 1 is ACTION_UP, so the callback fires once on release, while down and
                // move events in the strip are still consumed.
                if (event.getAction() == 1) {
                    $onClicked.invoke($this_onRightDrawableClicked);
                }

                return result;
            }
        }

        // Returning false leaves touches outside the strip to the EditText's normal handling.
        return false;
    }

    public static final void onRightDrawableClicked(EditText $this$onRightDrawableClicked
            , Function1<? super EditText, Unit> onClicked) {
        // Replaces any touch listener set earlier on this EditText.
        $this$onRightDrawableClicked.setOnTouchListener(new DrawableClickListener($this$onRightDrawableClicked, onClicked));
    }
}
