/*
 * Assembles the app's object graph from module instances and fills screens, services and
 * presenters with their dependencies. Builder gathers the modules, insists on AppModule and
 * DatabaseModule, and creates defaults for the rest; build() then passes all of them to
 * AppComponentImpl. The constructor of AppComponentImpl keeps the modules it needs later in final
 * fields. It then runs initialize and initialize2, which assign the Provider fields, many of them
 * wrapped in DoubleCheck so that one instance serves the component's life. Each public inject
 * overload hands its target to a private helper, which writes fields through MembersInjector
 * calls, reads shared objects from those providers, and builds presenters, use cases and
 * repositories anew on each call.
 */
package com.lorbetra.welvolor.di;

import com.bravovex.welvolor.weights.WeightsManagerModule;
import com.lorbetra.welvolor.DaypartModule_ProvideDaypartsNotificationsSchedulerFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.welvolor.lorbetra.apolloqraphql.ApolloServiceModule_ProvideApolloOkHttpInterceptorFactory;
import com.lorbetra.welvolor.di.modules.PresenterModule_SettingsPresenterFactory;
import com.lorbetra.welvolor.daypartReminderSelection.ActionDaypartSelectionActivity;
import com.lorbetra.welvolor.daypartReminderSelection.ActionDaypartSelectionActivity_MembersInjector;
import com.lorbetra.welvolor.allcollections.AllCollectionsActivity;
import com.lorbetra.welvolor.allcollections.AllCollectionsActivity_MembersInjector;
import com.lorbetra.welvolor.allcollections.AllCollectionsModule;
import com.lorbetra.welvolor.allcollections.AllCollectionsModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.allcollections.AllCollectionsPresenter;
import com.lorbetra.welvolor.CreateDailyPlanUseCase;
import com.lorbetra.welvolor.workoutlist.dayparting.DailyPlanActivity;
import com.lorbetra.welvolor.workoutlist.dayparting.DailyPlanActivity_MembersInjector;
import com.lorbetra.welvolor.workoutlist.dayparting.DailyPlanPresenter;
import com.lorbetra.welvolor.DaypartModule_DaypartsActionsPresenter$dayparting_releaseFactory;
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsActivity;
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsActivity_MembersInjector;
import com.lorbetra.welvolor.daypartsonboarding.presignup.DaypartsPreSignupActivity;
import com.lorbetra.welvolor.daypartsonboarding.presignup.DaypartsPreSignupActivity_MembersInjector;
import com.lorbetra.welvolor.workoutlist.dayparting.DaypartsQuizDetailActivity;
import com.lorbetra.welvolor.workoutlist.dayparting.DaypartsQuizDetailActivity_MembersInjector;
import com.lorbetra.welvolor.workoutlist.dayparting.DaypartsQuizDetailPresenter;
import com.lorbetra.welvolor.workoutlist.dayparting.DaypartsTodayPresenter_Factory;
import com.lorbetra.welvolor.testing.DebugDownloadManagerActivity;
import com.lorbetra.welvolor.ui.settings.downloads.DownloadSalesActivity;
import com.lorbetra.welvolor.ui.settings.downloads.DownloadSalesActivity_MembersInjector;
import com.lorbetra.welvolor.di.modules.PresenterModule_ProvideSettingsDownloadPresenterFactory;
import com.lorbetra.welvolor.editProfile.EditProfileActivity;
import com.lorbetra.welvolor.editProfile.EditProfileActivity_MembersInjector;
import com.lorbetra.welvolor.editProfile.EditProfilePresenter;
import com.lorbetra.welvolor.newExplore.ExploreActivity;
import com.lorbetra.welvolor.newExplore.ExploreActivity_MembersInjector;
import com.lorbetra.welvolor.favotitelibrary.FavoriteLibraryActivity;
import com.lorbetra.welvolor.favotitelibrary.FavoriteLibraryActivity_MembersInjector;
import com.lorbetra.welvolor.favotitelibrary.ui.main.FavoriteLibraryListsFragment;
import com.lorbetra.welvolor.favotitelibrary.ui.main.FavoriteLibraryListsFragment_MembersInjector;
import com.lorbetra.welvolor.favotitelibrary.ui.workoutsDetails.FavoriteLibraryWorkoutsFragment;
import com.lorbetra.welvolor.favotitelibrary.ui.workoutsDetails.FavoriteLibraryWorkoutsFragment_MembersInjector;
import com.lorbetra.welvolor.favotitelibrary.ui.main.FavoriteListsPresenter;
import com.lorbetra.welvolor.favotitelibrary.ui.workoutsDetails.FavoriteWorkoutsPresenter;
import com.lorbetra.welvolor.filteredcollectiondetail.FilteredCollectionDetailActivity;
import com.lorbetra.welvolor.filteredcollectiondetail.FilteredCollectionDetailActivity_MembersInjector;
import com.lorbetra.welvolor.filteredcollectiondetail.FilteredCollectionDetailModule;
import com.lorbetra.welvolor.filteredcollectiondetail.FilteredCollectionDetailModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.filteredcollectiondetail.FilteredCollectionDetailPresenter_Factory;
import com.lorbetra.welvolor.goodlifeExploreTab.GoodlifeExploreActivity;
import com.lorbetra.welvolor.goodlifeExploreTab.GoodlifeExploreActivity_MembersInjector;
import com.lorbetra.welvolor.goodlifeExploreTab.GoodlifeExploreFragment;
import com.lorbetra.welvolor.goodlifeExploreTab.GoodlifeExploreFragment_MembersInjector;
import com.lorbetra.welvolor.goodlifeExploreTab.GoodlifeExplorePresenter;
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyGDPRActivity;
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyGDPRActivity_MembersInjector;
import com.lorbetra.welvolor.ui.onboarding.IntroVideoActivity;
import com.lorbetra.welvolor.ui.onboarding.IntroVideoActivity_MembersInjector;
import com.lorbetra.welvolor.filteredcollectiondetail.LoadFilteredCollectionDetailsUserCase;
import com.lorbetra.welvolor.favoriteslibrary.LoadListsUseCase_Factory;
import com.lorbetra.welvolor.loadingtime.LoadingTimeModule;
import com.lorbetra.welvolor.loadingtime.LoadingTimeModule_ProvidePerformanceTrackerFactory;
import com.lorbetra.welvolor.settings.MdSettingsActivity;
import com.lorbetra.welvolor.settings.MdSettingsActivity_MembersInjector;
import com.lorbetra.welvolor.settings.MdSettingsPresenter;
import com.lorbetra.welvolor.workoutshistory.MdWorkoutsHistoryActivity;
import com.lorbetra.welvolor.workoutshistory.MdWorkoutsHistoryActivity_MembersInjector;
import com.lorbetra.welvolor.npsrating.NPSActivity;
import com.lorbetra.welvolor.npsrating.NPSActivity_MembersInjector;
import com.lorbetra.welvolor.npsrating.NPSFeatureActivity;
import com.lorbetra.welvolor.npsrating.NPSFeatureActivity_MembersInjector;
import com.lorbetra.welvolor.newcollectiondetail.NewCollectionDetailActivity;
import com.lorbetra.welvolor.newcollectiondetail.NewCollectionDetailActivity_MembersInjector;
import com.lorbetra.welvolor.newprofile.NewProfileFragment;
import com.lorbetra.welvolor.newprofile.NewProfileFragment_MembersInjector;
import com.lorbetra.welvolor.newprofile.NewProfileViewModel;
import com.lorbetra.welvolor.newprofile.NewProfileViewModel_Factory;
import com.lorbetra.welvolor.newplayer.NewWorkoutPlayerActivity;
import com.lorbetra.welvolor.newplayer.NewWorkoutPlayerActivity_MembersInjector;
import com.lorbetra.welvolor.newplayer.NewWorkoutPlayerPresenter;
import com.lorbetra.welvolor.npsrating.service.NpsRepositoryImpl;
import com.lorbetra.welvolor.npsrating.service.NpsService;
import com.lorbetra.welvolor.olduserOnboarding.OldUserOnboardingActivity;
import com.lorbetra.welvolor.olduserOnboarding.OldUserOnboardingActivity_MembersInjector;
import com.lorbetra.welvolor.loadingtime.PerformanceTracker;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackActivity;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackActivity_MembersInjector;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityPresenter;
import com.lorbetra.welvolor.ProgressiveOnboardingDialog;
import com.lorbetra.welvolor.ProgressiveOnboardingDialog_MembersInjector;
import com.lorbetra.welvolor.ui.settings.SettingsFragment;
import com.lorbetra.welvolor.ui.settings.SettingsFragment_MembersInjector;
import com.lorbetra.welvolor.workoutlist.ShowNewTodayBannerUserCase;
import com.lorbetra.welvolor.viewprofile.ViewProfileActivity;
import com.lorbetra.welvolor.viewprofile.ViewProfileActivity_MembersInjector;
import com.lorbetra.welvolor.viewprofile.ViewProfileFragment;
import com.lorbetra.welvolor.viewprofile.ViewProfileFragment_MembersInjector;
import com.lorbetra.welvolor.viewprofile.ViewProfilePresenter;
import com.bravovex.welvolor.weights.WeightsManagerModule_ProvideManagerFactory;
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsDownloadsActivity;
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsDownloadsActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.diary.WorkoutDiaryActivity;
import com.lorbetra.welvolor.ui.workouts.diary.WorkoutDiaryActivity_MembersInjector;
import com.lorbetra.welvolor.ui.workouts.diary.WorkoutDiaryWriteActivity;
import com.lorbetra.welvolor.ui.workouts.diary.WorkoutDiaryWriteActivity_MembersInjector;
import com.lorbetra.welvolor.workoutlist.WorkoutListActivity;
import com.lorbetra.welvolor.workoutlist.WorkoutListActivity_MembersInjector;
import com.lorbetra.welvolor.workoutlist.WorkoutListModule;
import com.lorbetra.welvolor.workoutlist.WorkoutListModule_ProvidesWorkoutListRepositoryFactory;
import com.lorbetra.welvolor.workoutlist.WorkoutListPresenter;
import com.lorbetra.welvolor.ui.workouts.streak.WorkoutStreakActivity;
import com.lorbetra.welvolor.ui.workouts.streak.WorkoutStreakActivity_MembersInjector;
import com.lorbetra.welvolor.workoutshistory.WorkoutsHistoryModule_RepositoryFactory;
import com.lorbetra.welvolor.favoriteslibrary.WorkoutsLibraryUseCase_Factory;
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
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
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
import dagger.internal.DoubleCheck;
import com.welvolor.lorbetra.apolloqraphql.ApolloServiceModule;
import com.lorbetra.welvolor.DaypartModule_DayActionsUseCase$dayparting_releaseFactory;
import com.lorbetra.welvolor.DaypartModule_DaypartActionsDaoFactory;
import com.lorbetra.welvolor.DaypartModule_KeyValueStorageFactory;
import com.lorbetra.welvolor.DaypartModule_ProvideDayPartingStatusFactory;
import com.lorbetra.welvolor.DaypartModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.DaypartModule_ReminderDaoFactory;
import com.lorbetra.welvolor.LogoutUseCaseModule;
import com.lorbetra.welvolor.LogoutUseCaseModule_ProvidesLogoutUseCaseFactory;
import com.lorbetra.welvolor.NavigatorImpl_Factory;
import com.lorbetra.welvolor.abtesting.ExperimentsModule;
import com.lorbetra.welvolor.abtesting.ExperimentsModule_ProvidesExperimentRepositoryFactory;
import com.lorbetra.welvolor.abtesting.ExperimentsModule_ProvidesReservoirManagerFactory;
import com.lorbetra.welvolor.aidprovider.AIDProviderModule;
import com.lorbetra.welvolor.aidprovider.AIDProviderModule_ProvideAIDFactory;
import com.lorbetra.welvolor.analytics.AnalyticsModule;
import com.lorbetra.welvolor.analytics.AnalyticsModule_ProvideSnowplowManagerFactory;
import com.lorbetra.welvolor.analytics.AnalyticsModule_SendEventFactory;
import com.lorbetra.welvolor.analytics.AnalyticsModule_SetUserPropertyFactory;
import com.lorbetra.welvolor.appupdater.AppUpdateModule;
import com.lorbetra.welvolor.appupdater.AppUpdateModule_ProvideAppUpdaterFactory;
import com.lorbetra.welvolor.core.appactions.data.AppActionsRepositoryImpl_Factory;
import com.lorbetra.welvolor.core.appactions.data.AppActionsStorageImpl_Factory;
import com.lorbetra.welvolor.core.di.CoreModule_ProvideCurrencyProviderFactory;
import com.lorbetra.welvolor.deeplinks.data.TabNavigationDeepLinksRepositoryImpl_Factory;
import com.lorbetra.welvolor.deeplinks.data.TabNavigationDeepLinksStorageImpl_Factory;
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
import com.lorbetra.welvolor.favoriteslibrary.GenericLibraryUseCase_Factory;
import com.lorbetra.welvolor.favoriteslibrary.LibraryModule;
import com.lorbetra.welvolor.favoriteslibrary.LibraryModule_ProvideLibraryBusFactory;
import com.lorbetra.welvolor.favoriteslibrary.LibraryModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule_FeatureFlagManagerFactory;
import com.lorbetra.welvolor.filesupload.ProfileImageUploadModule;
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabModule;
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.googlefit.GoogleFitManagerModule;
import com.lorbetra.welvolor.googlefit.GoogleFitManagerModule_GetGoogleFitManagerFactory;
import com.lorbetra.welvolor.iap.BillingManagerImpl_Factory;
import com.lorbetra.welvolor.iap.ProductResolver_Factory;
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase_Factory;
import com.lorbetra.welvolor.music.MusicModule;
import com.lorbetra.welvolor.music.MusicModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.musicplayer.SleepTimerManager_Factory;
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
import com.lorbetra.welvolor.paywall.PayWallModule;
import com.lorbetra.welvolor.paywall.PayWallModule_PayWallFactory;
import com.lorbetra.welvolor.playback.PlaybacksModule;
import com.lorbetra.welvolor.playback.PlaybacksModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule_ProvideManagerFactory;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule_ProvideNewProfileToolTipCheckFactory;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.recipedetail.di.RecipeDetailModule;
import com.lorbetra.welvolor.sandwichpages.di.SandwichPagesModule;
import com.lorbetra.welvolor.search.SearchQueryUseCase_Factory;
import com.lorbetra.welvolor.search.di.SearchModule;
import com.lorbetra.welvolor.search.di.SearchModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.search.ui.SearchViewModel_Factory;
import com.lorbetra.welvolor.settings.reminders.WorkoutReminderNotificationsWorker_Factory_Factory;
import com.lorbetra.welvolor.settings.reminders.data.ReminderRepository_Factory;
import com.lorbetra.welvolor.settings.workoutdetailmusic.module.WorkoutDetailMusicSettingModule;
import com.lorbetra.welvolor.settings.workoutdetailmusic.module.WorkoutDetailMusicSettingModule_ProvideWorkoutDetailManagerFactory;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeModule;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeModule_ProvideTracingOfTimeTrackerFactory;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailModule;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.ui.dailyquiz.common.GetQuizUseCase_Factory;
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizRepositoryImpl_Factory;
import com.lorbetra.welvolor.ui.dailyquiz.common.StopShowQuizNotificationsUseCase_Factory;
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.QuizNotificationReminderWorker_Factory_Factory;
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.ReminderQuizNotificationReminderWorker_Factory_Factory;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository_Factory;
import com.lorbetra.welvolor.ui.home.profile.ProfileViewModel_Factory;
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryDetailsViewModel_Factory;
import com.lorbetra.welvolor.ui.home.today.domain.TodayRepositoryImpl_Factory;
import com.lorbetra.welvolor.ui.weeklygoal.notifications.CollectionsProgramReminderNotificationsWorker_Factory_Factory;
import com.lorbetra.welvolor.ui.weeklygoal.notifications.ReminderNotificationsWorker_Factory_Factory;
import com.lorbetra.welvolor.user.apiclient.UserManagerModule;
import com.lorbetra.welvolor.user.apiclient.UserManagerModule_ProvideManagerFactory;
import com.lorbetra.welvolor.tokenprovider.TokenProviderModule;
import com.lorbetra.welvolor.tokenprovider.TokenProviderModule_ProvideTokenProviderFactory;
import com.lorbetra.welvolor.usercore.UserCoreModule;
import com.lorbetra.welvolor.usercore.UserCoreModule_ProvideGuestUserModuleFactory;
import com.lorbetra.welvolor.util.tracking.FacebookTracker_Factory;
import app.network.ApolloClientProvider;
import app.network.SwitchingProvider;
import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivityPresenter;
import com.lorbetra.welvolor.di.modules.FirebaseModule_ProvideFirebaseRemoteConfigFactory;
import com.lorbetra.welvolor.di.modules.FirebaseModule_ProvideFirebaseRemoteConfigSettingsFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvidesGeneralServiceFactory;
import com.lorbetra.welvolor.downloads.DownloadsPresenter;
import com.lorbetra.welvolor.iap.BillingModule_ProvideBillingRepositoryFactory;
import com.lorbetra.welvolor.iap.BillingRepository;
import com.lorbetra.welvolor.offlineplayback.usecase.GetDownloadedItemsUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.song.DownloadSongUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.song.GetDownloadedSongUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.DownloadWorkoutUseCase;
import com.lorbetra.welvolor.sales.annual_offer.AnnualOfferVmFactory;
import com.lorbetra.welvolor.settings.account.AccountSettingsVmFactory;
import com.lorbetra.welvolor.signup.EmailSignupStepsPresenter;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailPresenter;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailRepository;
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
import com.lorbetra.welvolor.user.ChangeUserUseCaseModule_ProvideChangeUserUseCaseFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorbetra.welvolor.App_MembersInjector;
import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity;
import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity_MembersInjector;
import com.lorbetra.welvolor.di.modules.DatabaseModule_ProvidesDatabaseFactory;
import com.lorbetra.welvolor.filesupload.ProfileImageUploadModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.GetDownloadedWorkoutsByIdUseCase;
import com.lorbetra.welvolor.recipedetail.di.RecipeDetailModule_ProvideRecipeStorageFactory;
import com.lorbetra.welvolor.recipedetail.di.RecipeDetailModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.sales.annual_offer.AnnualOfferFragment;
import com.lorbetra.welvolor.sales.annual_offer.AnnualOfferFragment_MembersInjector;
import com.lorbetra.welvolor.sandwichpages.di.SandwichPagesModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity;
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity_MembersInjector;
import com.lorbetra.welvolor.settings.healthconnect.HealthConnectSettingsVmFactory;
import com.lorbetra.welvolor.tvAttribution.AttributionActivity;
import com.lorbetra.welvolor.tvAttribution.AttributionActivity_MembersInjector;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailActivity;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailActivity_MembersInjector;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailModule_ProvideBusFactory;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailActivity;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailActivity_MembersInjector;
import com.lorbetra.welvolor.ui.dailyquiz.answer.AnswerQuizFragment;
import com.lorbetra.welvolor.ui.dailyquiz.answer.AnswerQuizFragment_MembersInjector;
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.AdviceHealthFragment;
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.AdviceHealthFragment_MembersInjector;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedRepositoryImpl_Factory;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.domain.GetRecommendedUseCase;
import com.lorbetra.welvolor.ui.dailytracking.steps.GoalStepsVmFactory;
import com.lorbetra.welvolor.ui.dailytracking.water.GoalWaterVmFactory;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.GetSavedGlassesUseCase;
import com.lorbetra.welvolor.ui.dailytracking.weight.domain.GetInitialWeightDataUseCase;
import com.lorbetra.welvolor.ui.dailytracking.weight.goalweight.GoalWeightVmFactory;
import com.lorbetra.welvolor.ui.root.home.HomeVmFactory;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal.AddWeeklyGoalFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal.AddWeeklyGoalFragment_MembersInjector;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal.AddWeeklyGoalPresenter_MembersInjector;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramFragment_MembersInjector;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders.AddRemindersGoalFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders.AddRemindersGoalFragment_MembersInjector;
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
import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity;
import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity_MembersInjector;
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity;
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity_MembersInjector;
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity;
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity_MembersInjector;
import com.lorbetra.welvolor.latestworkouts.LatestWorkoutsActivity;
import com.lorbetra.welvolor.latestworkouts.LatestWorkoutsActivity_MembersInjector;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsActivity;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsActivity_MembersInjector;
import com.lorbetra.welvolor.music.MusicActivity;
import com.lorbetra.welvolor.music.MusicActivity_MembersInjector;
import com.lorbetra.welvolor.musicplayer.MusicService;
import com.lorbetra.welvolor.musicplayer.MusicService_MembersInjector;
import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService;
import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService_MembersInjector;
import com.lorbetra.welvolor.settings.healthconnect.HealthConnectSettingsActivity;
import com.lorbetra.welvolor.settings.healthconnect.HealthConnectSettingsActivity_MembersInjector;
import com.lorbetra.welvolor.settings.workoutmusic.MusicSettingsActivity;
import com.lorbetra.welvolor.settings.workoutmusic.MusicSettingsActivity_MembersInjector;
import com.lorbetra.welvolor.signup.EmailSignupStepsActivity;
import com.lorbetra.welvolor.signup.EmailSignupStepsActivity_MembersInjector;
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
import com.lorbetra.welvolor.ui.weeklygoal.fragments.program.CollectionsProgramPresenter_MembersInjector;
import com.lorbetra.welvolor.ui.welcome_back.connect_health.ConnectToHealthFragment;
import com.lorbetra.welvolor.ui.welcome_back.connect_health.ConnectToHealthFragment_MembersInjector;
import com.lorbetra.welvolor.ui.welcome_back.goals.CurrentGoalsFragment;
import com.lorbetra.welvolor.ui.welcome_back.goals.CurrentGoalsFragment_MembersInjector;
import com.lorbetra.welvolor.plank.PlankActivity;
import com.lorbetra.welvolor.plank.PlankActivity_MembersInjector;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity_MembersInjector;
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity;
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity_MembersInjector;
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
import com.lorbetra.welvolor.sharing.ui.SharingActivity;
import com.lorbetra.welvolor.sharing.ui.SharingActivity_MembersInjector;
import com.lorbetra.welvolor.signup.SignupActivity;
import com.lorbetra.welvolor.signup.SignupActivity_MembersInjector;
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity;
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity_MembersInjector;
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity;
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity_MembersInjector;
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
import androidx.work.ListenableWorker;
import com.lorbetra.welvolor.ParentWorkerFactory;
import com.lorbetra.welvolor.abtesting.LoadUserExperimentsUseCase;
import com.lorbetra.welvolor.db.LoadUserIdUseCase;
import com.lorbetra.welvolor.di.modules.PresenterModule_ProvidesGoogleSignInUseCaseFactory;
import com.lorbetra.welvolor.latestworkouts.LatestWorkoutsPresenter;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutRepository;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsModule_ProvidesLegacyWorkoutRepositoryFactory;
import com.lorbetra.welvolor.player.WorkoutPlayerActivity;
import com.lorbetra.welvolor.player.WorkoutPlayerActivity_MembersInjector;
import com.lorbetra.welvolor.recipedetail.domain.LoadRecipeDetailsUseCase;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity_MembersInjector;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingActivity;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingActivity_MembersInjector;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingPresenter;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingPresenter_MembersInjector;
import com.lorbetra.welvolor.story.YogaStoriesActivity;
import com.lorbetra.welvolor.story.YogaStoriesActivity_MembersInjector;
import com.lorbetra.welvolor.ui.dailytracking.weight.input.InputWeightVmFactory;
import com.lorbetra.welvolor.ui.onboarding.login.LoginPresenter;
import com.lorbetra.welvolor.ui.weeklygoal.WeeklyGoalActivity;
import com.lorbetra.welvolor.ui.weeklygoal.WeeklyGoalActivity_MembersInjector;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyFragment_MembersInjector;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyPresenter;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyPresenter_MembersInjector;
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
import com.lorbetra.welvolor.workoutdetail.LoadWorkoutDetailsUseCase;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity_MembersInjector;
import com.google.common.collect.ImmutableMap;
import java.util.Map;
import androidx.lifecycle.ViewModel;
import com.lorbetra.welvolor.DaypartModule_DaypartsDetailPresenter$dayparting_releaseFactory;
import com.lorbetra.welvolor.DaypartModule_DaypartsEditActionsPresenter$dayparting_releaseFactory;
import com.lorbetra.welvolor.DaypartModule_DaypartsReminderDetailPresenter$dayparting_releaseFactory;
import com.lorbetra.welvolor.core.appactions.domain.ObserveAppActionsFlowUseCase;
import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider;
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailContract;
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailContract;
import com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsContract;
import com.lorbetra.welvolor.deeplinks.domain.ObserveTabNavigationDeepLinksFlowUseCase;
import com.lorbetra.welvolor.di.modules.FirebaseModule_ProvideFirebaseDefaultsFactory;
import com.lorbetra.welvolor.di.modules.PresenterModule_OnboardingPresenterFactory;
import com.lorbetra.welvolor.di.modules.PresenterModule_ProvideMaintenancePresenterFactory;
import com.lorbetra.welvolor.music.MusicPresenter;
import com.lorbetra.welvolor.music.MusicSelectionUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.song.RemoveDownloadedSongUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.ObserveDownloadStateUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.RemoveDownloadedWorkoutUseCase;
import com.lorbetra.welvolor.plank.PlankPresenter;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackPresenter;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackRepository;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackRepository;
import com.lorbetra.welvolor.profile.apiclient.ProfileStreaksImpl;
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsPresenter;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsVmFactory;
import com.lorbetra.welvolor.ui.collectiondetail.NewCollectionDetailPresenter;
import com.lorbetra.welvolor.ui.dailyquiz.QuizFlowVmFactory;
import com.lorbetra.welvolor.ui.dailyquiz.detail.QuizDetailVmFactory;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.RecommendedForYouVmFactory;
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.ReadStepsUseCase;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.ReadWaterUseCase;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.RemoveWaterVolumeUseCase;
import com.lorbetra.welvolor.ui.dailytracking.weight.domain.RecordWeightUseCase;
import com.lorbetra.welvolor.ui.maintenance.MaintenanceContract;
import com.lorbetra.welvolor.ui.onboarding.OnboardingPresenter;
import com.lorbetra.welvolor.ui.welcome_back.reminder.ReminderGoalVmFactory;
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressPresenter_Factory;
import com.lorbetra.welvolor.user.UserModule_ProvideNetworkDetailsProviderFactory;
import com.google.common.collect.ImmutableMap;
import com.lorbetra.welvolor.analytics.SetUserPropertyUseCase;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.core.di.ViewModelFactory;
import com.lorbetra.welvolor.deeplinks.domain.StoreTabNavigationDeepLinkActionUseCase;
import com.lorbetra.welvolor.deeplinksmanager.DeepLinksModule_ProvideDeepLinksManagerFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvidesSuperRepositoryFactory;
import com.lorbetra.welvolor.music.SongDetailsUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.UpdateDownloadedWorkoutUseCase;
import com.lorbetra.welvolor.recipedetail.domain.RestoreSavedIngredientsUseCase;
import com.lorbetra.welvolor.recipedetail.domain.SaveSelectedIngredientsUseCase;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.sales.SalesDialogPresenter;
import com.lorbetra.welvolor.sandwichpages.SandwichPageContentUseCase;
import com.lorbetra.welvolor.sandwichpages.ui.SandwichPagePresenter;
import com.lorbetra.welvolor.settings.SettingsPresenter;
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingPresenter_Factory;
import com.lorbetra.welvolor.sharing.ui.ShareActivityPresenter;
import com.lorbetra.welvolor.signup.SignupPresenter;
import com.lorbetra.welvolor.splashscreen.SplashScreenPresenter;
import com.lorbetra.welvolor.splashscreen.StartupRepositoryImpl;
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementPresenter;
import com.lorbetra.welvolor.ui.dailytracking.steps.TrackStepsVmFactory;
import com.lorbetra.welvolor.ui.dailytracking.water.TrackWaterVmFactory;
import com.lorbetra.welvolor.ui.dailytracking.water.domain.SaveAddedGlassesUseCase;
import com.lorbetra.welvolor.ui.dailytracking.weight.TrackWeightPresenter;
import com.lorbetra.welvolor.ui.home.today.TodayVmFactory;
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase;
import com.lorbetra.welvolor.ui.home.today.domain.TrackDailyDataUseCase;
import com.lorbetra.welvolor.ui.root.RootViewModelFactory;
import com.lorbetra.welvolor.ui.subscription.UpgradeSubscriptionPresenter;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyPresenter_Factory;
import com.lorbetra.welvolor.ui.welcome_back.WelcomeBackActivityVmFactory;
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.StopTrainingVmFactory;
import com.lorbetra.welvolor.ui.welcome_back.weekly_goal.WeeklyGoalPresenter_Factory;
import com.lorbetra.welvolor.ui.welcome_back.welcome.WelcomeBackVmFactory;
import com.lorbetra.welvolor.user.UserModule_ProvidePlaybackCalendarFactory;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailModule_ProvideRepositoryFactory;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailPresenter;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailRepository;
import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.di.modules.PresenterModule_WorkoutsPresenterFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvideWorkoutsServiceFactory;
import com.lorbetra.welvolor.di.modules.ServiceModule_ProvidesWorkoutRepositoryFactory;
import com.lorbetra.welvolor.player.WorkoutPlayerPresenter;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsVmFactory;
import com.lorbetra.welvolor.testing.DebugActivity;
import com.lorbetra.welvolor.testing.DebugCreateUserActivity;
import com.lorbetra.welvolor.testing.DebugGoogleSignInActivity;
import com.lorbetra.welvolor.testing.DebugTrailersActivity;
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayPresenter_Factory;
import com.lorbetra.welvolor.workout.WorkoutRepository;
import com.lorbetra.welvolor.trailers.TrailersModule;
import com.lorbetra.welvolor.trailers.TrailersModule_ProvidesTrailerManagerFactory;
import com.lorbetra.welvolor.downloads.DownloadManagerImpl_Factory;
import com.lorbetra.welvolor.downloads.DownloadManagerModule;
import com.lorbetra.welvolor.downloads.DownloadManagerModule_ProvideDownloadManagerFactory;
import com.lorbetra.welvolor.downloads.DownloadManagerModule_ProvideSaveDirFactory;
import com.lorbetra.welvolor.firststart.FirstStartManager;
import com.lorbetra.welvolor.firststart.jobs.DownloadTrailersJobs;
import com.lorbetra.welvolor.firststart.jobs.DownloadTrailersJobs_Factory;
import com.lorbetra.welvolor.user.createuser.CreateNewUserModule;
import com.lorbetra.welvolor.workoutshistory.WorkoutsHistoryModule;
import dagger.internal.Preconditions;

