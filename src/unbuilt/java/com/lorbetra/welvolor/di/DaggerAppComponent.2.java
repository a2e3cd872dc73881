package com.lorbetra.welvolor.di;

import dagger.internal.DoubleCheck;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.welvolor.lorbetra.apolloqraphql.ApolloServiceModule;
import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.DayActionsUseCase;
import com.lorbetra.welvolor.DayPartRepository;
import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.DaypartModule;
import com.lorbetra.welvolor.DaypartModule_DayActionsUseCase$dayparting_releaseFactory;
import com.lorbetra.welvolor.DaypartModule_DaypartActionsDaoFactory;
import com.lorbetra.welvolor.DaypartModule_KeyValueStorageFactory;
import com.lorbetra.welvolor.DaypartModule_ProvideDayPartingStatusFactory;
import com.lorbetra.welvolor.DaypartModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.DaypartModule_ReminderDaoFactory;
import com.lorbetra.welvolor.LogoutUseCaseModule;
import com.lorbetra.welvolor.LogoutUseCaseModule_ProvidesLogoutUseCaseFactory;
import com.lorbetra.welvolor.NavigatorImpl;
import com.lorbetra.welvolor.NavigatorImpl_Factory;
import com.lorbetra.welvolor.abtesting.ExperimentsModule;
import com.lorbetra.welvolor.abtesting.ExperimentsModule_ProvidesExperimentRepositoryFactory;
import com.lorbetra.welvolor.abtesting.ExperimentsModule_ProvidesReservoirManagerFactory;
import com.lorbetra.welvolor.aidprovider.AIDProviderModule;
import com.lorbetra.welvolor.aidprovider.AIDProviderModule_ProvideAIDFactory;
import com.lorbetra.welvolor.aidprovider.AidProvider;
import com.lorbetra.welvolor.analytics.AnalyticsModule;
import com.lorbetra.welvolor.analytics.AnalyticsModule_ProvideSnowplowManagerFactory;
import com.lorbetra.welvolor.analytics.AnalyticsModule_SendEventFactory;
import com.lorbetra.welvolor.analytics.AnalyticsModule_SetUserPropertyFactory;
import com.lorbetra.welvolor.appupdater.AppUpdateManager;
import com.lorbetra.welvolor.appupdater.AppUpdateModule;
import com.lorbetra.welvolor.appupdater.AppUpdateModule_ProvideAppUpdaterFactory;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.core.appactions.data.AppActionsRepositoryImpl;
import com.lorbetra.welvolor.core.appactions.data.AppActionsRepositoryImpl_Factory;
import com.lorbetra.welvolor.core.appactions.data.AppActionsStorageImpl_Factory;
import com.lorbetra.welvolor.core.appactions.domain.AppActionsRepository;
import com.lorbetra.welvolor.core.appactions.domain.AppActionsStorage;
import com.lorbetra.welvolor.core.currency.CurrencyProvider;
import com.lorbetra.welvolor.core.di.CoreModule;
import com.lorbetra.welvolor.core.di.CoreModule_ProvideCurrencyProviderFactory;
import com.lorbetra.welvolor.core.utils.LocaleUpdater;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.db.daypart.DaypartActionsDao;
import com.lorbetra.welvolor.deeplinks.data.TabNavigationDeepLinksRepositoryImpl_Factory;
import com.lorbetra.welvolor.deeplinks.data.TabNavigationDeepLinksStorageImpl_Factory;
import com.lorbetra.welvolor.deeplinks.domain.TabNavigationDeepLinksRepository;
import com.lorbetra.welvolor.deeplinks.domain.TabNavigationDeepLinksStorage;
import com.lorbetra.welvolor.deeplinksmanager.DeepLinksModule;
import com.lorbetra.welvolor.di.modules.DatabaseModule;
import com.lorbetra.welvolor.di.modules.FirebaseModule;
import com.lorbetra.welvolor.di.modules.PresenterModule;
import com.lorbetra.welvolor.di.modules.ServiceModule;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideCacheFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideGsonFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideHttpClientBuilderSimpleFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideHttpClientBuilderWithTokenFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideHttpClientFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideRetrofitFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideSimpleDateFormatFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideUserServiceFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvidesUserRepositoryFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ResourcesFactory;
import com.lorbetra.welvolor.favoriteslibrary.GenericLibraryUseCase;
import com.lorbetra.welvolor.favoriteslibrary.GenericLibraryUseCase_Factory;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.favoriteslibrary.LibraryListsRepository;
import com.lorbetra.welvolor.favoriteslibrary.LibraryModule;
import com.lorbetra.welvolor.favoriteslibrary.LibraryModule_ProvideLibraryBusFactory;
import com.lorbetra.welvolor.favoriteslibrary.LibraryModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule_FeatureFlagManagerFactory;
import com.lorbetra.welvolor.filesupload.ProfileImageUploadModule;
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabModule;
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabRepository;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.googlefit.GoogleFitManagerModule;
import com.lorbetra.welvolor.googlefit.GoogleFitManagerModule_GetGoogleFitManagerFactory;
import com.lorbetra.welvolor.iap.BillingManagerImpl;
import com.lorbetra.welvolor.iap.BillingManagerImpl_Factory;
import com.lorbetra.welvolor.iap.BillingModule;
import com.lorbetra.welvolor.iap.ProductResolver;
import com.lorbetra.welvolor.iap.ProductResolver_Factory;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsModule;
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase;
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase_Factory;
import com.lorbetra.welvolor.music.MusicModule;
import com.lorbetra.welvolor.music.MusicModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.music.MusicRepository;
import com.lorbetra.welvolor.musicplayer.SleepTimerManager_Factory;
import com.lorbetra.welvolor.offlineplayback.db.MigrationsData;
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule;
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule_ProvideDownloadManagerFactory;
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule_ProvideExoDataSourceFactory;
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule_ProvideExoDatabaseFactory;
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule_ProvideMigrationsDataFactory;
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule_ProvideOfflinePlaybackCacheFactory;
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule_ProvideSongDatabaseFactory;
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule_ProvideWorkoutsDatabaseFactory;
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule_ProvidesSongDaoFactory;
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule_ProvidesWorkoutsDaoFactory;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.paywall.PayWallModule;
import com.lorbetra.welvolor.paywall.PayWallModule_PayWallFactory;
import com.lorbetra.welvolor.playback.PlaybacksModule;
import com.lorbetra.welvolor.playback.PlaybacksModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.playback.net.PlaybacksRepository;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackModule;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackModule;
import com.lorbetra.welvolor.profile.apiclient.NewProfileToolTipCheck;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule_ProvideManagerFactory;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule_ProvideNewProfileToolTipCheckFactory;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.recipedetail.di.RecipeDetailModule;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.sandwichpages.di.SandwichPagesModule;
import com.lorbetra.welvolor.search.SearchQueryUseCase_Factory;
import com.lorbetra.welvolor.search.SearchRepository;
import com.lorbetra.welvolor.search.di.SearchModule;
import com.lorbetra.welvolor.search.di.SearchModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.search.ui.SearchViewModel_Factory;
import com.lorbetra.welvolor.settings.reminders.WorkoutReminderNotificationsWorker;
import com.lorbetra.welvolor.settings.reminders.WorkoutReminderNotificationsWorker_Factory_Factory;
import com.lorbetra.welvolor.settings.reminders.data.ReminderRepository_Factory;
import com.lorbetra.welvolor.settings.workoutdetailmusic.module.WorkoutDetailMusicSettingModule;
import com.lorbetra.welvolor.settings.workoutdetailmusic.module.WorkoutDetailMusicSettingModule_ProvideWorkoutDetailManagerFactory;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeModule;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeModule_ProvideTracingOfTimeTrackerFactory;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailModule;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailRepository;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailModule;
import com.lorbetra.welvolor.ui.dailyquiz.common.GetQuizUseCase;
import com.lorbetra.welvolor.ui.dailyquiz.common.GetQuizUseCase_Factory;
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizRepository;
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizRepositoryImpl_Factory;
import com.lorbetra.welvolor.ui.dailyquiz.common.StopShowQuizNotificationsUseCase_Factory;
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.QuizNotificationReminderWorker;
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.QuizNotificationReminderWorker_Factory_Factory;
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.ReminderQuizNotificationReminderWorker;
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.ReminderQuizNotificationReminderWorker_Factory_Factory;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository_Factory;
import com.lorbetra.welvolor.ui.home.profile.ProfileViewModel;
import com.lorbetra.welvolor.ui.home.profile.ProfileViewModel_Factory;
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryDetailsViewModel_Factory;
import com.lorbetra.welvolor.ui.home.today.domain.TodayRepository;
import com.lorbetra.welvolor.ui.home.today.domain.TodayRepositoryImpl_Factory;
import com.lorbetra.welvolor.ui.weeklygoal.notifications.CollectionsProgramReminderNotificationsWorker;
import com.lorbetra.welvolor.ui.weeklygoal.notifications.CollectionsProgramReminderNotificationsWorker_Factory_Factory;
import com.lorbetra.welvolor.ui.weeklygoal.notifications.ReminderNotificationsWorker;
import com.lorbetra.welvolor.ui.weeklygoal.notifications.ReminderNotificationsWorker_Factory_Factory;
import com.lorbetra.welvolor.user.ChangeUserUseCaseModule;
import com.lorbetra.welvolor.user.UserModule;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.user.apiclient.UserManagerModule;
import com.lorbetra.welvolor.user.apiclient.UserManagerModule_ProvideManagerFactory;
import com.lorbetra.welvolor.usercore.TokenProviderModule;
import com.lorbetra.welvolor.usercore.TokenProviderModule_ProvideTokenProviderFactory;
import com.lorbetra.welvolor.usercore.UserCore;
import com.lorbetra.welvolor.usercore.UserCoreModule;
import com.lorbetra.welvolor.usercore.UserCoreModule_ProvideGuestUserModuleFactory;
import com.lorbetra.welvolor.util.tracking.FacebookTracker;
import com.lorbetra.welvolor.util.tracking.FacebookTracker_Factory;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailModule;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.network.ApolloClientProvider;
import app.network.AuthHeaderInterceptor;
import app.network.SwitchingProvider;

