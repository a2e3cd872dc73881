/*
 * Starts the application process. onCreate sets up logging, crash handling, header values and the
 * SDKs, builds the Dagger component, fills this object's fields from it and starts the first-start
 * jobs. The companion keeps the instance and the component in lateinit statics that Java and
 * Kotlin code read; those statics and the injected fields hold values only once onCreate has set
 * them, so a getter called earlier throws UninitializedPropertyAccessException. Each inject
 * overload forwards one screen, dialog or service to the matching member-injection method of the
 * component.
 */
package com.lorbetra.welvolor

import android.app.Application
import android.view.LayoutInflater
import androidx.work.Configuration
import com.facebook.FacebookSdk
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.squareup.picasso.PicassoProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorbetra.welvolor.abtesting.ReservoirManager
import com.lorbetra.welvolor.appupdater.AppUpdateInjector
import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity
import com.lorbetra.welvolor.core.BuildConfigHelper
import com.lorbetra.welvolor.core.currency.CurrencyProvider
import com.lorbetra.welvolor.core.utils.LocaleUpdater
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailActivity
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailActivity
import com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsActivity
import com.lorbetra.welvolor.daypartsonboarding.presignup.DaypartsPreSignupActivity
import com.lorbetra.welvolor.daypartReminderSelection.ActionDaypartSelectionActivity
import com.lorbetra.welvolor.olduserOnboarding.OldUserOnboardingActivity
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyGDPRActivity
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity
import com.lorbetra.welvolor.db.Database
import com.lorbetra.welvolor.firststart.jobs.DownloadTrailersJobs
import com.lorbetra.welvolor.debugmenu.di.DebugMenuInjector
import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity
import com.lorbetra.welvolor.di.AppComponent
import com.lorbetra.welvolor.di.AppModule
import com.lorbetra.welvolor.di.DaggerAppComponent
import com.lorbetra.welvolor.di.DaypartingInjector
import com.lorbetra.welvolor.di.modules.DatabaseModule
import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity
import com.lorbetra.welvolor.musicplayer.MusicService
import com.lorbetra.welvolor.npsrating.NPSActivity
import com.lorbetra.welvolor.npsrating.NPSFeatureActivity
import com.lorbetra.welvolor.npsrating.di.NPSInjector
import com.lorbetra.welvolor.musicplayer.MusicServiceInjector
import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService
import com.lorbetra.welvolor.offlineplayback.di.DownloadWorkoutServiceInjector
import com.lorbetra.welvolor.recipedetail.di.RecipeDetailsInjector
import com.lorbetra.welvolor.recipedetail.ui.RecipeDetailsActivity
import com.lorbetra.welvolor.sandwichpages.di.SandwichPagesInjector
import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity
import com.lorbetra.welvolor.search.di.SearchInjector
import com.lorbetra.welvolor.search.ui.SearchActivity
import com.lorbetra.welvolor.sharing.di.SharingActivityInjector
import com.lorbetra.welvolor.sharing.ui.SharingActivity
import com.lorbetra.welvolor.util.tracking.FacebookTracker
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import timber.log.Timber
import javax.inject.Inject

/**
 * The application: builds the object graph at start, hands it out (App.getAppComponent(),
 * App.appComponent) and serves the feature injectors that screens reach through their
 * application context. WorkManager takes its configuration (the worker factory) from here.
 */
