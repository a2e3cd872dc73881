/*
 * Declares the application-wide Dagger component. Six provision methods hand out shared objects,
 * and a long list of inject overloads fill the @Inject members of objects the component does not
 * construct itself. Code holding the component calls inject with such an object, and that object's
 * injected fields are set from then on; before that call they keep their Java defaults. The
 * interface also inherits every method of ActivityComponent. Some overloads take classes that
 * share a simple name but live in different packages, so the argument's static type decides which
 * overload runs.
 */
package com.lorbetra.welvolor.di;

import com.lorbetra.welvolor.daypartReminderSelection.ActionDaypartSelectionActivity;
import com.lorbetra.welvolor.allcollections.AllCollectionsActivity;
import com.lorbetra.welvolor.workoutlist.dayparting.DailyPlanActivity;
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsActivity;
import com.lorbetra.welvolor.daypartsonboarding.presignup.DaypartsPreSignupActivity;
import com.lorbetra.welvolor.workoutlist.dayparting.DaypartsQuizDetailActivity;
import com.lorbetra.welvolor.testing.DebugDownloadManagerActivity;
import com.lorbetra.welvolor.ui.settings.downloads.DownloadSalesActivity;
import com.lorbetra.welvolor.editProfile.EditProfileActivity;
import com.lorbetra.welvolor.newExplore.ExploreActivity;
import com.lorbetra.welvolor.favotitelibrary.FavoriteLibraryActivity;
import com.lorbetra.welvolor.favotitelibrary.ui.main.FavoriteLibraryListsFragment;
import com.lorbetra.welvolor.favotitelibrary.ui.workoutsDetails.FavoriteLibraryWorkoutsFragment;
import com.lorbetra.welvolor.filteredcollectiondetail.FilteredCollectionDetailActivity;
import com.lorbetra.welvolor.goodlifeExploreTab.GoodlifeExploreActivity;
import com.lorbetra.welvolor.goodlifeExploreTab.GoodlifeExploreFragment;
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyGDPRActivity;
import com.lorbetra.welvolor.ui.onboarding.IntroVideoActivity;
import com.lorbetra.welvolor.settings.MdSettingsActivity;
import com.lorbetra.welvolor.workoutshistory.MdWorkoutsHistoryActivity;
import com.lorbetra.welvolor.npsrating.NPSActivity;
import com.lorbetra.welvolor.npsrating.NPSFeatureActivity;
import com.lorbetra.welvolor.newcollectiondetail.NewCollectionDetailActivity;
import com.lorbetra.welvolor.newprofile.NewProfileFragment;
import com.lorbetra.welvolor.newplayer.NewWorkoutPlayerActivity;
import com.lorbetra.welvolor.olduserOnboarding.OldUserOnboardingActivity;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackActivity;
import com.lorbetra.welvolor.ProgressiveOnboardingDialog;
import com.lorbetra.welvolor.ui.settings.SettingsFragment;
import com.lorbetra.welvolor.viewprofile.ViewProfileActivity;
import com.lorbetra.welvolor.viewprofile.ViewProfileFragment;
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsDownloadsActivity;
import com.lorbetra.welvolor.ui.workouts.diary.WorkoutDiaryActivity;
import com.lorbetra.welvolor.ui.workouts.diary.WorkoutDiaryWriteActivity;
import com.lorbetra.welvolor.workoutlist.WorkoutListActivity;
import com.lorbetra.welvolor.ui.workouts.streak.WorkoutStreakActivity;
import android.os.Handler;
import android.view.LayoutInflater;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.LogoutUseCase;
import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailActivity;
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailActivity;
import com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsActivity;
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity;
import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.firststart.FirstStartManager;
import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity;
import com.lorbetra.welvolor.downloads.DownloadsActivity;
import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity;
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity;
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity;
import com.lorbetra.welvolor.latestworkouts.LatestWorkoutsActivity;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsActivity;
import com.lorbetra.welvolor.music.MusicActivity;
import com.lorbetra.welvolor.musicplayer.MusicService;
import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService;
import com.lorbetra.welvolor.plank.PlankActivity;
import com.lorbetra.welvolor.player.WorkoutPlayerActivity;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity;
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity;
import com.lorbetra.welvolor.sales.SalesPageDialogFragment;
import com.lorbetra.welvolor.sales.annual_offer.AnnualOfferFragment;
import com.lorbetra.welvolor.sales.may20test.SalesFragmentV1;
import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity;
import com.lorbetra.welvolor.search.ui.SearchActivity;
import com.lorbetra.welvolor.settings.SettingsActivity;
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity;
import com.lorbetra.welvolor.settings.healthconnect.HealthConnectSettingsActivity;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingActivity;
import com.lorbetra.welvolor.settings.workoutmusic.MusicSettingsActivity;
import com.lorbetra.welvolor.sharing.ui.SharingActivity;
import com.lorbetra.welvolor.signup.EmailSignupStepsActivity;
import com.lorbetra.welvolor.signup.SignupActivity;
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity;
import com.lorbetra.welvolor.story.YogaStoriesActivity;
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity;
import com.lorbetra.welvolor.testing.DebugActivity;
import com.lorbetra.welvolor.testing.DebugCreateUserActivity;
import com.lorbetra.welvolor.testing.DebugGoogleSignInActivity;
import com.lorbetra.welvolor.testing.DebugTrailersActivity;
import com.lorbetra.welvolor.tvAttribution.AttributionActivity;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailActivity;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailActivity;
import com.lorbetra.welvolor.ui.dailyquiz.QuizFlowActivity;
import com.lorbetra.welvolor.ui.dailyquiz.answer.AnswerQuizFragment;
import com.lorbetra.welvolor.ui.dailyquiz.detail.QuizDetailFragment;
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.AdviceHealthFragment;
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.HowFeelTodayFragment;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.RecommendedForYouFragment;
import com.lorbetra.welvolor.ui.dailyquiz.sessionreminder.SessionReminderFragment;
import com.lorbetra.welvolor.ui.dailytracking.DailyTrackingActivity;
import com.lorbetra.welvolor.ui.dailytracking.steps.GoalStepsFragment;
import com.lorbetra.welvolor.ui.dailytracking.steps.TrackStepsFragment;
import com.lorbetra.welvolor.ui.dailytracking.water.GoalWaterTrackerFragment;
import com.lorbetra.welvolor.ui.dailytracking.water.TrackWaterFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.TrackWeightFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.goalweight.GoalWeightDialogFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.input.InputWeightFragment;
import com.lorbetra.welvolor.ui.home.explore.ExploreFragment;
import com.lorbetra.welvolor.ui.home.profile.ProfileFragment;
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryDetailsActivity;
import com.lorbetra.welvolor.ui.home.today.TodayFragment;
import com.lorbetra.welvolor.ui.maintenance.MaintenanceActivity;
import com.lorbetra.welvolor.ui.nointernet.NoInternetActivity;
import com.lorbetra.welvolor.ui.onboarding.OnboardingActivity;
import com.lorbetra.welvolor.ui.onboarding.login.LoginActivity;
import com.lorbetra.welvolor.ui.root.RootActivity;
import com.lorbetra.welvolor.ui.root.home.HomeFragment;
import com.lorbetra.welvolor.ui.subscription.UpgradeSubscriptionActivity;
import com.lorbetra.welvolor.ui.weeklygoal.WeeklyGoalActivity;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal.AddWeeklyGoalFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level.FitnessLevelFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders.AddRemindersGoalFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyFragment;
import com.lorbetra.welvolor.ui.welcome_back.WelcomeBackActivity;
import com.lorbetra.welvolor.ui.welcome_back.connect_health.ConnectToHealthFragment;
import com.lorbetra.welvolor.ui.welcome_back.goals.CurrentGoalsFragment;
import com.lorbetra.welvolor.ui.welcome_back.reminder.NotificationPermissionsDialog;
import com.lorbetra.welvolor.ui.welcome_back.reminder.ReminderGoalFragment;
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.StopTrainingFragment;
import com.lorbetra.welvolor.ui.welcome_back.success_goals.SelectedStopTrainingFragment;
import com.lorbetra.welvolor.ui.welcome_back.success_goals.SuccessGoalsFragment;
import com.lorbetra.welvolor.ui.welcome_back.weekly_goal.WeeklyGoalFragment;
import com.lorbetra.welvolor.ui.welcome_back.welcome.WelcomeBackFragment;
import com.lorbetra.welvolor.ui.workouts.music.PlaybackSpeedSettingsActivity;
import com.lorbetra.welvolor.ui.workouts.music.WorkoutMusicActivity;
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressActivity;
import com.lorbetra.welvolor.ui.workouts.streak.firstworkoutofday.WorkoutStreakFirstOfDayActivity;
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayActivity;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;

