package com.lorbetra.welvolor.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.DayPartRepository;
import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.LogoutUseCase;
import com.lorbetra.welvolor.NavigatorImpl;
import com.lorbetra.welvolor.abtesting.ExperimentsRepository;
import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.analytics.SetUserProperty;
import com.lorbetra.welvolor.analytics.SetUserPropertyUseCase;
import com.lorbetra.welvolor.appupdater.AppUpdateManager;
import com.lorbetra.welvolor.core.appactions.domain.AppActionsRepository;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.core.di.ViewModelFactory;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.deeplinks.domain.StoreTabNavigationDeepLinkActionUseCase;
import com.lorbetra.welvolor.deeplinks.domain.TabNavigationDeepLinksRepository;
import com.lorbetra.welvolor.deeplinksmanager.DeepLinksModule;
import com.lorbetra.welvolor.deeplinksmanager.DeepLinksModule_ProvideDeepLinksManagerFactory;
import com.lorbetra.welvolor.di.modules.DatabaseModule;
import com.lorbetra.welvolor.di.modules.DatabaseModule_ProvidesDatabaseFactory;
import com.lorbetra.welvolor.di.modules.PresenterModule;
import com.lorbetra.welvolor.di.modules.PresenterModule_ProvidesGoogleSignInUseCaseFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvidesSuperRepositoryFactory;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule_FeatureFlagManagerFactory;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.iap.BillingManagerImpl;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.music.MusicRepository;
import com.lorbetra.welvolor.music.SongDetailsUseCase;
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.UpdateDownloadedWorkoutUseCase;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.playback.net.PlaybacksRepository;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository;
import com.lorbetra.welvolor.recipedetail.domain.RestoreSavedIngredientsUseCase;
import com.lorbetra.welvolor.recipedetail.domain.SaveSelectedIngredientsUseCase;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.sales.SalesDialogPresenter;
import com.lorbetra.welvolor.sandwichpages.SandwichPageContentUseCase;
import com.lorbetra.welvolor.sandwichpages.SandwichPagesRepository;
import com.lorbetra.welvolor.sandwichpages.ui.SandwichPagePresenter;
import com.lorbetra.welvolor.settings.SettingsPresenter;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingPresenter;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingPresenter_Factory;
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager;
import com.lorbetra.welvolor.sharing.ui.ShareActivityPresenter;
import com.lorbetra.welvolor.signup.SignupPresenter;
import com.lorbetra.welvolor.splashscreen.SplashScreenPresenter;
import com.lorbetra.welvolor.splashscreen.StartupRepositoryImpl;
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementPresenter;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailRepository;
import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeUpdatesBus;
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizRepository;
import com.lorbetra.welvolor.ui.dailyquiz.common.StopShowQuizNotificationsUseCase;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;
import com.lorbetra.welvolor.ui.dailytracking.steps.TrackStepsVmFactory;
import com.lorbetra.welvolor.ui.dailytracking.water.TrackWaterVmFactory;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.SaveAddedGlassesUseCase;
import com.lorbetra.welvolor.ui.dailytracking.weight.TrackWeightPresenter;
import com.lorbetra.welvolor.ui.home.today.TodayVmFactory;
import com.lorbetra.welvolor.ui.home.today.domain.TodayRepository;
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase;
import com.lorbetra.welvolor.ui.home.today.domain.TrackDailyDataUseCase;
import com.lorbetra.welvolor.ui.root.RootViewModelFactory;
import com.lorbetra.welvolor.ui.subscription.UpgradeSubscriptionPresenter;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyPresenter;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyPresenter_Factory;
import com.lorbetra.welvolor.ui.welcome_back.WelcomeBackActivityVmFactory;
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.StopTrainingVmFactory;
import com.lorbetra.welvolor.ui.welcome_back.weekly_goal.WeeklyGoalPresenter;
import com.lorbetra.welvolor.ui.welcome_back.weekly_goal.WeeklyGoalPresenter_Factory;
import com.lorbetra.welvolor.ui.welcome_back.welcome.WelcomeBackVmFactory;
import com.lorbetra.welvolor.user.UserModule;
import com.lorbetra.welvolor.user.UserModule_ProvidePlaybackCalendarFactory;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.lorbetra.welvolor.usercore.UserCore;
import com.lorbetra.welvolor.util.tracking.FacebookTracker;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailModule;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailPresenter;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailRepository;

