package com.lorbetra.welvolor.di;

import scoping.SingletonProviders;

import android.content.Context;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.welvolor.lorbetra.apolloqraphql.ApolloServiceModule;
import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.App_MembersInjector;
import com.lorbetra.welvolor.DaypartModule;
import com.lorbetra.welvolor.LogoutUseCaseModule;
import com.lorbetra.welvolor.NavigatorImpl;
import com.lorbetra.welvolor.abtesting.ExperimentsModule;
import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.aidprovider.AIDProviderModule;
import com.lorbetra.welvolor.analytics.AnalyticsModule;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.appupdater.AppUpdateManager;
import com.lorbetra.welvolor.appupdater.AppUpdateModule;
import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity;
import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity_MembersInjector;
import com.lorbetra.welvolor.core.di.CoreModule;
import com.lorbetra.welvolor.core.di.CoreModule_ProvideCurrencyProviderFactory;
import com.lorbetra.welvolor.core.utils.LocaleUpdater;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.deeplinksmanager.DeepLinksModule;
import com.lorbetra.welvolor.di.modules.DatabaseModule;
import com.lorbetra.welvolor.di.modules.DatabaseModule_ProvidesDatabaseFactory;
import com.lorbetra.welvolor.di.modules.FirebaseModule;
import com.lorbetra.welvolor.di.modules.PresenterModule;
import com.lorbetra.welvolor.di.modules.ServiceModule;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideGsonFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideSimpleDateFormatFactory;
import com.lorbetra.welvolor.favoriteslibrary.LibraryModule;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule;
import com.lorbetra.welvolor.filesupload.ProfileImageUploadModule;
import com.lorbetra.welvolor.filesupload.ProfileImageUploadModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.filesupload.ProfileImageUploadRepository;
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabModule;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.googlefit.GoogleFitManagerModule;
import com.lorbetra.welvolor.iap.BillingModule;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsModule;
import com.lorbetra.welvolor.music.MusicModule;
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao;
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.GetDownloadedWorkoutsByIdUseCase;
import com.lorbetra.welvolor.paywall.PayWallModule;
import com.lorbetra.welvolor.playback.PlaybacksModule;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackModule;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackModule;
import com.lorbetra.welvolor.profile.apiclient.NewProfileToolTipCheck;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule;
import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsRepository;
import com.lorbetra.welvolor.recipedetail.data.RecipeDetailsStorage;
import com.lorbetra.welvolor.recipedetail.di.RecipeDetailModule;
import com.lorbetra.welvolor.recipedetail.di.RecipeDetailModule_ProvideRecipeStorageFactory;
import com.lorbetra.welvolor.recipedetail.di.RecipeDetailModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.sales.annual_offer.AnnualOfferFragment;
import com.lorbetra.welvolor.sales.annual_offer.AnnualOfferFragment_MembersInjector;
import com.lorbetra.welvolor.sandwichpages.SandwichPagesRepository;
import com.lorbetra.welvolor.sandwichpages.di.SandwichPagesModule;
import com.lorbetra.welvolor.sandwichpages.di.SandwichPagesModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.search.di.SearchModule;
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity;
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity_MembersInjector;
import com.lorbetra.welvolor.settings.healthconnect.HealthConnectSettingsVmFactory;
import com.lorbetra.welvolor.settings.workoutdetailmusic.module.WorkoutDetailMusicSettingModule;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeModule;
import com.lorbetra.welvolor.tvAttribution.AttributionActivity;
import com.lorbetra.welvolor.tvAttribution.AttributionActivity_MembersInjector;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailActivity;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailActivity_MembersInjector;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailModule;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailModule_ProvideBusFactory;
import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeUpdatesBus;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailActivity;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailActivity_MembersInjector;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailModule;
import com.lorbetra.welvolor.ui.dailyquiz.answer.AnswerQuizFragment;
import com.lorbetra.welvolor.ui.dailyquiz.answer.AnswerQuizFragment_MembersInjector;
import com.lorbetra.welvolor.ui.dailyquiz.common.GetQuizUseCase;
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizRepository;
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.AdviceHealthFragment;
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.AdviceHealthFragment_MembersInjector;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedRepository;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedRepositoryImpl;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedRepositoryImpl_Factory;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.domain.GetRecommendedUseCase;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;
import com.lorbetra.welvolor.ui.dailytracking.steps.GoalStepsVmFactory;
import com.lorbetra.welvolor.ui.dailytracking.water.GoalWaterVmFactory;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.GetSavedGlassesUseCase;
import com.lorbetra.welvolor.ui.dailytracking.weight.domain.GetInitialWeightDataUseCase;
import com.lorbetra.welvolor.ui.dailytracking.weight.goalweight.GoalWeightVmFactory;
import com.lorbetra.welvolor.ui.root.home.HomeVmFactory;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal.AddWeeklyGoalFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal.AddWeeklyGoalFragment_MembersInjector;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal.AddWeeklyGoalPresenter;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal.AddWeeklyGoalPresenter_MembersInjector;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramFragment_MembersInjector;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders.AddRemindersGoalFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders.AddRemindersGoalFragment_MembersInjector;
import com.lorbetra.welvolor.user.ChangeUserUseCaseModule;
import com.lorbetra.welvolor.user.UserModule;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.user.apiclient.UserManagerModule;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.lorbetra.welvolor.usercore.TokenProviderModule;
import com.lorbetra.welvolor.usercore.UserCoreModule;
import com.lorbetra.welvolor.util.tracking.FacebookTracker;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailModule;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.gson.Gson;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * This class only holds AppComponentImpl, which carries the bindings and member injections.
 */
