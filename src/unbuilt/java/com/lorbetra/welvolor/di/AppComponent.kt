/*
 * Declares the Dagger dependency graph for the whole program. Dagger generates the implementation
 * of this interface at build time from the modules named in the annotation. Callers take objects
 * out of the graph in two ways: the read-only properties return a bound instance, and each inject
 * overload fills the @Inject fields and methods of an object that was built elsewhere. All members
 * share one component instance, so any @Singleton binding reached through a property or through an
 * injection comes from the same per-component cache. Objects injected by the same component
 * therefore share those instances.
 */
package com.lorbetra.welvolor.di

import android.os.Handler
import android.view.LayoutInflater

import com.welvolor.lorbetra.apolloqraphql.ApolloServiceModule
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.DaypartModule
import com.lorbetra.welvolor.LogoutUseCaseModule
import com.lorbetra.welvolor.ProgressiveOnboardingDialog
import com.lorbetra.welvolor.abtesting.ExperimentsModule
import com.lorbetra.welvolor.aidprovider.AIDProviderModule
import com.lorbetra.welvolor.allcollections.AllCollectionsActivity
import com.lorbetra.welvolor.allcollections.AllCollectionsModule
import com.lorbetra.welvolor.analytics.AnalyticsModule
import com.lorbetra.welvolor.appupdater.AppUpdateModule
import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity
import com.lorbetra.welvolor.challengedetail.ChallengeDetailActivity
import com.lorbetra.welvolor.challengedetail.ChallengeDetailModule
import com.lorbetra.welvolor.collectiondetail.CollectionDetailModule
import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.core.di.CoreModule
import com.lorbetra.welvolor.daypartReminderSelection.ActionDaypartSelectionActivity
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailActivity
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailActivity
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.presignup.DaypartsPreSignupActivity
import com.lorbetra.welvolor.db.Database
import com.lorbetra.welvolor.db.di.DBModule
import com.lorbetra.welvolor.debugmenu.di.DebugMenuModule
import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity
import com.lorbetra.welvolor.deeplinksmanager.DeepLinksModule
import com.lorbetra.welvolor.di.modules.BindingsModule
import com.lorbetra.welvolor.di.modules.DatabaseModule
import com.lorbetra.welvolor.di.modules.FirebaseModule
import com.lorbetra.welvolor.di.modules.FitnessModule
import com.lorbetra.welvolor.di.modules.PresenterModule
import com.lorbetra.welvolor.di.modules.ServiceModule
import com.lorbetra.welvolor.di.modules.ViewModelsModule
import com.lorbetra.welvolor.downloads.DownloadManagerModule
import com.lorbetra.welvolor.downloads.DownloadsActivity
import com.lorbetra.welvolor.downloads.di.DownloadsModule
import com.lorbetra.welvolor.editProfile.EditProfileActivity
import com.lorbetra.welvolor.favoriteslibrary.LibraryModule
import com.lorbetra.welvolor.favotitelibrary.FavoriteLibraryActivity
import com.lorbetra.welvolor.favotitelibrary.ui.main.FavoriteLibraryListsFragment
import com.lorbetra.welvolor.favotitelibrary.ui.workoutsDetails.FavoriteLibraryWorkoutsFragment
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule
import com.lorbetra.welvolor.filesupload.ProfileImageUploadModule
import com.lorbetra.welvolor.filteredcollectiondetail.FilteredCollectionDetailActivity
import com.lorbetra.welvolor.filteredcollectiondetail.FilteredCollectionDetailModule
import com.lorbetra.welvolor.firststart.FirstStartManager
import com.lorbetra.welvolor.goodlifeExploreTab.GoodlifeExploreActivity
import com.lorbetra.welvolor.goodlifeExploreTab.GoodlifeExploreFragment
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabModule
import com.lorbetra.welvolor.googlefit.GoogleFitManagerModule
import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyGDPRActivity
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity
import com.lorbetra.welvolor.iap.BillingModule
import com.lorbetra.welvolor.latestworkouts.LatestWorkoutsActivity
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsActivity
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsModule
import com.lorbetra.welvolor.loadingtime.LoadingTimeModule
import com.lorbetra.welvolor.logout.LogoutUseCase
import com.lorbetra.welvolor.music.MusicActivity
import com.lorbetra.welvolor.music.MusicModule
import com.lorbetra.welvolor.musicplayer.MusicService
import com.lorbetra.welvolor.newExplore.ExploreActivity
import com.lorbetra.welvolor.newcollectiondetail.NewCollectionDetailActivity
import com.lorbetra.welvolor.newplayer.NewWorkoutPlayerActivity
import com.lorbetra.welvolor.newprofile.NewProfileActivity
import com.lorbetra.welvolor.newprofile.NewProfileFragment
import com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryDetailsActivity
import com.lorbetra.welvolor.npsrating.NPSActivity
import com.lorbetra.welvolor.npsrating.NPSFeatureActivity
import com.lorbetra.welvolor.npsrating.di.NPSModule
import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule
import com.lorbetra.welvolor.olduserOnboarding.OldUserOnboardingActivity
import com.lorbetra.welvolor.paywall.PayWallModule
import com.lorbetra.welvolor.plank.PlankActivity
import com.lorbetra.welvolor.playback.PlaybacksModule
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackModule
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackActivity
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackModule
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule
import com.lorbetra.welvolor.recipedetail.di.RecipeDetailModule
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity
import com.lorbetra.welvolor.sales.SalesPageDialogFragment
import com.lorbetra.welvolor.sandwichpages.di.SandwichPagesModule
import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity
import com.lorbetra.welvolor.search.di.SearchModule
import com.lorbetra.welvolor.search.di.SearchViewModelModule
import com.lorbetra.welvolor.search.ui.SearchActivity
import com.lorbetra.welvolor.settings.MdSettingsActivity
import com.lorbetra.welvolor.settings.subscription.UpgradeSubscriptionActivity
import com.lorbetra.welvolor.settings.workoutmusic.MusicSettingsActivity
import com.lorbetra.welvolor.sharing.di.SharingModule
import com.lorbetra.welvolor.sharing.ui.SharingActivity
import com.lorbetra.welvolor.signup.EmailSignupStepsActivity
import com.lorbetra.welvolor.signup.SignupActivity
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity
import com.lorbetra.welvolor.story.YogaStoriesActivity
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity
import com.lorbetra.welvolor.testing.DebugActivity
import com.lorbetra.welvolor.testing.DebugCreateUserActivity
import com.lorbetra.welvolor.testing.DebugDownloadManagerActivity
import com.lorbetra.welvolor.testing.DebugGoogleSignInActivity
import com.lorbetra.welvolor.testing.DebugTrailersActivity
import com.lorbetra.welvolor.tokenprovider.TokenProviderModule
import com.lorbetra.welvolor.trailers.TrailersModule
import com.lorbetra.welvolor.tvAttribution.AttributionActivity
import com.lorbetra.welvolor.ui.maintenance.MaintenanceActivity
import com.lorbetra.welvolor.ui.nointernet.NoInternetActivity
import com.lorbetra.welvolor.ui.onboarding.IntroActivity
import com.lorbetra.welvolor.ui.onboarding.IntroVideoActivity
import com.lorbetra.welvolor.ui.onboarding.OnboardingActivity
import com.lorbetra.welvolor.ui.onboarding.login.LoginActivity
import com.lorbetra.welvolor.ui.settings.SettingsActivity
import com.lorbetra.welvolor.ui.settings.SettingsFragment
import com.lorbetra.welvolor.ui.settings.downloads.DownloadSalesActivity
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsDownloadsActivity
import com.lorbetra.welvolor.ui.workouts.diary.WorkoutDiaryActivity
import com.lorbetra.welvolor.ui.workouts.diary.WorkoutDiaryWriteActivity
import com.lorbetra.welvolor.ui.workouts.music.PlaybackSpeedSettingsActivity
import com.lorbetra.welvolor.ui.workouts.music.WorkoutMusicActivity
import com.lorbetra.welvolor.ui.workouts.streak.WorkoutStreakActivity
import com.lorbetra.welvolor.user.ChangeUserUseCaseModule
import com.lorbetra.welvolor.user.UserModule
import com.lorbetra.welvolor.user.apiclient.UserManagerModule
import com.lorbetra.welvolor.user.createuser.CreateNewUserModule
import com.lorbetra.welvolor.usercore.UserCoreModule
import com.lorbetra.welvolor.viewprofile.ViewProfileActivity
import com.lorbetra.welvolor.viewprofile.ViewProfileFragment
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailModule
import com.lorbetra.welvolor.workoutlist.WorkoutListActivity
import com.lorbetra.welvolor.workoutlist.WorkoutListModule
import com.lorbetra.welvolor.workoutlist.dayparting.DailyPlanActivity
import com.lorbetra.welvolor.workoutlist.dayparting.DaypartsQuizDetailActivity
import com.lorbetra.welvolor.workoutshistory.MdWorkoutsHistoryActivity
import com.lorbetra.welvolor.workoutshistory.WorkoutsHistoryModule
import com.bravovex.welvolor.weights.WeightsManagerModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(
        AppModule::class,
        DatabaseModule::class,
        TrailersModule::class,
        DownloadManagerModule::class,
        WorkoutListModule::class, TokenProviderModule::class, UserModule::class,
        PresenterModule::class,
        ServiceModule::class,
        FitnessModule::class,
        FirebaseModule::class,
        TrailersModule::class,
        LegacyWorkoutsModule::class,
        BindingsModule::class,
        CollectionDetailModule::class,
        ChallengeDetailModule::class,
        BillingModule::class,
        DeepLinksModule::class,
        PayWallModule::class,
        WorkoutDetailModule::class,
        FilteredCollectionDetailModule::class,
        CreateNewUserModule::class,
        AnalyticsModule::class,
        AllCollectionsModule::class,
        FeatureFlagManagerModule::class,
        UserManagerModule::class,
        WorkoutsHistoryModule::class,
        com.lorbetra.welvolor.user.apiclient.UserManagerModule::class,
        WorkoutsHistoryModule::class,
        UserProfileManagerModule::class,
        WeightsManagerModule::class,
        ProfileImageUploadModule::class,
        PostWorkoutAppealFeedbackModule::class,
        PostWorkoutIntensityFeedbackModule::class,
        LibraryModule::class,
        GoogleFitManagerModule::class,
        ApolloServiceModule::class,
        GoodLifeFirstTabModule::class,
        ExperimentsModule::class,
        NPSModule::class,
        AIDProviderModule::class,
        UserCoreModule::class,
        ChangeUserUseCaseModule::class,
        DaypartModule::class,
        AppUpdateModule::class,
        SandwichPagesModule::class,
        MusicModule::class,
        PlaybacksModule::class,
        DebugMenuModule::class,
        LogoutUseCaseModule::class,
        LoadingTimeModule::class,
        CoreModule::class,
        RecipeDetailModule::class,
        DBModule::class,
        SearchModule::class,
        SearchViewModelModule::class,
        SharingModule::class,
        ViewModelsModule::class,
        OfflinePlaybackModule::class,
        DownloadsModule::class))
