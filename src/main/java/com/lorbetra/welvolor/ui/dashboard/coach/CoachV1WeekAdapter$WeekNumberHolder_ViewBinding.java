/*
 * Fills and clears the four view fields of a week-number holder, keeping the holder as its target
 * between the two steps.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetra.welvolor.R;

public class CoachV1WeekAdapter$WeekNumberHolder_ViewBinding implements Unbinder {
    private CoachV1WeekAdapter$WeekNumberHolder target;

    @UiThread
    public CoachV1WeekAdapter$WeekNumberHolder_ViewBinding(CoachV1WeekAdapter$WeekNumberHolder holder, View view) {
        this.target = holder;
        // Unlike the other holders, number is looked up as a TextView, so the row layout must give
        // this id a TextView or binding fails.
        holder.number = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
        holder.text = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
        holder.line = butterknife.internal.Utils.findRequiredView(view, R.id.line, "field 'line'");
        holder.layout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        CoachV1WeekAdapter$WeekNumberHolder holder = this.target;
        // Clearing twice throws, so each binding is unbound at most once. After unbind the
        // holder's fields are null and must not be read.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.number = null;
        holder.text = null;
        holder.line = null;
        holder.layout = null;
    }
}
