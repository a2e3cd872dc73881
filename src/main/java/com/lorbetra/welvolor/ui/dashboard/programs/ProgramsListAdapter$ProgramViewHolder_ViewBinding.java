/*
 * Binds a program card's click area, image and two text views to a ProgramViewHolder, failing if
 * the item layout lacks any of the four ids, and sets them back to null on unbind.
 */
package com.lorbetra.welvolor.ui.dashboard.programs;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class ProgramsListAdapter$ProgramViewHolder_ViewBinding implements Unbinder {
  private ProgramsListAdapter.ProgramViewHolder target;

  @UiThread
  public ProgramsListAdapter$ProgramViewHolder_ViewBinding(ProgramsListAdapter.ProgramViewHolder target,
      View source) {
    this.target = target;

    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.click_layout, "field 'clickLayout'", RelativeLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.image_program, "field 'background'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_program_name, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.text_program_duration, "field 'subtitle'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one so the four fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProgramsListAdapter.ProgramViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickLayout = null;
    target.background = null;
    target.title = null;
    target.subtitle = null;
  }
}