/**
 * Holds the component implementation. All object creation for the app graph goes through the
 * Provider fields set up in AppComponentImpl.initialize.
 */
public final class DaggerAppComponent {

  /**
   * Keeps one Provider field per binding. A field wrapped in DoubleCheck returns the same instance
   * for the life of this component. An unwrapped factory builds a new object on every get().
   */
  public static final class AppComponentImpl implements AppComponent {
    // Wires every provider of the graph from the given modules; scoped ones are wrapped in DoubleCheck.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final AppModule appModule, final DatabaseModule databaseModule, final TokenProviderModule tokenProviderModule, final UserModule userModule, final PresenterModule presenterModule, final ServiceModule serviceModule, final FirebaseModule firebaseModule, final LegacyWorkoutsModule legacyWorkoutsModule, final CollectionDetailModule collectionDetailModule, final ChallengeDetailModule challengeDetailModule, final BillingModule billingModule, final DeepLinksModule deepLinksModule, final PayWallModule payWallModule, final WorkoutDetailModule workoutDetailModule, final WorkoutDetailMusicSettingModule workoutDetailMusicSettingModule, final AnalyticsModule analyticsModule, final FeatureFlagManagerModule featureFlagManagerModule, final UserManagerModule userManagerModule, final UserProfileManagerModule userProfileManagerModule, final ProfileImageUploadModule profileImageUploadModule, final PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModule, final PostWorkoutIntensityFeedbackModule postWorkoutIntensityFeedbackModule, final LibraryModule libraryModule, final GoogleFitManagerModule googleFitManagerModule, final ApolloServiceModule apolloServiceModule, final GoodLifeFirstTabModule goodLifeFirstTabModule, final ExperimentsModule experimentsModule, final AIDProviderModule aIDProviderModule, final UserCoreModule userCoreModule, final ChangeUserUseCaseModule changeUserUseCaseModule, final DaypartModule daypartModule, final AppUpdateModule appUpdateModule, final SandwichPagesModule sandwichPagesModule, final MusicModule musicModule, final PlaybacksModule playbacksModule, final LogoutUseCaseModule logoutUseCaseModule, final TracingOfTimeModule tracingOfTimeModule, final CoreModule coreModule, final RecipeDetailModule recipeDetailModule, final SearchModule searchModule, final OfflinePlaybackModule offlinePlaybackModule) {
      // Must be assigned first. Almost every later factory receives this field as an argument, and
      // Java passes the field's current value, so a factory created before this line would hold
      // null.
      this.getApplicationContextProvider = DoubleCheck.provider(AppModule_GetApplicationContextFactory.create(appModule));
      // Depends on getApplicationContextProvider, so it has to follow it. Both are scoped, so the
      // inflater is created once from the single application context.
      this.getLayoutInflaterProvider = DoubleCheck.provider(AppModule_GetLayoutInflaterFactory.create(appModule, this.getApplicationContextProvider));
      this.getAppProvider = DoubleCheck.provider(AppModule_GetAppFactory.create(appModule));
      this.providesHandlerProvider = DoubleCheck.provider(AppModule_ProvidesHandlerFactory.create(appModule));
      // Unscoped, so each get() yields a new CurrencyProvider. Both the scoped device data below
      // and the unscoped product resolver take this same factory.
      this.provideCurrencyProvider = CoreModule_ProvideCurrencyProviderFactory.create(coreModule);
      this.getCarrierProvider = AppModule_GetCarrierFactory.create(appModule, this.getApplicationContextProvider);
      // Needs context, currency and carrier, so it must come after all three. Scoped, so
      // DeviceData is built once for the component's life.
      this.getDeviceDataProvider = DoubleCheck.provider(AppModule_GetDeviceDataFactory.create(appModule, this.getApplicationContextProvider, this.provideCurrencyProvider, this.getCarrierProvider));
      // Unscoped String. It is shared as an argument by the guest user module, both managers, the
      // HTTP and Retrofit chain, and the playback and library repositories.
      this.provideBaseUrlProvider = AppModule_ProvideBaseUrlFactory.create(appModule);
      this.provideSimpleDateFormatProvider = ServiceModule_ProvideSimpleDateFormatFactory.create(serviceModule);
      this.provideGsonProvider = ServiceModule_ProvideGsonFactory.create(serviceModule, this.provideSimpleDateFormatProvider);
      this.provideHttpClientBuilderSimpleProvider = ServiceModule_ProvideHttpClientBuilderSimpleFactory.create(serviceModule, this.getApplicationContextProvider);
      this.provideAIDProvider = DoubleCheck.provider(AIDProviderModule_ProvideAIDFactory.create(aIDProviderModule, this.getApplicationContextProvider));
      // Scoped, so every consumer shares one UserCore. That includes the token provider, the user
      // manager, the login-status use case and the logout use case. It needs the AID provider from
      // the previous line.
      this.provideGuestUserModuleProvider = DoubleCheck.provider(UserCoreModule_ProvideGuestUserModuleFactory.create(userCoreModule, this.provideBaseUrlProvider, this.provideGsonProvider, this.getDeviceDataProvider, this.provideHttpClientBuilderSimpleProvider, this.getApplicationContextProvider, this.provideAIDProvider));
      // Must follow provideGuestUserModuleProvider, which it wraps. It must come before every
      // repository and manager that takes the token provider, which is most of the rest of this
      // method.
      this.provideTokenProvider = DoubleCheck.provider(TokenProviderModule_ProvideTokenProviderFactory.create(tokenProviderModule, this.provideGuestUserModuleProvider));
      // Yields UserManager. Scoped, so analytics, user repository, logout and the reminder worker
      // factories all see the same manager.
      this.provideManagerProvider = DoubleCheck.provider(UserManagerModule_ProvideManagerFactory.create(userManagerModule, this.provideBaseUrlProvider, this.provideTokenProvider, this.getApplicationContextProvider, this.provideGsonProvider, this.provideGuestUserModuleProvider, this.provideHttpClientBuilderSimpleProvider));
      // The "2" suffix only separates this binding from the one above. This one yields
      // ProfileManager.
      this.provideManagerProvider2 = DoubleCheck.provider(UserProfileManagerModule_ProvideManagerFactory.create(userProfileManagerModule, this.provideBaseUrlProvider, this.provideTokenProvider, this.getApplicationContextProvider, this.provideHttpClientBuilderSimpleProvider, this.provideGsonProvider));
      this.providesReservoirManagerProvider = DoubleCheck.provider(ExperimentsModule_ProvidesReservoirManagerFactory.create(experimentsModule, this.getApplicationContextProvider));
      this.provideBaseUrlQLProvider = AppModule_ProvideBaseUrlQLFactory.create(appModule);
      // Scoped, so the Apollo service built on the next line gets one interceptor instance. The
      // SwitchingProvider index picks which binding it serves, so it must not be changed on its
      // own.
      this.provideApolloOkHttpInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(0, apolloServiceModule));
      // Scoped ApolloService. It needs the QL base URL, context and interceptor set on the lines
      // before. Every GraphQL-backed repository below takes this one provider.
      this.provideApolloServiceProvider = DoubleCheck.provider(new ApolloClientProvider(apolloServiceModule, this.provideBaseUrlQLProvider, this.getApplicationContextProvider, this.provideApolloOkHttpInterceptorProvider));
      // Scoped KeyValueStorage. It is shared by the quiz, user, reminder, daily-routine and
      // workout-detail bindings, so all of them read and write the same store.
      this.keyValueStorageProvider = DoubleCheck.provider(DaypartModule_KeyValueStorageFactory.create(daypartModule, this.getApplicationContextProvider));
      // One factory serves two fields. quizRepositoryImplProvider gives a new QuizRepositoryImpl
      // on each get(). bindQuizRepositoryProvider gives one shared instance. Two get() calls on
      // the first yield two objects; on the second they yield the same object twice.
      QuizRepositoryImpl_Factory quizRepositoryImplFactory = QuizRepositoryImpl_Factory.create(this.provideTokenProvider, this.provideApolloServiceProvider, this.keyValueStorageProvider, this.provideGsonProvider);
      this.quizRepositoryImplProvider = quizRepositoryImplFactory;
      // The raw Provider cast lets the Impl factory fill a field typed as the QuizRepository
      // interface.
      this.bindQuizRepositoryProvider = DoubleCheck.provider((Provider) quizRepositoryImplFactory);
      // Scoped storage. The repository on the next line captures this field, so it must be set
      // first.
      this.bindDeepLinksStorageProvider = DoubleCheck.provider((Provider) TabNavigationDeepLinksStorageImpl_Factory.create());
      // Same pattern as the quiz repository: an unscoped Impl field and a scoped interface field
      // built from one factory.
      TabNavigationDeepLinksRepositoryImpl_Factory tabNavigationDeepLinksRepositoryImplFactory = TabNavigationDeepLinksRepositoryImpl_Factory.create(this.bindDeepLinksStorageProvider);
      this.tabNavigationDeepLinksRepositoryImplProvider = tabNavigationDeepLinksRepositoryImplFactory;
      this.bindDeepLinksRepositoryProvider = DoubleCheck.provider((Provider) tabNavigationDeepLinksRepositoryImplFactory);
      // Unscoped. The scoped sendEventProvider below takes it, and it needs the scoped device
      // data.
      this.provideSnowplowManagerProvider = AnalyticsModule_ProvideSnowplowManagerFactory.create(analyticsModule, this.getApplicationContextProvider, this.getDeviceDataProvider);
      // Scoped. It is consumed by logout, time tracing, the quiz worker factory and the search and
      // profile view models, so all of them post through one instance.
      this.sendEventProvider = DoubleCheck.provider(AnalyticsModule_SendEventFactory.create(analyticsModule, this.getApplicationContextProvider, this.provideManagerProvider, this.provideSnowplowManagerProvider));
      this.navigatorImplProvider = DoubleCheck.provider(NavigatorImpl_Factory.create());
      // Cache, token builder, client, Retrofit and user service are all unscoped. Each get() on
      // any of them produces a new object. The order matters because each factory captures the one
      // before it.
      this.provideCacheProvider = ServiceModule_ProvideCacheFactory.create(serviceModule, this.getApplicationContextProvider);
      // The token-carrying builder, as opposed to provideHttpClientBuilderSimpleProvider. It also
      // needs the cache, date format, base URL and token provider already assigned.
      this.provideHttpClientBuilderWithTokenProvider = ServiceModule_ProvideHttpClientBuilderWithTokenFactory.create(serviceModule, this.provideCacheProvider, this.provideSimpleDateFormatProvider, this.provideBaseUrlProvider, this.provideTokenProvider, this.getApplicationContextProvider);
      this.provideHttpClientProvider = ServiceModule_ProvideHttpClientFactory.create(serviceModule, this.provideHttpClientBuilderWithTokenProvider);
      this.provideRetrofitProvider = ServiceModule_ProvideRetrofitFactory.create(serviceModule, this.provideHttpClientProvider, this.provideGsonProvider, this.provideBaseUrlProvider);
      this.provideUserServiceProvider = ServiceModule_ProvideUserServiceFactory.create(serviceModule, this.provideRetrofitProvider);
      // Scoped, so one user repository is kept. It must follow the user service chain, the user
      // manager and the key-value storage it captures.
      this.providesUserRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvidesUserRepositoryFactory.create(serviceModule, this.provideUserServiceProvider, this.getDeviceDataProvider, this.provideManagerProvider, this.keyValueStorageProvider, this.provideGsonProvider));
      this.providesExperimentRepositoryProvider = DoubleCheck.provider(ExperimentsModule_ProvidesExperimentRepositoryFactory.create(experimentsModule, this.getApplicationContextProvider, this.provideTokenProvider, this.provideApolloServiceProvider));
      this.setUserPropertyProvider = DoubleCheck.provider(AnalyticsModule_SetUserPropertyFactory.create(analyticsModule, this.getApplicationContextProvider));
      // The paywall on the next line captures this storage, so it must be set first.
      this.providesPayWallStorageProvider = DoubleCheck.provider(AppModule_ProvidesPayWallStorageFactory.create(appModule, this.getApplicationContextProvider));
      this.payWallProvider = DoubleCheck.provider(PayWallModule_PayWallFactory.create(payWallModule, this.providesPayWallStorageProvider));
      // Unscoped resolver. The billing manager on the next line is scoped, so BillingManagerImpl
      // is built once.
      this.productResolverProvider = ProductResolver_Factory.create(this.provideCurrencyProvider);
      this.billingManagerImplProvider = DoubleCheck.provider(BillingManagerImpl_Factory.create(this.productResolverProvider));
      // One of two SharedPreferences bindings. The other is defaultSharedPreferenceProvider
      // further down. Each is memoized on its own. Day-parting status and the profile view model
      // use this one.
      this.provideDefaultSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideDefaultSharedPreferencesFactory.create(appModule, this.getApplicationContextProvider));
      // Scoped, and needs the shared preferences from the line before.
      this.provideDayPartingStatusProvider = DoubleCheck.provider(DaypartModule_ProvideDayPartingStatusFactory.create(daypartModule, this.provideDefaultSharedPreferencesProvider));
      this.provideRepositoryProvider = DoubleCheck.provider(DaypartModule_ProvideRepositoryFactory.create(daypartModule, this.provideTokenProvider, this.provideApolloServiceProvider));
      this.daypartActionsDaoProvider = DoubleCheck.provider(DaypartModule_DaypartActionsDaoFactory.create(daypartModule, this.getApplicationContextProvider));
      this.reminderDaoProvider = DoubleCheck.provider(DaypartModule_ReminderDaoFactory.create(daypartModule, this.getApplicationContextProvider));
      // Left unscoped, so each get() builds a new day-actions use case. It must follow the
      // day-part repository, storage and both DAOs it captures.
      this.dayActionsUseCase$dayparting_releaseProvider = DaypartModule_DayActionsUseCase$dayparting_releaseFactory.create(daypartModule, this.provideRepositoryProvider, this.keyValueStorageProvider, this.daypartActionsDaoProvider, this.reminderDaoProvider);
      // Captures both managers, the guest user module, sendEvent, day actions and the reservoir
      // manager. All of them must already be assigned here.
      this.providesLogoutUseCaseProvider = DoubleCheck.provider(LogoutUseCaseModule_ProvidesLogoutUseCaseFactory.create(logoutUseCaseModule, this.provideManagerProvider, this.provideManagerProvider2, this.provideGuestUserModuleProvider, this.getApplicationContextProvider, this.sendEventProvider, this.dayActionsUseCase$dayparting_releaseProvider, this.providesReservoirManagerProvider));
      // Unscoped feature flags. The scoped app updater on the next line is its only consumer in
      // this method.
      this.featureFlagManagerProvider = FeatureFlagManagerModule_FeatureFlagManagerFactory.create(featureFlagManagerModule);
      this.provideAppUpdaterProvider = DoubleCheck.provider(AppUpdateModule_ProvideAppUpdaterFactory.create(appUpdateModule, this.featureFlagManagerProvider, this.getApplicationContextProvider));
      // The "2" suffix only separates this binding. It yields PlaybacksRepository and uses the
      // simple builder, not the token builder.
      this.provideRepositoryProvider2 = DoubleCheck.provider(PlaybacksModule_ProvideRepositoryFactory.create(playbacksModule, this.provideBaseUrlProvider, this.provideTokenProvider, this.provideHttpClientBuilderSimpleProvider, this.getApplicationContextProvider, this.provideGsonProvider));
      // Needs sendEventProvider. The search, profile and session-history view models below take
      // this tracker, so it must precede them.
      this.provideTracingOfTimeTrackerProvider = DoubleCheck.provider(TracingOfTimeModule_ProvideTracingOfTimeTrackerFactory.create(tracingOfTimeModule, this.sendEventProvider));
      this.facebookTrackerProvider = DoubleCheck.provider(FacebookTracker_Factory.create(this.provideManagerProvider2, this.getApplicationContextProvider));
      this.provideNewProfileToolTipCheckProvider = DoubleCheck.provider(UserProfileManagerModule_ProvideNewProfileToolTipCheckFactory.create(userProfileManagerModule, this.getApplicationContextProvider));
      this.provideLocaleDelegateProvider = DoubleCheck.provider(AppModule_ProvideLocaleDelegateFactory.create(appModule));
      // Unscoped ProfileRepository. The reminder worker factories and the profile and
      // session-history view models each get a new one per get().
      this.provideRepositoryProvider3 = UserProfileManagerModule_ProvideRepositoryFactory.create(userProfileManagerModule, this.provideTokenProvider, this.provideApolloServiceProvider, this.provideGsonProvider);
      // Worker factories are unscoped. Each depends only on providers assigned above, so they can
      // be created in any order after them.
      this.factoryProvider = ReminderNotificationsWorker_Factory_Factory.create(this.provideManagerProvider2, this.provideRepositoryProvider3, this.provideManagerProvider);
      this.reminderRepositoryProvider = ReminderRepository_Factory.create(this.provideGsonProvider, this.keyValueStorageProvider);
      this.factoryProvider2 = WorkoutReminderNotificationsWorker_Factory_Factory.create(this.reminderRepositoryProvider);
      this.factoryProvider3 = CollectionsProgramReminderNotificationsWorker_Factory_Factory.create(this.provideManagerProvider2, this.provideRepositoryProvider3, this.provideManagerProvider);
      // Both quiz use cases take the scoped bindQuizRepositoryProvider, so they share one
      // QuizRepository.
      this.getQuizUseCaseProvider = GetQuizUseCase_Factory.create(this.bindQuizRepositoryProvider);
      this.loadUserLoginStatusUseCaseProvider = LoadUserLoginStatusUseCase_Factory.create(this.provideGuestUserModuleProvider);
      this.stopShowQuizNotificationsUseCaseProvider = StopShowQuizNotificationsUseCase_Factory.create(this.bindQuizRepositoryProvider);
      // Needs the three quiz use cases and sendEvent. All of them must be assigned before this
      // line.
      this.factoryProvider4 = QuizNotificationReminderWorker_Factory_Factory.create(this.getQuizUseCaseProvider, loadUserLoginStatusUseCaseProvider, stopShowQuizNotificationsUseCaseProvider, this.sendEventProvider);
      this.factoryProvider5 = ReminderQuizNotificationReminderWorker_Factory_Factory.create(this.getQuizUseCaseProvider, loadUserLoginStatusUseCaseProvider);
      // Scoped. The daily-routine repository below captures it, so it has to come first.
      this.getGoogleFitManagerProvider = DoubleCheck.provider(GoogleFitManagerModule_GetGoogleFitManagerFactory.create(googleFitManagerModule, getApplicationContextProvider));
      this.provideDialogSubjectProvider = DoubleCheck.provider(AppModule_ProvideDialogSubjectFactory.create(appModule));
      this.providesRatingManagerProvider = DoubleCheck.provider(AppModule_ProvidesRatingManagerFactory.create(appModule, getApplicationContextProvider));
      // Same Impl/interface pairing as the quiz repository. Only bindTodayRepositoryProvider is
      // memoized.
      TodayRepositoryImpl_Factory todayRepositoryImplFactory = TodayRepositoryImpl_Factory.create(this.provideTokenProvider, this.provideApolloServiceProvider);
      this.todayRepositoryImplProvider = todayRepositoryImplFactory;
      this.bindTodayRepositoryProvider = DoubleCheck.provider((Provider) todayRepositoryImplFactory);
      this.provideRepositoryProvider4 = DoubleCheck.provider(ChallengeDetailModule_ProvideRepositoryFactory.create(challengeDetailModule, this.provideTokenProvider, this.provideApolloServiceProvider));
      // Scoped. It needs the fit manager, profile manager, user repository, Gson and key-value
      // storage set earlier.
      this.dailyRoutineRepositoryProvider = DoubleCheck.provider(DailyRoutineRepository_Factory.create(this.getGoogleFitManagerProvider, this.provideManagerProvider2, this.providesUserRepositoryProvider, this.provideGsonProvider, this.keyValueStorageProvider));
      // The "5" suffix only separates this binding. It yields LibraryListsRepository.
      this.provideRepositoryProvider5 = DoubleCheck.provider(LibraryModule_ProvideRepositoryFactory.create(libraryModule, this.provideBaseUrlProvider, this.provideTokenProvider, this.provideHttpClientBuilderSimpleProvider));
      this.genericLibraryUseCaseProvider = GenericLibraryUseCase_Factory.create(this.provideRepositoryProvider5);
      // Scoped bus built on an unscoped use case. The session-history view model below captures
      // it.
      this.provideLibraryBusProvider = DoubleCheck.provider(LibraryModule_ProvideLibraryBusFactory.create(libraryModule, genericLibraryUseCaseProvider));
      // Scoped storage first, then the Impl/interface pairing that captures it.
      this.bindAppActionsStorageProvider = DoubleCheck.provider((Provider) AppActionsStorageImpl_Factory.create());
      AppActionsRepositoryImpl_Factory appActionsRepositoryImplFactory = AppActionsRepositoryImpl_Factory.create(this.bindAppActionsStorageProvider);
      this.appActionsRepositoryImplProvider = appActionsRepositoryImplFactory;
      this.bindAppActionsRepositoryProvider = DoubleCheck.provider((Provider) appActionsRepositoryImplFactory);
      this.provideResourceProvider = DoubleCheck.provider(AppModule_ProvideResourceProviderFactory.create(appModule, this.getApplicationContextProvider));
      // Migrations data must exist before the workouts database that takes it.
      this.provideMigrationsDataProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideMigrationsDataFactory.create(offlinePlaybackModule));
      // Scoped database. The DAO on the next line is also scoped, so one DAO is tied to the one
      // database.
      this.provideWorkoutsDatabaseProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideWorkoutsDatabaseFactory.create(offlinePlaybackModule, this.getApplicationContextProvider, this.provideMigrationsDataProvider));
      this.providesWorkoutsDaoProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvidesWorkoutsDaoFactory.create(offlinePlaybackModule, this.provideWorkoutsDatabaseProvider));
      this.provideExoDataSourceProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideExoDataSourceFactory.create(offlinePlaybackModule, this.getApplicationContextProvider, this.provideTokenProvider));
      // Scoped, so the cache and the download manager both use the same
      // StandaloneDatabaseProvider.
      this.provideExoDatabaseProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideExoDatabaseFactory.create(offlinePlaybackModule, getApplicationContextProvider));
      // Scoped. ExoPlayer's SimpleCache allows only one live instance per cache folder, and the
      // download manager needs the same instance. It must follow the exo database.
      this.provideOfflinePlaybackCacheProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideOfflinePlaybackCacheFactory.create(offlinePlaybackModule, this.getApplicationContextProvider, provideExoDatabaseProvider));
      // Captures the database, cache and data source from the three lines above. It must stay
      // after all of them.
      this.provideDownloadManagerProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideDownloadManagerFactory.create(offlinePlaybackModule, getApplicationContextProvider, provideExoDatabaseProvider, provideOfflinePlaybackCacheProvider, provideExoDataSourceProvider));
      // A separate SharedPreferences binding from provideDefaultSharedPreferencesProvider,
      // memoized independently.
      this.defaultSharedPreferenceProvider = DoubleCheck.provider(AppModule_DefaultSharedPreferenceFactory.create(appModule, getApplicationContextProvider));
      this.provideWorkoutDetailManagerProvider = DoubleCheck.provider(WorkoutDetailMusicSettingModule_ProvideWorkoutDetailManagerFactory.create(workoutDetailMusicSettingModule, this.provideGsonProvider, this.keyValueStorageProvider));
      // Needs the scoped day-parting status, so it stays below that line.
      this.provideSalesContentProvider = DoubleCheck.provider(AppModule_ProvideSalesContentProviderFactory.create(appModule, this.provideDayPartingStatusProvider));
      this.provideRepositoryProvider6 = DoubleCheck.provider(SearchModule_ProvideRepositoryFactory.create(searchModule, this.provideTokenProvider, this.provideApolloServiceProvider));
      // The use case and view model are unscoped. Each get() on searchViewModelProvider builds a
      // new view model with a new use case.
      this.searchQueryUseCaseProvider = SearchQueryUseCase_Factory.create(this.provideRepositoryProvider6);
      this.searchViewModelProvider = SearchViewModel_Factory.create(this.searchQueryUseCaseProvider, this.sendEventProvider, this.provideTracingOfTimeTrackerProvider);
      this.resourcesProvider = ServiceModule_ResourcesFactory.create(serviceModule, this.getApplicationContextProvider);
      // Unscoped view model. It needs resourcesProvider from the previous line plus the managers,
      // profile repository, sendEvent, day-parting status, shared preferences and tracker.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(this.provideManagerProvider, this.provideManagerProvider2, this.provideRepositoryProvider3, this.sendEventProvider, this.provideDayPartingStatusProvider, this.provideDefaultSharedPreferencesProvider, this.resourcesProvider, this.provideTracingOfTimeTrackerProvider);
      // Unscoped. It needs the paywall, profile repository, library bus and tracker.
      this.sessionHistoryDetailsViewModelProvider = SessionHistoryDetailsViewModel_Factory.create(this.payWallProvider, this.provideRepositoryProvider3, this.provideLibraryBusProvider, this.provideTracingOfTimeTrackerProvider);
      this.provideRepositoryProvider7 = DoubleCheck.provider(GoodLifeFirstTabModule_ProvideRepositoryFactory.create(goodLifeFirstTabModule, this.provideTokenProvider, this.provideApolloServiceProvider));
      this.provideRepositoryProvider8 = DoubleCheck.provider(MusicModule_ProvideRepositoryFactory.create(musicModule, this.provideTokenProvider, this.provideApolloServiceProvider));
      // Scoped, so one sleep timer is kept for the component's life.
      this.sleepTimerManagerProvider = DoubleCheck.provider(SleepTimerManager_Factory.create());
      // Song database and DAO are scoped like the workouts pair. The DAO must follow its database.
      this.provideSongDatabaseProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideSongDatabaseFactory.create(offlinePlaybackModule, this.getApplicationContextProvider));
      this.providesSongDaoProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvidesSongDaoFactory.create(offlinePlaybackModule, this.provideSongDatabaseProvider));
    }

    private Provider<LayoutInflater> getLayoutInflaterProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<App> getAppProvider;

    private Provider<Handler> providesHandlerProvider;

    private Provider<CurrencyProvider> provideCurrencyProvider;

    /**
     * One of several String bindings. This one, provideBaseUrlProvider and
     * provideBaseUrlQLProvider are kept apart by the module method each comes from.
     */
    private Provider<String> getCarrierProvider;

    private Provider<DeviceData> getDeviceDataProvider;

    private Provider<String> provideBaseUrlProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * Two OkHttpClient.Builder bindings exist. This simple one has no token input;
     * provideHttpClientBuilderWithTokenProvider takes the token provider.
     */
    private Provider<OkHttpClient.Builder> provideHttpClientBuilderSimpleProvider;

    private Provider<AidProvider> provideAIDProvider;

    private Provider<UserCore> provideGuestUserModuleProvider;

    private Provider<UserManager> provideManagerProvider;

    /**
     * ProfileManager, not UserManager; the "2" suffix only separates the names.
     */
    private Provider<ProfileManager> provideManagerProvider2;

    private Provider<AuthHeaderInterceptor> provideApolloOkHttpInterceptorProvider;

    private Provider<String> provideBaseUrlQLProvider;

    private Provider<ApolloService> provideApolloServiceProvider;

    private Provider<KeyValueStorage> keyValueStorageProvider;

    private Provider<QuizRepository> bindQuizRepositoryProvider;

    private Provider<TabNavigationDeepLinksStorage> bindDeepLinksStorageProvider;

    private Provider<TabNavigationDeepLinksRepository> bindDeepLinksRepositoryProvider;

    private Provider<NavigatorImpl> navigatorImplProvider;

    private Provider<Cache> provideCacheProvider;

    private Provider<OkHttpClient.Builder> provideHttpClientBuilderWithTokenProvider;

    private Provider<OkHttpClient> provideHttpClientProvider;

    private Provider<ProductResolver> productResolverProvider;

    private Provider<BillingManagerImpl> billingManagerImplProvider;

    private Provider<PayWall> payWallProvider;

    private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

    private Provider<DayPartingStatus> provideDayPartingStatusProvider;

    /**
     * DayPartRepository. The numbered provideRepositoryProvider fields each hold a different
     * repository type, as declared.
     */
    private Provider<DayPartRepository> provideRepositoryProvider;

    private Provider<DaypartActionsDao> daypartActionsDaoProvider;

    /**
     * The "$dayparting_release" part is kept as is because the factory class name contains it.
     */
    private Provider<DayActionsUseCase> dayActionsUseCase$dayparting_releaseProvider;

    private Provider<AppUpdateManager> provideAppUpdaterProvider;

    private Provider<PlaybacksRepository> provideRepositoryProvider2;

    private Provider<FacebookTracker> facebookTrackerProvider;

    private Provider<NewProfileToolTipCheck> provideNewProfileToolTipCheckProvider;

    private Provider<LocaleUpdater> provideLocaleDelegateProvider;

    private Provider<ProfileRepository> provideRepositoryProvider3;

    private Provider<ReminderNotificationsWorker.Factory> factoryProvider;

    private Provider<WorkoutReminderNotificationsWorker.Factory> factoryProvider2;

    private Provider<CollectionsProgramReminderNotificationsWorker.Factory> factoryProvider3;

    private Provider<GetQuizUseCase> getQuizUseCaseProvider;

    private Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusUseCaseProvider;

    private Provider<QuizNotificationReminderWorker.Factory> factoryProvider4;

    private Provider<ReminderQuizNotificationReminderWorker.Factory> factoryProvider5;

    private Provider<GoogleFitManager> getGoogleFitManagerProvider;

    private Provider<MessageSubject> provideDialogSubjectProvider;

    private Provider<TodayRepository> bindTodayRepositoryProvider;

    private Provider<ChallengeDetailRepository> provideRepositoryProvider4;

    private Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

    private Provider<LibraryListsRepository> provideRepositoryProvider5;

    private Provider<GenericLibraryUseCase> genericLibraryUseCaseProvider;

    private Provider<LibraryBus> provideLibraryBusProvider;

    /**
     * The Impl field is unscoped. bindAppActionsRepositoryProvider is the memoized interface
     * binding over the same factory.
     */
    private Provider<AppActionsRepositoryImpl> appActionsRepositoryImplProvider;

    private Provider<AppActionsRepository> bindAppActionsRepositoryProvider;

    private Provider<AppActionsStorage> bindAppActionsStorageProvider;

    private Provider<ResourceProvider> provideResourceProvider;

    private Provider<MigrationsData> provideMigrationsDataProvider;

    private Provider<DefaultHttpDataSource.Factory> provideExoDataSourceProvider;

    private Provider<StandaloneDatabaseProvider> provideExoDatabaseProvider;

    private Provider<SimpleCache> provideOfflinePlaybackCacheProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    /**
     * Distinct from provideDefaultSharedPreferencesProvider even though both are
     * SharedPreferences.
     */
    private Provider<SharedPreferences> defaultSharedPreferenceProvider;

    private Provider<FeatureFlagManager> featureFlagManagerProvider;

    private Provider<SearchRepository> provideRepositoryProvider6;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<GoodLifeFirstTabRepository> provideRepositoryProvider7;

    private Provider<MusicRepository> provideRepositoryProvider8;
  }
}