/**
 * Dagger writes the implementing class, so members may be added in any order. A new member
 * compiles only if every binding it reaches can be resolved from the modules listed above.
 */
interface AppComponent {

    // Provision property: the generated getter returns the App binding. Whether repeated reads
    // give the same object depends on the scope of the binding where it is provided, not on this
    // declaration.
    val app: App

    // Exposed for callers that read from the component directly instead of declaring an @Inject
    // member. Repeated reads follow the same scoping rule as app.
    val firstStartManager: FirstStartManager

    // A Handler binding must exist in one of the listed modules or the build fails. The generated
    // getter does not create a Handler of its own.
    val handler: Handler

    // Same provision rule as the properties above: the instance returned is whatever the module
    // binding for LayoutInflater produces.
    val layoutInflater: LayoutInflater

    // Members-injection method: the generated code sets every @Inject field and calls every
    // @Inject method declared on FilteredCollectionDetailActivity and its supertypes, using this
    // component's bindings. It does not construct the object, so it must be called on an instance
    // that already exists, before those members are read. Members declared only on a subclass are
    // skipped, because Dagger picks the overload by the argument's static type.
    fun inject(filteredCollectionDetailActivity: FilteredCollectionDetailActivity)

    // Calling an inject overload twice on the same instance assigns the members again. @Singleton
    // bindings hand back the same objects, while unscoped bindings build fresh ones each time.
    fun inject(allCollectionsActivity: AllCollectionsActivity)

