/*
 * Drives the dashboard's Today screen around a starter program counted out of five. The presenter
 * pushes data through the TodayView callbacks, which fill text, progress and video views and hand
 * arrays to the two list adapters. Click handlers either log an analytics event and open a sales
 * popup or story screen, or build a WorkoutState or Purchase and pass it to the presenter. Fields
 * set by the display callbacks, such as starterProgramId and workoutId, are read later by the
 * start handlers, so what a click launches depends on which callback ran before it. List setup is
 * posted to each RecyclerView, and both video players follow the fragment's pause and resume.
 */
package com.lorbetra.welvolor.ui.dashboard.today;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.transition.TransitionManager;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.model.iap.Purchase;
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

import timber.log.Timber;

import java.util.Arrays;

import javax.inject.Inject;

public class TodayStarterProgramFragment extends BaseFragment<TodayPresenter> implements TodayView {

    /**
     * Number of the daily-goal clip last loaded, with its raw resource id below; -1 means nothing
     * has been loaded yet. showDailyGoalVideo compares both before reloading the player.
     */
    private int dailyGoalNumber = -1;
    private int currentVideoResId = -1;
    /**
     * Three intro clips chosen by daily-goal number; getWorkoutOfDayResource clamps the number
     * into indexes 0 to 2.
     */
    private int[] workoutOfDayResIds = {R.raw.workout_intro_1, R.raw.workout_intro_2, R.raw.workout_intro_3};

    WorkoutInfo[] workoutInfos = null;

    @Inject
    WorkoutListLosAngelesAdapter workoutListAdapter;

    @Inject
    ProgramsListAdapter programsAdapter;

