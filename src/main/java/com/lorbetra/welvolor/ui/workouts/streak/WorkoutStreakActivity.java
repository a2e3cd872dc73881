/*
 * Runs the post-workout screen: confetti plays while the streak layout is shown, a collect tap
 * cross-fades to a calendar of the user's playbacks, and from there the calendar can be shared or
 * a rating prompt shown. onCreate asks the presenter for playbacks. displayPlaybacks feeds them to
 * the calendar view and to dataCalendar, then handleStreak derives the streak figures from
 * dataCalendar 300 ms later. workoutState is read from the launch intent in onResume, so the
 * share, analytics and presenter calls that use it depend on onResume having run. The flags
 * isTransitioning and shouldAnimate are shared between the click handlers and the animation code.
 */
package com.lorbetra.welvolor.ui.workouts.streak;

import android.animation.Animator;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.core.ShareType;
import com.lorbetra.welvolor.core.utils.CacheBitmapUtils;
import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.di.AppComponent;
import com.lorbetra.welvolor.playback.models.Playback;
import com.lorbetra.welvolor.playback.models.PlaybackCalendar;
import com.lorbetra.welvolor.ratings.RatingsContract;
import com.lorbetra.welvolor.receiver.ShareBroadcastReceiver;
import com.lorbetra.welvolor.ui.dialogs.WorkoutDialog;
import com.lorbetra.welvolor.ui.utils.ContextUtil;
import com.lorbetra.welvolor.ui.views.playbacks.MaterialPlaybackCalendarView;
import com.lorbetra.welvolor.ui.workouts.WorkoutsActivity;
import com.lorbetra.welvolor.user.UserUiModel;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.mindorks.Screenshot;
import com.mindorks.properties.Quality;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import rx.Observable;

import timber.log.Timber;

/**
 * This Activity brings user insight to his streak of yoga.
 */
