/*
 * Declares the callbacks a weekly goal screen must implement: navigation to home, the profile, a
 * trailer URL, a training program or a reminders fragment, and back handling gated by a flag.
 */
package com.lorbetra.welvolor.ui.weeklygoal;

import com.lorbetra.welvolor.core.TypeOfReminders;

public interface WeeklyGoalContract {
    public void showGeneralScreen();

    public void navigateToHome();

    public void goToTrailer(String url);

    public void openAddRemindersGoalFragment(TypeOfReminders typeOfReminders);

    public void openTrainingProgram();

    public void navigateToProfileActivity();

    public void onBackPressedActivity(boolean isBackAllowed);
}
