/*
 * Puts one click listener on the show-you screen's root layout and keeps no fragment fields.
 * unbind removes that listener and can run only once.
 */
package com.lorbetra.welvolor.ui.onboarding.valueflow;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class ValueShowYouFragment_ViewBinding implements Unbinder {
    private ValueShowYouFragment target;

    private View view;

    @UiThread
    public ValueShowYouFragment_ViewBinding(ValueShowYouFragment target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an error naming the method if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.onboarding_value_show_you_layout, "method 'clickSomewhere'");
        this.view = view;
        view.setOnClickListener(new ShowYouClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        // A second unbind finds the target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        view.setOnClickListener(null);
        view = null;
    }
}
