package com.lorbetra.welvolor.di;
import android.os.Handler;
import android.view.LayoutInflater;
import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.LogoutUseCase;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailActivity;
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailActivity;
import com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsActivity;
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity;
import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity;
import com.lorbetra.welvolor.di.modules.DatabaseModule;
import com.lorbetra.welvolor.di.modules.DatabaseModule_ProvidesDatabaseFactory;
import com.lorbetra.welvolor.di.modules.PresenterModule;
import com.lorbetra.welvolor.di.modules.PresenterModule_WorkoutsPresenterFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideWorkoutsServiceFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvidesWorkoutRepositoryFactory;
import com.lorbetra.welvolor.downloads.DownloadsActivity;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity;
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity;
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.latestworkouts.LatestWorkoutsActivity;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsActivity;
import com.lorbetra.welvolor.music.MusicActivity;
import com.lorbetra.welvolor.musicplayer.MusicService;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.plank.PlankActivity;
import com.lorbetra.welvolor.playback.net.PlaybacksRepository;
import com.lorbetra.welvolor.player.WorkoutPlayerActivity;
import com.lorbetra.welvolor.player.WorkoutPlayerPresenter;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity;
import com.lorbetra.welvolor.profile.apiclient.NewProfileToolTipCheck;
import com.lorbetra.welvolor.ratings.RatingsContract;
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
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsVmFactory;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingActivity;
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager;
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
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailRepository;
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
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayPresenter;
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayPresenter_Factory;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.lorbetra.welvolor.workout.WorkoutRepository;

import javax.inject.Provider;

/**
 * Holds the Dagger implementation of AppComponent as a nested class. Screens and services obtain
 * their dependencies through its inject overloads and getters.
 */
public final class DaggerAppComponent {

  /**
   * Each inject overload hands the target to a matching injectX method. Java chooses the overload
   * from the argument's compile-time type, so the caller's variable must be declared as the
   * concrete screen or service class, not a supertype.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * The three module instances are final and read by the factory calls below, so each must be
     * non-null by the time any of those calls run. They are never replaced for the life of the
     * component.
     */
    private final PresenterModule presenterModule;

    private final ServiceModule serviceModule;

    private final DatabaseModule databaseModule;

    /**
     * The Provider fields are not final and are only read here. Each must be assigned before the
     * first getter, presenter or inject call that reads it, or that call throws a
     * NullPointerException. Every read goes through get(), so this class decides nothing about
     * whether a binding returns a shared or a fresh instance.
     */
    private Provider<Handler> providesHandlerProvider;

    private Provider<LayoutInflater> getLayoutInflaterProvider;

    private Provider<App> getAppProvider;

    private Provider<UserManager> provideManagerProvider;

    private Provider<SendEvent> sendEventProvider;

    private Provider<PlaybacksRepository> provideRepositoryProvider2;

    private Provider<GoogleFitManager> getGoogleFitManagerProvider;

    private Provider<ChallengeDetailRepository> provideRepositoryProvider4;

    private Provider<NewProfileToolTipCheck> provideNewProfileToolTipCheckProvider;

    private Provider<KeyValueStorage> keyValueStorageProvider;

    private Provider<PayWall> payWallProvider;

    private Provider<WorkoutDetailDataManager> provideWorkoutDetailManagerProvider;

    private Provider<TokenProvider> provideTokenProvider;

    private Provider<RatingsContract.Manager> providesRatingManagerProvider;

    private Provider<DeviceData> getDeviceDataProvider;

    /**
     * Returns a new presenter on every call, with all eleven dependencies resolved at that moment.
     * The arguments are positional, so reordering the constructor's parameters needs the same
     * change here. Java evaluates them left to right, so the provider calls run in the order
     * listed.
     */
    private WorkoutPlayerPresenter workoutPlayerPresenter() {
      return new WorkoutPlayerPresenter(
          sendEventProvider.get(),
          provideRepositoryProvider2.get(),
          sendAppActionUseCase(),
          workoutDetailRepository(),
          provideRepositoryProvider4.get(),
          getGoogleFitManagerProvider.get(),
          provideNewProfileToolTipCheckProvider.get(),
          keyValueStorageProvider.get(),
          provideManagerProvider.get(),
          payWallProvider.get(),
          provideWorkoutDetailManagerProvider.get());
    }