    // Overloads are told apart only by parameter type, so each target type can appear just once in
    // this interface. A second overload for the same type would clash.
    fun inject(progressiveOnboardingDialog: ProgressiveOnboardingDialog)

    // Provision property for Database. It is placed between inject overloads, which makes no
    // difference to the generated component.
    val database: Database

    // Dagger ignores parameter names, so a name that differs from the type changes nothing in the
    // generated injector.
    fun inject(oldUserWorkoutHistoryActivity: MdWorkoutsHistoryActivity)

    fun inject(sessionHistoryDetailsActivity: SessionHistoryDetailsActivity)

    fun inject(workoutDetailActivity: WorkoutDetailActivity)

    fun inject(musicSettingsActivity: MusicSettingsActivity)

    fun inject(dailyPlanActivity: DailyPlanActivity)

    fun inject(workoutListActivity: WorkoutListActivity)

    fun inject(searchActivity: SearchActivity)

    fun inject(sharingActivity: SharingActivity)

    fun inject(latestWorkoutsActivity: LatestWorkoutsActivity)

    // A generic parameter name such as activity is enough, because only the type
    // WorkoutStreakActivity selects this overload.
    fun inject(activity: WorkoutStreakActivity)

    fun inject(recipeDetailsActivity: RecipeDetailsActivity)

