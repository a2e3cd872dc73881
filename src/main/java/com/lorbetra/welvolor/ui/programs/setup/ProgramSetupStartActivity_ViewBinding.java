/*
 * Binds ProgramSetupStartActivity's subtitle TextView and routes clicks on the start button to
 * doClickStartProgram. The button is not stored on the activity; only its view is kept so unbind
 * can remove the listener.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class ProgramSetupStartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProgramSetupStartActivity target;

  private View viewStartProgram;

  /**
   * Looks up views from the activity's window decor view, so the layout must already be set.
   */
  @UiThread
  public ProgramSetupStartActivity_ViewBinding(ProgramSetupStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramSetupStartActivity_ViewBinding(final ProgramSetupStartActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the view is missing or is not a TextView.
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_start_subtitle, "field 'txtSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_program, "method 'doClickStartProgram'");
    viewStartProgram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickStartProgram();
      }
    });
  }

  @Override
  public final void unbind() {
    ProgramSetupStartActivity target = this.target;
    // unbind may run only once; target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubtitle = null;

    viewStartProgram.setOnClickListener(null);
    viewStartProgram = null;

    super.unbind();
  }
}