    /**
     * Builds a new factory per call around the result of reminderRepository(). The factory keeps
     * whichever repository instance it was given when created.
     */
    private WorkoutRemindersSettingsVmFactory workoutRemindersSettingsVmFactory() {
      return new WorkoutRemindersSettingsVmFactory(reminderRepository());
    }

    /**
     * The module's provides method receives the module itself plus three resolved dependencies.
     * workoutsService() and workoutDetailRepository() are called again on each invocation, and
     * this method keeps no reference to what they return.
     */
    private WorkoutRepository workoutRepository() {
      return ServiceModule_ProvidesWorkoutRepositoryFactory.providesWorkoutRepository(serviceModule, workoutsService(), workoutDetailRepository(), getGoogleFitManagerProvider.get());
    }

    /**
     * This is two-phase construction: the factory builds the presenter from profileRepository(),
     * then member injection fills its fields. Anything the presenter reads in its constructor must
     * come through the constructor argument, because injected members are still unset at that
     * point.
     */
    private WorkoutStreakOtherOfDayPresenter workoutStreakOtherOfDayPresenter() {
      return injectWorkoutStreakOtherOfDayPresenter(WorkoutStreakOtherOfDayPresenter_Factory.newInstance(profileRepository()));
    }

    /**
     * The module's provides method takes eight positional arguments after the module.
     * superRepository(), firebaseRemoteConfig() and profileStreaksImpl() are invoked again on
     * every call, and the rest come from provider fields.
     */
    private WorkoutsPresenter workoutsPresenter() {
      return PresenterModule_WorkoutsPresenterFactory.workoutsPresenter(presenterModule, superRepository(), firebaseRemoteConfig(), provideTokenProvider.get(), sendEventProvider.get(), providesRatingManagerProvider.get(), profileStreaksImpl(), keyValueStorageProvider.get());
    }

    /**
     * The workouts service is built from namedRetrofit(), so its base configuration follows that
     * Retrofit instance. A new call to the module is made each time, with no caching at this
     * level.
     */
    private ServiceInterface.WorkoutsService workoutsService() {
      return ServiceModule_ProvideWorkoutsServiceFactory.provideWorkoutsService(serviceModule, namedRetrofit());
    }

    /**
     * The getters below just forward to the matching provider's get(). Whatever lifetime the
     * binding has is decided by the provider, not here.
     */
    @Override
    public Handler getHandler() {
      return providesHandlerProvider.get();
    }

    @Override
    public LayoutInflater getLayoutInflater() {
      return getLayoutInflaterProvider.get();
    }

    @Override
    public App getApp() {
      return getAppProvider.get();
    }

