/*
 * Contract between the weekly-goal screen and its presenter. The view is handed over with attach
 * and released with detach. The presenter drives the view through progress, day-button, indicator,
 * error and navigation calls.
 */
package com.lorbetra.welvolor.ui.welcome_back.weekly_goal;

import com.lorbetra.welvolor.core.DaysOfWeekEnum;

import java.util.Map;

public interface WeeklyGoalContract {
    interface View{
        void showProgress();

        void hideProgress();

        /**
         * Receives one enabled flag per day of the week, keyed by DaysOfWeekEnum.
         */
        void enableButtons(Map<DaysOfWeekEnum, Boolean> buttonsEnableStatus);

        void navigateToNext();

        void showIndicatorProgress(float minProgress, String currentProgress, int daysPerWeek, int currentDays, int activeColor);

        void showErrorMessage();
    }

    interface Presenter {
        void attach(WeeklyGoalContract.View view);

        void detach();

        void onDoneButtonClicked();

        void isEnabledDaysOfWeek(DaysOfWeekEnum day, boolean enabled);

        void updateIndicatorProgress();

        void increaseDaysCounter();

        int getDaysCounter();

        void decreaseDaysCounter();
    }
}
