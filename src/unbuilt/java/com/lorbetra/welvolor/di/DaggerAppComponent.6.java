package com.lorbetra.welvolor.di;

import com.lorbetra.welvolor.NavigatorImpl;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.core.utils.LocaleUpdater;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule_FeatureFlagManagerFactory;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.plank.PlankActivity;
import com.lorbetra.welvolor.plank.PlankActivity_MembersInjector;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity_MembersInjector;
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity;
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity_MembersInjector;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.sales.SalesContentProvider;
import com.lorbetra.welvolor.sales.SalesPageDialogFragment;
import com.lorbetra.welvolor.sales.SalesPageDialogFragment_MembersInjector;
import com.lorbetra.welvolor.sales.may20test.SalesFragmentV1;
import com.lorbetra.welvolor.sales.may20test.SalesFragmentV1_MembersInjector;
import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity;
import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity_MembersInjector;
import com.lorbetra.welvolor.search.ui.SearchActivity;
import com.lorbetra.welvolor.search.ui.SearchActivity_MembersInjector;
import com.lorbetra.welvolor.settings.SettingsActivity;
import com.lorbetra.welvolor.settings.SettingsActivity_MembersInjector;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity_MembersInjector;
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager;
import com.lorbetra.welvolor.sharing.ui.SharingActivity;
import com.lorbetra.welvolor.sharing.ui.SharingActivity_MembersInjector;
import com.lorbetra.welvolor.signup.SignupActivity;
import com.lorbetra.welvolor.signup.SignupActivity_MembersInjector;
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity;
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity_MembersInjector;
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity;
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity_MembersInjector;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.BaseActivity_MembersInjector;
import com.lorbetra.welvolor.ui.dailyquiz.QuizFlowActivity;
import com.lorbetra.welvolor.ui.dailyquiz.QuizFlowActivity_MembersInjector;
import com.lorbetra.welvolor.ui.dailyquiz.detail.QuizDetailFragment;
import com.lorbetra.welvolor.ui.dailyquiz.detail.QuizDetailFragment_MembersInjector;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.RecommendedForYouFragment;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.RecommendedForYouFragment_MembersInjector;
import com.lorbetra.welvolor.ui.dailyquiz.sessionreminder.SessionReminderFragment;
import com.lorbetra.welvolor.ui.dailyquiz.sessionreminder.SessionReminderFragment_MembersInjector;
import com.lorbetra.welvolor.ui.dailytracking.steps.TrackStepsFragment;
import com.lorbetra.welvolor.ui.dailytracking.steps.TrackStepsFragment_MembersInjector;
import com.lorbetra.welvolor.ui.dailytracking.water.TrackWaterFragment;
import com.lorbetra.welvolor.ui.dailytracking.water.TrackWaterFragment_MembersInjector;
import com.lorbetra.welvolor.ui.dailytracking.weight.TrackWeightFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.TrackWeightFragment_MembersInjector;
import com.lorbetra.welvolor.ui.home.profile.ProfileFragment;
import com.lorbetra.welvolor.ui.home.profile.ProfileFragment_MembersInjector;
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryDetailsActivity;
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryDetailsActivity_MembersInjector;
import com.lorbetra.welvolor.ui.home.today.TodayFragment;
import com.lorbetra.welvolor.ui.home.today.TodayFragment_MembersInjector;
import com.lorbetra.welvolor.ui.onboarding.OnboardingActivity;
import com.lorbetra.welvolor.ui.onboarding.OnboardingActivity_MembersInjector;
import com.lorbetra.welvolor.ui.root.RootActivity;
import com.lorbetra.welvolor.ui.root.RootActivity_MembersInjector;
import com.lorbetra.welvolor.ui.subscription.UpgradeSubscriptionActivity;
import com.lorbetra.welvolor.ui.subscription.UpgradeSubscriptionActivity_MembersInjector;
import com.lorbetra.welvolor.ui.welcome_back.reminder.NotificationPermissionsDialog;
import com.lorbetra.welvolor.ui.welcome_back.reminder.NotificationPermissionsDialog_MembersInjector;
import com.lorbetra.welvolor.ui.welcome_back.reminder.ReminderGoalFragment;
import com.lorbetra.welvolor.ui.welcome_back.reminder.ReminderGoalFragment_MembersInjector;
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.StopTrainingFragment;
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.StopTrainingFragment_MembersInjector;
import com.lorbetra.welvolor.ui.welcome_back.success_goals.SelectedStopTrainingFragment;
import com.lorbetra.welvolor.ui.welcome_back.success_goals.SelectedStopTrainingFragment_MembersInjector;
import com.lorbetra.welvolor.ui.welcome_back.success_goals.SuccessGoalsFragment;
import com.lorbetra.welvolor.ui.welcome_back.success_goals.SuccessGoalsFragment_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.music.PlaybackSpeedSettingsActivity;
import com.lorbetra.welvolor.ui.workouts.music.PlaybackSpeedSettingsActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressActivity;
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressPresenter;
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressPresenter_MembersInjector;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Provider;

