/*
 * Dagger factory that builds SignupPresenter from eleven providers. The constructor or create only
 * stores the providers. get() resolves all eleven and passes them to newInstance, which calls the
 * SignupPresenter constructor directly. Each get() call therefore yields a new presenter, and
 * whether its dependencies are shared between presenters depends on the providers' own bindings.
 * newInstance is static, so callers that already hold the dependencies can build a presenter
 * without any providers.
 */
package com.lorbetra.welvolor.signup;

import dagger.internal.Factory;

import com.lorbetra.welvolor.abtesting.LoadUserExperimentsUseCase;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider;
import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.user.ChangeUserUseCase;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.user.googlesignin.GoogleSignInUseCase;

import javax.inject.Provider;

public final class SignupPresenter_Factory implements Factory<SignupPresenter> {
  /**
   * Each field holds the provider for one SignupPresenter constructor parameter. Because all
   * eleven types differ, a mismatch between this order and the constructor's shows up as a compile
   * error rather than as wrong wiring.
   */
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<Database> databaseProvider;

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
   * Stores the providers without calling them, so building the factory does no work and cannot
   * fail on a missing dependency until get() runs.
   */
  public SignupPresenter_Factory(Provider<SendEvent> sendEventProvider,
      Provider<Database> databaseProvider, Provider<NetworkDetailsProvider> networkDetailsProvider,
      Provider<SuperRepository> superRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<GoogleSignInUseCase> googleSignInUseCaseProvider,
      Provider<PayWall> payWallProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<LoadUserExperimentsUseCase> loadUserExperimentsUseCaseProvider,
      Provider<ChangeUserUseCase> changeUserUseCaseProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    this.sendEventProvider = sendEventProvider;
    this.databaseProvider = databaseProvider;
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
   * Calls every provider's get() on each invocation, in constructor order from sendEvent to
   * tracingOfTimeTracker. An exception from any provider stops construction and propagates to the
   * caller, and no presenter is cached between calls.
   */
  @Override
  public SignupPresenter get() {
    return newInstance(sendEventProvider.get(), databaseProvider.get(), networkDetailsProvider.get(), superRepositoryProvider.get(), userManagerProvider.get(), googleSignInUseCaseProvider.get(), payWallProvider.get(), profileManagerProvider.get(), loadUserExperimentsUseCaseProvider.get(), changeUserUseCaseProvider.get(), tracingOfTimeTrackerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns the concrete factory type, so
   * both get() and the static newInstance stay reachable.
   */
  public static SignupPresenter_Factory create(Provider<SendEvent> sendEventProvider,
      Provider<Database> databaseProvider, Provider<NetworkDetailsProvider> networkDetailsProvider,
      Provider<SuperRepository> superRepositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<GoogleSignInUseCase> googleSignInUseCaseProvider,
      Provider<PayWall> payWallProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<LoadUserExperimentsUseCase> loadUserExperimentsUseCaseProvider,
      Provider<ChangeUserUseCase> changeUserUseCaseProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    return new SignupPresenter_Factory(sendEventProvider, databaseProvider, networkDetailsProvider, superRepositoryProvider, userManagerProvider, googleSignInUseCaseProvider, payWallProvider, profileManagerProvider, loadUserExperimentsUseCaseProvider, changeUserUseCaseProvider, tracingOfTimeTrackerProvider);
  }

  /**
   * Passes its eleven arguments through unchanged, in the same order as SignupPresenter's
   * constructor, with no null checks of its own.
   */
  public static SignupPresenter newInstance(SendEvent sendEvent, Database database,
      NetworkDetailsProvider networkDetailsProvider, SuperRepository superRepository,
      UserManager userManager, GoogleSignInUseCase googleSignInUseCase, PayWall payWall,
      ProfileManager profileManager, LoadUserExperimentsUseCase loadUserExperimentsUseCase,
      ChangeUserUseCase changeUserUseCase, TracingOfTimeTracker tracingOfTimeTracker) {
    return new SignupPresenter(sendEvent, database, networkDetailsProvider, superRepository, userManager, googleSignInUseCase, payWall, profileManager, loadUserExperimentsUseCase, changeUserUseCase, tracingOfTimeTracker);
  }
}
