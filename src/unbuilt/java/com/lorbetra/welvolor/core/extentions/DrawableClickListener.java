/*
 * Touch listener carrying an EditText and a click callback; it forwards every touch to
 * EditTextExtKt, which decides whether the right-hand drawable was tapped.
 */
package com.lorbetra.welvolor.core.extentions;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

public final class DrawableClickListener implements View.OnTouchListener {

    public final Function1 onClicked;
    public final EditText text;

    public DrawableClickListener(
            EditText text,
            Function1 onClicked) {
        this.onClicked = onClicked;
        this.text = text;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The returned flag tells the view whether the touch was consumed.
        return EditTextExtKt.onRightDrawableTouch(this.onClicked, text, v, event);
    }

}