/*
 * Generated DI component. Its app component implementation holds provider
 * fields and the methods that inject members into various activities,
 * fragments and presenters.
 */
public final class DaggerAppComponent {

  /**
   * Component implementation that fills injectable fields on screens and presenters the framework
   * or caller has already built. Each inject method takes an existing instance, sets its members
   * through the matching generated MembersInjector statics, and returns that same instance so the
   * call can be chained. Until one of these methods has run, the injected fields keep their
   * default values, so nothing on the instance should read them before injection.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Held as a plain module instance, not as a Provider. Every injection that needs a feature
     * flag manager calls the module's factory method again with this module, once per injected
     * object.
     */
    private final FeatureFlagManagerModule featureFlagManagerModule;

    /**
     * The Provider fields below are read only through get() inside the inject methods. Each value
     * is therefore resolved at injection time, once per field set, rather than once when the
     * component is created.
     */
    private Provider<DeviceData> getDeviceDataProvider;

    private Provider<LocaleUpdater> provideLocaleDelegateProvider;

    private Provider<KeyValueStorage> keyValueStorageProvider;

    private Provider<MessageSubject> provideDialogSubjectProvider;

    private Provider<NavigatorImpl> navigatorImplProvider;

    private Provider<PayWall> payWallProvider;

    private Provider<SalesContentProvider> provideSalesContentProvider;

    private Provider<UserManager> provideManagerProvider;

    private Provider<UserRepository> providesUserRepositoryProvider;

    private Provider<TracingOfTimeTracker> provideTracingOfTimeTrackerProvider;

    private Provider<WorkoutDetailDataManager> provideWorkoutDetailManagerProvider;

    private Provider<SendEvent> sendEventProvider;

