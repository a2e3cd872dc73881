/*
 * Connects WorkoutStreakActivity to its layout through ButterKnife's Utils lookups on a root view,
 * which defaults to the window's decor view. The constructor finds each required view, stores it
 * in a target field and attaches DebouncingOnClickListener instances that forward taps to target
 * methods. The four clicked views are also kept in this object's fields so that unbind can detach
 * their listeners. unbind may run only once: it releases target, nulls the fields, removes the
 * listeners and then lets the base binding clean up.
 */
package com.lorbetra.welvolor.ui.workouts.streak;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;
import com.lorbetra.welvolor.ui.views.playbacks.MaterialPlaybackCalendarView;

import nl.dionsegijn.konfetti.KonfettiView;

public class WorkoutStreakActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkoutStreakActivity target;

  private View view7f0a0672;

  private View view7f0a05fa;

  private View view7f0a0138;

  private View view7f0a0121;

  public WorkoutStreakActivity_ViewBinding(WorkoutStreakActivity target) {
    // The decor view is the lookup root here, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkoutStreakActivity_ViewBinding(final WorkoutStreakActivity target, View source) {
    // The base binding binds its own views from the same source before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar2, "field 'calendar'", MaterialPlaybackCalendarView.class);
    target.layoutCalendar = Utils.findRequiredViewAsType(source, R.id.layout_calendar, "field 'layoutCalendar'", NestedScrollView.class);
    target.layoutStreaks = Utils.findRequiredViewAsType(source, R.id.layout_streaks, "field 'layoutStreaks'", RelativeLayout.class);
    // The share button is looked up once and serves as both the shareBtn field and the click
    // source for shareCalendar.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'shareCalendar'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", Button.class);
    // Kept so that unbind can remove the listener; the other three view fields serve the same
    // purpose.
    view7f0a0672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shareCalendar();
      }
    });
    target.confettiView = Utils.findRequiredViewAsType(source, R.id.confetti_view, "field 'confettiView'", KonfettiView.class);
    // This view gets no target field, and its listener passes the clicked view on to clickCollect.
    view = Utils.findRequiredView(source, R.id.rltv_collect_green_dot, "method 'clickCollect'");
    view7f0a05fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCollect(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_continue, "method 'dontShare'");
    view7f0a0138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dontShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClicked'");
    view7f0a0121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkoutStreakActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar = null;
    target.layoutCalendar = null;
    target.layoutStreaks = null;
    target.shareBtn = null;
    target.confettiView = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity.
    view7f0a0672.setOnClickListener(null);
    view7f0a0672 = null;
    view7f0a05fa.setOnClickListener(null);
    view7f0a05fa = null;
    view7f0a0138.setOnClickListener(null);
    view7f0a0138 = null;
    view7f0a0121.setOnClickListener(null);
    view7f0a0121 = null;

    // The base binding's fields are cleared last, after this class's own.
    super.unbind();
  }
}