import javax.inject.Provider;

/**
 * Outer holder for the component. It declares nothing of its own and only nests the
 * implementation.
 */
public final class DaggerAppComponent {

  /**
   * Assembles the objects the app asks for. Each private builder below creates its result with new
   * or a module factory on every call and keeps no reference to it, so two calls never return the
   * same object. Whether the dependencies pulled through a Provider are shared depends on how that
   * Provider was bound, which this class does not decide.
   */
  public static final class AppComponentImpl implements AppComponent {
      /**
       * These Provider fields are not final and are read without null checks. All of them must be
       * assigned before any builder method runs, or get() throws NullPointerException.
       */
      private Provider<BillingManagerImpl> billingManagerImplProvider;
      private Provider<AppActionsRepository> bindAppActionsRepositoryProvider;
      private Provider<TabNavigationDeepLinksRepository> bindDeepLinksRepositoryProvider;
      private Provider<QuizRepository> bindQuizRepositoryProvider;
      private Provider<TodayRepository> bindTodayRepositoryProvider;
      private Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;
      private Provider<SharedPreferences> defaultSharedPreferenceProvider;
      private Provider<FacebookTracker> facebookTrackerProvider;
      private Provider<Context> getApplicationContextProvider;
      private Provider<GoogleFitManager> getGoogleFitManagerProvider;
      private Provider<KeyValueStorage> keyValueStorageProvider;
      private Provider<NavigatorImpl> navigatorImplProvider;
      private Provider<PayWall> payWallProvider;
      private Provider<ApolloService> provideApolloServiceProvider;
      private Provider<AppUpdateManager> provideAppUpdaterProvider;
      private Provider<ChallengeUpdatesBus> provideBusProvider;
      private Provider<DayPartingStatus> provideDayPartingStatusProvider;
      private Provider<UserCore> provideGuestUserModuleProvider;
      private Provider<LibraryBus> provideLibraryBusProvider;
      /**
       * The UserManager and ProfileManager providers differ only by the trailing 2. Constructors
       * below take them in differing orders: RootViewModelFactory wants UserManager first,
       * SandwichPagePresenter wants ProfileManager first. Because the two types differ, a swapped
       * pair fails to compile rather than misbehaving at runtime.
       */
      private Provider<UserManager> provideManagerProvider;
      private Provider<ProfileManager> provideManagerProvider2;
      private Provider<DayPartRepository> provideRepositoryProvider;
      private Provider<RecipeDetailsRepository> provideRepositoryProvider10;
      private Provider<PlaybacksRepository> provideRepositoryProvider2;
      private Provider<ChallengeDetailRepository> provideRepositoryProvider4;
      private Provider<MusicRepository> provideRepositoryProvider8;
      private Provider<SandwichPagesRepository> provideRepositoryProvider9;
      private Provider<ResourceProvider> provideResourceProvider;
      private Provider<TokenProvider> provideTokenProvider;
      private Provider<TracingOfTimeTracker> provideTracingOfTimeTrackerProvider;
      private Provider<WorkoutDetailDataManager> provideWorkoutDetailManagerProvider;
      private Provider<ExperimentsRepository> providesExperimentRepositoryProvider;
      private Provider<LogoutUseCase> providesLogoutUseCaseProvider;
      private Provider<ReservoirManager> providesReservoirManagerProvider;
      private Provider<UserRepository> providesUserRepositoryProvider;
      private Provider<WorkoutsDao> providesWorkoutsDaoProvider;
      private Provider<SendEvent> sendEventProvider;
      private Provider<SetUserProperty> setUserPropertyProvider;
      /**
       * Module instances are kept so that bindings with no Provider field can pass them to the
       * static factory methods on every construction. They are final and fixed for the component's
       * lifetime.
       */
      private final DatabaseModule databaseModule;
      private final DeepLinksModule deepLinksModule;
      private final UserModule userModule;
      private final AppModule appModule;
      private final ServiceModule serviceModule;
      private final PresenterModule presenterModule;
      private final WorkoutDetailModule workoutDetailModule;
      private final FeatureFlagManagerModule featureFlagManagerModule;