import com.lorbetra.welvolor.di.component.ActivityComponent;

import javax.inject.Singleton;

@Singleton
public interface AppComponent extends ActivityComponent {
    App getApp();
    Database getDatabase();
    LayoutInflater getLayoutInflater();
    /**
     * The Handler from AppModule is bound to the main Looper, so anything posted through it runs
     * on the main thread.
     */
    Handler getHandler();
    /**
     * DeviceData is assembled from the locale, the carrier and device identifiers when it is first
     * requested; later locale or carrier changes do not show up in it.
     */
    DeviceData getDeviceData();
    FirstStartManager getFirstStartManager();
void inject(DebugTrailersActivity activity);
void inject(GoalWeightDialogFragment fragment);
void inject(TrackStepsFragment fragment);
void inject(InputWeightFragment fragment);
void inject(ProfileFragment fragment);
void inject(ExploreFragment fragment);
void inject(RootActivity activity);
void inject(WorkoutDetailActivity activity);
void inject(WeeklyGoalActivity weeklyGoalActivity);
void inject(AddWeeklyGoalFragment addWeeklyGoalFragment);
void inject(CollectionsProgramFragment collectionsProgramFragment);
void inject(AddRemindersGoalFragment addRemindersGoalFragment);
void inject(WorkoutChallengeReadyFragment workoutChallengeReadyFragment);
void inject(FitnessLevelFragment fitnessLevelFragment);
void inject(DebugGoogleSignInActivity debugGoogleSignInActivity);
/**
 * Whoever creates a LogoutUseCase and needs its injected fields must pass it here first; until
 * then those fields hold their defaults.
 */
void inject(LogoutUseCase logoutUseCase);
void inject(CollectionDetailActivity collectionDetailActivity);
/**
 * Takes the ChallengeDetailActivity imported from ui.challengedetail. A class with the same simple
 * name in the challengedetail package has its own overload further down, written with its full
 * package name.
 */
void inject(ChallengeDetailActivity challengeDetailActivity);
void inject(TodayFragment todayFragment);
void inject(AccountSettingsActivity accountSettingsActivity);
/**
 * Takes SettingsActivity from the settings package. The ui.settings class of the same name has a
 * separate overload at the end of the interface.
 */
void inject(SettingsActivity settingsActivity);
void inject(HomeFragment homeFragment);
void inject(DownloadWorkoutService downloadWorkoutService);

