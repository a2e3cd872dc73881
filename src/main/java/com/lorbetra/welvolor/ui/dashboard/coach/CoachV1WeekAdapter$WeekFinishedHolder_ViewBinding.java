/*
 * Fills and clears the four view fields of a finished-week holder. The constructor copies each
 * view found by id into the holder and keeps the holder as its target. unbind clears the target
 * and every field, so it may follow at most once.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetra.welvolor.R;

public class CoachV1WeekAdapter$WeekFinishedHolder_ViewBinding implements Unbinder {
    private CoachV1WeekAdapter$WeekFinishedHolder target;

    @UiThread
    public CoachV1WeekAdapter$WeekFinishedHolder_ViewBinding(CoachV1WeekAdapter$WeekFinishedHolder holder, View view) {
        this.target = holder;
        holder.number = butterknife.internal.Utils.findRequiredView(view, R.id.number, "field 'number'");
        // The typed lookup also checks that the view at this id is a TextView, so the layout must
        // keep that type.
        holder.text = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
        holder.line = butterknife.internal.Utils.findRequiredView(view, R.id.line, "field 'line'");
        holder.layout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        CoachV1WeekAdapter$WeekFinishedHolder holder = this.target;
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