public final class DaggerAppComponent {

  /**
   * Every Provider field is non-final and filled in by the initialize methods. Calling any helper
   * or inject method before initialization reaches a null field.
   */
  public static final class AppComponentImpl implements AppComponent {
    private Provider<QuizRepository> bindQuizRepositoryProvider;

    private Provider<RecommendedRepository> bindRecommendedRepositoryProvider;

    private Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

    private Provider<FacebookTracker> facebookTrackerProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<GoogleFitManager> getGoogleFitManagerProvider;

    private Provider<NavigatorImpl> navigatorImplProvider;

    private Provider<ApolloService> provideApolloServiceProvider;

    private Provider<AppUpdateManager> provideAppUpdaterProvider;

    private Provider<String> provideBaseUrlProvider;

    private Provider<ChallengeUpdatesBus> provideBusProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<OkHttpClient.Builder> provideHttpClientBuilderSimpleProvider;

    private Provider<LocaleUpdater> provideLocaleDelegateProvider;

    /**
     * The suffix tells these fields apart. provideManagerProvider yields UserManager and
     * provideManagerProvider2 yields ProfileManager.
     */
    private Provider<UserManager> provideManagerProvider;

    private Provider<ProfileManager> provideManagerProvider2;

    private Provider<NewProfileToolTipCheck> provideNewProfileToolTipCheckProvider;

    private Provider<RecipeDetailsStorage> provideRecipeStorageProvider;

    /**
     * The numeric suffixes on the repository providers follow no order here. Use the declared type
     * to tell SandwichPages, RecipeDetails and ProfileImageUpload apart.
     */
    private Provider<RecipeDetailsRepository> provideRepositoryProvider10;

    private Provider<ProfileImageUploadRepository> provideRepositoryProvider11;

    private Provider<SandwichPagesRepository> provideRepositoryProvider9;

    private Provider<ResourceProvider> provideResourceProvider;

    private Provider<TokenProvider> provideTokenProvider;

    private Provider<ReservoirManager> providesReservoirManagerProvider;

    private Provider<UserRepository> providesUserRepositoryProvider;

    private Provider<WorkoutsDao> providesWorkoutsDaoProvider;

    private Provider<RecommendedRepositoryImpl> recommendedRepositoryImplProvider;

    private Provider<SendEvent> sendEventProvider;

    /**
     * These modules are kept because some members call module methods directly on each request
     * rather than through a Provider field, for example gson() and injectApp.
     */
    private final DatabaseModule databaseModule;

    private final ServiceModule serviceModule;

    private final CoreModule coreModule;

    /**
     * Each call constructs a new use case and reads both providers at call time.
     */
    private GetDownloadedWorkoutsByIdUseCase getDownloadedWorkoutsByIdUseCase() {
      return new GetDownloadedWorkoutsByIdUseCase(
          provideDownloadManagerProvider.get(), providesWorkoutsDaoProvider.get());
    }