    /**
     * The quiz activity and each of its fragments are injected separately. Injecting a host
     * activity leaves the fields of its fragments untouched.
     */
    void inject(QuizFlowActivity activity);
    void inject(AnswerQuizFragment fragment);
    void inject(QuizDetailFragment fragment);

    void inject(AdviceHealthFragment fragment);
    void inject(HowFeelTodayFragment fragment);
    void inject(RecommendedForYouFragment fragment);
    void inject(SessionReminderFragment fragment);


    void inject(AppUpdateActivity activity);
    void inject(YogaStoriesActivity activity);
    void inject(App app);
    void inject(DownloadsActivity activity);
    void inject(SignupActivity signupActivity);
    void inject(EmailSignupStepsActivity emailSignupStepsActivity);

    void inject(DebugMenuActivity debugMenuActivity);

    /**
     * This is the SessionHistoryDetailsActivity from ui.home.profile.sessionHistoryDetails. The
     * newprofile version has its own overload, written with its full package name.
     */
    void inject(SessionHistoryDetailsActivity sessionHistoryDetailsActivity);
    void inject(WorkoutPlayerActivity activity);
    void inject(MusicActivity musicActivity);
    void inject(MusicSettingsActivity musicSettingsActivity);

    void inject(PostWorkoutAppealFeedbackActivity postWorkoutActivity);
    void inject(PostWorkoutProgressActivity postWorkoutProgressActivity);

    void inject(WorkoutStreakFirstOfDayActivity activity);
    void inject(WorkoutStreakOtherOfDayActivity activity);

    void inject(SharingActivity sharingActivity);

