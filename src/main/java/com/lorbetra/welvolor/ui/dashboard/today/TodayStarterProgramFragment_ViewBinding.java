/*
 * Connects TodayStarterProgramFragment to its inflated layout. The constructor looks up each bound
 * view by id, casts it to the field's type, stores it on the fragment, and attaches click
 * listeners that call the fragment's handler methods. Views that get listeners are also kept in
 * fields here so unbind can detach them. unbind reverses the constructor: it nulls the fragment's
 * view fields and removes the listeners before the base binding unbinds, and it may run only once
 * per binding.
 */
package com.lorbetra.welvolor.ui.dashboard.today;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseFragment_ViewBinding;
import com.lorbetra.welvolor.ui.views.player.SimpleVideoPlayer;
import com.lorbetra.welvolor.ui.views.ui.SquareFrameLayout;

public class TodayStarterProgramFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment being bound; null after unbind, which is how a second unbind is detected.
   */
  private TodayStarterProgramFragment target;

  /**
   * Each view field below holds a view that got a click listener, kept only so unbind can remove
   * that listener.
   */
  private View viewButtonUnlockBottom;

  private View viewLayoutFiveMinutes;

  private View viewTopLayout;

  private View viewVideoView;

  private View viewPlayDailyWorkout;

  private View viewStarterProgramTrial;

  private View viewStoryFit;

  private View viewStoryWeight;

  private View viewTopBarUnlock;

  private View viewLoadWorkout;

  private View viewProgramsMore;

  @UiThread
  public TodayStarterProgramFragment_ViewBinding(TodayStarterProgramFragment target, View source) {
    // The base bindings are made first, then this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's required lookup throws when the id is missing from the layout or the view has
    // another type; the quoted text names the field in that error.
    target.layoutStarterCompleted = Utils.findRequiredViewAsType(source, R.id.layoutStarterCompleted, "field 'layoutStarterCompleted'", LinearLayout.class);
    target.layoutStarterProgress = Utils.findRequiredViewAsType(source, R.id.layoutStarterProgress, "field 'layoutStarterProgress'", RelativeLayout.class);
    target.textStarterProgramDuration = Utils.findRequiredViewAsType(source, R.id.textStarterProgramDuration, "field 'textStarterProgramDuration'", TextView.class);
    target.textStarterProgramPosition = Utils.findRequiredViewAsType(source, R.id.textStarterProgramPosition, "field 'textStarterProgramPosition'", TextView.class);
    target.textStarterProgramTitle = Utils.findRequiredViewAsType(source, R.id.textStarterProgramTitle, "field 'textStarterProgramTitle'", TextView.class);
    target.seekProgramProgress = Utils.findRequiredViewAsType(source, R.id.seekProgramProgress, "field 'seekProgramProgress'", SeekBar.class);
    target.layoutPrograms = Utils.findRequiredViewAsType(source, R.id.layoutPrograms, "field 'layoutPrograms'", LinearLayout.class);
    // Views with both a field and a handler are looked up once, cast for the field, then given the
    // listener; the description names both for any error message.
    view = Utils.findRequiredView(source, R.id.buttonUnlockBottom, "field 'buttonUnlockBottom' and method 'clickUnlockEverything'");
    target.buttonUnlockBottom = Utils.castView(view, R.id.buttonUnlockBottom, "field 'buttonUnlockBottom'", Button.class);
    viewButtonUnlockBottom = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.clickUnlockEverything();
      }
    });
    target.textBottomAd = Utils.findRequiredViewAsType(source, R.id.textBottomAd, "field 'textBottomAd'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // This tile, the video view and the play icon are three separate views that all call
    // startDailyGoal.
    view = Utils.findRequiredView(source, R.id.layoutFiveMinutes, "field 'layoutFiveMinutes' and method 'startDailyGoal'");
    target.layoutFiveMinutes = Utils.castView(view, R.id.layoutFiveMinutes, "field 'layoutFiveMinutes'", SquareFrameLayout.class);
    viewLayoutFiveMinutes = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.startDailyGoal();
      }
    });
    target.workoutList = Utils.findRequiredViewAsType(source, R.id.workoutList, "field 'workoutList'", RecyclerView.class);
    target.programList = Utils.findRequiredViewAsType(source, R.id.programList, "field 'programList'", RecyclerView.class);
    // The top layout here and topBarUnlock further down both call doClickUnlock.
    view = Utils.findRequiredView(source, R.id.topLayout, "field 'topLayout' and method 'doClickUnlock'");
    target.topLayout = Utils.castView(view, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    viewTopLayout = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.doClickUnlock();
      }
    });
    target.todayWorkoutImage = Utils.findRequiredViewAsType(source, R.id.todayWorkoutImage, "field 'todayWorkoutImage'", ImageView.class);
    target.videoWorkoutOfTheDay = Utils.findRequiredViewAsType(source, R.id.videoWorkoutOfTheDay, "field 'videoWorkoutOfTheDay'", SimpleVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.videoView, "field 'videoView' and method 'startDailyGoal'");
    target.videoView = Utils.castView(view, R.id.videoView, "field 'videoView'", SimpleVideoPlayer.class);
    viewVideoView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.startDailyGoal();
      }
    });
    target.todayWorkoutTitle = Utils.findRequiredViewAsType(source, R.id.todayWorkoutTitle, "field 'todayWorkoutTitle'", TextView.class);
    target.todayWorkoutDuration = Utils.findRequiredViewAsType(source, R.id.todayWorkoutDuration, "field 'todayWorkoutDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playDailyWorkout, "field 'playDailyWorkout' and method 'startDailyGoal'");
    target.playDailyWorkout = Utils.castView(view, R.id.playDailyWorkout, "field 'playDailyWorkout'", ImageView.class);
    viewPlayDailyWorkout = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.startDailyGoal();
      }
    });
    target.todayWorkoutCheck = Utils.findRequiredViewAsType(source, R.id.todayWorkoutCheck, "field 'todayWorkoutCheck'", ImageView.class);
    // Views from here on only get a listener and have no fragment field.
    view = Utils.findRequiredView(source, R.id.buttonStarterProgramTrial, "method 'doClickStarterProgramTrial'");
    viewStarterProgramTrial = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.doClickStarterProgramTrial();
      }
    });
    view = Utils.findRequiredView(source, R.id.textLosThirtyPoses, "method 'doClickStoryFit'");
    viewStoryFit = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.doClickStoryFit();
      }
    });
    view = Utils.findRequiredView(source, R.id.textLoseWeightPoses, "method 'doClickStoryWeight'");
    viewStoryWeight = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.doClickStoryWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.topBarUnlock, "method 'doClickUnlock'");
    viewTopBarUnlock = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.doClickUnlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.loadWorkout, "method 'loadTodaysWorkout'");
    viewLoadWorkout = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.loadTodaysWorkout();
      }
    });
    view = Utils.findRequiredView(source, R.id.textMoreLosPrograms, "method 'clickProgramsMore'");
    viewProgramsMore = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.clickProgramsMore();
      }
    });
  }

  @Override
  public void unbind() {
    TodayStarterProgramFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front, which marks this binding as used.
    this.target = null;

    target.layoutStarterCompleted = null;
    target.layoutStarterProgress = null;
    target.textStarterProgramDuration = null;
    target.textStarterProgramPosition = null;
    target.textStarterProgramTitle = null;
    target.seekProgramProgress = null;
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
    target.todayWorkoutDuration = null;
    target.playDailyWorkout = null;
    target.todayWorkoutCheck = null;

    // Removing the listeners drops the references to the fragment that the views held through
    // them.
    viewButtonUnlockBottom.setOnClickListener(null);
    viewButtonUnlockBottom = null;
    viewLayoutFiveMinutes.setOnClickListener(null);
    viewLayoutFiveMinutes = null;
    viewTopLayout.setOnClickListener(null);
    viewTopLayout = null;
    viewVideoView.setOnClickListener(null);
    viewVideoView = null;
    viewPlayDailyWorkout.setOnClickListener(null);
    viewPlayDailyWorkout = null;
    viewStarterProgramTrial.setOnClickListener(null);
    viewStarterProgramTrial = null;
    viewStoryFit.setOnClickListener(null);
    viewStoryFit = null;
    viewStoryWeight.setOnClickListener(null);
    viewStoryWeight = null;
    viewTopBarUnlock.setOnClickListener(null);
    viewTopBarUnlock = null;
    viewLoadWorkout.setOnClickListener(null);
    viewLoadWorkout = null;
    viewProgramsMore.setOnClickListener(null);
    viewProgramsMore = null;

    // The base class unbinds its own fields last, the reverse of the constructor's order.
    super.unbind();
  }
}
