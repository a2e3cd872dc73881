/*
 * Defines the view and presenter pair for adding a weekly goal. The presenter is attached to a
 * View and initialised for one reminder type. It then changes a day counter and per-weekday
 * enabled flags, and pushes default days, progress and button state back to the View. Analytics
 * view and click events are sent per reminder type and screen name.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal;

import com.lorbetra.welvolor.core.DaysOfWeekEnum;
import com.lorbetra.welvolor.core.OnboardingActivityLevel;
import com.lorbetra.welvolor.core.TypeOfReminders;

import java.util.List;
import java.util.Map;

public interface AddWeeklyGoalContract {
    /**
     * Every View method returns void, so the presenter only pushes state to the screen and never
     * reads anything back from it.
     */
    public interface View {

        public void showErrorMessage();

        public void showProgress();

        public void hideProgress();

        public void navigateToProfile();

        public void navigateToReminders(TypeOfReminders reminder);

        public void setDefaultDays(List<? extends DaysOfWeekEnum> daysOfWeeks);

        public void showIndicatorProgress(float progress, String levelString, int currentDays, int maxValue, int previousMaxValue);

        public void enableButtons(Map<DaysOfWeekEnum, Boolean> daysOfWeekEnumMap);

    }

    /**
     * Only getDaysCounter returns a value; every other call is a command returning void, and
     * attach must come before any call that reports to the View.
     */
    public interface Presenter {
        public void onEditRemindersButtonClicked(TypeOfReminders reminder);

        public void onDoneButtonClicked(TypeOfReminders reminder);

        public void attach(View view);

        public void detach();

        public void initData(TypeOfReminders reminder);

        public int getDaysCounter();

        public void decreaseDaysCounter();

        public void increaseDaysCounter();

        public void addGoalDays(OnboardingActivityLevel activityLevel);

        public void isEnabledDaysOfWeek(DaysOfWeekEnum daysOfWeek, boolean isEnabled);

        public void sendViewEvent(TypeOfReminders reminder, String screenName);

        public void sendClickEvent(TypeOfReminders reminder, String screenName);

        public void updateIndicatorProgress();
    }
}