    void inject(SubscriptionManagementActivity subscriptionManagementActivity);

    void inject(SandwichPageActivity sandwichPageActivity);

    void inject(AttributionActivity attributionActivity);

    /**
     * The parameter name has no effect on injection. This overload is picked only for
     * TrackWaterFragment arguments, and GoalWaterTrackerFragment has the next one.
     */
    void inject(TrackWaterFragment goalWaterTrackerFragment);
    void inject(GoalWaterTrackerFragment goalWaterTrackerFragment);


    void inject(SalesFragmentV1 salesFragmentV1);
    void inject(SalesPageDialogFragment salesPageDialogFragment);
    void inject(AnnualOfferFragment annualOfferFragment);

    void inject(TrackWeightFragment trackWeightFragment );

    void inject(DebugCreateUserActivity debugCreateUserActivity);
//daily goal step tracking fragment
    void inject(GoalStepsFragment goalStepsFragment);

    void inject(WorkoutMusicActivity workoutMusicActivity);
    void inject(MusicService musicService);

    void inject(DebugActivity debugActivity);

    void inject(SearchActivity searchActivity);
    void inject(LatestWorkoutsActivity latestWorkoutsActivity);
    void inject(DailyTrackingActivity dailyTrackingActivity);

    void inject(LegacyWorkoutsActivity legacyWorkoutsActivity);
    /**
     * Written with its full package name, but it names the same class as the import above, so it
     * is an ordinary single overload.
     */
    void inject(com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingActivity workoutDetailMusicSettingActivity);
    void inject(PlaybackSpeedSettingsActivity playbackSpeedSettingsActivity);

    /**
     * The welcome_back classes in this block are also written out in full but resolve to the
     * imported classes. None of them shares a simple name with any other overload.
     */
    void inject(com.lorbetra.welvolor.ui.welcome_back.WelcomeBackActivity welcomeBackActivity);
    void inject(com.lorbetra.welvolor.ui.welcome_back.connect_health.ConnectToHealthFragment connectToHealthFragment);
    void inject(com.lorbetra.welvolor.ui.welcome_back.welcome.WelcomeBackFragment welcomeBackFragment);
    void inject(com.lorbetra.welvolor.ui.welcome_back.weekly_goal.WeeklyGoalFragment weeklyGoalFragment);
    void inject(com.lorbetra.welvolor.ui.welcome_back.goals.CurrentGoalsFragment currentGoalsFragment);
    void inject(com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.StopTrainingFragment stopTrainingFragment);
    void inject(com.lorbetra.welvolor.ui.welcome_back.success_goals.SuccessGoalsFragment successGoalsFragment);
    void inject(com.lorbetra.welvolor.ui.welcome_back.success_goals.SelectedStopTrainingFragment successGoalsFragment);
    void inject(com.lorbetra.welvolor.ui.welcome_back.reminder.ReminderGoalFragment reminderGoalFragment);
    void inject(com.lorbetra.welvolor.ui.welcome_back.reminder.NotificationPermissionsDialog notificationPermissionsDialog);

    void inject(PlankActivity plankActivity);

    void inject(com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity workoutRemindersSettingsActivity);

    // daypartsOnboarding
    void inject(DaypartsIntroActivity daypartsIntroActivity);
    /**
     * DaypartsEditActionsActivity here is the one imported from daypartsdetail.editActions. The
     * daypartsonboarding.editActions class of the same name has its own overload near the end.
     */
    void inject(DaypartsDetailActivity daypartsDetailActivity);
    void inject(DaypartsReminderDetailActivity daypartsReminderDetailActivity);
    void inject(DaypartsEditActionsActivity daypartsEditActionsActivity);

    void inject(RecipeDetailsActivity recipeDetailsActivity);

    void inject(HealthyYogaStoriesActivity healthyYogaStoriesActivity);
    void inject(GDPRActivity gdprActivity);
    void inject(HealthyOnboardingFlipCardsActivity healthyOnboardingFlipCardsActivity);

    void inject(HealthConnectSettingsActivity healthConnectSettingsActivity);
    void inject(PersonalizationSettingsActivity personalizationSettingsActivity);

    void inject(SplashScreenActivity splashScreenActivity);

