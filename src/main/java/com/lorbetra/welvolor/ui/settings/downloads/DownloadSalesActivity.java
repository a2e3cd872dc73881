/*
 * A screen that shows the fragment_download_sales layout, whose one bound button logs an analytics
 * event and then opens the sales screen through the injected Navigator. It implements the
 * downloads view contract, so BaseActivity can pair it with a DownloadsPresenter. inject hands the
 * activity to the AppComponent, which sets navigator and the base-class fields; a click handled
 * before that would find navigator unset.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;
import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.core.NavigationTarget;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.di.AppComponent;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.util.ActivityUtils;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.workout.WorkoutState;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The type argument ties BaseActivity's presenter slot to DownloadsPresenter, which is the type
 * the members injector pulls from its presenter provider.
 */
public class DownloadSalesActivity extends BaseActivity<DownloadsPresenter>
        implements DownloadsContract.View {

    /**
     * Package-private rather than private so that DownloadSalesActivity_MembersInjector, in the
     * same package, can assign it directly.
     */
    @Inject Navigator navigator;

    /**
     * Starts the screen with an explicit intent that carries no extras, so the screen needs no
     * input state from its caller.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DownloadSalesActivity.class);
        context.startActivity(intent);
    }

    /**
     * DownloadSalesActivity_ViewBinding calls this from a debouncing click listener, so rapid
     * repeated taps lead to a single call.
     */
    @OnClick(R.id.button)
    public void doClickSalesButton() {
        Timber.d("doClickSalesButton()");
        // The event is logged before navigating, so it is recorded even when the navigation moves
        // away from this screen.
        MultiTracker.getInstance().logEvent(
                "download_activity",
                "screen=sales",
                "interaction=click_sales_button");
        navigator.showSalesScreen(this, NavigationTarget.Home.INSTANCE);
    }

    @Override
    public int getContentLayout() {
        // This layout must contain a view with the id button, because the view binding looks it up
        // with findRequiredView and fails when it is absent.
        return R.layout.fragment_download_sales;
    }

    @Override
    public String getLogTag() {
        return "DownloadSalesActivity";
    }

    @Override
    public void goToWorkoutDetails(WorkoutState workout) {

    }

    public void navigateTo(int screenId) {

    }

    @Override
    public void showCoachDownloadPossibility() {

    }

    @Override
    public void hideCoachDownloadPossibility() {

    }

    @Override
    public void showSingleWorkoutDownloadsEmpty() {

    }

    @Override
    public void showSingleWorkoutDownloadsList() {

    }

    @Override
    public void showCoachWorkoutDownloadsEmpty() {

    }

    @Override
    public void showCoachWorkoutDownloadsList() {

    }

    @Override
    public void showSingleWorkoutDownloads(List<WorkoutInfo> workouts) {

    }

    @Override
    public void showCoachWeekDownloads(WorkoutSchedule[] schedule) {

    }

    @Override
    public void displayProgramTitle(String title) {

    }

    @Override
    public void displayProgramSubscriptionDay(CalendarDay date) {

    }

    @Override
    public void displayProgramTerminationDay(CalendarDay date) {

    }

    @Override
    public void displayCurrentWeek(Pair<CalendarDay, CalendarDay> week) {

    }

    @Override
    public void displayWeekProgress(int done, int total) {

    }

    @Override
    public void displayWorkoutScheduleForCurrentWeek(WorkoutSchedule[] workoutDataForWeek) {

    }

    @Override
    public void displayBonusWorkoutsForCurrentWeek(WorkoutBonus[] workoutBonuses) {

    }

    @Override
    public void notifyCoachChanged() {

    }

    @Override
    public void inject(AppComponent injector) {
        // Dagger's component inject method runs DownloadSalesActivity_MembersInjector, which sets
        // the presenter, the remote config, the message subject and both navigator fields.
        injector.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume rather than at creation, so the colour is applied again each time the
        // screen returns to the foreground.
        ActivityUtils.setStatusbarColor(this, R.color.statusbarBackground);
    }
}