      /**
       * Shares the RecipeDetailsRepository provider with saveSelectedIngredientsUseCase. Restore
       * and save work on one repository instance only if that provider returns the same object
       * each time.
       */
      private RestoreSavedIngredientsUseCase restoreSavedIngredientsUseCase() {
          RestoreSavedIngredientsUseCase useCase = new RestoreSavedIngredientsUseCase(provideRepositoryProvider10.get());
          return useCase;
      }

      /**
       * Arguments are positional and follow the RootViewModelFactory constructor. The two use
       * cases are built inline, so each factory gets its own.
       */
      private RootViewModelFactory rootViewModelFactory() {
          RootViewModelFactory factory = new RootViewModelFactory(
                  getApplicationContextProvider.get(),
                  provideManagerProvider.get(),
                  provideManagerProvider2.get(),
                  providesReservoirManagerProvider.get(),
                  stopShowQuizNotificationsUseCase(),
                  storeTabNavigationDeepLinkActionUseCase(),
                  sendEventProvider.get(),
                  navigatorImplProvider.get());
          return factory;
      }

      private SalesDialogPresenter salesDialogPresenter() {
          // The feature flag manager comes straight from the module method rather than from a
          // Provider field, so the module is called again for every presenter built.
          // billingRepository() and loadUserLoginStatusUseCase() are likewise resolved per call.
          SalesDialogPresenter presenter = new SalesDialogPresenter(
                  providesUserRepositoryProvider.get(),
                  billingRepository(),
                  sendEventProvider.get(),
                  facebookTrackerProvider.get(),
                  payWallProvider.get(),
                  FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule),
                  loadUserLoginStatusUseCase());
          return presenter;
      }

      private SandwichPageContentUseCase sandwichPageContentUseCase() {
          SandwichPageContentUseCase useCase = new SandwichPageContentUseCase(provideRepositoryProvider9.get());
          return useCase;
      }

      private SandwichPagePresenter sandwichPagePresenter() {
          SandwichPagePresenter presenter = new SandwichPagePresenter(
                  sendEventProvider.get(),
                  sandwichPageContentUseCase(),
                  payWallProvider.get(),
                  provideManagerProvider2.get(),
                  provideManagerProvider.get(),
                  provideLibraryBusProvider.get(),
                  provideBusProvider.get(),
                  provideTracingOfTimeTrackerProvider.get());
          return presenter;
      }

      /**
       * Uses the same DailyRoutineRepository provider as trackDailyDataUseCase. Saved glasses and
       * tracked daily data meet in one repository only if that provider is shared.
       */
      private SaveAddedGlassesUseCase saveAddedGlassesUseCase() {
          SaveAddedGlassesUseCase useCase = new SaveAddedGlassesUseCase(dailyRoutineRepositoryProvider.get());
          return useCase;
      }

      private SaveSelectedIngredientsUseCase saveSelectedIngredientsUseCase() {
          SaveSelectedIngredientsUseCase useCase = new SaveSelectedIngredientsUseCase(provideRepositoryProvider10.get());
          return useCase;
      }

      /**
       * Called by both trackWaterVmFactory and trackWeightPresenter, each receiving a separate use
       * case around the same AppActionsRepository provider.
       */
      private SendAppActionUseCase sendAppActionUseCase() {
          SendAppActionUseCase useCase = new SendAppActionUseCase(bindAppActionsRepositoryProvider.get());
          return useCase;
      }

      private SetUserPropertyUseCase setUserPropertyUseCase() {
          SetUserPropertyUseCase useCase = new SetUserPropertyUseCase(
                  setUserPropertyProvider.get(),
                  sendEventProvider.get());
          return useCase;
      }

