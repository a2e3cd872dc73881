/*
 * Binds the layout, day, date and today views of a recovery-day holder into its fields and nulls
 * them on unbind. A lookup throws if its view is missing or has the wrong type.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorbetra.welvolor.R;

public class CoachV2WeekAdapter$RecoveryViewHolder_ViewBinding implements Unbinder {
  private CoachV2WeekAdapter$RecoveryViewHolder target;

  @UiThread
  public CoachV2WeekAdapter$RecoveryViewHolder_ViewBinding(CoachV2WeekAdapter$RecoveryViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // today must exist in the layout even though it starts out hidden, because setHighlighted
    // toggles its visibility.
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    CoachV2WeekAdapter$RecoveryViewHolder target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.day = null;
    target.date = null;
    target.today = null;
  }
}
