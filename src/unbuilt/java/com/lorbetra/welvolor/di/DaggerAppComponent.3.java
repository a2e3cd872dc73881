package com.lorbetra.welvolor.di;

import android.content.Context;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.welvolor.lorbetra.apolloqraphql.ApolloServiceModule;
import com.lorbetra.welvolor.DayActionsUseCase;
import com.lorbetra.welvolor.DayPartRepository;
import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.DaypartModule;
import com.lorbetra.welvolor.DaypartModule_DayActionsUseCase$dayparting_releaseFactory;
import com.lorbetra.welvolor.LogoutUseCase;
import com.lorbetra.welvolor.LogoutUseCaseModule;
import com.lorbetra.welvolor.abtesting.ExperimentsModule;
import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.aidprovider.AIDProviderModule;
import com.lorbetra.welvolor.analytics.AnalyticsModule;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.appupdater.AppUpdateModule;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.core.di.CoreModule;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.db.daypart.DaypartActionsDao;
import com.lorbetra.welvolor.db.reminder.ReminderDao;
import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivityPresenter;
import com.lorbetra.welvolor.deeplinksmanager.DeepLinksModule;
import com.lorbetra.welvolor.di.modules.DatabaseModule;
import com.lorbetra.welvolor.di.modules.FirebaseModule;
import com.lorbetra.welvolor.di.modules.FirebaseModule_ProvideFirebaseRemoteConfigFactory;
import com.lorbetra.welvolor.di.modules.FirebaseModule_ProvideFirebaseRemoteConfigSettingsFactory;
import com.lorbetra.welvolor.di.modules.PresenterModule;
import com.lorbetra.welvolor.di.modules.ServiceModule;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideCacheFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvidesGeneralServiceFactory;
import com.lorbetra.welvolor.downloads.DownloadsPresenter;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.favoriteslibrary.LibraryModule;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule;
import com.lorbetra.welvolor.filesupload.ProfileImageUploadModule;
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabModule;
import com.lorbetra.welvolor.googlefit.GoogleFitManagerModule;
import com.lorbetra.welvolor.iap.BillingManagerImpl;
import com.lorbetra.welvolor.iap.BillingModule;
import com.lorbetra.welvolor.iap.BillingModule_ProvideBillingRepositoryFactory;
import com.lorbetra.welvolor.iap.BillingRepository;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsModule;
import com.lorbetra.welvolor.music.MusicModule;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao;
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao;
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule;
import com.lorbetra.welvolor.offlineplayback.usecase.GetDownloadedItemsUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.song.DownloadSongUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.song.GetDownloadedSongUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.DownloadWorkoutUseCase;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.paywall.PayWallModule;
import com.lorbetra.welvolor.playback.PlaybacksModule;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackModule;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackModule;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule;
import com.lorbetra.welvolor.recipedetail.di.RecipeDetailModule;
import com.lorbetra.welvolor.sales.annual_offer.AnnualOfferVmFactory;
import com.lorbetra.welvolor.sandwichpages.di.SandwichPagesModule;
import com.lorbetra.welvolor.search.di.SearchModule;
import com.lorbetra.welvolor.settings.account.AccountSettingsVmFactory;
import com.lorbetra.welvolor.settings.workoutdetailmusic.module.WorkoutDetailMusicSettingModule;
import com.lorbetra.welvolor.signup.EmailSignupStepsPresenter;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeModule;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailModule;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailPresenter;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailRepository;
import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeUpdatesBus;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailModule;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailRepository;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.AddWaterVolumeUseCase;
import com.lorbetra.welvolor.ui.dailytracking.weight.domain.DeleteEntryUseCase;
import com.lorbetra.welvolor.ui.dailytracking.weight.input.GetAllEntriesUseCase;
import com.lorbetra.welvolor.ui.home.explore.ExplorePresenter;
import com.lorbetra.welvolor.ui.root.home.domain.CheckShowAnnualOfferUseCase;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal.AddWeeklyGoalPresenter;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal.AddWeeklyGoalPresenter_Factory;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level.FitnessLevelVmFactory;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramPresenter;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramPresenter_Factory;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders.AddRemindersGoalPresenter;
import com.lorbetra.welvolor.ui.welcome_back.connect_health.ConnectToHealthVmFactory;
import com.lorbetra.welvolor.ui.welcome_back.goals.CurrentGoalsVmFactory;
import com.lorbetra.welvolor.user.ChangeUserUseCase;
import com.lorbetra.welvolor.user.ChangeUserUseCaseModule;
import com.lorbetra.welvolor.user.ChangeUserUseCaseModule_ProvideChangeUserUseCaseFactory;
import com.lorbetra.welvolor.user.UserModule;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.user.apiclient.UserManagerModule;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.lorbetra.welvolor.usercore.TokenProviderModule;
import com.lorbetra.welvolor.usercore.UserCore;
import com.lorbetra.welvolor.usercore.UserCoreModule;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailModule;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Dagger component for the app, holding the object graph built from the modules passed to
 * AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Each private method below builds its object on request from the Provider fields and stored
   * modules, and returns a new wrapper per call unless the module method it delegates to reuses
   * one.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Providers stand for bindings shared across requests; get() is called at each use, so whether
     * the same instance comes back depends on how the binding is scoped.
     */
    private Provider<BillingManagerImpl> billingManagerImplProvider;

    private Provider<PayWall> payWallProvider;

    private Provider<TokenProvider> provideTokenProvider;

    private Provider<SendEvent> sendEventProvider;

    private Provider<ProfileManager> provideManagerProvider2;

    private Provider<TracingOfTimeTracker> provideTracingOfTimeTrackerProvider;

    private Provider<DayPartingStatus> provideDayPartingStatusProvider;

    private Provider<UserRepository> providesUserRepositoryProvider;

    private Provider<ChallengeDetailRepository> provideRepositoryProvider4;

    private Provider<UserManager> provideManagerProvider;

    private Provider<LibraryBus> provideLibraryBusProvider;

    private Provider<ChallengeUpdatesBus> provideBusProvider;

    private Provider<DefaultHttpDataSource.Factory> provideExoDataSourceProvider;

    private Provider<WorkoutsDao> providesWorkoutsDaoProvider;

    private Provider<SongDetailsDao> providesSongDaoProvider;

    private Provider<UserCore> provideGuestUserModuleProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<DeviceData> getDeviceDataProvider;

    private Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

    private Provider<DayPartRepository> provideRepositoryProvider;

    private Provider<KeyValueStorage> keyValueStorageProvider;

    private Provider<DaypartActionsDao> daypartActionsDaoProvider;

    private Provider<ReminderDao> reminderDaoProvider;

    private Provider<ResourceProvider> provideResourceProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<LogoutUseCase> providesLogoutUseCaseProvider;

    private Provider<ReservoirManager> providesReservoirManagerProvider;

    private Provider<ApolloService> provideApolloServiceProvider;

    /**
     * Only modules that provision methods pass to static factory calls on every request are kept;
     * the rest are reachable only during construction, while the providers are wired.
     */
    private final DatabaseModule databaseModule;

    private final DeepLinksModule deepLinksModule;

    private final UserModule userModule;

    private final BillingModule billingModule;

    private final AppModule appModule;

    private final ServiceModule serviceModule;

    private final ChangeUserUseCaseModule changeUserUseCaseModule;

    private final FirebaseModule firebaseModule;

    private final CoreModule coreModule;

    private final PresenterModule presenterModule;

    private final WorkoutDetailModule workoutDetailModule;

    private final FeatureFlagManagerModule featureFlagManagerModule;

    private final UserProfileManagerModule userProfileManagerModule;

    private final LegacyWorkoutsModule legacyWorkoutsModule;

    private final DaypartModule daypartModule;

    private final PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModule;

    private final PostWorkoutIntensityFeedbackModule postWorkoutIntensityFeedbackModule;

    private final CollectionDetailModule collectionDetailModule;

    /**
     * All Provider fields are non-final and are not assigned in this body before the initialize
     * calls, so no method below may run until construction has finished.
     */
    private AppComponentImpl(AppModule appModuleParam, DatabaseModule databaseModuleParam,
        TokenProviderModule tokenProviderModuleParam, UserModule userModuleParam,
        PresenterModule presenterModuleParam, ServiceModule serviceModuleParam,
        FirebaseModule firebaseModuleParam, LegacyWorkoutsModule legacyWorkoutsModuleParam,
        CollectionDetailModule collectionDetailModuleParam,
        ChallengeDetailModule challengeDetailModuleParam, BillingModule billingModuleParam,
        DeepLinksModule deepLinksModuleParam, PayWallModule payWallModuleParam,
        WorkoutDetailModule workoutDetailModuleParam,
        WorkoutDetailMusicSettingModule workoutDetailMusicSettingModuleParam,
        AnalyticsModule analyticsModuleParam, FeatureFlagManagerModule featureFlagManagerModuleParam,
        UserManagerModule userManagerModuleParam, UserProfileManagerModule userProfileManagerModuleParam,
        ProfileImageUploadModule profileImageUploadModuleParam,
        PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModuleParam,
        PostWorkoutIntensityFeedbackModule postWorkoutIntensityFeedbackModuleParam,
        LibraryModule libraryModuleParam, GoogleFitManagerModule googleFitManagerModuleParam,
        ApolloServiceModule apolloServiceModuleParam,
        GoodLifeFirstTabModule goodLifeFirstTabModuleParam, ExperimentsModule experimentsModuleParam,
        AIDProviderModule aIDProviderModuleParam, UserCoreModule userCoreModuleParam,
        ChangeUserUseCaseModule changeUserUseCaseModuleParam, DaypartModule daypartModuleParam,
        AppUpdateModule appUpdateModuleParam, SandwichPagesModule sandwichPagesModuleParam,
        MusicModule musicModuleParam, PlaybacksModule playbacksModuleParam,
        LogoutUseCaseModule logoutUseCaseModuleParam, TracingOfTimeModule tracingOfTimeModuleParam,
        CoreModule coreModuleParam, RecipeDetailModule recipeDetailModuleParam,
        SearchModule searchModuleParam, OfflinePlaybackModule offlinePlaybackModuleParam) {
      // Modules are stored before initialize and initialize2 run, so anything those calls wire up
      // can already reach them through the fields.
      this.databaseModule = databaseModuleParam;
      this.deepLinksModule = deepLinksModuleParam;
      this.userModule = userModuleParam;
      this.billingModule = billingModuleParam;
      this.appModule = appModuleParam;
      this.serviceModule = serviceModuleParam;
      this.changeUserUseCaseModule = changeUserUseCaseModuleParam;
      this.firebaseModule = firebaseModuleParam;
      this.coreModule = coreModuleParam;
      this.presenterModule = presenterModuleParam;
      this.workoutDetailModule = workoutDetailModuleParam;
      this.featureFlagManagerModule = featureFlagManagerModuleParam;
      this.userProfileManagerModule = userProfileManagerModuleParam;
      this.legacyWorkoutsModule = legacyWorkoutsModuleParam;
      this.daypartModule = daypartModuleParam;
      this.postWorkoutAppealFeedbackModule = postWorkoutAppealFeedbackModuleParam;
      this.postWorkoutIntensityFeedbackModule = postWorkoutIntensityFeedbackModuleParam;
      this.collectionDetailModule = collectionDetailModuleParam;
      initialize(appModuleParam, databaseModuleParam, tokenProviderModuleParam, userModuleParam, presenterModuleParam, serviceModuleParam, firebaseModuleParam, legacyWorkoutsModuleParam, collectionDetailModuleParam, challengeDetailModuleParam, billingModuleParam, deepLinksModuleParam, payWallModuleParam, workoutDetailModuleParam, workoutDetailMusicSettingModuleParam, analyticsModuleParam, featureFlagManagerModuleParam, userManagerModuleParam, userProfileManagerModuleParam, profileImageUploadModuleParam, postWorkoutAppealFeedbackModuleParam, postWorkoutIntensityFeedbackModuleParam, libraryModuleParam, googleFitManagerModuleParam, apolloServiceModuleParam, goodLifeFirstTabModuleParam, experimentsModuleParam, aIDProviderModuleParam, userCoreModuleParam, changeUserUseCaseModuleParam, daypartModuleParam, appUpdateModuleParam, sandwichPagesModuleParam, musicModuleParam, playbacksModuleParam, logoutUseCaseModuleParam, tracingOfTimeModuleParam, coreModuleParam, recipeDetailModuleParam, searchModuleParam, offlinePlaybackModuleParam);
      // Runs after initialize, so bindings wired there are already set when this second batch is
      // built.
      initialize2(appModuleParam, databaseModuleParam, tokenProviderModuleParam, userModuleParam, presenterModuleParam, serviceModuleParam, firebaseModuleParam, legacyWorkoutsModuleParam, collectionDetailModuleParam, challengeDetailModuleParam, billingModuleParam, deepLinksModuleParam, payWallModuleParam, workoutDetailModuleParam, workoutDetailMusicSettingModuleParam, analyticsModuleParam, featureFlagManagerModuleParam, userManagerModuleParam, userProfileManagerModuleParam, profileImageUploadModuleParam, postWorkoutAppealFeedbackModuleParam, postWorkoutIntensityFeedbackModuleParam, libraryModuleParam, googleFitManagerModuleParam, apolloServiceModuleParam, goodLifeFirstTabModuleParam, experimentsModuleParam, aIDProviderModuleParam, userCoreModuleParam, changeUserUseCaseModuleParam, daypartModuleParam, appUpdateModuleParam, sandwichPagesModuleParam, musicModuleParam, playbacksModuleParam, logoutUseCaseModuleParam, tracingOfTimeModuleParam, coreModuleParam, recipeDetailModuleParam, searchModuleParam, offlinePlaybackModuleParam);
    }

    /**
     * Gets its own BillingRepository through billingRepository(), separate from the one
     * annualOfferVmFactory() obtains.
     */
    private CheckShowAnnualOfferUseCase checkShowAnnualOfferUseCase() {
      return new CheckShowAnnualOfferUseCase(providesUserRepositoryProvider.get(), billingRepository());
    }

    /**
     * Base URL, Gson and the named OkHttp builder are all fetched anew on every call, so two
     * callers share state only if the module methods or providers behind them reuse objects.
     */
    private BillingRepository billingRepository() {
      return BillingModule_ProvideBillingRepositoryFactory.provideBillingRepository(billingModule, AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule), provideTokenProvider.get(), billingManagerImplProvider.get(), getApplicationContextProvider.get(), gson(), namedOkHttpClientBuilder());
    }

    /**
     * Uses the application context so the cache is not tied to any one screen's lifetime.
     */
    private Cache cache() {
      return ServiceModule_ProvideCacheFactory.provideCache(serviceModule, getApplicationContextProvider.get());
    }

    /**
     * Calls billingRepository() again rather than sharing the repository used by
     * checkShowAnnualOfferUseCase().
     */
    private AnnualOfferVmFactory annualOfferVmFactory() {
      return new AnnualOfferVmFactory(billingRepository(), loadUserLoginStatusUseCase(), payWallProvider.get(), sendEventProvider.get());
    }

    private DeleteEntryUseCase deleteEntryUseCase() {
      return new DeleteEntryUseCase(dailyRoutineRepositoryProvider.get());
    }

    private GetAllEntriesUseCase getAllEntriesUseCase() {
      return new GetAllEntriesUseCase(dailyRoutineRepositoryProvider.get());
    }

    private AccountSettingsVmFactory accountSettingsVmFactory() {
      return new AccountSettingsVmFactory(provideManagerProvider2.get(), providesUserRepositoryProvider.get(), provideTracingOfTimeTrackerProvider.get());
    }

    private ChallengeDetailPresenter challengeDetailPresenter() {
      return new ChallengeDetailPresenter(provideRepositoryProvider4.get(), sendAppActionUseCase(), sendEventProvider.get(), provideLibraryBusProvider.get(), provideBusProvider.get(), provideManagerProvider2.get(), provideTracingOfTimeTrackerProvider.get());
    }

    /**
     * Built per call from the token provider and the Apollo service; only the providers behind it
     * may be shared.
     */
    private CollectionDetailRepository collectionDetailRepository() {
      return CollectionDetailModule_ProvideRepositoryFactory.provideRepository(collectionDetailModule, provideTokenProvider.get(), provideApolloServiceProvider.get());
    }

    /**
     * Receives the ChallengeDetailRepository from provideRepositoryProvider4, not
     * collectionDetailRepository(). Members are injected only after newInstance returns, so the
     * presenter's constructor cannot rely on injected members.
     */
    private CollectionsProgramPresenter collectionsProgramPresenter() {
      return injectCollectionsProgramPresenter(CollectionsProgramPresenter_Factory.newInstance(provideRepositoryProvider4.get(), gson(), provideManagerProvider2.get(), resources()));
    }

    private AddWaterVolumeUseCase addWaterVolumeUseCase() {
      return new AddWaterVolumeUseCase(dailyRoutineRepositoryProvider.get());
    }

    private ExplorePresenter explorePresenter() {
      return new ExplorePresenter(sendEventProvider.get(), provideDayPartingStatusProvider.get());
    }

    /**
     * Remote config settings and the named defaults map are built again on every call and passed
     * into the module method together with the application context.
     */
    private FirebaseRemoteConfig firebaseRemoteConfig() {
      return FirebaseModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(firebaseModule, getApplicationContextProvider.get(), FirebaseModule_ProvideFirebaseRemoteConfigSettingsFactory.provideFirebaseRemoteConfigSettings(firebaseModule), namedMapOfStringAndObject());
    }

    private FitnessLevelVmFactory fitnessLevelVmFactory() {
      return new FitnessLevelVmFactory(provideManagerProvider2.get(), sendEventProvider.get());
    }

    /**
     * A fresh call to namedRetrofit() feeds the service factory on each request.
     */
    private ServiceInterface.GeneralService generalService() {
      return ServiceModule_ProvidesGeneralServiceFactory.providesGeneralService(serviceModule, namedRetrofit());
    }

    private EmailSignupStepsPresenter emailSignupStepsPresenter() {
      return new EmailSignupStepsPresenter(superRepository());
    }

    private AddRemindersGoalPresenter addRemindersGoalPresenter() {
      return new AddRemindersGoalPresenter(providesUserRepositoryProvider.get(), provideManagerProvider2.get(), sendEventProvider.get());
    }

    /**
     * Argument order is ProfileManager (provideManagerProvider2) then UserManager
     * (provideManagerProvider); the numbered suffixes do not follow the parameter order, so
     * swapping them is easy to miss. Members are injected after construction, as with
     * collectionsProgramPresenter().
     */
    private AddWeeklyGoalPresenter addWeeklyGoalPresenter() {
      return injectAddWeeklyGoalPresenter(AddWeeklyGoalPresenter_Factory.newInstance(provideManagerProvider2.get(), provideManagerProvider.get()));
    }

    private CurrentGoalsVmFactory currentGoalsVmFactory() {
      return new CurrentGoalsVmFactory(sendEventProvider.get());
    }

    private ConnectToHealthVmFactory connectToHealthVmFactory() {
      return new ConnectToHealthVmFactory(sendEventProvider.get());
    }

    /**
     * The $dayparting_release suffix is Kotlin's mangled name for a member that is internal to the
     * dayparting module, so the call must use that exact name.
     */
    private DayActionsUseCase dayActionsUseCase() {
      return DaypartModule_DayActionsUseCase$dayparting_releaseFactory.dayActionsUseCase$dayparting_release(daypartModule, provideRepositoryProvider.get(), keyValueStorageProvider.get(), daypartActionsDaoProvider.get(), reminderDaoProvider.get());
    }

    private DownloadsPresenter downloadsPresenter() {
      return new DownloadsPresenter(getDownloadedItemsUseCase(), provideResourceProvider.get(), provideTracingOfTimeTrackerProvider.get());
    }

    /**
     * Uses the application context so a download can outlive the screen that started it.
     */
    private DownloadSongUseCase downloadSongUseCase() {
      return new DownloadSongUseCase(getApplicationContextProvider.get(), providesSongDaoProvider.get());
    }

    private GetDownloadedSongUseCase getDownloadedSongUseCase() {
      return new GetDownloadedSongUseCase(providesSongDaoProvider.get());
    }

    /**
     * The ExoPlayer DefaultHttpDataSource.Factory comes from a provider, so HTTP settings for
     * workout downloads are set where that binding is defined, not here.
     */
    private DownloadWorkoutUseCase downloadWorkoutUseCase() {
      return new DownloadWorkoutUseCase(getApplicationContextProvider.get(), providesWorkoutsDaoProvider.get(), provideExoDataSourceProvider.get());
    }

    /**
     * Combines the ExoPlayer DownloadManager with the workout and song DAOs, so all of those
     * bindings must be wired before this is requested.
     */
    private GetDownloadedItemsUseCase getDownloadedItemsUseCase() {
      return new GetDownloadedItemsUseCase(provideDownloadManagerProvider.get(), providesWorkoutsDaoProvider.get(), providesSongDaoProvider.get(), provideResourceProvider.get());
    }

    /**
     * Argument order is the guest UserCore, SendEvent, TokenProvider, DeviceData, then
     * DayPartingStatus; the factory takes them positionally.
     */
    private ChangeUserUseCase changeUserUseCase() {
      return ChangeUserUseCaseModule_ProvideChangeUserUseCaseFactory.provideChangeUserUseCase(changeUserUseCaseModule, provideGuestUserModuleProvider.get(), sendEventProvider.get(), provideTokenProvider.get(), getDeviceDataProvider.get(), provideDayPartingStatusProvider.get());
    }

    /**
     * Takes UserManager, the logout use case, ReservoirManager and the experiments use case, with
     * the same provider-scoping rule as the other methods.
     */
    private DebugMenuActivityPresenter debugMenuActivityPresenter() {
      return new DebugMenuActivityPresenter(provideManagerProvider.get(), providesLogoutUseCaseProvider.get(), providesReservoirManagerProvider.get(), loadUserExperimentsUseCase());
    }
  }
}