      private SettingsPresenter settingsPresenter() {
          // ProfileManager comes first and UserManager fourth here. Keep the order in step with
          // the SettingsPresenter constructor.
          SettingsPresenter presenter = new SettingsPresenter(
                  provideManagerProvider2.get(),
                  provideDayPartingStatusProvider.get(),
                  providesUserRepositoryProvider.get(),
                  provideManagerProvider.get(),
                  sendEventProvider.get(),
                  payWallProvider.get(),
                  gson(),
                  billingRepository(),
                  providesLogoutUseCaseProvider.get(),
                  changeUserUseCase(),
                  providesReservoirManagerProvider.get(),
                  facebookTrackerProvider.get(),
                  provideTracingOfTimeTrackerProvider.get());
          return presenter;
      }

      private ShareActivityPresenter shareActivityPresenter() {
          ShareActivityPresenter presenter = new ShareActivityPresenter(sendEventProvider.get());
          return presenter;
      }

      private SignupPresenter signupPresenter() {
          // providesDatabase is called here and again inside superRepository(). A single
          // signupPresenter() call therefore runs the DatabaseModule method twice. Whether both
          // receive the same database is up to that module method.
          SignupPresenter presenter = new SignupPresenter(
                  sendEventProvider.get(),
                  DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule),
                  networkDetailsProvider(),
                  superRepository(),
                  provideManagerProvider.get(),
                  PresenterModule_ProvidesGoogleSignInUseCaseFactory.providesGoogleSignInUseCase(presenterModule),
                  payWallProvider.get(),
                  provideManagerProvider2.get(),
                  loadUserExperimentsUseCase(),
                  changeUserUseCase(),
                  provideTracingOfTimeTrackerProvider.get());
          return presenter;
      }

      private SongDetailsUseCase songDetailsUseCase() {
          SongDetailsUseCase useCase = new SongDetailsUseCase(provideRepositoryProvider8.get());
          return useCase;
      }

      private SplashScreenPresenter splashScreenPresenter() {
          // Eighteen positional arguments. The login status, experiments and change-user use cases
          // and the startup repository are created fresh for this presenter. The deep links
          // manager comes straight from its module method, with no Provider in between.
          SplashScreenPresenter presenter = new SplashScreenPresenter(
                  loadUserLoginStatusUseCase(),
                  loadUserExperimentsUseCase(),
                  payWallProvider.get(),
                  DeepLinksModule_ProvideDeepLinksManagerFactory.provideDeepLinksManager(deepLinksModule),
                  networkDetailsProvider(),
                  provideManagerProvider.get(),
                  billingRepository(),
                  sendEventProvider.get(),
                  provideGuestUserModuleProvider.get(),
                  changeUserUseCase(),
                  providesLogoutUseCaseProvider.get(),
                  provideDayPartingStatusProvider.get(),
                  provideAppUpdaterProvider.get(),
                  provideRepositoryProvider2.get(),
                  providesReservoirManagerProvider.get(),
                  startupRepositoryImpl(),
                  provideTracingOfTimeTrackerProvider.get(),
                  facebookTrackerProvider.get());
          return presenter;
      }

      private StartupRepositoryImpl startupRepositoryImpl() {
          // Each StartupRepositoryImpl is built around whatever firebaseRemoteConfig() returns at
          // that moment.
          StartupRepositoryImpl repository = new StartupRepositoryImpl(firebaseRemoteConfig());
          return repository;
      }

      private StopShowQuizNotificationsUseCase stopShowQuizNotificationsUseCase() {
          StopShowQuizNotificationsUseCase useCase = new StopShowQuizNotificationsUseCase(bindQuizRepositoryProvider.get());
          return useCase;
      }

      private StopTrainingVmFactory stopTrainingVmFactory() {
          StopTrainingVmFactory factory = new StopTrainingVmFactory(sendEventProvider.get());
          return factory;
      }

      private StoreTabNavigationDeepLinkActionUseCase storeTabNavigationDeepLinkActionUseCase() {
          StoreTabNavigationDeepLinkActionUseCase useCase = new StoreTabNavigationDeepLinkActionUseCase(bindDeepLinksRepositoryProvider.get());
          return useCase;
      }

      private SubscriptionManagementPresenter subscriptionManagementPresenter() {
          SubscriptionManagementPresenter presenter = new SubscriptionManagementPresenter(
                  provideManagerProvider.get(),
                  sendEventProvider.get(),
                  provideResourceProvider.get(),
                  provideTracingOfTimeTrackerProvider.get());
          return presenter;
      }

      private SuperRepository superRepository() {
          // generalService() and workoutRepository() are resolved inline for every SuperRepository
          // built. The playback calendar and database also come straight from their module methods
          // on each call.
          SuperRepository repository = ServiceModule_ProvidesSuperRepositoryFactory.providesSuperRepository(serviceModule, generalService(), workoutRepository(), providesUserRepositoryProvider.get(), providesExperimentRepositoryProvider.get(), UserModule_ProvidePlaybackCalendarFactory.providePlaybackCalendar(userModule), DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule));
          return repository;
      }

      private TodayUseCase todayUseCase() {
          // Combines the Today repository with the ChallengeDetailRepository provider.
          TodayUseCase useCase = new TodayUseCase(bindTodayRepositoryProvider.get(), provideRepositoryProvider4.get());
          return useCase;
      }

      private TodayVmFactory todayVmFactory() {
          // Twenty-one positional arguments, matching the TodayVmFactory constructor order.
          // todayUseCase(), trackDailyDataUseCase() and the two observe-flow use cases are built
          // inline, so each factory gets new instances. For example, two calls to this method
          // create two TodayUseCase objects.
          TodayVmFactory factory = new TodayVmFactory(provideRepositoryProvider.get(), dayActionsUseCase(), todayUseCase(), trackDailyDataUseCase(), sendEventProvider.get(), payWallProvider.get(), gson(), provideDayPartingStatusProvider.get(), providesLogoutUseCaseProvider.get(), getGoogleFitManagerProvider.get(), provideLibraryBusProvider.get(), profileRepository(), provideManagerProvider.get(), providesUserRepositoryProvider.get(), provideManagerProvider2.get(), keyValueStorageProvider.get(), provideTracingOfTimeTrackerProvider.get(), observeTabNavigationDeepLinksFlowUseCase(), observeAppActionsFlowUseCase(), provideAppUpdaterProvider.get(), provideResourceProvider.get());
          return factory;
      }

      private TrackDailyDataUseCase trackDailyDataUseCase() {
          TrackDailyDataUseCase useCase = new TrackDailyDataUseCase(dailyRoutineRepositoryProvider.get());
          return useCase;
      }

      private TrackStepsVmFactory trackStepsVmFactory() {
          TrackStepsVmFactory factory = new TrackStepsVmFactory(readStepsUseCase(), sendEventProvider.get());
          return factory;
      }

      private TrackWaterVmFactory trackWaterVmFactory() {
          // Eight positional arguments. Every water use case here is created for this factory
          // alone.
          TrackWaterVmFactory factory = new TrackWaterVmFactory(readWaterUseCase(), addWaterVolumeUseCase(), removeWaterVolumeUseCase(), saveAddedGlassesUseCase(), getSavedGlassesUseCase(), sendAppActionUseCase(), provideResourceProvider.get(), sendEventProvider.get());
          return factory;
      }

      private TrackWeightPresenter trackWeightPresenter() {
          // Shares the per-call sendAppActionUseCase pattern with trackWaterVmFactory. Neither
          // holds the other's instance.
          TrackWeightPresenter presenter = new TrackWeightPresenter(getInitialWeightDataUseCase(), deleteEntryUseCase(), recordWeightUseCase(), sendAppActionUseCase(), provideResourceProvider.get(), sendEventProvider.get());
          return presenter;
      }

      private UpdateDownloadedWorkoutUseCase updateDownloadedWorkoutUseCase() {
          UpdateDownloadedWorkoutUseCase useCase = new UpdateDownloadedWorkoutUseCase(providesWorkoutsDaoProvider.get());
          return useCase;
      }

      private UpgradeSubscriptionPresenter upgradeSubscriptionPresenter() {
          // Takes both the BillingManagerImpl provider and billingRepository(). The feature flag
          // manager is again produced by the module method on every call.
          UpgradeSubscriptionPresenter presenter = new UpgradeSubscriptionPresenter(billingManagerImplProvider.get(), billingRepository(), sendEventProvider.get(), providesUserRepositoryProvider.get(), FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule), payWallProvider.get());
          return presenter;
      }

      private ViewModelFactory viewModelFactory() {
          // The class-to-provider map is produced by mapOfClassOfAndProviderOfViewModel() on every
          // call, so each ViewModelFactory receives the map built at that moment.
          ViewModelFactory factory = new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
          return factory;
      }

      private WeeklyGoalPresenter weeklyGoalPresenter() {
          // Built in two steps: the factory constructs the presenter from the two managers, then
          // injectWeeklyGoalPresenter runs on the result. Anything that step sets is only
          // available after the constructor returns, so the constructor must not depend on it.
          WeeklyGoalPresenter presenter = injectWeeklyGoalPresenter(WeeklyGoalPresenter_Factory.newInstance(provideManagerProvider2.get(), provideManagerProvider.get()));
          return presenter;
      }

      private WelcomeBackActivityVmFactory welcomeBackActivityVmFactory() {
          WelcomeBackActivityVmFactory factory = new WelcomeBackActivityVmFactory(getQuizUseCase());
          return factory;
      }

      private WelcomeBackVmFactory welcomeBackVmFactory() {
          WelcomeBackVmFactory factory = new WelcomeBackVmFactory(providesUserRepositoryProvider.get(), provideManagerProvider2.get(), sendEventProvider.get());
          return factory;
      }

      private WorkoutChallengeReadyPresenter workoutChallengeReadyPresenter() {
          // Same two-step pattern: construct with ProfileManager and the time tracker, then pass
          // the result through injectWorkoutChallengeReadyPresenter.
          WorkoutChallengeReadyPresenter presenter = injectWorkoutChallengeReadyPresenter(WorkoutChallengeReadyPresenter_Factory.newInstance(provideManagerProvider2.get(), provideTracingOfTimeTrackerProvider.get()));
          return presenter;
      }

      private WorkoutDetailMusicSettingPresenter workoutDetailMusicSettingPresenter() {
          // Same two-step pattern: construct with the application context and workout detail
          // manager, then pass the result through injectWorkoutDetailMusicSettingPresenter.
          WorkoutDetailMusicSettingPresenter presenter = injectWorkoutDetailMusicSettingPresenter(WorkoutDetailMusicSettingPresenter_Factory.newInstance(getApplicationContextProvider.get(), provideWorkoutDetailManagerProvider.get()));
          return presenter;
      }

      private WorkoutDetailPresenter workoutDetailPresenter() {
          // Thirteen positional arguments. The five download-related use cases are created here
          // for each presenter. The default SharedPreferences comes from its Provider and is not
          // built per call.
          WorkoutDetailPresenter presenter = new WorkoutDetailPresenter(payWallProvider.get(), loadWorkoutDetailsUseCase(), sendEventProvider.get(), provideLibraryBusProvider.get(), downloadWorkoutUseCase(), getDownloadedWorkoutsByIdUseCase(), observeDownloadStateUseCase(), removeDownloadedWorkoutUseCase(), updateDownloadedWorkoutUseCase(), defaultSharedPreferenceProvider.get(), resources(), provideTracingOfTimeTrackerProvider.get(), networkDetailsProvider());
          return presenter;
      }

      private WorkoutDetailRepository workoutDetailRepository() {
          // The base URL is read from AppModule each time a repository is built. The token
          // provider, Apollo service and OkHttp builder are passed in together at construction.
          WorkoutDetailRepository repository = WorkoutDetailModule_ProvideRepositoryFactory.provideRepository(workoutDetailModule, AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule), provideTokenProvider.get(), provideApolloServiceProvider.get(), namedOkHttpClientBuilder());
          return repository;
      }
  }
}
