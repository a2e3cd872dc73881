package com.lorbetra.welvolor.di;

import androidx.work.ListenableWorker;
import com.lorbetra.welvolor.NavigatorImpl;
import com.lorbetra.welvolor.ParentWorkerFactory;
import com.lorbetra.welvolor.abtesting.ExperimentsRepository;
import com.lorbetra.welvolor.abtesting.LoadUserExperimentsUseCase;
import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.db.LoadUserIdUseCase;
import com.lorbetra.welvolor.di.modules.DatabaseModule;
import com.lorbetra.welvolor.di.modules.DatabaseModule_ProvidesDatabaseFactory;
import com.lorbetra.welvolor.di.modules.PresenterModule;
import com.lorbetra.welvolor.di.modules.PresenterModule_ProvidesGoogleSignInUseCaseFactory;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule_FeatureFlagManagerFactory;
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabRepository;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.latestworkouts.LatestWorkoutsPresenter;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutRepository;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsModule;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsModule_ProvidesLegacyWorkoutRepositoryFactory;
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.player.WorkoutPlayerActivity;
import com.lorbetra.welvolor.player.WorkoutPlayerActivity_MembersInjector;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository;
import com.lorbetra.welvolor.recipedetail.domain.LoadRecipeDetailsUseCase;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.settings.reminders.WorkoutReminderNotificationsWorker;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity_MembersInjector;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingActivity;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingActivity_MembersInjector;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingPresenter;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingPresenter_MembersInjector;
import com.lorbetra.welvolor.story.YogaStoriesActivity;
import com.lorbetra.welvolor.story.YogaStoriesActivity_MembersInjector;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.BaseActivity_MembersInjector;
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.QuizNotificationReminderWorker;
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.ReminderQuizNotificationReminderWorker;
import com.lorbetra.welvolor.ui.dailytracking.weight.input.InputWeightVmFactory;
import com.lorbetra.welvolor.ui.onboarding.login.LoginPresenter;
import com.lorbetra.welvolor.ui.weeklygoal.WeeklyGoalActivity;
import com.lorbetra.welvolor.ui.weeklygoal.WeeklyGoalActivity_MembersInjector;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyFragment_MembersInjector;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyPresenter;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyPresenter_MembersInjector;
import com.lorbetra.welvolor.ui.weeklygoal.notifications.CollectionsProgramReminderNotificationsWorker;
import com.lorbetra.welvolor.ui.weeklygoal.notifications.ReminderNotificationsWorker;
import com.lorbetra.welvolor.ui.welcome_back.WelcomeBackActivity;
import com.lorbetra.welvolor.ui.welcome_back.WelcomeBackActivity_MembersInjector;
import com.lorbetra.welvolor.ui.welcome_back.weekly_goal.WeeklyGoalFragment;
import com.lorbetra.welvolor.ui.welcome_back.weekly_goal.WeeklyGoalFragment_MembersInjector;
import com.lorbetra.welvolor.ui.welcome_back.weekly_goal.WeeklyGoalPresenter;
import com.lorbetra.welvolor.ui.welcome_back.weekly_goal.WeeklyGoalPresenter_MembersInjector;
import com.lorbetra.welvolor.ui.welcome_back.welcome.WelcomeBackFragment;
import com.lorbetra.welvolor.ui.welcome_back.welcome.WelcomeBackFragment_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.WorkoutsActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.music.WorkoutMusicActivity;
import com.lorbetra.welvolor.ui.workouts.music.WorkoutMusicActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.streak.firstworkoutofday.WorkoutStreakFirstOfDayActivity;
import com.lorbetra.welvolor.ui.workouts.streak.firstworkoutofday.WorkoutStreakFirstOfDayActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayActivity;
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayPresenter;
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayPresenter_MembersInjector;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.lorbetra.welvolor.usercore.UserCore;
import com.lorbetra.welvolor.workoutdetail.LoadWorkoutDetailsUseCase;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity_MembersInjector;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.common.collect.h0_2;
import java.util.Map;

import javax.inject.Provider;
import preconditions.EntryPreconditions;

