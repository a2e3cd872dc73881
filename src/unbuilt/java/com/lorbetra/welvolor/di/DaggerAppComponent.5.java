package com.lorbetra.welvolor.di;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.NavigatorImpl;
import com.lorbetra.welvolor.abtesting.ExperimentsRepository;
import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailActivity;
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailActivity_MembersInjector;
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailActivity;
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailActivity_MembersInjector;
import com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsActivity;
import com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsActivity_MembersInjector;
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity;
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity_MembersInjector;
import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity;
import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity_MembersInjector;
import com.lorbetra.welvolor.downloads.DownloadsActivity;
import com.lorbetra.welvolor.downloads.DownloadsActivity_MembersInjector;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity;
import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity_MembersInjector;
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity;
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity_MembersInjector;
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity;
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity_MembersInjector;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.latestworkouts.LatestWorkoutsActivity;
import com.lorbetra.welvolor.latestworkouts.LatestWorkoutsActivity_MembersInjector;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsActivity;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsActivity_MembersInjector;
import com.lorbetra.welvolor.music.MusicActivity;
import com.lorbetra.welvolor.music.MusicActivity_MembersInjector;
import com.lorbetra.welvolor.musicplayer.MusicService;
import com.lorbetra.welvolor.musicplayer.MusicService_MembersInjector;
import com.lorbetra.welvolor.musicplayer.SleepTimerManager;
import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService;
import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService_MembersInjector;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.playback.net.PlaybacksRepository;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.settings.healthconnect.HealthConnectSettingsActivity;
import com.lorbetra.welvolor.settings.healthconnect.HealthConnectSettingsActivity_MembersInjector;
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager;
import com.lorbetra.welvolor.settings.workoutmusic.MusicSettingsActivity;
import com.lorbetra.welvolor.settings.workoutmusic.MusicSettingsActivity_MembersInjector;
import com.lorbetra.welvolor.signup.EmailSignupStepsActivity;
import com.lorbetra.welvolor.signup.EmailSignupStepsActivity_MembersInjector;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.BaseActivity_MembersInjector;
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.HowFeelTodayFragment;
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.HowFeelTodayFragment_MembersInjector;
import com.lorbetra.welvolor.ui.dailytracking.DailyTrackingActivity;
import com.lorbetra.welvolor.ui.dailytracking.DailyTrackingActivity_MembersInjector;
import com.lorbetra.welvolor.ui.dailytracking.steps.GoalStepsFragment;
import com.lorbetra.welvolor.ui.dailytracking.steps.GoalStepsFragment_MembersInjector;
import com.lorbetra.welvolor.ui.dailytracking.water.GoalWaterTrackerFragment;
import com.lorbetra.welvolor.ui.dailytracking.water.GoalWaterTrackerFragment_MembersInjector;
import com.lorbetra.welvolor.ui.dailytracking.weight.goalweight.GoalWeightDialogFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.goalweight.GoalWeightDialogFragment_MembersInjector;
import com.lorbetra.welvolor.ui.dailytracking.weight.input.InputWeightFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.input.InputWeightFragment_MembersInjector;
import com.lorbetra.welvolor.ui.home.explore.ExploreFragment;
import com.lorbetra.welvolor.ui.home.explore.ExploreFragment_MembersInjector;
import com.lorbetra.welvolor.ui.maintenance.MaintenanceActivity;
import com.lorbetra.welvolor.ui.nointernet.NoInternetActivity;
import com.lorbetra.welvolor.ui.nointernet.NoInternetActivity_MembersInjector;
import com.lorbetra.welvolor.ui.onboarding.login.LoginActivity;
import com.lorbetra.welvolor.ui.onboarding.login.LoginActivity_MembersInjector;
import com.lorbetra.welvolor.ui.root.home.HomeFragment;
import com.lorbetra.welvolor.ui.root.home.HomeFragment_MembersInjector;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level.FitnessLevelFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level.FitnessLevelFragment_MembersInjector;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramPresenter;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramPresenter_MembersInjector;
import com.lorbetra.welvolor.ui.welcome_back.connect_health.ConnectToHealthFragment;
import com.lorbetra.welvolor.ui.welcome_back.connect_health.ConnectToHealthFragment_MembersInjector;
import com.lorbetra.welvolor.ui.welcome_back.goals.CurrentGoalsFragment;
import com.lorbetra.welvolor.ui.welcome_back.goals.CurrentGoalsFragment_MembersInjector;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import javax.inject.Provider;