    /**
     * Unlike the other getters, this one calls the module's static factory method directly instead
     * of going through a Provider field. Whether repeated calls return the same Database depends
     * entirely on DatabaseModule.providesDatabase.
     */
    @Override
    public Database getDatabase() {
      return DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule);
    }

    @Override
    public DeviceData getDeviceData() {
      return getDeviceDataProvider.get();
    }

    /**
     * Member injection into the App instance. Whatever the App initialises from its injected
     * fields is only available after this call returns.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(LogoutUseCase luc) {
      
    }

    @Override
    public void inject(AppUpdateActivity activity) {
      injectAppUpdateActivity(activity);
    }

    @Override
    public void inject(DaypartsReminderDetailActivity activity) {
      injectDaypartsReminderDetailActivity(activity);
    }

    @Override
    public void inject(DaypartsDetailActivity activity) {
      injectDaypartsDetailActivity(activity);
    }

    @Override
    public void inject(DaypartsEditActionsActivity activity) {
      injectDaypartsEditActionsActivity(activity);
    }

    @Override
    public void inject(DaypartsIntroActivity activity) {
      injectDaypartsIntroActivity(activity);
    }

    @Override
    public void inject(DebugMenuActivity activity) {
      injectDebugMenuActivity(activity);
    }

    @Override
    public void inject(DownloadsActivity activity) {
      injectDownloadsActivity(activity);
    }

    @Override
    public void inject(HealthyYogaStoriesActivity activity) {
      injectHealthyYogaStoriesActivity(activity);
    }

    @Override
    public void inject(GDPRActivity activity) {
      injectGDPRActivity(activity);
    }

    @Override
    public void inject(HealthyOnboardingFlipCardsActivity activity) {
      injectHealthyOnboardingFlipCardsActivity(activity);
    }

    @Override
    public void inject(LatestWorkoutsActivity activity) {
      injectLatestWorkoutsActivity(activity);
    }

    @Override
    public void inject(LegacyWorkoutsActivity activity) {
      injectLegacyWorkoutsActivity(activity);
    }

    @Override
    public void inject(MusicActivity activity) {
      injectMusicActivity(activity);
    }

    @Override
    public void inject(MusicService service) {
      injectMusicService(service);
    }

    @Override
    public void inject(DownloadWorkoutService service) {
      injectDownloadWorkoutService(service);
    }

    @Override
    public void inject(PlankActivity activity) {
      injectPlankActivity(activity);
    }

    /**
     * Goes through injectWorkoutPlayerActivity, which can wire fields such as the presenter from
     * workoutPlayerPresenter(). That method creates a new presenter each time it is called.
     */
    @Override
    public void inject(WorkoutPlayerActivity workoutPlayerActivity) {
      injectWorkoutPlayerActivity(workoutPlayerActivity);
    }

    @Override
    public void inject(PostWorkoutAppealFeedbackActivity activity) {
      injectPostWorkoutAppealFeedbackActivity(activity);
    }

    @Override
    public void inject(RecipeDetailsActivity activity) {
      injectRecipeDetailsActivity(activity);
    }

    @Override
    public void inject(SalesPageDialogFragment fragment) {
      injectSalesPageDialogFragment(fragment);
    }

    @Override
    public void inject(AnnualOfferFragment fragment) {
      injectAnnualOfferFragment(fragment);
    }

    @Override
    public void inject(SalesFragmentV1 fragment) {
      injectSalesFragmentV1(fragment);
    }

    @Override
    public void inject(SandwichPageActivity activity) {
      injectSandwichPageActivity(activity);
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(AccountSettingsActivity activity) {
      injectAccountSettingsActivity(activity);
    }

    @Override
    public void inject(HealthConnectSettingsActivity activity) {
      injectHealthConnectSettingsActivity(activity);
    }

    @Override
    public void inject(PersonalizationSettingsActivity activity) {
      injectPersonalizationSettingsActivity(activity);
    }

    /**
     * The reminders settings screen is paired with workoutRemindersSettingsVmFactory(), which
     * creates a new factory per call. Two injections of the same activity therefore do not share
     * one factory instance.
     */
    @Override
    public void inject(WorkoutRemindersSettingsActivity activity) {
      injectWorkoutRemindersSettingsActivity(activity);
    }

    @Override
    public void inject(WorkoutDetailMusicSettingActivity activity) {
      injectWorkoutDetailMusicSettingActivity(activity);
    }

    @Override
    public void inject(MusicSettingsActivity activity) {
      injectMusicSettingsActivity(activity);
    }

    @Override
    public void inject(SharingActivity activity) {
      injectSharingActivity(activity);
    }

    @Override
    public void inject(EmailSignupStepsActivity activity) {
      injectEmailSignupStepsActivity(activity);
    }

    @Override
    public void inject(SignupActivity activity) {
      injectSignupActivity(activity);
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    @Override
    public void inject(YogaStoriesActivity activity) {
      injectYogaStoriesActivity(activity);
    }

    @Override
    public void inject(SubscriptionManagementActivity activity) {
      injectSubscriptionManagementActivity(activity);
    }

    @Override
    public void inject(DebugActivity debugActivity) {
      
    }

    @Override
    public void inject(DebugCreateUserActivity debugCreateUserActivity) {
      
    }

    @Override
    public void inject(DebugGoogleSignInActivity debugGoogleSignInActivity) {
      
    }

    @Override
    public void inject(DebugTrailersActivity debugTrailersActivity) {
      
    }

    /**
     * Attribution, challenge, collection and quiz screens follow the same pattern: the public
     * overload only forwards to its private injectX counterpart. Adding a new injectable type
     * takes both a new overload on AppComponent and a matching method here.
     */
    @Override
    public void inject(AttributionActivity activity) {
      injectAttributionActivity(activity);
    }

    @Override
    public void inject(ChallengeDetailActivity activity) {
      injectChallengeDetailActivity(activity);
    }

    @Override
    public void inject(CollectionDetailActivity activity) {
      injectCollectionDetailActivity(activity);
    }

    @Override
    public void inject(QuizFlowActivity activity) {
      injectQuizFlowActivity(activity);
    }

    @Override
    public void inject(AnswerQuizFragment fragment) {
      injectAnswerQuizFragment(fragment);
    }

    @Override
    public void inject(QuizDetailFragment fragment) {
      injectQuizDetailFragment(fragment);
    }

    @Override
    public void inject(AdviceHealthFragment fragment) {
      injectAdviceHealthFragment(fragment);
    }

    @Override
    public void inject(HowFeelTodayFragment fragment) {
      injectHowFeelTodayFragment(fragment);
    }

    @Override
    public void inject(RecommendedForYouFragment fragment) {
      injectRecommendedForYouFragment(fragment);
    }

    @Override
    public void inject(SessionReminderFragment fragment) {
      injectSessionReminderFragment(fragment);
    }

    /**
     * The parameter is a DailyTrackingActivity despite its name. Overload resolution uses that
     * declared type, which is what routes the call to injectDailyTrackingActivity.
     */
    @Override
    public void inject(DailyTrackingActivity fragment) {
      injectDailyTrackingActivity(fragment);
    }

    @Override
    public void inject(GoalStepsFragment fragment) {
      injectGoalStepsFragment(fragment);
    }

    @Override
    public void inject(TrackStepsFragment fragment) {
      injectTrackStepsFragment(fragment);
    }

    @Override
    public void inject(GoalWaterTrackerFragment fragment) {
      injectGoalWaterTrackerFragment(fragment);
    }

    @Override
    public void inject(TrackWaterFragment fragment) {
      injectTrackWaterFragment(fragment);
    }

    @Override
    public void inject(TrackWeightFragment fragment) {
      injectTrackWeightFragment(fragment);
    }

    @Override
    public void inject(GoalWeightDialogFragment fragment) {
      injectGoalWeightDialogFragment(fragment);
    }

    @Override
    public void inject(InputWeightFragment fragment) {
      injectInputWeightFragment(fragment);
    }

    @Override
    public void inject(ExploreFragment fragment) {
      injectExploreFragment(fragment);
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    @Override
    public void inject(SessionHistoryDetailsActivity activity) {
      injectSessionHistoryDetailsActivity(activity);
    }

    @Override
    public void inject(TodayFragment fragment) {
      injectTodayFragment(fragment);
    }

    @Override
    public void inject(MaintenanceActivity activity) {
      injectMaintenanceActivity(activity);
    }

    @Override
    public void inject(NoInternetActivity activity) {
      injectNoInternetActivity(activity);
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(RootActivity rootActivity) {
      injectRootActivity(rootActivity);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(UpgradeSubscriptionActivity upgradeSubscriptionActivity) {
      injectUpgradeSubscriptionActivity(upgradeSubscriptionActivity);
    }

    @Override
    public void inject(WeeklyGoalActivity weeklyGoalActivity) {
      injectWeeklyGoalActivity(weeklyGoalActivity);
    }

    @Override
    public void inject(AddWeeklyGoalFragment addWeeklyGoalFragment) {
      injectAddWeeklyGoalFragment(addWeeklyGoalFragment);
    }

    @Override
    public void inject(FitnessLevelFragment fitnessLevelFragment) {
      injectFitnessLevelFragment(fitnessLevelFragment);
    }

    @Override
    public void inject(CollectionsProgramFragment collectionsProgramFragment) {
      injectCollectionsProgramFragment(collectionsProgramFragment);
    }

    @Override
    public void inject(AddRemindersGoalFragment addRemindersGoalFragment) {
      injectAddRemindersGoalFragment(addRemindersGoalFragment);
    }

    @Override
    public void inject(WorkoutChallengeReadyFragment workoutChallengeReadyFragment) {
      injectWorkoutChallengeReadyFragment(workoutChallengeReadyFragment);
    }

    @Override
    public void inject(WelcomeBackActivity welcomeBackActivity) {
      injectWelcomeBackActivity(welcomeBackActivity);
    }

    @Override
    public void inject(ConnectToHealthFragment connectToHealthFragment) {
      injectConnectToHealthFragment(connectToHealthFragment);
    }
  }
}
