package com.lorbetra.welvolor.ui.dashboard.coach;

import android.util.Pair;

import com.lorbetra.welvolor.model.program.Coach;
import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.model.util.SalesComponentConfiguration;
import com.lorbetra.welvolor.ui.BaseContract;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.workout.WorkoutState;

/**
 * What CoachPresenter shows on the coach tab's screens. Each screen shows only the parts it has,
 * the others stay empty.
 */
public interface CoachView extends BaseContract.View {

    default void showCoach(Coach coach) {
    }

    default void showCoachV2(CoachV2 coach) {
    }

    /** Today is a recovery day of the program. */
    default void showRecoveryDay() {
    }

    /** Today's scheduled workout of the program. */
    default void onScheduleLoaded(WorkoutSchedule schedule, ProgramInfo program) {
    }

    default void onSchedulesLoaded(WorkoutSchedule[] schedules) {
    }

    default void onBonusesLoaded(WorkoutBonus[] bonuses) {
    }

    default void setStartDayOfProgram(CalendarDay startDay) {
    }

    default void setEndDayOfProgram(CalendarDay endDay) {
    }

    default void onDateRangeChanged(Pair<CalendarDay, CalendarDay> range) {
    }

    default void onDaySelected(CalendarDay day) {
    }

    default void onDayDeselected(CalendarDay day) {
    }

    /** Everything of the week has been handed over. */
    default void onRefreshed() {
    }

    default void hideLoading() {
    }

    default void showError() {
    }

    default void showEmpty() {
    }

    /** A workout to open. */
    default void onWorkoutStateChanged(WorkoutState workoutState) {
    }

    /** The program has ended: back to the dashboard. */
    default void goToDashboard() {
    }

    default void displaySalesConfiguration(String configName, String selection,
            SalesComponentConfiguration.ConfigurationItem[] items) {
    }
}
