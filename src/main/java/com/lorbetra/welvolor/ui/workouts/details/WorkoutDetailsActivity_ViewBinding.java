/*
 * Wires the details screen's nine views into its fields and routes taps on the description toggle
 * and the play button to clickDescriptionToggle and clickPlayButton. unbind undoes the binding:
 * fields are nulled, both click listeners are removed and the held views dropped, and then the
 * base class clears its own part. Calling unbind twice throws.
 */
package com.lorbetra.welvolor.ui.workouts.details;

import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class WorkoutDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkoutDetailsActivity target;

  /**
   * Both views are held only so unbind can detach their click listeners; the play button has no
   * field in the activity.
   */
  private View descriptionToggleView;

  private View playButtonView;

  @UiThread
  public WorkoutDetailsActivity_ViewBinding(WorkoutDetailsActivity target) {
    // With no root given, lookups start from the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutDetailsActivity_ViewBinding(WorkoutDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.calories = Utils.findRequiredViewAsType(source, R.id.calories, "field 'calories'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The toggle is looked up once as a plain View, then cast to Button for the field and also
    // kept for its listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.description_toggle, "field 'description_toggle' and method 'clickDescriptionToggle'");
    target.description_toggle = Utils.castView(view, R.id.description_toggle, "field 'description_toggle'", Button.class);
    descriptionToggleView = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the next
    // main-thread post, so a rapid double tap runs the animation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickDescriptionToggle(clickedView);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // The play button is bound only for its click handler, but a missing view still throws.
    view = Utils.findRequiredView(source, R.id.play_button, "method 'clickPlayButton'");
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickPlayButton();
      }
    });
  }

  @Override
  public final void unbind() {
    WorkoutDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.duration = null;
    target.calories = null;
    target.description = null;
    target.progress = null;
    target.description_toggle = null;
    target.scrollview = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    descriptionToggleView.setOnClickListener(null);
    descriptionToggleView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;

    super.unbind();
  }
}