/**
 * Holder for the component implementation; injection goes through the nested AppComponentImpl.
 */
public final class DaggerAppComponent {

    /**
     * Fills the members of objects that are built elsewhere, such as activities, fragments,
     * services and a presenter. Each inject method takes the instance, sets its members and
     * returns that same instance, so a caller can keep using its own reference or the return
     * value.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * All provider fields must be assigned before any inject method runs. A field that is
         * still null makes its get() call throw a NullPointerException in the middle of an
         * injection, leaving the target partly filled.
         */
        private Provider<DeviceData> getDeviceDataProvider;
        private Provider<GoogleFitManager> getGoogleFitManagerProvider;
        private Provider<KeyValueStorage> keyValueStorageProvider;
        private Provider<NavigatorImpl> navigatorImplProvider;
        private Provider<PayWall> payWallProvider;
        private Provider<DayPartingStatus> provideDayPartingStatusProvider;
        private Provider<MessageSubject> provideDialogSubjectProvider;
        private Provider<DownloadManager> provideDownloadManagerProvider;
        private Provider<DefaultHttpDataSource.Factory> provideExoDataSourceProvider;
        private Provider<StandaloneDatabaseProvider> provideExoDatabaseProvider;
        private Provider<SimpleCache> provideOfflinePlaybackCacheProvider;
        private Provider<PlaybacksRepository> provideRepositoryProvider2;
        private Provider<TracingOfTimeTracker> provideTracingOfTimeTrackerProvider;
        private Provider<WorkoutDetailDataManager> provideWorkoutDetailManagerProvider;
        private Provider<ExperimentsRepository> providesExperimentRepositoryProvider;
        private Provider<ReservoirManager> providesReservoirManagerProvider;
        private Provider<SendEvent> sendEventProvider;
        private Provider<SleepTimerManager> sleepTimerManagerProvider;

        /**
         * Only SendEvent is set here; the presenter's other state is whatever its creator gave it.
         */
        private CollectionsProgramPresenter injectCollectionsProgramPresenter(CollectionsProgramPresenter presenter) {
            CollectionsProgramPresenter_MembersInjector.injectSendEvent(presenter, sendEventProvider.get());
            return presenter;
        }

        /**
         * The fit manager comes from a provider, while connectToHealthVmFactory() is called again
         * for every fragment injected.
         */
        private ConnectToHealthFragment injectConnectToHealthFragment(ConnectToHealthFragment fragment) {
            ConnectToHealthFragment_MembersInjector.injectGoogleFitManager(fragment, getGoogleFitManagerProvider.get());
            ConnectToHealthFragment_MembersInjector.injectViewModelFactory(fragment, connectToHealthVmFactory());
            return fragment;
        }

        /**
         * The only member is the view-model factory, obtained by one call per injection.
         */
        private CurrentGoalsFragment injectCurrentGoalsFragment(CurrentGoalsFragment fragment) {
            CurrentGoalsFragment_MembersInjector.injectCurrentGoalsVmFactory(fragment, currentGoalsVmFactory());
            return fragment;
        }

        /**
         * Only the navigator is set.
         */
        private DailyTrackingActivity injectDailyTrackingActivity(DailyTrackingActivity activity) {
            DailyTrackingActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            return activity;
        }

        /**
         * presenter3() is called once per injected activity. SendEvent and the navigator come from
         * the same providers that most other targets here use, so a change to those bindings
         * reaches every one of them.
         */
        private DaypartsDetailActivity injectDaypartsDetailActivity(DaypartsDetailActivity activity) {
            DaypartsDetailActivity_MembersInjector.injectPresenter(activity, presenter3());
            DaypartsDetailActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
            DaypartsDetailActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            return activity;
        }

        /**
         * The edit-actions screen takes its presenter from presenter2(), not from the method used
         * by the detail screen above.
         */
        private DaypartsEditActionsActivity injectDaypartsEditActionsActivity(DaypartsEditActionsActivity activity) {
            DaypartsEditActionsActivity_MembersInjector.injectPresenter(activity, presenter2());
            DaypartsEditActionsActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
            return activity;
        }