    fun inject(workoutDiaryActivity: WorkoutDiaryActivity)

    fun inject(workoutDiaryWriteActivity: WorkoutDiaryWriteActivity)

    fun inject(wktMusicActivity: WorkoutMusicActivity)

    fun inject(exploreActivity: ExploreActivity)

    fun inject(activity: PlaybackSpeedSettingsActivity)

    fun inject(collectionDetailActivity: NewCollectionDetailActivity)

    fun inject(musicActivity: MusicActivity)

    fun inject(wktDetailsDownloadsSerieseActivity: WorkoutDetailsDownloadsActivity)

    // Injecting App here and reading the app property above are separate operations. Reading the
    // property does not run this injection, and this call does not replace the binding the
    // property returns.
    fun inject(app: App)

    fun inject(plankActivity: PlankActivity)

    fun inject(upgradeSubscriptionActivity: UpgradeSubscriptionActivity)

    fun inject(subscriptionManagementActivity: SubscriptionManagementActivity)

    fun inject(intoActivity: IntroActivity)

    // The parameter name repeats the one above for IntroActivity. This is allowed because each
    // overload has its own parameter list and is resolved by type.
    fun inject(intoActivity: OnboardingActivity)

    fun inject(salesUpsellActivity: DownloadSalesActivity)

    fun inject(attributionActivity: AttributionActivity)

    // Works the same way as the other overloads: only @Inject members reachable from
    // SettingsFragment's declared type and its supertypes are filled.
    fun inject(fragment: SettingsFragment)

    fun inject(yogaStoriesActivity: YogaStoriesActivity)

    fun inject(settingsActivity: SettingsActivity)

    fun inject(viewProfileActivity: ViewProfileActivity)

    fun inject(profileDiscoveryActivity: ViewProfileFragment)

    fun inject(editProfileActivity: EditProfileActivity)

    // The MusicService instance is passed in rather than created by Dagger. The caller supplies
    // the object and this method only populates its @Inject members.
    fun inject(service: MusicService)

    fun inject(downloadsActivity: DownloadsActivity)

    fun inject(debugActivity: DebugActivity)

    fun inject(debugTrailersActivity: DebugTrailersActivity)

    fun inject(debugGoogleSignInActivity: DebugGoogleSignInActivity)

    fun inject(debugCreateUserActivity: DebugCreateUserActivity)

    // Shares the parameter name used for DebugTrailersActivity two overloads up. Since
    // DebugDownloadManagerActivity is the parameter type, each call still resolves to its own
    // injector.
    fun inject(debugTrailersActivity: DebugDownloadManagerActivity)

    fun inject(signupActivity: SignupActivity)

    fun inject(goodlifeExploreFragment: GoodlifeExploreFragment)

    fun inject(goodlifeExploreActivity: GoodlifeExploreActivity)

