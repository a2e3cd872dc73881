/*
 * Looks up the coach screen's toolbar, hint, progress and list views in the inflated layout,
 * stores them in fields of the CoachV2Fragment target, and sends clicks on seven buttons to its
 * doClick methods through debouncing listeners. The constructor does every lookup up front, so a
 * missing or wrongly typed view fails at bind time rather than on first use. Each clickable view
 * is also kept in a private field here so that unbind can detach its listener later. unbind clears
 * the target's fields, then the listeners, then calls the base binding, and it can succeed only
 * once per instance.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseFragment_ViewBinding;

public class CoachV2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment that receives the views; unbind sets this to null, which makes any later unbind
   * throw.
   */
  private CoachV2Fragment target;

  private View viewWorkoutButton;

  private View aboutRecoveryButton;

  private View bonusWorkoutButton;

  /**
   * This button and the next three only get click listeners, so these fields are the only place
   * the binding keeps them.
   */
  private View editScheduleButton;

  private View viewScheduleButton;

  private View tipOfWeekButton;

  private View settingsButton;

  @UiThread
  public CoachV2Fragment_ViewBinding(CoachV2Fragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused holder for each clickable view: it is looked up untyped first, so the same object can
    // be cast into a target field and also given a listener.
    View view;
    target.toolbarImage = Utils.findRequiredViewAsType(source, R.id.toolbar_image, "field 'toolbarImage'", ImageView.class);
    target.toolbarImageCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_image_check, "field 'toolbarImageCheck'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTodayIs = Utils.findRequiredViewAsType(source, R.id.toolbar_todayis, "field 'toolbarTodayIs'", TextView.class);
    target.toolbarDuration = Utils.findRequiredViewAsType(source, R.id.toolbar_duration, "field 'toolbarDuration'", TextView.class);
    // The description string goes into the error if the id is missing, naming both the field and
    // the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.button_view_workout, "field 'buttonViewWorkout' and method 'doClickWorkoutView'");
    target.buttonViewWorkout = Utils.castView(view, R.id.button_view_workout, "field 'buttonViewWorkout'", Button.class);
    viewWorkoutButton = view;
    // A debouncing listener ignores clicks that follow too closely after one it has just handled,
    // so a burst of taps does not call doClickWorkoutView repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickWorkoutView();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_about_recovery, "field 'buttonAboutRecovery' and method 'doClickAboutRecovery'");
    target.buttonAboutRecovery = Utils.castView(view, R.id.button_about_recovery, "field 'buttonAboutRecovery'", Button.class);
    aboutRecoveryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickAboutRecovery();
      }
    });
    target.textTopHint = Utils.findRequiredViewAsType(source, R.id.text_top_hint, "field 'textTopHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_bonusworkout, "field 'buttonBonusWorkout' and method 'doClickBonusWorkout'");
    target.buttonBonusWorkout = Utils.castView(view, R.id.button_bonusworkout, "field 'buttonBonusWorkout'", Button.class);
    bonusWorkoutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickBonusWorkout();
      }
    });
    target.textWeekProgress = Utils.findRequiredViewAsType(source, R.id.text_week_progress, "field 'textWeekProgress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Only a listener is attached here; no field on the target receives this button.
    view = Utils.findRequiredView(source, R.id.button_edit_schedule, "method 'doClickEditSchedule'");
    editScheduleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickEditSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_full_schedule, "method 'doClickViewSchedule'");
    viewScheduleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickViewSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_tips_of_week, "method 'doClickTipOfWeek'");
    tipOfWeekButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickTipOfWeek();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_program_settings, "method 'doClickSettings'");
    settingsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickSettings();
      }
    });
  }

  @Override
  public final void unbind() {
    CoachV2Fragment target = this.target;
    // Guards against a second unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarImage = null;
    target.toolbarImageCheck = null;
    target.toolbarTitle = null;
    target.toolbarTodayIs = null;
    target.toolbarDuration = null;
    target.buttonViewWorkout = null;
    target.buttonAboutRecovery = null;
    target.textTopHint = null;
    target.buttonBonusWorkout = null;
    target.textWeekProgress = null;
    target.recyclerView = null;

    // Listeners are removed because each anonymous listener captures target, and the retained
    // button views would otherwise keep referring to the fragment.
    viewWorkoutButton.setOnClickListener(null);
    viewWorkoutButton = null;
    aboutRecoveryButton.setOnClickListener(null);
    aboutRecoveryButton = null;
    bonusWorkoutButton.setOnClickListener(null);
    bonusWorkoutButton = null;
    editScheduleButton.setOnClickListener(null);
    editScheduleButton = null;
    viewScheduleButton.setOnClickListener(null);
    viewScheduleButton = null;
    tipOfWeekButton.setOnClickListener(null);
    tipOfWeekButton = null;
    settingsButton.setOnClickListener(null);
    settingsButton = null;

    // Base cleanup runs last, after this class has released everything it set up.
    super.unbind();
  }
}