        /**
         * This is the only target here that receives the experiments repository.
         */
        private DaypartsIntroActivity injectDaypartsIntroActivity(DaypartsIntroActivity activity) {
            DaypartsIntroActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            DaypartsIntroActivity_MembersInjector.injectExperimentsRepository(activity, providesExperimentRepositoryProvider.get());
            DaypartsIntroActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
            return activity;
        }

        /**
         * The reminder detail screen takes its presenter from presenter4().
         */
        private DaypartsReminderDetailActivity injectDaypartsReminderDetailActivity(DaypartsReminderDetailActivity activity) {
            DaypartsReminderDetailActivity_MembersInjector.injectPresenter(activity, presenter4());
            DaypartsReminderDetailActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
            return activity;
        }

        /**
         * The reservoir manager is injected only here, alongside the debug menu presenter and the
         * navigator.
         */
        private DebugMenuActivity injectDebugMenuActivity(DebugMenuActivity activity) {
            DebugMenuActivity_MembersInjector.injectPresenter(activity, debugMenuActivityPresenter());
            DebugMenuActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            DebugMenuActivity_MembersInjector.injectReservoirManager(activity, providesReservoirManagerProvider.get());
            return activity;
        }

        /**
         * The download service and MusicService both draw the download manager from
         * provideDownloadManagerProvider. MusicActivity draws the HTTP data source factory from
         * the same provider as this service. Rebinding either provider changes downloads and
         * playback together.
         */
        private DownloadWorkoutService injectDownloadWorkoutService(DownloadWorkoutService instance) {
            DownloadWorkoutService_MembersInjector.injectDatabaseProvider(instance, provideExoDatabaseProvider.get());
            DownloadWorkoutService_MembersInjector.injectDataSourceFactory(instance, provideExoDataSourceProvider.get());
            DownloadWorkoutService_MembersInjector.injectDownloadManagerInstance(instance, provideDownloadManagerProvider.get());
            return instance;
        }

        /**
         * downloadsPresenter() is called once per injection; the navigator comes from the shared
         * provider.
         */
        private DownloadsActivity injectDownloadsActivity(DownloadsActivity activity) {
            DownloadsActivity_MembersInjector.injectPresenter(activity, downloadsPresenter());
            DownloadsActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            return activity;
        }

        /**
         * The time tracker comes from the provider that LegacyWorkoutsActivity and MusicActivity
         * also use.
         */
        private EmailSignupStepsActivity injectEmailSignupStepsActivity(EmailSignupStepsActivity activity) {
            EmailSignupStepsActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            EmailSignupStepsActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
            EmailSignupStepsActivity_MembersInjector.injectPresenter(activity, emailSignupStepsPresenter());
            EmailSignupStepsActivity_MembersInjector.injectTracingOfTimeTracker(activity, provideTracingOfTimeTrackerProvider.get());
            return activity;
        }

        /**
         * The fragment gets its presenter, the navigator and SendEvent; the presenter comes from
         * one explorePresenter() call per injection.
         */
        private ExploreFragment injectExploreFragment(ExploreFragment fragment) {
            ExploreFragment_MembersInjector.injectPresenter(fragment, explorePresenter());
            ExploreFragment_MembersInjector.injectNavigator(fragment, navigatorImplProvider.get());
            ExploreFragment_MembersInjector.injectSendEvent(fragment, sendEventProvider.get());
            return fragment;
        }

        /**
         * Only the view-model factory is set.
         */
        private FitnessLevelFragment injectFitnessLevelFragment(FitnessLevelFragment fragment) {
            FitnessLevelFragment_MembersInjector.injectViewModelFactory(fragment, fitnessLevelVmFactory());
            return fragment;
        }

        /**
         * Only SendEvent is set.
         */
        private GDPRActivity injectGDPRActivity(GDPRActivity activity) {
            GDPRActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
            return activity;
        }

        /**
         * Only the view-model factory is set.
         */
        private GoalStepsFragment injectGoalStepsFragment(GoalStepsFragment fragment) {
            GoalStepsFragment_MembersInjector.injectViewModelFactory(fragment, goalStepsVmFactory());
            return fragment;
        }

