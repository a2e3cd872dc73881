/*
 * Declares one members-injection method per screen class: passing a screen to its inject fills
 * that object's injected fields and methods from the shared graph. Dagger picks the overload by
 * the argument's declared type at compile time and injects the members that type declares. A
 * screen whose own class has no overload here therefore cannot be injected through this interface.
 * Its injected fields stay unset until the screen makes its call.
 */
package com.lorbetra.welvolor.di.component;

import com.lorbetra.welvolor.ui.coach.recovery.CoachRecoveryActivity;
import com.lorbetra.welvolor.ui.coach.schedule.CoachEditScheduleActivity;
import com.lorbetra.welvolor.ui.coach.schedule.CoachScheduleActivity;
import com.lorbetra.welvolor.ui.coach.schedule.CoachScheduleWeekActivity;
import com.lorbetra.welvolor.ui.coach.settings.CoachEndProgramActivity;
import com.lorbetra.welvolor.ui.coach.settings.CoachSettingsActivity;
import com.lorbetra.welvolor.ui.coach.tips.CoachTipsActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachFinishedFragment;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachSalesFragment;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachSelectFragment;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachV1Fragment;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachV2Fragment;
import com.lorbetra.welvolor.ui.dashboard.programs.ProgramsFragment;
import com.lorbetra.welvolor.ui.dashboard.today.TodayFragment;
import com.lorbetra.welvolor.ui.dashboard.today.TodayStarterProgramFragment;
import com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivity;
import com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV2;
import com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV3;
import com.lorbetra.welvolor.ui.deeplink.workout.EveningRoutineActivity;
import com.lorbetra.welvolor.ui.onboarding.IntroReviewActivity;
import com.lorbetra.welvolor.ui.onboarding.RecoverAccountActivity;
import com.lorbetra.welvolor.ui.programs.setup.ProgramSetupAboutYouActivity;
import com.lorbetra.welvolor.ui.programs.setup.ProgramSetupActivityLevelActivity;
import com.lorbetra.welvolor.ui.programs.setup.ProgramSetupBuildingActivity;
import com.lorbetra.welvolor.ui.programs.setup.ProgramSetupEquipmentActivity;
import com.lorbetra.welvolor.ui.programs.setup.ProgramSetupStartActivity;
import com.lorbetra.welvolor.ui.programs.setup.ProgramSetupSummaryActivity;
import com.lorbetra.welvolor.ui.programs.setup.ProgramSetupWeekStartActivity;
import com.lorbetra.welvolor.ui.programs.setup.ProgramSetupWorkoutDaysActivity;
import com.lorbetra.welvolor.ui.sets.pager.SetsPagerActivity;
import com.lorbetra.welvolor.ui.sets.player.SetPlayerActivity;
import com.lorbetra.welvolor.ui.settings.downloads.DownloadListActivity;
import com.lorbetra.welvolor.ui.workouts.bonus.WorkoutBonusListActivity;
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsActivity;

/**
 * Injection entry points of the screens that ask for their members through
 * {@code inject(ActivityComponent)}. The app component extends it, so these screens are injected
 * from the same graph as the others.
 */
public interface ActivityComponent {

    void inject(DashboardActivity activity);

    /**
     * Fragments use the same mechanism as activities: each fragment passes itself and gets its
     * bindings from the same graph as the activities.
     */
    void inject(ProgramsFragment fragment);

    void inject(TodayFragment fragment);

    void inject(TodayStarterProgramFragment fragment);

    /**
     * Each coach fragment version has its own overload, because injection follows the exact
     * declared type, so a new version needs a method here as well.
     */
    void inject(CoachV1Fragment fragment);

    void inject(CoachV2Fragment fragment);

    void inject(CoachSelectFragment fragment);

    void inject(CoachSalesFragment fragment);

    void inject(CoachFinishedFragment fragment);

    /**
     * The coach settings, tips, schedule and recovery screens each inject themselves; none is
     * reached through another screen's injection.
     */
    void inject(CoachEndProgramActivity activity);

    void inject(CoachSettingsActivity activity);

    void inject(CoachTipsActivity activity);

    void inject(CoachScheduleWeekActivity activity);

    void inject(CoachEditScheduleActivity activity);

    void inject(CoachScheduleActivity activity);

    void inject(CoachRecoveryActivity activity);

    void inject(DownloadListActivity activity);

    /**
     * Each program setup step is listed one by one for the same reason.
     */
    void inject(ProgramSetupAboutYouActivity activity);

    void inject(ProgramSetupActivityLevelActivity activity);

    void inject(ProgramSetupBuildingActivity activity);

    void inject(ProgramSetupEquipmentActivity activity);

    void inject(ProgramSetupStartActivity activity);

    void inject(ProgramSetupSummaryActivity activity);

    void inject(ProgramSetupWeekStartActivity activity);

    void inject(ProgramSetupWorkoutDaysActivity activity);

    void inject(SetsPagerActivity activity);

    void inject(SetPlayerActivity activity);

    /**
     * Written with its full package, so this overload takes exactly the profile settings screen
     * and no other class with the same simple name.
     */
    void inject(com.lorbetra.welvolor.ui.profile.settings.SettingsActivity activity);

    void inject(WorkoutDetailsActivity activity);

    void inject(WorkoutBonusListActivity activity);

    /**
     * The three sales popup versions are separate overloads; one does not stand in for another.
     */
    void inject(SalesPopupActivity activity);

    void inject(SalesPopupActivityV2 activity);

    void inject(SalesPopupActivityV3 activity);

    void inject(EveningRoutineActivity activity);

    /**
     * The onboarding screens come last; the order of these methods has no effect on injection.
     */
    void inject(IntroReviewActivity activity);

    void inject(RecoverAccountActivity activity);
}