    fun inject(npsActivity: NPSActivity)

    fun inject(oldUserOnboardingActivity: OldUserOnboardingActivity)

    fun inject(favoriteLibraryListsFragment: FavoriteLibraryListsFragment)

    fun inject(favoriteLibraryWorkoutsFragment: FavoriteLibraryWorkoutsFragment)

    fun inject(maintenanceActivity: MaintenanceActivity)

    fun inject(npsFeatureActivity: NPSFeatureActivity)

    // As with every overload here, an @Inject member whose type has no binding in the listed
    // modules, and no @Inject constructor, fails the build rather than leaving the field unset.
    fun inject(downloadWorkoutService: DownloadWorkoutService)

    fun inject(splash: SplashScreenActivity)

    // LogoutUseCase is injected as an existing object. Its @Inject members are set from this graph
    // without Dagger owning the instance's creation.
    fun inject(logoutUseCase: LogoutUseCase)

    fun inject(activity: IntroVideoActivity)

    fun inject(daypartReminderDetailActivity: DaypartsReminderDetailActivity)

    fun inject(postWorkoutAppealFeedbackActivity: PostWorkoutAppealFeedbackActivity)

    fun inject(daypartSelectionActivity: ActionDaypartSelectionActivity)

    fun inject(emailSignupStepsActivity: EmailSignupStepsActivity)

    fun inject(postWorkoutIntensityFeedbackActivity: PostWorkoutIntensityFeedbackActivity)

    fun inject(daypartsQuizDetailActivity: DaypartsQuizDetailActivity)

    fun inject(challengeDetailActivity: ChallengeDetailActivity)

    // Receives bindings from whichever listed modules provide its members. Listing a module here
    // does not limit which bindings one target may use, since the whole graph is shared.
    fun inject(legacyWorkoutsActivity: LegacyWorkoutsActivity)

    fun inject(appUpdateActivity: AppUpdateActivity)

    fun inject(sandwichPageActivity: SandwichPageActivity)

    fun inject(daypartsActionsActivity: DaypartsActionsActivity)

    fun inject(debugMenuActivity: DebugMenuActivity)

    // These overloads are declared without blank lines between them, which has no effect on
    // Dagger. Each still needs its own distinct parameter type.
    fun inject(daypartsIntroActivity: DaypartsIntroActivity)
    fun inject(daypartsPreSignupActivity: DaypartsPreSignupActivity)
    fun inject(daypartsDetailActivity: DaypartsDetailActivity)
    fun inject(daypartsEditActionsActivity: DaypartsEditActionsActivity)
    // FavoriteLibraryActivity gets its own overload apart from the two favorite-library fragment
    // overloads above. Injecting the activity does not inject those fragments; each object needs
    // its own call.
    fun inject(favoriteLibraryActivity: FavoriteLibraryActivity)

    // SalesPageDialogFragment is filled through the same per-component cache, so any @Singleton
    // dependency it shares with an activity injected by this component is the same object.
    fun inject(salesPageDialogFragment: SalesPageDialogFragment)

    fun inject(healthyGDPRActivity: HealthyGDPRActivity)

    fun inject(healthyYogaStoriesActivity: HealthyYogaStoriesActivity)

    fun inject(flipCardsActivity: HealthyOnboardingFlipCardsActivity)

    // If NewWorkoutPlayerActivity is subclassed, passing the subclass typed as
    // NewWorkoutPlayerActivity still resolves here. Only the members declared on this type and its
    // supertypes are set.
    fun inject(newPlayer: NewWorkoutPlayerActivity)

    fun inject(newProfileActivity: NewProfileActivity)

    fun inject(newProfileFragment: NewProfileFragment)

    // Each added inject overload makes Dagger generate and validate one more members injector at
    // build time.
    fun inject(mdSettingsActivity: MdSettingsActivity)

    fun inject(noInternetActivity: NoInternetActivity)

    // Injection here uses the same component instance as every other call site holding it. A
    // second component instance would keep its own separate @Singleton cache.
    fun inject(loginActivity: LoginActivity)

    // Provision property declared after the inject overloads; its position in the interface has no
    // meaning to Dagger. The DeviceData it returns comes from whichever listed module binds that
    // type.
    val deviceData: DeviceData
}
