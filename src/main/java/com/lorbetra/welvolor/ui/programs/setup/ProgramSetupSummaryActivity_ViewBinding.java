/*
 * Attaches ProgramSetupSummaryActivity's five answer TextViews and its start button to views in
 * the layout, and sends clicks on that button to doClickStartProgram. Each lookup throws if the id
 * is missing or the view has the wrong type. unbind clears every field and the click listener and
 * may run only once.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class ProgramSetupSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProgramSetupSummaryActivity target;

  private View viewStartProgram;

  /**
   * Uses the window decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public ProgramSetupSummaryActivity_ViewBinding(ProgramSetupSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramSetupSummaryActivity_ViewBinding(final ProgramSetupSummaryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.replyEquipment = Utils.findRequiredViewAsType(source, R.id.reply_equip, "field 'replyEquipment'", TextView.class);
    target.replyStartOfWeek = Utils.findRequiredViewAsType(source, R.id.reply_start_day, "field 'replyStartOfWeek'", TextView.class);
    target.replyWorkoutDays = Utils.findRequiredViewAsType(source, R.id.reply_workout_days, "field 'replyWorkoutDays'", TextView.class);
    target.replyActivityLevel = Utils.findRequiredViewAsType(source, R.id.reply_activity_level, "field 'replyActivityLevel'", TextView.class);
    target.replyAboutYou = Utils.findRequiredViewAsType(source, R.id.reply_about_you, "field 'replyAboutYou'", TextView.class);
    // The start button is both a field and a click target, so it is looked up once, cast to
    // Button, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_start_program, "field 'buttonStart' and method 'doClickStartProgram'");
    target.buttonStart = Utils.castView(view, R.id.btn_start_program, "field 'buttonStart'", Button.class);
    viewStartProgram = view;
    // Debouncing keeps rapid repeated taps from all reaching the handler, in addition to the
    // activity disabling the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickStartProgram();
      }
    });
  }

  @Override
  public final void unbind() {
    ProgramSetupSummaryActivity target = this.target;
    // Throws on a second call, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyEquipment = null;
    target.replyStartOfWeek = null;
    target.replyWorkoutDays = null;
    target.replyActivityLevel = null;
    target.replyAboutYou = null;
    target.buttonStart = null;

    // Removing the listener drops the click path back to the activity.
    viewStartProgram.setOnClickListener(null);
    viewStartProgram = null;

    super.unbind();
  }
}
