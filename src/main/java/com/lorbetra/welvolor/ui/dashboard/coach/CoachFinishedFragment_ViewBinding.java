/*
 * Connects CoachFinishedFragment to its inflated layout. The constructor looks up the three
 * display views and the two buttons, and keeps the buttons so unbind can detach their listeners.
 * unbind may run only once; after it, the fragment's view fields stay null until a new binding is
 * made.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import butterknife.internal.DebouncingOnClickListener;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseFragment_ViewBinding;

public class CoachFinishedFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind; the null check on it makes a second unbind throw.
   */
  private CoachFinishedFragment target;

  private View messageView;

  private View continueView;

  @UiThread
  public CoachFinishedFragment_ViewBinding(CoachFinishedFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks the id or the view has another
    // type, and it names the field in the message.
    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.coach_finished_image, "field 'image'", ImageView.class);
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.coach_finished_name, "field 'name'", TextView.class);
    target.duration = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.coach_finished_message, "method 'doClickMessage'");
    messageView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap sends one intent instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickMessage();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.coach_finished_continue, "method 'doClickContinue'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickContinue();
      }
    });
  }

  @Override
  public final void unbind() {
    CoachFinishedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the guard above.
    this.target = null;

    target.image = null;
    target.name = null;
    target.duration = null;

    // The listeners are removed so the button views no longer hold references back to this
    // fragment.
    messageView.setOnClickListener(null);
    messageView = null;
    continueView.setOnClickListener(null);
    continueView = null;

    super.unbind();
  }
}
