/*
 * Dagger factory that builds a GoalWeightVmFactory from five providers. create wraps the
 * providers. get pulls one value from each and passes them to newInstance, which calls the
 * injected constructor directly. Each get call returns a new GoalWeightVmFactory.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.goalweight;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.UserRepository;

import javax.inject.Provider;

public final class GoalWeightVmFactory_Factory implements Factory<GoalWeightVmFactory> {
    /**
     * Despite its name, this field holds the provider for ResourceProvider; it supplies the fourth
     * constructor argument.
     */
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<SendAppActionUseCase> sendAppActionUseCaseProvider;
    private final Provider<SendEvent> sendEventProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ProfileManager> profileManagerProvider;

    /**
     * Parameters are positional. provider through provider5 must supply the profile manager, user
     * repository, app action use case, resource provider and event sender in that order, matching
     * the constructor.
     */
    public GoalWeightVmFactory_Factory(Provider<ProfileManager> provider, Provider<UserRepository> provider2, Provider<SendAppActionUseCase> provider3, Provider<ResourceProvider> provider4, Provider<SendEvent> provider5) {
        this.profileManagerProvider = provider;
        this.userRepositoryProvider = provider2;
        this.sendAppActionUseCaseProvider = provider3;
        this.resourceProvider = provider4;
        this.sendEventProvider = provider5;
    }

    public static GoalWeightVmFactory_Factory create(Provider<ProfileManager> provider, Provider<UserRepository> provider2, Provider<SendAppActionUseCase> provider3, Provider<ResourceProvider> provider4, Provider<SendEvent> provider5) {
        return new GoalWeightVmFactory_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds the factory from dependencies already in hand, without going through providers.
     */
    public static GoalWeightVmFactory newInstance(ProfileManager profileManager, UserRepository userRepository, SendAppActionUseCase sendAppActionUseCase, ResourceProvider resourceProvider, SendEvent sendEvent) {
        return new GoalWeightVmFactory(profileManager, userRepository, sendAppActionUseCase, resourceProvider, sendEvent);
    }

    @Override // javax.inject.Provider
    public GoalWeightVmFactory get() {
        // Providers are read in constructor order, each once per call, so a provider that throws
        // stops creation before the constructor runs.
        return newInstance(this.profileManagerProvider.get(), this.userRepositoryProvider.get(), this.sendAppActionUseCaseProvider.get(), this.resourceProvider.get(), this.sendEventProvider.get());
    }
}
