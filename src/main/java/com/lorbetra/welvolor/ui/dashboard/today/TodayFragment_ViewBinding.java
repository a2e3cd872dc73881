/*
 * Connects TodayFragment's fields and click handlers to its inflated layout. The constructor looks
 * up each id under source, casts the view to the field's type, and stores it on the fragment;
 * where a handler exists, it attaches a DebouncingOnClickListener that calls the matching fragment
 * method. Views that carry only a listener are kept in this class's fields so unbind can detach
 * them. unbind clears the fragment's fields, removes every listener and then calls the base class;
 * a second call throws IllegalStateException.
 */
package com.lorbetra.welvolor.ui.dashboard.today;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseFragment_ViewBinding;
import com.lorbetra.welvolor.ui.views.player.SimpleVideoPlayer;
import com.lorbetra.welvolor.ui.views.ui.SquareFrameLayout;

public class TodayFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind. Null marks the bindings as cleared.
   */
  private TodayFragment target;

  /**
   * Each view with a click handler is kept here so unbind can remove its listener. The listener
   * captures the fragment, so leaving it attached would keep the fragment reachable from the view.
   */
  private View viewUnlockBottom;

  private View viewFiveMinutes;

  private View viewTopLayout;

  private View viewVideo;

  private View viewPlayDailyWorkout;

  private View viewStoryFit;

  private View viewStoryWeight;

  private View viewTextAdTop;

  private View viewTodaysWorkout;

  private View viewPlayButton;

  private View viewProgramsMore;

  @UiThread
  public TodayFragment_ViewBinding(final TodayFragment target, View source) {
    // The base binding runs first, so its fields are bound before this class binds its own.
    super(target, source);

    this.target = target;

    // This local is reused for every id that needs both a field and a listener, or only a
    // listener.
    View view;
    // ButterKnife's required lookups fail with the quoted description if the id is missing from
    // source or the view has a different type.
    target.cardDailyGoal = Utils.findRequiredViewAsType(source, R.id.card_daily_goal, "field 'cardDailyGoal'", CardView.class);
    target.layoutPrograms = Utils.findRequiredViewAsType(source, R.id.programs_layout, "field 'layoutPrograms'", LinearLayout.class);
    // The lookup and the cast are split here because the same view also has to be kept in
    // viewUnlockBottom and given a click listener.
    view = Utils.findRequiredView(source, R.id.unlock_everything, "field 'buttonUnlockBottom' and method 'clickUnlockEverything'");
    target.buttonUnlockBottom = Utils.castView(view, R.id.unlock_everything, "field 'buttonUnlockBottom'", Button.class);
    viewUnlockBottom = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until its posted
    // re-enable runs. This way, a quick double tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickUnlockEverything();
      }
    });
    target.textBottomAd = Utils.findRequiredViewAsType(source, R.id.text_ad_bottom, "field 'textBottomAd'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.layout_five_minutes, "field 'layoutFiveMinutes' and method 'startDailyGoal'");
    target.layoutFiveMinutes = Utils.castView(view, R.id.layout_five_minutes, "field 'layoutFiveMinutes'", SquareFrameLayout.class);
    viewFiveMinutes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startDailyGoal();
      }
    });
    target.workoutList = Utils.findRequiredViewAsType(source, R.id.workout_list, "field 'workoutList'", RecyclerView.class);
    target.programList = Utils.findRequiredViewAsType(source, R.id.program_list, "field 'programList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout' and method 'doClickUnlock'");
    target.topLayout = Utils.castView(view, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    viewTopLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickUnlock();
      }
    });
    target.todayWorkoutImage = Utils.findRequiredViewAsType(source, R.id.img_video_thumbnail, "field 'todayWorkoutImage'", ImageView.class);
    target.videoWorkoutOfTheDay = Utils.findRequiredViewAsType(source, R.id.video_workout_of_the_day, "field 'videoWorkoutOfTheDay'", SimpleVideoPlayer.class);
    // Tapping the daily-goal video also starts the five-minute workout, like the card, the play
    // icon and the play text.
    view = Utils.findRequiredView(source, R.id.video, "field 'videoView' and method 'startDailyGoal'");
    target.videoView = Utils.castView(view, R.id.video, "field 'videoView'", SimpleVideoPlayer.class);
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startDailyGoal();
      }
    });
    target.todayWorkoutTitle = Utils.findRequiredViewAsType(source, R.id.text_today_workout_title, "field 'todayWorkoutTitle'", TextView.class);
    target.textDailyGoalTitle = Utils.findRequiredViewAsType(source, R.id.text_daily_goal_title, "field 'textDailyGoalTitle'", TextView.class);
    target.todayWorkoutDuration = Utils.findRequiredViewAsType(source, R.id.text_today_workout_duration, "field 'todayWorkoutDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daily_goal_play, "field 'playDailyWorkout' and method 'startDailyGoal'");
    target.playDailyWorkout = Utils.castView(view, R.id.daily_goal_play, "field 'playDailyWorkout'", ImageView.class);
    viewPlayDailyWorkout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startDailyGoal();
      }
    });
    target.todayWorkoutCheck = Utils.findRequiredViewAsType(source, R.id.img_wod_check_done, "field 'todayWorkoutCheck'", ImageView.class);
    // These ids have a click handler but no field, so they are stored only in the
    // listener-tracking fields.
    view = Utils.findRequiredView(source, R.id.tvDynamicText, "method 'doClickStoryFit'");
    viewStoryFit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickStoryFit();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_asana_text, "method 'doClickStoryWeight'");
    viewStoryWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickStoryWeight();
      }
    });
    // The top ad text and the top layout both open the sales popup through doClickUnlock.
    view = Utils.findRequiredView(source, R.id.text_ad_top, "method 'doClickUnlock'");
    viewTextAdTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClickUnlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.repeat_toggle, "method 'loadTodaysWorkout'");
    viewTodaysWorkout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loadTodaysWorkout();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_play_button, "method 'startDailyGoal'");
    viewPlayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startDailyGoal();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_more, "method 'clickProgramsMore'");
    viewProgramsMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickProgramsMore();
      }
    });
  }

  @Override
  public final void unbind() {
    TodayFragment target = this.target;
    // target is read into a local and then nulled, so a second unbind fails here before touching
    // any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are set to null so it no longer holds references to the views.
    target.cardDailyGoal = null;
    target.layoutPrograms = null;
    target.buttonUnlockBottom = null;
    target.textBottomAd = null;
    target.scrollView = null;
    target.layoutFiveMinutes = null;
    target.workoutList = null;
    target.programList = null;
    target.topLayout = null;
    target.todayWorkoutImage = null;
    target.videoWorkoutOfTheDay = null;
    target.videoView = null;
    target.todayWorkoutTitle = null;
    target.textDailyGoalTitle = null;
    target.todayWorkoutDuration = null;
    target.playDailyWorkout = null;
    target.todayWorkoutCheck = null;

    // Each tracked view loses its listener and is dropped, which breaks the view's path back to
    // the fragment.
    viewUnlockBottom.setOnClickListener(null);
    viewUnlockBottom = null;
    viewFiveMinutes.setOnClickListener(null);
    viewFiveMinutes = null;
    viewTopLayout.setOnClickListener(null);
    viewTopLayout = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewPlayDailyWorkout.setOnClickListener(null);
    viewPlayDailyWorkout = null;
    viewStoryFit.setOnClickListener(null);
    viewStoryFit = null;
    viewStoryWeight.setOnClickListener(null);
    viewStoryWeight = null;
    viewTextAdTop.setOnClickListener(null);
    viewTextAdTop = null;
    viewTodaysWorkout.setOnClickListener(null);
    viewTodaysWorkout = null;
    viewPlayButton.setOnClickListener(null);
    viewPlayButton = null;
    viewProgramsMore.setOnClickListener(null);
    viewProgramsMore = null;

    // The base class unbinds last, after this class has cleared everything it set.
    super.unbind();
  }
}