public class WorkoutStreakActivity extends WorkoutsActivity
    implements RatingsContract.Parent {

  /**
   * These channel names are matched against shareSource in shareWorkout and passed to
   * sendShareEvent as eventValue; "more" marks the generic chooser path.
   */
  private static final String FACEBOOK_SHARE_SOURCE = "facebook";
  private static final String INSTAGRAM_SHARE_SOURCE = "instagram";
  private static final String MORE_SHARE_SOURCE = "more";
  /**
   * Used twice: to check that the package is installed before taking that branch, and as the
   * explicit target package of the share intent.
   */
  private final String PACKAGE_INSTAGRAM = "com.instagram.android";
  private final String PACKAGE_FACEBOOK = "com.facebook.naina";
  @Inject Database database;
  @Inject Navigator navigator;
  @Inject SendEvent sendEvent;
  @BindView(R.id.confetti_view) KonfettiView confettiView;
  @BindView(R.id.layout_streaks) RelativeLayout layoutStreaks;
  @BindView(R.id.layout_calendar) NestedScrollView layoutCalendar;
  @BindView(R.id.calendar2) MaterialPlaybackCalendarView calendar;
  @BindView(R.id.share_btn) Button shareBtn;
  /**
   * Keeps the streak page-view event to one per activity instance, even if handleStreak runs again
   * after more playbacks arrive.
   */
  boolean reportedPageView = false;
  /**
   * Collects every playback handed to displayPlaybacks; handleStreak reads the current and maximum
   * streak from it.
   */
  PlaybackCalendar dataCalendar = new PlaybackCalendar();
  /**
   * Stays -1 until handleStreak has run at least once.
   */
  int currentStreak = -1;
  /**
   * Set and cleared by the scale animation's listener, so animateStreak does nothing while a pulse
   * is already running.
   */
  boolean isAnimating = false;
  /**
   * Cleared by the diary and skip paths, which stops any later animateStreak call; nothing in this
   * class sets it back to true.
   */
  boolean shouldAnimate = true;
  /**
   * Set once by clickCollect and never reset here, so the collect transition runs at most once per
   * instance.
   */
  boolean isTransitioning = false;
  /**
   * Drawable ids chosen by handleStreak, one from the current streak and one from the month's
   * maximum streak.
   */
  int imageResource;
  int monthImageResource;
  /**
   * Null until onResume reads it from the intent; the share and event code dereferences it without
   * a check.
   */
  private WorkoutState workoutState;

  /**
   * Builds a pulsing scale and a delayed spin and combines them into one AnimationSet, but only
   * when no pulse is running and animation has not been turned off.
   */
  private void animateStreak() {

    if (!isAnimating && shouldAnimate) {

      // Shrinks from 100% to 85% around the view's centre; REVERSE with INFINITE repeats makes
      // this a 600 ms shrink followed by a 600 ms grow, over and over.
      ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.85f, 1f, 0.85f,
          Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

      scaleAnimation.setFillAfter(true);
      scaleAnimation.setDuration(600);
      scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
      scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
      scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
      // The start and end callbacks keep isAnimating in step with the pulse, which is what the
      // guard at the top of the method checks.
      scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {
          isAnimating = true;
        }

        @Override public void onAnimationEnd(Animation animation) {
          isAnimating = false;
        }

        @Override public void onAnimationRepeat(Animation animation) {

        }
      });

      // One full turn around the centre, starting after 2000 ms and lasting 800 ms; the 1.5
      // overshoot tension swings past 360° before settling, and RESTART begins each repeat again
      // from 0°.
      RotateAnimation rotateAnimation =
          new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
              Animation.RELATIVE_TO_SELF, 0.5f);
      rotateAnimation.setDuration(800);
      rotateAnimation.setStartOffset(2000);
      rotateAnimation.setRepeatCount(ScaleAnimation.INFINITE);
      rotateAnimation.setRepeatMode(ScaleAnimation.RESTART);
      rotateAnimation.setInterpolator(new OvershootInterpolator(1.5f));

      // false lets each child keep its own interpolator instead of sharing one from the set.
      AnimationSet animationSet = new AnimationSet(false);
      animationSet.addAnimation(scaleAnimation);
      animationSet.addAnimation(rotateAnimation);
    }
  }

  /**
   * Cross-fades over 400 ms from the streak layout to the calendar layout; beginDelayedTransition
   * on the root also animates any layout changes the visibility switches cause.
   */
  private void animateTransition() {

    // Start the transition
    TransitionManager.beginDelayedTransition((ViewGroup) getRootView());

    // Start the animation of the layout that will be removed
    layoutStreaks.animate()
        .alpha(0.0f)
        .setDuration(400)
        .setListener(

            new Animator.AnimatorListener() {
              @Override public void onAnimationStart(Animator animation) {
                Timber.d("Layout Streak hiding animation startActivity");
              }

              // GONE only after the fade ends, so the hidden layout stops taking space and touches
              // without cutting the fade short.
              @Override public void onAnimationEnd(Animator animation) {
                layoutStreaks.setVisibility(View.GONE);
              }

              @Override public void onAnimationCancel(Animator animation) {

              }

              @Override public void onAnimationRepeat(Animator animation) {

              }
            })
        .start();

    // Start the animation of the final layout we want to show
    layoutCalendar.animate()
        .alpha(1.0f)
        .setDuration(400)
        .setListener(new Animator.AnimatorListener() {
          @Override public void onAnimationStart(Animator animation) {
            Timber.d("Layout calendar showing animation startActivity");
            // Made visible at the start so the fade-in is actually seen.
            layoutCalendar.setVisibility(View.VISIBLE);
          }

          @Override public void onAnimationEnd(Animator animation) {

            // The rate-us check runs only once the calendar is fully shown; any exception is
            // logged and swallowed so it cannot crash the animator callback.
            try {
              getPresenter().checkToShowRateUsDialog();
            } catch (Exception e) {
              Timber.d(e.getLocalizedMessage());
            }
          }

          @Override public void onAnimationCancel(Animator animation) {

          }

          @Override public void onAnimationRepeat(Animator animation) {

          }
        })
        .start();
  }

  /**
   * Writes the calendar's drawing cache as a PNG in the app cache directory and returns a
   * FileProvider content URI for it, or null when an IOException occurs.
   */
  private Uri cacheImage() {

    try {

      // A child path of "/" resolves to the cache directory itself; mkdirs is a no-op when the
      // directory already exists.
      File cachePath = new File(getCacheDir(), "/");
      cachePath.mkdirs();
      // The fixed file name means each share overwrites the previous image; PNG is lossless, so
      // the quality value 100 is ignored.
      FileOutputStream stream = new FileOutputStream(cachePath + "/share_image.png");
      calendar.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, stream);
      stream.close();

      File imagePath = new File(cachePath, "share_image.png");
      // If no FileProvider is registered under this authority, getUriForFile throws
      // IllegalArgumentException, which the IOException catch does not handle.
      return FileProvider.getUriForFile(this, "com.lorbetra.welvolor", imagePath);
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Builds the launch intent under the key onResume reads; this static overload is separate from
   * the no-argument Activity.getIntent that onResume calls.
   */
  public static Intent getIntent(Context context, WorkoutState workoutState) {
    Intent intent = new Intent(context, WorkoutStreakActivity.class);
    intent.putExtra("extra_workout_state", workoutState);
    return intent;
  }

  /**
   * Reads the current and maximum streak, logs the page view once, and picks a drawable for each
   * streak. For example, current streak 2 and maximum 3 give calendar_streak_2 and
   * calendar_streak_3.
   */
  private void handleStreak() {
    Timber.d("handleStreak()");

    int streakLength = dataCalendar.getCurrentStreak();
    int maximumStreak = dataCalendar.getMaximumStreak();

    if (!reportedPageView) {

      MultiTracker.getInstance()
          .logEvent("post_workout_dot", "streak=" + streakLength, "attribute=page view");
      reportedPageView = true;
    }

    // A default before the branch chain, so imageResource always holds a drawable.
    imageResource = R.drawable.calendar_streak_1;

    if (streakLength <= 1) {
      imageResource = R.drawable.calendar_streak_1;
    } else if (streakLength == 2) {
      imageResource = R.drawable.calendar_streak_2;
    } else if (streakLength == 3) {
      imageResource = R.drawable.calendar_streak_3;
    } else if (streakLength > 3) {
      imageResource = R.drawable.calendar_streak_1;
    }

    // The four branches cover every int value, so monthImageResource is always assigned here.
    if (maximumStreak <= 1) {
      monthImageResource = R.drawable.calendar_streak_1;
    } else if (maximumStreak == 2) {
      monthImageResource = R.drawable.calendar_streak_2;
    } else if (maximumStreak == 3) {
      monthImageResource = R.drawable.calendar_streak_3;
    } else if (maximumStreak > 3) {
      monthImageResource = R.drawable.calendar_streak_1;
    }

    currentStreak = streakLength;
  }

  /**
   * Reports a share twice: once as a named engagement event and once through sendSnowplowEvent as
   * a click. Both carry the workout id and the channel as eventValue.
   */
  private void sendShareEvent(final String shareSource) {
    HashMap<String, String> data1 = new HashMap<String, String>();
    data1.put("eventType", "user_engagement");
    data1.put("screenName", "postWorkoutCalendar");
    data1.put("contentType", "workout");
    data1.put("contentId", Long.toString(workoutState.getWorkoutId()));
    data1.put("eventValue", shareSource);
    sendEvent.send("postWorkoutCalendar_workout_share", data1);

    HashMap<String, String> data2 = new HashMap<String, String>();
    data2.put("eventType", "click");
    data2.put("clickType", "shareClick");
    data2.put("screenName", "postWorkoutCalendar");
    data2.put("screenContentType", "workout");
    data2.put("screenContentId", Long.toString(workoutState.getWorkoutId()));
    data2.put("eventAction", "share_channel");
    data2.put("eventValue", shareSource);
    sendEvent.sendSnowplowEvent(data2);
  }

  /**
   * Shares the cached calendar image with text and link through the system chooser; when
   * cacheImage returns null, no intent is started and no event is sent.
   */
  private void shareWorkoutWithCalendar(WorkoutState workoutState) {
    Timber.d("shareWorkout(workoutState=%s)", workoutState);

    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
    // Replaced with image/png once the image URI is attached.
    shareIntent.setType("text/plain");

    String asanaUrl =
        getString(R.string.share_workout_url, String.valueOf(workoutState.getWorkoutId()));
    String shareText = getString(R.string.share_workout_text) + asanaUrl;

    Uri uri = cacheImage();
    if (uri != null) {
      shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_workout_title));
      shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      shareIntent.setType("image/png");

      // Chooser with an IntentSender callback is available from Android 5.1
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        // ShareBroadcastReceiver gets these extras when the user picks a target. Request code 0
        // with FLAG_UPDATE_CURRENT makes repeated shares reuse one PendingIntent and refresh its
        // extras.
        Intent broadcastIntent = new Intent(this, ShareBroadcastReceiver.class);
        broadcastIntent.putExtra("share_action", "workout_detail_share");
        broadcastIntent.putExtra("share_attributes", new String[] {
            "action=share", "id=" + workoutState.getWorkoutId(), "type=" + workoutState.getType(),
            "success=true"
        });
        PendingIntent pendingIntent =
            PendingIntent.getBroadcast(this, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        shareIntent = Intent.createChooser(shareIntent,
            getResources().getString(R.string.share_workout_using), pendingIntent.getIntentSender());
      } else {
        shareIntent = Intent.createChooser(shareIntent,
            getResources().getString(R.string.share_workout_using));
      }

      // Logged before the chooser opens, so it counts opened choosers, not completed shares.
      sendShareEvent(MORE_SHARE_SOURCE);
      startActivity(shareIntent);
    }
  }

  /**
   * Same extra key as getIntent, but starts the activity directly from the given context.
   */
  public static void startActivity(Context context, WorkoutState workoutState) {
    Intent intent = new Intent(context, WorkoutStreakActivity.class);
    intent.putExtra("extra_workout_state", workoutState);
    context.startActivity(intent);
  }

  /**
   * Waits for a global layout pass so confettiView.getWidth() is real. The listener removes itself
   * after the first pass, so the burst fires once. Pieces spawn 50 px above the top edge across
   * the full width, fly in every direction, and fade out after 3 s. streamFor(150, 1500L) emits
   * 150 per second for 1.5 s, about 225 pieces in all.
   */
  private void startConfetti() {

    confettiView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

      @Override public void onGlobalLayout() {
        confettiView.build()
            .addColors(
                ContextCompat.getColor(WorkoutStreakActivity.this, R.color.colorAccent),
                ContextCompat.getColor(WorkoutStreakActivity.this, R.color.colorConfettiOne),
                ContextCompat.getColor(WorkoutStreakActivity.this, R.color.colorConfettiTwo),
                ContextCompat.getColor(WorkoutStreakActivity.this, R.color.colorConfettiThree),
                ContextCompat.getColor(WorkoutStreakActivity.this, R.color.colorConfettiFour),
                ContextCompat.getColor(WorkoutStreakActivity.this, R.color.colorConfettiFive))
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(3000L)
            .addShapes(Shape.RECT)
            .addSizes(new Size(12, 5f))
            .setPosition(0f, confettiView.getWidth() + 50f, -50f, -50f)
            .streamFor(150, 1500L);

        confettiView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
  }

  /**
   * Ignores repeat taps once a transition has started. It reports the tapped view kind, then
   * starts the cross-fade after 400 ms. Button is tested before ImageView, so a Button counts as
   * "button".
   */
  @OnClick(R.id.button_collect) public void clickCollect(View button) {

    if (isTransitioning) {
      Timber.d("is already transitioning");
      return;
    }

    isTransitioning = true;
    String from;

    if (button instanceof Button) {
      from = "button";
    } else if (button instanceof ImageView) {
      from = "streak_image";
    } else {
      from = "unknown";
    }

    MultiTracker.getInstance().logEvent("post_workout_dot", "click=" + from);
    MultiTracker.getInstance().logEvent("post_workout_calendar", "attribute=page_view");
    Timber.d("coming from the %s", from);

    // The no-argument Handler binds to the calling thread's looper; here that is the UI thread
    // running the click, so animateTransition runs there.
    final Handler handler = new Handler();
    handler.postDelayed(() -> animateTransition(), 400);
  }

  /**
   * Logs each playback, gives the list to the calendar view, and adds it to dataCalendar.
   * handleStreak is posted 300 ms later through the calendar view and reads whatever dataCalendar
   * holds by then.
   */
  @Override public void displayPlaybacks(List<Playback> playbacks) {

    Observable.from(playbacks).forEach(playback -> {
      Timber.d("Playback %s", playback);
    });

    calendar.setPlaybackList(playbacks);
    dataCalendar.addPlaybacks(playbacks).subscribe();
    calendar.postDelayed(this::handleStreak, 300);
  }

  @Override public void displayUser(UserUiModel userUiModel) {
    super.displayUser(userUiModel);
  }

  /**
   * Stops further streak animation, hands the diary click to the presenter, then cross-fades at
   * once, without clickCollect's 400 ms delay.
   */
  public void doClickDiaryButton() {
    Timber.d("doClickDiaryButton()");
    MultiTracker.getInstance().logEvent("post_workout_dot", "interaction=click_diary");
    shouldAnimate = false;
    getPresenter().clickDiaryButton(workoutState);
    animateTransition();
  }

  /**
   * The skip path: turns off animation and tells the presenter not to share, with channel "none".
   */
  @OnClick(R.id.text_skip) public void dontShare() {
    shouldAnimate = false;
    MultiTracker.getInstance().logEvent("post_workout_calendar", "interaction=click_continue");
    getPresenter().shareWorkout(false, "none", workoutState);
  }

  @Override public int getContentLayout() {
    return R.layout.activity_workout_streak;
  }

  @Override public String getLogTag() {
    return "WorkoutStreakActivity";
  }

  /**
   * Ignores both arguments and always asks the parent for the share section without the survey.
   */
  @Override public void goToList(boolean showShareWorkoutSection,
      boolean shouldDisplayPhysicalProgramFeedbackSurvey) {
    super.goToList(true, false);
  }

  /**
   * shouldShowShareDialog is ignored; only the workout id reaches the navigator.
   */
  @Override public void goToPostWorkOutAppealFeedback(long workoutId,
      boolean shouldShowShareDialog) {
    navigator.goToPostWorkoutAppealFeedback(this, workoutId);
  }

  @Override public void inject(AppComponent appComponent) {
    appComponent.inject(this);
  }

  /**
   * Navigates home before the default back handling finishes this activity.
   */
  @Override public void onBackPressed() {
    navigator.goHome(this, null, null);
    super.onBackPressed();
  }

  /**
   * Requests playbacks and bumps the workout count, shows the skip-preview hint when needed,
   * colours the calendar, then arms the confetti.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Timber.e("onCreate()");
    MultiTracker.getInstance().logEvent("post_workout_dot", "interaction=page_view");
    getPresenter().requestPlaybacks();
    getPresenter().increaseWorkoutsCount();

    // Show the "always skip preview" hint dialog once
    if (App.getDatabaseInstance() != null
        && !App.getDatabaseInstance().getFlag("player_skip_preview_never_show")
        && (App.getDatabaseInstance().getFlag("player_skip_preview_show_hint"))) {
      // never_show is set right after the dialog is shown, so the hint appears only once for as
      // long as the flag persists.
      WorkoutDialog.getAlwaysSkipPreviewDialog(this).show();
      App.getDatabaseInstance().setFlag("player_skip_preview_never_show", true);
    }

    calendar.setStreakBackgroundColor(ContextCompat.getColor(this, R.color.green));
    calendar.setStreakForegroundColor(ContextCompat.getColor(this, R.color.white));
    calendar.setTodayColor(ContextCompat.getColor(this, R.color.red));
    calendar.setOtherMonthsDaysForegroundColor(ContextCompat.getColor(this, R.color.grey_9b));

    startConfetti();
  }

  @OnClick(R.id.next_btn) void onNextClicked() {
    getPresenter().continueToPostWorkoutFeedback(workoutState);
  }

  /**
   * Reloads workoutState on every resume, replacing any earlier value with the intent's
   * parcelable.
   */
  @Override public void onResume() {
    super.onResume();
    Timber.e("onResume()");

    if (getIntent() != null && getIntent().getExtras() != null) {

      workoutState = getIntent().getParcelableExtra("extra_workout_state");
      Timber.d("onResume(workoutState=%s)", workoutState);
    }
  }

  /**
   * requestWindowFeature only works before the content view is added, and Android throws if it
   * comes later; the fullscreen flag also hides the status bar.
   */
  @Override public void setUp() {
    super.setUp();

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  /**
   * Deliberately a no-op on this screen.
   */
  @Override public void setWorkoutStateEventSent(boolean workoutStateEventSent) {
  }

  /**
   * Takes a high-quality screenshot of only the calendar view, caches it to get a URI, and hands
   * it with the share text to the sharing screen.
   */
  @OnClick(R.id.share_btn) void shareCalendar() {

    Bitmap screenshot = Screenshot.INSTANCE.with(this).setView(calendar).setQuality(Quality.HIGH).getScreenshot();
    Uri uri = CacheBitmapUtils.INSTANCE.getUri(this, screenshot);
    final String asanaUrl =
        getString(R.string.share_workout_url, String.valueOf(workoutState.getWorkoutId()));
    final String shareText = getString(R.string.share_workout_text) + asanaUrl;

    navigator.goToSharingActivity(this, ShareType.POSTWORKOUT, workoutState.getWorkoutId(),
        workoutState.getTitle(), String.valueOf(workoutState.getDuration()), workoutState.getImage(), false, shareText, uri.toString(),
        null, null);
  }

  /**
   * Routes a share by channel. The calendar's drawing cache is built first because both cacheImage
   * and the Facebook branch read it. If the Instagram package is not installed, both tests fail
   * and the generic chooser is used.
   */
  @Override public void shareWorkout(WorkoutState workoutState, final String shareSource) {
    Timber.d("shareWorkout(workoutState=%s, channel=%s)", workoutState, shareSource);

    calendar.setDrawingCacheEnabled(true);
    calendar.buildDrawingCache(true);

    if (INSTAGRAM_SHARE_SOURCE.equals(shareSource) &&
        ContextUtil.isPackageInstalled(this, PACKAGE_INSTAGRAM)) {

      Timber.d("instagram");

      Uri uri = cacheImage();

      if (uri != null) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Lets the receiving app read the FileProvider URI, which it could not open otherwise.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/png");
        shareIntent.setPackage(PACKAGE_INSTAGRAM);

        sendShareEvent(INSTAGRAM_SHARE_SOURCE);
        startActivity(shareIntent);
      }
    } else if (FACEBOOK_SHARE_SOURCE.equals(shareSource)) {

      Timber.d("facebook");

      final String asanaUrl =
          getString(R.string.share_workout_url, String.valueOf(workoutState.getWorkoutId()));
      final String shareText = getString(R.string.share_workout_text) + asanaUrl;

      // The Facebook path passes the bitmap straight to the SDK instead of going through the
      // cached file.
      SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(calendar.getDrawingCache())
          .setCaption(shareText)
          .build();

      SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder().addPhoto(sharePhoto)
          .setShareHashtag(new ShareHashtag.Builder().setHashtag("#welvolor").build())
          .build();

      ShareDialog shareDialog = new ShareDialog(this);
      sendShareEvent(FACEBOOK_SHARE_SOURCE);

      // AUTOMATIC lets the SDK choose between the native app and its web dialog.
      shareDialog.show(sharePhotoContent, ShareDialog.Mode.AUTOMATIC);
    } else {

      shareWorkoutWithCalendar(workoutState);
    }
  }

  /**
   * Uses the Play in-app review API. requestReviewFlow runs asynchronously, and the flow is
   * launched only when it succeeds; failures are dropped without a message.
   */
  @Override public void showRateUsDialog() {

    final ReviewManager manager = ReviewManagerFactory.create(this);
    Task<ReviewInfo> request = manager.requestReviewFlow();
    request.addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        // We got the ReviewInfo object
        ReviewInfo reviewInfo = task.getResult();
        Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
        flow.addOnCompleteListener(task2 -> {
          // The flow has finished; the result is not used.
        });
      }
    });
  }

  /**
   * Rating callbacks from RatingsContract.Parent just forward to the presenter's matching
   * analytics events.
   */
  @Override public void userCanceledRating() {
    Timber.d("canceled");
    presenter.sendCanceledRatingEvent();
  }

  @Override public void userSelectedToRate() {
    Timber.d("rated");
    presenter.sendRatedEvent();
  }
}
