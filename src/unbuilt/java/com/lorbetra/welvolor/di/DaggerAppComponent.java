package com.lorbetra.welvolor.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.DayActionsUseCase;
import com.lorbetra.welvolor.DayPartRepository;
import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.DaypartModule;
import com.lorbetra.welvolor.LogoutUseCase;
import com.lorbetra.welvolor.NavigatorImpl;
import com.lorbetra.welvolor.abtesting.ExperimentsRepository;
import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.aidprovider.AidProvider;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.analytics.SetUserProperty;
import com.lorbetra.welvolor.analytics.snowplow.SnowplowManager;
import com.lorbetra.welvolor.appupdater.AppUpdateManager;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.core.appactions.data.AppActionsRepositoryImpl;
import com.lorbetra.welvolor.core.appactions.domain.AppActionsRepository;
import com.lorbetra.welvolor.core.appactions.domain.AppActionsStorage;
import com.lorbetra.welvolor.core.currency.CurrencyProvider;
import com.lorbetra.welvolor.core.di.CoreModule;
import com.lorbetra.welvolor.core.utils.LocaleUpdater;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.db.daypart.DaypartActionsDao;
import com.lorbetra.welvolor.db.reminder.ReminderDao;
import com.lorbetra.welvolor.deeplinks.data.TabNavigationDeepLinksRepositoryImpl;
import com.lorbetra.welvolor.deeplinks.domain.TabNavigationDeepLinksRepository;
import com.lorbetra.welvolor.deeplinks.domain.TabNavigationDeepLinksStorage;
import com.lorbetra.welvolor.deeplinksmanager.DeepLinksModule;
import com.lorbetra.welvolor.di.modules.DatabaseModule;
import com.lorbetra.welvolor.di.modules.FirebaseModule;
import com.lorbetra.welvolor.di.modules.PresenterModule;
import com.lorbetra.welvolor.di.modules.ServiceModule;
import com.lorbetra.welvolor.favoriteslibrary.GenericLibraryUseCase;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.favoriteslibrary.LibraryListsRepository;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule;
import com.lorbetra.welvolor.filesupload.ProfileImageUploadRepository;
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabRepository;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.iap.BillingManagerImpl;
import com.lorbetra.welvolor.iap.BillingModule;
import com.lorbetra.welvolor.iap.ProductResolver;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsModule;
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase;
import com.lorbetra.welvolor.music.MusicRepository;
import com.lorbetra.welvolor.musicplayer.SleepTimerManager;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.offlineplayback.db.MigrationsData;
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao;
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabase;
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao;
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDatabase;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.paywall.PayWallStorage;
import com.lorbetra.welvolor.playback.net.PlaybacksRepository;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackModule;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackModule;
import com.lorbetra.welvolor.profile.apiclient.NewProfileToolTipCheck;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule;
import com.lorbetra.welvolor.ratings.RatingsContract;
import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository;
import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsStorage;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.sales.SalesContentProvider;
import com.lorbetra.welvolor.sandwichpages.SandwichPagesRepository;
import com.lorbetra.welvolor.search.SearchQueryUseCase;
import com.lorbetra.welvolor.search.SearchRepository;
import com.lorbetra.welvolor.search.ui.SearchViewModel;
import com.lorbetra.welvolor.settings.reminders.WorkoutReminderNotificationsWorker;
import com.lorbetra.welvolor.settings.reminders.data.ReminderRepository;
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailRepository;
import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeUpdatesBus;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailModule;
import com.lorbetra.welvolor.ui.dailyquiz.common.GetQuizUseCase;
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizRepository;
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizRepositoryImpl;
import com.lorbetra.welvolor.ui.dailyquiz.common.StopShowQuizNotificationsUseCase;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedRepository;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedRepositoryImpl;
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.QuizNotificationReminderWorker;
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.ReminderQuizNotificationReminderWorker;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;
import com.lorbetra.welvolor.ui.home.profile.ProfileViewModel;
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryDetailsViewModel;
import com.lorbetra.welvolor.ui.home.today.domain.TodayRepository;
import com.lorbetra.welvolor.ui.home.today.domain.TodayRepositoryImpl;
import com.lorbetra.welvolor.ui.weeklygoal.notifications.CollectionsProgramReminderNotificationsWorker;
import com.lorbetra.welvolor.ui.weeklygoal.notifications.ReminderNotificationsWorker;
import com.lorbetra.welvolor.user.ChangeUserUseCaseModule;
import com.lorbetra.welvolor.user.UserModule;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.lorbetra.welvolor.usercore.UserCore;
import com.lorbetra.welvolor.util.tracking.FacebookTracker;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailModule;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.network.AuthHeaderInterceptor;

