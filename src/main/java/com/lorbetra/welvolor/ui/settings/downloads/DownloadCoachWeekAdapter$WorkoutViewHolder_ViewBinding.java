/*
 * Looks up each annotated view of a week row holder in its item view and assigns it to the
 * matching field, then clears those fields again on unbind. Every lookup is required, so a layout
 * that lacks one of these ids, or holds a view of the wrong type, fails at bind time with a
 * message naming the field.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class DownloadCoachWeekAdapter$WorkoutViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private DownloadCoachWeekAdapter$WorkoutViewHolder target;

  @UiThread
  public DownloadCoachWeekAdapter$WorkoutViewHolder_ViewBinding(DownloadCoachWeekAdapter$WorkoutViewHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The divider field is a plain View, so only the view's presence is checked, not its type.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    DownloadCoachWeekAdapter$WorkoutViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.day = null;
    target.date = null;
    target.divider = null;
    target.recyclerView = null;
    target.today = null;
  }
}
