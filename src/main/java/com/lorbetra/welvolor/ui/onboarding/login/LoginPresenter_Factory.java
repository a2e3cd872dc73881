/*
 * Builds LoginPresenter instances for Dagger from twelve providers covering analytics, the
 * database, network details, user and profile clients, Google sign-in, the paywall, experiments
 * and time tracking. The constructor and create only store the providers. get resolves each one
 * and passes the results to newInstance, which calls the presenter constructor with the same
 * argument order. Because get calls every provider on each call, whether the presenter or any
 * dependency is shared is decided by the providers passed in, not by this factory.
 */
package com.lorbetra.welvolor.ui.onboarding.login;

import dagger.internal.Factory;

import com.lorbetra.welvolor.abtesting.LoadUserExperimentsUseCase;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider;
import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase;
import com.lorbetra.welvolor.user.ChangeUserUseCase;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.user.googlesignin.GoogleSignInUseCase;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements
        Factory<LoginPresenter> {
    /**
     * One provider per presenter constructor argument, kept so that dependencies are looked up
     * when get is called rather than when the factory is created.
     */
    private final Provider<SendEvent> sendEventProvider;
    private final Provider<Database> databaseProvider;
    private final Provider<TodayUseCase> todayUseCaseProvider;
    private final Provider<NetworkDetailsProvider> networkDetailsProvider;
    private final Provider<SuperRepository> superRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<GoogleSignInUseCase> googleSignInUseCaseProvider;
    private final Provider<PayWall> payWallProvider;
    private final Provider<ProfileManager> profileManagerProvider;
    private final Provider<LoadUserExperimentsUseCase> loadUserExperimentsUseCaseProvider;
    private final Provider<ChangeUserUseCase> changeUserUseCaseProvider;
    private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

    /**
     * Stores the providers as given without reading or checking them, so a null provider only
     * surfaces when get calls it.
     */
    public LoginPresenter_Factory(Provider<SendEvent> sendEventProvider,
                                  Provider<Database> databaseProvider,
                                  Provider<TodayUseCase> todayUseCaseProvider,
                                  Provider<NetworkDetailsProvider> networkDetailsProvider,
                                  Provider<SuperRepository> superRepositoryProvider,
                                  Provider<UserManager> userManagerProvider,
                                  Provider<GoogleSignInUseCase> googleSignInUseCaseProvider,
                                  Provider<PayWall> payWallProvider,
                                  Provider<ProfileManager> profileManagerProvider,
                                  Provider<LoadUserExperimentsUseCase> loadUserExperimentsUseCaseProvider, Provider<ChangeUserUseCase> changeUserUseCaseProvider, Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
        this.sendEventProvider = sendEventProvider;
        this.databaseProvider = databaseProvider;
        this.todayUseCaseProvider = todayUseCaseProvider;
        this.networkDetailsProvider = networkDetailsProvider;
        this.superRepositoryProvider = superRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
        this.googleSignInUseCaseProvider = googleSignInUseCaseProvider;
        this.payWallProvider = payWallProvider;
        this.profileManagerProvider = profileManagerProvider;
        this.loadUserExperimentsUseCaseProvider = loadUserExperimentsUseCaseProvider;
        this.changeUserUseCaseProvider = changeUserUseCaseProvider;
        this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
    }

    /**
     * Static counterpart of the constructor; wiring code calls this with the providers in the same
     * order as the constructor parameters.
     */
    public static LoginPresenter_Factory create(Provider<SendEvent> sendEventProvider,
                                                Provider<Database> databaseProvider,
                                                Provider<TodayUseCase> todayUseCaseProvider,
                                                Provider<NetworkDetailsProvider> networkDetailsProvider,
                                                Provider<SuperRepository> superRepositoryProvider,
                                                Provider<UserManager> userManagerProvider,
                                                Provider<GoogleSignInUseCase> googleSignInUseCaseProvider,
                                                Provider<PayWall> payWallProvider,
                                                Provider<ProfileManager> profileManagerProvider,
                                                Provider<LoadUserExperimentsUseCase> loadUserExperimentsUseCaseProvider, Provider<ChangeUserUseCase> changeUserUseCaseProvider, Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
        return new LoginPresenter_Factory(sendEventProvider, databaseProvider,
                todayUseCaseProvider, networkDetailsProvider, superRepositoryProvider,
                userManagerProvider, googleSignInUseCaseProvider, payWallProvider,
                profileManagerProvider, loadUserExperimentsUseCaseProvider, changeUserUseCaseProvider, tracingOfTimeTrackerProvider);
    }

    /**
     * Builds a presenter from dependencies that are already resolved, without touching any
     * provider. Its parameter order mirrors the LoginPresenter constructor, so a change to that
     * constructor means changing this method, get, the fields, the constructor and create
     * together.
     */
    public static LoginPresenter newInstance(SendEvent sendEvent, Database db,
                                             TodayUseCase todayUseCase,
                                             NetworkDetailsProvider networkDetailsProvider,
                                             SuperRepository superRepository,
                                             UserManager userManager,
                                             GoogleSignInUseCase googleSignInUseCase,
                                             PayWall payWall,
                                             ProfileManager profileManager, LoadUserExperimentsUseCase loadUserExperimentsUseCase, ChangeUserUseCase changeUserUseCase, TracingOfTimeTracker tracingOfTimeTracker) {
        return new LoginPresenter(sendEvent, db, todayUseCase, networkDetailsProvider,
                superRepository, userManager, googleSignInUseCase, payWall, profileManager, loadUserExperimentsUseCase, changeUserUseCase, tracingOfTimeTracker);
    }

    /**
     * Each call resolves all twelve providers left to right in field order and returns a new
     * presenter. If any provider throws, the providers after it are not called, no presenter is
     * built and the exception reaches the caller.
     */
    @Override
    public LoginPresenter get() {
        return newInstance(sendEventProvider.get(), databaseProvider.get(),
                todayUseCaseProvider.get(), networkDetailsProvider.get(), superRepositoryProvider.get(), userManagerProvider.get(), googleSignInUseCaseProvider.get(), payWallProvider.get(), profileManagerProvider.get(), loadUserExperimentsUseCaseProvider.get(), changeUserUseCaseProvider.get(), tracingOfTimeTrackerProvider.get());
    }
}
