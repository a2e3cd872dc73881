/*
 * Connects the three button fields of ProgramSetupWeekStartActivity to views in its layout. Clicks
 * go to doClickMonday, doClickSunday and doClickNext through ButterKnife's debouncing listener,
 * which ignores extra clicks that arrive before the first one has been handled. The constructor
 * must run before the activity reads those fields, and unbind undoes every step exactly once.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class ProgramSetupWeekStartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProgramSetupWeekStartActivity target;

  private View viewWeekMonday;

  private View viewWeekSunday;

  private View viewNext;

  @UiThread
  public ProgramSetupWeekStartActivity_ViewBinding(ProgramSetupWeekStartActivity target) {
    // Searches from the window's decor view, so the buttons can be anywhere in the inflated
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramSetupWeekStartActivity_ViewBinding(final ProgramSetupWeekStartActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a missing button fails at bind time instead
    // of surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.week_monday, "field 'buttonWeekMonday' and method 'doClickMonday'");
    target.buttonWeekMonday = Utils.castView(view, R.id.week_monday, "field 'buttonWeekMonday'", Button.class);
    // Kept here only so unbind can detach the click listener from this view.
    viewWeekMonday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickMonday();
      }
    });
    view = Utils.findRequiredView(source, R.id.week_sunday, "field 'buttonWeekSunday' and method 'doClickSunday'");
    target.buttonWeekSunday = Utils.castView(view, R.id.week_sunday, "field 'buttonWeekSunday'", Button.class);
    viewWeekSunday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickSunday();
      }
    });
    view = Utils.findRequiredView(source, R.id.program_button_next, "field 'buttonNext' and method 'doClickNext'");
    target.buttonNext = Utils.castView(view, R.id.program_button_next, "field 'buttonNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickNext();
      }
    });
  }

  @Override
  public final void unbind() {
    ProgramSetupWeekStartActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonWeekMonday = null;
    target.buttonWeekSunday = null;
    target.buttonNext = null;

    // Removing the listeners drops each view's reference to the activity, which the anonymous
    // listeners hold through the captured target.
    viewWeekMonday.setOnClickListener(null);
    viewWeekMonday = null;
    viewWeekSunday.setOnClickListener(null);
    viewWeekSunday = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    // The superclass bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
