/*
 * Builds the presenters and helpers that screens use from dependencies the graph passes in: the
 * onboarding, maintenance, workouts, downloads and settings presenters, a Google sign-in use case
 * and an HTTP error message helper. Each method creates its object with new and the module keeps
 * no state, so two calls never return the same instance. Every presenter receives the same
 * SuperRepository, FirebaseRemoteConfig and TokenProvider trio, plus the extra services its screen
 * takes.
 */
package com.lorbetra.welvolor.di.modules;

import com.google.gson.Gson;
import com.lorbetra.welvolor.util.HttpErrorMessageHelperImpl;
import com.lorbetra.welvolor.util.HttpErrorMessageHelper;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.ui.settings.downloads.DownloadsPresenter;
import com.lorbetra.welvolor.ui.settings.SettingsPresenter;
import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.aidprovider.AidProvider;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.db.LoadUserIdUseCase;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.profile.apiclient.ProfileStreaksImpl;
import com.lorbetra.welvolor.ratings.RatingsContract;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.maintenance.MaintenanceContract;
import com.lorbetra.welvolor.ui.maintenance.MaintenancePresenter;
import com.lorbetra.welvolor.ui.onboarding.OnboardingPresenter;
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.user.googlesignin.GoogleSignInUseCase;
import com.lorbetra.welvolor.user.googlesignin.GoogleSignInUseCaseImpl;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class PresenterModule {


    /**
     * Forwards all eleven dependencies to the constructor in the order received. A dependency
     * added to OnboardingPresenter must be added here and also to its factory class, whose get()
     * supplies these arguments by position.
     */
    public OnboardingPresenter onboardingPresenter(SuperRepository superRepository,
                                                   FirebaseRemoteConfig remoteConfig,
                                                   TokenProvider tokenProvider,
                                                   UserManager userManager,
                                                   ProfileManager profileManager,
                                                   LoadUserIdUseCase loadUserIdUseCase,
                                                   PayWall payWall,
                                                   AidProvider aidProvider,
                                                   SendEvent sendEvent,
                                                   DayPartingStatus dayPartingStatus,
                                                   TracingOfTimeTracker tracingOfTimeTracker) {
        return new OnboardingPresenter(superRepository,
                remoteConfig,
                tokenProvider,
                userManager,
                profileManager,
                loadUserIdUseCase,
                payWall,
                aidProvider,
                sendEvent,
                dayPartingStatus,
                tracingOfTimeTracker);
    }

    /**
     * Returns the MaintenanceContract.Presenter interface, so callers see only the contract and
     * never the MaintenancePresenter type.
     */
    public MaintenanceContract.Presenter provideMaintenancePresenter(SuperRepository superRepository,
                                                                     FirebaseRemoteConfig remoteConfig,
                                                                     TokenProvider tokenProvider) {
        return new MaintenancePresenter(superRepository, remoteConfig, tokenProvider);
    }

    /**
     * Needs nothing from the graph and returns a new GoogleSignInUseCaseImpl on every call.
     */
    public GoogleSignInUseCase providesGoogleSignInUseCase() {
        return new GoogleSignInUseCaseImpl();
    }

    /**
     * Takes ProfileStreaksImpl, a concrete class rather than an interface, so the graph has to
     * provide that exact class.
     */
    public WorkoutsPresenter workoutsPresenter(SuperRepository superRepository,
                                               FirebaseRemoteConfig remoteConfig,
                                               TokenProvider tokenProvider,
                                               SendEvent sendEvent,
                                               RatingsContract.Manager ratingsManager,
                                               ProfileStreaksImpl streaks,
                                               KeyValueStorage keyValueStorage) {
        return new WorkoutsPresenter(superRepository, remoteConfig, tokenProvider, sendEvent, ratingsManager, streaks, keyValueStorage);
    }

    public DownloadsPresenter provideSettingsDownloadPresenter(SuperRepository superRepository,
                                                               FirebaseRemoteConfig remoteConfig,
                                                               TokenProvider tokenProvider,
                                                               PayWall payWall) {
        return new DownloadsPresenter(superRepository, remoteConfig, tokenProvider, payWall);
    }

    /**
     * The constructor order differs from this parameter list: database goes third and
     * tokenProvider fourth, so reordering either list means checking that each argument still
     * lands in its slot.
     */
    public SettingsPresenter settingsPresenter(SuperRepository superRepository,
                                               FirebaseRemoteConfig remoteConfig,
                                               TokenProvider tokenProvider,
                                               Database database,
                                               PayWall payWall,
                                               UserRepository userRepository) {
        return new SettingsPresenter(superRepository, remoteConfig, database, tokenProvider, payWall, userRepository);
    }

    /**
     * The Gson instance comes from the graph rather than being created here, so the helper parses
     * with whatever Gson setup the graph provides.
     */
    public HttpErrorMessageHelper providesHttpErrorMessageHelper(Gson gson) {
        return new HttpErrorMessageHelperImpl(gson);
    }
}