        /**
         * Only the view-model factory is set.
         */
        private GoalWaterTrackerFragment injectGoalWaterTrackerFragment(GoalWaterTrackerFragment fragment) {
            GoalWaterTrackerFragment_MembersInjector.injectViewModelFactory(fragment, goalWaterVmFactory());
            return fragment;
        }

        /**
         * Only the view-model factory is set.
         */
        private GoalWeightDialogFragment injectGoalWeightDialogFragment(GoalWeightDialogFragment fragment) {
            GoalWeightDialogFragment_MembersInjector.injectViewModelFactory(fragment, goalWeightVmFactory());
            return fragment;
        }

        /**
         * Only the view-model factory is set.
         */
        private HealthConnectSettingsActivity injectHealthConnectSettingsActivity(HealthConnectSettingsActivity activity) {
            HealthConnectSettingsActivity_MembersInjector.injectViewModelFactory(activity, healthConnectSettingsVmFactory());
            return activity;
        }

        /**
         * This target and HealthyYogaStoriesActivity both get PayWall and the day-parting status
         * from the same providers. Each class has its own injector, and their setter names differ
         * in case (DayParting versus Dayparting), so renaming one does not touch the other.
         */
        private HealthyOnboardingFlipCardsActivity injectHealthyOnboardingFlipCardsActivity(HealthyOnboardingFlipCardsActivity activity) {
            HealthyOnboardingFlipCardsActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            HealthyOnboardingFlipCardsActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
            HealthyOnboardingFlipCardsActivity_MembersInjector.injectPayWall(activity, payWallProvider.get());
            HealthyOnboardingFlipCardsActivity_MembersInjector.injectDayPartingStatus(activity, provideDayPartingStatusProvider.get());
            return activity;
        }

        /**
         * This is the only target that gets the login-status use case, created by one
         * loadUserLoginStatusUseCase() call per injection.
         */
        private HealthyYogaStoriesActivity injectHealthyYogaStoriesActivity(HealthyYogaStoriesActivity activity) {
            HealthyYogaStoriesActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
            HealthyYogaStoriesActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            HealthyYogaStoriesActivity_MembersInjector.injectPayWall(activity, payWallProvider.get());
            HealthyYogaStoriesActivity_MembersInjector.injectDaypartingStatus(activity, provideDayPartingStatusProvider.get());
            HealthyYogaStoriesActivity_MembersInjector.injectLoadUserLoginStatus(activity, loadUserLoginStatusUseCase());
            return activity;
        }

        /**
         * The home view-model factory is created per injection; PayWall comes from the shared
         * provider.
         */
        private HomeFragment injectHomeFragment(HomeFragment fragment) {
            HomeFragment_MembersInjector.injectViewModelFactory(fragment, homeVmFactory());
            HomeFragment_MembersInjector.injectPayWall(fragment, payWallProvider.get());
            return fragment;
        }

        /**
         * SendEvent and the navigator are the only members.
         */
        private HowFeelTodayFragment injectHowFeelTodayFragment(HowFeelTodayFragment fragment) {
            HowFeelTodayFragment_MembersInjector.injectSendEvent(fragment, sendEventProvider.get());
            HowFeelTodayFragment_MembersInjector.injectNavigator(fragment, navigatorImplProvider.get());
            return fragment;
        }

        /**
         * This injector names its setter injectVmFactory, not injectViewModelFactory as the other
         * fragments do.
         */
        private InputWeightFragment injectInputWeightFragment(InputWeightFragment fragment) {
            InputWeightFragment_MembersInjector.injectVmFactory(fragment, inputWeightVmFactory());
            return fragment;
        }

        /**
         * The presenter comes from one latestWorkoutsPresenter() call per injection.
         */
        private LatestWorkoutsActivity injectLatestWorkoutsActivity(LatestWorkoutsActivity activity) {
            LatestWorkoutsActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
            LatestWorkoutsActivity_MembersInjector.injectPresenter(activity, latestWorkoutsPresenter());
            LatestWorkoutsActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            return activity;
        }

