package com.lorbetra.welvolor.ui.welcome_back.welcome;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.UserRepository;

import javax.inject.Provider;

/**
 * get() queries all three providers and builds a new WelcomeBackVmFactory on each call.
 */
public final class WelcomeBackVmFactory_Factory implements Factory<WelcomeBackVmFactory> {
    private final Provider<ProfileManager> profileManagerProvider;
    private final Provider<SendEvent> sendEventProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Arguments come in the WelcomeBackVmFactory constructor order (user repository, profile
     * manager, send event), which differs from the field declaration order.
     */
    public WelcomeBackVmFactory_Factory(Provider<UserRepository> provider, Provider<ProfileManager> provider2, Provider<SendEvent> provider3) {
        this.userRepositoryProvider = provider;
        this.profileManagerProvider = provider2;
        this.sendEventProvider = provider3;
    }

    public static WelcomeBackVmFactory_Factory create(Provider<UserRepository> provider, Provider<ProfileManager> provider2, Provider<SendEvent> provider3) {
        return new WelcomeBackVmFactory_Factory(provider, provider2, provider3);
    }

    public static WelcomeBackVmFactory newInstance(UserRepository userRepository, ProfileManager profileManager, SendEvent sendEvent) {
        return new WelcomeBackVmFactory(userRepository, profileManager, sendEvent);
    }

    @Override // javax.inject.Provider
    public WelcomeBackVmFactory get() {
        return newInstance(this.userRepositoryProvider.get(), this.profileManagerProvider.get(), this.sendEventProvider.get());
    }
}
