/*
 * Drives the dashboard's today screen: the presenter calls the TodayView methods to fill a
 * daily-goal video card, a workout-of-the-day card, a vertical workout list and a horizontal
 * program list, and to hide the upsell views for pro users. Taps on the cards build a WorkoutState
 * and pass it to the presenter's startWorkout, while list clicks arrive as Rx streams subscribed
 * in prepareWorkoutList2 and prepareProgramList2. Each video player keeps its last number,
 * resource id and a retry flag, so a repeated show call does not restart playback, and a failed
 * start retries after 200 ms. Much of the UI work is deferred with View.post, so it runs later on
 * the UI thread's message queue.
 */
package com.lorbetra.welvolor.ui.dashboard.today;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.annotation.Nullable;
import androidx.transition.TransitionManager;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.workout.Workout;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.ui.BaseFragment;
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import com.lorbetra.welvolor.ui.dashboard.WorkoutListLosAngelesAdapter;
import com.lorbetra.welvolor.ui.dashboard.programs.ProgramsListAdapter;
import com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivity;
import com.lorbetra.welvolor.ui.views.player.SimpleVideoPlayer;
import com.lorbetra.welvolor.ui.views.ui.SquareFrameLayout;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class TodayFragment extends BaseFragment<TodayPresenter>
        implements TodayView {
    /**
     * Stays -1 until the first playback attempt records the clamped resource. Together with
     * dailyGoalNumber and dailyGoalRetryPending, it lets showDailyGoal skip a replay of the same
     * video.
     */
    private int dailyGoalVideoResId = -1;
    private int dailyGoalNumber = -1;
    /**
     * Same role for the workout-of-the-day player: showWorkoutOfTheDay compares against this pair
     * and workoutOfDayResId before playing.
     */
    private int workoutOfDayNumber = -1;
    private int workoutOfDayResId = -1;
    // video resources for the daily goal, picked by number
    private int[] dailyGoalResIds = new int[]{
            R.raw.simple_task_1,
            R.raw.simple_task_2,
            R.raw.simple_task_3,
    };
    // video resources for the workout of the day, picked by number
    private int[] workoutOfDayResIds = new int[]{
            R.raw.workout_intro_1,
            R.raw.workout_intro_2,
            R.raw.workout_intro_3,
    };

    /**
     * The last value passed to displayUser, which may be null.
     */
    User user;
    WorkoutInfo[] workoutInfos = null;
    @BindView(R.id.layout_five_minutes)
    SquareFrameLayout layoutFiveMinutes;
    @BindView(R.id.program_list)
    RecyclerView programList;
    @BindView(R.id.workout_list)
    RecyclerView workoutList;
    @BindView(R.id.card_daily_goal)
    CardView cardDailyGoal;
    @BindView(R.id.programs_layout)
    LinearLayout layoutPrograms;
    @BindView(R.id.daily_goal_play)
    ImageView playDailyWorkout;
    @BindView(R.id.img_video_thumbnail)
    ImageView todayWorkoutImage;
    @BindView(R.id.video)
    SimpleVideoPlayer videoView;
    @BindView(R.id.video_workout_of_the_day)
    SimpleVideoPlayer videoWorkoutOfTheDay;
    @BindView(R.id.text_daily_goal_title)
    TextView textDailyGoalTitle;
    @BindView(R.id.text_today_workout_title)
    TextView todayWorkoutTitle;
    @BindView(R.id.text_today_workout_duration)
    TextView todayWorkoutDuration;
    @BindView(R.id.img_wod_check_done)
    ImageView todayWorkoutCheck;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.unlock_everything)
    Button buttonUnlockBottom;
    @BindView(R.id.text_ad_bottom)
    TextView  textBottomAd;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @Inject
    WorkoutListLosAngelesAdapter workoutListAdapter;
    @Inject
    ProgramsListAdapter programsListAdapter;

    /**
     * Filled by displayWorkoutOfTheDay and read by loadTodaysWorkout when the card is tapped.
     * dailyWorkoutId stays 0 until then, which the > 0 check treats as nothing to start.
     */
    private String dailyWorkoutTitle;
    private long dailyWorkoutId;
    /**
     * Set by displayFiveMinutesWorkout. It is -1 when no five-minute workout is shown, and
     * startDailyGoal then does nothing.
     */
    private long fiveMinutesWorkoutId;
    private long dailyWorkoutDuration;
    /**
     * A flag is true after a failed start. It makes the next show call with the same number try
     * again instead of being treated as already playing.
     */
    private boolean workoutOfDayRetryPending = false;
    private boolean dailyGoalRetryPending = false;
    /**
     * Keeps the daily-goal reminder analytics event to once per fragment instance.
     */
    private boolean goalHintShown;

    public static BaseFragment newInstance() {
        return new TodayFragment();
    }

    /**
     * Clamps number into the array bounds instead of throwing, so any number maps to a video. With
     * three entries, number = 5 gives index 2 and number = -1 gives index 0.
     */
    private int getDailyGoalUri2(int number) {
        timber.log.Timber.d("getDailyGoalUri(number=%d)", number);

        if (number < 0) number = 0;
        if (number >= dailyGoalResIds.length) number = dailyGoalResIds.length - 1;

        return dailyGoalResIds[number];
    }

    /**
     * Same clamping as getDailyGoalUri2, with its own array. With three entries, number = 7 gives index
     * 2.
     */
    private int getWorkoutOfDayUri2(int number) {
        timber.log.Timber.d("getWorkoutOfDayUri(number=%d)", number);

        if (number < 0) number = 0;
        if (number >= workoutOfDayResIds.length) number = workoutOfDayResIds.length - 1;

        return workoutOfDayResIds[number];
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_dashboard_today;
    }

    @Override
    public String getLogTag() {
        return "CoachSalesFragment";
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // track root view inflation on Firebase Performance
        final Trace trace = FirebasePerformance.startTrace("BaseFragment.onCreateView()");
        // Inflation is delegated to the base class, and the trace is stopped right after it, so
        // the trace measures only that call.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        trace.stop();
        return v;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        // track post performance metrics on Firebase Performance
        final Trace trace = FirebasePerformance.startTrace("TodayFragment.onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
        // Posted runnables run in posting order after the current work: the workout list is set up
        // first, then the program list. 500 ms later, refreshPrograms attaches the program adapter
        // and layout manager again without subscribing a second time.
        rootView.post(this::prepareWorkoutList2);
        rootView.post(this::prepareProgramList2);
        rootView.postDelayed(this::refreshPrograms, 500);

        // A page view is tracked each time the view is created, not once per fragment.
        AnalyticsTracker.getInstance().trackEvent("today_activity", new String[]{"interaction=page_view"});
        trace.stop();
    }

    @OnClick(R.id.layout_five_minutes)
    public void startDailyGoal() {
        timber.log.Timber.d("startDailyGoal()", new Object[0]);
        // The layout, the video, the play icon and the play text all route here through the
        // binding. The state uses a fixed 5-minute duration, no schedule (-1) and is not
        // downloadable.
        if (fiveMinutesWorkoutId > -1) {
            AnalyticsTracker.getInstance().trackEvent("workout_list", new String[]{"property=5min"});
            WorkoutState workoutState = new WorkoutState();
            workoutState.setDownloadable(false);
            workoutState.setWorkoutId(fiveMinutesWorkoutId);
            workoutState.setType("workout_5min");
            workoutState.setTitle(getString(R.string.daily_5min));
            workoutState.setDuration(5);
            workoutState.setScheduleId(-1);
            workoutState.setHasDescription(true);
            workoutState.setShareable(true);
            getPresenter().startWorkout(workoutState);
        }
    }

    @Override
    public final void onDailyGoalDismissed() {
    }

    @Override
    public void displayFiveMinutesWorkout(WorkoutInfo workoutInfo) {
        timber.log.Timber.d("displayFiveMinutesWorkout(workout=%s)", workoutInfo);
        // A null workout hides the card and resets the id to -1, so later taps are ignored.
        if (workoutInfo != null) {
            fiveMinutesWorkoutId = workoutInfo.getId();
            textDailyGoalTitle.setText(workoutInfo.getTitle());
            layoutFiveMinutes.setVisibility(View.VISIBLE);
        } else {
            fiveMinutesWorkoutId = -1;
            layoutFiveMinutes.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDailyGoal(int number) {
        timber.log.Timber.d("showDailyGoal(number=%d)", number);
        // The call is skipped only if the number, its clamped resource and the retry flag all
        // match. Example: after showDailyGoal(5), which clamps to index 2, a call to
        // showDailyGoal(2) gets the same resource but a different number, so it plays again. A
        // second showDailyGoal(5) is skipped unless the first attempt failed.
        if (dailyGoalNumber == number && dailyGoalVideoResId == getDailyGoalUri2(number) && !dailyGoalRetryPending) {
            timber.log.Timber.d("video is already playing.", new Object[0]);
        } else {
            // The state update and playback happen in playDailyGoal, posted to the player. The
            // skip check above therefore compares against values from the last attempt that has
            // already run.
            videoView.post(() -> playDailyGoal(number));
        }
    }

    @Override
    public void hideDailyGoal() {
        cardDailyGoal.setVisibility(View.GONE);
    }

    @Override
    public void showWorkoutOfTheDay(int number) {
        // Uses the same skip rule as showDailyGoal, but plays at once instead of posting. The
        // number and resource are recorded before the attempt, so a later identical call is
        // skipped only when the retry flag is clear.
        if (workoutOfDayNumber == number && workoutOfDayResId == getWorkoutOfDayUri2(number) && !workoutOfDayRetryPending) {
            timber.log.Timber.d("video is already playing.", new Object[0]);
            return;
        }

        workoutOfDayNumber = number;
        workoutOfDayResId = getWorkoutOfDayUri2(number);
        try {
            videoWorkoutOfTheDay.setVideoResourceAsync(workoutOfDayResId, true);
            videoWorkoutOfTheDay.play2();
            workoutOfDayRetryPending = false;
        } catch (Exception e1) {
            timber.log.Timber.e(e1, "showDailyGoal(number=%d)", number);
            workoutOfDayRetryPending = true;
            if (getView() != null) {
                // The no-argument Handler uses the calling thread's Looper. The retry is scheduled
                // only while the fragment has a view, and it re-enters this method, where the set
                // flag gets past the skip check.
                Handler handler = new Handler();
                handler.postDelayed(() -> retryWorkoutOfTheDay(number), 200 /*millis*/);
            }
        }
    }

    @Override
    public void displayWorkoutOfTheDay(WorkoutInfo workoutInfo) {
        timber.log.Timber.d("displayWorkoutOfTheDay(workout=%s)", workoutInfo);
        todayWorkoutTitle.setText(workoutInfo.getTitle());
        // The id, title and duration are cached for loadTodaysWorkout. Picasso's fit() waits until
        // the image view is measured before it resizes and center-crops.
        dailyWorkoutId = workoutInfo.getId();
        dailyWorkoutTitle = workoutInfo.getTitle();
        dailyWorkoutDuration = workoutInfo.getDurationInMinutes();
        com.squareup.picasso.Picasso.get().load(workoutInfo.getPhoto().getLargeUrl())
                .fit().centerCrop().into(todayWorkoutImage);
    }

    @OnClick(R.id.text_more)
    public void clickProgramsMore() {
        timber.log.Timber.d("clickProgramsMore()", new Object[0]);
        getPresenter().showAllPrograms();
    }

    @Override
    public void displayWorkoutList(WorkoutInfo[] workoutInfos) {
        timber.log.Timber.d("displayWorkoutList(list=%s)", Arrays.toString(workoutInfos));

        // The items are set from the list's message queue, so the call runs on the UI thread after
        // work posted earlier. The lambda reads the workoutListAdapter field when it runs, not
        // when it is posted.
        workoutList.post(() -> workoutListAdapter.setItems(workoutInfos));
    }

    @Override
    public void onWorkoutSelected(int position, Workout workout) {
    }

    @Override
    public void onWorkoutListEmpty() {
    }

    @Override
    public void displayProgramList(boolean show) {
        programList.setVisibility(View.VISIBLE);
        layoutPrograms.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayPrograms(ProgramInfo[] programInfos) {
        timber.log.Timber.d("displayPrograms(programs=%s)", Arrays.toString(programInfos));
        // A null or empty array leaves the adapter's current items as they are.
        if (programInfos != null && programInfos.length != 0) {
            programList.post(() -> programsListAdapter.setItems(programInfos));
        }
    }

    @OnClick(R.id.repeat_toggle)
    public void loadTodaysWorkout() {
        timber.log.Timber.d("loadTodaysWorkout()", new Object[0]);
        // Nothing happens until displayWorkoutOfTheDay has stored a positive id. The last
        // setDownloadable call wins, so this state ends up downloadable, unlike the five-minute
        // one.
        if (dailyWorkoutId > 0) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            tracker.trackEvent("workout_list", new String[]{"property=workout_of_the_day"});
            WorkoutState workoutState = new WorkoutState();
            workoutState.setDownloadable(false);
            workoutState.setWorkoutId(dailyWorkoutId);
            workoutState.setType("workout_of_day");
            workoutState.setTitle(dailyWorkoutTitle);
            workoutState.setDuration(dailyWorkoutDuration);
            workoutState.setScheduleId(-1);
            workoutState.setDownloadable(true);
            workoutState.setHasDescription(true);
            workoutState.setShareable(true);
            getPresenter().startWorkout(workoutState);

        }
    }

    @OnClick(R.id.unlock_everything)
    public void clickUnlockEverything() {
        timber.log.Timber.d("doClickUnlockEverything()", new Object[0]);
        Bundle bundle = new Bundle();
        // Both unlock entry points launch the sales popup with DashboardActivity.class and an
        // empty bundle. They differ only by the source tag: "bottom_first_tab" here and
        // "today_top_bar" in doClickUnlock.
        SalesPopupActivity.launch(getContext(), DashboardActivity.class, null, "bottom_first_tab", bundle);
    }

    @OnClick(R.id.tvDynamicText)
    public void doClickStoryFit() {
        timber.log.Timber.d("doClickStoryFit()", new Object[0]);
        AnalyticsTracker.getInstance().trackEvent("today_activity", new String[]{"interaction=click_story_get_fit"});
        navigator.goToYogaStories(getContext(), true);
    }

    @OnClick(R.id.img_asana_text)
    public void doClickStoryWeight() {
        timber.log.Timber.d("doClickStoryWeight()", new Object[0]);
        AnalyticsTracker.getInstance().trackEvent("today_activity", new String[]{"interaction=click_story_lose_weight"});
        navigator.goToHealthyYogaStories(getContext());
    }

    @OnClick(R.id.top_layout)
    public void doClickUnlock() {
        timber.log.Timber.d("doClickUnlock()", new Object[0]);
        AnalyticsTracker.getInstance().trackEvent("today_activity", new String[]{"interaction=click_topbar_unlock"});
        Bundle bundle = new Bundle();
        SalesPopupActivity.launch(getContext(), DashboardActivity.class, null, "today_top_bar", bundle);
    }

    @Override
    public void displayUser(User user) {
        // Locks count as shown when the user is null or not pro. The value is only logged here,
        // and the adapters receive the user through the posted calls below.
        boolean displayLocks = user == null || !user.isPro();
        this.user = user;
        timber.log.Timber.d("displayUser: display locks = %b", displayLocks);
        programList.post(this::refreshPrograms);
        workoutList.post(() -> workoutListAdapter.updateUser(user));

        // For a pro user, a delayed transition animates the removal of the top bar, the bottom ad
        // text and the unlock button. For anyone else, these views are left as they are, and
        // nothing here makes them visible again.
        if (user != null && user.isPro()) {
            if (getView() != null) {
                TransitionManager.beginDelayedTransition((ViewGroup) getView());
            }
            topLayout.setVisibility(View.GONE);
            textBottomAd.setVisibility(View.GONE);
            buttonUnlockBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the 200 ms handler after a failed start. Because the retry flag is still set,
     * showWorkoutOfTheDay plays again instead of skipping.
     */
    final void retryWorkoutOfTheDay(int number) {
        showWorkoutOfTheDay(number);
    }

    /**
     * The daily-goal counterpart: it goes back through showDailyGoal, which posts playDailyGoal
     * again.
     */
    final void retryDailyGoal(int number) {
        showDailyGoal(number);
    }

    final void playDailyGoal(int number) {
        dailyGoalNumber = number;
        dailyGoalVideoResId = getDailyGoalUri2(number);
        // Playing state is recorded before the attempt. Success clears the retry flag, and failure
        // sets it and, while the view exists, posts a runnable after 200 ms.
        try {
            videoView.setVideoResourceAsync(dailyGoalVideoResId, true);
            videoView.play2();
            dailyGoalRetryPending = false;
        } catch (Exception e1) {
            timber.log.Timber.e(e1, "showDailyGoal(number=%d)", number);
            dailyGoalRetryPending = true;
            if (getView() != null) {
                Handler handler = new Handler();
                handler.postDelayed(() -> retryDailyGoal(number), 200 /*millis*/);
            }
            return;
        }

        // The rest runs only after a successful start, because the catch block returns.
        final Context context = getContext();
        if (context != null) {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Today's date is formatted in the default locale's date style. The key means "done
            // today" only if it was stored in that same format.
            final String todayDate = DateFormat.getDateInstance().format(new Date());

            final Set<String> completedWODs = prefs.getStringSet("daily_goal_set", new HashSet<>());
            final boolean alreadyDoneToday = completedWODs.contains(todayDate);
            if (alreadyDoneToday) {
                // The reminder event fires at most once per instance, and only when the hint was
                // animated but never clicked.
                if (!goalHintShown) {
                    final boolean dailyGoalHintTouched = prefs.getBoolean("daily_goal_clicked", false);
                    final boolean dailyGoalHintAnimated = prefs.getBoolean("daily_goal_hint", false);
                    if (dailyGoalHintAnimated && !dailyGoalHintTouched) {
                        AnalyticsTracker.getInstance().trackEvent("workout_list", new String[]{"property=daily_goal_reminder_displayed"});
                        goalHintShown = true;
                    }
                }
                // The "daily_goal_animate" flag works one time only. The icon fades out over 400
                // ms with an anticipate-overshoot curve, is swapped, and fades back in, and then
                // the flag is cleared, so later plays just set the icon.
                final boolean dailyGoalAnimated = prefs.getBoolean("daily_goal_animate", false);
                if (dailyGoalAnimated) {
                    playDailyWorkout.animate()
                            .setInterpolator(new AnticipateOvershootInterpolator())
                            .setDuration(400)
                            .alpha(0)
                            .setListener(new android.animation.AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(android.animation.Animator animation) {
                                    playDailyWorkout.setImageResource(R.drawable.ic_play_circle);
                                    // A view's animate() returns the same animator each time, so
                                    // the listener is removed before the fade-in. Otherwise its
                                    // end would trigger this callback again.
                                    playDailyWorkout.animate().setListener(null).alpha(1).start();
                                }
                            })
                            .start();
                    prefs.edit()
                            .putBoolean("daily_goal_animate", false)
                            .apply();
                } else {
                    playDailyWorkout.setImageResource(R.drawable.ic_play_circle);
                }
            }
        }
    }

    final void refreshPrograms() {
        prepareProgramListWithContext2();
    }

    final void refreshWorkoutList() {
        prepareWorkoutListWithContext2();
    }

    final void prepareProgramList2() {
        timber.log.Timber.d("prepareProgramList()", new Object[0]);
        // Program clicks are forwarded to the presenter on the main thread, and errors are only
        // logged. Each call adds another subscription to the click stream, which is why
        // refreshPrograms reattaches without calling this.
        addSubscription(programsListAdapter.getClickObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(program -> getPresenter().onProgramSelected(program),
                        TodayFragment::onPrepareProgramListError
                ));
        prepareProgramListWithContext2();
    }

    private void prepareProgramListWithContext2() {
        timber.log.Timber.d("prepareProgramListWithContext()", new Object[0]);
        programList.post(() -> {
            // A fresh horizontal LinearLayoutManager is created on each attach, because one layout
            // manager cannot serve two RecyclerViews at once.
            programList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            programList.setAdapter(programsListAdapter);
        });
    }

    final void prepareWorkoutList2() {
        timber.log.Timber.d("prepareWorkoutList()", new Object[0]);
        // The injected adapter is replaced with one built from the current context. Later posted
        // lambdas in displayWorkoutList and displayUser read the field when they run, so they
        // reach this instance.
        workoutListAdapter = new WorkoutListLosAngelesAdapter(getContext());
        addSubscription(workoutListAdapter
                .clicks()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(wrapper -> getPresenter().startWorkout(new WorkoutState(wrapper.workout.getId(), wrapper.workout.getTitle())),
                        TodayFragment::onPrepareWorkoutListError
                ));
        prepareWorkoutListWithContext2();
    }

    private void prepareWorkoutListWithContext2() {
        timber.log.Timber.d("prepareWorkoutListWithContext()", new Object[0]);
        workoutList.post(() -> {
            workoutList.setLayoutManager(new LinearLayoutManager(getContext()));
            workoutList.setAdapter(workoutListAdapter);
        });
    }

    /**
     * Under the Rx contract, after onError the stream delivers nothing more, so clicks stop
     * reaching the presenter once this has run.
     */
    static final void onPrepareProgramListError(Throwable th) {
        timber.log.Timber.e(th, "prepareProgramList.error()");
    }

    static final void onPrepareWorkoutListError(Throwable th) {
        timber.log.Timber.e(th, "prepareWorkoutList.error()");
    }
}
