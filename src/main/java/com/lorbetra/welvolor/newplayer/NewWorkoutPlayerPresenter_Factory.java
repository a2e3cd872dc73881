/*
 * Creates NewWorkoutPlayerPresenter instances for Dagger from ten providers: SendEvent, the
 * playbacks repository, the workout and challenge detail repositories, GoogleFitManager,
 * NewProfileToolTipCheck, KeyValueStorage, UserManager, ResourceProvider and PayWall. The
 * constructor or create stores the providers unchanged. Each get call then resolves all ten and
 * builds one new presenter from them.
 */
package com.lorbetra.welvolor.newplayer;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.challengedetail.ChallengeDetailRepository;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.playback.net.PlaybacksRepository;
import com.lorbetra.welvolor.profile.apiclient.NewProfileToolTipCheck;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewWorkoutPlayerPresenter_Factory implements Factory<NewWorkoutPlayerPresenter> {
  private final Provider<SendEvent> sendEventProvider;

  /**
   * Supplies the PlaybacksRepository, which is passed as the presenter's second constructor
   * argument, right after SendEvent.
   */
  private final Provider<PlaybacksRepository> repositoryProvider;

  private final Provider<WorkoutDetailRepository> workoutDetailRepositoryProvider;

  private final Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider;

  private final Provider<GoogleFitManager> googleFitManagerProvider;

  private final Provider<NewProfileToolTipCheck> newProfileToolTipCheckProvider;

  private final Provider<KeyValueStorage> storageProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Unlike its siblings this field is named resourceProvider, yet it is still a javax Provider
   * wrapping a ResourceProvider, and calling get on it yields the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PayWall> payWallProvider;

  /**
   * Takes the ten providers in the same order as create and as the arguments in get, with
   * SendEvent first and PayWall last.
   */
  public NewWorkoutPlayerPresenter_Factory(
      Provider<SendEvent> sendEventProvider, Provider<PlaybacksRepository> repositoryProvider,
      Provider<WorkoutDetailRepository> workoutDetailRepositoryProvider,
      Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<NewProfileToolTipCheck> newProfileToolTipCheckProvider,
      Provider<KeyValueStorage> storageProvider, Provider<UserManager> userManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<PayWall> payWallProvider) {
    this.sendEventProvider = sendEventProvider;
    this.repositoryProvider = repositoryProvider;
    this.workoutDetailRepositoryProvider = workoutDetailRepositoryProvider;
    this.challengeDetailRepositoryProvider = challengeDetailRepositoryProvider;
    this.googleFitManagerProvider = googleFitManagerProvider;
    this.newProfileToolTipCheckProvider = newProfileToolTipCheckProvider;
    this.storageProvider = storageProvider;
    this.userManagerProvider = userManagerProvider;
    this.resourceProvider = resourceProvider;
    this.payWallProvider = payWallProvider;
  }

  @Override
  public NewWorkoutPlayerPresenter get() {
    return new NewWorkoutPlayerPresenter(sendEventProvider.get(), repositoryProvider.get(), workoutDetailRepositoryProvider.get(), challengeDetailRepositoryProvider.get(), googleFitManagerProvider.get(), newProfileToolTipCheckProvider.get(), storageProvider.get(), userManagerProvider.get(), resourceProvider.get(), payWallProvider.get());
  }

  /**
   * Static entry point equal to the constructor that returns the new factory typed as the Factory
   * interface.
   */
  public static Factory<NewWorkoutPlayerPresenter> create(
      Provider<SendEvent> sendEventProvider, Provider<PlaybacksRepository> repositoryProvider,
      Provider<WorkoutDetailRepository> workoutDetailRepositoryProvider,
      Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<NewProfileToolTipCheck> newProfileToolTipCheckProvider,
      Provider<KeyValueStorage> storageProvider, Provider<UserManager> userManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<PayWall> payWallProvider) {
    return new NewWorkoutPlayerPresenter_Factory(sendEventProvider, repositoryProvider, workoutDetailRepositoryProvider, challengeDetailRepositoryProvider, googleFitManagerProvider, newProfileToolTipCheckProvider, storageProvider, userManagerProvider, resourceProvider, payWallProvider);
  }
}
