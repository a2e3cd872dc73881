/*
 * Dagger factory that builds WorkoutPlayerPresenter from eleven dependencies. It keeps one
 * Provider per constructor argument. Each get() call resolves all eleven providers and passes the
 * values to newInstance, which calls the presenter constructor, so every get() builds a new
 * presenter and the factory keeps no reference to it. create mirrors the constructor, and
 * newInstance can be used directly when the dependencies are already at hand.
 */
package com.lorbetra.welvolor.player;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.playback.net.PlaybacksRepository;
import com.lorbetra.welvolor.profile.apiclient.NewProfileToolTipCheck;
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailRepository;

import javax.inject.Provider;

/**
 * Because dagger.internal.Factory extends Provider, the graph can use this class anywhere a
 * Provider of the presenter is expected.
 */
public final class WorkoutPlayerPresenter_Factory implements dagger.internal.Factory<WorkoutPlayerPresenter> {
  /**
   * Providers are resolved only inside get(), so building the factory creates none of the
   * dependencies.
   */
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<PlaybacksRepository> repositoryProvider;

  private final Provider<SendAppActionUseCase> sendAppActionUseCaseProvider;

  private final Provider<WorkoutDetailRepository> workoutDetailRepositoryProvider;

  private final Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider;

  private final Provider<GoogleFitManager> googleFitManagerProvider;

  private final Provider<NewProfileToolTipCheck> newProfileToolTipCheckProvider;

  /**
   * Provides the same KeyValueStorage type the activity's injector receives. Whether both get one
   * shared instance depends on the binding.
   */
  private final Provider<KeyValueStorage> storageProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<WorkoutDetailDataManager> workoutDetailDataManagerProvider;

  /**
   * The eleven parameters follow the presenter constructor's order, and get, create and
   * newInstance repeat that order. Adding or removing a presenter dependency means changing all
   * four together.
   */
  public WorkoutPlayerPresenter_Factory(Provider<SendEvent> sendEventProvider,
      Provider<PlaybacksRepository> repositoryProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<WorkoutDetailRepository> workoutDetailRepositoryProvider,
      Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<NewProfileToolTipCheck> newProfileToolTipCheckProvider,
      Provider<KeyValueStorage> storageProvider, Provider<UserManager> userManagerProvider,
      Provider<PayWall> payWallProvider,
      Provider<WorkoutDetailDataManager> workoutDetailDataManagerProvider) {
    this.sendEventProvider = sendEventProvider;
    this.repositoryProvider = repositoryProvider;
    this.sendAppActionUseCaseProvider = sendAppActionUseCaseProvider;
    this.workoutDetailRepositoryProvider = workoutDetailRepositoryProvider;
    this.challengeDetailRepositoryProvider = challengeDetailRepositoryProvider;
    this.googleFitManagerProvider = googleFitManagerProvider;
    this.newProfileToolTipCheckProvider = newProfileToolTipCheckProvider;
    this.storageProvider = storageProvider;
    this.userManagerProvider = userManagerProvider;
    this.payWallProvider = payWallProvider;
    this.workoutDetailDataManagerProvider = workoutDetailDataManagerProvider;
  }

  @Override
  public WorkoutPlayerPresenter get() {
    // Resolves the providers in argument order, sendEvent first and workoutDetailDataManager last.
    // An exception from any get() stops construction before the presenter exists.
    return newInstance(sendEventProvider.get(), repositoryProvider.get(), sendAppActionUseCaseProvider.get(), workoutDetailRepositoryProvider.get(), challengeDetailRepositoryProvider.get(), googleFitManagerProvider.get(), newProfileToolTipCheckProvider.get(), storageProvider.get(), userManagerProvider.get(), payWallProvider.get(), workoutDetailDataManagerProvider.get());
  }

  /**
   * Returns a new factory on every call and caches nothing.
   */
  public static WorkoutPlayerPresenter_Factory create(Provider<SendEvent> sendEventProvider,
      Provider<PlaybacksRepository> repositoryProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<WorkoutDetailRepository> workoutDetailRepositoryProvider,
      Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<NewProfileToolTipCheck> newProfileToolTipCheckProvider,
      Provider<KeyValueStorage> storageProvider, Provider<UserManager> userManagerProvider,
      Provider<PayWall> payWallProvider,
      Provider<WorkoutDetailDataManager> workoutDetailDataManagerProvider) {
    return new WorkoutPlayerPresenter_Factory(sendEventProvider, repositoryProvider, sendAppActionUseCaseProvider, workoutDetailRepositoryProvider, challengeDetailRepositoryProvider, googleFitManagerProvider, newProfileToolTipCheckProvider, storageProvider, userManagerProvider, payWallProvider, workoutDetailDataManagerProvider);
  }

  /**
   * Bypasses the providers entirely: the caller passes ready instances and gets a new presenter,
   * with no null checks here.
   */
  public static WorkoutPlayerPresenter newInstance(SendEvent sendEvent,
      PlaybacksRepository repository, SendAppActionUseCase sendAppActionUseCase,
      WorkoutDetailRepository workoutDetailRepository,
      ChallengeDetailRepository challengeDetailRepository, GoogleFitManager googleFitManager,
      NewProfileToolTipCheck newProfileToolTipCheck, KeyValueStorage storage,
      UserManager userManager, PayWall payWall, WorkoutDetailDataManager workoutDetailDataManager) {
    return new WorkoutPlayerPresenter(sendEvent, repository, sendAppActionUseCase, workoutDetailRepository, challengeDetailRepository, googleFitManager, newProfileToolTipCheck, storage, userManager, payWall, workoutDetailDataManager);
  }
}
