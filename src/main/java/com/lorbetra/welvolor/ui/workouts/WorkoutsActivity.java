/*
 * Abstract base activity implementing the workouts view contract on top of a BaseActivity that
 * owns a WorkoutsPresenter. Only goToList, goToSalesPage and goToPostWorkOutAppealFeedback act,
 * through the injected navigator and the activity's finish methods. Every other callback writes a
 * Timber debug line. The navigator field is filled by WorkoutsActivity_MembersInjector, which must
 * run before any go-to method is called.
 */
package com.lorbetra.welvolor.ui.workouts;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.playback.models.Playback;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.user.UserUiModel;
import com.lorbetra.welvolor.workout.Workout;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutState;

import timber.log.Timber;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The view callbacks here only log their arguments; screens that show streaks or the rating
 * dialog override them.
 */
public abstract class WorkoutsActivity extends BaseActivity<WorkoutsPresenter> implements WorkoutsContract.View {
    public static final String EXTRA_WORKOUT_STATE = "extra_workout_state";
    /**
     * Public so the injector can assign it directly; it stays null until injection, and every
     * go-to method dereferences it.
     */
    @Inject
    public Navigator navigator;

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void displayFiveMinutesWorkout(WorkoutInfo workoutInfo) {
        Timber.d("displayFiveMinutesWorkout(workout=%s)", workoutInfo);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void displayPlaybacks(List<Playback> list) {
        Timber.Tree logger = Timber.asTree();
        Object[] args = new Object[1];
        // A null list logs the text null instead of throwing; otherwise the elements are copied to
        // an array and formatted by Arrays.toString, so two playbacks log as [first, second].
        args[0] = list != null ? Arrays.toString(list.toArray(new Playback[list.size()])) : "null";
        logger.d("displayPlaybacks(playbacks=%s)", args);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void displayUser(UserUiModel userUiModel) {
        Timber.Tree logger = Timber.asTree();
        Object[] args = new Object[1];
        // Formats the user only when present, so a null user is logged rather than causing a
        // NullPointerException.
        args[0] = userUiModel != null ? userUiModel.toString() : "null";
        logger.d("displayUser(user=%s)", args);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void goToList(boolean finish, boolean clearTop) {
        // clearTop only appears in the log; it has no effect on navigation here.
        Timber.d("goToList(finish=%b, clearTop=%b)", Boolean.valueOf(finish), Boolean.valueOf(clearTop));
        // finish closes this activity before the home screen is opened, so it is not left on the
        // back stack.
        if (finish) {
            finish();
        }
        // goHome runs whether or not the activity finished, with both extra arguments null.
        this.navigator.goHome(this, null, null);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void goToPostWorkOutAppealFeedback(long workoutId, boolean shouldShowShareDialog) {
        // shouldShowShareDialog is logged only; the navigator receives just the workout id.
        Timber.d("goToPostWorkOutAppealFeedback(workoutId=%d, share=%b)", workoutId, shouldShowShareDialog);
        this.navigator.goToPostWorkoutAppealFeedback(this, workoutId);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void goToSalesPage(boolean finish, boolean clearTop, String origin) {
        Timber.d("showSalesScreen(finish=%b, clearTop=%b, origin=%s)", Boolean.valueOf(finish), Boolean.valueOf(clearTop), origin);
        // finish without clearTop closes this activity alone; finish with clearTop calls
        // finishAffinity, which also closes the activities below it in the task that share its
        // affinity; without finish nothing is closed.
        if (finish && !clearTop) {
            finish();
        } else if (finish) {
            finishAffinity();
        }
        // Navigation goes home regardless of the flags; origin is only logged.
        this.navigator.goHome(this, null, null);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void setWorkout(Workout workout) {
        Timber.d("setWorkout(workout=%s)", workout);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void setWorkoutStateEventSent(boolean workoutStateEventSent) {
        Timber.d("setWorkoutStateEventSent(sent=%b)", workoutStateEventSent);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void shareWorkout(WorkoutState workoutState, String channel) {
        Timber.d("shareWorkout(workoutState=%s, channel=%s)", workoutState, channel);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void showDailyGoal(int i) {
        Timber.d("showDailyGoal(number=%d)", Integer.valueOf(i));
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void showDownloadConfirmationDialog(Workout workout) {
        Timber.d("showDownloadConfirmationDialog(workout=%s)", workout);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void showDownloadDeleteDialog(Workout workout) {
        Timber.d("showDownloadDeleteDialog(workout=%s)", workout);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void showDownloadSalesDialog() {
        Timber.d("showDownloadSalesDialog()");
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void showRateUsDialog() {
        Timber.d("showRateUsDialog()");
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void startDownload(Workout workout) {
        Timber.d("startDownload(workout=%s)", workout);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void startWorkout(WorkoutState workoutState) {
        Timber.d("startWorkout(workoutState=%s)", workoutState);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void updateCurrentStreak(int streak) {
        Timber.d("updateCurrentStreak(streak=%d)", streak);
    }

    @Override // com.lorbetra.welvolor.ui.workouts.WorkoutsContract.View
    public void updateLongestStreak(int streak) {
        Timber.d("updateLongestStreak(streak=%d)", streak);
    }
}