/**
 * Components are made only through builder(), so each one starts from a Builder. The unchecked and
 * raw-type suppressions cover the raw Provider casts in initialize, which let an Impl factory
 * wrapped in DoubleCheck be stored in a field typed by its interface.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerAppComponent {
  // Private and empty, so the outer class is never instantiated. It only hosts builder(), Builder
  // and AppComponentImpl.
  private DaggerAppComponent() {
  }

  // Returns a new Builder on every call. Builders share nothing, so two builds produce two
  // components with their own DoubleCheck caches. An object memoized in one, such as the navigator
  // or SendEvent, is a different object in the other.
  public static Builder builder() {
    return new Builder();
  }

  // Mutable holder for module instances until build(). Each setter rejects null at once through
  // Preconditions.checkNotNull and returns this for chaining. A second call for the same module
  // overwrites the first, so the last value set wins.
  public static final class Builder {
    /**
     * Mandatory, like databaseModule: build() has no fallback for either and stops through
     * checkBuilderRequirement if it was never set.
     */
    private AppModule appModule;

    private DatabaseModule databaseModule;

    /**
     * This field and each one below it stays null unless its setter is called. build() then
     * replaces null with a no-argument instance of the module, so none of them has to be set.
     */
    private TokenProviderModule tokenProviderModule;

    private UserModule userModule;

    private PresenterModule presenterModule;

    private ServiceModule serviceModule;

    private FirebaseModule firebaseModule;

    private LegacyWorkoutsModule legacyWorkoutsModule;

    private CollectionDetailModule collectionDetailModule;

    private ChallengeDetailModule challengeDetailModule;

    private BillingModule billingModule;

    private DeepLinksModule deepLinksModule;

    private PayWallModule payWallModule;

    private WorkoutDetailModule workoutDetailModule;

    private WorkoutDetailMusicSettingModule workoutDetailMusicSettingModule;

    private AnalyticsModule analyticsModule;

    private FeatureFlagManagerModule featureFlagManagerModule;

    private UserManagerModule userManagerModule;

    private UserProfileManagerModule userProfileManagerModule;

    private ProfileImageUploadModule profileImageUploadModule;

    private PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModule;

    private PostWorkoutIntensityFeedbackModule postWorkoutIntensityFeedbackModule;

    private LibraryModule libraryModule;

    private GoogleFitManagerModule googleFitManagerModule;

    private ApolloServiceModule apolloServiceModule;

    private GoodLifeFirstTabModule goodLifeFirstTabModule;

    private ExperimentsModule experimentsModule;

    private AIDProviderModule aIDProviderModule;

    private UserCoreModule userCoreModule;

    private ChangeUserUseCaseModule changeUserUseCaseModule;

    private DaypartModule daypartModule;

    private AppUpdateModule appUpdateModule;

    private SandwichPagesModule sandwichPagesModule;

    private MusicModule musicModule;

    private PlaybacksModule playbacksModule;

    private LogoutUseCaseModule logoutUseCaseModule;

    private TracingOfTimeModule tracingOfTimeModule;

    private CoreModule coreModule;

    private RecipeDetailModule recipeDetailModule;

    private SearchModule searchModule;

    private OfflinePlaybackModule offlinePlaybackModule;

    /**
     * Private, so DaggerAppComponent.builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here rather than later at build(). The stored
     * module goes on to AppComponentImpl, which keeps it because several helpers call AppModule
     * methods such as provideBaseUrl directly on each use.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * A null argument throws here. Leaving this unset makes build() throw IllegalStateException
     * instead, the same as for appModule.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Optional. AppComponentImpl does not keep this module as a field, so a module set here
     * reaches only provideTokenProvider, through initialize.
     */
    public Builder tokenProviderModule(TokenProviderModule tokenProviderModule) {
      this.tokenProviderModule = Preconditions.checkNotNull(tokenProviderModule);
      return this;
    }

    /**
     * Optional. AppComponentImpl keeps this module because networkDetailsProvider() and
     * superRepository() call its methods on every use.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * The argument is null-checked and then dropped. No field stores it and nothing in this
     * component reads a CreateNewUserModule, so the call changes nothing, although it still throws
     * on null.
     */
    @Deprecated
    public Builder createNewUserModule(CreateNewUserModule createNewUserModule) {
      Preconditions.checkNotNull(createNewUserModule);
      return this;
    }

    /**
     * Optional. The component keeps it because the login, signup, maintenance, onboarding,
     * workouts and several settings presenters are built by calling this module's methods on each
     * injection.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Optional. ServiceModule supplies the date format, Gson, HTTP builders, cache, Retrofit and
     * services. It reaches them both through provider fields and through direct calls from helpers
     * such as gson() and namedRetrofit().
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Optional. Each firebaseRemoteConfig() call uses this module three times: once for the
     * config, once for its settings and once, through namedMapOfStringAndObject(), for its
     * defaults map.
     */
    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    /**
     * Optional. It is kept because legacyWorkoutRepository() calls it on each
     * LegacyWorkoutsActivity injection.
     */
    public Builder legacyWorkoutsModule(LegacyWorkoutsModule legacyWorkoutsModule) {
      this.legacyWorkoutsModule = Preconditions.checkNotNull(legacyWorkoutsModule);
      return this;
    }

    /**
     * Optional. This ui.collectiondetail module serves collectionDetailRepository().
     * injectNewCollectionDetailActivity creates a different CollectionDetailModule, from the
     * collectiondetail package, on each injection, so a module set here does not reach that
     * screen.
     */
    public Builder collectionDetailModule(CollectionDetailModule collectionDetailModule) {
      this.collectionDetailModule = Preconditions.checkNotNull(collectionDetailModule);
      return this;
    }

    /**
     * Optional. It reaches provideRepositoryProvider4 and provideBusProvider. The
     * challengedetail-package screen uses challengeDetailModule2, which the component creates
     * itself, so that screen is unaffected by this module.
     */
    public Builder challengeDetailModule(ChallengeDetailModule challengeDetailModule) {
      this.challengeDetailModule = Preconditions.checkNotNull(challengeDetailModule);
      return this;
    }

    /**
     * Also null-checked and dropped. initialize builds its own new TrailersModule for the trailer
     * download job, so a module passed here never reaches that job.
     */
    @Deprecated
    public Builder trailersModule(TrailersModule trailersModule) {
      Preconditions.checkNotNull(trailersModule);
      return this;
    }

    /**
     * Null-checked and dropped as well. injectMdWorkoutsHistoryActivity creates a new
     * WorkoutsHistoryModule on each injection instead.
     */
    @Deprecated
    public Builder workoutsHistoryModule(WorkoutsHistoryModule workoutsHistoryModule) {
      Preconditions.checkNotNull(workoutsHistoryModule);
      return this;
    }

    /**
     * Optional. The component keeps it because billingRepository() calls it each time, and several
     * presenters and view-model factories call billingRepository().
     */
    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    /**
     * Optional. Only splashScreenPresenter reads it, calling provideDeepLinksManager on each
     * splash injection.
     */
    public Builder deepLinksModule(DeepLinksModule deepLinksModule) {
      this.deepLinksModule = Preconditions.checkNotNull(deepLinksModule);
      return this;
    }

    /**
     * Optional. It is wired once into the memoized payWallProvider and not kept afterwards, so
     * every screen shares that single PayWall.
     */
    public Builder payWallModule(PayWallModule payWallModule) {
      this.payWallModule = Preconditions.checkNotNull(payWallModule);
      return this;
    }

    /**
     * Optional. It is kept for workoutDetailRepository(), which the workout detail, player and
     * workout repository paths call each time.
     */
    public Builder workoutDetailModule(WorkoutDetailModule workoutDetailModule) {
      this.workoutDetailModule = Preconditions.checkNotNull(workoutDetailModule);
      return this;
    }

    /**
     * Optional. It feeds only the memoized provideWorkoutDetailManagerProvider.
     */
    public Builder workoutDetailMusicSettingModule(
        WorkoutDetailMusicSettingModule workoutDetailMusicSettingModule) {
      this.workoutDetailMusicSettingModule = Preconditions.checkNotNull(workoutDetailMusicSettingModule);
      return this;
    }

    /**
     * Optional. It supplies provideSnowplowManagerProvider, sendEventProvider and
     * setUserPropertyProvider in initialize; the last two are memoized.
     */
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * Optional. The same module object backs featureFlagManagerProvider and the direct
     * featureFlagManager calls made by several injectors.
     */
    public Builder featureFlagManagerModule(FeatureFlagManagerModule featureFlagManagerModule) {
      this.featureFlagManagerModule = Preconditions.checkNotNull(featureFlagManagerModule);
      return this;
    }

    /**
     * Optional. It is used only when initialize wires the memoized provideManagerProvider, so one
     * UserManager serves the whole component.
     */
    public Builder userManagerModule(UserManagerModule userManagerModule) {
      this.userManagerModule = Preconditions.checkNotNull(userManagerModule);
      return this;
    }

    /**
     * Optional. Besides the memoized ProfileManager, several injectors call
     * provideUserProfileManager on this module directly, so those presenters hold a manager built
     * at that moment.
     */
    public Builder userProfileManagerModule(UserProfileManagerModule userProfileManagerModule) {
      this.userProfileManagerModule = Preconditions.checkNotNull(userProfileManagerModule);
      return this;
    }

    public Builder profileImageUploadModule(ProfileImageUploadModule profileImageUploadModule) {
      this.profileImageUploadModule = Preconditions.checkNotNull(profileImageUploadModule);
      return this;
    }

    public Builder postWorkoutAppealFeedbackModule(
        PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModule) {
      this.postWorkoutAppealFeedbackModule = Preconditions.checkNotNull(postWorkoutAppealFeedbackModule);
      return this;
    }

    public Builder postWorkoutIntensityFeedbackModule(
        PostWorkoutIntensityFeedbackModule postWorkoutIntensityFeedbackModule) {
      this.postWorkoutIntensityFeedbackModule = Preconditions.checkNotNull(postWorkoutIntensityFeedbackModule);
      return this;
    }

    /**
     * Optional. It wires the memoized library repository and the memoized LibraryBus; the bus
     * factory takes an unscoped GenericLibraryUseCase provider.
     */
    public Builder libraryModule(LibraryModule libraryModule) {
      this.libraryModule = Preconditions.checkNotNull(libraryModule);
      return this;
    }

    public Builder googleFitManagerModule(GoogleFitManagerModule googleFitManagerModule) {
      this.googleFitManagerModule = Preconditions.checkNotNull(googleFitManagerModule);
      return this;
    }

    public Builder apolloServiceModule(ApolloServiceModule apolloServiceModule) {
      this.apolloServiceModule = Preconditions.checkNotNull(apolloServiceModule);
      return this;
    }

    public Builder goodLifeFirstTabModule(GoodLifeFirstTabModule goodLifeFirstTabModule) {
      this.goodLifeFirstTabModule = Preconditions.checkNotNull(goodLifeFirstTabModule);
      return this;
    }

    public Builder experimentsModule(ExperimentsModule experimentsModule) {
      this.experimentsModule = Preconditions.checkNotNull(experimentsModule);
      return this;
    }

    public Builder aIDProviderModule(AIDProviderModule aIDProviderModule) {
      this.aIDProviderModule = Preconditions.checkNotNull(aIDProviderModule);
      return this;
    }

    /**
     * Optional. It yields the memoized UserCore on which the token provider, UserManager and both
     * logout use cases are built.
     */
    public Builder userCoreModule(UserCoreModule userCoreModule) {
      this.userCoreModule = Preconditions.checkNotNull(userCoreModule);
      return this;
    }

    public Builder changeUserUseCaseModule(ChangeUserUseCaseModule changeUserUseCaseModule) {
      this.changeUserUseCaseModule = Preconditions.checkNotNull(changeUserUseCaseModule);
      return this;
    }

    /**
     * Optional. DaypartModule supplies the key-value storage read across the app, not only by
     * daypart screens, along with the daypart DAOs, repository and presenters.
     */
    public Builder daypartModule(DaypartModule daypartModule) {
      this.daypartModule = Preconditions.checkNotNull(daypartModule);
      return this;
    }

    public Builder appUpdateModule(AppUpdateModule appUpdateModule) {
      this.appUpdateModule = Preconditions.checkNotNull(appUpdateModule);
      return this;
    }

    public Builder sandwichPagesModule(SandwichPagesModule sandwichPagesModule) {
      this.sandwichPagesModule = Preconditions.checkNotNull(sandwichPagesModule);
      return this;
    }

    public Builder musicModule(MusicModule musicModule) {
      this.musicModule = Preconditions.checkNotNull(musicModule);
      return this;
    }

    public Builder playbacksModule(PlaybacksModule playbacksModule) {
      this.playbacksModule = Preconditions.checkNotNull(playbacksModule);
      return this;
    }

    public Builder logoutUseCaseModule(LogoutUseCaseModule logoutUseCaseModule) {
      this.logoutUseCaseModule = Preconditions.checkNotNull(logoutUseCaseModule);
      return this;
    }

    public Builder tracingOfTimeModule(TracingOfTimeModule tracingOfTimeModule) {
      this.tracingOfTimeModule = Preconditions.checkNotNull(tracingOfTimeModule);
      return this;
    }

    /**
     * Optional. The component keeps it because injectApp calls provideCurrencyProvider on it
     * directly, besides the provider field wired from it.
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder recipeDetailModule(RecipeDetailModule recipeDetailModule) {
      this.recipeDetailModule = Preconditions.checkNotNull(recipeDetailModule);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    /**
     * Optional. It wires the workouts and song databases and the ExoPlayer data source, database,
     * cache and download manager, each memoized.
     */
    public Builder offlinePlaybackModule(OfflinePlaybackModule offlinePlaybackModule) {
      this.offlinePlaybackModule = Preconditions.checkNotNull(offlinePlaybackModule);
      return this;
    }

    /**
     * Only AppModule and DatabaseModule are mandatory. Every other module falls back to a fresh
     * no-argument instance, so a builder given just those two still produces a complete graph.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming AppModule when appModule was never set. The check runs
      // before any default is created, so a failed build leaves the builder's optional fields as
      // they were.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      // Defaults are written back into the builder's fields. A second build() on the same builder
      // therefore reuses these module objects, while each component still wires its own providers
      // from them.
      if (tokenProviderModule == null) {
        tokenProviderModule = new TokenProviderModule();
      }
      if (userModule == null) {
        userModule = new UserModule();
      }
      if (presenterModule == null) {
        presenterModule = new PresenterModule();
      }
      if (serviceModule == null) {
        serviceModule = new ServiceModule();
      }
      if (firebaseModule == null) {
        firebaseModule = new FirebaseModule();
      }
      if (legacyWorkoutsModule == null) {
        legacyWorkoutsModule = new LegacyWorkoutsModule();
      }
      if (collectionDetailModule == null) {
        collectionDetailModule = new CollectionDetailModule();
      }
      if (challengeDetailModule == null) {
        challengeDetailModule = new ChallengeDetailModule();
      }
      if (billingModule == null) {
        billingModule = new BillingModule();
      }
      if (deepLinksModule == null) {
        deepLinksModule = new DeepLinksModule();
      }
      if (payWallModule == null) {
        payWallModule = new PayWallModule();
      }
      if (workoutDetailModule == null) {
        workoutDetailModule = new WorkoutDetailModule();
      }
      if (workoutDetailMusicSettingModule == null) {
        workoutDetailMusicSettingModule = new WorkoutDetailMusicSettingModule();
      }
      if (analyticsModule == null) {
        analyticsModule = new AnalyticsModule();
      }
      if (featureFlagManagerModule == null) {
        featureFlagManagerModule = new FeatureFlagManagerModule();
      }
      if (userManagerModule == null) {
        userManagerModule = new UserManagerModule();
      }
      if (userProfileManagerModule == null) {
        userProfileManagerModule = new UserProfileManagerModule();
      }
      if (profileImageUploadModule == null) {
        profileImageUploadModule = new ProfileImageUploadModule();
      }
      if (postWorkoutAppealFeedbackModule == null) {
        postWorkoutAppealFeedbackModule = new PostWorkoutAppealFeedbackModule();
      }
      if (postWorkoutIntensityFeedbackModule == null) {
        postWorkoutIntensityFeedbackModule = new PostWorkoutIntensityFeedbackModule();
      }
      if (libraryModule == null) {
        libraryModule = new LibraryModule();
      }
      if (googleFitManagerModule == null) {
        googleFitManagerModule = new GoogleFitManagerModule();
      }
      if (apolloServiceModule == null) {
        apolloServiceModule = new ApolloServiceModule();
      }
      if (goodLifeFirstTabModule == null) {
        goodLifeFirstTabModule = new GoodLifeFirstTabModule();
      }
      if (experimentsModule == null) {
        experimentsModule = new ExperimentsModule();
      }
      if (aIDProviderModule == null) {
        aIDProviderModule = new AIDProviderModule();
      }
      if (userCoreModule == null) {
        userCoreModule = new UserCoreModule();
      }
      if (changeUserUseCaseModule == null) {
        changeUserUseCaseModule = new ChangeUserUseCaseModule();
      }
      if (daypartModule == null) {
        daypartModule = new DaypartModule();
      }
      if (appUpdateModule == null) {
        appUpdateModule = new AppUpdateModule();
      }
      if (sandwichPagesModule == null) {
        sandwichPagesModule = new SandwichPagesModule();
      }
      if (musicModule == null) {
        musicModule = new MusicModule();
      }
      if (playbacksModule == null) {
        playbacksModule = new PlaybacksModule();
      }
      if (logoutUseCaseModule == null) {
        logoutUseCaseModule = new LogoutUseCaseModule();
      }
      if (tracingOfTimeModule == null) {
        tracingOfTimeModule = new TracingOfTimeModule();
      }
      if (coreModule == null) {
        coreModule = new CoreModule();
      }
      if (recipeDetailModule == null) {
        recipeDetailModule = new RecipeDetailModule();
      }
      if (searchModule == null) {
        searchModule = new SearchModule();
      }
      if (offlinePlaybackModule == null) {
        offlinePlaybackModule = new OfflinePlaybackModule();
      }
      // Each parameter has a distinct module type, so an argument in the wrong position fails to
      // compile. The order must follow the AppComponentImpl constructor.
      return new AppComponentImpl(appModule, databaseModule, tokenProviderModule, userModule, presenterModule, serviceModule, firebaseModule, legacyWorkoutsModule, collectionDetailModule, challengeDetailModule, billingModule, deepLinksModule, payWallModule, workoutDetailModule, workoutDetailMusicSettingModule, analyticsModule, featureFlagManagerModule, userManagerModule, userProfileManagerModule, profileImageUploadModule, postWorkoutAppealFeedbackModule, postWorkoutIntensityFeedbackModule, libraryModule, googleFitManagerModule, apolloServiceModule, goodLifeFirstTabModule, experimentsModule, aIDProviderModule, userCoreModule, changeUserUseCaseModule, daypartModule, appUpdateModule, sandwichPagesModule, musicModule, playbacksModule, logoutUseCaseModule, tracingOfTimeModule, coreModule, recipeDetailModule, searchModule, offlinePlaybackModule);
    }
  }

  // Public so the type can be named, but its constructor is private and only Builder.build() calls
  // it. Field initializers, including challengeDetailModule2 and challengeBusProvider2 near the
  // end, run before the constructor body and so before initialize.
  public static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * One of two Provider<SharedPreferences> fields; the other is
     * provideDefaultSharedPreferencesProvider. They are separate fields and may yield different
     * preference files. Swapping them still compiles, so match them by name.
     *
     * Distinct from provideDefaultSharedPreferencesProvider even though both are
     * SharedPreferences.
     */
    private Provider<SharedPreferences> defaultSharedPreferenceProvider;

    /**
     * Unscoped. Each get() calls ServiceModule's Gson method with a date format from the unscoped
     * provideSimpleDateFormatProvider, so the user manager, profile manager, repositories and view
     * models reached through it each get their own Gson unless the module shares one.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Memoized over the ProfileManager and the application context. injectApp,
     * salesDialogPresenter, settingsPresenter, splashScreenPresenter and MdSettingsActivity all
     * receive this one tracker.
     */
    private Provider<FacebookTracker> facebookTrackerProvider;

    /**
     * Module fields are final, so each component keeps the module objects it was built with for
     * its whole lifetime.
     *
     * Only modules that provision methods pass to static factory calls on every request are kept;
     * the rest are reachable only during construction, while the providers are wired.
     *
     * These modules are kept because some members call module methods directly on each request
     * rather than through a Provider field, for example gson() and injectApp.
     *
     * providesDatabase is called with this module each time a use case or presenter needs the
     * database, so no Provider caches the result in this class.
     *
     * Module instances are kept so that bindings with no Provider field can pass them to the
     * static factory methods on every construction. They are final and fixed for the component's
     * lifetime.
     */
    private final DatabaseModule databaseModule;

    /**
     * Kept only for splashScreenPresenter, which calls provideDeepLinksManager on it per splash
     * injection.
     */
    private final DeepLinksModule deepLinksModule;

    /**
     * Read by networkDetailsProvider(), which login, signup, splash, music and workout detail
     * presenters call, and by superRepository() for its playback calendar. Both call the module
     * anew each time.
     */
    private final UserModule userModule;

    /**
     * billingRepository() calls this module on each use, so each screen that needs billing builds
     * its own BillingRepository over the memoized BillingManagerImpl.
     */
    private final BillingModule billingModule;

    /**
     * Read directly for the base URL. The billing, legacy workout, workout detail and feedback
     * repositories call provideBaseUrl on each construction instead of going through
     * provideBaseUrlProvider.
     */
    private final AppModule appModule;

    /**
     * Backs the per-call helpers gson(), cache(), resources(), namedRetrofit(), generalService(),
     * workoutsService(), superRepository() and programsService(). Each of them builds its result
     * again on every call.
     */
    private final ServiceModule serviceModule;

    /**
     * Only changeUserUseCase() reads it, creating a new ChangeUserUseCase for each login, signup,
     * splash, settings or recover-account presenter.
     */
    private final ChangeUserUseCaseModule changeUserUseCaseModule;

    /**
     * Read on each firebaseRemoteConfig() call. BaseActivity-style screens call that helper at
     * least once for their own field and again inside most presenters they are given.
     */
    private final FirebaseModule firebaseModule;

    /**
     * injectApp calls provideCurrencyProvider on this module directly. App's CurrencyProvider is
     * therefore not the object that DeviceData and ProductResolver get from
     * provideCurrencyProvider, unless the module returns a shared one.
     */
    private final CoreModule coreModule;

    /**
     * Every presenter built from this module is made on demand. Examples are onboardingPresenter,
     * loginPresenter, signupPresenter, presenter(), workoutsPresenter and the settings and
     * download presenters in the lambdas near the end.
     */
    private final PresenterModule presenterModule;

    /**
     * workoutDetailRepository() calls this module on each use. One workoutRepository() or
     * superRepository() call therefore also builds a fresh WorkoutDetailRepository.
     */
    private final WorkoutDetailModule workoutDetailModule;

    /**
     * Held as a plain module instance, not as a Provider. Every injection that needs a feature
     * flag manager calls the module's factory method again with this module, once per injected
     * object.
     *
     * featureFlagManager is called again for every activity or presenter that needs it. Whether
     * callers share one manager depends on the module, not on this class.
     */
    private final FeatureFlagManagerModule featureFlagManagerModule;

    /**
     * Read by profileRepository() and also by several injectors that call
     * provideUserProfileManager directly. The EditProfile, Goodlife explore, MdSettings,
     * WorkoutList, ViewProfile and NewProfile presenters hold a ProfileManager outside
     * provideManagerProvider2.
     */
    private final UserProfileManagerModule userProfileManagerModule;

    /**
     * Only legacyWorkoutRepository() reads it, once per LegacyWorkoutsActivity injection.
     */
    private final LegacyWorkoutsModule legacyWorkoutsModule;

    /**
     * Read by dayActionsUseCase(), the daypart presenters presenter2 to presenter4,
     * injectDaypartsActionsActivity and logoutUseCase2(), so each of these gets a freshly built
     * object.
     */
    private final DaypartModule daypartModule;

    /**
     * This module and postWorkoutIntensityFeedbackModule are read per call.
     * postWorkoutAppealFeedbackPresenter builds one repository from each, both over new simple
     * HTTP builders.
     */
    private final PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModule;

    private final PostWorkoutIntensityFeedbackModule postWorkoutIntensityFeedbackModule;

    /**
     * Read only by collectionDetailRepository(), which builds a new repository for each
     * CollectionDetailActivity injection.
     */
    private final CollectionDetailModule collectionDetailModule;

    /**
     * Memoized. Built from provideSongDatabaseProvider, which is assigned on the line before it at
     * the end of initialize; the download, lookup and removal song use cases share it.
     */
    private Provider<SongDetailsDao> providesSongDaoProvider;

    /**
     * Memoized over the memoized workouts database. The download, lookup, update and removal
     * workout use cases all read this DAO.
     */
    private Provider<WorkoutsDao> providesWorkoutsDaoProvider;

    private Provider<MigrationsData> provideMigrationsDataProvider;

    /**
     * Memoized and built with provideMigrationsDataProvider. That provider must be assigned before
     * this factory is created, because the factory holds the field's value from that moment.
     */
    private Provider<WorkoutsDatabase> provideWorkoutsDatabaseProvider;

    private Provider<SongDetailsDatabase> provideSongDatabaseProvider;

    /**
     * Unscoped. Its only reader, the memoized sendEventProvider, takes it when SendEvent is first
     * built.
     */
    private Provider<SnowplowManager> provideSnowplowManagerProvider;

    /**
     * Memoized root of the graph. Nearly every provider and helper reads the application context
     * from it, and initialize assigns it first.
     */
    private Provider<Context> getApplicationContextProvider;

    /**
     * Memoized. The guest user module factory and onboardingPresenter both read this AidProvider.
     */
    private Provider<AidProvider> provideAIDProvider;

    /**
     * Memoized. Only getApp() reads it.
     */
    private Provider<App> getAppProvider;

    /**
     * Unscoped. Each get() assembles a new DownloadTrailersJobs with a new trailer manager and
     * download manager. App receives one through injectApp; the memoized FirstStartManager factory
     * holds this provider.
     */
    private Provider<DownloadTrailersJobs> downloadTrailersJobsProvider;

    private Provider<FirstStartManager> provideFirstStartManagerProvider;

    /**
     * Unscoped. Repository factories wired in initialize and initialize2 hold this provider, while
     * per-call helpers ask AppModule for the URL themselves.
     */
    private Provider<String> provideBaseUrlProvider;

    /**
     * Unscoped. Each get() builds a builder from a new cache, date format, base URL, the memoized
     * token provider and the context. provideHttpClientProvider is its only reader.
     */
    private Provider<OkHttpClient.Builder> provideHttpClientBuilderWithTokenProvider;

    /**
     * Memoized over the context and the memoized UserCore. It feeds the token HTTP builder and the
     * user, profile, Apollo-based and billing repositories.
     */
    private Provider<TokenProvider> provideTokenProvider;

    /**
     * Memoized through a raw cast of the storage Impl factory, so the app actions repository,
     * itself memoized, is built on one storage object.
     */
    private Provider<AppActionsStorage> bindAppActionsStorageProvider;

    /**
     * Unscoped. Each get() calls the module for a fresh builder from the context. UserCore, both
     * managers, the playback, library, sandwich and upload repositories and several presenters
     * read it.
     */
    private Provider<OkHttpClient.Builder> provideHttpClientBuilderSimpleProvider;

    /**
     * Unscoped, and read only by the token HTTP builder factory. cache() builds a separate Cache
     * for per-call paths.
     */
    private Provider<Cache> provideCacheProvider;

    /**
     * Unscoped. Each get() pulls a new token builder and builds a new client from it, so the whole
     * chain repeats per request.
     */
    private Provider<OkHttpClient> provideHttpClientProvider;

    /**
     * Unscoped. Each get() builds a client, Gson and base URL and then a Retrofit. NPS screens,
     * the user service and programsService() each trigger that chain per use.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Unscoped. It is read only while the memoized user repository is being built.
     */
    private Provider<ServiceInterface.UserService> provideUserServiceProvider;

    /**
     * Memoized, so the challenge, sandwich, collection, music, recipe, library and explore
     * presenters all publish to and listen on one LibraryBus.
     */
    private Provider<LibraryBus> provideLibraryBusProvider;

    /**
     * Memoized over the user service, device data, UserManager, key-value storage and Gson. Many
     * screens and presenters read this single repository.
     */
    private Provider<UserRepository> providesUserRepositoryProvider;

    /**
     * Unscoped. It is read only by ApolloClientProvider when the memoized Apollo service is built.
     */
    private Provider<String> provideBaseUrlQLProvider;

    /**
     * Memoized. Its only reader is ApolloClientProvider.
     */
    private Provider<AuthHeaderInterceptor> provideApolloOkHttpInterceptorProvider;

    /**
     * Memoized and built through ApolloClientProvider rather than a module factory class. Quiz,
     * today, challenge, search, music, recipe and profile repositories all run on this one
     * ApolloService.
     */
    private Provider<ApolloService> provideApolloServiceProvider;

    /**
     * Memoized. Every inject helper that sets a navigator hands out this one NavigatorImpl,
     * including the double and triple injections on BaseActivity subclasses.
     */
    private Provider<NavigatorImpl> navigatorImplProvider;

    /**
     * Memoized LibraryListsRepository. GenericLibraryUseCase and the favorite lists and favorite
     * workouts presenters read it.
     */
    private Provider<LibraryListsRepository> provideRepositoryProvider5;

    /**
     * Unscoped. The LibraryBus factory is its only reader, so it is consulted when the memoized
     * bus is first built.
     */
    private Provider<GenericLibraryUseCase> genericLibraryUseCaseProvider;

    /**
     * Unscoped. Only profileViewModelProvider holds it; the resources() helper calls the module
     * separately for per-call presenters.
     */
    private Provider<Resources> resourcesProvider;

    /**
     * Memoized ResourceProvider read by download, music, recipe, tracking, subscription and
     * daypart code.
     */
    private Provider<ResourceProvider> provideResourceProvider;

    /**
     * Memoized. App and the settings, MdSettings and EditProfile screens share one LocaleUpdater.
     */
    private Provider<LocaleUpdater> provideLocaleDelegateProvider;

    /**
     * Assigned in initialize2 and memoized. challengeDetailPresenter and sandwichPagePresenter
     * share this ui.challengedetail bus. challengeBusProvider2 is a separate bus of another
     * package's type.
     */
    private Provider<ChallengeUpdatesBus> provideBusProvider;

    /**
     * Memoized. getHandler() and SetsPagerActivity receive the same Handler.
     */
    private Provider<Handler> providesHandlerProvider;

    /**
     * Memoized. Daily routine, workout, player, explore, health and profile code share this
     * GoogleFitManager.
     */
    private Provider<GoogleFitManager> getGoogleFitManagerProvider;

    /**
     * Memoized. Both the dayActionsUseCase provider and the dayActionsUseCase() helper read this
     * DAO, so their use cases share it.
     */
    private Provider<ReminderDao> reminderDaoProvider;

    /**
     * Memoized. Almost every injection reads SendEvent. It is built from the context, the
     * UserManager and the unscoped analytics manager provider.
     */
    private Provider<SendEvent> sendEventProvider;

    /**
     * Unscoped and read only by factoryProvider2. reminderRepository() builds another
     * ReminderRepository per call over the same key-value storage.
     */
    private Provider<ReminderRepository> reminderRepositoryProvider;

    /**
     * The numbers follow wiring order, not meaning: factoryProvider serves
     * ReminderNotificationsWorker, factoryProvider2 WorkoutReminderNotificationsWorker and
     * factoryProvider3 CollectionsProgramReminderNotificationsWorker.
     */
    private Provider<WorkoutReminderNotificationsWorker.Factory> factoryProvider2;

    private Provider<ReminderNotificationsWorker.Factory> factoryProvider;

    private Provider<CollectionsProgramReminderNotificationsWorker.Factory> factoryProvider3;

    /**
     * Memoized KeyValueStorage from DaypartModule. Quiz, user, reminder, daily routine, music,
     * player, signup and daypart code all read this single store.
     */
    private Provider<KeyValueStorage> keyValueStorageProvider;

    /**
     * Unscoped. The two quiz worker factories hold it; getQuizUseCase() builds its own
     * GetQuizUseCase for the welcome back screen.
     */
    private Provider<GetQuizUseCase> getQuizUseCaseProvider;

    /**
     * Assigned in initialize2. getRecommendedUseCase() is its only reader.
     */
    private Provider<RecommendedRepository> bindRecommendedRepositoryProvider;

    /**
     * Memoized storage for tab deep links. The memoized bindDeepLinksRepositoryProvider is built
     * over it.
     */
    private Provider<TabNavigationDeepLinksStorage> bindDeepLinksStorageProvider;

    private Provider<TabNavigationDeepLinksRepository> bindDeepLinksRepositoryProvider;

    /**
     * Unscoped. DeviceData and ProductResolver read it when they are first built.
     */
    private Provider<CurrencyProvider> provideCurrencyProvider;

    /**
     * Memoized. Only setUserPropertyUseCase() reads it, once per LoadUserExperimentsUseCase.
     */
    private Provider<SetUserProperty> setUserPropertyProvider;

    /**
     * The carrier string is a third Provider<String>. Keep it distinct from the two URL providers.
     *
     * One of several String bindings. This one, provideBaseUrlProvider and
     * provideBaseUrlQLProvider are kept apart by the module method each comes from.
     */
    private Provider<String> getCarrierProvider;

    /**
     * All provider fields must be assigned before any inject method runs. A field that is
     * still null makes its get() call throw a NullPointerException in the middle of an
     * injection, leaving the target partly filled.
     *
     * The Provider fields below are read only through get() inside the inject methods. Each value
     * is therefore resolved at injection time, once per field set, rather than once when the
     * component is created.
     */
    private Provider<DeviceData> getDeviceDataProvider;

    /**
     * Unscoped and held by the two quiz worker factories. loadUserLoginStatusUseCase() builds its
     * own use case for screens and presenters.
     */
    private Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusUseCaseProvider;

    /**
     * Memoized. Every BaseActivity and BaseFragment injection receives this one MessageSubject.
     */
    private Provider<MessageSubject> provideDialogSubjectProvider;

    /**
     * Memoized TracingOfTimeTracker built over sendEventProvider. Most presenters and view-model
     * factories read this one tracker.
     */
    private Provider<TracingOfTimeTracker> provideTracingOfTimeTrackerProvider;

    /**
     * Memoized. PayWall is its only reader.
     */
    private Provider<PayWallStorage> providesPayWallStorageProvider;

    /**
     * Memoized UserCore. The token provider, UserManager, logout use cases, login status use
     * cases, changeUserUseCase and splash all build on this guest user module.
     */
    private Provider<UserCore> provideGuestUserModuleProvider;

    /**
     * Memoized over the context. Only getLayoutInflater() reads it.
     */
    private Provider<LayoutInflater> getLayoutInflaterProvider;

    /**
     * Unscoped. Its only reader is the memoized BillingManagerImpl.
     */
    private Provider<ProductResolver> productResolverProvider;

    /**
     * The bare factory, so get() here would build a new repository each time.
     * bindQuizRepositoryProvider wraps the same factory object in DoubleCheck and is the field the
     * use cases read.
     */
    private Provider<QuizRepositoryImpl> quizRepositoryImplProvider;

    private Provider<QuizRepository> bindQuizRepositoryProvider;

    /**
     * Unscoped. Built from the quiz use case, login status, stop-notifications and SendEvent
     * providers, and read through the worker map.
     */
    private Provider<QuizNotificationReminderWorker.Factory> factoryProvider4;

    private Provider<ReminderQuizNotificationReminderWorker.Factory> factoryProvider5;

    /**
     * The bare factory. bindRecommendedRepositoryProvider memoizes the same object, as the comment
     * in initialize2 explains.
     */
    private Provider<RecommendedRepositoryImpl> recommendedRepositoryImplProvider;

    /**
     * The bare factory. bindDeepLinksRepositoryProvider wraps this same factory in DoubleCheck for
     * the observe and store deep-link use cases.
     */
    private Provider<TabNavigationDeepLinksRepositoryImpl> tabNavigationDeepLinksRepositoryImplProvider;

    /**
     * Providers stand for bindings shared across requests; get() is called at each use, so whether
     * the same instance comes back depends on how the binding is scoped.
     *
     * These Provider fields are not final and are read without null checks. All of them must be
     * assigned before any builder method runs, or get() throws NullPointerException.
     */
    private Provider<BillingManagerImpl> billingManagerImplProvider;

    /**
     * Memoized ExoPlayer DownloadManager built from the context, the ExoPlayer database, the
     * offline cache and the data source factory. Download use cases, DownloadWorkoutService,
     * MusicService and the player and detail screens all share it.
     */
    private Provider<DownloadManager> provideDownloadManagerProvider;

    /**
     * Memoized. Only workoutsPresenter() reads it.
     */
    private Provider<RatingsContract.Manager> providesRatingManagerProvider;

    /**
     * Memoized data source factory built with the token provider. NewWorkoutPlayerActivity builds
     * its own DefaultHttpDataSourceFactory instead of reading this field.
     */
    private Provider<DefaultHttpDataSource.Factory> provideExoDataSourceProvider;

    /**
     * Memoized SimpleCache built over the ExoPlayer database. The download manager, MusicService
     * and the workout detail and player screens share this one cache.
     */
    private Provider<SimpleCache> provideOfflinePlaybackCacheProvider;

    /**
     * Memoized. The offline cache, the download manager and DownloadWorkoutService share this
     * ExoPlayer database provider.
     */
    private Provider<StandaloneDatabaseProvider> provideExoDatabaseProvider;

    /**
     * Memoized PlaybacksRepository. The numbered repository fields each hold a different type: 2
     * playbacks, 3 profile, 4 challenge detail, 5 library lists, 6 search, 7 first tab, 8 music, 9
     * sandwich pages, 10 recipe details, 11 profile image upload.
     */
    private Provider<PlaybacksRepository> provideRepositoryProvider2;

    private Provider<ProfileManager> provideManagerProvider2;

    /**
     * Unlike most numbered repositories, this one is unscoped, so each get() builds a new
     * ProfileRepository. profileRepository() builds yet another per call with a fresh Gson.
     */
    private Provider<ProfileRepository> provideRepositoryProvider3;

    /**
     * Memoized. The challenge detail, collections program, today and workout player presenters
     * share this repository.
     */
    private Provider<ChallengeDetailRepository> provideRepositoryProvider4;

    private Provider<SearchRepository> provideRepositoryProvider6;

    private Provider<GoodLifeFirstTabRepository> provideRepositoryProvider7;

    /**
     * Memoized. The DayPartingStatus, ProfileViewModel and NewProfileViewModel providers read it.
     * workoutDetailPresenter and MdSettings use defaultSharedPreferenceProvider instead.
     */
    private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

    /**
     * Memoized over the memoized PayWallStorage, so every screen that checks the pay wall reads
     * the same PayWall.
     */
    private Provider<PayWall> payWallProvider;

    private Provider<NewProfileToolTipCheck> provideNewProfileToolTipCheckProvider;

    /**
     * Memoized through a raw cast of the TodayRepositoryImpl factory. todayUseCase() reads it on
     * each call.
     */
    private Provider<TodayRepository> bindTodayRepositoryProvider;

    private Provider<TodayRepositoryImpl> todayRepositoryImplProvider;

    /**
     * Memoized. Every weight, water and steps use case and view-model factory is built over this
     * single DailyRoutineRepository.
     */
    private Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

    /**
     * Memoized MusicRepository. musicSelectionUseCase() and songDetailsUseCase() share it.
     */
    private Provider<MusicRepository> provideRepositoryProvider8;

    private Provider<SandwichPagesRepository> provideRepositoryProvider9;

    /**
     * Assigned in initialize2 and memoized. It must be wired before provideRepositoryProvider10,
     * whose factory captures it.
     */
    private Provider<RecipeDetailsStorage> provideRecipeStorageProvider;

    private Provider<RecipeDetailsRepository> provideRepositoryProvider10;

    private Provider<ProfileImageUploadRepository> provideRepositoryProvider11;

    /**
     * Memoized over Gson and key-value storage. The music settings, signup, detail music setting
     * and workout player code share this manager.
     */
    private Provider<WorkoutDetailDataManager> provideWorkoutDetailManagerProvider;

    /**
     * Memoized over DayPartingStatus. Only SalesPageDialogFragment reads it.
     */
    private Provider<SalesContentProvider> provideSalesContentProvider;

    /**
     * Memoized. The DaypartsIntro and DaypartsQuizDetail screens, loadUserExperimentsUseCase() and
     * superRepository() share it.
     */
    private Provider<ExperimentsRepository> providesExperimentRepositoryProvider;

    /**
     * Unscoped, so each get() calls the module's featureFlagManager again. The memoized
     * AppUpdateManager holds this provider. GoodlifeExploreFragment and WorkoutListActivity call
     * get() twice per injection.
     */
    private Provider<FeatureFlagManager> featureFlagManagerProvider;

    /**
     * Memoized. App, the logout use cases, splash, settings, root and intro screens and the
     * experiments use case share this ReservoirManager.
     */
    private Provider<ReservoirManager> providesReservoirManagerProvider;

    private Provider<AppUpdateManager> provideAppUpdaterProvider;

    /**
     * Unscoped. Each get() gives the Gson and token builder factories a new date format.
     */
    private Provider<SimpleDateFormat> provideSimpleDateFormatProvider;

    /**
     * Memoized over provideDefaultSharedPreferencesProvider, which is why that provider is
     * assigned on the line before it in initialize.
     */
    private Provider<DayPartingStatus> provideDayPartingStatusProvider;

    /**
     * Memoized. MusicActivity and MusicService receive the same SleepTimerManager, so a timer set
     * in one is visible to the other.
     */
    private Provider<SleepTimerManager> sleepTimerManagerProvider;

    /**
     * Memoized. Both paths that build a DayActionsUseCase read this DAO.
     */
    private Provider<DaypartActionsDao> daypartActionsDaoProvider;

    /**
     * The concrete AppActionsRepositoryImpl provider sits next to
     * bindAppActionsRepositoryProvider, which is typed as the AppActionsRepository interface. Both
     * fields must be assigned.
     *
     * The Impl field is unscoped. bindAppActionsRepositoryProvider is the memoized interface
     * binding over the same factory.
     */
    private Provider<AppActionsRepositoryImpl> appActionsRepositoryImplProvider;

    private Provider<AppActionsRepository> bindAppActionsRepositoryProvider;

    /**
     * The field name contains a '$' and must be used exactly as written.
     *
     * The "$dayparting_release" part is kept as is because the factory class name contains it.
     */
    private Provider<DayActionsUseCase> dayActionsUseCase$dayparting_releaseProvider;

    /**
     * The unsuffixed provideRepositoryProvider holds DayPartRepository, not the first repository
     * declared in this class.
     *
     * DayPartRepository. The numbered provideRepositoryProvider fields each hold a different
     * repository type, as declared.
     *
     * This provides a DayPartRepository, which quizDetailVmFactory also takes, so changing this
     * binding affects both daypart and quiz screens.
     */
    private Provider<DayPartRepository> provideRepositoryProvider;

    /**
     * Memoized LogoutUseCase from the root package. logoutUseCase2() builds a different class,
     * com.lorbetra.welvolor.logout.LogoutUseCase, anew on each call.
     */
    private Provider<LogoutUseCase> providesLogoutUseCaseProvider;

    /**
     * provideManagerProvider holds UserManager, while provideManagerProvider2 holds
     * ProfileManager. The two share a base name but not a type.
     *
     * The suffix tells these fields apart. provideManagerProvider yields UserManager and
     * provideManagerProvider2 yields ProfileManager.
     *
     * This provides a UserManager, while provideManagerProvider2 provides a ProfileManager. The
     * numbered names differ only by suffix, so check the type before swapping one for the other.
     *
     * The UserManager and ProfileManager providers differ only by the trailing 2. Constructors
     * below take them in differing orders: RootViewModelFactory wants UserManager first,
     * SandwichPagePresenter wants ProfileManager first. Because the two types differ, a swapped
     * pair fails to compile rather than misbehaving at runtime.
     */
    private Provider<UserManager> provideManagerProvider;

    /**
     * Unscoped. Each lookup through a ViewModelFactory that reaches this entry builds a new
     * ProfileViewModel.
     */
    private Provider<ProfileViewModel> profileViewModelProvider;

    /**
     * Unscoped, and built over PayWall, ProfileRepository, LibraryBus and the tracker.
     */
    private Provider<SessionHistoryDetailsViewModel> sessionHistoryDetailsViewModelProvider;

    /**
     * Unscoped. It feeds searchViewModelProvider only.
     */
    private Provider<SearchQueryUseCase> searchQueryUseCaseProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    /**
     * Unscoped and held by factoryProvider4. stopShowQuizNotificationsUseCase() builds its own use
     * case for the root view-model factory.
     */
    private Provider<StopShowQuizNotificationsUseCase> stopShowQuizNotificationsUseCaseProvider;

    /**
     * Keeps one Provider field per binding. A field wrapped in DoubleCheck returns the same instance
     * for the life of this component. An unwrapped factory builds a new object on every get().
     */
    // Wires every provider of the graph from the given modules; scoped ones are wrapped in DoubleCheck.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final AppModule appModule, final DatabaseModule databaseModule, final TokenProviderModule tokenProviderModule, final UserModule userModule, final PresenterModule presenterModule, final ServiceModule serviceModule, final FirebaseModule firebaseModule, final LegacyWorkoutsModule legacyWorkoutsModule, final CollectionDetailModule collectionDetailModule, final ChallengeDetailModule challengeDetailModule, final BillingModule billingModule, final DeepLinksModule deepLinksModule, final PayWallModule payWallModule, final WorkoutDetailModule workoutDetailModule, final WorkoutDetailMusicSettingModule workoutDetailMusicSettingModule, final AnalyticsModule analyticsModule, final FeatureFlagManagerModule featureFlagManagerModule, final UserManagerModule userManagerModule, final UserProfileManagerModule userProfileManagerModule, final ProfileImageUploadModule profileImageUploadModule, final PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModule, final PostWorkoutIntensityFeedbackModule postWorkoutIntensityFeedbackModule, final LibraryModule libraryModule, final GoogleFitManagerModule googleFitManagerModule, final ApolloServiceModule apolloServiceModule, final GoodLifeFirstTabModule goodLifeFirstTabModule, final ExperimentsModule experimentsModule, final AIDProviderModule aIDProviderModule, final UserCoreModule userCoreModule, final ChangeUserUseCaseModule changeUserUseCaseModule, final DaypartModule daypartModule, final AppUpdateModule appUpdateModule, final SandwichPagesModule sandwichPagesModule, final MusicModule musicModule, final PlaybacksModule playbacksModule, final LogoutUseCaseModule logoutUseCaseModule, final TracingOfTimeModule tracingOfTimeModule, final CoreModule coreModule, final RecipeDetailModule recipeDetailModule, final SearchModule searchModule, final OfflinePlaybackModule offlinePlaybackModule) {
      // Assigned first because nearly every factory created below is given this field. A create()
      // call keeps the field's value at that moment, so a provider read before its own assignment
      // would be captured as null and fail only at its first get().
      this.getApplicationContextProvider = DoubleCheck.provider(AppModule_GetApplicationContextFactory.create(appModule));
      // The inflater depends on the context provider assigned on the line before; swapping the two
      // lines would pass null into this factory.
      this.getLayoutInflaterProvider = DoubleCheck.provider(AppModule_GetLayoutInflaterFactory.create(appModule, this.getApplicationContextProvider));
      this.getAppProvider = DoubleCheck.provider(AppModule_GetAppFactory.create(appModule));
      this.providesHandlerProvider = DoubleCheck.provider(AppModule_ProvidesHandlerFactory.create(appModule));
      this.provideCurrencyProvider = CoreModule_ProvideCurrencyProviderFactory.create(coreModule);
      // Unscoped. It is read only when the memoized DeviceData on the next line is first built.
      this.getCarrierProvider = AppModule_GetCarrierFactory.create(appModule, this.getApplicationContextProvider);
      // DeviceData needs the context, currency and carrier providers, so those three are assigned
      // first. Being memoized, the first get() builds it and later calls reuse that object.
      this.getDeviceDataProvider = DoubleCheck.provider(AppModule_GetDeviceDataFactory.create(appModule, this.getApplicationContextProvider, this.provideCurrencyProvider, this.getCarrierProvider));
      // Unscoped base URL provider. It is assigned here because the trailer job, UserCore, both
      // managers and several repositories capture it below.
      this.provideBaseUrlProvider = AppModule_ProvideBaseUrlFactory.create(appModule);
      this.provideSimpleDateFormatProvider = ServiceModule_ProvideSimpleDateFormatFactory.create(serviceModule);
      // The Gson factory captures the date format provider from the line before, so the two must
      // stay in this order.
      this.provideGsonProvider = ServiceModule_ProvideGsonFactory.create(serviceModule, this.provideSimpleDateFormatProvider);
      // The simple HTTP builder needs only the context. It is wired early because UserCore, the
      // managers and several repositories depend on it.
      this.provideHttpClientBuilderSimpleProvider = ServiceModule_ProvideHttpClientBuilderSimpleFactory.create(serviceModule, this.getApplicationContextProvider);
      this.provideAIDProvider = DoubleCheck.provider(AIDProviderModule_ProvideAIDFactory.create(aIDProviderModule, this.getApplicationContextProvider));
      // A local module rather than a builder field. It exists only to wire the trailer download
      // job below and is unreachable once initialize returns.
      DownloadManagerModule downloadManagerModule = new DownloadManagerModule();
      // Unscoped. It nests a trailer manager built with a new TrailersModule, a download manager
      // and that manager's save directory, so each get() builds all of them again.
      this.downloadTrailersJobsProvider = DownloadTrailersJobs_Factory.create(TrailersModule_ProvidesTrailerManagerFactory.create(new TrailersModule(), this.provideBaseUrlProvider, this.provideHttpClientBuilderSimpleProvider),
          DownloadManagerModule_ProvideDownloadManagerFactory.create(downloadManagerModule, DownloadManagerImpl_Factory.create(this.getApplicationContextProvider, DownloadManagerModule_ProvideSaveDirFactory.create(downloadManagerModule, this.getApplicationContextProvider))));
      // Memoized FirstStartManager that holds the unscoped trailer job provider.
      // getFirstStartManager() is its only reader.
      this.provideFirstStartManagerProvider = DoubleCheck.provider(AppModule_ProvideFirstStartManagerFactory.create(appModule, this.getApplicationContextProvider, this.downloadTrailersJobsProvider));
      // UserCore needs the base URL, Gson, device data, simple builder, context and AID. All of
      // these are assigned above, and the token provider on the next line needs UserCore.
      this.provideGuestUserModuleProvider = DoubleCheck.provider(UserCoreModule_ProvideGuestUserModuleFactory.create(userCoreModule, this.provideBaseUrlProvider, this.provideGsonProvider, this.getDeviceDataProvider, this.provideHttpClientBuilderSimpleProvider, this.getApplicationContextProvider, this.provideAIDProvider));
      // The token provider is built from the context and UserCore. It must precede every factory
      // below that captures it, which is most repository factories.
      this.provideTokenProvider = DoubleCheck.provider(TokenProviderModule_ProvideTokenProviderFactory.create(tokenProviderModule, this.getApplicationContextProvider, this.provideGuestUserModuleProvider));
      // UserManager reads the token provider and UserCore from the two lines above.
      // sendEventProvider, the user repository and the logout use case capture this field later.
      this.provideManagerProvider = DoubleCheck.provider(UserManagerModule_ProvideManagerFactory.create(userManagerModule, this.provideBaseUrlProvider, this.provideTokenProvider, this.getApplicationContextProvider, this.provideGsonProvider, this.provideGuestUserModuleProvider, this.provideHttpClientBuilderSimpleProvider));
      // ProfileManager takes the same base URL, token, context, builder and Gson as UserManager,
      // but no UserCore.
      this.provideManagerProvider2 = DoubleCheck.provider(UserProfileManagerModule_ProvideManagerFactory.create(userProfileManagerModule, this.provideBaseUrlProvider, this.provideTokenProvider, this.getApplicationContextProvider, this.provideHttpClientBuilderSimpleProvider, this.provideGsonProvider));
      // Memoized ReservoirManager that needs only the context. It is read by the logout use case
      // below.
      this.providesReservoirManagerProvider = DoubleCheck.provider(ExperimentsModule_ProvidesReservoirManagerFactory.create(experimentsModule, this.getApplicationContextProvider));
      this.provideBaseUrlQLProvider = AppModule_ProvideBaseUrlQLFactory.create(appModule);
      this.provideApolloOkHttpInterceptorProvider = DoubleCheck.provider(ApolloServiceModule_ProvideApolloOkHttpInterceptorFactory.create(apolloServiceModule));
      // Built with the module, the QL base URL, the context and the interceptor, which are
      // assigned on the lines before. This is the single ApolloService for the component.
      this.provideApolloServiceProvider = DoubleCheck.provider(new ApolloClientProvider(apolloServiceModule, this.provideBaseUrlQLProvider, this.getApplicationContextProvider, this.provideApolloOkHttpInterceptorProvider));
      // The key-value storage comes from DaypartModule but is wired here, before the quiz
      // repository that is the first to capture it.
      this.keyValueStorageProvider = DoubleCheck.provider(DaypartModule_KeyValueStorageFactory.create(daypartModule, this.getApplicationContextProvider));
      // A single factory instance is stored in two fields. One keeps it bare and the other wraps
      // it in DoubleCheck, so only reads through bindQuizRepositoryProvider share a repository.
      QuizRepositoryImpl_Factory quizRepositoryImplFactory = QuizRepositoryImpl_Factory.create(this.provideTokenProvider, this.provideApolloServiceProvider, this.keyValueStorageProvider, this.provideGsonProvider);
      this.quizRepositoryImplProvider = quizRepositoryImplFactory;
      // DoubleCheck.provider would return a provider of the Impl type. The raw cast lets it be
      // assigned to the field typed by the QuizRepository interface.
      this.bindQuizRepositoryProvider = DoubleCheck.provider((Provider) quizRepositoryImplFactory);
      // The storage Impl factory is memoized at once and stored under its interface type through
      // the same raw cast.
      this.bindDeepLinksStorageProvider = DoubleCheck.provider((Provider) TabNavigationDeepLinksStorageImpl_Factory.create());
      TabNavigationDeepLinksRepositoryImpl_Factory tabNavigationDeepLinksRepositoryImplFactory = TabNavigationDeepLinksRepositoryImpl_Factory.create(this.bindDeepLinksStorageProvider);
      this.tabNavigationDeepLinksRepositoryImplProvider = tabNavigationDeepLinksRepositoryImplFactory;
      this.bindDeepLinksRepositoryProvider = DoubleCheck.provider((Provider) tabNavigationDeepLinksRepositoryImplFactory);
      this.provideSnowplowManagerProvider = AnalyticsModule_ProvideSnowplowManagerFactory.create(analyticsModule, this.getApplicationContextProvider, this.getDeviceDataProvider);
      this.sendEventProvider = DoubleCheck.provider(AnalyticsModule_SendEventFactory.create(analyticsModule, this.getApplicationContextProvider, this.provideManagerProvider, this.provideSnowplowManagerProvider));
      // NavigatorImpl needs no inputs. Wrapping it in DoubleCheck is what makes every screen share
      // one navigator.
      this.navigatorImplProvider = DoubleCheck.provider(NavigatorImpl_Factory.create());
      this.provideCacheProvider = ServiceModule_ProvideCacheFactory.create(serviceModule, this.getApplicationContextProvider);
      // The token builder chain is wired bottom-up: the cache first, then this builder, the
      // client, Retrofit and the user service. Each factory captures the one made before it.
      this.provideHttpClientBuilderWithTokenProvider = ServiceModule_ProvideHttpClientBuilderWithTokenFactory.create(serviceModule, this.provideCacheProvider, this.provideSimpleDateFormatProvider, this.provideBaseUrlProvider, this.provideTokenProvider, this.getApplicationContextProvider);
      this.provideHttpClientProvider = ServiceModule_ProvideHttpClientFactory.create(serviceModule, this.provideHttpClientBuilderWithTokenProvider);
      // Retrofit uses the unscoped client, Gson and base URL providers, so nothing in this chain
      // is shared until the memoized user repository takes its service.
      this.provideRetrofitProvider = ServiceModule_ProvideRetrofitFactory.create(serviceModule, this.provideHttpClientProvider, this.provideGsonProvider, this.provideBaseUrlProvider);
      this.provideUserServiceProvider = ServiceModule_ProvideUserServiceFactory.create(serviceModule, this.provideRetrofitProvider);
      // The user repository is memoized over an unscoped service provider. Its factory reads the
      // service chain when the repository is first built, and later calls reuse that object.
      this.providesUserRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvidesUserRepositoryFactory.create(serviceModule, this.provideUserServiceProvider, this.getDeviceDataProvider, this.provideManagerProvider, this.keyValueStorageProvider, this.provideGsonProvider));
      this.providesExperimentRepositoryProvider = DoubleCheck.provider(ExperimentsModule_ProvidesExperimentRepositoryFactory.create(experimentsModule, this.getApplicationContextProvider, this.provideTokenProvider, this.provideApolloServiceProvider));
      this.setUserPropertyProvider = DoubleCheck.provider(AnalyticsModule_SetUserPropertyFactory.create(analyticsModule, this.getApplicationContextProvider));
      this.providesPayWallStorageProvider = DoubleCheck.provider(AppModule_ProvidesPayWallStorageFactory.create(appModule, this.getApplicationContextProvider));
      // PayWall is built over the memoized storage on the line before, so both keep one instance.
      this.payWallProvider = DoubleCheck.provider(PayWallModule_PayWallFactory.create(payWallModule, this.providesPayWallStorageProvider));
      this.productResolverProvider = ProductResolver_Factory.create(this.provideCurrencyProvider);
      // BillingManagerImpl is memoized over the unscoped ProductResolver; the resolver is built
      // when the manager is first built.
      this.billingManagerImplProvider = DoubleCheck.provider(BillingManagerImpl_Factory.create(this.productResolverProvider));
      // Wired before DayPartingStatus on the next line, whose factory captures it.
      this.provideDefaultSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideDefaultSharedPreferencesFactory.create(appModule, this.getApplicationContextProvider));
      this.provideDayPartingStatusProvider = DoubleCheck.provider(DaypartModule_ProvideDayPartingStatusFactory.create(daypartModule, this.provideDefaultSharedPreferencesProvider));
      // The unsuffixed repository field holds the DayPartRepository. It is built from the token
      // provider and the Apollo service.
      this.provideRepositoryProvider = DoubleCheck.provider(DaypartModule_ProvideRepositoryFactory.create(daypartModule, this.provideTokenProvider, this.provideApolloServiceProvider));
      this.daypartActionsDaoProvider = DoubleCheck.provider(DaypartModule_DaypartActionsDaoFactory.create(daypartModule, this.getApplicationContextProvider));
      this.reminderDaoProvider = DoubleCheck.provider(DaypartModule_ReminderDaoFactory.create(daypartModule, this.getApplicationContextProvider));
      // Unscoped, so every get() builds a new DayActionsUseCase from the DayPart repository,
      // key-value storage and both memoized daypart DAOs.
      this.dayActionsUseCase$dayparting_releaseProvider = DaypartModule_DayActionsUseCase$dayparting_releaseFactory.create(daypartModule, this.provideRepositoryProvider, this.keyValueStorageProvider, this.daypartActionsDaoProvider, this.reminderDaoProvider);
      // The memoized logout use case captures both managers, UserCore, the context, SendEvent, the
      // unscoped day actions provider and the ReservoirManager, so it must come after all of them.
      this.providesLogoutUseCaseProvider = DoubleCheck.provider(LogoutUseCaseModule_ProvidesLogoutUseCaseFactory.create(logoutUseCaseModule, this.provideManagerProvider, this.provideManagerProvider2, this.provideGuestUserModuleProvider, this.getApplicationContextProvider, this.sendEventProvider, this.dayActionsUseCase$dayparting_releaseProvider, this.providesReservoirManagerProvider));
      // Unscoped. The feature flag manager is wired here so that the app updater on the next line
      // can capture it.
      this.featureFlagManagerProvider = FeatureFlagManagerModule_FeatureFlagManagerFactory.create(featureFlagManagerModule);
      this.provideAppUpdaterProvider = DoubleCheck.provider(AppUpdateModule_ProvideAppUpdaterFactory.create(appUpdateModule, this.featureFlagManagerProvider, this.getApplicationContextProvider));
      // The memoized PlaybacksRepository uses the simple HTTP builder path rather than Apollo.
      this.provideRepositoryProvider2 = DoubleCheck.provider(PlaybacksModule_ProvideRepositoryFactory.create(playbacksModule, this.provideBaseUrlProvider, this.provideTokenProvider, this.provideHttpClientBuilderSimpleProvider, this.getApplicationContextProvider, this.provideGsonProvider));
      this.provideTracingOfTimeTrackerProvider = DoubleCheck.provider(TracingOfTimeModule_ProvideTracingOfTimeTrackerFactory.create(tracingOfTimeModule, this.sendEventProvider));
      this.facebookTrackerProvider = DoubleCheck.provider(FacebookTracker_Factory.create(this.provideManagerProvider2, this.getApplicationContextProvider));
      this.provideNewProfileToolTipCheckProvider = DoubleCheck.provider(UserProfileManagerModule_ProvideNewProfileToolTipCheckFactory.create(userProfileManagerModule, this.getApplicationContextProvider));
      this.provideLocaleDelegateProvider = DoubleCheck.provider(AppModule_ProvideLocaleDelegateFactory.create(appModule));
      // Unscoped ProfileRepository over the token provider, the Apollo service and the unscoped
      // Gson provider. It is wired here because the reminder worker factories below take it.
      this.provideRepositoryProvider3 = UserProfileManagerModule_ProvideRepositoryFactory.create(userProfileManagerModule, this.provideTokenProvider, this.provideApolloServiceProvider, this.provideGsonProvider);
      this.factoryProvider = ReminderNotificationsWorker_Factory_Factory.create(this.provideManagerProvider2, this.provideRepositoryProvider3, this.provideManagerProvider);
      // The reminder repository needs Gson and key-value storage. Only the workout reminder worker
      // factory on the next line reads it.
      this.reminderRepositoryProvider = ReminderRepository_Factory.create(this.provideGsonProvider, this.keyValueStorageProvider);
      this.factoryProvider2 = WorkoutReminderNotificationsWorker_Factory_Factory.create(this.reminderRepositoryProvider);
      this.factoryProvider3 = CollectionsProgramReminderNotificationsWorker_Factory_Factory.create(this.provideManagerProvider2, this.provideRepositoryProvider3, this.provideManagerProvider);
      // Both quiz use case providers read the memoized bindQuizRepositoryProvider, so quiz workers
      // and screens see one repository.
      this.getQuizUseCaseProvider = GetQuizUseCase_Factory.create(this.bindQuizRepositoryProvider);
      this.loadUserLoginStatusUseCaseProvider = LoadUserLoginStatusUseCase_Factory.create(this.provideGuestUserModuleProvider);
      this.stopShowQuizNotificationsUseCaseProvider = StopShowQuizNotificationsUseCase_Factory.create(this.bindQuizRepositoryProvider);
      // The login status and stop-notifications providers are passed without "this." but are the
      // same fields assigned on the two lines above.
      this.factoryProvider4 = QuizNotificationReminderWorker_Factory_Factory.create(this.getQuizUseCaseProvider, loadUserLoginStatusUseCaseProvider, stopShowQuizNotificationsUseCaseProvider, this.sendEventProvider);
      // This worker factory takes only the quiz and login status providers, two fewer than
      // factoryProvider4.
      this.factoryProvider5 = ReminderQuizNotificationReminderWorker_Factory_Factory.create(this.getQuizUseCaseProvider, loadUserLoginStatusUseCaseProvider);
      this.getGoogleFitManagerProvider = DoubleCheck.provider(GoogleFitManagerModule_GetGoogleFitManagerFactory.create(googleFitManagerModule, getApplicationContextProvider));
      this.provideDialogSubjectProvider = DoubleCheck.provider(AppModule_ProvideDialogSubjectFactory.create(appModule));
      this.providesRatingManagerProvider = DoubleCheck.provider(AppModule_ProvidesRatingManagerFactory.create(appModule, getApplicationContextProvider));
      // The same pattern as the quiz repository: one factory is stored bare and also wrapped in
      // DoubleCheck under the TodayRepository type.
      TodayRepositoryImpl_Factory todayRepositoryImplFactory = TodayRepositoryImpl_Factory.create(this.provideTokenProvider, this.provideApolloServiceProvider);
      this.todayRepositoryImplProvider = todayRepositoryImplFactory;
      this.bindTodayRepositoryProvider = DoubleCheck.provider((Provider) todayRepositoryImplFactory);
      // Memoized challenge detail repository. It must be assigned before the today, collections
      // program and player presenters read it.
      this.provideRepositoryProvider4 = DoubleCheck.provider(ChallengeDetailModule_ProvideRepositoryFactory.create(challengeDetailModule, this.provideTokenProvider, this.provideApolloServiceProvider));
      // DailyRoutineRepository depends on the Google Fit manager, ProfileManager, user repository,
      // Gson and key-value storage. Those are all assigned above, which fixes its place here.
      this.dailyRoutineRepositoryProvider = DoubleCheck.provider(DailyRoutineRepository_Factory.create(this.getGoogleFitManagerProvider, this.provideManagerProvider2, this.providesUserRepositoryProvider, this.provideGsonProvider, this.keyValueStorageProvider));
      // The library repository, its unscoped use case and the memoized bus are wired in that
      // order. Each factory captures the previous field.
      this.provideRepositoryProvider5 = DoubleCheck.provider(LibraryModule_ProvideRepositoryFactory.create(libraryModule, this.provideBaseUrlProvider, this.provideTokenProvider, this.provideHttpClientBuilderSimpleProvider));
      this.genericLibraryUseCaseProvider = GenericLibraryUseCase_Factory.create(this.provideRepositoryProvider5);
      this.provideLibraryBusProvider = DoubleCheck.provider(LibraryModule_ProvideLibraryBusFactory.create(libraryModule, genericLibraryUseCaseProvider));
      this.bindAppActionsStorageProvider = DoubleCheck.provider((Provider) AppActionsStorageImpl_Factory.create());
      AppActionsRepositoryImpl_Factory appActionsRepositoryImplFactory = AppActionsRepositoryImpl_Factory.create(this.bindAppActionsStorageProvider);
      this.appActionsRepositoryImplProvider = appActionsRepositoryImplFactory;
      this.bindAppActionsRepositoryProvider = DoubleCheck.provider((Provider) appActionsRepositoryImplFactory);
      this.provideResourceProvider = DoubleCheck.provider(AppModule_ProvideResourceProviderFactory.create(appModule, this.getApplicationContextProvider));
      // The offline playback chain is migrations data, the workouts database and then its DAO.
      // Each memoized provider is captured by the next factory.
      this.provideMigrationsDataProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideMigrationsDataFactory.create(offlinePlaybackModule));
      this.provideWorkoutsDatabaseProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideWorkoutsDatabaseFactory.create(offlinePlaybackModule, this.getApplicationContextProvider, this.provideMigrationsDataProvider));
      this.providesWorkoutsDaoProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvidesWorkoutsDaoFactory.create(offlinePlaybackModule, this.provideWorkoutsDatabaseProvider));
      // The ExoPlayer data source factory takes the token provider, so requests made through it
      // are built with the component's token source.
      this.provideExoDataSourceProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideExoDataSourceFactory.create(offlinePlaybackModule, this.getApplicationContextProvider, this.provideTokenProvider));
      this.provideExoDatabaseProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideExoDatabaseFactory.create(offlinePlaybackModule, getApplicationContextProvider));
      // The offline cache needs the ExoPlayer database from the line before.
      this.provideOfflinePlaybackCacheProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideOfflinePlaybackCacheFactory.create(offlinePlaybackModule, this.getApplicationContextProvider, provideExoDatabaseProvider));
      // The download manager needs the context, the ExoPlayer database, the cache and the data
      // source, so it is the last of the four to be wired.
      this.provideDownloadManagerProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideDownloadManagerFactory.create(offlinePlaybackModule, getApplicationContextProvider, provideExoDatabaseProvider, provideOfflinePlaybackCacheProvider, provideExoDataSourceProvider));
      // This is a second memoized SharedPreferences provider from a different AppModule method.
      // Only workoutDetailPresenter and MdSettings read this one.
      this.defaultSharedPreferenceProvider = DoubleCheck.provider(AppModule_DefaultSharedPreferenceFactory.create(appModule, getApplicationContextProvider));
      this.provideWorkoutDetailManagerProvider = DoubleCheck.provider(WorkoutDetailMusicSettingModule_ProvideWorkoutDetailManagerFactory.create(workoutDetailMusicSettingModule, this.provideGsonProvider, this.keyValueStorageProvider));
      this.provideSalesContentProvider = DoubleCheck.provider(AppModule_ProvideSalesContentProviderFactory.create(appModule, this.provideDayPartingStatusProvider));
      // Search is wired in three steps: the memoized repository, then an unscoped query use case,
      // then an unscoped view-model provider that the view-model map exposes.
      this.provideRepositoryProvider6 = DoubleCheck.provider(SearchModule_ProvideRepositoryFactory.create(searchModule, this.provideTokenProvider, this.provideApolloServiceProvider));
      this.searchQueryUseCaseProvider = SearchQueryUseCase_Factory.create(this.provideRepositoryProvider6);
      this.searchViewModelProvider = SearchViewModel_Factory.create(this.searchQueryUseCaseProvider, this.sendEventProvider, this.provideTracingOfTimeTrackerProvider);
      this.resourcesProvider = ServiceModule_ResourcesFactory.create(serviceModule, this.getApplicationContextProvider);
      // Unscoped ProfileViewModel provider. Its eight inputs include the unscoped resources
      // provider from the line above and the memoized DayPartingStatus.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(this.provideManagerProvider, this.provideManagerProvider2, this.provideRepositoryProvider3, this.sendEventProvider, this.provideDayPartingStatusProvider, this.provideDefaultSharedPreferencesProvider, this.resourcesProvider, this.provideTracingOfTimeTrackerProvider);
      // Unscoped SessionHistoryDetailsViewModel provider over PayWall, ProfileRepository,
      // LibraryBus and the tracker.
      this.sessionHistoryDetailsViewModelProvider = SessionHistoryDetailsViewModel_Factory.create(this.payWallProvider, this.provideRepositoryProvider3, this.provideLibraryBusProvider, this.provideTracingOfTimeTrackerProvider);
      this.provideRepositoryProvider7 = DoubleCheck.provider(GoodLifeFirstTabModule_ProvideRepositoryFactory.create(goodLifeFirstTabModule, this.provideTokenProvider, this.provideApolloServiceProvider));
      this.provideRepositoryProvider8 = DoubleCheck.provider(MusicModule_ProvideRepositoryFactory.create(musicModule, this.provideTokenProvider, this.provideApolloServiceProvider));
      // SleepTimerManager needs no inputs; DoubleCheck is what makes MusicActivity and
      // MusicService share it.
      this.sleepTimerManagerProvider = DoubleCheck.provider(SleepTimerManager_Factory.create());
      // The song database and its DAO are wired last in initialize, in that order.
      this.provideSongDatabaseProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvideSongDatabaseFactory.create(offlinePlaybackModule, this.getApplicationContextProvider));
      this.providesSongDaoProvider = DoubleCheck.provider(OfflinePlaybackModule_ProvidesSongDaoFactory.create(offlinePlaybackModule, this.provideSongDatabaseProvider));
    }

    /**
     * Stores the modules needed after construction and then runs the two wiring passes. initialize
     * must run first, because initialize2's factories capture the token provider, Apollo service,
     * base URL, simple builder and context, all assigned in initialize.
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
      // The kept modules are assigned before either wiring pass. The passes use the parameters,
      // while the helper methods read these fields afterwards.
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
      // The first pass fills every provider field except the seven that initialize2 assigns.
      initialize(appModuleParam, databaseModuleParam, tokenProviderModuleParam, userModuleParam, presenterModuleParam, serviceModuleParam, firebaseModuleParam, legacyWorkoutsModuleParam, collectionDetailModuleParam, challengeDetailModuleParam, billingModuleParam, deepLinksModuleParam, payWallModuleParam, workoutDetailModuleParam, workoutDetailMusicSettingModuleParam, analyticsModuleParam, featureFlagManagerModuleParam, userManagerModuleParam, userProfileManagerModuleParam, profileImageUploadModuleParam, postWorkoutAppealFeedbackModuleParam, postWorkoutIntensityFeedbackModuleParam, libraryModuleParam, googleFitManagerModuleParam, apolloServiceModuleParam, goodLifeFirstTabModuleParam, experimentsModuleParam, aIDProviderModuleParam, userCoreModuleParam, changeUserUseCaseModuleParam, daypartModuleParam, appUpdateModuleParam, sandwichPagesModuleParam, musicModuleParam, playbacksModuleParam, logoutUseCaseModuleParam, tracingOfTimeModuleParam, coreModuleParam, recipeDetailModuleParam, searchModuleParam, offlinePlaybackModuleParam);
      // The second pass assigns the sandwich, challenge bus, recipe, upload and recommended
      // providers. No injection can run before the constructor returns, so splitting the wiring
      // does not expose a null field.
      initialize2(appModuleParam, databaseModuleParam, tokenProviderModuleParam, userModuleParam, presenterModuleParam, serviceModuleParam, firebaseModuleParam, legacyWorkoutsModuleParam, collectionDetailModuleParam, challengeDetailModuleParam, billingModuleParam, deepLinksModuleParam, payWallModuleParam, workoutDetailModuleParam, workoutDetailMusicSettingModuleParam, analyticsModuleParam, featureFlagManagerModuleParam, userManagerModuleParam, userProfileManagerModuleParam, profileImageUploadModuleParam, postWorkoutAppealFeedbackModuleParam, postWorkoutIntensityFeedbackModuleParam, libraryModuleParam, googleFitManagerModuleParam, apolloServiceModuleParam, goodLifeFirstTabModuleParam, experimentsModuleParam, aIDProviderModuleParam, userCoreModuleParam, changeUserUseCaseModuleParam, daypartModuleParam, appUpdateModuleParam, sandwichPagesModuleParam, musicModuleParam, playbacksModuleParam, logoutUseCaseModuleParam, tracingOfTimeModuleParam, coreModuleParam, recipeDetailModuleParam, searchModuleParam, offlinePlaybackModuleParam);
    }

    /**
     * Builds a new use case per call over the memoized user repository and a fresh
     * BillingRepository from billingRepository().
     */
    private CheckShowAnnualOfferUseCase checkShowAnnualOfferUseCase() {
      return new CheckShowAnnualOfferUseCase(providesUserRepositoryProvider.get(), billingRepository());
    }

    /**
     * Builds a new BillingRepository on each call from a directly fetched base URL, the token
     * provider, the memoized BillingManagerImpl, the context, a new Gson and a new simple HTTP
     * builder. homeVmFactory() calls this twice, once directly and once through
     * checkShowAnnualOfferUseCase(), so one home screen holds two repositories.
     */
    private BillingRepository billingRepository() {
      return BillingModule_ProvideBillingRepositoryFactory.provideBillingRepository(billingModule, AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule), provideTokenProvider.get(), billingManagerImplProvider.get(), getApplicationContextProvider.get(), gson(), namedOkHttpClientBuilder());
    }

    /**
     * A new Cache per call. namedOkHttpClientBuilder2() is its only caller.
     */
    private Cache cache() {
      return ServiceModule_ProvideCacheFactory.provideCache(serviceModule, getApplicationContextProvider.get());
    }

    /**
     * Each AnnualOfferFragment gets its own factory, with a fresh BillingRepository and login
     * status use case and the shared PayWall and SendEvent.
     */
    private AnnualOfferVmFactory annualOfferVmFactory() {
      return new AnnualOfferVmFactory(billingRepository(), loadUserLoginStatusUseCase(), payWallProvider.get(), sendEventProvider.get());
    }

    /**
     * This use case and getAllEntriesUseCase() each wrap the same memoized DailyRoutineRepository,
     * so an entry deleted through one is seen by the other.
     */
    private DeleteEntryUseCase deleteEntryUseCase() {
      return new DeleteEntryUseCase(dailyRoutineRepositoryProvider.get());
    }

    private GetAllEntriesUseCase getAllEntriesUseCase() {
      return new GetAllEntriesUseCase(dailyRoutineRepositoryProvider.get());
    }

    /**
     * A new factory per injection over the memoized ProfileManager, user repository and tracker.
     */
    private AccountSettingsVmFactory accountSettingsVmFactory() {
      return new AccountSettingsVmFactory(provideManagerProvider2.get(), providesUserRepositoryProvider.get(), provideTracingOfTimeTrackerProvider.get());
    }

    /**
     * Reads provideBusProvider, which initialize2 assigns. It also builds a fresh
     * SendAppActionUseCase while sharing the library bus, challenge bus and ProfileManager.
     */
    private ChallengeDetailPresenter challengeDetailPresenter() {
      return new ChallengeDetailPresenter(provideRepositoryProvider4.get(), sendAppActionUseCase(), sendEventProvider.get(), provideLibraryBusProvider.get(), provideBusProvider.get(), provideManagerProvider2.get(), provideTracingOfTimeTrackerProvider.get());
    }

    /**
     * A new repository per call. Each collection detail presenter gets its own repository over the
     * shared token provider and Apollo service.
     */
    private CollectionDetailRepository collectionDetailRepository() {
      return CollectionDetailModule_ProvideRepositoryFactory.provideRepository(collectionDetailModule, provideTokenProvider.get(), provideApolloServiceProvider.get());
    }

    /**
     * The presenter is built in two steps: newInstance supplies the constructor arguments and
     * injectCollectionsProgramPresenter then sets SendEvent. Skipping the second step leaves that
     * field unset.
     */
    private CollectionsProgramPresenter collectionsProgramPresenter() {
      return injectCollectionsProgramPresenter(CollectionsProgramPresenter_Factory.newInstance(provideRepositoryProvider4.get(), gson(), provideManagerProvider2.get(), resources()));
    }

    private AddWaterVolumeUseCase addWaterVolumeUseCase() {
      return new AddWaterVolumeUseCase(dailyRoutineRepositoryProvider.get());
    }

    /**
     * Builds the ui.home.explore ExplorePresenter. ExploreActivity uses a different
     * ExplorePresenter class from newExplore, with the same two arguments.
     */
    private ExplorePresenter explorePresenter() {
      return new ExplorePresenter(sendEventProvider.get(), provideDayPartingStatusProvider.get());
    }

    /**
     * Calls FirebaseModule three times on every use: for the config, its settings and the defaults
     * map. injectMaintenanceActivity, for example, reaches it twice, once through presenter() and
     * once directly.
     */
    private FirebaseRemoteConfig firebaseRemoteConfig() {
      return FirebaseModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(firebaseModule, getApplicationContextProvider.get(), FirebaseModule_ProvideFirebaseRemoteConfigSettingsFactory.provideFirebaseRemoteConfigSettings(firebaseModule), namedMapOfStringAndObject());
    }

    private FitnessLevelVmFactory fitnessLevelVmFactory() {
      return new FitnessLevelVmFactory(provideManagerProvider2.get(), sendEventProvider.get());
    }

    /**
     * Each call builds a new Retrofit through namedRetrofit(), including a new cache, token
     * builder, client and Gson, and then creates the service.
     */
    private ServiceInterface.GeneralService generalService() {
      return ServiceModule_ProvidesGeneralServiceFactory.providesGeneralService(serviceModule, namedRetrofit());
    }

    /**
     * Each call builds a new SuperRepository, with its general service, workout repository and
     * Retrofit instances.
     */
    private EmailSignupStepsPresenter emailSignupStepsPresenter() {
      return new EmailSignupStepsPresenter(superRepository());
    }

    private AddRemindersGoalPresenter addRemindersGoalPresenter() {
      return new AddRemindersGoalPresenter(providesUserRepositoryProvider.get(), provideManagerProvider2.get(), sendEventProvider.get());
    }

    /**
     * newInstance takes the ProfileManager first and the UserManager second.
     * injectAddWeeklyGoalPresenter then sets SendEvent on the result.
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
     * Calls the module directly instead of using the unscoped provider field, but with the same
     * memoized DayPart repository, key-value storage and DAOs, so the use cases from both paths
     * share state.
     */
    private DayActionsUseCase dayActionsUseCase() {
      return DaypartModule_DayActionsUseCase$dayparting_releaseFactory.dayActionsUseCase$dayparting_release(daypartModule, provideRepositoryProvider.get(), keyValueStorageProvider.get(), daypartActionsDaoProvider.get(), reminderDaoProvider.get());
    }

    /**
     * The presenter gets a new GetDownloadedItemsUseCase, which reads the shared download manager,
     * both DAOs and the ResourceProvider.
     */
    private DownloadsPresenter downloadsPresenter() {
      return new DownloadsPresenter(getDownloadedItemsUseCase(), provideResourceProvider.get(), provideTracingOfTimeTrackerProvider.get());
    }

    /**
     * A new use case per call that writes through the shared song DAO with the application
     * context.
     */
    private DownloadSongUseCase downloadSongUseCase() {
      return new DownloadSongUseCase(getApplicationContextProvider.get(), providesSongDaoProvider.get());
    }

    private GetDownloadedSongUseCase getDownloadedSongUseCase() {
      return new GetDownloadedSongUseCase(providesSongDaoProvider.get());
    }

    /**
     * A new use case per call over the shared workouts DAO and the token-aware ExoPlayer data
     * source.
     */
    private DownloadWorkoutUseCase downloadWorkoutUseCase() {
      return new DownloadWorkoutUseCase(getApplicationContextProvider.get(), providesWorkoutsDaoProvider.get(), provideExoDataSourceProvider.get());
    }

    private GetDownloadedItemsUseCase getDownloadedItemsUseCase() {
      return new GetDownloadedItemsUseCase(provideDownloadManagerProvider.get(), providesWorkoutsDaoProvider.get(), providesSongDaoProvider.get(), provideResourceProvider.get());
    }

    /**
     * A new ChangeUserUseCase per call over UserCore, SendEvent, the token provider, device data
     * and DayPartingStatus, all memoized.
     */
    private ChangeUserUseCase changeUserUseCase() {
      return ChangeUserUseCaseModule_ProvideChangeUserUseCaseFactory.provideChangeUserUseCase(changeUserUseCaseModule, provideGuestUserModuleProvider.get(), sendEventProvider.get(), provideTokenProvider.get(), getDeviceDataProvider.get(), provideDayPartingStatusProvider.get());
    }

    /**
     * The debug presenter gets a new LoadUserExperimentsUseCase, which in turn builds a new
     * SetUserPropertyUseCase.
     */
    private DebugMenuActivityPresenter debugMenuActivityPresenter() {
      return new DebugMenuActivityPresenter(provideManagerProvider.get(), providesLogoutUseCaseProvider.get(), providesReservoirManagerProvider.get(), loadUserExperimentsUseCase());
    }

    /**
     * Pairs the shared download manager with the workouts DAO. workoutDetailPresenter() is the
     * only caller.
     */
    private GetDownloadedWorkoutsByIdUseCase getDownloadedWorkoutsByIdUseCase() {
      return new GetDownloadedWorkoutsByIdUseCase(
          provideDownloadManagerProvider.get(), providesWorkoutsDaoProvider.get());
    }

    /**
     * Needs the daily routine repository, the user repository and the ProfileManager. Only
     * trackWeightPresenter() calls it.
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
     * Reads bindRecommendedRepositoryProvider, which initialize2 assigns, and the UserManager.
     */
    private GetRecommendedUseCase getRecommendedUseCase() {
      return new GetRecommendedUseCase(
          bindRecommendedRepositoryProvider.get(), provideManagerProvider.get());
    }

    private GetSavedGlassesUseCase getSavedGlassesUseCase() {
      return new GetSavedGlassesUseCase(dailyRoutineRepositoryProvider.get());
    }

    /**
     * This factory and the water and weight goal factories below each get their own
     * SendAppActionUseCase. All of those use cases wrap the one memoized app actions repository.
     */
    private GoalStepsVmFactory goalStepsVmFactory() {
      return new GoalStepsVmFactory(
          dailyRoutineRepositoryProvider.get(), sendAppActionUseCase(), sendEventProvider.get());
    }

    private GoalWaterVmFactory goalWaterVmFactory() {
      return new GoalWaterVmFactory(
          dailyRoutineRepositoryProvider.get(),
          sendAppActionUseCase(),
          provideResourceProvider.get(),
          sendEventProvider.get());
    }

    private GoalWeightVmFactory goalWeightVmFactory() {
      return new GoalWeightVmFactory(
          provideManagerProvider2.get(),
          providesUserRepositoryProvider.get(),
          sendAppActionUseCase(),
          provideResourceProvider.get(),
          sendEventProvider.get());
    }

    /**
     * Builds a new SimpleDateFormat and a new Gson on each call, bypassing provideGsonProvider.
     * The local copy of serviceModule only shortens the two references.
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
     * Needs the tooltip check, a fresh deep-link flow use case, the annual offer check and a
     * BillingRepository. That adds up to two new BillingRepository objects per home screen.
     */
    private HomeVmFactory homeVmFactory() {
      return new HomeVmFactory(
          provideNewProfileToolTipCheckProvider.get(),
          observeTabNavigationDeepLinksFlowUseCase(),
          checkShowAnnualOfferUseCase(),
          billingRepository(),
          sendEventProvider.get());
    }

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
      // The sandwich pages repository uses the simple HTTP builder path with the base URL and
      // token provider.
      this.provideRepositoryProvider9 =
          DoubleCheck.provider(
              SandwichPagesModule_ProvideRepositoryFactory.create(
                  sandwichPagesModuleParam,
                  provideBaseUrlProvider,
                  provideTokenProvider,
                  provideHttpClientBuilderSimpleProvider));
      // The challenge bus is assigned here rather than in initialize. Its readers,
      // challengeDetailPresenter() and sandwichPagePresenter(), run only after the constructor has
      // finished.
      this.provideBusProvider =
          DoubleCheck.provider(ChallengeDetailModule_ProvideBusFactory.create(challengeDetailModuleParam));
      // The recipe storage must be wired before the recipe repository on the next statement, which
      // captures it.
      this.provideRecipeStorageProvider =
          DoubleCheck.provider(
              RecipeDetailModule_ProvideRecipeStorageFactory.create(
                  recipeDetailModuleParam, getApplicationContextProvider));
      // The memoized recipe repository feeds all three recipe use cases, so a saved ingredient
      // selection is read back from the same repository object.
      this.provideRepositoryProvider10 =
          DoubleCheck.provider(
              RecipeDetailModule_ProvideRepositoryFactory.create(
                  recipeDetailModuleParam,
                  provideTokenProvider,
                  provideApolloServiceProvider,
                  provideRecipeStorageProvider));
      // The profile image upload repository is memoized. The personalization, edit profile and
      // ui.profile settings screens share it.
      this.provideRepositoryProvider11 =
          DoubleCheck.provider(
              ProfileImageUploadModule_ProvideRepositoryFactory.create(
                  profileImageUploadModuleParam,
                  provideBaseUrlProvider,
                  provideTokenProvider,
                  provideHttpClientBuilderSimpleProvider));
      // Only the interface binding below is wrapped in DoubleCheck.provider. This Impl provider
      // stays the plain factory, so code that reads recommendedRepositoryImplProvider directly
      // does not go through that wrapper.
      this.recommendedRepositoryImplProvider =
          RecommendedRepositoryImpl_Factory.create(
              provideTokenProvider, provideApolloServiceProvider);
      // The last provider assigned. getRecommendedUseCase() is its only reader.
      this.bindRecommendedRepositoryProvider =
          DoubleCheck.provider((Provider) recommendedRepositoryImplProvider);
    }

    /**
     * Each injection builds a new AccountSettingsVmFactory, so the view models it creates start
     * from the shared managers and repository, not from a previous screen's factory.
     */
    private AccountSettingsActivity injectAccountSettingsActivity(AccountSettingsActivity activity) {
      AccountSettingsActivity_MembersInjector.injectViewModelFactory(activity, accountSettingsVmFactory());
      return activity;
    }

    private AddRemindersGoalFragment injectAddRemindersGoalFragment(AddRemindersGoalFragment fragment) {
      AddRemindersGoalFragment_MembersInjector.injectPresenter(fragment, addRemindersGoalPresenter());
      return fragment;
    }

    private AddWeeklyGoalFragment injectAddWeeklyGoalFragment(AddWeeklyGoalFragment fragment) {
      AddWeeklyGoalFragment_MembersInjector.injectPresenter(fragment, addWeeklyGoalPresenter());
      return fragment;
    }

    /**
     * Sets SendEvent after construction. addWeeklyGoalPresenter() always passes its result through
     * here before returning.
     */
    private AddWeeklyGoalPresenter injectAddWeeklyGoalPresenter(AddWeeklyGoalPresenter presenter) {
      AddWeeklyGoalPresenter_MembersInjector.injectSendEvent(presenter, sendEventProvider.get());
      return presenter;
    }

    /**
     * SendEvent and the navigator are both memoized, so this fragment shares them with every other
     * screen.
     */
    private AdviceHealthFragment injectAdviceHealthFragment(AdviceHealthFragment fragment) {
      AdviceHealthFragment_MembersInjector.injectSendEvent(fragment, sendEventProvider.get());
      AdviceHealthFragment_MembersInjector.injectNavigator(fragment, navigatorImplProvider.get());
      return fragment;
    }

    private AnnualOfferFragment injectAnnualOfferFragment(AnnualOfferFragment fragment) {
      AnnualOfferFragment_MembersInjector.injectVmFactory(fragment, annualOfferVmFactory());
      return fragment;
    }

    private AnswerQuizFragment injectAnswerQuizFragment(AnswerQuizFragment fragment) {
      AnswerQuizFragment_MembersInjector.injectSendEvent(fragment, sendEventProvider.get());
      return fragment;
    }

    /**
     * Sets App's fields in a fixed order: database, locale updater, remote config, currency
     * provider, tracker, reservoir, worker factory and trailer job. Each value except the memoized
     * ones is built for this call only.
     */
    private App injectApp(App app) {
      // The Database comes from a direct module call. Whether App and getDatabase() hold the same
      // object depends on DatabaseModule.
      App_MembersInjector.injectDatabase(
          app, DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule));
      App_MembersInjector.injectLocaleUpdater(app, provideLocaleDelegateProvider.get());
      App_MembersInjector.injectFirebaseRemoteConfig(app, firebaseRemoteConfig());
      App_MembersInjector.injectCurrencyProvider(
          app, CoreModule_ProvideCurrencyProviderFactory.provideCurrencyProvider(coreModule));
      App_MembersInjector.injectFacebookTracker(app, facebookTrackerProvider.get());
      App_MembersInjector.injectReservoirManager(app, providesReservoirManagerProvider.get());
      // A new ParentWorkerFactory over the five-entry worker map. The map holds providers, so no
      // child worker factory is built during this injection.
      App_MembersInjector.injectParentWorkerFactory(app, parentWorkerFactory());
      // The unscoped provider builds a new trailer job, trailer manager and download manager here.
      App_MembersInjector.injectDownloadTrailersJobs(app, downloadTrailersJobsProvider.get());
      return app;
    }

    /**
     * AppUpdateActivity reads the memoized AppUpdateManager, which also serves splash, today and
     * workout list code.
     */
    private AppUpdateActivity injectAppUpdateActivity(AppUpdateActivity activity) {
      AppUpdateActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
      AppUpdateActivity_MembersInjector.injectAppUpdateManager(activity, provideAppUpdaterProvider.get());
      return activity;
    }

    /**
     * Injects the ProfileManager and the user repository, both memoized, along with the navigator
     * and SendEvent.
     */
    private AttributionActivity injectAttributionActivity(AttributionActivity activity) {
      AttributionActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
      AttributionActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
      AttributionActivity_MembersInjector.injectProfileManager(activity, provideManagerProvider2.get());
      AttributionActivity_MembersInjector.injectUserRepository(activity, providesUserRepositoryProvider.get());
      return activity;
    }

    /**
     * The presenter is built first, from a fresh SendAppActionUseCase and the shared repositories
     * and buses; the navigator and SendEvent follow.
     */
    private ChallengeDetailActivity injectChallengeDetailActivity(ChallengeDetailActivity activity) {
      ChallengeDetailActivity_MembersInjector.injectPresenter(activity, challengeDetailPresenter());
      ChallengeDetailActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
      ChallengeDetailActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
      return activity;
    }

    /**
     * CollectionDetailActivity gets a new NewCollectionDetailPresenter, which also builds a new
     * repository, a new Gson and a feature flag manager.
     */
    private CollectionDetailActivity injectCollectionDetailActivity(CollectionDetailActivity activity) {
      CollectionDetailActivity_MembersInjector.injectPresenter(activity, newCollectionDetailPresenter());
      CollectionDetailActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
      CollectionDetailActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
      return activity;
    }

    private CollectionsProgramFragment injectCollectionsProgramFragment(CollectionsProgramFragment fragment) {
      CollectionsProgramFragment_MembersInjector.injectPresenter(fragment, collectionsProgramPresenter());
      return fragment;
    }

    /**
     * Sets SendEvent after newInstance. collectionsProgramPresenter() routes every presenter
     * through here.
     */
    private CollectionsProgramPresenter injectCollectionsProgramPresenter(CollectionsProgramPresenter presenter) {
        CollectionsProgramPresenter_MembersInjector.injectSendEvent(presenter, sendEventProvider.get());
        return presenter;
    }

    /**
     * Injects the shared GoogleFitManager and a new ConnectToHealthVmFactory that carries only
     * SendEvent.
     */
    private ConnectToHealthFragment injectConnectToHealthFragment(ConnectToHealthFragment fragment) {
        ConnectToHealthFragment_MembersInjector.injectGoogleFitManager(fragment, getGoogleFitManagerProvider.get());
        ConnectToHealthFragment_MembersInjector.injectViewModelFactory(fragment, connectToHealthVmFactory());
        return fragment;
    }

    private CurrentGoalsFragment injectCurrentGoalsFragment(CurrentGoalsFragment fragment) {
        CurrentGoalsFragment_MembersInjector.injectCurrentGoalsVmFactory(fragment, currentGoalsVmFactory());
        return fragment;
    }

    private DailyTrackingActivity injectDailyTrackingActivity(DailyTrackingActivity activity) {
        DailyTrackingActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
        return activity;
    }

    /**
     * The daypart presenters are numbered by helper: presenter() is maintenance, presenter2 edit
     * actions, presenter3 detail and presenter4 reminder detail. This screen uses presenter3.
     */
    private DaypartsDetailActivity injectDaypartsDetailActivity(DaypartsDetailActivity activity) {
        DaypartsDetailActivity_MembersInjector.injectPresenter(activity, presenter3());
        DaypartsDetailActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
        DaypartsDetailActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
        return activity;
    }

    private DaypartsEditActionsActivity injectDaypartsEditActionsActivity(DaypartsEditActionsActivity activity) {
        DaypartsEditActionsActivity_MembersInjector.injectPresenter(activity, presenter2());
        DaypartsEditActionsActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
        return activity;
    }

    private DaypartsIntroActivity injectDaypartsIntroActivity(DaypartsIntroActivity activity) {
        DaypartsIntroActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
        // DaypartsIntroActivity reads the memoized experiments repository, which
        // loadUserExperimentsUseCase() also wraps.
        DaypartsIntroActivity_MembersInjector.injectExperimentsRepository(activity, providesExperimentRepositoryProvider.get());
        DaypartsIntroActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
        return activity;
    }

    private DaypartsReminderDetailActivity injectDaypartsReminderDetailActivity(DaypartsReminderDetailActivity activity) {
        DaypartsReminderDetailActivity_MembersInjector.injectPresenter(activity, presenter4());
        DaypartsReminderDetailActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
        return activity;
    }

    /**
     * The debug menu gets a new DebugMenuActivityPresenter and the shared ReservoirManager, so
     * changes it makes there are seen by App and splash.
     */
    private DebugMenuActivity injectDebugMenuActivity(DebugMenuActivity activity) {
        DebugMenuActivity_MembersInjector.injectPresenter(activity, debugMenuActivityPresenter());
        DebugMenuActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
        DebugMenuActivity_MembersInjector.injectReservoirManager(activity, providesReservoirManagerProvider.get());
        return activity;
    }

    /**
     * All three values are memoized. This service and the workout detail, player and music code
     * therefore operate on one ExoPlayer database, data source factory and download manager.
     */
    private DownloadWorkoutService injectDownloadWorkoutService(DownloadWorkoutService instance) {
        DownloadWorkoutService_MembersInjector.injectDatabaseProvider(instance, provideExoDatabaseProvider.get());
        DownloadWorkoutService_MembersInjector.injectDataSourceFactory(instance, provideExoDataSourceProvider.get());
        DownloadWorkoutService_MembersInjector.injectDownloadManagerInstance(instance, provideDownloadManagerProvider.get());
        return instance;
    }

    private DownloadsActivity injectDownloadsActivity(DownloadsActivity activity) {
        DownloadsActivity_MembersInjector.injectPresenter(activity, downloadsPresenter());
        DownloadsActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
        return activity;
    }

    /**
     * The presenter is injected third. Its SuperRepository is new for this activity, while the
     * navigator, SendEvent and tracker are shared.
     */
    private EmailSignupStepsActivity injectEmailSignupStepsActivity(EmailSignupStepsActivity activity) {
        EmailSignupStepsActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
        EmailSignupStepsActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
        EmailSignupStepsActivity_MembersInjector.injectPresenter(activity, emailSignupStepsPresenter());
        EmailSignupStepsActivity_MembersInjector.injectTracingOfTimeTracker(activity, provideTracingOfTimeTrackerProvider.get());
        return activity;
    }

    private ExploreFragment injectExploreFragment(ExploreFragment fragment) {
        ExploreFragment_MembersInjector.injectPresenter(fragment, explorePresenter());
        ExploreFragment_MembersInjector.injectNavigator(fragment, navigatorImplProvider.get());
        ExploreFragment_MembersInjector.injectSendEvent(fragment, sendEventProvider.get());
        return fragment;
    }

    private FitnessLevelFragment injectFitnessLevelFragment(FitnessLevelFragment fragment) {
        FitnessLevelFragment_MembersInjector.injectViewModelFactory(fragment, fitnessLevelVmFactory());
        return fragment;
    }

    private GDPRActivity injectGDPRActivity(GDPRActivity activity) {
        GDPRActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
        return activity;
    }

    private GoalStepsFragment injectGoalStepsFragment(GoalStepsFragment fragment) {
        GoalStepsFragment_MembersInjector.injectViewModelFactory(fragment, goalStepsVmFactory());
        return fragment;
    }

    private GoalWaterTrackerFragment injectGoalWaterTrackerFragment(GoalWaterTrackerFragment fragment) {
        GoalWaterTrackerFragment_MembersInjector.injectViewModelFactory(fragment, goalWaterVmFactory());
        return fragment;
    }

    private GoalWeightDialogFragment injectGoalWeightDialogFragment(GoalWeightDialogFragment fragment) {
        GoalWeightDialogFragment_MembersInjector.injectViewModelFactory(fragment, goalWeightVmFactory());
        return fragment;
    }

    private HealthConnectSettingsActivity injectHealthConnectSettingsActivity(HealthConnectSettingsActivity activity) {
        HealthConnectSettingsActivity_MembersInjector.injectViewModelFactory(activity, healthConnectSettingsVmFactory());
        return activity;
    }

    /**
     * Sets four memoized values, so the flip cards screen reads the same PayWall and
     * DayPartingStatus as the rest of the app.
     */
    private HealthyOnboardingFlipCardsActivity injectHealthyOnboardingFlipCardsActivity(HealthyOnboardingFlipCardsActivity activity) {
        HealthyOnboardingFlipCardsActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
        HealthyOnboardingFlipCardsActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
        HealthyOnboardingFlipCardsActivity_MembersInjector.injectPayWall(activity, payWallProvider.get());
        HealthyOnboardingFlipCardsActivity_MembersInjector.injectDayPartingStatus(activity, provideDayPartingStatusProvider.get());
        return activity;
    }

    /**
     * Besides the shared values, this screen gets a new LoadUserLoginStatusUseCase over the
     * memoized UserCore.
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
     * HomeFragment gets a new HomeVmFactory, which holds two fresh BillingRepository objects, and
     * the shared PayWall.
     */
    private HomeFragment injectHomeFragment(HomeFragment fragment) {
        HomeFragment_MembersInjector.injectViewModelFactory(fragment, homeVmFactory());
        HomeFragment_MembersInjector.injectPayWall(fragment, payWallProvider.get());
        return fragment;
    }

    private HowFeelTodayFragment injectHowFeelTodayFragment(HowFeelTodayFragment fragment) {
        HowFeelTodayFragment_MembersInjector.injectSendEvent(fragment, sendEventProvider.get());
        HowFeelTodayFragment_MembersInjector.injectNavigator(fragment, navigatorImplProvider.get());
        return fragment;
    }

    /**
     * InputWeightFragment gets a factory built from a new GetAllEntriesUseCase, a new
     * SendAppActionUseCase and the shared SendEvent.
     */
    private InputWeightFragment injectInputWeightFragment(InputWeightFragment fragment) {
        InputWeightFragment_MembersInjector.injectVmFactory(fragment, inputWeightVmFactory());
        return fragment;
    }

    private LatestWorkoutsActivity injectLatestWorkoutsActivity(LatestWorkoutsActivity activity) {
        LatestWorkoutsActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
        LatestWorkoutsActivity_MembersInjector.injectPresenter(activity, latestWorkoutsPresenter());
        LatestWorkoutsActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
        return activity;
    }

    /**
     * legacyWorkoutRepository() and workoutRepository() both run per injection. The second also
     * builds a WorkoutsService, a Retrofit and a WorkoutDetailRepository.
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
     * loginPresenter() builds the largest set of per-call objects of any single injection here;
     * see that helper.
     */
    private LoginActivity injectLoginActivity(LoginActivity activity) {
        LoginActivity_MembersInjector.injectPresenter(activity, loginPresenter());
        LoginActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
        return activity;
    }

    /**
     * MaintenanceActivity has only BaseActivity members. Its presenter comes from presenter(),
     * which builds a new SuperRepository and remote config.
     */
    private MaintenanceActivity injectMaintenanceActivity(MaintenanceActivity activity) {
        BaseActivity_MembersInjector.injectPresenter(activity, presenter());
        BaseActivity_MembersInjector.injectFirebaseRemoteConfig(activity, firebaseRemoteConfig());
        BaseActivity_MembersInjector.injectMessageSubject(activity, provideDialogSubjectProvider.get());
        BaseActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
        return activity;
    }

    /**
     * MusicActivity and MusicService both read sleepTimerManagerProvider and
     * provideExoDataSourceProvider, so they share those objects.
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
     * The service gets a new MusicSelectionUseCase but the shared playbacks repository, download
     * manager and offline cache.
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

    private MusicSettingsActivity injectMusicSettingsActivity(MusicSettingsActivity activity) {
        MusicSettingsActivity_MembersInjector.injectSendEvent(activity, sendEventProvider.get());
        MusicSettingsActivity_MembersInjector.injectWorkoutDetailDataManager(activity, provideWorkoutDetailManagerProvider.get());
        return activity;
    }

    /**
     * Only the pay wall and the navigator are injected here, both memoized.
     */
    private NoInternetActivity injectNoInternetActivity(NoInternetActivity activity) {
        NoInternetActivity_MembersInjector.injectPaywall(activity, payWallProvider.get());
        NoInternetActivity_MembersInjector.injectNavigator(activity, navigatorImplProvider.get());
        return activity;
    }

    /*
     * Generated DI component. Its app component implementation holds provider
     * fields and the methods that inject members into various activities,
     * fragments and presenters.
     */
    private PlankActivity injectPlankActivity(PlankActivity instance) {
      // plankPresenter() builds a new DayActionsUseCase over the shared daypart repository and
      // DAOs.
      PlankActivity_MembersInjector.injectPresenter(instance, plankPresenter());
      PlankActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    private PlaybackSpeedSettingsActivity injectPlaybackSpeedSettingsActivity(
        PlaybackSpeedSettingsActivity instance) {
      PlaybackSpeedSettingsActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      // The playback speed screen writes through the app-wide key-value storage from
      // DaypartModule.
      PlaybackSpeedSettingsActivity_MembersInjector.injectKeyValueStorage(instance, keyValueStorageProvider.get());
      return instance;
    }

    private PersonalizationSettingsActivity injectPersonalizationSettingsActivity(
        PersonalizationSettingsActivity instance) {
      // The personalization factory takes the ProfileManager, the user repository and the memoized
      // upload repository.
      PersonalizationSettingsActivity_MembersInjector.injectViewModelFactory(instance, personalizationSettingsVmFactory());
      return instance;
    }

    private TrackWeightFragment injectTrackWeightFragment(TrackWeightFragment instance) {
      // The weight presenter's three use cases are all built for this injection, over the one
      // DailyRoutineRepository.
      TrackWeightFragment_MembersInjector.injectPresenter(instance, trackWeightPresenter());
      return instance;
    }

    private RecipeDetailsActivity injectRecipeDetailsActivity(RecipeDetailsActivity instance) {
      // The recipe presenter is built over three new use cases that share
      // provideRepositoryProvider10.
      RecipeDetailsActivity_MembersInjector.injectRecipeDetailsPresenter(instance, recipeDetailsPresenter());
      RecipeDetailsActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      RecipeDetailsActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private SandwichPageActivity injectSandwichPageActivity(SandwichPageActivity instance) {
      SandwichPageActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      // sandwichPagePresenter() reads provideBusProvider and provideRepositoryProvider9, both
      // assigned in initialize2.
      SandwichPageActivity_MembersInjector.injectPresenter(instance, sandwichPagePresenter());
      SandwichPageActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    /**
     * This SettingsActivity is the one in the settings package. Separate overloads exist for
     * ui.settings and ui.profile.settings SettingsActivity, each with its own presenter.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectUserRepository(instance, providesUserRepositoryProvider.get());
      SettingsActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      SettingsActivity_MembersInjector.injectPresenter(instance, settingsPresenter());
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
      // Each injection builds a new UpgradeSubscriptionPresenter, with a fresh BillingRepository
      // and feature flag manager but the shared BillingManagerImpl.
      UpgradeSubscriptionActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      UpgradeSubscriptionActivity_MembersInjector.injectPresenter(instance, upgradeSubscriptionPresenter());
      UpgradeSubscriptionActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private SalesPageDialogFragment injectSalesPageDialogFragment(SalesPageDialogFragment instance) {
      // The sales dialog gets a new SalesDialogPresenter and the memoized SalesContentProvider.
      SalesPageDialogFragment_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      SalesPageDialogFragment_MembersInjector.injectPresenter(instance, salesDialogPresenter());
      SalesPageDialogFragment_MembersInjector.injectSalesContentProvider(instance, provideSalesContentProvider.get());
      return instance;
    }

    private QuizDetailFragment injectQuizDetailFragment(QuizDetailFragment instance) {
      // The quiz detail factory takes the DayPart repository from the unsuffixed
      // provideRepositoryProvider.
      QuizDetailFragment_MembersInjector.injectViewModelFactory(instance, quizDetailVmFactory());
      return instance;
    }

    private QuizFlowActivity injectQuizFlowActivity(QuizFlowActivity instance) {
      // QuizFlowActivity's factory reads the memoized quiz repository, the same one the quiz
      // reminder workers use.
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
      // rootViewModelFactory() builds new stop-notification and deep-link store use cases over the
      // shared quiz and deep-link repositories.
      RootActivity_MembersInjector.injectViewModelFactory(instance, rootViewModelFactory());
      RootActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      SearchActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      SearchActivity_MembersInjector.injectPaywall(instance, payWallProvider.get());
      // A new ViewModelFactory and a new view-model map for each search screen. The search view
      // model itself is built only when the factory looks it up.
      SearchActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      // BaseActivity members are set first, then OnboardingActivity's own. The navigator is
      // written twice, once per injector, and both writes pass the same memoized object.
      BaseActivity_MembersInjector.injectPresenter(instance, onboardingPresenter());
      BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig());
      BaseActivity_MembersInjector.injectMessageSubject(instance, provideDialogSubjectProvider.get());
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      OnboardingActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      OnboardingActivity_MembersInjector.injectLoadUserLoginStatus(instance, loadUserLoginStatusUseCase());
      // A direct module call rather than featureFlagManagerProvider, so this value is fetched from
      // FeatureFlagManagerModule at this moment.
      OnboardingActivity_MembersInjector.injectFeatureFlagManager(instance, FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule));
      return instance;
    }

    private TodayFragment injectTodayFragment(TodayFragment instance) {
      TodayFragment_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      TodayFragment_MembersInjector.injectUserRepository(instance, providesUserRepositoryProvider.get());
      TodayFragment_MembersInjector.injectFeatureFlagManager(instance, FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule));
      // todayVmFactory() takes 21 arguments, several of them use cases and repositories built anew
      // for this fragment.
      TodayFragment_MembersInjector.injectVmFactory(instance, todayVmFactory());
      return instance;
    }

    private SalesFragmentV1 injectSalesFragmentV1(SalesFragmentV1 instance) {
      SalesFragmentV1_MembersInjector.injectTracingOfTimeTracker(instance, provideTracingOfTimeTrackerProvider.get());
      return instance;
    }

    /**
     * The presenter is created by postWorkoutProgressPresenter() and then gets SendEvent, PayWall
     * and a feature flag manager here.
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
      // ProfileFragment's factory maps four view-model classes to providers, so only the entry the
      // fragment asks for is built.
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
      // The appeal feedback presenter holds two repositories, one from each feedback module, both
      // built for this injection.
      PostWorkoutAppealFeedbackActivity_MembersInjector.injectPresenter(instance, postWorkoutAppealFeedbackPresenter());
      PostWorkoutAppealFeedbackActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private PostWorkoutProgressActivity injectPostWorkoutProgressActivity(
        PostWorkoutProgressActivity instance) {
      // postWorkoutProgressPresenter() builds a new ProfileRepository for this screen and passes
      // the presenter through its field injector.
      PostWorkoutProgressActivity_MembersInjector.injectPresenter(instance, postWorkoutProgressPresenter());
      PostWorkoutProgressActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    /**
     * The presenter is injected third. Storage and the workout detail manager are the shared
     * memoized ones.
     */
    private SignupActivity injectSignupActivity(SignupActivity instance) {
      SignupActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      SignupActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      SignupActivity_MembersInjector.injectPresenter(instance, signupPresenter());
      SignupActivity_MembersInjector.injectStorage(instance, keyValueStorageProvider.get());
      SignupActivity_MembersInjector.injectWorkoutDetailDataManager(instance, provideWorkoutDetailManagerProvider.get());
      return instance;
    }

    /**
     * Injects device data, the user repository, a new SplashScreenPresenter, the navigator and the
     * UserManager, in that order.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      SplashScreenActivity_MembersInjector.injectDeviceData(instance, getDeviceDataProvider.get());
      SplashScreenActivity_MembersInjector.injectUserRepository(instance, providesUserRepositoryProvider.get());
      SplashScreenActivity_MembersInjector.injectPresenter(instance, splashScreenPresenter());
      SplashScreenActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      SplashScreenActivity_MembersInjector.injectUserManager(instance, provideManagerProvider.get());
      return instance;
    }

    /**
     * The untyped Object[] used to build the worker map below is one source of the unchecked and
     * raw-type warnings silenced here.
     */
    // Holds one Provider field per shared dependency, while modules stay as plain fields. Values
    // read through a Provider may be reused between calls. Values built from a module, or by the
    // helper methods here, are built again on every call.
    private WeeklyGoalActivity injectWeeklyGoalActivity(WeeklyGoalActivity instance) {
      // WeeklyGoalActivity needs only the shared navigator.
      WeeklyGoalActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    private WeeklyGoalFragment injectWeeklyGoalFragment(WeeklyGoalFragment instance) {
      // weeklyGoalPresenter() passes the ProfileManager and UserManager to newInstance and then
      // sets SendEvent.
      WeeklyGoalFragment_MembersInjector.injectPresenter(instance, weeklyGoalPresenter());
      return instance;
    }

    private WeeklyGoalPresenter injectWeeklyGoalPresenter(WeeklyGoalPresenter instance) {
      WeeklyGoalPresenter_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    private WelcomeBackActivity injectWelcomeBackActivity(WelcomeBackActivity instance) {
      // The activity gets the shared GoogleFitManager and a factory holding a new GetQuizUseCase
      // over the shared quiz repository.
      WelcomeBackActivity_MembersInjector.injectGoogleFitManager(instance, getGoogleFitManagerProvider.get());
      WelcomeBackActivity_MembersInjector.injectViewModelFactory(instance, welcomeBackActivityVmFactory());
      return instance;
    }

    private WelcomeBackFragment injectWelcomeBackFragment(WelcomeBackFragment instance) {
      WelcomeBackFragment_MembersInjector.injectViewModelFactory(instance, welcomeBackVmFactory());
      return instance;
    }

    private WorkoutChallengeReadyFragment injectWorkoutChallengeReadyFragment(WorkoutChallengeReadyFragment instance) {
      // workoutChallengeReadyPresenter() builds the presenter and then sets SendEvent through
      // injectWorkoutChallengeReadyPresenter.
      WorkoutChallengeReadyFragment_MembersInjector.injectPresenter(instance, workoutChallengeReadyPresenter());
      return instance;
    }

    private WorkoutChallengeReadyPresenter injectWorkoutChallengeReadyPresenter(
        WorkoutChallengeReadyPresenter instance) {
      WorkoutChallengeReadyPresenter_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    private WorkoutDetailActivity injectWorkoutDetailActivity(WorkoutDetailActivity instance) {
      // The presenter comes first. It is built from 13 values, including several download use
      // cases and a WorkoutDetailRepository built for this screen.
      WorkoutDetailActivity_MembersInjector.injectPresenter(instance, workoutDetailPresenter());
      WorkoutDetailActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      // A direct module call, so this screen's flag manager is fetched here rather than from
      // featureFlagManagerProvider.
      WorkoutDetailActivity_MembersInjector.injectFeatureFlagManager(instance, FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule));
      WorkoutDetailActivity_MembersInjector.injectDataSourceFactory(instance, provideExoDataSourceProvider.get());
      WorkoutDetailActivity_MembersInjector.injectDownloadCache(instance, provideOfflinePlaybackCacheProvider.get());
      WorkoutDetailActivity_MembersInjector.injectDownloadManager(instance, provideDownloadManagerProvider.get());
      return instance;
    }

    private WorkoutDetailMusicSettingActivity injectWorkoutDetailMusicSettingActivity(
        WorkoutDetailMusicSettingActivity instance) {
      // workoutDetailMusicSettingPresenter() sets SendEvent on the presenter after creating it.
      WorkoutDetailMusicSettingActivity_MembersInjector.injectPresenter(instance, workoutDetailMusicSettingPresenter());
      return instance;
    }

    private WorkoutDetailMusicSettingPresenter injectWorkoutDetailMusicSettingPresenter(
        WorkoutDetailMusicSettingPresenter instance) {
      WorkoutDetailMusicSettingPresenter_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    private WorkoutMusicActivity injectWorkoutMusicActivity(WorkoutMusicActivity instance) {
      // BaseActivity members, then WorkoutsActivity's navigator, then this activity's storage. The
      // navigator is written twice with the same object.
      BaseActivity_MembersInjector.injectPresenter(instance, workoutsPresenter());
      BaseActivity_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig());
      BaseActivity_MembersInjector.injectMessageSubject(instance, provideDialogSubjectProvider.get());
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      WorkoutsActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      WorkoutMusicActivity_MembersInjector.injectStorage(instance, keyValueStorageProvider.get());
      return instance;
    }

    private WorkoutPlayerActivity injectWorkoutPlayerActivity(WorkoutPlayerActivity instance) {
      // The presenter is injected first. The download cache, data source and download manager are
      // the ones shared with the detail screen and the download service.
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
      // The reminder settings factory gets a ReminderRepository built for this screen, separate
      // from the one the workout reminder worker factory holds.
      WorkoutRemindersSettingsActivity_MembersInjector.injectViewModelFactory(instance, workoutRemindersSettingsVmFactory());
      return instance;
    }

    private WorkoutStreakFirstOfDayActivity injectWorkoutStreakFirstOfDayActivity(
        WorkoutStreakFirstOfDayActivity instance) {
      // The streak screen sets the navigator three times, through BaseActivity, WorkoutsActivity
      // and its own injector, always with the one memoized navigator.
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
      // The presenter from workoutStreakOtherOfDayPresenter() gets PayWall and a directly fetched
      // feature flag manager after construction.
      WorkoutStreakOtherOfDayPresenter_MembersInjector.injectPayWall(instance, payWallProvider.get());
      WorkoutStreakOtherOfDayPresenter_MembersInjector.injectFeatureFlagManager(instance, FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule));
      return instance;
    }

    private YogaStoriesActivity injectYogaStoriesActivity(YogaStoriesActivity instance) {
      YogaStoriesActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      YogaStoriesActivity_MembersInjector.injectPayWall(instance, payWallProvider.get());
      YogaStoriesActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      // Like the healthy stories screen, this one gets a new LoadUserLoginStatusUseCase over the
      // shared UserCore.
      YogaStoriesActivity_MembersInjector.injectLoadUserLoginStatus(instance, loadUserLoginStatusUseCase());
      return instance;
    }

    private InputWeightVmFactory inputWeightVmFactory() {
      // A new GetAllEntriesUseCase and a new SendAppActionUseCase per call.
      return new InputWeightVmFactory(getAllEntriesUseCase(), sendAppActionUseCase(), sendEventProvider.get());
    }

    /**
     * The latest workouts presenter uses the memoized first-tab repository and LibraryBus.
     */
    private LatestWorkoutsPresenter latestWorkoutsPresenter() {
      return new LatestWorkoutsPresenter(provideRepositoryProvider7.get(), sendEventProvider.get(), provideLibraryBusProvider.get());
    }

    private LegacyWorkoutRepository legacyWorkoutRepository() {
      // Built per call from a directly fetched base URL, the token provider and a new simple HTTP
      // builder.
      return LegacyWorkoutsModule_ProvidesLegacyWorkoutRepositoryFactory.providesLegacyWorkoutRepository(legacyWorkoutsModule, AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule), provideTokenProvider.get(), namedOkHttpClientBuilder());
    }

    private LoadRecipeDetailsUseCase loadRecipeDetailsUseCase() {
      return new LoadRecipeDetailsUseCase(provideRepositoryProvider10.get());
    }

    private LoadUserExperimentsUseCase loadUserExperimentsUseCase() {
      // A new use case per call. Its SetUserPropertyUseCase is new as well, while the experiments
      // repository, device data and ReservoirManager are shared.
      return new LoadUserExperimentsUseCase(providesExperimentRepositoryProvider.get(), setUserPropertyUseCase(), getDeviceDataProvider.get(), providesReservoirManagerProvider.get());
    }

    private LoadUserIdUseCase loadUserIdUseCase() {
      // Pairs the memoized device data with a Database from a direct module call.
      return new LoadUserIdUseCase(getDeviceDataProvider.get(), DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule));
    }

    private LoadUserLoginStatusUseCase loadUserLoginStatusUseCase() {
      // A new use case over the memoized UserCore. The unscoped loadUserLoginStatusUseCaseProvider
      // builds equivalent objects for the quiz workers.
      return new LoadUserLoginStatusUseCase(provideGuestUserModuleProvider.get());
    }

    private LoadWorkoutDetailsUseCase loadWorkoutDetailsUseCase() {
      // Each call builds a new WorkoutDetailRepository for the use case.
      return new LoadWorkoutDetailsUseCase(workoutDetailRepository());
    }

    /**
     * One login injection builds a fresh SuperRepository, with a GeneralService, a
     * WorkoutRepository, a WorkoutDetailRepository and two Retrofit instances. It also builds a
     * TodayUseCase, a NetworkDetailsProvider, a LoadUserExperimentsUseCase and a
     * ChangeUserUseCase, while everything read through get() is shared.
     */
    private LoginPresenter loginPresenter() {
      return new LoginPresenter(sendEventProvider.get(), DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule), todayUseCase(), networkDetailsProvider(), superRepository(), provideManagerProvider.get(), PresenterModule_ProvidesGoogleSignInUseCaseFactory.providesGoogleSignInUseCase(presenterModule), payWallProvider.get(), provideManagerProvider2.get(), loadUserExperimentsUseCase(), changeUserUseCase(), provideTracingOfTimeTrackerProvider.get());
    }

    // Maps each worker class to the provider of its child worker factory; keys and values alternate in the array.
    private Map<Class<? extends ListenableWorker>, Provider<ParentWorkerFactory.ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory() {
      // The fields are copied into locals under the same names. The map stores the provider
      // objects themselves, so no child worker factory is built until a caller invokes get() on an
      // entry.
      Provider<ReminderNotificationsWorker.Factory> factoryProvider = this.factoryProvider;
      Provider<WorkoutReminderNotificationsWorker.Factory> factoryProvider2 = this.factoryProvider2;
      Provider<CollectionsProgramReminderNotificationsWorker.Factory> factoryProvider3 = this.factoryProvider3;
      Provider<QuizNotificationReminderWorker.Factory> factoryProvider4 = this.factoryProvider4;
      Provider<ReminderQuizNotificationReminderWorker.Factory> factoryProvider5 = this.factoryProvider5;
      // ImmutableMap.of checks every class/provider pair for null before the map is built. Each
      // worker class may appear only once as a key.
      return ImmutableMap.of(ReminderNotificationsWorker.class, (Provider) factoryProvider, WorkoutReminderNotificationsWorker.class, (Provider) factoryProvider2, CollectionsProgramReminderNotificationsWorker.class, (Provider) factoryProvider3, QuizNotificationReminderWorker.class, (Provider) factoryProvider4, ReminderQuizNotificationReminderWorker.class, (Provider) factoryProvider5);
    }

    /**
     * Four entries. The first three are provider fields wired in initialize. The
     * NewProfileViewModel entry builds a new factory each time this map is made, with a lambda
     * that calls provideUserProfileManager directly, so its ProfileManager is outside
     * provideManagerProvider2.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
          SearchViewModel.class, (Provider) searchViewModelProvider,
          ProfileViewModel.class, (Provider) profileViewModelProvider,
          SessionHistoryDetailsViewModel.class, (Provider) sessionHistoryDetailsViewModelProvider,
          NewProfileViewModel.class, (Provider) NewProfileViewModel_Factory.create(() -> userProfileManagerModule.provideUserProfileManager(provideBaseUrlProvider.get(), provideTokenProvider.get(), getApplicationContextProvider.get(), provideHttpClientBuilderSimpleProvider.get(), provideGsonProvider.get()), provideRepositoryProvider3, sendEventProvider, provideDayPartingStatusProvider, provideDefaultSharedPreferencesProvider));
    }

    /**
     * Takes eleven values. Six of them are use cases or providers built for this call; the rest
     * are shared.
     */
    private MusicPresenter musicPresenter() {
      return new MusicPresenter(sendEventProvider.get(), songDetailsUseCase(), musicSelectionUseCase(), downloadSongUseCase(), provideResourceProvider.get(), keyValueStorageProvider.get(), provideLibraryBusProvider.get(), observeDownloadStateUseCase(), getDownloadedSongUseCase(), removeDownloadedSongUseCase(), networkDetailsProvider());
    }

    /**
     * A new use case over the memoized MusicRepository. MusicService and musicPresenter() each get
     * their own.
     */
    private MusicSelectionUseCase musicSelectionUseCase() {
      return new MusicSelectionUseCase(provideRepositoryProvider8.get());
    }

    /**
     * Asks FirebaseModule for the defaults map with the context, once per firebaseRemoteConfig()
     * call.
     */
    private Map<String, Object> namedMapOfStringAndObject() {
      return FirebaseModule_ProvideFirebaseDefaultsFactory.provideFirebaseDefaults(firebaseModule, getApplicationContextProvider.get());
    }

    /**
     * Builds a new client from namedOkHttpClientBuilder2(), the token-aware builder.
     * namedOkHttpClientBuilder() is the simple one.
     */
    private OkHttpClient namedOkHttpClient() {
      return ServiceModule_ProvideHttpClientFactory.provideHttpClient(serviceModule, namedOkHttpClientBuilder2());
    }

    /**
     * The simple builder, fetched from the module per call. Billing, legacy, feedback and workout
     * detail repositories each take a new one.
     */
    private OkHttpClient.Builder namedOkHttpClientBuilder() {
      return ServiceModule_ProvideHttpClientBuilderSimpleFactory.provideHttpClientBuilderSimple(serviceModule, getApplicationContextProvider.get());
    }

    /**
     * Each call builds the token-aware builder from a new cache and date format, a directly
     * fetched base URL, the token provider and the context.
     */
    private OkHttpClient.Builder namedOkHttpClientBuilder2() {
      return ServiceModule_ProvideHttpClientBuilderWithTokenFactory.provideHttpClientBuilderWithToken(serviceModule, cache(), ServiceModule_ProvideSimpleDateFormatFactory.provideSimpleDateFormat(serviceModule), AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule), provideTokenProvider.get(), getApplicationContextProvider.get());
    }

    /**
     * Each call builds a new client, a new Gson and a Retrofit for the base URL. generalService(),
     * workoutsService(), the coach presenter and coachStore() rely on it.
     */
    private Retrofit namedRetrofit() {
      return ServiceModule_ProvideRetrofitFactory.provideRetrofit(serviceModule, namedOkHttpClient(), gson(), AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule));
    }

    private NetworkDetailsProvider networkDetailsProvider() {
      return UserModule_ProvideNetworkDetailsProviderFactory.provideNetworkDetailsProvider(userModule, getApplicationContextProvider.get());
    }

    /**
     * Every collection detail screen gets a new presenter with its own repository, Gson and flag
     * manager, but the shared PayWall, bus and tracker.
     */
    private NewCollectionDetailPresenter newCollectionDetailPresenter() {
      return new NewCollectionDetailPresenter(collectionDetailRepository(), sendEventProvider.get(), gson(), payWallProvider.get(), provideLibraryBusProvider.get(), FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule), provideTracingOfTimeTrackerProvider.get());
    }

    /**
     * A new use case per call over the memoized app actions repository. It is read only by
     * todayVmFactory().
     */
    private ObserveAppActionsFlowUseCase observeAppActionsFlowUseCase() {
      return new ObserveAppActionsFlowUseCase(bindAppActionsRepositoryProvider.get());
    }

    private ObserveDownloadStateUseCase observeDownloadStateUseCase() {
      return new ObserveDownloadStateUseCase(provideDownloadManagerProvider.get());
    }

    /**
     * A new use case per call over the memoized deep-link repository. Home and today factories
     * each get one.
     */
    private ObserveTabNavigationDeepLinksFlowUseCase observeTabNavigationDeepLinksFlowUseCase() {
      return new ObserveTabNavigationDeepLinksFlowUseCase(bindDeepLinksRepositoryProvider.get());
    }

    /**
     * Eleven arguments, built by PresenterModule. The SuperRepository, remote config and
     * LoadUserIdUseCase are fresh for each onboarding injection.
     */
    private OnboardingPresenter onboardingPresenter() {
      return PresenterModule_OnboardingPresenterFactory.onboardingPresenter(presenterModule, superRepository(), firebaseRemoteConfig(), provideTokenProvider.get(), provideManagerProvider.get(), provideManagerProvider2.get(), loadUserIdUseCase(), payWallProvider.get(), provideAIDProvider.get(), sendEventProvider.get(), provideDayPartingStatusProvider.get(), provideTracingOfTimeTrackerProvider.get());
    }

    /**
     * A new ParentWorkerFactory and worker map per call. injectApp is the only caller.
     */
    private ParentWorkerFactory parentWorkerFactory() {
      return new ParentWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
    }

    private PersonalizationSettingsVmFactory personalizationSettingsVmFactory() {
      return new PersonalizationSettingsVmFactory(provideManagerProvider2.get(), providesUserRepositoryProvider.get(), provideRepositoryProvider11.get());
    }

    /**
     * The plank presenter gets a new DayActionsUseCase and the shared first-tab and user
     * repositories.
     */
    private PlankPresenter plankPresenter() {
      return new PlankPresenter(provideRepositoryProvider7.get(), sendEventProvider.get(), providesUserRepositoryProvider.get(), dayActionsUseCase());
    }

    private PostWorkoutAppealFeedbackPresenter postWorkoutAppealFeedbackPresenter() {
      return new PostWorkoutAppealFeedbackPresenter(postWorkoutAppealFeedbackRepository(), postWorkoutIntensityFeedbackRepository(), payWallProvider.get(), sendEventProvider.get());
    }

    /**
     * Built per call over a new simple HTTP builder. It uses the same base URL call, token
     * provider and builder pattern as the intensity feedback repository below.
     */
    private PostWorkoutAppealFeedbackRepository postWorkoutAppealFeedbackRepository() {
      return PostWorkoutAppealFeedbackModule_ProvideRepositoryFactory.provideRepository(postWorkoutAppealFeedbackModule, AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule), provideTokenProvider.get(), namedOkHttpClientBuilder());
    }

    private PostWorkoutIntensityFeedbackRepository postWorkoutIntensityFeedbackRepository() {
      return PostWorkoutIntensityFeedbackModule_ProvideRepositoryFactory.provideRepository(postWorkoutIntensityFeedbackModule, AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule), provideTokenProvider.get(), namedOkHttpClientBuilder());
    }

    /**
     * newInstance takes resources, UserManager, ProfileManager and a new ProfileRepository. The
     * field injector then adds SendEvent, PayWall and a flag manager.
     */
    private PostWorkoutProgressPresenter postWorkoutProgressPresenter() {
      return injectPostWorkoutProgressPresenter(PostWorkoutProgressPresenter_Factory.newInstance(resources(), provideManagerProvider.get(), provideManagerProvider2.get(), profileRepository()));
    }

    /**
     * MaintenanceActivity's presenter, built by PresenterModule from a new SuperRepository, a new
     * remote config and the token provider.
     */
    private MaintenanceContract.Presenter presenter() {
      return PresenterModule_ProvideMaintenancePresenterFactory.provideMaintenancePresenter(presenterModule, superRepository(), firebaseRemoteConfig(), provideTokenProvider.get());
    }

    /**
     * The edit actions presenter takes a new DayActionsUseCase, the DayPart repository and the
     * ResourceProvider.
     */
    private DaypartsEditActionsContract.Presenter presenter2() {
      return DaypartModule_DaypartsEditActionsPresenter$dayparting_releaseFactory.daypartsEditActionsPresenter$dayparting_release(daypartModule, dayActionsUseCase(), provideRepositoryProvider.get(), provideResourceProvider.get());
    }

    /**
     * presenter3 and presenter4 take the same two inputs, a new DayActionsUseCase and SendEvent,
     * but come from different module methods.
     */
    private DaypartsDetailContract.Presenter presenter3() {
      return DaypartModule_DaypartsDetailPresenter$dayparting_releaseFactory.daypartsDetailPresenter$dayparting_release(daypartModule, dayActionsUseCase(), sendEventProvider.get());
    }

    private DaypartsReminderDetailContract.Presenter presenter4() {
      return DaypartModule_DaypartsReminderDetailPresenter$dayparting_releaseFactory.daypartsReminderDetailPresenter$dayparting_release(daypartModule, dayActionsUseCase(), sendEventProvider.get());
    }

    /**
     * A new ProfileRepository per call with a fresh Gson. It is separate from the unscoped
     * provideRepositoryProvider3, which uses provideGsonProvider.
     */
    private ProfileRepository profileRepository() {
      return UserProfileManagerModule_ProvideRepositoryFactory.provideRepository(userProfileManagerModule, provideTokenProvider.get(), provideApolloServiceProvider.get(), gson());
    }

    /**
     * Wraps a new ProfileRepository. Only workoutsPresenter() calls it.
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

    private ReadStepsUseCase readStepsUseCase() {
      return new ReadStepsUseCase(dailyRoutineRepositoryProvider.get());
    }

    private ReadWaterUseCase readWaterUseCase() {
      return new ReadWaterUseCase(dailyRoutineRepositoryProvider.get());
    }

    /**
     * All three recipe use cases are new for this presenter and share the memoized recipe
     * repository, so saved and restored ingredients go through one object.
     */
    private RecipeDetailsPresenter recipeDetailsPresenter() {
      return new RecipeDetailsPresenter(loadRecipeDetailsUseCase(), saveSelectedIngredientsUseCase(), restoreSavedIngredientsUseCase(), provideLibraryBusProvider.get(), sendEventProvider.get(), provideResourceProvider.get(), provideTracingOfTimeTrackerProvider.get());
    }

    /**
     * The factory receives a new GetRecommendedUseCase along with the shared PayWall, tracker,
     * SendEvent and ResourceProvider.
     */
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
     * A new ReminderRepository over a fresh Gson and the shared key-value storage. Two
     * repositories built this way read and write the same stored reminders.
     */
    private ReminderRepository reminderRepository() {
      return new ReminderRepository(gson(), keyValueStorageProvider.get());
    }

    private RemoveDownloadedSongUseCase removeDownloadedSongUseCase() {
      return new RemoveDownloadedSongUseCase(getApplicationContextProvider.get(), providesSongDaoProvider.get());
    }

    private RemoveDownloadedWorkoutUseCase removeDownloadedWorkoutUseCase() {
      return new RemoveDownloadedWorkoutUseCase(getApplicationContextProvider.get(), providesWorkoutsDaoProvider.get());
    }

    private RemoveWaterVolumeUseCase removeWaterVolumeUseCase() {
      return new RemoveWaterVolumeUseCase(dailyRoutineRepositoryProvider.get());
    }

    /**
     * Asks ServiceModule for Resources on each call. The collections program, post-workout
     * progress and workout detail presenters use it.
     */
    private Resources resources() {
      return ServiceModule_ResourcesFactory.resources(serviceModule, getApplicationContextProvider.get());
    }

    private RestoreSavedIngredientsUseCase restoreSavedIngredientsUseCase() {
        return new RestoreSavedIngredientsUseCase(provideRepositoryProvider10.get());
    }

    /**
     * RootViewModelFactory takes the context, UserManager, ProfileManager, ReservoirManager, two
     * new use cases, SendEvent and the navigator, in that order.
     */
    private RootViewModelFactory rootViewModelFactory() {
        return new RootViewModelFactory(
                getApplicationContextProvider.get(),
                provideManagerProvider.get(),
                provideManagerProvider2.get(),
                providesReservoirManagerProvider.get(),
                stopShowQuizNotificationsUseCase(),
                storeTabNavigationDeepLinkActionUseCase(),
                sendEventProvider.get(),
                navigatorImplProvider.get());
    }

    private SalesDialogPresenter salesDialogPresenter() {
        // Seven values. The BillingRepository, feature flag manager and login status use case are
        // new for this dialog.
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
        return new SandwichPageContentUseCase(provideRepositoryProvider9.get());
    }

    /**
     * The ProfileManager is passed before the UserManager, the reverse of rootViewModelFactory();
     * the two types differ, so a swap fails to compile.
     */
    private SandwichPagePresenter sandwichPagePresenter() {
        return new SandwichPagePresenter(
                sendEventProvider.get(),
                sandwichPageContentUseCase(),
                payWallProvider.get(),
                provideManagerProvider2.get(),
                provideManagerProvider.get(),
                provideLibraryBusProvider.get(),
                provideBusProvider.get(),
                provideTracingOfTimeTrackerProvider.get());
    }

    private SaveAddedGlassesUseCase saveAddedGlassesUseCase() {
        return new SaveAddedGlassesUseCase(dailyRoutineRepositoryProvider.get());
    }

    private SaveSelectedIngredientsUseCase saveSelectedIngredientsUseCase() {
        return new SaveSelectedIngredientsUseCase(provideRepositoryProvider10.get());
    }

    /**
     * A new use case per call over the memoized app actions repository. Goal, tracking and weight
     * screens and the player presenters each receive their own.
     */
    private SendAppActionUseCase sendAppActionUseCase() {
        return new SendAppActionUseCase(bindAppActionsRepositoryProvider.get());
    }

    private SetUserPropertyUseCase setUserPropertyUseCase() {
        return new SetUserPropertyUseCase(
                setUserPropertyProvider.get(),
                sendEventProvider.get());
    }

    /**
     * Thirteen arguments. Gson, BillingRepository and ChangeUserUseCase are new for each settings
     * screen, while the logout use case, tracker and managers are shared.
     */
    private SettingsPresenter settingsPresenter() {
        return new SettingsPresenter(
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
    }

    private ShareActivityPresenter shareActivityPresenter() {
        return new ShareActivityPresenter(sendEventProvider.get());
    }

    /**
     * The same inputs as loginPresenter() minus TodayUseCase, so each signup injection also builds
     * a full SuperRepository.
     */
    private SignupPresenter signupPresenter() {
        return new SignupPresenter(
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
    }

    private SongDetailsUseCase songDetailsUseCase() {
        return new SongDetailsUseCase(provideRepositoryProvider8.get());
    }

    /**
     * Eighteen arguments, among them a new BillingRepository, ChangeUserUseCase,
     * LoadUserExperimentsUseCase and StartupRepositoryImpl, each with its own remote config.
     */
    private SplashScreenPresenter splashScreenPresenter() {
        return new SplashScreenPresenter(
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
    }

    /**
     * A new repository per call over a new remote config from firebaseRemoteConfig().
     */
    private StartupRepositoryImpl startupRepositoryImpl() {
        return new StartupRepositoryImpl(firebaseRemoteConfig());
    }

    private StopShowQuizNotificationsUseCase stopShowQuizNotificationsUseCase() {
        return new StopShowQuizNotificationsUseCase(bindQuizRepositoryProvider.get());
    }

    private StopTrainingVmFactory stopTrainingVmFactory() {
        return new StopTrainingVmFactory(sendEventProvider.get());
    }

    private StoreTabNavigationDeepLinkActionUseCase storeTabNavigationDeepLinkActionUseCase() {
        return new StoreTabNavigationDeepLinkActionUseCase(bindDeepLinksRepositoryProvider.get());
    }

    /**
     * The subscription management presenter takes only shared values: UserManager, SendEvent,
     * ResourceProvider and tracker.
     */
    private SubscriptionManagementPresenter subscriptionManagementPresenter() {
        SubscriptionManagementPresenter presenter = new SubscriptionManagementPresenter(
                provideManagerProvider.get(),
                sendEventProvider.get(),
                provideResourceProvider.get(),
                provideTracingOfTimeTrackerProvider.get());
        return presenter;
    }

    /**
     * Builds a new SuperRepository per call. It takes a new GeneralService and WorkoutRepository,
     * each with its own Retrofit, the shared user and experiments repositories, a playback
     * calendar and a Database from direct module calls.
     */
    private SuperRepository superRepository() {
        return ServiceModule_ProvidesSuperRepositoryFactory.providesSuperRepository(serviceModule, generalService(), workoutRepository(), providesUserRepositoryProvider.get(), providesExperimentRepositoryProvider.get(), UserModule_ProvidePlaybackCalendarFactory.providePlaybackCalendar(userModule), DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule));
    }

    /**
     * Pairs the memoized today repository with the memoized challenge detail repository.
     */
    private TodayUseCase todayUseCase() {
        return new TodayUseCase(bindTodayRepositoryProvider.get(), provideRepositoryProvider4.get());
    }

    /**
     * Twenty-one values. Six of them are built here: DayActionsUseCase, TodayUseCase,
     * TrackDailyDataUseCase, Gson, ProfileRepository and the two flow use cases.
     */
    private TodayVmFactory todayVmFactory() {
        return new TodayVmFactory(provideRepositoryProvider.get(), dayActionsUseCase(), todayUseCase(), trackDailyDataUseCase(), sendEventProvider.get(), payWallProvider.get(), gson(), provideDayPartingStatusProvider.get(), providesLogoutUseCaseProvider.get(), getGoogleFitManagerProvider.get(), provideLibraryBusProvider.get(), profileRepository(), provideManagerProvider.get(), providesUserRepositoryProvider.get(), provideManagerProvider2.get(), keyValueStorageProvider.get(), provideTracingOfTimeTrackerProvider.get(), observeTabNavigationDeepLinksFlowUseCase(), observeAppActionsFlowUseCase(), provideAppUpdaterProvider.get(), provideResourceProvider.get());
    }

    private TrackDailyDataUseCase trackDailyDataUseCase() {
        return new TrackDailyDataUseCase(dailyRoutineRepositoryProvider.get());
    }

    private TrackStepsVmFactory trackStepsVmFactory() {
        return new TrackStepsVmFactory(readStepsUseCase(), sendEventProvider.get());
    }

    /**
     * Eight values. Six are use cases built for this call, all over the shared daily routine and
     * app actions repositories.
     */
    private TrackWaterVmFactory trackWaterVmFactory() {
        return new TrackWaterVmFactory(readWaterUseCase(), addWaterVolumeUseCase(), removeWaterVolumeUseCase(), saveAddedGlassesUseCase(), getSavedGlassesUseCase(), sendAppActionUseCase(), provideResourceProvider.get(), sendEventProvider.get());
    }

    /**
     * Built from three new weight use cases, a new SendAppActionUseCase and the shared
     * ResourceProvider and SendEvent.
     */
    private TrackWeightPresenter trackWeightPresenter() {
        return new TrackWeightPresenter(getInitialWeightDataUseCase(), deleteEntryUseCase(), recordWeightUseCase(), sendAppActionUseCase(), provideResourceProvider.get(), sendEventProvider.get());
    }

    private UpdateDownloadedWorkoutUseCase updateDownloadedWorkoutUseCase() {
        return new UpdateDownloadedWorkoutUseCase(providesWorkoutsDaoProvider.get());
    }

    private UpgradeSubscriptionPresenter upgradeSubscriptionPresenter() {
        // The presenter takes the memoized BillingManagerImpl and also a new BillingRepository
        // built over that same manager.
        UpgradeSubscriptionPresenter presenter = new UpgradeSubscriptionPresenter(billingManagerImplProvider.get(), billingRepository(), sendEventProvider.get(), providesUserRepositoryProvider.get(), FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule), payWallProvider.get());
        return presenter;
    }

    /**
     * A new factory and a new four-entry map per call. Search, profile and both session history
     * screens each get their own.
     */
    private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private WeeklyGoalPresenter weeklyGoalPresenter() {
        // newInstance takes the ProfileManager and the UserManager; injectWeeklyGoalPresenter then
        // sets SendEvent.
        return injectWeeklyGoalPresenter(WeeklyGoalPresenter_Factory.newInstance(provideManagerProvider2.get(), provideManagerProvider.get()));
    }

    private WelcomeBackActivityVmFactory welcomeBackActivityVmFactory() {
        return new WelcomeBackActivityVmFactory(getQuizUseCase());
    }

    private WelcomeBackVmFactory welcomeBackVmFactory() {
        return new WelcomeBackVmFactory(providesUserRepositoryProvider.get(), provideManagerProvider2.get(), sendEventProvider.get());
    }

    private WorkoutChallengeReadyPresenter workoutChallengeReadyPresenter() {
        // newInstance takes the ProfileManager and the tracker; SendEvent is set afterwards by
        // injectWorkoutChallengeReadyPresenter.
        return injectWorkoutChallengeReadyPresenter(WorkoutChallengeReadyPresenter_Factory.newInstance(provideManagerProvider2.get(), provideTracingOfTimeTrackerProvider.get()));
    }

    private WorkoutDetailMusicSettingPresenter workoutDetailMusicSettingPresenter() {
        return injectWorkoutDetailMusicSettingPresenter(WorkoutDetailMusicSettingPresenter_Factory.newInstance(getApplicationContextProvider.get(), provideWorkoutDetailManagerProvider.get()));
    }

    private WorkoutDetailPresenter workoutDetailPresenter() {
        // Thirteen values, among them five download use cases and a WorkoutDetailRepository built
        // for this screen. It reads defaultSharedPreferenceProvider, not
        // provideDefaultSharedPreferencesProvider.
        return new WorkoutDetailPresenter(payWallProvider.get(), loadWorkoutDetailsUseCase(), sendEventProvider.get(), provideLibraryBusProvider.get(), downloadWorkoutUseCase(), getDownloadedWorkoutsByIdUseCase(), observeDownloadStateUseCase(), removeDownloadedWorkoutUseCase(), updateDownloadedWorkoutUseCase(), defaultSharedPreferenceProvider.get(), resources(), provideTracingOfTimeTrackerProvider.get(), networkDetailsProvider());
    }

    private WorkoutDetailRepository workoutDetailRepository() {
        // Built per call from the base URL, the token provider, the Apollo service and a new
        // simple HTTP builder.
        return WorkoutDetailModule_ProvideRepositoryFactory.provideRepository(workoutDetailModule, AppModule_ProvideBaseUrlFactory.provideBaseUrl(appModule), provideTokenProvider.get(), provideApolloServiceProvider.get(), namedOkHttpClientBuilder());
    }

    private WorkoutPlayerPresenter workoutPlayerPresenter() {
      // Eleven values. Only the SendAppActionUseCase and the WorkoutDetailRepository are built for
      // this call.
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

    private WorkoutRemindersSettingsVmFactory workoutRemindersSettingsVmFactory() {
      return new WorkoutRemindersSettingsVmFactory(reminderRepository());
    }

    private WorkoutRepository workoutRepository() {
      // A new workout repository per call from a new WorkoutsService, with its own Retrofit, a new
      // WorkoutDetailRepository and the shared GoogleFitManager.
      return ServiceModule_ProvidesWorkoutRepositoryFactory.providesWorkoutRepository(serviceModule, workoutsService(), workoutDetailRepository(), getGoogleFitManagerProvider.get());
    }

    private WorkoutStreakOtherOfDayPresenter workoutStreakOtherOfDayPresenter() {
      // Built from a new ProfileRepository. injectWorkoutStreakOtherOfDayPresenter then adds
      // PayWall and a flag manager.
      return injectWorkoutStreakOtherOfDayPresenter(WorkoutStreakOtherOfDayPresenter_Factory.newInstance(profileRepository()));
    }

    private com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsActivity injectDaypartsEditActionsActivity(com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsActivity instance) {
      com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsActivity_MembersInjector.injectPresenter(instance, presenter2());
      com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    @Override
    public void inject(com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsActivity daypartsEditActionsActivity) {
      injectDaypartsEditActionsActivity(daypartsEditActionsActivity);
    }

    private com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryDetailsActivity injectSessionHistoryDetailsActivity(com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryDetailsActivity instance) {
      com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryDetailsActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryDetailsActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryDetailsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryDetailsActivity sessionHistoryDetailsActivity) {
      injectSessionHistoryDetailsActivity(sessionHistoryDetailsActivity);
    }

    /**
     * Built by PresenterModule from a new SuperRepository, a new remote config, the token
     * provider, SendEvent, the rating manager, a new ProfileStreaksImpl and key-value storage.
     */
    private WorkoutsPresenter workoutsPresenter() {
      return PresenterModule_WorkoutsPresenterFactory.workoutsPresenter(presenterModule, superRepository(), firebaseRemoteConfig(), provideTokenProvider.get(), sendEventProvider.get(), providesRatingManagerProvider.get(), profileStreaksImpl(), keyValueStorageProvider.get());
    }

    private ServiceInterface.WorkoutsService workoutsService() {
      // A new Retrofit per call through namedRetrofit(), used only inside workoutRepository().
      return ServiceModule_ProvideWorkoutsServiceFactory.provideWorkoutsService(serviceModule, namedRetrofit());
    }

    @Override
    public Handler getHandler() {
      // Returns the memoized Handler, so callers share it with SetsPagerActivity.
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

    @Override
    public Database getDatabase() {
      // Not memoized by the component. Each call asks DatabaseModule again, so whether callers
      // share one Database depends on that module.
      return DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule);
    }

    @Override
    public DeviceData getDeviceData() {
      // Returns the memoized DeviceData, built on first use from the context, currency and carrier
      // providers.
      return getDeviceDataProvider.get();
    }

    @Override
    public FirstStartManager getFirstStartManager() {
      // Returns the memoized FirstStartManager, which holds the unscoped trailer job provider.
      return provideFirstStartManagerProvider.get();
    }

    @Override
    public void inject(App app) {
      // Delegates to injectApp, which builds a new remote config, worker factory and trailer job
      // on every call.
      injectApp(app);
    }

    /**
     * The body is empty, so a LogoutUseCase passed here keeps whatever its own constructor set.
     */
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
      // MusicService goes through the same helper pattern as activities, even though it is a
      // service.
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

    /**
     * This overload and the next three have empty bodies, so those debug activities receive no
     * fields from this component.
     */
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
     * Forwards to injectDailyTrackingActivity, which sets only the navigator.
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

    /**
     * Unchecked and raw-type warnings are silenced for the whole class, as are warnings about Java
     * code reaching Kotlin internal declarations.
     */
    // Each inject overload forwards to a matching private helper for that exact type. Java picks an
    // overload by the argument's static type. A subclass instance declared as one of these types is
    // routed to that type's overload.
    @Override
    public void inject(CurrentGoalsFragment fragment) {
      // Forwards to injectCurrentGoalsFragment, which builds a factory holding only SendEvent.
      injectCurrentGoalsFragment(fragment);
    }

    @Override
    public void inject(NotificationPermissionsDialog dialog) {
      injectNotificationPermissionsDialog(dialog);
    }

    @Override
    public void inject(ReminderGoalFragment fragment) {
      injectReminderGoalFragment(fragment);
    }

    @Override
    public void inject(StopTrainingFragment fragment) {
      injectStopTrainingFragment(fragment);
    }

    @Override
    public void inject(SelectedStopTrainingFragment fragment) {
      injectSelectedStopTrainingFragment(fragment);
    }

    @Override
    public void inject(SuccessGoalsFragment fragment) {
      injectSuccessGoalsFragment(fragment);
    }

    @Override
    public void inject(WeeklyGoalFragment fragment) {
      injectWeeklyGoalFragment(fragment);
    }

    @Override
    public void inject(WelcomeBackFragment fragment) {
      injectWelcomeBackFragment(fragment);
    }

    @Override
    public void inject(PlaybackSpeedSettingsActivity activity) {
      injectPlaybackSpeedSettingsActivity(activity);
    }

    @Override
    public void inject(WorkoutMusicActivity activity) {
      injectWorkoutMusicActivity(activity);
    }

    @Override
    public void inject(PostWorkoutProgressActivity activity) {
      injectPostWorkoutProgressActivity(activity);
    }

    @Override
    public void inject(WorkoutStreakFirstOfDayActivity activity) {
      injectWorkoutStreakFirstOfDayActivity(activity);
    }

    @Override
    public void inject(WorkoutStreakOtherOfDayActivity activity) {
      injectWorkoutStreakOtherOfDayActivity(activity);
    }

    @Override
    public void inject(WorkoutDetailActivity activity) {
      injectWorkoutDetailActivity(activity);
    }

    /**
     * Injects a new DayActionsUseCase beside the memoized DayPartRepository it wraps, so the
     * activity sees one repository through both references.
     */
    private ActionDaypartSelectionActivity injectActionDaypartSelectionActivity(ActionDaypartSelectionActivity instance) {
      ActionDaypartSelectionActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      ActionDaypartSelectionActivity_MembersInjector.injectDayActionsUseCase(instance, dayActionsUseCase());
      ActionDaypartSelectionActivity_MembersInjector.injectDayPartingStatus(instance, provideDayPartingStatusProvider.get());
      ActionDaypartSelectionActivity_MembersInjector.injectDaypartRepository(instance, provideRepositoryProvider.get());
      ActionDaypartSelectionActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    @Override
    public void inject(ActionDaypartSelectionActivity actionDaypartSelectionActivity) {
      injectActionDaypartSelectionActivity(actionDaypartSelectionActivity);
    }

    private AllCollectionsActivity injectAllCollectionsActivity(AllCollectionsActivity instance) {
      AllCollectionsActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      // A new AllCollectionsModule, repository factory and repository per injection, fetched once
      // through get(). The presenter also gets a new PerformanceTracker.
      AllCollectionsActivity_MembersInjector.injectPresenter(instance, new AllCollectionsPresenter(AllCollectionsModule_ProvideRepositoryFactory.create(new AllCollectionsModule(), provideBaseUrlProvider, provideTokenProvider, provideHttpClientBuilderSimpleProvider).get(), sendEventProvider.get(), performanceTracker()));
      AllCollectionsActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    @Override
    public void inject(AllCollectionsActivity allCollectionsActivity) {
      injectAllCollectionsActivity(allCollectionsActivity);
    }

    private DailyPlanActivity injectDailyPlanActivity(DailyPlanActivity instance) {
      DailyPlanActivity_MembersInjector.injectDayPartingStatus(instance, provideDayPartingStatusProvider.get());
      DailyPlanActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      // The presenter is built inline from a new DayActionsUseCase and SendEvent, which is also
      // injected into the activity's own field.
      DailyPlanActivity_MembersInjector.injectPresenter(instance, new DailyPlanPresenter(dayActionsUseCase(), sendEventProvider.get()));
      DailyPlanActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    @Override
    public void inject(DailyPlanActivity dailyPlanActivity) {
      injectDailyPlanActivity(dailyPlanActivity);
    }

    private DaypartsActionsActivity injectDaypartsActionsActivity(DaypartsActionsActivity instance) {
      DaypartsActionsActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      // The factory is created with the unscoped day actions provider and the ResourceProvider,
      // and get() is called once, so each activity gets one presenter built for it.
      DaypartsActionsActivity_MembersInjector.injectPresenter(instance, DaypartModule_DaypartsActionsPresenter$dayparting_releaseFactory.create(daypartModule, dayActionsUseCase$dayparting_releaseProvider, provideResourceProvider).get());
      DaypartsActionsActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    @Override
    public void inject(DaypartsActionsActivity daypartsActionsActivity) {
      injectDaypartsActionsActivity(daypartsActionsActivity);
    }

    private DaypartsPreSignupActivity injectDaypartsPreSignupActivity(DaypartsPreSignupActivity instance) {
      DaypartsPreSignupActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      DaypartsPreSignupActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    @Override
    public void inject(DaypartsPreSignupActivity daypartsPreSignupActivity) {
      injectDaypartsPreSignupActivity(daypartsPreSignupActivity);
    }

    private DaypartsQuizDetailActivity injectDaypartsQuizDetailActivity(DaypartsQuizDetailActivity instance) {
      // Reads featureFlagManagerProvider, not the direct module call other screens use; both paths
      // reach the same module method.
      DaypartsQuizDetailActivity_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
      DaypartsQuizDetailActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      // The presenter takes the DayPart repository, a new DayActionsUseCase, SendEvent,
      // DayPartingStatus and the experiments repository.
      DaypartsQuizDetailActivity_MembersInjector.injectPresenter(instance, new DaypartsQuizDetailPresenter(provideRepositoryProvider.get(), dayActionsUseCase(), sendEventProvider.get(), provideDayPartingStatusProvider.get(), providesExperimentRepositoryProvider.get()));
      DaypartsQuizDetailActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    @Override
    public void inject(DaypartsQuizDetailActivity daypartsQuizDetailActivity) {
      injectDaypartsQuizDetailActivity(daypartsQuizDetailActivity);
    }

    private DebugDownloadManagerActivity injectDebugDownloadManagerActivity(DebugDownloadManagerActivity instance) {
      // Returns the instance unchanged; no field is set for DebugDownloadManagerActivity.
      return instance;
    }

    @Override
    public void inject(DebugDownloadManagerActivity debugDownloadManagerActivity) {
      injectDebugDownloadManagerActivity(debugDownloadManagerActivity);
    }

    private DownloadSalesActivity injectDownloadSalesActivity(DownloadSalesActivity instance) {
      // MembersInjector.create receives four providers: a lambda that builds a new download
      // presenter, a reference to firebaseRemoteConfig(), the dialog subject and the navigator.
      // injectMembers calls each of them once for this instance.
      DownloadSalesActivity_MembersInjector.create(() -> PresenterModule_ProvideSettingsDownloadPresenterFactory.proxyProvideSettingsDownloadPresenter(presenterModule, superRepository(), firebaseRemoteConfig(), provideTokenProvider.get(), payWallProvider.get()), this::firebaseRemoteConfig, provideDialogSubjectProvider, navigatorImplProvider::get).injectMembers(instance);
      return instance;
    }

    @Override
    public void inject(DownloadSalesActivity downloadSalesActivity) {
      injectDownloadSalesActivity(downloadSalesActivity);
    }

    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      // The presenter gets a ProfileManager built directly by the module for this screen, together
      // with the memoized user, upload, Google Fit, DayPartingStatus and SendEvent objects.
      EditProfileActivity_MembersInjector.injectPresenter(instance, new EditProfilePresenter(userProfileManagerModule.provideUserProfileManager(provideBaseUrlProvider.get(), provideTokenProvider.get(), getApplicationContextProvider.get(), provideHttpClientBuilderSimpleProvider.get(), provideGsonProvider.get()), providesUserRepositoryProvider.get(), provideRepositoryProvider11.get(), getGoogleFitManagerProvider.get(), provideDayPartingStatusProvider.get(), sendEventProvider.get()));
      EditProfileActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      EditProfileActivity_MembersInjector.injectLocaleUpdater(instance, provideLocaleDelegateProvider.get());
      return instance;
    }

    @Override
    public void inject(EditProfileActivity editProfileActivity) {
      injectEditProfileActivity(editProfileActivity);
    }

    private ExploreActivity injectExploreActivity(ExploreActivity instance) {
      ExploreActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      ExploreActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      // Builds the newExplore ExplorePresenter, a class distinct from
      // ui.home.explore.ExplorePresenter but built from the same two values.
      ExploreActivity_MembersInjector.injectPresenter(instance, new com.lorbetra.welvolor.newExplore.ExplorePresenter(sendEventProvider.get(), provideDayPartingStatusProvider.get()));
      return instance;
    }

    @Override
    public void inject(ExploreActivity exploreActivity) {
      injectExploreActivity(exploreActivity);
    }

    private FavoriteLibraryActivity injectFavoriteLibraryActivity(FavoriteLibraryActivity instance) {
      FavoriteLibraryActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      FavoriteLibraryActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      FavoriteLibraryActivity_MembersInjector.injectDayPartingStatus(instance, provideDayPartingStatusProvider.get());
      return instance;
    }

    @Override
    public void inject(FavoriteLibraryActivity favoriteLibraryActivity) {
      injectFavoriteLibraryActivity(favoriteLibraryActivity);
    }

    private FavoriteLibraryListsFragment injectFavoriteLibraryListsFragment(FavoriteLibraryListsFragment instance) {
      // The list use case comes from LoadListsUseCase_Factory.newInstance over the memoized
      // library repository.
      FavoriteLibraryListsFragment_MembersInjector.injectPresenter(instance, new FavoriteListsPresenter(LoadListsUseCase_Factory.newInstance(provideRepositoryProvider5.get()), sendEventProvider.get()));
      return instance;
    }

    @Override
    public void inject(FavoriteLibraryListsFragment favoriteLibraryListsFragment) {
      injectFavoriteLibraryListsFragment(favoriteLibraryListsFragment);
    }

    private FavoriteLibraryWorkoutsFragment injectFavoriteLibraryWorkoutsFragment(FavoriteLibraryWorkoutsFragment instance) {
      // The workouts use case wraps the same library repository as the lists fragment, so both
      // tabs read one repository.
      FavoriteLibraryWorkoutsFragment_MembersInjector.injectPresenter(instance, new FavoriteWorkoutsPresenter(WorkoutsLibraryUseCase_Factory.newInstance(provideRepositoryProvider5.get()), sendEventProvider.get(), provideLibraryBusProvider.get()));
      FavoriteLibraryWorkoutsFragment_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    @Override
    public void inject(FavoriteLibraryWorkoutsFragment favoriteLibraryWorkoutsFragment) {
      injectFavoriteLibraryWorkoutsFragment(favoriteLibraryWorkoutsFragment);
    }

    private FilteredCollectionDetailActivity injectFilteredCollectionDetailActivity(FilteredCollectionDetailActivity instance) {
      FilteredCollectionDetailActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      // The factory's first provider is a lambda that builds a new FilteredCollectionDetailModule,
      // repository and use case whenever it is called; the single get() here calls it once.
      FilteredCollectionDetailActivity_MembersInjector.injectPresenter(instance, FilteredCollectionDetailPresenter_Factory.create(() -> new LoadFilteredCollectionDetailsUserCase(FilteredCollectionDetailModule_ProvideRepositoryFactory.create(new FilteredCollectionDetailModule(), provideBaseUrlProvider, provideTokenProvider, provideHttpClientBuilderSimpleProvider).get()), sendEventProvider, provideLibraryBusProvider).get());
      FilteredCollectionDetailActivity_MembersInjector.injectNavitagor(instance, navigatorImplProvider.get());
      return instance;
    }

    @Override
    public void inject(FilteredCollectionDetailActivity filteredCollectionDetailActivity) {
      injectFilteredCollectionDetailActivity(filteredCollectionDetailActivity);
    }

    private GoodlifeExploreActivity injectGoodlifeExploreActivity(GoodlifeExploreActivity instance) {
      GoodlifeExploreActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      GoodlifeExploreActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      GoodlifeExploreActivity_MembersInjector.injectPayWall(instance, payWallProvider.get());
      return instance;
    }

    @Override
    public void inject(GoodlifeExploreActivity goodlifeExploreActivity) {
      injectGoodlifeExploreActivity(goodlifeExploreActivity);
    }

    private GoodlifeExploreFragment injectGoodlifeExploreFragment(GoodlifeExploreFragment instance) {
      // Eleven values. A new WorkoutListModule repository, a ShowNewTodayBannerUserCase, a
      // logoutUseCase2 and a directly built ProfileManager are made for this fragment.
      GoodlifeExploreFragment_MembersInjector.injectPresenter(instance, new GoodlifeExplorePresenter(WorkoutListModule_ProvidesWorkoutListRepositoryFactory.create(new WorkoutListModule(), provideBaseUrlProvider, provideTokenProvider, provideHttpClientBuilderSimpleProvider, provideApolloServiceProvider).get(), new ShowNewTodayBannerUserCase(getApplicationContextProvider.get()), sendEventProvider.get(), payWallProvider.get(), logoutUseCase2(), provideManagerProvider.get(), provideAppUpdaterProvider.get(), userProfileManagerModule.provideUserProfileManager(provideBaseUrlProvider.get(), provideTokenProvider.get(), getApplicationContextProvider.get(), provideHttpClientBuilderSimpleProvider.get(), provideGsonProvider.get()), provideLibraryBusProvider.get(), getGoogleFitManagerProvider.get(), featureFlagManagerProvider.get()));
      GoodlifeExploreFragment_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      // A second featureFlagManagerProvider.get(). Being unscoped, it asks the module again rather
      // than reusing the presenter's value.
      GoodlifeExploreFragment_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
      GoodlifeExploreFragment_MembersInjector.injectPayWall(instance, payWallProvider.get());
      GoodlifeExploreFragment_MembersInjector.injectUserRepository(instance, providesUserRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(GoodlifeExploreFragment goodlifeExploreFragment) {
      injectGoodlifeExploreFragment(goodlifeExploreFragment);
    }

    private HealthyGDPRActivity injectHealthyGDPRActivity(HealthyGDPRActivity instance) {
      HealthyGDPRActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    @Override
    public void inject(HealthyGDPRActivity healthyGDPRActivity) {
      injectHealthyGDPRActivity(healthyGDPRActivity);
    }

    private IntroVideoActivity injectIntroVideoActivity(IntroVideoActivity instance) {
      IntroVideoActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      IntroVideoActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      IntroVideoActivity_MembersInjector.injectReservoirManager(instance, providesReservoirManagerProvider.get());
      // performanceTracker() builds a new LoadingTimeModule and tracker, so this tracker is not
      // shared with other screens.
      IntroVideoActivity_MembersInjector.injectPerformanceTracker(instance, performanceTracker());
      return instance;
    }

    @Override
    public void inject(IntroVideoActivity introVideoActivity) {
      injectIntroVideoActivity(introVideoActivity);
    }

    private MdSettingsActivity injectMdSettingsActivity(MdSettingsActivity instance) {
      MdSettingsActivity_MembersInjector.injectUserRepository(instance, providesUserRepositoryProvider.get());
      MdSettingsActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      // Seventeen values. This presenter reads provideGsonProvider.get() and
      // defaultSharedPreferenceProvider, and builds its own BillingRepository, logoutUseCase2 and
      // ChangeUserUseCase.
      MdSettingsActivity_MembersInjector.injectPresenter(instance, new MdSettingsPresenter(userProfileManagerModule.provideUserProfileManager(provideBaseUrlProvider.get(), provideTokenProvider.get(), getApplicationContextProvider.get(), provideHttpClientBuilderSimpleProvider.get(), provideGsonProvider.get()), provideDayPartingStatusProvider.get(), defaultSharedPreferenceProvider.get(), providesUserRepositoryProvider.get(), provideManagerProvider.get(), sendEventProvider.get(), payWallProvider.get(), provideGsonProvider.get(), billingRepository(), logoutUseCase2(), changeUserUseCase(), providesReservoirManagerProvider.get(), facebookTrackerProvider.get()));
      MdSettingsActivity_MembersInjector.injectLocaleUpdater(instance, provideLocaleDelegateProvider.get());
      return instance;
    }

    @Override
    public void inject(MdSettingsActivity mdSettingsActivity) {
      injectMdSettingsActivity(mdSettingsActivity);
    }

    private MdWorkoutsHistoryActivity injectMdWorkoutsHistoryActivity(MdWorkoutsHistoryActivity instance) {
      // A new WorkoutsHistoryModule per injection, so any WorkoutsHistoryModule given to the
      // builder never reaches this repository.
      MdWorkoutsHistoryActivity_MembersInjector.injectRepository(instance, WorkoutsHistoryModule_RepositoryFactory.create(new WorkoutsHistoryModule(), provideBaseUrlProvider, provideTokenProvider, provideHttpClientBuilderSimpleProvider).get());
      MdWorkoutsHistoryActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    @Override
    public void inject(MdWorkoutsHistoryActivity mdWorkoutsHistoryActivity) {
      injectMdWorkoutsHistoryActivity(mdWorkoutsHistoryActivity);
    }

    private NPSActivity injectNPSActivity(NPSActivity instance) {
      NPSActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      // provideRetrofitProvider is unscoped, so this get() builds a full client and Retrofit
      // before creating the NpsService.
      NPSActivity_MembersInjector.injectNpsRepository(instance, new NpsRepositoryImpl(provideRetrofitProvider.get().create(NpsService.class), provideManagerProvider.get(), getDeviceDataProvider.get(), provideTokenProvider.get()));
      NPSActivity_MembersInjector.injectPayWall(instance, payWallProvider.get());
      NPSActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    @Override
    public void inject(NPSActivity nPSActivity) {
      injectNPSActivity(nPSActivity);
    }

    private NPSFeatureActivity injectNPSFeatureActivity(NPSFeatureActivity instance) {
      NPSFeatureActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      // Built the same way as the NPSActivity repository, so the two screens hold separate
      // NpsRepositoryImpl objects and separate Retrofit instances.
      NPSFeatureActivity_MembersInjector.injectNpsRepository(instance, new NpsRepositoryImpl(provideRetrofitProvider.get().create(NpsService.class), provideManagerProvider.get(), getDeviceDataProvider.get(), provideTokenProvider.get()));
      NPSFeatureActivity_MembersInjector.injectPayWall(instance, payWallProvider.get());
      NPSFeatureActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    @Override
    public void inject(NPSFeatureActivity nPSFeatureActivity) {
      injectNPSFeatureActivity(nPSFeatureActivity);
    }

    private NewCollectionDetailActivity injectNewCollectionDetailActivity(NewCollectionDetailActivity instance) {
      // The repository comes from the collectiondetail-package module, created new here, and the
      // presenter also gets a new PerformanceTracker.
      NewCollectionDetailActivity_MembersInjector.injectPresenter(instance, new com.lorbetra.welvolor.newcollectiondetail.NewCollectionDetailPresenter(com.lorbetra.welvolor.collectiondetail.CollectionDetailModule_ProvideRepositoryFactory.create(new com.lorbetra.welvolor.collectiondetail.CollectionDetailModule(), provideBaseUrlProvider, provideTokenProvider, provideApolloServiceProvider, provideHttpClientBuilderSimpleProvider).get(), sendEventProvider.get(), provideGsonProvider.get(), payWallProvider.get(), performanceTracker(), provideLibraryBusProvider.get(), FeatureFlagManagerModule_FeatureFlagManagerFactory.featureFlagManager(featureFlagManagerModule)));
      NewCollectionDetailActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      NewCollectionDetailActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    @Override
    public void inject(NewCollectionDetailActivity newCollectionDetailActivity) {
      injectNewCollectionDetailActivity(newCollectionDetailActivity);
    }

    private NewProfileFragment injectNewProfileFragment(NewProfileFragment instance) {
      NewProfileFragment_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      // NewProfileFragment's factory includes the NewProfileViewModel entry, whose ProfileManager
      // is built by the module when that view model is requested.
      NewProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(NewProfileFragment newProfileFragment) {
      injectNewProfileFragment(newProfileFragment);
    }

    private NewWorkoutPlayerActivity injectNewWorkoutPlayerActivity(NewWorkoutPlayerActivity instance) {
      // Ten values. challengeDetailRepository2() supplies the challengedetail-package repository,
      // which is created on the first call and reused after that.
      NewWorkoutPlayerActivity_MembersInjector.injectPresenter(instance, new NewWorkoutPlayerPresenter(sendEventProvider.get(), provideRepositoryProvider2.get(), workoutDetailRepository(), challengeDetailRepository2(), getGoogleFitManagerProvider.get(), provideNewProfileToolTipCheckProvider.get(), keyValueStorageProvider.get(), provideManagerProvider.get(), provideResourceProvider.get(), payWallProvider.get()));
      NewWorkoutPlayerActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      NewWorkoutPlayerActivity_MembersInjector.injectPerformanceTracker(instance, performanceTracker());
      NewWorkoutPlayerActivity_MembersInjector.injectStorage(instance, keyValueStorageProvider.get());
      NewWorkoutPlayerActivity_MembersInjector.injectDownloadCache(instance, provideOfflinePlaybackCacheProvider.get());
      // Builds a separate data source factory whose user agent comes from ExoPlayer's
      // Util.getUserAgent with the package name. It does not go through the token-aware
      // provideExoDataSourceProvider.
      NewWorkoutPlayerActivity_MembersInjector.injectDataSourceFactory(instance, new DefaultHttpDataSourceFactory(Util.getUserAgent(getApplicationContextProvider.get(), getApplicationContextProvider.get().getPackageName())));
      NewWorkoutPlayerActivity_MembersInjector.injectDownloadManager(instance, provideDownloadManagerProvider.get());
      // The same memoized storage was already set through injectStorage, so both fields hold one
      // object.
      NewWorkoutPlayerActivity_MembersInjector.injectKeyValueStorage(instance, keyValueStorageProvider.get());
      return instance;
    }

    @Override
    public void inject(NewWorkoutPlayerActivity newWorkoutPlayerActivity) {
      injectNewWorkoutPlayerActivity(newWorkoutPlayerActivity);
    }

    private OldUserOnboardingActivity injectOldUserOnboardingActivity(OldUserOnboardingActivity instance) {
      OldUserOnboardingActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      OldUserOnboardingActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      OldUserOnboardingActivity_MembersInjector.injectDaypartingStatus(instance, provideDayPartingStatusProvider.get());
      // A new CreateDailyPlanUseCase over the memoized DayPart repository.
      OldUserOnboardingActivity_MembersInjector.injectCreateDailyPlanUseCase(instance, new CreateDailyPlanUseCase(provideRepositoryProvider.get()));
      OldUserOnboardingActivity_MembersInjector.injectUserManager(instance, provideManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(OldUserOnboardingActivity oldUserOnboardingActivity) {
      injectOldUserOnboardingActivity(oldUserOnboardingActivity);
    }

    private PostWorkoutIntensityFeedbackActivity injectPostWorkoutIntensityFeedbackActivity(PostWorkoutIntensityFeedbackActivity instance) {
      // The intensity presenter gets a repository built for this screen with a new simple HTTP
      // builder.
      PostWorkoutIntensityFeedbackActivity_MembersInjector.injectPresenter(instance, new PostWorkoutIntensityPresenter(postWorkoutIntensityFeedbackRepository(), payWallProvider.get(), sendEventProvider.get()));
      PostWorkoutIntensityFeedbackActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    @Override
    public void inject(PostWorkoutIntensityFeedbackActivity postWorkoutIntensityFeedbackActivity) {
      injectPostWorkoutIntensityFeedbackActivity(postWorkoutIntensityFeedbackActivity);
    }

    private ProgressiveOnboardingDialog injectProgressiveOnboardingDialog(ProgressiveOnboardingDialog instance) {
      ProgressiveOnboardingDialog_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      // Injects the application context, not the dialog's own context.
      ProgressiveOnboardingDialog_MembersInjector.injectAppContext(instance, getApplicationContextProvider.get());
      return instance;
    }

    @Override
    public void inject(ProgressiveOnboardingDialog progressiveOnboardingDialog) {
      injectProgressiveOnboardingDialog(progressiveOnboardingDialog);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectUserRepository(instance, providesUserRepositoryProvider.get());
      SettingsFragment_MembersInjector.injectPayWall(instance, payWallProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    private ViewProfileActivity injectViewProfileActivity(ViewProfileActivity instance) {
      ViewProfileActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      ViewProfileActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      ViewProfileActivity_MembersInjector.injectDaypartingStatus(instance, provideDayPartingStatusProvider.get());
      return instance;
    }

    @Override
    public void inject(ViewProfileActivity viewProfileActivity) {
      injectViewProfileActivity(viewProfileActivity);
    }

    private ViewProfileFragment injectViewProfileFragment(ViewProfileFragment instance) {
      // Four values. The ProfileManager and the weights manager, from a new WeightsManagerModule,
      // are both built for this injection.
      ViewProfileFragment_MembersInjector.injectPresenter(instance, new ViewProfilePresenter(userProfileManagerModule.provideUserProfileManager(provideBaseUrlProvider.get(), provideTokenProvider.get(), getApplicationContextProvider.get(), provideHttpClientBuilderSimpleProvider.get(), provideGsonProvider.get()), WeightsManagerModule_ProvideManagerFactory.create(new WeightsManagerModule(), provideBaseUrlProvider, provideTokenProvider, provideHttpClientBuilderSimpleProvider).get(), payWallProvider.get(), sendEventProvider.get()));
      ViewProfileFragment_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      return instance;
    }

    @Override
    public void inject(ViewProfileFragment viewProfileFragment) {
      injectViewProfileFragment(viewProfileFragment);
    }

    private WorkoutDetailsDownloadsActivity injectWorkoutDetailsDownloadsActivity(WorkoutDetailsDownloadsActivity instance) {
      // The presenter provider is a method reference to workoutsPresenter(), so injectMembers
      // builds one new WorkoutsPresenter for this activity.
      WorkoutDetailsDownloadsActivity_MembersInjector.create(this::workoutsPresenter, this::firebaseRemoteConfig, provideDialogSubjectProvider, navigatorImplProvider::get).injectMembers(instance);
      return instance;
    }

    @Override
    public void inject(WorkoutDetailsDownloadsActivity workoutDetailsDownloadsActivity) {
      injectWorkoutDetailsDownloadsActivity(workoutDetailsDownloadsActivity);
    }

    private WorkoutDiaryActivity injectWorkoutDiaryActivity(WorkoutDiaryActivity instance) {
      // Wired the same way as the downloads activity: a new workouts presenter, a new remote
      // config, the shared dialog subject and the navigator.
      WorkoutDiaryActivity_MembersInjector.create(this::workoutsPresenter, this::firebaseRemoteConfig, provideDialogSubjectProvider, navigatorImplProvider::get).injectMembers(instance);
      return instance;
    }

    @Override
    public void inject(WorkoutDiaryActivity workoutDiaryActivity) {
      injectWorkoutDiaryActivity(workoutDiaryActivity);
    }

    private WorkoutDiaryWriteActivity injectWorkoutDiaryWriteActivity(WorkoutDiaryWriteActivity instance) {
      // Same four providers again, so the diary write screen and the diary screen never share a
      // presenter.
      WorkoutDiaryWriteActivity_MembersInjector.create(this::workoutsPresenter, this::firebaseRemoteConfig, provideDialogSubjectProvider, navigatorImplProvider::get).injectMembers(instance);
      return instance;
    }

    @Override
    public void inject(WorkoutDiaryWriteActivity workoutDiaryWriteActivity) {
      injectWorkoutDiaryWriteActivity(workoutDiaryWriteActivity);
    }

    private WorkoutListActivity injectWorkoutListActivity(WorkoutListActivity instance) {
      // Seven values, with a logoutUseCase2 and a directly built ProfileManager made for this
      // activity.
      WorkoutListActivity_MembersInjector.injectPresenter(instance, new WorkoutListPresenter(payWallProvider.get(), logoutUseCase2(), sendEventProvider.get(), provideManagerProvider.get(), userProfileManagerModule.provideUserProfileManager(provideBaseUrlProvider.get(), provideTokenProvider.get(), getApplicationContextProvider.get(), provideHttpClientBuilderSimpleProvider.get(), provideGsonProvider.get()), provideAppUpdaterProvider.get(), provideDayPartingStatusProvider.get()));
      // The daypart presenter factory takes fifteen providers, some of them lambdas that build a
      // LogoutUseCase, LoadWorkoutDetailsUseCase or PerformanceTracker on demand. The single get()
      // builds one presenter.
      WorkoutListActivity_MembersInjector.injectDaypartPresenter(instance, DaypartsTodayPresenter_Factory.create(provideRepositoryProvider, dayActionsUseCase$dayparting_releaseProvider, sendEventProvider, payWallProvider, provideGsonProvider, provideResourceProvider, featureFlagManagerProvider, provideDayPartingStatusProvider, this::logoutUseCase2, () -> loadWorkoutDetailsUseCase(), providesReservoirManagerProvider, () -> performanceTracker(), getGoogleFitManagerProvider, provideLibraryBusProvider, provideNewProfileToolTipCheckProvider).get());
      WorkoutListActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      WorkoutListActivity_MembersInjector.injectUserRepository(instance, providesUserRepositoryProvider.get());
      WorkoutListActivity_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
      WorkoutListActivity_MembersInjector.injectPayWall(instance, payWallProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkoutListActivity workoutListActivity) {
      injectWorkoutListActivity(workoutListActivity);
    }

    private WorkoutStreakActivity injectWorkoutStreakActivity(WorkoutStreakActivity instance) {
      // Six providers. The last is a lambda that calls providesDatabase each time it is asked, and
      // injectMembers asks it once here.
      WorkoutStreakActivity_MembersInjector.create(this::workoutsPresenter, this::firebaseRemoteConfig, provideDialogSubjectProvider, navigatorImplProvider::get, sendEventProvider, () -> DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule)).injectMembers(instance);
      return instance;
    }

    @Override
    public void inject(WorkoutStreakActivity workoutStreakActivity) {
      injectWorkoutStreakActivity(workoutStreakActivity);
    }

    // challengedetail's own module: its bus and repository are singletons, as the module marks them.
    private final com.lorbetra.welvolor.challengedetail.ChallengeDetailModule challengeDetailModule2 = new com.lorbetra.welvolor.challengedetail.ChallengeDetailModule();

    /**
     * A field initializer, so it runs before the constructor body. challengeDetailModule2 is
     * declared above it and is already set when the method reference captures it.
     */
    private final Provider<com.lorbetra.welvolor.challengedetail.bus.ChallengeUpdatesBus> challengeBusProvider2 = DoubleCheck.provider(challengeDetailModule2::provideBus);

    /**
     * Left null until challengeDetailRepository2() first runs, then holds a memoized provider for
     * the rest of the component's life.
     */
    private Provider<com.lorbetra.welvolor.challengedetail.ChallengeDetailRepository> challengeDetailRepositoryProvider2;

    /**
     * On the first call it wraps the repository factory in DoubleCheck and keeps it. Later calls
     * reuse that provider, so the player and the challenge screen share one repository.
     */
    private com.lorbetra.welvolor.challengedetail.ChallengeDetailRepository challengeDetailRepository2() {
      if (challengeDetailRepositoryProvider2 == null) {
        challengeDetailRepositoryProvider2 = DoubleCheck.provider(com.lorbetra.welvolor.challengedetail.ChallengeDetailModule_ProvideRepositoryFactory.create(challengeDetailModule2, provideTokenProvider, provideApolloServiceProvider));
      }
      return challengeDetailRepositoryProvider2.get();
    }

    private com.lorbetra.welvolor.challengedetail.ChallengeDetailActivity injectChallengeDetailActivity(com.lorbetra.welvolor.challengedetail.ChallengeDetailActivity instance) {
      com.lorbetra.welvolor.challengedetail.ChallengeDetailActivity_MembersInjector.injectNavigator(instance, navigatorImplProvider.get());
      // The presenter factory gets method references for the repository and tracker, the shared
      // SendEvent and LibraryBus, and the challengedetail-package bus. get() is called once per
      // injection.
      com.lorbetra.welvolor.challengedetail.ChallengeDetailActivity_MembersInjector.injectPresenter(instance, com.lorbetra.welvolor.challengedetail.ChallengeDetailPresenter_Factory.create(this::challengeDetailRepository2, sendEventProvider, this::performanceTracker, provideLibraryBusProvider, challengeBusProvider2).get());
      com.lorbetra.welvolor.challengedetail.ChallengeDetailActivity_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
      return instance;
    }

    @Override
    public void inject(com.lorbetra.welvolor.challengedetail.ChallengeDetailActivity challengeDetailActivity) {
      injectChallengeDetailActivity(challengeDetailActivity);
    }

    private com.lorbetra.welvolor.ui.settings.SettingsActivity injectSettingsActivity(com.lorbetra.welvolor.ui.settings.SettingsActivity instance) {
      // A lambda builds the ui.settings presenter from a new SuperRepository, remote config, the
      // token provider, a Database, PayWall and the user repository whenever the injector asks for
      // it.
      com.lorbetra.welvolor.ui.settings.SettingsActivity_MembersInjector.create(() -> PresenterModule_SettingsPresenterFactory.proxySettingsPresenter(presenterModule, superRepository(), firebaseRemoteConfig(), provideTokenProvider.get(), DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule), payWallProvider.get(), providesUserRepositoryProvider.get()), this::firebaseRemoteConfig, provideDialogSubjectProvider, navigatorImplProvider::get).injectMembers(instance);
      return instance;
    }

    @Override
    public void inject(com.lorbetra.welvolor.ui.settings.SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    private com.lorbetra.welvolor.logout.LogoutUseCase logoutUseCase2() {
      // A new logout use case per call, with a notifications scheduler created through its factory
      // and get() and a new DayActionsUseCase. It differs from the memoized
      // providesLogoutUseCaseProvider.
      return new com.lorbetra.welvolor.logout.LogoutUseCase(provideManagerProvider.get(), provideGuestUserModuleProvider.get(), getApplicationContextProvider.get(), sendEventProvider.get(), DaypartModule_ProvideDaypartsNotificationsSchedulerFactory.create(daypartModule, provideResourceProvider).get(), dayActionsUseCase(), providesReservoirManagerProvider.get());
    }

    private PerformanceTracker performanceTracker() {
      // A new LoadingTimeModule and a new PerformanceTracker on every call; nothing here caches
      // the tracker.
      return LoadingTimeModule_ProvidePerformanceTrackerFactory.create(new LoadingTimeModule()).get();
    }


    // ---- ActivityComponent: dashboard screens (ui/dashboard) ----
    @Override
    public void inject(com.lorbetra.welvolor.ui.dashboard.DashboardActivity target) {
        // The cached DashboardComponent is passed as this activity's presenter. The generic bound
        // on injectOlderScreen means it must be a BaseContract.Presenter.
        injectOlderScreen(target, dashboardComponent());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.dashboard.programs.ProgramsFragment target) {
        // Each programs tab gets a new ProgramsPresenter that also holds the shared
        // DashboardComponent, so tabs reach the dashboard's state through it.
        injectDashboardTab(target, new com.lorbetra.welvolor.ui.dashboard.programs.ProgramsPresenter(superRepository(),
            firebaseRemoteConfig(), provideTokenProvider.get(), dashboardComponent(), programsService()));
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.dashboard.today.TodayFragment target) {
        injectDashboardTab(target, todayPresenter());
        // Both adapters are built from target.getContext() at injection time and keep whatever
        // context the fragment reports then.
        com.lorbetra.welvolor.ui.dashboard.today.TodayFragment_MembersInjector.injectWorkoutListAdapter(target,
            new com.lorbetra.welvolor.ui.dashboard.WorkoutListLosAngelesAdapter(target.getContext()));
        com.lorbetra.welvolor.ui.dashboard.today.TodayFragment_MembersInjector.injectProgramsListAdapter(target,
            new com.lorbetra.welvolor.ui.dashboard.programs.ProgramsListAdapter(target.getContext()));
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.dashboard.today.TodayStarterProgramFragment target) {
        // Same wiring as the dashboard TodayFragment: a new TodayPresenter plus two adapters built
        // from the fragment's context.
        injectDashboardTab(target, todayPresenter());
        com.lorbetra.welvolor.ui.dashboard.today.TodayStarterProgramFragment_MembersInjector.injectWorkoutListAdapter(target,
            new com.lorbetra.welvolor.ui.dashboard.WorkoutListLosAngelesAdapter(target.getContext()));
        com.lorbetra.welvolor.ui.dashboard.today.TodayStarterProgramFragment_MembersInjector.injectProgramsAdapter(target,
            new com.lorbetra.welvolor.ui.dashboard.programs.ProgramsListAdapter(target.getContext()));
    }

    /** One dashboard presenter for the graph: the dashboard screen's, which its tabs' presenters reach. */
    private com.lorbetra.welvolor.ui.dashboard.DashboardComponent dashboardComponent;

    /**
     * Created on the first call with the SuperRepository, remote config, token provider and user
     * repository current at that moment. Every later dashboard screen receives that same object.
     */
    private com.lorbetra.welvolor.ui.dashboard.DashboardComponent dashboardComponent() {
        if (dashboardComponent == null) {
            dashboardComponent = new com.lorbetra.welvolor.ui.dashboard.DashboardComponent(superRepository(),
                firebaseRemoteConfig(), provideTokenProvider.get(), providesUserRepositoryProvider.get());
        }
        return dashboardComponent;
    }

    private com.lorbetra.welvolor.ui.dashboard.today.TodayPresenter todayPresenter() {
        // A new presenter per call with a new SuperRepository, remote config, WorkoutRepository
        // and ProgramsService, plus the cached DashboardComponent.
        return new com.lorbetra.welvolor.ui.dashboard.today.TodayPresenter(superRepository(), firebaseRemoteConfig(),
            provideTokenProvider.get(), dashboardComponent(), workoutRepository(), programsService());
    }

    private ServiceInterface.ProgramsService programsService() {
        // provideRetrofitProvider is unscoped, so each call builds a new Retrofit chain before the
        // module creates the ProgramsService.
        return serviceModule.providesProgramsService(provideRetrofitProvider.get());
    }

    private <P extends com.lorbetra.welvolor.ui.BaseContract.Presenter> void injectDashboardTab(
        com.lorbetra.welvolor.ui.BaseFragment<P> target, P presenter) {
        // Sets the four BaseFragment members: the given presenter, a new remote config, the shared
        // dialog subject and the navigator.
        com.lorbetra.welvolor.ui.BaseFragment_MembersInjector.injectPresenter(target, presenter);
        com.lorbetra.welvolor.ui.BaseFragment_MembersInjector.injectFirebaseRemoteConfig(target, firebaseRemoteConfig());
        com.lorbetra.welvolor.ui.BaseFragment_MembersInjector.injectMessageSubject(target, provideDialogSubjectProvider.get());
        com.lorbetra.welvolor.ui.BaseFragment_MembersInjector.injectNavigator(target, navigatorImplProvider.get());
    }
    // ---- end of dashboard screens (ui/dashboard) ----

    // ---- ActivityComponent: dashboard coach screens (ui/dashboard/coach) ----
    @Override
    public void inject(com.lorbetra.welvolor.ui.dashboard.coach.CoachV1Fragment target) {
      // All five coach fragments go through injectCoachFragment, so each one gets its own
      // CoachPresenter.
      injectCoachFragment(target);
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.dashboard.coach.CoachV2Fragment target) {
      injectCoachFragment(target);
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.dashboard.coach.CoachSelectFragment target) {
      injectCoachFragment(target);
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.dashboard.coach.CoachSalesFragment target) {
      injectCoachFragment(target);
      // The sales fragment additionally gets the cached PurchaseManager that the sales popups also
      // receive.
      com.lorbetra.welvolor.ui.dashboard.coach.CoachSalesFragment_MembersInjector.injectPurchaseManager(target, purchaseManager());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.dashboard.coach.CoachFinishedFragment target) {
      injectCoachFragment(target);
    }

    /** The base fragment's members and a coach presenter of its own, loading through the programs service. */
    private void injectCoachFragment(com.lorbetra.welvolor.ui.BaseFragment<com.lorbetra.welvolor.ui.dashboard.coach.CoachPresenter> target) {
      // The ProgramsService here comes from namedRetrofit(), while programsService() uses
      // provideRetrofitProvider. Both build a token client, Gson and base URL through the same
      // ServiceModule methods.
      injectDashboardTab(target, new com.lorbetra.welvolor.ui.dashboard.coach.CoachPresenter(superRepository(), firebaseRemoteConfig(), provideTokenProvider.get(), serviceModule.providesProgramsService(namedRetrofit())));
    }

    /** One purchase manager for the app (the sales page and the sales popups share it). */
    private com.lorbetra.welvolor.model.iap.PurchaseManager purchaseManager;

    private com.lorbetra.welvolor.model.iap.PurchaseManager purchaseManager() {
      // Created on the first call with a new SalesModule, the context and a remote config fetched
      // then. Later callers share that PurchaseManager.
      if (purchaseManager == null) {
        purchaseManager = new com.lorbetra.welvolor.di.modules.SalesModule().providePurchaseManager(getApplicationContextProvider.get(), firebaseRemoteConfig());
      }
      return purchaseManager;
    }
    // ---- end of dashboard coach screens (ui/dashboard/coach) ----

    // ---- ActivityComponent: coach screens (ui/coach, ui/settings/downloads) ----
    @Override
    public void inject(com.lorbetra.welvolor.ui.coach.settings.CoachEndProgramActivity target) {
      // All seven coach activities use injectCoachActivity, so they get separate presenters but
      // one shared CoachStore.
      injectCoachActivity(target);
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.coach.settings.CoachSettingsActivity target) {
      injectCoachActivity(target);
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.coach.tips.CoachTipsActivity target) {
      injectCoachActivity(target);
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.coach.schedule.CoachScheduleWeekActivity target) {
      injectCoachActivity(target);
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.coach.schedule.CoachEditScheduleActivity target) {
      injectCoachActivity(target);
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.coach.schedule.CoachScheduleActivity target) {
      injectCoachActivity(target);
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.coach.recovery.CoachRecoveryActivity target) {
      injectCoachActivity(target);
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.settings.downloads.DownloadListActivity target) {
      // The download list screen takes the same presenter that the DownloadSalesActivity lambda
      // builds, created here directly for this injection.
      injectOlderScreen(target, PresenterModule_ProvideSettingsDownloadPresenterFactory.proxyProvideSettingsDownloadPresenter(presenterModule, superRepository(), firebaseRemoteConfig(), provideTokenProvider.get(), payWallProvider.get()));
    }

    /** One coach store for all coach screens, so they share the coach loaded last. */
    private com.lorbetra.welvolor.ui.coach.CoachStore coachStore;

    private com.lorbetra.welvolor.ui.coach.CoachStore coachStore() {
      if (coachStore == null) {
        // On the first call, builds a store from a new ProgramsService and a Retrofit copied from
        // namedRetrofit() with an RxJava call adapter added. Later calls return that store
        // unchanged.
        coachStore = new com.lorbetra.welvolor.ui.coach.CoachStore(programsService(), namedRetrofit().newBuilder()
            .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create()).build()
            .create(com.lorbetra.welvolor.ui.coach.CoachStore.CoachService.class), provideManagerProvider.get());
      }
      return coachStore;
    }

    /** The base activity's members, a coach presenter of its own and the shared coach store. */
    private void injectCoachActivity(com.lorbetra.welvolor.ui.coach.CoachActivity target) {
      // Sets the BaseActivity members with a new CoachPresenter, then writes the shared store
      // straight into the activity's public field.
      injectOlderScreen(target, new com.lorbetra.welvolor.ui.dashboard.coach.CoachPresenter(superRepository(), firebaseRemoteConfig(), provideTokenProvider.get()));
      target.coachStore = coachStore();
    }
    // ---- end of coach screens (ui/coach, ui/settings/downloads) ----

    // ---- ActivityComponent: programs screens (ui/programs, ui/sets, ui/profile) ----
    @Override
    public void inject(com.lorbetra.welvolor.ui.programs.setup.ProgramSetupAboutYouActivity target) {
      // Each program setup screen gets a new ProgramPresenter, so setup steps do not share
      // presenter state through this component.
      injectOlderScreen(target, programPresenter());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.programs.setup.ProgramSetupActivityLevelActivity target) {
      injectOlderScreen(target, programPresenter());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.programs.setup.ProgramSetupBuildingActivity target) {
      injectOlderScreen(target, programPresenter());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.programs.setup.ProgramSetupEquipmentActivity target) {
      injectOlderScreen(target, programPresenter());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.programs.setup.ProgramSetupStartActivity target) {
      injectOlderScreen(target, programPresenter());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.programs.setup.ProgramSetupSummaryActivity target) {
      injectOlderScreen(target, programPresenter());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.programs.setup.ProgramSetupWeekStartActivity target) {
      injectOlderScreen(target, programPresenter());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.programs.setup.ProgramSetupWorkoutDaysActivity target) {
      injectOlderScreen(target, programPresenter());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.sets.pager.SetsPagerActivity target) {
      injectOlderScreen(target, setsPresenter());
      // The handler is written directly into the activity's field after the BaseActivity members,
      // using the memoized Handler.
      target.handler = providesHandlerProvider.get();
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.sets.player.SetPlayerActivity target) {
      injectOlderScreen(target, setsPresenter());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.profile.settings.SettingsActivity target) {
      // The ui.profile settings presenter gets a ProfileImageUploader built from the
      // ProfileManager and the upload repository.
      injectOlderScreen(target, new com.lorbetra.welvolor.ui.profile.SettingsPresenter(superRepository(), firebaseRemoteConfig(), provideTokenProvider.get(), getGoogleFitManagerProvider.get(),
          new com.lorbetra.welvolor.ui.profile.ProfileImageUploader(provideManagerProvider2.get(), provideRepositoryProvider11.get())));
      // A new FitnessModule per injection, with the factory's get() called once, so each settings
      // screen holds its own RxFit.
      target.rxFit = com.lorbetra.welvolor.di.modules.FitnessModule_ProvideRxFitFactory.create(new com.lorbetra.welvolor.di.modules.FitnessModule(), getApplicationContextProvider).get();
    }

    private com.lorbetra.welvolor.ui.sets.SetsPresenter setsPresenter() {
      // Each sets screen gets a new SetsPresenter built from a new SuperRepository, remote config
      // and the token provider.
      return new com.lorbetra.welvolor.ui.sets.SetsPresenter(superRepository(), firebaseRemoteConfig(), provideTokenProvider.get());
    }

    private com.lorbetra.welvolor.ui.programs.ProgramPresenter programPresenter() {
      return new com.lorbetra.welvolor.ui.programs.ProgramPresenter(superRepository(), firebaseRemoteConfig(), provideTokenProvider.get());
    }
    // ---- end of programs screens (ui/programs, ui/sets, ui/profile) ----

    // ---- ActivityComponent: workouts screens (ui/workouts, ui/player, ui/views) ----
    @Override
    public void inject(com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsActivity target) {
      injectBaseWorkoutActivity(target);
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.workouts.bonus.WorkoutBonusListActivity target) {
      // After the shared workout members, the bonus list gets an adapter built from the
      // application context and the cached CoachStore.
      injectBaseWorkoutActivity(target);
      target.adapter = new com.lorbetra.welvolor.ui.dashboard.WorkoutListAdapter(getApplicationContextProvider.get());
      target.coachStore = coachStore();
    }
    /** The workouts screens' members: the workouts presenter, remote config, messages and the navigator. */
    private void injectBaseWorkoutActivity(com.lorbetra.welvolor.ui.workouts.BaseWorkoutActivity target) {
      // Five providers. The navigator is passed twice, once for the BaseActivity field and once
      // for the WorkoutsActivity field, and both resolve to the same memoized object.
      WorkoutsActivity_MembersInjector.create(this::workoutsPresenter, this::firebaseRemoteConfig, provideDialogSubjectProvider, navigatorImplProvider::get, navigatorImplProvider::get).injectMembers(target);
    }
    // ---- end of workouts screens (ui/workouts, ui/player, ui/views) ----

    // ---- ActivityComponent: deeplink and onboarding screens (ui/deeplink, ui/onboarding) ----
    @Override
    public void inject(com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivity target) {
      injectDeepLinkScreen(target);
      // The three sales popup versions get the same cached PurchaseManager as CoachSalesFragment.
      com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivity_MembersInjector.injectPurchaseManager(target, purchaseManager());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV2 target) {
      injectDeepLinkScreen(target);
      com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV2_MembersInjector.injectPurchaseManager(target, purchaseManager());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV3 target) {
      injectDeepLinkScreen(target);
      com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV3_MembersInjector.injectPurchaseManager(target, purchaseManager());
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.deeplink.workout.EveningRoutineActivity target) {
      injectDeepLinkScreen(target);
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.onboarding.IntroReviewActivity target) {
      // The reviews adapter receives the activity itself rather than the application context.
      injectOlderScreen(target, new com.lorbetra.welvolor.ui.onboarding.IntroReviewPresenter(superRepository(), firebaseRemoteConfig(), provideTokenProvider.get()));
      com.lorbetra.welvolor.ui.onboarding.IntroReviewActivity_MembersInjector.injectReviewsAdapter(target, new com.lorbetra.welvolor.ui.onboarding.ReviewsListAdapter(target));
    }
    @Override
    public void inject(com.lorbetra.welvolor.ui.onboarding.RecoverAccountActivity target) {
      // Builds the recover-account presenter with a Database from a direct module call, a new
      // ChangeUserUseCase, the ProfileManager and PayWall.
      injectOlderScreen(target, new com.lorbetra.welvolor.ui.onboarding.RecoverAccountPresenter(superRepository(), firebaseRemoteConfig(), provideTokenProvider.get(), DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule), changeUserUseCase(), provideManagerProvider2.get(), payWallProvider.get()));
    }

    /** A deep-link screen gets its own presenter, which reaches billing and the signed-in user. */
    private void injectDeepLinkScreen(com.lorbetra.welvolor.ui.deeplink.BaseDeepLinkActivity target) {
      // Each deep-link screen gets a new DeepLinkPresenter, including a fresh BillingRepository,
      // with the shared UserManager.
      injectOlderScreen(target, new com.lorbetra.welvolor.ui.deeplink.DeepLinkPresenter(superRepository(), firebaseRemoteConfig(), provideTokenProvider.get(), billingRepository(), provideManagerProvider.get()));
    }

    /** BaseActivity's four members, as injectMaintenanceActivity sets them. */
    private <P extends com.lorbetra.welvolor.ui.BaseContract.Presenter> void injectOlderScreen(com.lorbetra.welvolor.ui.BaseActivity<P> target, P presenter) {
      // The presenter is written before the remote config, dialog subject and navigator, matching
      // the order used by injectDashboardTab for fragments.
      BaseActivity_MembersInjector.injectPresenter(target, presenter);
      BaseActivity_MembersInjector.injectFirebaseRemoteConfig(target, firebaseRemoteConfig());
      BaseActivity_MembersInjector.injectMessageSubject(target, provideDialogSubjectProvider.get());
      BaseActivity_MembersInjector.injectNavigator(target, navigatorImplProvider.get());
    }
    // ---- end of deeplink and onboarding screens (ui/deeplink, ui/onboarding) ----

  }
}
