/*
 * DashboardComponent calls these only while getView() returns a view; displayUser sets the pro,
 * coach and community-bar state from one loaded user.
 */
package com.lorbetra.welvolor.ui.dashboard;

import androidx.annotation.StringRes;

import com.lorbetra.welvolor.ui.BaseContract;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.workout.WorkoutState;

/**
 * The dashboard screen as its presenter, {@link DashboardComponent}, and the tabs reach it.
 */
public interface DashboardView extends BaseContract.View {

    void goToTab2(int menuItemId);

    void setUserPro2(boolean isPro);

    void setIsCoachV2(boolean isCoachV2);

    void setCoachStatus2(String coachStatus);

    void selectProgramsTab();

    void goToSalesTab2(String origin);

    /**
     * Takes a string resource id; the presenter passes R.string.text_community_name for pro users
     * unless the dont_show_fb_topbar setting is on.
     */
    void showFacebookCommunityBar2(@StringRes int name);

    void hideFacebookCommunityBar2();

    void goToProgramDetails(ProgramInfo program, String origin);

    void goToWorkout2(WorkoutState workoutState);

    void goToSoundLogoPlayer(WorkoutState workoutState);
}