    void inject(MaintenanceActivity maintenanceActivity);
    void inject(NoInternetActivity noInternetActivity);
    void inject(OnboardingActivity onboardingActivity);
    void inject(LoginActivity loginActivity);

    void inject(UpgradeSubscriptionActivity upgradeSubscriptionActivity);

    void inject(ActionDaypartSelectionActivity actionDaypartSelectionActivity);

    void inject(AllCollectionsActivity allCollectionsActivity);

    void inject(DailyPlanActivity dailyPlanActivity);

    void inject(DaypartsActionsActivity daypartsActionsActivity);

    void inject(DaypartsPreSignupActivity daypartsPreSignupActivity);

    void inject(DaypartsQuizDetailActivity daypartsQuizDetailActivity);

    void inject(DebugDownloadManagerActivity debugDownloadManagerActivity);

    void inject(DownloadSalesActivity downloadSalesActivity);

    void inject(EditProfileActivity editProfileActivity);

    void inject(ExploreActivity exploreActivity);

    /**
     * The favorite library activity and its two fragments each need their own call, because
     * injecting one object never fills another's fields.
     */
    void inject(FavoriteLibraryActivity favoriteLibraryActivity);

    void inject(FavoriteLibraryListsFragment favoriteLibraryListsFragment);

    void inject(FavoriteLibraryWorkoutsFragment favoriteLibraryWorkoutsFragment);

    void inject(FilteredCollectionDetailActivity filteredCollectionDetailActivity);

    void inject(GoodlifeExploreActivity goodlifeExploreActivity);

    void inject(GoodlifeExploreFragment goodlifeExploreFragment);

    void inject(HealthyGDPRActivity healthyGDPRActivity);

    void inject(IntroVideoActivity introVideoActivity);

    void inject(MdSettingsActivity mdSettingsActivity);

    void inject(MdWorkoutsHistoryActivity mdWorkoutsHistoryActivity);

    void inject(NPSActivity nPSActivity);

    void inject(NPSFeatureActivity nPSFeatureActivity);

    void inject(NewCollectionDetailActivity newCollectionDetailActivity);

    void inject(NewProfileFragment newProfileFragment);

    /**
     * NewWorkoutPlayerActivity and WorkoutPlayerActivity are separate types with separate
     * overloads; injecting one leaves the other's fields unset.
     */
    void inject(NewWorkoutPlayerActivity newWorkoutPlayerActivity);

    void inject(OldUserOnboardingActivity oldUserOnboardingActivity);

    void inject(PostWorkoutIntensityFeedbackActivity postWorkoutIntensityFeedbackActivity);

    void inject(ProgressiveOnboardingDialog progressiveOnboardingDialog);

    /**
     * SettingsFragment from ui.settings is distinct from both SettingsActivity overloads and takes
     * its own call.
     */
    void inject(SettingsFragment settingsFragment);

    void inject(ViewProfileActivity viewProfileActivity);

    void inject(ViewProfileFragment viewProfileFragment);

    void inject(WorkoutDetailsDownloadsActivity workoutDetailsDownloadsActivity);

    void inject(WorkoutDiaryActivity workoutDiaryActivity);

    void inject(WorkoutDiaryWriteActivity workoutDiaryWriteActivity);

    void inject(WorkoutListActivity workoutListActivity);

    void inject(WorkoutStreakActivity workoutStreakActivity);

    /**
     * Overload for the daypartsonboarding.editActions class. It is chosen over the imported
     * DaypartsEditActionsActivity only through the argument's static type, so callers must pass a
     * reference of this exact type.
     */
    void inject(com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsActivity daypartsEditActionsActivity);

    /**
     * SessionHistoryDetailsActivity from newprofile.sessionHistoryDetails, separate from the
     * imported ui.home.profile class.
     */
    void inject(com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryDetailsActivity sessionHistoryDetailsActivity);

    /**
     * ChallengeDetailActivity from the challengedetail package, separate from the imported
     * ui.challengedetail class.
     */
    void inject(com.lorbetra.welvolor.challengedetail.ChallengeDetailActivity challengeDetailActivity);

    /**
     * SettingsActivity from ui.settings, separate from the imported settings.SettingsActivity. A
     * file cannot import two classes under one simple name, so this and the three overloads before
     * it carry full package names.
     */
    void inject(com.lorbetra.welvolor.ui.settings.SettingsActivity settingsActivity);
}