/**
 * Entry point for the application's object graph. It has only static members and cannot be
 * instantiated.
 */
public final class DaggerAppComponent {
  /**
   * Private, so the only way to obtain a component is through builder().
   */
  private DaggerAppComponent() {
  }

  /**
   * Every call returns a new Builder. Two builds produce two independent graphs that share no
   * fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Module instances are final fields, each fixed once per component. The Provider fields are not
   * final and start as null, so each one must be assigned before its get() is first called, or
   * that call throws a NullPointerException.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Set during field initialization, before any constructor body runs, so it is non-null as soon
     * as the object exists.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * One of two Provider<SharedPreferences> fields; the other is
     * provideDefaultSharedPreferencesProvider. They are separate fields and may yield different
     * preference files. Swapping them still compiles, so match them by name.
     */
    private Provider<SharedPreferences> defaultSharedPreferenceProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<FacebookTracker> facebookTrackerProvider;

    /**
     * Module fields are final, so each component keeps the module objects it was built with for
     * its whole lifetime.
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

    private Provider<SongDetailsDao> providesSongDaoProvider;

    private Provider<WorkoutsDao> providesWorkoutsDaoProvider;

    private Provider<MigrationsData> provideMigrationsDataProvider;

    private Provider<WorkoutsDatabase> provideWorkoutsDatabaseProvider;

    private Provider<SongDetailsDatabase> provideSongDatabaseProvider;

    private Provider<SnowplowManager> provideSnowplowManagerProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<AidProvider> provideAIDProvider;

    private Provider<App> getAppProvider;

    /**
     * Three fields share the type Provider<String>: this one, provideBaseUrlQLProvider and
     * getCarrierProvider. Only the field name tells them apart, and the compiler will not catch a
     * mix-up between them.
     */
    private Provider<String> provideBaseUrlProvider;

    /**
     * Two fields share the type Provider<OkHttpClient.Builder>: this token variant and
     * provideHttpClientBuilderSimpleProvider. Choosing the wrong one still type-checks.
     */
    private Provider<OkHttpClient.Builder> provideHttpClientBuilderWithTokenProvider;

    private Provider<TokenProvider> provideTokenProvider;

    private Provider<AppActionsStorage> bindAppActionsStorageProvider;

    private Provider<OkHttpClient.Builder> provideHttpClientBuilderSimpleProvider;

    private Provider<Cache> provideCacheProvider;

    private Provider<OkHttpClient> provideHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ServiceInterface.UserService> provideUserServiceProvider;

    private Provider<LibraryBus> provideLibraryBusProvider;

    private Provider<UserRepository> providesUserRepositoryProvider;

    /**
     * This GraphQL base URL is a different Provider<String> from provideBaseUrlProvider, even
     * though the type is the same.
     */
    private Provider<String> provideBaseUrlQLProvider;

    private Provider<AuthHeaderInterceptor> provideApolloOkHttpInterceptorProvider;

    private Provider<ApolloService> provideApolloServiceProvider;

    private Provider<NavigatorImpl> navigatorImplProvider;