        /**
         * This target has the most members, seven. Both repositories are created by direct method
         * calls, not through provider fields. Device data is injected only here.
         */
        private LegacyWorkoutsActivity injectLegacyWorkoutsActivity(LegacyWorkoutsActivity activity) {
            LegacyWorkoutsActivity_MembersInjector.injectLegacyWorkoutRepository(activity, legacyWorkoutRepository());
            LegacyWorkoutsActivity_MembersInjector.injectWorkoutRepository(activity, workoutRepository());
            LegacyWorkoutsActivity_MembersInjector.injectPayWall(activity, payWallProvider.get());
            LegacyWorkoutsActivity_MembersInjector.injectDeviceData(activity, getDeviceDataProvider.get());
            LegacyWorkoutsActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            LegacyWorkoutsActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
            LegacyWorkoutsActivity_MembersInjector.injectTracingOfTimeTracker(activity, provideTracingOfTimeTrackerProvider.get());
            return activity;
        }

        /**
         * loginPresenter() is called once per injection.
         */
        private LoginActivity injectLoginActivity(LoginActivity activity) {
            LoginActivity_MembersInjector.injectPresenter(activity, loginPresenter());
            LoginActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            return activity;
        }

        /**
         * Only the four members reached through BaseActivity_MembersInjector are set: presenter,
         * remote config, message subject and navigator. A member declared on MaintenanceActivity
         * itself would be left unset by this method.
         */
        private MaintenanceActivity injectMaintenanceActivity(MaintenanceActivity activity) {
            BaseActivity_MembersInjector.injectPresenter(activity, presenter());
            BaseActivity_MembersInjector.injectFirebaseRemoteConfig(activity, firebaseRemoteConfig());
            BaseActivity_MembersInjector.injectMessageSubject(activity, provideDialogSubjectProvider.get());
            BaseActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            return activity;
        }

        /**
         * Six members are set. The sleep timer manager comes from the provider MusicService also
         * uses, and the data source factory from the one DownloadWorkoutService also uses.
         */
        private MusicActivity injectMusicActivity(MusicActivity activity) {
            MusicActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            MusicActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
            MusicActivity_MembersInjector.injectTracingOfTimeTracker(activity, provideTracingOfTimeTrackerProvider.get());
            MusicActivity_MembersInjector.injectPresenter(activity, musicPresenter());
            MusicActivity_MembersInjector.injectSleepTimerManager(activity, sleepTimerManagerProvider.get());
            MusicActivity_MembersInjector.injectDataSourceFactory(activity, provideExoDataSourceProvider.get());
            return activity;
        }

        /**
         * The service gets both the download manager and the offline playback cache. The provider
         * it uses for the download manager is the one DownloadWorkoutService also uses. The
         * playbacks repository comes from provideRepositoryProvider2.
         */
        private MusicService injectMusicService(MusicService service) {
            MusicService_MembersInjector.injectSendEvent(service, sendEventProvider.get());
            MusicService_MembersInjector.injectKeyValueStorage(service, keyValueStorageProvider.get());
            MusicService_MembersInjector.injectMusicSelectionUseCase(service, musicSelectionUseCase());
            MusicService_MembersInjector.injectPlaybacksRepository(service, provideRepositoryProvider2.get());
            MusicService_MembersInjector.injectSleepTimerManager(service, sleepTimerManagerProvider.get());
            MusicService_MembersInjector.injectDownloadManager(service, provideDownloadManagerProvider.get());
            MusicService_MembersInjector.injectDownloadCache(service, provideOfflinePlaybackCacheProvider.get());
            return service;
        }

        /**
         * The workout detail data manager is injected only here.
         */
        private MusicSettingsActivity injectMusicSettingsActivity(MusicSettingsActivity activity) {
            MusicSettingsActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
            MusicSettingsActivity_MembersInjector.injectWorkoutDetailDataManager(activity, provideWorkoutDetailManagerProvider.get());
            return activity;
        }

        /**
         * This injector spells its setter injectPaywall, with a lowercase w, unlike the
         * injectPayWall used by the other targets.
         */
        private NoInternetActivity injectNoInternetActivity(NoInternetActivity activity) {
            NoInternetActivity_MembersInjector.injectPaywall(activity, payWallProvider.get());
            NoInternetActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
            return activity;
        }
    }
}
