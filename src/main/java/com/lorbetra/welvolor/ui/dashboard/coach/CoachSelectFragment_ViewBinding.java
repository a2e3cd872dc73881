/*
 * Connects a CoachSelectFragment to its inflated view: the constructor fills the toolbarImage
 * field and routes taps on the select-program button to doClickSelectProgram, and unbind reverses
 * both before handing off to the base binding.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseFragment_ViewBinding;

public class CoachSelectFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CoachSelectFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View viewButtonSelectProgram;

  @UiThread
  public CoachSelectFragment_ViewBinding(final CoachSelectFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbarImage = Utils.findRequiredViewAsType(source, R.id.toolbar_image, "field 'toolbarImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_select_program, "method 'doClickSelectProgram'");
    viewButtonSelectProgram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickSelectProgram();
      }
    });
  }

  @Override
  public final void unbind() {
    CoachSelectFragment target = this.target;
    // A second unbind fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarImage = null;

    viewButtonSelectProgram.setOnClickListener(null);
    viewButtonSelectProgram = null;

    super.unbind();
  }
}
