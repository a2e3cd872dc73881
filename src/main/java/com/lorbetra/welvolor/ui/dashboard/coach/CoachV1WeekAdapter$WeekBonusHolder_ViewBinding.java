/*
 * Fills and clears the five view fields of a bonus-row holder. The constructor looks up each id in
 * the row view, stores the view on the holder and keeps the holder as its target. unbind nulls
 * every field and the target, so it can run at most once per binding.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetra.welvolor.R;

public class CoachV1WeekAdapter$WeekBonusHolder_ViewBinding implements Unbinder {
    private CoachV1WeekAdapter$WeekBonusHolder target;

    @UiThread
    public CoachV1WeekAdapter$WeekBonusHolder_ViewBinding(CoachV1WeekAdapter$WeekBonusHolder holder, View view) {
        this.target = holder;
        // findRequiredView fails with an error naming the quoted field when the id is absent, so a
        // layout that lacks any of these ids cannot be bound.
        holder.number = butterknife.internal.Utils.findRequiredView(view, R.id.number, "field 'number'");
        holder.text = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
        holder.line = butterknife.internal.Utils.findRequiredView(view, R.id.line, "field 'line'");
        holder.layout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", RelativeLayout.class);
        holder.innerlayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.inner_layout, "field 'innerlayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        CoachV1WeekAdapter$WeekBonusHolder holder = this.target;
        // A second unbind finds the target already null and throws rather than clearing twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.number = null;
        holder.text = null;
        holder.line = null;
        holder.layout = null;
        holder.innerlayout = null;
    }
}
