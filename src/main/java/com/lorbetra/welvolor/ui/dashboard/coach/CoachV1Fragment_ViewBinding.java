/*
 * Binds a CoachV1Fragment to its inflated view. The constructor assigns every annotated view
 * field, looking up each id in the source view and failing if the view is absent or of the wrong
 * type, and sends read-more taps to onClickReadMore. unbind clears those fields and the listener,
 * then lets the base binding clean up, and may run only once.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseFragment_ViewBinding;

public class CoachV1Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private CoachV1Fragment target;

  /**
   * Held so unbind can remove the read-more listener from the same view it was set on.
   */
  private View viewButtonReadMore;

  @UiThread
  public CoachV1Fragment_ViewBinding(final CoachV1Fragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.toolbarImage = Utils.findRequiredViewAsType(source, R.id.toolbar_image, "field 'toolbarImage'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.textWeekCompleted = Utils.findRequiredViewAsType(source, R.id.text_week_completed, "field 'textWeekCompleted'", TextView.class);
    target.textPlanTitle = Utils.findRequiredViewAsType(source, R.id.text_plan_title, "field 'textPlanTitle'", TextView.class);
    target.textPlanDescription = Utils.findRequiredViewAsType(source, R.id.text_plan_description, "field 'textPlanDescription'", TextView.class);
    target.textPlanDescriptionLong = Utils.findRequiredViewAsType(source, R.id.text_plan_description_long, "field 'textPlanDescriptionLong'", TextView.class);
    target.textWeeklyProgress = Utils.findRequiredViewAsType(source, R.id.text_weekly_progress, "field 'textWeeklyProgress'", TextView.class);
    target.textProgramName = Utils.findRequiredViewAsType(source, R.id.text_program_name, "field 'textProgramName'", TextView.class);
    // One lookup serves both the buttonReadMore field and the click handler.
    view = Utils.findRequiredView(source, R.id.button_readmore, "field 'buttonReadMore' and method 'onClickReadMore'");
    target.buttonReadMore = Utils.castView(view, R.id.button_readmore, "field 'buttonReadMore'", Button.class);
    viewButtonReadMore = view;
    // The debouncing listener suppresses a second tap arriving in quick succession, so a double
    // tap calls onClickReadMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickReadMore();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The order days, hours, minutes, seconds must match the field's declared order, since
    // updateCountdown fills the array from the end. All four views are required, so the null
    // filter removes none of them.
    target.countdown = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.days, "field 'countdown'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.hours, "field 'countdown'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.minutes, "field 'countdown'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.seconds, "field 'countdown'", TextView.class));
  }

  @Override
  public final void unbind() {
    CoachV1Fragment target = this.target;
    // A second unbind fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.collapsingToolbar = null;
    target.toolbarImage = null;
    target.scrollView = null;
    target.textWeekCompleted = null;
    target.textPlanTitle = null;
    target.textPlanDescription = null;
    target.textPlanDescriptionLong = null;
    target.textWeeklyProgress = null;
    target.textProgramName = null;
    target.buttonReadMore = null;
    target.recyclerView = null;
    target.countdown = null;

    // Removing the listener releases the anonymous class that captured the fragment.
    viewButtonReadMore.setOnClickListener(null);
    viewButtonReadMore = null;

    super.unbind();
  }
}