    /**
     * This takes the ProfileManager from provideManagerProvider2, not the UserManager.
     */
    private GetInitialWeightDataUseCase getInitialWeightDataUseCase() {
      return new GetInitialWeightDataUseCase(
          dailyRoutineRepositoryProvider.get(),
          providesUserRepositoryProvider.get(),
          provideManagerProvider2.get());
    }

    private GetQuizUseCase getQuizUseCase() {
      return new GetQuizUseCase(bindQuizRepositoryProvider.get());
    }

    /**
     * This takes the UserManager from provideManagerProvider, not the ProfileManager.
     */
    private GetRecommendedUseCase getRecommendedUseCase() {
      return new GetRecommendedUseCase(
          bindRecommendedRepositoryProvider.get(), provideManagerProvider.get());
    }

    private GetSavedGlassesUseCase getSavedGlassesUseCase() {
      return new GetSavedGlassesUseCase(dailyRoutineRepositoryProvider.get());
    }

    /**
     * Each call builds a new factory and a new send-app-action use case, while the repository and
     * SendEvent come from shared providers.
     */
    private GoalStepsVmFactory goalStepsVmFactory() {
      return new GoalStepsVmFactory(
          dailyRoutineRepositoryProvider.get(), sendAppActionUseCase(), sendEventProvider.get());
    }

    /**
     * Argument order must match the GoalWaterVmFactory constructor, with the resource provider
     * between the action use case and SendEvent.
     */
    private GoalWaterVmFactory goalWaterVmFactory() {
      return new GoalWaterVmFactory(
          dailyRoutineRepositoryProvider.get(),
          sendAppActionUseCase(),
          provideResourceProvider.get(),
          sendEventProvider.get());
    }

    /**
     * This mixes the ProfileManager with the user repository. Both are read from their providers
     * when the factory is built.
     */
    private GoalWeightVmFactory goalWeightVmFactory() {
      return new GoalWeightVmFactory(
          provideManagerProvider2.get(),
          providesUserRepositoryProvider.get(),
          sendAppActionUseCase(),
          provideResourceProvider.get(),
          sendEventProvider.get());
    }

    /**
     * The module is copied to a local so that both module calls below receive the same instance.
     * The date format is requested anew on each call and passed straight into provideGson, and
     * this method keeps no reference to either value.
     */
    private Gson gson() {
      ServiceModule serviceModule = this.serviceModule;
      return ServiceModule_ProvideGsonFactory.provideGson(
          serviceModule,
          ServiceModule_ProvideSimpleDateFormatFactory.provideSimpleDateFormat(serviceModule));
    }

    private HealthConnectSettingsVmFactory healthConnectSettingsVmFactory() {
      return new HealthConnectSettingsVmFactory(getGoogleFitManagerProvider.get());
    }

    /**
     * The profile tooltip check and SendEvent come from providers. The deep-link flow,
     * annual-offer check and billing repository come from per-call helper methods, so each
     * HomeVmFactory gets its own instances of those three.
     */
    private HomeVmFactory homeVmFactory() {
      return new HomeVmFactory(
          provideNewProfileToolTipCheckProvider.get(),
          observeTabNavigationDeepLinksFlowUseCase(),
          checkShowAnnualOfferUseCase(),
          billingRepository(),
          sendEventProvider.get());
    }