    /**
     * The numeric suffixes on provideRepositoryProvider, provideRepositoryProvider2 and so on, up
     * to 10 and 11, only separate fields that share a base name. The numbers say nothing about
     * order or type. This one holds LibraryListsRepository, while the unsuffixed field holds
     * DayPartRepository.
     */
    private Provider<LibraryListsRepository> provideRepositoryProvider5;

    private Provider<GenericLibraryUseCase> genericLibraryUseCaseProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<ResourceProvider> provideResourceProvider;

    private Provider<LocaleUpdater> provideLocaleDelegateProvider;

    private Provider<ChallengeUpdatesBus> provideBusProvider;

    private Provider<Handler> providesHandlerProvider;

    private Provider<GoogleFitManager> getGoogleFitManagerProvider;

    private Provider<ReminderDao> reminderDaoProvider;

    private Provider<SendEvent> sendEventProvider;

    private Provider<ReminderRepository> reminderRepositoryProvider;

    /**
     * The factoryProvider fields follow the same naming rule. The suffix numbers do not follow
     * declaration order, so check the generic type of each field: factoryProvider holds
     * ReminderNotificationsWorker.Factory, and factoryProvider2 holds
     * WorkoutReminderNotificationsWorker.Factory.
     */
    private Provider<WorkoutReminderNotificationsWorker.Factory> factoryProvider2;

    private Provider<ReminderNotificationsWorker.Factory> factoryProvider;

    private Provider<CollectionsProgramReminderNotificationsWorker.Factory> factoryProvider3;

    private Provider<KeyValueStorage> keyValueStorageProvider;

    private Provider<GetQuizUseCase> getQuizUseCaseProvider;

    /**
     * The interface binding has its own field, separate from recommendedRepositoryImplProvider.
     * Code that asks for RecommendedRepository goes through this field, not the Impl one.
     */
    private Provider<RecommendedRepository> bindRecommendedRepositoryProvider;

    private Provider<TabNavigationDeepLinksStorage> bindDeepLinksStorageProvider;

    /**
     * This is the interface-typed field. tabNavigationDeepLinksRepositoryImplProvider holds the
     * concrete class separately.
     */
    private Provider<TabNavigationDeepLinksRepository> bindDeepLinksRepositoryProvider;

    private Provider<CurrencyProvider> provideCurrencyProvider;

    private Provider<SetUserProperty> setUserPropertyProvider;

    /**
     * The carrier string is a third Provider<String>. Keep it distinct from the two URL providers.
     */
    private Provider<String> getCarrierProvider;

    private Provider<DeviceData> getDeviceDataProvider;

    private Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusUseCaseProvider;

    private Provider<MessageSubject> provideDialogSubjectProvider;

    private Provider<TracingOfTimeTracker> provideTracingOfTimeTrackerProvider;

    private Provider<PayWallStorage> providesPayWallStorageProvider;

    private Provider<UserCore> provideGuestUserModuleProvider;

    private Provider<LayoutInflater> getLayoutInflaterProvider;

    private Provider<ProductResolver> productResolverProvider;

    /**
     * Here the concrete QuizRepositoryImpl provider is declared just before its QuizRepository
     * binding, bindQuizRepositoryProvider. Other pairs in this class are declared the other way
     * round.
     */
    private Provider<QuizRepositoryImpl> quizRepositoryImplProvider;

    private Provider<QuizRepository> bindQuizRepositoryProvider;

    private Provider<QuizNotificationReminderWorker.Factory> factoryProvider4;

    private Provider<ReminderQuizNotificationReminderWorker.Factory> factoryProvider5;

    private Provider<RecommendedRepositoryImpl> recommendedRepositoryImplProvider;

    private Provider<TabNavigationDeepLinksRepositoryImpl> tabNavigationDeepLinksRepositoryImplProvider;

    private Provider<BillingManagerImpl> billingManagerImplProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<RatingsContract.Manager> providesRatingManagerProvider;

    private Provider<DefaultHttpDataSource.Factory> provideExoDataSourceProvider;