class App : Application(),
    Configuration.Provider,
    DaypartingInjector,
    AppUpdateInjector,
    DebugMenuInjector,
    DownloadWorkoutServiceInjector,
    MusicServiceInjector,
    RecipeDetailsInjector,
    SandwichPagesInjector,
    SearchInjector,
    SharingActivityInjector,
    NPSInjector {

    /**
     * These lateinit fields are filled by component.inject(this) in onCreate; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var database: Database

    @Inject
    lateinit var localeUpdater: LocaleUpdater

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var currencyProvider: CurrencyProvider

    @Inject
    lateinit var facebookTracker: FacebookTracker

    @Inject
    lateinit var reservoirManager: ReservoirManager

    /**
     * Read by getWorkManagerConfiguration, so WorkManager needs the injection in onCreate to have
     * run first.
     */
    @Inject
    lateinit var parentWorkerFactory: ParentWorkerFactory

    /**
     * Registered with the first-start manager in onCreate before its jobs run.
     */
    @Inject
    lateinit var downloadTrailersJobs: DownloadTrailersJobs

    override fun onCreate() {
        super.onCreate()
        // Set first, so getInstance, getSettings and the companion getters that read the instance
        // work for anything started later in this method.
        instance = this
        // Planted before anything logs, so the first-start error handler below has a tree to write
        // to.
        Timber.plant(Timber.DebugTree())
        // Chucker records an uncaught exception before the handler installed so far (Crashlytics') gets it.
        Thread.getDefaultUncaughtExceptionHandler()?.let { Thread.setDefaultUncaughtExceptionHandler(CustomCrashHandler(it)) }
        // AuthHeaderInterceptor sends these in its X-App-Version and X-Platform headers.
        BuildConfigHelper.PLATFORM = "android"
        BuildConfigHelper.VERSION_NAME = "6.13.1.7137"
        // FacebookTracker's AppEventsLogger and the Facebook login buttons need the SDK set up.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // AppboyFirebaseInstanceIdService asks the default app for its messaging sender id.
        FirebaseApp.initializeApp(this)
        // Picasso.get() reads the context that its PicassoProvider keeps; no merged library manifest starts it here.
        PicassoProvider().attachInfo(this, null)
        // Stored in the companion, so getAppComponent and appComponent work from here on; the
        // modules get the application as their context.
        component = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .databaseModule(DatabaseModule(this))
            .build()
        // Fills the lateinit fields; the steps after it read facebookTracker, localeUpdater and
        // downloadTrailersJobs and would throw if it moved below them.
        component.inject(this)
        // The events logged through MultiTracker reach the trackers registered with it.
        MultiTracker.add(facebookTracker)
        localeUpdater.updateLocale(this)
        // On the first start only, the first start's jobs run (the sales page trailer's download); then it is over.
        component.firstStartManager.run {
            // Registered before runAll is called, so the trailer job is among the jobs that run.
            registerJob(downloadTrailersJobs)
            // Trace: isFirstStart emits true, runAll() is called, then the Single from
            // setFirstStart(false) runs; an emission of false is filtered out and nothing runs.
            // Success is ignored, and errors go to Timber.e instead of RxJava's missing-handler
            // path.
            isFirstStart().filter { it }.flatMapSingle { runAll(); setFirstStart(false) }.subscribe({}, { Timber.e(it) })
        }
    }

    /**
     * WorkManager asks for this when it initializes on demand; the worker factory decides how each
     * worker is built.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(parentWorkerFactory).build()

    /**
     * Hands out the component's LayoutInflater binding, so it needs onCreate to have built the
     * component.
     */
    fun getInflater(): LayoutInflater = component.layoutInflater

    /**
     * Each overload picks the component method by the parameter's type; all of them need the
     * component built in onCreate.
     */
    override fun inject(progressiveOnboardingDialog: ProgressiveOnboardingDialog) = component.inject(progressiveOnboardingDialog)

    override fun inject(actionDaypartSelectionActivity: ActionDaypartSelectionActivity) = component.inject(actionDaypartSelectionActivity)

    override fun inject(dayparsDaypartsReminderDetailActivity: DaypartsReminderDetailActivity) = component.inject(dayparsDaypartsReminderDetailActivity)

    override fun inject(daypartsDetailActivity: DaypartsDetailActivity) = component.inject(daypartsDetailActivity)

    override fun inject(daypartsIntroActivity: DaypartsIntroActivity) = component.inject(daypartsIntroActivity)

    override fun inject(daypartsActionsActivity: DaypartsActionsActivity) = component.inject(daypartsActionsActivity)

    override fun inject(daypartsEditActionsActivity: DaypartsEditActionsActivity) = component.inject(daypartsEditActionsActivity)

    override fun inject(daypartsPreSignupActivity: DaypartsPreSignupActivity) = component.inject(daypartsPreSignupActivity)

    override fun inject(healthyYogaStoriesActivity: HealthyYogaStoriesActivity) = component.inject(healthyYogaStoriesActivity)

    override fun inject(healthyGDPRActivity: HealthyGDPRActivity) = component.inject(healthyGDPRActivity)

    override fun inject(flipCardsActivity: HealthyOnboardingFlipCardsActivity) = component.inject(flipCardsActivity)

    override fun inject(oldUserOnboardingActivity: OldUserOnboardingActivity) = component.inject(oldUserOnboardingActivity)

    /**
     * This takes the daypartsdetail.editActions class, a different type from the imported
     * daypartsonboarding one above; without the full name both overloads would have the same
     * signature and clash.
     */
    override fun inject(daypartsEditActionsActivity: com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsActivity) = component.inject(daypartsEditActionsActivity)

    override fun inject(gdprActivity: GDPRActivity) = component.inject(gdprActivity)

    override fun inject(appUpdateActivity: AppUpdateActivity) = component.inject(appUpdateActivity)

    override fun inject(debugMenuActivity: DebugMenuActivity) = component.inject(debugMenuActivity)

    override fun inject(downloadService: DownloadWorkoutService) = component.inject(downloadService)

    override fun inject(service: MusicService) = component.inject(service)

    override fun inject(activity: RecipeDetailsActivity) = component.inject(activity)

    override fun inject(sandwichPageActivity: SandwichPageActivity) = component.inject(sandwichPageActivity)

    override fun inject(activity: SearchActivity) = component.inject(activity)

    override fun inject(activity: SharingActivity) = component.inject(activity)

    override fun inject(npsActivity: NPSActivity) = component.inject(npsActivity)

    override fun inject(npsActivity: NPSFeatureActivity) = component.inject(npsActivity)

    /**
     * Static holders so Java code can reach the application and its graph without a context.
     */
    companion object {
        private lateinit var instance: App
        private lateinit var component: AppComponent

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun getAppComponent(): AppComponent = component

        /** The same component, for the callers that read it as a property. */
        @JvmStatic
        val appComponent: AppComponent
            // The JvmName makes Java see appComponent(), since a plain getter named
            // getAppComponent would clash with the function above.
            @JvmName("appComponent") get() = component

        // Reads the injected field of the instance, so both the instance assignment and the
        // injection in onCreate must have happened.
        @JvmStatic
        fun getDatabaseInstance(): Database = instance.database

        // This and getRemoteConfiguration return the same injected object under two names.
        @JvmStatic
        fun getRemoteConfig(): FirebaseRemoteConfig = instance.firebaseRemoteConfig

        @JvmStatic
        fun getRemoteConfiguration(): FirebaseRemoteConfig = instance.firebaseRemoteConfig

        // Opened on the first getSettings call under the name "settings" with the application as
        // context; Kotlin's lazy is synchronized by default, so concurrent first calls share one
        // store.
        private val settingsStore: KeyValueStorage by lazy { KeyValueStorageFactory.create("settings", instance) }

        /** The app's own settings and flags (the player's hints, dismissed bars) on this phone. */
        @JvmStatic
        fun getSettings(): KeyValueStorage = settingsStore
    }
}
