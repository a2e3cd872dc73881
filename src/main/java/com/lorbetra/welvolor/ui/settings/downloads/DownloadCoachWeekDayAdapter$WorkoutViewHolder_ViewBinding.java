/*
 * Fills a day-list workout holder's fields with the views of its item layout and empties them
 * again on unbind. Each view must exist with the stated type, or binding fails with an error that
 * names the field. unbind may run only once per binding object.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class DownloadCoachWeekDayAdapter$WorkoutViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it before clearing the fields, so a repeated call is
   * detected.
   */
  private DownloadCoachWeekDayAdapter$WorkoutViewHolder target;

  @UiThread
  public DownloadCoachWeekDayAdapter$WorkoutViewHolder_ViewBinding(DownloadCoachWeekDayAdapter$WorkoutViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    DownloadCoachWeekDayAdapter$WorkoutViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields of a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.duration = null;
    target.status = null;
    target.arrow = null;
    target.root = null;
  }
}