    /**
     * Every Provider field read in this method (base URL, token, HTTP client builder, application
     * context, Apollo service) is passed by its current value, so each one must already be
     * assigned before initialize2 runs. A field assigned later leaves these factories holding
     * null.
     */
    private void initialize2(
        AppModule appModuleParam,
        DatabaseModule databaseModuleParam,
        TokenProviderModule tokenProviderModuleParam,
        UserModule userModuleParam,
        PresenterModule presenterModuleParam,
        ServiceModule serviceModuleParam,
        FirebaseModule firebaseModuleParam,
        LegacyWorkoutsModule legacyWorkoutsModuleParam,
        CollectionDetailModule collectionDetailModuleParam,
        ChallengeDetailModule challengeDetailModuleParam,
        BillingModule billingModuleParam,
        DeepLinksModule deepLinksModuleParam,
        PayWallModule payWallModuleParam,
        WorkoutDetailModule workoutDetailModuleParam,
        WorkoutDetailMusicSettingModule workoutDetailMusicSettingModuleParam,
        AnalyticsModule analyticsModuleParam,
        FeatureFlagManagerModule featureFlagManagerModuleParam,
        UserManagerModule userManagerModuleParam,
        UserProfileManagerModule userProfileManagerModuleParam,
        ProfileImageUploadModule profileImageUploadModuleParam,
        PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModuleParam,
        PostWorkoutIntensityFeedbackModule postWorkoutIntensityFeedbackModuleParam,
        LibraryModule libraryModuleParam,
        GoogleFitManagerModule googleFitManagerModuleParam,
        ApolloServiceModule apolloServiceModuleParam,
        GoodLifeFirstTabModule goodLifeFirstTabModuleParam,
        ExperimentsModule experimentsModuleParam,
        AIDProviderModule aidProviderModuleParam,
        UserCoreModule userCoreModuleParam,
        ChangeUserUseCaseModule changeUserUseCaseModuleParam,
        DaypartModule daypartModuleParam,
        AppUpdateModule appUpdateModuleParam,
        SandwichPagesModule sandwichPagesModuleParam,
        MusicModule musicModuleParam,
        PlaybacksModule playbacksModuleParam,
        LogoutUseCaseModule logoutUseCaseModuleParam,
        TracingOfTimeModule tracingOfTimeModuleParam,
        CoreModule coreModuleParam,
        RecipeDetailModule recipeDetailModuleParam,
        SearchModule searchModuleParam,
        OfflinePlaybackModule offlinePlaybackModuleParam) {
      // The sandwich pages and profile image upload repositories take the same three provider
      // arguments in the same order. Keep that order in step with each factory's create signature.
      this.provideRepositoryProvider9 =
          SingletonProviders.of(
              SandwichPagesModule_ProvideRepositoryFactory.create(
                  sandwichPagesModuleParam,
                  provideBaseUrlProvider,
                  provideTokenProvider,
                  provideHttpClientBuilderSimpleProvider));
      this.provideBusProvider =
          SingletonProviders.of(ChallengeDetailModule_ProvideBusFactory.create(challengeDetailModuleParam));
      this.provideRecipeStorageProvider =
          SingletonProviders.of(
              RecipeDetailModule_ProvideRecipeStorageFactory.create(
                  recipeDetailModuleParam, getApplicationContextProvider));
      // This passes provideRecipeStorageProvider as a value, so its assignment just above must
      // stay first. Swapping the two statements would hand null to the repository factory in place
      // of the storage provider.
      this.provideRepositoryProvider10 =
          SingletonProviders.of(
              RecipeDetailModule_ProvideRepositoryFactory.create(
                  recipeDetailModuleParam,
                  provideTokenProvider,
                  provideApolloServiceProvider,
                  provideRecipeStorageProvider));
      this.provideRepositoryProvider11 =
          SingletonProviders.of(
              ProfileImageUploadModule_ProvideRepositoryFactory.create(
                  profileImageUploadModuleParam,
                  provideBaseUrlProvider,
                  provideTokenProvider,
                  provideHttpClientBuilderSimpleProvider));
      // Only the interface binding below is wrapped in SingletonProviders.of. This Impl provider
      // stays the plain factory, so code that reads recommendedRepositoryImplProvider directly
      // does not go through that wrapper.
      this.recommendedRepositoryImplProvider =
          RecommendedRepositoryImpl_Factory.create(
              provideTokenProvider, provideApolloServiceProvider);
      // This must follow the assignment of recommendedRepositoryImplProvider, because it wraps
      // whatever that field holds at this moment.
      this.bindRecommendedRepositoryProvider =
          SingletonProviders.of(recommendedRepositoryImplProvider);
    }

    /**
     * Each injection builds a new view model factory. The method returns the same activity it was
     * given so callers can chain.
     */
    private AccountSettingsActivity injectAccountSettingsActivity(AccountSettingsActivity activity) {
      AccountSettingsActivity_MembersInjector.injectViewModelFactory(activity, accountSettingsVmFactory());
      return activity;
    }

    /**
     * Each injected fragment receives a newly built presenter.
     */
    private AddRemindersGoalFragment injectAddRemindersGoalFragment(AddRemindersGoalFragment fragment) {
      AddRemindersGoalFragment_MembersInjector.injectPresenter(fragment, addRemindersGoalPresenter());
      return fragment;
    }

