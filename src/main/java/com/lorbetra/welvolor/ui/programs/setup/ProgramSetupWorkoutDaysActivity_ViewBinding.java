/*
 * Binds the Next button, recommended-days text, seven day switches and seven day labels of
 * ProgramSetupWorkoutDaysActivity. Clicks on the seven day rows go to doClickLayout and clicks on
 * Next go to doClickNext, all through debouncing listeners. A row click toggles its switch, and
 * the activity's own checked-change listener then calls saveWorkoutDays, which stores the days and
 * redraws through updateViews. The activity indexes the switch and label arrays 0 to 6 and shifts
 * them by the start of week, so the order of the arrays built here is part of that mapping.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class ProgramSetupWorkoutDaysActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProgramSetupWorkoutDaysActivity target;

  private View viewNext;

  private View viewLayoutDay1;

  private View viewLayoutDay2;

  private View viewLayoutDay3;

  private View viewLayoutDay4;

  private View viewLayoutDay5;

  private View viewLayoutDay6;

  private View viewLayoutDay7;

  @UiThread
  public ProgramSetupWorkoutDaysActivity_ViewBinding(ProgramSetupWorkoutDaysActivity target) {
    // Searches from the window's decor view, so every bound view can be anywhere in the inflated
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramSetupWorkoutDaysActivity_ViewBinding(final ProgramSetupWorkoutDaysActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without this button fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.program_button_next, "field 'buttonNext' and method 'doClickNext'");
    target.buttonNext = Utils.castView(view, R.id.program_button_next, "field 'buttonNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickNext();
      }
    });
    // Holds the line that updateViews fills with the program name and its recommended number of
    // days.
    target.textRecommended = Utils.findRequiredViewAsType(source, R.id.program_recommended_days, "field 'textRecommended'", TextView.class);
    // The row views are not fields on the activity; only this binding keeps them, so it can clear
    // their listeners later.
    view = Utils.findRequiredView(source, R.id.layoutDay1, "method 'doClickLayout'");
    viewLayoutDay1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so doClickLayout can switch on its id; row n toggles
        // daySwitches[n - 1], so a click on layoutDay3 flips daySwitches[2].
        target.doClickLayout(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDay2, "method 'doClickLayout'");
    viewLayoutDay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickLayout(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDay3, "method 'doClickLayout'");
    viewLayoutDay3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickLayout(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDay4, "method 'doClickLayout'");
    viewLayoutDay4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickLayout(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDay5, "method 'doClickLayout'");
    viewLayoutDay5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickLayout(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDay6, "method 'doClickLayout'");
    viewLayoutDay6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickLayout(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDay7, "method 'doClickLayout'");
    viewLayoutDay7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickLayout(clickedView);
      }
    });
    // Listing day1 to day7 in this order fixes switch indexes 0 to 6. With a start of week of 1,
    // index 0 is the Sunday row, and saveWorkoutDays writes it to slot 6 of the Monday-first
    // array. Each lookup is required and throws if the view is missing, so the array always has
    // seven non-null entries, matching the seven day names and slots the activity indexes.
    target.daySwitches = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.workout_day1_switch, "field 'daySwitches'", SwitchCompat.class), 
        Utils.findRequiredViewAsType(source, R.id.workout_day2_switch, "field 'daySwitches'", SwitchCompat.class), 
        Utils.findRequiredViewAsType(source, R.id.workout_day3_switch, "field 'daySwitches'", SwitchCompat.class), 
        Utils.findRequiredViewAsType(source, R.id.workout_day4_switch, "field 'daySwitches'", SwitchCompat.class), 
        Utils.findRequiredViewAsType(source, R.id.workout_day5_switch, "field 'daySwitches'", SwitchCompat.class), 
        Utils.findRequiredViewAsType(source, R.id.workout_day6_switch, "field 'daySwitches'", SwitchCompat.class), 
        Utils.findRequiredViewAsType(source, R.id.workout_day7_switch, "field 'daySwitches'", SwitchCompat.class));
    // The labels follow the same order. updateViews sets label i to day name i - startOfWeek,
    // wrapping -1 to 6, so with a start of 1, label 0 reads Sunday and label 1 reads Monday.
    target.dayTexts = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.workout_day1_text, "field 'dayTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.workout_day2_text, "field 'dayTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.workout_day3_text, "field 'dayTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.workout_day4_text, "field 'dayTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.workout_day5_text, "field 'dayTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.workout_day6_text, "field 'dayTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.workout_day7_text, "field 'dayTexts'", TextView.class));
  }

  @Override
  public final void unbind() {
    ProgramSetupWorkoutDaysActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the arrays drops the activity's references to the switches and labels. The
    // checked-change listeners the activity set on the switches in onCreate are not touched here;
    // only the click listeners below are removed.
    target.buttonNext = null;
    target.textRecommended = null;
    target.daySwitches = null;
    target.dayTexts = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewLayoutDay1.setOnClickListener(null);
    viewLayoutDay1 = null;
    viewLayoutDay2.setOnClickListener(null);
    viewLayoutDay2 = null;
    viewLayoutDay3.setOnClickListener(null);
    viewLayoutDay3 = null;
    viewLayoutDay4.setOnClickListener(null);
    viewLayoutDay4 = null;
    viewLayoutDay5.setOnClickListener(null);
    viewLayoutDay5 = null;
    viewLayoutDay6.setOnClickListener(null);
    viewLayoutDay6 = null;
    viewLayoutDay7.setOnClickListener(null);
    viewLayoutDay7 = null;

    // The superclass bindings are released only after this class's own fields and listeners are
    // cleared.
    super.unbind();
  }
}
