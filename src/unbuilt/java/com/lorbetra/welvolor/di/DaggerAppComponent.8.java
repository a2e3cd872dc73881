package com.lorbetra.welvolor.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.DayPartRepository;
import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.DaypartModule;
import com.lorbetra.welvolor.DaypartModule_DaypartsDetailPresenter$dayparting_releaseFactory;
import com.lorbetra.welvolor.DaypartModule_DaypartsEditActionsPresenter$dayparting_releaseFactory;
import com.lorbetra.welvolor.DaypartModule_DaypartsReminderDetailPresenter$dayparting_releaseFactory;
import com.lorbetra.welvolor.ParentWorkerFactory;
import com.lorbetra.welvolor.aidprovider.AidProvider;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.AppActionsRepository;
import com.lorbetra.welvolor.core.appactions.domain.ObserveAppActionsFlowUseCase;
import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailContract;
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailContract;
import com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsContract;
import com.lorbetra.welvolor.deeplinks.domain.ObserveTabNavigationDeepLinksFlowUseCase;
import com.lorbetra.welvolor.deeplinks.domain.TabNavigationDeepLinksRepository;
import com.lorbetra.welvolor.di.modules.FirebaseModule;
import com.lorbetra.welvolor.di.modules.FirebaseModule_ProvideFirebaseDefaultsFactory;
import com.lorbetra.welvolor.di.modules.PresenterModule;
import com.lorbetra.welvolor.di.modules.PresenterModule_OnboardingPresenterFactory;
import com.lorbetra.welvolor.di.modules.PresenterModule_ProvideMaintenancePresenterFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideHttpClientBuilderSimpleFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideHttpClientBuilderWithTokenFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideHttpClientFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideRetrofitFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideSimpleDateFormatFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ResourcesFactory;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule_FeatureFlagManagerFactory;
import com.lorbetra.welvolor.filesupload.ProfileImageUploadRepository;
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabRepository;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.music.MusicPresenter;
import com.lorbetra.welvolor.music.MusicRepository;
import com.lorbetra.welvolor.music.MusicSelectionUseCase;
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao;
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao;
import com.lorbetra.welvolor.offlineplayback.usecase.song.RemoveDownloadedSongUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.ObserveDownloadStateUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.RemoveDownloadedWorkoutUseCase;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.plank.PlankPresenter;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackModule;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackPresenter;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackRepository;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackModule;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackRepository;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository;
import com.lorbetra.welvolor.profile.apiclient.ProfileStreaksImpl;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsPresenter;
import com.lorbetra.welvolor.search.ui.SearchViewModel;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsVmFactory;
import com.lorbetra.welvolor.settings.reminders.data.ReminderRepository;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.collectiondetail.NewCollectionDetailPresenter;
import com.lorbetra.welvolor.ui.dailyquiz.QuizFlowVmFactory;
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizRepository;
import com.lorbetra.welvolor.ui.dailyquiz.detail.QuizDetailVmFactory;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.RecommendedForYouVmFactory;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.ReadStepsUseCase;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.ReadWaterUseCase;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.RemoveWaterVolumeUseCase;
import com.lorbetra.welvolor.ui.dailytracking.weight.domain.RecordWeightUseCase;
import com.lorbetra.welvolor.ui.home.profile.ProfileViewModel;
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryDetailsViewModel;
import com.lorbetra.welvolor.ui.maintenance.MaintenanceContract;
import com.lorbetra.welvolor.ui.onboarding.OnboardingPresenter;
import com.lorbetra.welvolor.ui.welcome_back.reminder.ReminderGoalVmFactory;
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressPresenter;
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressPresenter_Factory;
import com.lorbetra.welvolor.user.UserModule;
import com.lorbetra.welvolor.user.UserModule_ProvideNetworkDetailsProviderFactory;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.common.collect.ImmutableMap;
import java.util.Map;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent {

  public static final class AppComponentImpl implements AppComponent {
    /**
     * The Provider fields are not final and are read through get() at call time. Every method that
     * reads one must run only after it is assigned, or the call fails with a NullPointerException.
     */
    private Provider<AppActionsRepository> bindAppActionsRepositoryProvider;

    private Provider<TabNavigationDeepLinksRepository> bindDeepLinksRepositoryProvider;

    private Provider<QuizRepository> bindQuizRepositoryProvider;

    private Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<KeyValueStorage> keyValueStorageProvider;

    private Provider<PayWall> payWallProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<AidProvider> provideAIDProvider;

    private Provider<ApolloService> provideApolloServiceProvider;

    private Provider<DayPartingStatus> provideDayPartingStatusProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<LibraryBus> provideLibraryBusProvider;

    /**
     * This provides a UserManager, while provideManagerProvider2 provides a ProfileManager. The
     * numbered names differ only by suffix, so check the type before swapping one for the other.
     */
    private Provider<UserManager> provideManagerProvider;

    private Provider<ProfileManager> provideManagerProvider2;

    /**
     * This provides a DayPartRepository, which quizDetailVmFactory also takes, so changing this
     * binding affects both daypart and quiz screens.
     */
    private Provider<DayPartRepository> provideRepositoryProvider;

    private Provider<ProfileImageUploadRepository> provideRepositoryProvider11;

    private Provider<GoodLifeFirstTabRepository> provideRepositoryProvider7;

    private Provider<MusicRepository> provideRepositoryProvider8;

    private Provider<ResourceProvider> provideResourceProvider;

    private Provider<TokenProvider> provideTokenProvider;

    private Provider<TracingOfTimeTracker> provideTracingOfTimeTrackerProvider;

    private Provider<SongDetailsDao> providesSongDaoProvider;

    private Provider<UserRepository> providesUserRepositoryProvider;

    private Provider<WorkoutsDao> providesWorkoutsDaoProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SendEvent> sendEventProvider;

    private Provider<SessionHistoryDetailsViewModel> sessionHistoryDetailsViewModelProvider;

    /**
     * The module instances are final, so they are fixed for the component's lifetime and shared by
     * every factory call below.
     */
    private final UserModule userModule;

    private final AppModule appModule;

    private final ServiceModule serviceModule;

    private final FirebaseModule firebaseModule;

    private final PresenterModule presenterModule;

    private final FeatureFlagManagerModule featureFlagManagerModule;

    private final UserProfileManagerModule userProfileManagerModule;

    private final DaypartModule daypartModule;

    private final PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModule;

    private final PostWorkoutIntensityFeedbackModule postWorkoutIntensityFeedbackModule;

    /**
     * Provider<SearchViewModel> is not a Provider<ViewModel> under Java's invariant generics, so
     * each value is cast to the raw type; the suppressed warnings come from these casts. A
     * Provider of the wrong view model under a key would not fail here, only where the value is
     * used.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // A new map is built on every call and the provider fields are read at that moment. Guava's
      // ImmutableMap.of throws on a null value or a repeated key, so this must run after all three
      // fields are assigned, and each class may appear only once.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
          SearchViewModel.class, (Provider) searchViewModelProvider,
          ProfileViewModel.class, (Provider) profileViewModelProvider,
          SessionHistoryDetailsViewModel.class, (Provider) sessionHistoryDetailsViewModelProvider);
    }

    /**
     * Each call constructs a new MusicPresenter together with new instances of every use case
     * built by the helper methods below. Only the Provider-backed arguments can be reused across
     * calls.
     */
    private MusicPresenter musicPresenter() {
      return new MusicPresenter(sendEventProvider.get(), songDetailsUseCase(), musicSelectionUseCase(), downloadSongUseCase(), provideResourceProvider.get(), keyValueStorageProvider.get(), provideLibraryBusProvider.get(), observeDownloadStateUseCase(), getDownloadedSongUseCase(), removeDownloadedSongUseCase(), networkDetailsProvider());
    }

    private MusicSelectionUseCase musicSelectionUseCase() {
      return new MusicSelectionUseCase(provideRepositoryProvider8.get());
    }

    /**
     * The Firebase defaults map is built from the application context on each call.
     */
    private Map<String, Object> namedMapOfStringAndObject() {
      return FirebaseModule_ProvideFirebaseDefaultsFactory.provideFirebaseDefaults(firebaseModule, getApplicationContextProvider.get());
    }

    /**
     * Each call runs the whole builder chain again, and nothing here keeps the client between
     * calls.
     */
    private OkHttpClient namedOkHttpClient() {
      return ServiceModule_ProvideHttpClientFactory.provideHttpClient(serviceModule, namedOkHttpClientBuilder2());
    }

    private OkHttpClient.Builder namedOkHttpClientBuilder() {
      return ServiceModule_ProvideHttpClientBuilderSimpleFactory.provideHttpClientBuilderSimple(serviceModule, getApplicationContextProvider.get());
    }

    /**
     * This is the builder with the token provider, cache, date format and base URL; only
     * namedOkHttpClient uses it. The feedback repositories use the simple builder instead and
     * receive the token separately.
     */
    private OkHttpClient.Builder namedOkHttpClientBuilder2() {
      return ServiceModule_ProvideHttpClientBuilderWithTokenFactory.provideHttpClientBuilderWithToken(serviceModule, cache(), ServiceModule_ProvideSimpleDateFormatFactory.provideSimpleDateFormat(serviceModule), AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule), provideTokenProvider.get(), getApplicationContextProvider.get());
    }

    /**
     * The base URL is passed here and again into the token builder, so both must come from the
     * same AppModule value.
     */
    private Retrofit namedRetrofit() {
      return ServiceModule_ProvideRetrofitFactory.provideRetrofit(serviceModule, namedOkHttpClient(), gson(), AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule));
    }

    /**
     * A new NetworkDetailsProvider is obtained from the application context on every call.
     */
    private NetworkDetailsProvider networkDetailsProvider() {
      return UserModule_ProvideNetworkDetailsProviderFactory.provideNetworkDetailsProvider(userModule, getApplicationContextProvider.get());
    }

    private NewCollectionDetailPresenter newCollectionDetailPresenter() {
      // The feature flag manager is requested from its module factory on each construction rather
      // than through a stored Provider.
      return new NewCollectionDetailPresenter(collectionDetailRepository(), sendEventProvider.get(), gson(), payWallProvider.get(), provideLibraryBusProvider.get(), FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule), provideTracingOfTimeTrackerProvider.get());
    }

    private ObserveAppActionsFlowUseCase observeAppActionsFlowUseCase() {
      return new ObserveAppActionsFlowUseCase(bindAppActionsRepositoryProvider.get());
    }

    /**
     * Download state is observed through the shared DownloadManager provider, so every instance
     * sees the same manager that provider returns.
     */
    private ObserveDownloadStateUseCase observeDownloadStateUseCase() {
      return new ObserveDownloadStateUseCase(provideDownloadManagerProvider.get());
    }

    private ObserveTabNavigationDeepLinksFlowUseCase observeTabNavigationDeepLinksFlowUseCase() {
      return new ObserveTabNavigationDeepLinksFlowUseCase(bindDeepLinksRepositoryProvider.get());
    }

    /**
     * The onboarding presenter and the maintenance presenter each get fresh results from
     * superRepository() and firebaseRemoteConfig(). Only the values read from the Provider fields
     * can be shared between them.
     */
    private OnboardingPresenter onboardingPresenter() {
      return PresenterModule_OnboardingPresenterFactory.onboardingPresenter(presenterModule, superRepository(), firebaseRemoteConfig(), provideTokenProvider.get(), provideManagerProvider.get(), provideManagerProvider2.get(), loadUserIdUseCase(), payWallProvider.get(), provideAIDProvider.get(), sendEventProvider.get(), provideDayPartingStatusProvider.get(), provideTracingOfTimeTrackerProvider.get());
    }

    private ParentWorkerFactory parentWorkerFactory() {
      return new ParentWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
    }

    private PersonalizationSettingsVmFactory personalizationSettingsVmFactory() {
      return new PersonalizationSettingsVmFactory(provideManagerProvider2.get(), providesUserRepositoryProvider.get(), provideRepositoryProvider11.get());
    }

    private PlankPresenter plankPresenter() {
      return new PlankPresenter(provideRepositoryProvider7.get(), sendEventProvider.get(), providesUserRepositoryProvider.get(), dayActionsUseCase());
    }

    /**
     * This combines the appeal and intensity repositories, which are built fresh on every call
     * together with their HTTP builders.
     */
    private PostWorkoutAppealFeedbackPresenter postWorkoutAppealFeedbackPresenter() {
      return new PostWorkoutAppealFeedbackPresenter(postWorkoutAppealFeedbackRepository(), postWorkoutIntensityFeedbackRepository(), payWallProvider.get(), sendEventProvider.get());
    }

    /**
     * Each feedback repository calls namedOkHttpClientBuilder itself, so the appeal presenter
     * triggers two separate builder calls, one per repository.
     */
    private PostWorkoutAppealFeedbackRepository postWorkoutAppealFeedbackRepository() {
      return PostWorkoutAppealFeedbackModule_ProvideRepositoryFactory.provideRepository(postWorkoutAppealFeedbackModule, AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule), provideTokenProvider.get(), namedOkHttpClientBuilder());
    }

    private PostWorkoutIntensityFeedbackRepository postWorkoutIntensityFeedbackRepository() {
      return PostWorkoutIntensityFeedbackModule_ProvideRepositoryFactory.provideRepository(postWorkoutIntensityFeedbackModule, AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule), provideTokenProvider.get(), namedOkHttpClientBuilder());
    }

    /**
     * The instance built by the factory goes through injectPostWorkoutProgressPresenter before it
     * is returned. Callers therefore receive it only after that step, and its constructor runs
     * before anything that step sets.
     */
    private PostWorkoutProgressPresenter postWorkoutProgressPresenter() {
      return injectPostWorkoutProgressPresenter(PostWorkoutProgressPresenter_Factory.newInstance(resources(), provideManagerProvider.get(), provideManagerProvider2.get(), profileRepository()));
    }

    private MaintenanceContract.Presenter presenter() {
      return PresenterModule_ProvideMaintenancePresenterFactory.provideMaintenancePresenter(presenterModule, superRepository(), firebaseRemoteConfig(), provideTokenProvider.get());
    }

    /**
     * All three daypart presenters get a separate dayActionsUseCase() call, and plankPresenter
     * gets one too. Only the edit-actions presenter also takes the DayPartRepository and
     * ResourceProvider.
     */
    private DaypartsEditActionsContract.Presenter presenter2() {
      return DaypartModule_DaypartsEditActionsPresenter$dayparting_releaseFactory.daypartsEditActionsPresenter$dayparting_release(daypartModule, dayActionsUseCase(), provideRepositoryProvider.get(), provideResourceProvider.get());
    }

    private DaypartsDetailContract.Presenter presenter3() {
      return DaypartModule_DaypartsDetailPresenter$dayparting_releaseFactory.daypartsDetailPresenter$dayparting_release(daypartModule, dayActionsUseCase(), sendEventProvider.get());
    }

    private DaypartsReminderDetailContract.Presenter presenter4() {
      return DaypartModule_DaypartsReminderDetailPresenter$dayparting_releaseFactory.daypartsReminderDetailPresenter$dayparting_release(daypartModule, dayActionsUseCase(), sendEventProvider.get());
    }

    private ProfileRepository profileRepository() {
      return UserProfileManagerModule_ProvideRepositoryFactory.provideRepository(userProfileManagerModule, provideTokenProvider.get(), provideApolloServiceProvider.get(), gson());
    }

    /**
     * This builds its own ProfileRepository on every call rather than sharing one with
     * postWorkoutProgressPresenter.
     */
    private ProfileStreaksImpl profileStreaksImpl() {
      return new ProfileStreaksImpl(profileRepository());
    }

    private QuizDetailVmFactory quizDetailVmFactory() {
      return new QuizDetailVmFactory(provideManagerProvider.get(), provideRepositoryProvider.get(), sendEventProvider.get());
    }

    private QuizFlowVmFactory quizFlowVmFactory() {
      return new QuizFlowVmFactory(bindQuizRepositoryProvider.get(), sendEventProvider.get());
    }

    /**
     * The steps, water and weight use cases all read the same DailyRoutineRepository provider.
     * Only recordWeightUseCase also takes the ProfileManager.
     */
    private ReadStepsUseCase readStepsUseCase() {
      return new ReadStepsUseCase(dailyRoutineRepositoryProvider.get());
    }

    private ReadWaterUseCase readWaterUseCase() {
      return new ReadWaterUseCase(dailyRoutineRepositoryProvider.get());
    }

    private RecipeDetailsPresenter recipeDetailsPresenter() {
      return new RecipeDetailsPresenter(loadRecipeDetailsUseCase(), saveSelectedIngredientsUseCase(), restoreSavedIngredientsUseCase(), provideLibraryBusProvider.get(), sendEventProvider.get(), provideResourceProvider.get(), provideTracingOfTimeTrackerProvider.get());
    }

    private RecommendedForYouVmFactory recommendedForYouVmFactory() {
      return new RecommendedForYouVmFactory(getRecommendedUseCase(), payWallProvider.get(), provideTracingOfTimeTrackerProvider.get(), sendEventProvider.get(), provideResourceProvider.get());
    }

    private RecordWeightUseCase recordWeightUseCase() {
      return new RecordWeightUseCase(dailyRoutineRepositoryProvider.get(), provideManagerProvider2.get());
    }

    private ReminderGoalVmFactory reminderGoalVmFactory() {
      return new ReminderGoalVmFactory(providesUserRepositoryProvider.get(), sendEventProvider.get());
    }

    /**
     * Reminders are kept through KeyValueStorage, with a Gson instance from gson() used alongside
     * it.
     */
    private ReminderRepository reminderRepository() {
      return new ReminderRepository(gson(), keyValueStorageProvider.get());
    }

    /**
     * Removal needs both the application context and the song DAO, so the DAO provider must be
     * assigned before this is called.
     */
    private RemoveDownloadedSongUseCase removeDownloadedSongUseCase() {
      return new RemoveDownloadedSongUseCase(getApplicationContextProvider.get(), providesSongDaoProvider.get());
    }

    /**
     * This mirrors removeDownloadedSongUseCase, but with the workouts DAO.
     */
    private RemoveDownloadedWorkoutUseCase removeDownloadedWorkoutUseCase() {
      return new RemoveDownloadedWorkoutUseCase(getApplicationContextProvider.get(), providesWorkoutsDaoProvider.get());
    }

    private RemoveWaterVolumeUseCase removeWaterVolumeUseCase() {
      return new RemoveWaterVolumeUseCase(dailyRoutineRepositoryProvider.get());
    }

    /**
     * Resources always come from the application context, so they do not follow any activity-level
     * configuration.
     */
    private Resources resources() {
      return ServiceModule_ResourcesFactory.resources(serviceModule, getApplicationContextProvider.get());
    }
  }
}