    private AddWeeklyGoalFragment injectAddWeeklyGoalFragment(AddWeeklyGoalFragment fragment) {
      AddWeeklyGoalFragment_MembersInjector.injectPresenter(fragment, addWeeklyGoalPresenter());
      return fragment;
    }

    /**
     * This sets SendEvent on a presenter the caller already created. It returns that same
     * presenter.
     */
    private AddWeeklyGoalPresenter injectAddWeeklyGoalPresenter(AddWeeklyGoalPresenter presenter) {
      AddWeeklyGoalPresenter_MembersInjector.injectSendEvent(presenter, sendEventProvider.get());
      return presenter;
    }

    /**
     * SendEvent is injected before the navigator. Both come from shared providers.
     */
    private AdviceHealthFragment injectAdviceHealthFragment(AdviceHealthFragment fragment) {
      AdviceHealthFragment_MembersInjector.injectSendEvent(fragment, sendEventProvider.get());
      AdviceHealthFragment_MembersInjector.injectNavigator(fragment, navigatorImplProvider.get());
      return fragment;
    }

    /**
     * Each fragment instance gets a new AnnualOffer view model factory.
     */
    private AnnualOfferFragment injectAnnualOfferFragment(AnnualOfferFragment fragment) {
      AnnualOfferFragment_MembersInjector.injectVmFactory(fragment, annualOfferVmFactory());
      return fragment;
    }

    private AnswerQuizFragment injectAnswerQuizFragment(AnswerQuizFragment fragment) {
      AnswerQuizFragment_MembersInjector.injectSendEvent(fragment, sendEventProvider.get());
      return fragment;
    }

    /**
     * The database and currency provider come straight from their module methods on every
     * injectApp call. The other members come from Provider fields.
     */
    private App injectApp(App app) {
      App_MembersInjector.injectDatabase(
          app, DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule));
      App_MembersInjector.injectLocaleUpdater(app, provideLocaleDelegateProvider.get());
      App_MembersInjector.injectFirebaseRemoteConfig(app, firebaseRemoteConfig());
      App_MembersInjector.injectCurrencyProvider(
          app, CoreModule_ProvideCurrencyProviderFactory.provideCurrencyProvider(coreModule));
      App_MembersInjector.injectFacebookTracker(app, facebookTrackerProvider.get());
      App_MembersInjector.injectReservoirManager(app, providesReservoirManagerProvider.get());
      App_MembersInjector.injectParentWorkerFactory(app, parentWorkerFactory());
      return app;
    }

    /**
     * The navigator and app update manager are read from providers at injection time.
     */
    private AppUpdateActivity injectAppUpdateActivity(AppUpdateActivity activity) {
      AppUpdateActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
      AppUpdateActivity_MembersInjector.injectAppUpdateManager(activity, provideAppUpdaterProvider.get());
      return activity;
    }

    /**
     * This is the only injection here that hands both ProfileManager and UserRepository to one
     * activity.
     */
    private AttributionActivity injectAttributionActivity(AttributionActivity activity) {
      AttributionActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
      AttributionActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
      AttributionActivity_MembersInjector.injectProfileManager(activity, provideManagerProvider2.get());
      AttributionActivity_MembersInjector.injectUserRepository(activity, providesUserRepositoryProvider.get());
      return activity;
    }

    /**
     * The presenter is built fresh for each activity, while the navigator and SendEvent are read
     * from shared providers.
     */
    private ChallengeDetailActivity injectChallengeDetailActivity(ChallengeDetailActivity activity) {
      ChallengeDetailActivity_MembersInjector.injectPresenter(activity, challengeDetailPresenter());
      ChallengeDetailActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
      ChallengeDetailActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
      return activity;
    }

    /**
     * The presenter comes from newCollectionDetailPresenter on every call, so two activities never
     * share one.
     */
    private CollectionDetailActivity injectCollectionDetailActivity(CollectionDetailActivity activity) {
      CollectionDetailActivity_MembersInjector.injectPresenter(activity, newCollectionDetailPresenter());
      CollectionDetailActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
      CollectionDetailActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
      return activity;
    }

    /**
     * Each injected fragment receives its own program presenter.
     */
    private CollectionsProgramFragment injectCollectionsProgramFragment(CollectionsProgramFragment fragment) {
      CollectionsProgramFragment_MembersInjector.injectPresenter(fragment, collectionsProgramPresenter());
      return fragment;
    }
  }
}