    private Provider<SimpleCache> provideOfflinePlaybackCacheProvider;

    private Provider<StandaloneDatabaseProvider> provideExoDatabaseProvider;

    private Provider<PlaybacksRepository> provideRepositoryProvider2;

    private Provider<ProfileManager> provideManagerProvider2;

    private Provider<ProfileRepository> provideRepositoryProvider3;

    private Provider<ChallengeDetailRepository> provideRepositoryProvider4;

    private Provider<SearchRepository> provideRepositoryProvider6;

    private Provider<GoodLifeFirstTabRepository> provideRepositoryProvider7;

    /**
     * This is the second Provider<SharedPreferences>. See defaultSharedPreferenceProvider.
     */
    private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

    private Provider<PayWall> payWallProvider;

    private Provider<NewProfileToolTipCheck> provideNewProfileToolTipCheckProvider;

    /**
     * The TodayRepository binding is declared before todayRepositoryImplProvider. Declaration
     * order of these fields does not reflect the order in which they are assigned.
     */
    private Provider<TodayRepository> bindTodayRepositoryProvider;

    private Provider<TodayRepositoryImpl> todayRepositoryImplProvider;

    private Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

    private Provider<MusicRepository> provideRepositoryProvider8;

    private Provider<SandwichPagesRepository> provideRepositoryProvider9;

    private Provider<RecipeDetailsStorage> provideRecipeStorageProvider;

    private Provider<RecipeDetailsRepository> provideRepositoryProvider10;

    private Provider<ProfileImageUploadRepository> provideRepositoryProvider11;

    private Provider<WorkoutDetailDataManager> provideWorkoutDetailManagerProvider;

    private Provider<SalesContentProvider> provideSalesContentProvider;

    private Provider<ExperimentsRepository> providesExperimentRepositoryProvider;

    private Provider<FeatureFlagManager> featureFlagManagerProvider;

    private Provider<ReservoirManager> providesReservoirManagerProvider;

    private Provider<AppUpdateManager> provideAppUpdaterProvider;

    /**
     * SimpleDateFormat is not thread-safe. An instance obtained here should not be shared across
     * threads without external synchronization.
     */
    private Provider<SimpleDateFormat> provideSimpleDateFormatProvider;

    private Provider<DayPartingStatus> provideDayPartingStatusProvider;

    private Provider<SleepTimerManager> sleepTimerManagerProvider;

    private Provider<DaypartActionsDao> daypartActionsDaoProvider;

    /**
     * The concrete AppActionsRepositoryImpl provider sits next to
     * bindAppActionsRepositoryProvider, which is typed as the AppActionsRepository interface. Both
     * fields must be assigned.
     */
    private Provider<AppActionsRepositoryImpl> appActionsRepositoryImplProvider;

    private Provider<AppActionsRepository> bindAppActionsRepositoryProvider;

    /**
     * The field name contains a '$' and must be used exactly as written.
     */
    private Provider<DayActionsUseCase> dayActionsUseCase$dayparting_releaseProvider;

    /**
     * The unsuffixed provideRepositoryProvider holds DayPartRepository, not the first repository
     * declared in this class.
     */
    private Provider<DayPartRepository> provideRepositoryProvider;

    private Provider<LogoutUseCase> providesLogoutUseCaseProvider;

    /**
     * provideManagerProvider holds UserManager, while provideManagerProvider2 holds
     * ProfileManager. The two share a base name but not a type.
     */
    private Provider<UserManager> provideManagerProvider;

    /**
     * View model providers such as this one are ordinary Provider fields. Whether get() returns a
     * new or a shared instance depends on how the field is assigned.
     */
    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<SessionHistoryDetailsViewModel> sessionHistoryDetailsViewModelProvider;

    private Provider<SearchQueryUseCase> searchQueryUseCaseProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<StopShowQuizNotificationsUseCase> stopShowQuizNotificationsUseCaseProvider;
  }
}
