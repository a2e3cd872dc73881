/*
 * Supplies WorkoutsPresenter instances to Dagger by handing the work to
 * PresenterModule.workoutsPresenter. The factory keeps the module and seven providers. Each get()
 * asks every provider for a value and passes them, in the module method's parameter order, to the
 * static workoutsPresenter, which calls the module and rejects a null result. Nothing is cached
 * here, so whether callers share one presenter or get new ones depends on the module method and on
 * how the providers are scoped.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.profile.apiclient.ProfileStreaksImpl;
import com.lorbetra.welvolor.ratings.RatingsContract;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PresenterModule_WorkoutsPresenterFactory implements Factory<WorkoutsPresenter> {
    /**
     * Module instance whose workoutsPresenter method builds the presenter; the same instance is
     * used for every get().
     */
    private final PresenterModule module;

    private final Provider<SuperRepository> superRepositoryProvider;

    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    private final Provider<TokenProvider> tokenProvider;

    private final Provider<SendEvent> sendEventProvider;

    private final Provider<RatingsContract.Manager> ratingManagerProvider;

    private final Provider<ProfileStreaksImpl> profileStreaksProvider;

    private final Provider<KeyValueStorage> storageProvider;

    /**
     * Only stores the providers and calls none of them, so nothing is resolved until get() runs.
     */
    public PresenterModule_WorkoutsPresenterFactory(
            PresenterModule module,
            Provider<SuperRepository> superRepositoryProvider,
            Provider<FirebaseRemoteConfig> remoteConfigProvider,
            Provider<TokenProvider> tokenProvider,
            Provider<SendEvent> sendEventProvider,
            Provider<RatingsContract.Manager> ratingManagerProvider,
            Provider<ProfileStreaksImpl> profileStreaksProvider,
            Provider<KeyValueStorage> storageProvider) {
        this.module = module;
        this.superRepositoryProvider = superRepositoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.tokenProvider = tokenProvider;
        this.sendEventProvider = sendEventProvider;
        this.ratingManagerProvider = ratingManagerProvider;
        this.profileStreaksProvider = profileStreaksProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, so the arguments keep the same
     * order as the fields.
     */
    public static PresenterModule_WorkoutsPresenterFactory create(
            PresenterModule module, 
            Provider<SuperRepository> superRepositoryProvider,
            Provider<FirebaseRemoteConfig> remoteConfigProvider,
            Provider<TokenProvider> tokenProvider,
            Provider<SendEvent> sendEventProvider,
            Provider<RatingsContract.Manager> ratingManagerProvider,
            Provider<ProfileStreaksImpl> profileStreaksProvider,
            Provider<KeyValueStorage> storageProvider) {
        return new PresenterModule_WorkoutsPresenterFactory(
                module, 
                superRepositoryProvider,
                remoteConfigProvider,
                tokenProvider,
                sendEventProvider,
                ratingManagerProvider,
                profileStreaksProvider,
                storageProvider);
    }

    /**
     * Static form for callers that already hold resolved instances. The module's result passes
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static WorkoutsPresenter workoutsPresenter(
            PresenterModule instance, 
            SuperRepository superRepo,
            FirebaseRemoteConfig remoteConfig,
            TokenProvider tokenProvider,
            SendEvent sendEvent,
            RatingsContract.Manager ratingManager,
            ProfileStreaksImpl profileStreaks,
            KeyValueStorage storage) {
    WorkoutsPresenter result = instance.workoutsPresenter(superRepo, remoteConfig, tokenProvider, sendEvent, ratingManager, profileStreaks, storage);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

    @Override
    public WorkoutsPresenter get() {
        // Each call resolves all seven providers again, left to right, before the module method
        // runs; if any provider throws, the presenter method is never reached.
        return workoutsPresenter(
                module, 
                superRepositoryProvider.get(), 
                remoteConfigProvider.get(), 
                tokenProvider.get(), 
                sendEventProvider.get(), 
                ratingManagerProvider.get(), 
                profileStreaksProvider.get(), 
                storageProvider.get());
    }
}