    /**
     * plankPresenter() is a method call, not a provider field. The presenter is obtained each time
     * an activity is injected.
     */
    private PlankActivity injectPlankActivity(PlankActivity instance) {
      PlankActivity_MembersInjector.injectPresenter(instance, plankPresenter());
      PlankActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    private PlaybackSpeedSettingsActivity injectPlaybackSpeedSettingsActivity(
        PlaybackSpeedSettingsActivity instance) {
      PlaybackSpeedSettingsActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      PlaybackSpeedSettingsActivity_MembersInjector.injectKeyValueStorage(instance, keyValueStorageProvider.get());
      return instance;
    }

    private PersonalizationSettingsActivity injectPersonalizationSettingsActivity(
        PersonalizationSettingsActivity instance) {
      // This activity receives only a view-model factory. It gets no navigator or event sender
      // through this component.
      PersonalizationSettingsActivity_MembersInjector.injectViewModelFactory(instance, personalizationSettingsVmFactory());
      return instance;
    }

    private TrackWeightFragment injectTrackWeightFragment(TrackWeightFragment instance) {
      TrackWeightFragment_MembersInjector.injectPresenter(instance, trackWeightPresenter());
      return instance;
    }

    private RecipeDetailsActivity injectRecipeDetailsActivity(RecipeDetailsActivity instance) {
      RecipeDetailsActivity_MembersInjector.injectRecipeDetailsPresenter(instance, recipeDetailsPresenter());
      RecipeDetailsActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      RecipeDetailsActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private SandwichPageActivity injectSandwichPageActivity(SandwichPageActivity instance) {
      SandwichPageActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      SandwichPageActivity_MembersInjector.injectPresenter(instance, sandwichPagePresenter());
      SandwichPageActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectUserRepository(instance, providesUserRepositoryProvider.get());
      SettingsActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      SettingsActivity_MembersInjector.injectPresenter(instance, settingsPresenter());
      // The locale updater is injected together with the user repository and the navigator, all
      // from provider fields. Only the presenter comes from a factory method.
      SettingsActivity_MembersInjector.injectLocaleUpdater(instance, provideLocaleDelegateProvider.get());
      return instance;
    }

    private SubscriptionManagementActivity injectSubscriptionManagementActivity(
        SubscriptionManagementActivity instance) {
      SubscriptionManagementActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      SubscriptionManagementActivity_MembersInjector.injectPresenter(instance, subscriptionManagementPresenter());
      SubscriptionManagementActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private UpgradeSubscriptionActivity injectUpgradeSubscriptionActivity(
        UpgradeSubscriptionActivity instance) {
      UpgradeSubscriptionActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      UpgradeSubscriptionActivity_MembersInjector.injectPresenter(instance, upgradeSubscriptionPresenter());
      UpgradeSubscriptionActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private SalesPageDialogFragment injectSalesPageDialogFragment(SalesPageDialogFragment instance) {
      SalesPageDialogFragment_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      SalesPageDialogFragment_MembersInjector.injectPresenter(instance, salesDialogPresenter());
      // The sales content comes from its own provider, separate from the presenter. The fragment
      // reads both rather than getting content through the presenter.
      SalesPageDialogFragment_MembersInjector.injectSalesContentProvider(instance, provideSalesContentProvider.get());
      return instance;
    }

    private QuizDetailFragment injectQuizDetailFragment(QuizDetailFragment instance) {
      QuizDetailFragment_MembersInjector.injectViewModelFactory(instance, quizDetailVmFactory());
      return instance;
    }

    private QuizFlowActivity injectQuizFlowActivity(QuizFlowActivity instance) {
      QuizFlowActivity_MembersInjector.injectViewModelFactory(instance, quizFlowVmFactory());
      QuizFlowActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private RecommendedForYouFragment injectRecommendedForYouFragment(
        RecommendedForYouFragment instance) {
      RecommendedForYouFragment_MembersInjector.injectViewModelFactory(instance, recommendedForYouVmFactory());
      RecommendedForYouFragment_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private SessionReminderFragment injectSessionReminderFragment(SessionReminderFragment instance) {
      SessionReminderFragment_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      SessionReminderFragment_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private RootActivity injectRootActivity(RootActivity instance) {
      RootActivity_MembersInjector.injectViewModelFactory(instance, rootViewModelFactory());
      RootActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      SearchActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      SearchActivity_MembersInjector.injectPaywall(instance, payWallProvider.get());
      // viewModelFactory() also feeds ProfileFragment and SessionHistoryDetailsActivity, so
      // changing what it builds affects all three screens.
      SearchActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Base class members are set before the subclass's own members. Keep this order, because the
     * subclass fields are declared on a type that extends the base activity and follow its
     * injection.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, onboardingPresenter());
      // The remote config comes from a method call on each injection, not from a provider field
      // like the message subject below it.
      BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig());
      BaseActivity_MembersInjector.injectMessageSubject(instance, provideDialogSubjectProvider.get());
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      // The navigator is requested a second time here, once for the base activity's field and once
      // for this subclass's field. Both values come from navigatorImplProvider through separate
      // get() calls.
      OnboardingActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      OnboardingActivity_MembersInjector.injectLoadUserLoginStatus(instance, loadUserLoginStatusUseCase());
      // Same call pattern as in TodayFragment and PostWorkoutProgressPresenter. The module method
      // runs for each of these injections instead of being read from a cached provider field.
      OnboardingActivity_MembersInjector.injectFeatureFlagManager(instance, FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule));
      return instance;
    }

    private TodayFragment injectTodayFragment(TodayFragment instance) {
      TodayFragment_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      TodayFragment_MembersInjector.injectUserRepository(instance, providesUserRepositoryProvider.get());
      TodayFragment_MembersInjector.injectFeatureFlagManager(instance, FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule));
      TodayFragment_MembersInjector.injectVmFactory(instance, todayVmFactory());
      return instance;
    }

    /**
     * The only member set on this fragment is the time tracker. Any other fields it declares are
     * not filled by this component.
     */
    private SalesFragmentV1 injectSalesFragmentV1(SalesFragmentV1 instance) {
      SalesFragmentV1_MembersInjector.injectTracingOfTimeTracker(instance, provideTracingOfTimeTrackerProvider.get());
      return instance;
    }

    /**
     * A presenter, not an Android component, gets members injection here. These three fields are
     * set after its constructor has finished, so that constructor cannot use them.
     */
    private PostWorkoutProgressPresenter injectPostWorkoutProgressPresenter(
        PostWorkoutProgressPresenter instance) {
      PostWorkoutProgressPresenter_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      PostWorkoutProgressPresenter_MembersInjector.injectPayWall(instance, payWallProvider.get());
      PostWorkoutProgressPresenter_MembersInjector.injectFeatureFlagManager(instance, FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule));
      return instance;
    }

    private TrackStepsFragment injectTrackStepsFragment(TrackStepsFragment instance) {
      TrackStepsFragment_MembersInjector.injectViewModelFactory(instance, trackStepsVmFactory());
      return instance;
    }

    private TrackWaterFragment injectTrackWaterFragment(TrackWaterFragment instance) {
      TrackWaterFragment_MembersInjector.injectViewModelFactory(instance, trackWaterVmFactory());
      return instance;
    }

    private NotificationPermissionsDialog injectNotificationPermissionsDialog(
        NotificationPermissionsDialog instance) {
      NotificationPermissionsDialog_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    private SuccessGoalsFragment injectSuccessGoalsFragment(SuccessGoalsFragment instance) {
      SuccessGoalsFragment_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    private ReminderGoalFragment injectReminderGoalFragment(ReminderGoalFragment instance) {
      ReminderGoalFragment_MembersInjector.injectViewModelFactory(instance, reminderGoalVmFactory());
      return instance;
    }

    private SelectedStopTrainingFragment injectSelectedStopTrainingFragment(
        SelectedStopTrainingFragment instance) {
      SelectedStopTrainingFragment_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    private StopTrainingFragment injectStopTrainingFragment(StopTrainingFragment instance) {
      StopTrainingFragment_MembersInjector.injectViewModelFactory(instance, stopTrainingVmFactory());
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      ProfileFragment_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private SharingActivity injectSharingActivity(SharingActivity instance) {
      SharingActivity_MembersInjector.injectPresenter(instance, shareActivityPresenter());
      SharingActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private SessionHistoryDetailsActivity injectSessionHistoryDetailsActivity(
        SessionHistoryDetailsActivity instance) {
      SessionHistoryDetailsActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      SessionHistoryDetailsActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      SessionHistoryDetailsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private PostWorkoutAppealFeedbackActivity injectPostWorkoutAppealFeedbackActivity(
        PostWorkoutAppealFeedbackActivity instance) {
      PostWorkoutAppealFeedbackActivity_MembersInjector.injectPresenter(instance, postWorkoutAppealFeedbackPresenter());
      PostWorkoutAppealFeedbackActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private PostWorkoutProgressActivity injectPostWorkoutProgressActivity(
        PostWorkoutProgressActivity instance) {
      // Uses postWorkoutProgressPresenter(), which is distinct from
      // injectPostWorkoutProgressPresenter above. That other method only fills fields on a
      // presenter instance handed to it.
      PostWorkoutProgressActivity_MembersInjector.injectPresenter(instance, postWorkoutProgressPresenter());
      PostWorkoutProgressActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private SignupActivity injectSignupActivity(SignupActivity instance) {
      SignupActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      SignupActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      SignupActivity_MembersInjector.injectPresenter(instance, signupPresenter());
      // The key-value storage is the same provider used for PlaybackSpeedSettingsActivity. Any
      // value written through one screen is read through whatever that provider returns.
      SignupActivity_MembersInjector.injectStorage(instance, keyValueStorageProvider.get());
      SignupActivity_MembersInjector.injectWorkoutDetailDataManager(instance, provideWorkoutDetailManagerProvider.get());
      return instance;
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // Device data, the user repository and the user manager all come from provider fields. The
      // presenter is built through splashScreenPresenter() at injection time.
      SplashScreenActivity_MembersInjector.injectDeviceData(instance, getDeviceDataProvider.get());
      SplashScreenActivity_MembersInjector.injectUserRepository(instance, providesUserRepositoryProvider.get());
      SplashScreenActivity_MembersInjector.injectPresenter(instance, splashScreenPresenter());
      SplashScreenActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      SplashScreenActivity_MembersInjector.injectUserManager(instance, provideManagerProvider.get());
      return instance;
    }
  }
}
