/*
 * Connects a workout row holder to its views: the constructor looks up each required view by id in
 * the source view and stores it in the matching holder field, and unbind clears those fields
 * again. findRequiredViewAsType fails when a view is missing or has another type, naming the
 * quoted field in the message. A binding can be unbound once; a second call throws.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetra.welvolor.R;

public class CoachV2WeekDayAdapter$WorkoutViewHolder_ViewBinding implements Unbinder {
    private CoachV2WeekDayAdapter$WorkoutViewHolder target;

    @UiThread
    public CoachV2WeekDayAdapter$WorkoutViewHolder_ViewBinding(CoachV2WeekDayAdapter$WorkoutViewHolder target, View source) {
        this.target = target;
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.duration = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.status = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'status'", ImageView.class);
        target.arrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.arrow_play, "field 'arrow'", ImageView.class);
        target.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Copying to a local lets the fields be cleared after this.target is nulled, so a repeated
        // unbind hits the null check and throws.
        CoachV2WeekDayAdapter$WorkoutViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.title = null;
            target.duration = null;
            target.status = null;
            target.arrow = null;
            target.root = null;
        }
    }
}