/**
 * The untyped Object[] used to build the worker map below is one source of the unchecked and
 * raw-type warnings silenced here.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {

  // Holds one Provider field per shared dependency, while modules stay as plain fields. Values
  // read through a Provider may be reused between calls. Values built from a module, or by the
  // helper methods here, are built again on every call.
  public static final class AppComponentImpl implements AppComponent {
    /**
     * providesDatabase is called with this module each time a use case or presenter needs the
     * database, so no Provider caches the result in this class.
     */
    private final DatabaseModule databaseModule;

    private final AppModule appModule;

    private Provider<LibraryBus> provideLibraryBusProvider;

    private Provider<SendEvent> sendEventProvider;

    private Provider<PayWall> payWallProvider;

    private Provider<GoogleFitManager> getGoogleFitManagerProvider;

    private Provider<KeyValueStorage> keyValueStorageProvider;

    private Provider<TokenProvider> provideTokenProvider;

    private Provider<UserManager> provideManagerProvider;

    private Provider<UserCore> provideGuestUserModuleProvider;

    private Provider<ProfileManager> provideManagerProvider2;

    private Provider<ExperimentsRepository> providesExperimentRepositoryProvider;

    private Provider<DeviceData> getDeviceDataProvider;

    private Provider<ReservoirManager> providesReservoirManagerProvider;

    private Provider<DefaultHttpDataSource.Factory> provideExoDataSourceProvider;

    private Provider<SimpleCache> provideOfflinePlaybackCacheProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    /**
     * featureFlagManager is called again for every activity or presenter that needs it. Whether
     * callers share one manager depends on the module, not on this class.
     */
    private final FeatureFlagManagerModule featureFlagManagerModule;

    private Provider<TracingOfTimeTracker> provideTracingOfTimeTrackerProvider;

    private Provider<GoodLifeFirstTabRepository> provideRepositoryProvider7;

    private Provider<NavigatorImpl> navigatorImplProvider;

    private Provider<MessageSubject> provideDialogSubjectProvider;

    private final LegacyWorkoutsModule legacyWorkoutsModule;

    private Provider<RecipeDetailsRepository> provideRepositoryProvider10;

    private final PresenterModule presenterModule;

    /**
     * These five factory providers are the values of the worker map built at the end of this
     * class. Adding a worker type means adding a field here and a pair there.
     */
    private Provider<ReminderNotificationsWorker.Factory> factoryProvider;

    private Provider<WorkoutReminderNotificationsWorker.Factory> factoryProvider2;

    private Provider<CollectionsProgramReminderNotificationsWorker.Factory> factoryProvider3;

    private Provider<QuizNotificationReminderWorker.Factory> factoryProvider4;

    private Provider<ReminderQuizNotificationReminderWorker.Factory> factoryProvider5;

    /**
     * Each inject method fills the fields of an instance the framework already created and returns
     * that same instance.
     */
    private WeeklyGoalActivity injectWeeklyGoalActivity(WeeklyGoalActivity instance) {
      WeeklyGoalActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private WeeklyGoalFragment injectWeeklyGoalFragment(WeeklyGoalFragment instance) {
      WeeklyGoalFragment_MembersInjector.injectPresenter(instance, weeklyGoalPresenter());
      return instance;
    }

    /**
     * SendEvent reaches this presenter through member injection, after construction, so it is not
     * yet set while the constructor runs.
     */
    private WeeklyGoalPresenter injectWeeklyGoalPresenter(WeeklyGoalPresenter instance) {
      WeeklyGoalPresenter_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    /**
     * The ViewModel factory is built fresh for each activity instance. The Google Fit manager
     * comes from a shared provider.
     */
    private WelcomeBackActivity injectWelcomeBackActivity(WelcomeBackActivity instance) {
      WelcomeBackActivity_MembersInjector.injectGoogleFitManager(instance, getGoogleFitManagerProvider.get());
      WelcomeBackActivity_MembersInjector.injectViewModelFactory(instance, welcomeBackActivityVmFactory());
      return instance;
    }

    private WelcomeBackFragment injectWelcomeBackFragment(WelcomeBackFragment instance) {
      WelcomeBackFragment_MembersInjector.injectViewModelFactory(instance, welcomeBackVmFactory());
      return instance;
    }

    private WorkoutChallengeReadyFragment injectWorkoutChallengeReadyFragment(WorkoutChallengeReadyFragment instance) {
      WorkoutChallengeReadyFragment_MembersInjector.injectPresenter(instance, workoutChallengeReadyPresenter());
      return instance;
    }

    private WorkoutChallengeReadyPresenter injectWorkoutChallengeReadyPresenter(
        WorkoutChallengeReadyPresenter instance) {
      WorkoutChallengeReadyPresenter_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    /**
     * The data source factory, download cache and download manager come from the same providers as
     * in injectWorkoutPlayerActivity. The detail screen and the player therefore draw on one
     * source for each.
     */
    private WorkoutDetailActivity injectWorkoutDetailActivity(WorkoutDetailActivity instance) {
      WorkoutDetailActivity_MembersInjector.injectPresenter(instance, workoutDetailPresenter());
      WorkoutDetailActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      WorkoutDetailActivity_MembersInjector.injectFeatureFlagManager(instance, FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule));
      WorkoutDetailActivity_MembersInjector.injectDataSourceFactory(instance, provideExoDataSourceProvider.get());
      WorkoutDetailActivity_MembersInjector.injectDownloadCache(instance, provideOfflinePlaybackCacheProvider.get());
      WorkoutDetailActivity_MembersInjector.injectDownloadManager(instance, provideDownloadManagerProvider.get());
      return instance;
    }

    private WorkoutDetailMusicSettingActivity injectWorkoutDetailMusicSettingActivity(
        WorkoutDetailMusicSettingActivity instance) {
      WorkoutDetailMusicSettingActivity_MembersInjector.injectPresenter(instance, workoutDetailMusicSettingPresenter());
      return instance;
    }

    private WorkoutDetailMusicSettingPresenter injectWorkoutDetailMusicSettingPresenter(
        WorkoutDetailMusicSettingPresenter instance) {
      WorkoutDetailMusicSettingPresenter_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    /**
     * Injection runs in class order: BaseActivity members first, then WorkoutsActivity, then this
     * class. The navigator is set once per class level, with one get() call for each.
     */
    private WorkoutMusicActivity injectWorkoutMusicActivity(WorkoutMusicActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, workoutsPresenter());
      // firebaseRemoteConfig() is called on every injection rather than being read from a Provider
      // field.
      BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig());
      BaseActivity_MembersInjector.injectMessageSubject(instance, provideDialogSubjectProvider.get());
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      WorkoutsActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      WorkoutMusicActivity_MembersInjector.injectStorage(instance, keyValueStorageProvider.get());
      return instance;
    }

    /**
     * Receives the same cache, data source factory and download manager providers as the detail
     * screen, which keeps playback and downloads on the same objects.
     */
    private WorkoutPlayerActivity injectWorkoutPlayerActivity(WorkoutPlayerActivity instance) {
      WorkoutPlayerActivity_MembersInjector.injectPresenter(instance, workoutPlayerPresenter());
      WorkoutPlayerActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      WorkoutPlayerActivity_MembersInjector.injectTracingOfTimeTracker(instance, provideTracingOfTimeTrackerProvider.get());
      WorkoutPlayerActivity_MembersInjector.injectDownloadCache(instance, provideOfflinePlaybackCacheProvider.get());
      WorkoutPlayerActivity_MembersInjector.injectDataSourceFactory(instance, provideExoDataSourceProvider.get());
      WorkoutPlayerActivity_MembersInjector.injectDownloadManager(instance, provideDownloadManagerProvider.get());
      WorkoutPlayerActivity_MembersInjector.injectKeyValueStorage(instance, keyValueStorageProvider.get());
      return instance;
    }

    private WorkoutRemindersSettingsActivity injectWorkoutRemindersSettingsActivity(
        WorkoutRemindersSettingsActivity instance) {
      WorkoutRemindersSettingsActivity_MembersInjector.injectViewModelFactory(instance, workoutRemindersSettingsVmFactory());
      return instance;
    }

    /**
     * This follows the same base-first order as injectWorkoutMusicActivity. The navigator is
     * requested three times, once for each class level.
     */
    private WorkoutStreakFirstOfDayActivity injectWorkoutStreakFirstOfDayActivity(
        WorkoutStreakFirstOfDayActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, workoutsPresenter());
      BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig());
      BaseActivity_MembersInjector.injectMessageSubject(instance, provideDialogSubjectProvider.get());
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      WorkoutsActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      WorkoutStreakFirstOfDayActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private WorkoutStreakOtherOfDayActivity injectWorkoutStreakOtherOfDayActivity(
        WorkoutStreakOtherOfDayActivity instance) {
      WorkoutStreakOtherOfDayActivity_MembersInjector.injectPresenter(instance, workoutStreakOtherOfDayPresenter());
      WorkoutStreakOtherOfDayActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private WorkoutStreakOtherOfDayPresenter injectWorkoutStreakOtherOfDayPresenter(
        WorkoutStreakOtherOfDayPresenter instance) {
      // The pay wall comes from a provider, but the feature flag manager is rebuilt from its
      // module on each injection.
      WorkoutStreakOtherOfDayPresenter_MembersInjector.injectPayWall(instance, payWallProvider.get());
      WorkoutStreakOtherOfDayPresenter_MembersInjector.injectFeatureFlagManager(instance, FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule));
      return instance;
    }

    private YogaStoriesActivity injectYogaStoriesActivity(YogaStoriesActivity instance) {
      YogaStoriesActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      YogaStoriesActivity_MembersInjector.injectPayWall(instance, payWallProvider.get());
      YogaStoriesActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      YogaStoriesActivity_MembersInjector.injectLoadUserLoginStatus(instance, loadUserLoginStatusUseCase());
      return instance;
    }

    /**
     * A new factory is created on every call. Only SendEvent comes from a provider.
     */
    private InputWeightVmFactory inputWeightVmFactory() {
      return new InputWeightVmFactory(getAllEntriesUseCase(), sendAppActionUseCase(), sendEventProvider.get());
    }

    private LatestWorkoutsPresenter latestWorkoutsPresenter() {
      return new LatestWorkoutsPresenter(provideRepositoryProvider7.get(), sendEventProvider.get(), provideLibraryBusProvider.get());
    }

    /**
     * The base URL is read from AppModule again on every call. The repository is also rebuilt on
     * every call, with the current token provider and a fresh OkHttp client builder.
     */
    private LegacyWorkoutRepository legacyWorkoutRepository() {
      return LegacyWorkoutsModule_ProvidesLegacyWorkoutRepositoryFactory.providesLegacyWorkoutRepository(legacyWorkoutsModule, AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule), provideTokenProvider.get(), namedOkHttpClientBuilder());
    }

    private LoadRecipeDetailsUseCase loadRecipeDetailsUseCase() {
      return new LoadRecipeDetailsUseCase(provideRepositoryProvider10.get());
    }

    private LoadUserExperimentsUseCase loadUserExperimentsUseCase() {
      return new LoadUserExperimentsUseCase(providesExperimentRepositoryProvider.get(), setUserPropertyUseCase(), getDeviceDataProvider.get(), providesReservoirManagerProvider.get());
    }

    /**
     * The database comes straight from DatabaseModule, not from a Provider, so each call asks the
     * module again.
     */
    private LoadUserIdUseCase loadUserIdUseCase() {
      return new LoadUserIdUseCase(getDeviceDataProvider.get(), DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule));
    }

    private LoadUserLoginStatusUseCase loadUserLoginStatusUseCase() {
      return new LoadUserLoginStatusUseCase(provideGuestUserModuleProvider.get());
    }

    private LoadWorkoutDetailsUseCase loadWorkoutDetailsUseCase() {
      return new LoadWorkoutDetailsUseCase(workoutDetailRepository());
    }

    /**
     * The arguments are positional and must keep the order of the LoginPresenter constructor.
     * Several share a type's role, such as the two manager providers, so a swap might still
     * compile.
     */
    private LoginPresenter loginPresenter() {
      return new LoginPresenter(sendEventProvider.get(), DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule), todayUseCase(), networkDetailsProvider(), superRepository(), provideManagerProvider.get(), PresenterModule_ProvidesGoogleSignInUseCaseFactory.providesGoogleSignInUseCase(presenterModule), payWallProvider.get(), provideManagerProvider2.get(), loadUserExperimentsUseCase(), changeUserUseCase(), provideTracingOfTimeTrackerProvider.get());
    }

    // Maps each worker class to the provider of its child worker factory; keys and values alternate in the array.
    private Map<Class<? extends ListenableWorker>, Provider<ParentWorkerFactory.ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory() {
      // Each map value is the Provider itself, not a factory. A worker's factory is only obtained
      // when someone calls get() on its entry.
      Provider<ReminderNotificationsWorker.Factory> factoryProvider = this.factoryProvider;
      Provider<WorkoutReminderNotificationsWorker.Factory> factoryProvider2 = this.factoryProvider2;
      Provider<CollectionsProgramReminderNotificationsWorker.Factory> factoryProvider3 = this.factoryProvider3;
      Provider<QuizNotificationReminderWorker.Factory> factoryProvider4 = this.factoryProvider4;
      Provider<ReminderQuizNotificationReminderWorker.Factory> factoryProvider5 = this.factoryProvider5;
      // Every class/provider pair goes through the entry check before the map is built, so all
      // five are checked before any map exists.
      EntryPreconditions.checkEntryNotNull(ReminderNotificationsWorker.class, factoryProvider);
      EntryPreconditions.checkEntryNotNull(WorkoutReminderNotificationsWorker.class, factoryProvider2);
      EntryPreconditions.checkEntryNotNull(CollectionsProgramReminderNotificationsWorker.class, factoryProvider3);
      EntryPreconditions.checkEntryNotNull(QuizNotificationReminderWorker.class, factoryProvider4);
      EntryPreconditions.checkEntryNotNull(ReminderQuizNotificationReminderWorker.class, factoryProvider5);
      // The literal 5 matches the five class/provider pairs, which is ten array elements. A new
      // worker needs a new pair and a matching count. Each worker class may appear only once as a
      // key.
      return h0_2.f(5, new Object[]{ReminderNotificationsWorker.class, factoryProvider, WorkoutReminderNotificationsWorker.class, factoryProvider2, CollectionsProgramReminderNotificationsWorker.class, factoryProvider3, QuizNotificationReminderWorker.class, factoryProvider4, ReminderQuizNotificationReminderWorker.class, factoryProvider5});
    }
  }
}