    @BindView(R.id.layoutFiveMinutes)
    SquareFrameLayout layoutFiveMinutes;
    @BindView(R.id.layoutStarterProgress)
    RelativeLayout layoutStarterProgress;
    @BindView(R.id.layoutStarterCompleted)
    LinearLayout layoutStarterCompleted;
    @BindView(R.id.textStarterProgramDuration)
    TextView textStarterProgramDuration;
    @BindView(R.id.textStarterProgramPosition)
    TextView textStarterProgramPosition;
    @BindView(R.id.textStarterProgramTitle)
    TextView textStarterProgramTitle;
    @BindView(R.id.seekProgramProgress)
    SeekBar seekProgramProgress;
    @BindView(R.id.buttonUnlockBottom)
    Button buttonUnlockBottom;
    @BindView(R.id.layoutPrograms)
    LinearLayout layoutPrograms;
    @BindView(R.id.workoutList)
    RecyclerView workoutList;
    @BindView(R.id.programList)
    RecyclerView programList;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.todayWorkoutImage)
    ImageView todayWorkoutImage;
    @BindView(R.id.videoWorkoutOfTheDay)
    SimpleVideoPlayer videoWorkoutOfTheDay;
    @BindView(R.id.videoView)
    SimpleVideoPlayer videoView;

    @BindView(R.id.todayWorkoutTitle)
    TextView todayWorkoutTitle;
    @BindView(R.id.todayWorkoutDuration)
    TextView todayWorkoutDuration;
    @BindView(R.id.playDailyWorkout)
    ImageView playDailyWorkout;
    @BindView(R.id.textBottomAd)
    TextView textBottomAd;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private String starterProgramTitle;
    /**
     * Stays 5 minutes until displayStarterProgramProgress stores the program's real duration;
     * startDailyGoal sends whatever value is here.
     */
    private long starterProgramDuration = 5;
    /**
     * Starts at 0 and is set from the program in displayStarterProgramProgress; startDailyGoal
     * only refuses negative ids.
     */
    private long starterProgramId;
    @BindView(R.id.todayWorkoutCheck)
    ImageView todayWorkoutCheck;

    User user;
    /**
     * Workout-of-the-day data stored by displayWorkoutOfTheDay and read by loadTodaysWorkout; the
     * id stays 0 until then, which loadTodaysWorkout treats as nothing to start.
     */
    private long workoutId;
    private String workoutTitle;
    private long workoutDuration;
    /**
     * Set when loading the daily-goal clip throws, forcing the next showDailyGoalVideo call to
     * reload even for the same number.
     */
    private boolean videoError = false;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_today_starter_program;
    }

    @Override
    public void inject(ActivityComponent dashboardComponent) {
        dashboardComponent.inject(this);
    }


    static final void logWorkoutListError(Throwable throwable) {
        Timber.e(throwable, "prepareWorkoutList.error()");
    }

    static final void logProgramListError(Throwable throwable) {
        Timber.e(throwable, "prepareProgramList.error()");
    }


    @OnClick(R.id.buttonStarterProgramTrial)
    public void doClickStarterProgramTrial() {
        Timber.d("doClickStarterProgramTrial()");

        AnalyticsTracker.getInstance().track("today_activity", new String[]{"interaction=click_starter_program_trial"});

        Purchase purchase = new Purchase();
        purchase.setSku("com.lorbetra.welvolor.iap.subscription.yearly_5");
        purchase.setPurchaseOrigin("starter_program_completed");
        purchase.setAdjustToken("ADJUST_TOKEN");
        purchase.setPurchaseScreen("today_tab");
        purchase.setType("subs");
        purchase.setBillingPeriod(12);
        purchase.setButtonId("starter_program_completed");
        purchase.setTitle("SP Trial");
        getPresenter().startPurchase(purchase);
    }

    @OnClick(R.id.buttonUnlockBottom)
    public void clickUnlockEverything() {
        Timber.d("doClickUnlockEverything()");

        SalesPopupActivity.launch(getContext(),
                DashboardActivity.class,
                null,
                "bottom_first_tab",
                new Bundle());

    }

    /**
     * Maps a daily-goal number to an intro clip by clamping it to the array bounds: -2 gives index
     * 0, 1 gives index 1, and 7 gives index 2.
     */
    private int getWorkoutOfDayResource(int number) {
        Timber.d("getWorkoutOfDayUri(number=%d)", number);

        int[] resIds = workoutOfDayResIds;

        if (number < 0) {
            number = 0;
        }

        if (number >= resIds.length) {
            number = resIds.length - 1;
        }

        return resIds[number];
    }


    @OnClick(R.id.textLosThirtyPoses)
    public void doClickStoryFit() {
        Timber.d("doClickStoryFit()");

        AnalyticsTracker.getInstance().track("today_activity", new String[]{"interaction=click_story_get_fit"});
        navigator.goToYogaStories(getContext(), true);
    }

    @OnClick(R.id.textLoseWeightPoses)
    public void doClickStoryWeight() {
        Timber.d("doClickStoryWeight()");
        AnalyticsTracker.getInstance().track("today_activity", new String[]{"interaction=click_story_lose_weight"});
        navigator.goToHealthyYogaStories(getContext());
    }

    @OnClick({R.id.topLayout, R.id.topBarUnlock})
    public void doClickUnlock() {
        Timber.d("doClickUnlock()");

        AnalyticsTracker.getInstance().track("today_activity", new String[]{"interaction=click_topbar_unlock"});

        SalesPopupActivity.launch(getContext(),
                DashboardActivity.class,
                null,
                "today_top_bar",
                new Bundle());
    }

    public static BaseFragment newInstance() {

        return new TodayStarterProgramFragment();

    }

    @Override
    public String getLogTag() {
        return "TodayStarterProgramFragment";
    }

    /**
     * Posting to the list defers the work to a later turn of its message queue. Each run makes a
     * fresh vertical LinearLayoutManager and sets the adapter again, which makes the list rebind
     * its items.
     */
    private void schedulePrepareWorkoutList() {
        Timber.d("prepareWorkoutListWithContext()");

        workoutList.post(
                new Runnable() {
                    public void run() {
                        workoutList.setLayoutManager(new LinearLayoutManager(getContext())); workoutList.setAdapter(workoutListAdapter);
                    }
                });
    }

    /**
     * Creates the workout adapter and subscribes to its clicks, on the computation scheduler and
     * delivered on the main thread, so every click re-attaches the adapter. It then schedules the
     * first attachment. An error is only logged, and it ends that subscription.
     */
    final void loadWorkoutList() {
        Timber.d("prepareWorkoutList()");

        workoutListAdapter = new WorkoutListLosAngelesAdapter(getContext());
        addSubscription(workoutListAdapter.clicks()
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> refreshWorkoutList(), TodayStarterProgramFragment::logWorkoutListError));

        schedulePrepareWorkoutList();
    }

    final void refreshWorkoutList() {
        schedulePrepareWorkoutList();
    }

    /**
     * Same pattern for the injected programs adapter, with clicks subscribed on the io scheduler;
     * this adapter is not replaced.
     */
    final void loadProgramList() {
        Timber.d("prepareProgramList()");

        addSubscription(programsAdapter.getClickObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> refreshProgramList(), TodayStarterProgramFragment::logProgramListError));

        schedulePrepareProgramList();
    }

    private void schedulePrepareProgramList() {
        Timber.d("prepareProgramListWithContext()");

        // Horizontal, non-reversed layout for the program carousel; as with the workout list, each
        // run re-creates the layout manager.
        programList.post(
                new Runnable() {
                    public void run() {
                        programList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)); programList.setAdapter(programsAdapter);
                    }
                });
    }

    final void refreshProgramList() {
        schedulePrepareProgramList();
    }

    @OnClick({R.id.layoutFiveMinutes, R.id.videoView, R.id.playDailyWorkout})
    public void startDailyGoal() {
        Timber.d("startStarterProgram(id=%d, title=%s, duration=%d)", starterProgramId, starterProgramTitle, starterProgramDuration);

        if (starterProgramId > -1) {
            AnalyticsTracker.getInstance().track("workout_list", new String[]{"property=starter_program"});

            WorkoutState state = new WorkoutState();
            state.setDownloadable(false);
            state.setWorkoutId(starterProgramId);
            state.setType("starter_program");
            state.setTitle(starterProgramTitle);
            state.setDuration(starterProgramDuration);
            state.setScheduleId(-1);
            state.setHasDescription(true);
            state.setShareable(true);
            getPresenter().startWorkout(state);
        }
    }

    @OnClick(R.id.loadWorkout)
    public void loadTodaysWorkout() {
        Timber.d("loadTodaysWorkout()");

        if (workoutId > 0) {
            AnalyticsTracker.getInstance().track("workout_list", new String[]{"property=workout_of_the_day"});

            WorkoutState state = new WorkoutState();

            state.setDownloadable(false);
            state.setWorkoutId(workoutId);
            state.setType("workout_of_day");
            state.setTitle(workoutTitle);
            state.setDuration(workoutDuration);
            state.setScheduleId(-1);
            state.setDownloadable(true);
            state.setHasDescription(true);
            state.setShareable(true);
            getPresenter().startWorkout(state);
        }
    }

    @OnClick(R.id.textMoreLosPrograms)
    public void clickProgramsMore() {
        Timber.d("clickProgramsMore()");
        getPresenter().showAllPrograms();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wraps the base class's view inflation in a Firebase Performance trace so its duration is
        // recorded.
        Trace trace = FirebasePerformance.startTrace("BaseFragment.onCreateView()");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        trace.stop();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("onPause()");

        // Both players pause here and resume in onResume, so playback stops while the fragment is
        // not resumed.
        videoView.onPause2();
        videoWorkoutOfTheDay.onPause2();

    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume()");

        videoView.onResume2();
        videoWorkoutOfTheDay.onResume2();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Trace covers the base setup, the progress-bar setup and the posting of the list work,
        // but not the posted work itself.
        Trace trace = FirebasePerformance.startTrace("TodayFragment.onViewCreated()");


        super.onViewCreated(view, savedInstanceState);

        // Read-only progress bar: no padding, a 0 to 5000 scale (1000 per starter step, see
        // displayStarterProgramProgress), and disabled so it cannot be dragged.
        seekProgramProgress.setPadding(0, 0, 0, 0);
        seekProgramProgress.setMax(5000);
        seekProgramProgress.setEnabled(false);

        // Posted to the root view so the lists are set up after the current message, the workout
        // list first because it is queued first. The delayed refresh attaches the program adapter
        // again about 500 ms later.
        rootView.post(this::loadWorkoutList);
        rootView.post(this::loadProgramList);
        rootView.postDelayed(this::refreshProgramList, 500);

        AnalyticsTracker.getInstance().track("today_activity", new String[]{"interaction=page_view"});

        trace.stop();
    }

    @Override
    public void displayPrograms(ProgramInfo[] programs) {
        Timber.d("displayPrograms(programs=%s)", Arrays.toString(programs));

        // A null or empty array leaves the current program items as they are.
        if ((programs == null) || (programs.length == 0)) {
            return;
        }
        // The fragment's own adapter: the list may not hold it yet when the programs arrive.
        programList.post(new Runnable() {
            public void run() {

                programsAdapter.setItems(programs);

            }
        });
    }

    @Override
    public void displayUser(User user) {
        // Used only for the log line; the visibility change below repeats the same pro check.
        boolean locks = (user == null || !user.isPro());

        Timber.d("displayUser: display locks = %b", locks);
        this.user = user;

        // Deferred through the list's message queue like the other list updates, then passed to
        // whichever adapter the field holds at that time.
        workoutList.post(new Runnable() {
            public void run() {
                workoutListAdapter.updateUser(user);
            }
        });

        // For a pro user, the top unlock bar, the bottom ad text and the unlock button are
        // removed. The transition animates the change when the fragment view exists.
        if (user != null && user.isPro()) {

            if (getView() != null) {
                TransitionManager.beginDelayedTransition((ViewGroup) getView());
            }

            topLayout.setVisibility(View.GONE);

            textBottomAd.setVisibility(View.GONE);
            buttonUnlockBottom.setVisibility(View.GONE);

        }
    }

    @Override
    public void showDailyGoal(int number) {
        Timber.d("showDailyGoal(number=%d, NOP)", number);
    }


    /*
        Video
     */
    @Override
    public void showDailyGoalVideo(int number) {

        // Reloads only when the number changed, its clamped clip changed or the previous load
        // failed. For example, after a call with 4 (index 2), a call with 7 still reloads because
        // the number differs even though the clip is the same; repeating 7 only logs.
        if (dailyGoalNumber != number || currentVideoResId != getWorkoutOfDayResource(number) || videoError) {
            dailyGoalNumber = number;
            currentVideoResId = getWorkoutOfDayResource(number);

            try {
                videoWorkoutOfTheDay.setVideoResourceAsync(currentVideoResId, true);
                videoWorkoutOfTheDay.play2();

                // Cleared only after both the load and play calls returned without throwing.
                videoError = false;
            } catch (Exception e) {
                Timber.e(e, "showDailyGoal(number=%d)", number);

                videoError = true;
                // retry shortly
                Handler handler = new Handler();
                handler.postDelayed(() -> playDailyGoal(number), 200);

            }
        } else {
            Timber.d("video is already playing.");
        }


    }

    final void playDailyGoal(int number) {
        showDailyGoalVideo(number);
    }

    @Override
    public void hideStarterProgram() {

        Timber.d("hideStarterProgram()");
        layoutFiveMinutes.setVisibility(View.GONE);

    }

    @Override
    public void displayStarterProgramFinished() {
        Timber.d("displayStarterProgramFinished()");

        layoutStarterCompleted.setVisibility(View.VISIBLE);
        layoutStarterProgress.setVisibility(View.GONE);

        // The completion clip plays muted in the same player that shows the program preview during
        // progress.
        videoView.setVideoResourceAsync(R.raw.starter_program_completed, true);
        videoView.play2();
        videoView.mute();
    }

    @Override
    public void displayStarterProgramProgress(int position, Workout program) {
        Timber.d("displayStarterProgramProgress=%d", position);

        if (getView() != null) {
            TransitionManager.beginDelayedTransition((ViewGroup) getView());
        }

        layoutStarterCompleted.setVisibility(View.GONE);
        layoutStarterProgress.setVisibility(View.VISIBLE);

        // Value on the 0 to 5000 scale: position 0 gives 100, position 2 gives 2000 (two fifths),
        // and position 5 fills the bar.
        int progress = ((position == 0) ? 100 : position * 1000);
        Timber.d("setting progress to %d, with max =%d", position, seekProgramProgress.getMax());

        seekProgramProgress.post(() -> seekProgramProgress.setProgress(progress));

        if (program != null) {
            Timber.d("dailygoalId = %d, preview video URL = %s", program.getId(), program.getPreviewVideo().getPlaylistUrl());

            textStarterProgramDuration.setText(getString(R.string.workout_duration_minutes, program.getDurationMinutes()));
            starterProgramDuration = program.getDurationMinutes();
            // Formatted with the one-based step and the fixed total of 5, so position 2 passes 3
            // and 5. The title is stored so startDailyGoal sends the same text.
            starterProgramTitle = getString(R.string.starter_program_position, position + 1, 5);
            textStarterProgramPosition.setText(starterProgramTitle);

            // Streams the program's preview playlist, muted, in the player that startDailyGoal is
            // also bound to.
            videoView.setVideoUri(program.getPreviewVideo().getPlaylistUrl(), true);
            videoView.play2();
            videoView.mute();

            // Set after the title and duration it is sent with.
            starterProgramId = program.getId();
        }

    }

    @Override
    public void doNothing() {
    }

    @Override
    public void displayWorkoutOfTheDay(WorkoutInfo workout) {
        Timber.d("displayWorkoutOfTheDay(workout=%s)", workout);

        todayWorkoutTitle.setText(workout.getTitle());

        workoutId = workout.getId();
        workoutTitle = workout.getTitle();
        workoutDuration = workout.getDurationInMinutes();
        // Picasso loads the large photo URL, scaled to fill the image view and center-cropped.
        com.squareup.picasso.Picasso.get()
                .load(workout.getPhoto().getLargeUrl())
                .fit().centerCrop()
                .into(todayWorkoutImage);
    }

    @Override
    public void displayFiveMinutesWorkout(WorkoutInfo workout) {
        Timber.d("displayFiveMinutesWorkout(workout=%s)", workout);
    }

    @Override
    public void displayProgramList(boolean show) {

        // Both the list and its section are made visible on every call.
        programList.setVisibility(View.VISIBLE);
        layoutPrograms.setVisibility(View.VISIBLE);

    }

    @Override
    public void displayWorkoutList(WorkoutInfo[] workouts) {
        Timber.d("displayWorkoutList(list=%s)", Arrays.toString(workouts));

        // Items are applied on the list's message queue; the adapter receives the array even when
        // it is null or empty.
        workoutList.post(new Runnable() {
            public void run() {
                if (workouts != null && workouts.length > 0) {
                    workoutListAdapter.setItems(workouts);
                }
                workoutListAdapter.setItems(workouts);
            }
        });

    }
}
