/*
 * Shows a full-screen deep-link landing screen for an evening workout. When showUser runs, it
 * picks a workout ID and title by language, greets the user by first name, fades the header and
 * title in, and fills workoutState. The close and play buttons pass that same workoutState object
 * on, to the presenter's onCloseClicked and to the view's playWorkout. Until showUser has run,
 * that object holds only its initial values. setupWindow, onWindowFocusChanged and onResume keep
 * the window immersive by re-applying system UI flags, and the lifecycle overrides record start-up
 * timestamps before handing over to the base class.
 */
package com.lorbetra.welvolor.ui.deeplink.workout;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import timber.log.Timber;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import com.lorbetra.welvolor.ui.deeplink.BaseDeepLinkActivity;
import com.lorbetra.welvolor.ui.deeplink.DeepLinkPresenter;
import com.lorbetra.welvolor.ui.views.player.SimpleVideoPlayer;
import com.google.firebase.perf.metrics.AppStartTrace;

/**
 * Deep link activity for Evening Routine workout
 */
public class EveningRoutineActivity extends BaseDeepLinkActivity {

  /**
   * Indexed by the language index from showUser: 0 for "fr", 1 for "de", 2 for every other
   * language. workoutTitles uses the same indexes, so both arrays need three entries in matching
   * order.
   */
  private long[] workoutIds = {394, 374, 384};

  private String[] workoutTitles = new String[]{"Cardio Boost", "Cardio Boost", "Cardio Boost"};

  private int greetingResId = R.string.deeplink_evening_greeting;

  /**
   * One mutable object written by showUser and read by both click handlers. It is never replaced;
   * only its fields are set.
   */
  private WorkoutState workoutState = new WorkoutState();

  @BindView(R.id.close) ImageButton close;
  @BindView(R.id.video_player) SimpleVideoPlayer videoPlayer;
  @BindView(R.id.title) TextView textTitle;
  @BindView(R.id.header) TextView textHeader;

  @Override public void inject(ActivityComponent component) {
    component.inject(this);
  }

  @Override public String getLogTag() {
    return "EveningRoutineActivity";
  }

  @Override public int getContentLayout() {
    return R.layout.activity_deep_link_evening_workout;
  }

  /**
   * Hands the current workoutState to the presenter. Before showUser has run, the state holds only
   * what WorkoutState's constructor set.
   */
  @OnClick(R.id.close) public void onClickClose() {
    Timber.d("onClickClose(workoutState=%s)", workoutState);
    getPresenter().onCloseClicked(workoutState);
  }

  @OnClick(R.id.play) public void onClickPlay() {
    Timber.d("onClickPlay(workoutState=%s)", workoutState);
    DeepLinkPresenter presenter = getPresenter();
    Timber.d("clickPlay(workoutState=%s)", workoutState);
    // The presenter may have no view attached, and in that case the play request is dropped.
    if (presenter.getView() != null) {
      presenter.getView().playWorkout(workoutState);
    }
  }

  @Override public void showUser(User user) {
    super.showUser(user);

    // The default of 2 covers every language other than French and German. Example: "de" sets 1,
    // so the workout becomes ID 374; "en" keeps 2 and gives ID 384.
    int languageIndex = 2;
    switch (user.getLanguage()) {
      case "fr":
        languageIndex = 0;
        break;
      case "de":
        languageIndex = 1;
        break;
    }

    String defaultGreeting = getString(greetingResId, "Rebel");
    // A null or empty first name falls back to the greeting formatted with "Rebel"; otherwise the
    // first name fills the string's format argument.
    String greeting = (user.getFirstName() == null || TextUtils.isEmpty(user.getFirstName()))
        ? defaultGreeting : getString(greetingResId, user.getFirstName());
    textHeader.setText(greeting);
    textTitle.setText(workoutTitles[languageIndex]);

    // Both texts animate alpha to 1 over 800 ms. Visibility is switched on just after start() in
    // the same pass, before the first animated frame is drawn.
    textHeader.animate()
        .alpha(1f)
        .setDuration(800)
        .setInterpolator(new AnticipateInterpolator())
        .start();

    textTitle.animate()
        .alpha(1f)
        .setDuration(800)
        .setInterpolator(new AnticipateInterpolator())
        .start();

    textHeader.setVisibility(View.VISIBLE);
    textTitle.setVisibility(View.VISIBLE);

    // The state is filled with the same languageIndex as the title text, so the title shown and
    // the title passed on to playback match. Type and duration are fixed at "workout_5min" and 5.
    workoutState.setTitle(workoutTitles[languageIndex]);
    workoutState.setWorkoutId(workoutIds[languageIndex]);
    workoutState.setType("workout_5min");
    workoutState.setDuration(5);

    Timber.d("displayUser(workoutState=%s)", workoutState);
  }

  @Override public void navigateToDashboard(int tabId) {
    // The isFinishing guard keeps a call made during teardown from starting the dashboard a second
    // time.
    if (!isFinishing()) {
      DashboardActivity.startWithTab(this, tabId);
      finish();
    }
  }

  @Override @SuppressLint("NewApi") public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Regaining focus can follow the system bars being shown, so the sticky immersive flags are
    // applied again each time focus returns.
    if (hasFocus) {
      getWindow().getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
  }

  @Override public void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime(
        "com.lorbetra.welvolor.ui.deeplink.workout.EveningRoutineActivity");
    super.onResume();

    // This sets FULLSCREEN alone, replacing the layout and sticky flags set earlier until
    // onWindowFocusChanged or a visibility listener applies a fuller set.
    getWindow().getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

    // The close button fades in starting 2000 ms after resume and taking 400 ms. The immersive
    // listener and the full-screen window flag are installed only when that fade ends.
    close.animate()
        .setStartDelay(2000)
        .setDuration(400)
        .alpha(1f)
        .setListener(new Animator.AnimatorListener() {
          @Override public void onAnimationStart(Animator animator) {
          }

          @Override public void onAnimationEnd(Animator animator) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
              // These options use non-sticky IMMERSIVE together with HIDE_NAVIGATION, unlike the
              // sticky set used in setupWindow and onWindowFocusChanged.
              int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                  | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_IMMERSIVE;
              final View decorView = getWindow().getDecorView();
              // A view keeps one such listener, so this replaces the one set in setupWindow. From
              // then on, clearing the FULLSCREEN bit re-applies these options.
              decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                  decorView.setSystemUiVisibility(uiOptions);
                }
              });
              getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                  WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
          }

          @Override public void onAnimationCancel(Animator animator) {

          }

          @Override public void onAnimationRepeat(Animator animator) {

          }
        }).start();
  }

  @Override public void setupWindow() {
    super.setupWindow();
    // Android requires requestWindowFeature to run before any content is added to the window, and
    // throws otherwise.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_FULLSCREEN
        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    final View decorView = getWindow().getDecorView();
    // Hide the system bars again whenever they become visible
    decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
      // Only the FULLSCREEN bit is tested; a change that leaves it set does not re-apply the
      // flags.
      if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
        decorView.setSystemUiVisibility(uiOptions);
      }
    });
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Override public void onStart() {
    // Each lifecycle override records its timestamp with Firebase Performance before calling
    // super, so the base class's work comes after the recorded time.
    AppStartTrace.setLauncherActivityOnStartTime(
        "com.lorbetra.welvolor.ui.deeplink.workout.EveningRoutineActivity");
    super.onStart();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    AppStartTrace.setLauncherActivityOnCreateTime(
        "com.lorbetra.welvolor.ui.deeplink.workout.EveningRoutineActivity");
    super.onCreate(savedInstanceState);
  }
}
