/*
 * Binds six views of a workout-day holder, including the nested RecyclerView, into its fields and
 * nulls them on unbind. The lookups run when the holder calls ButterKnife.bind in its constructor,
 * before that constructor configures recyclerView, so the list must already be present in the
 * inflated layout.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorbetra.welvolor.R;

public class CoachV2WeekAdapter$WorkoutViewHolder_ViewBinding implements Unbinder {
  private CoachV2WeekAdapter$WorkoutViewHolder target;

  @UiThread
  public CoachV2WeekAdapter$WorkoutViewHolder_ViewBinding(CoachV2WeekAdapter$WorkoutViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // divider is kept as a plain View because only its background color is ever changed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    CoachV2WeekAdapter$WorkoutViewHolder target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.day = null;
    target.date = null;
    target.divider = null;
    // Only the field is cleared; the nested adapter and its decoration stay attached to the
    // RecyclerView itself.
    target.recyclerView = null;
    target.today = null;
  }
}
