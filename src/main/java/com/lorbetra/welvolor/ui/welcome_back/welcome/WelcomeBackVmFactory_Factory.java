/*
 * Dagger factory for WelcomeBackVmFactory. It keeps one provider per constructor dependency, and
 * each get() pulls a fresh value from all three and passes them to the @Inject constructor. The
 * static create and newInstance helpers let generated component code build the factory or the
 * instance directly.
 */
package com.lorbetra.welvolor.ui.welcome_back.welcome;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.UserRepository;

import javax.inject.Provider;

public final class WelcomeBackVmFactory_Factory implements Factory<WelcomeBackVmFactory> {
    private final Provider<ProfileManager> profileManagerProvider;
    private final Provider<SendEvent> sendEventProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public WelcomeBackVmFactory_Factory(Provider<UserRepository> userRepositoryProvider, Provider<ProfileManager> profileManagerProvider, Provider<SendEvent> sendEventProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.profileManagerProvider = profileManagerProvider;
        this.sendEventProvider = sendEventProvider;
    }

    public static WelcomeBackVmFactory_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<ProfileManager> profileManagerProvider, Provider<SendEvent> sendEventProvider) {
        return new WelcomeBackVmFactory_Factory(userRepositoryProvider, profileManagerProvider, sendEventProvider);
    }

    /**
     * Bypasses the providers for callers that already hold the three dependencies; the constructor
     * still rejects nulls.
     */
    public static WelcomeBackVmFactory newInstance(UserRepository userRepository, ProfileManager profileManager, SendEvent sendEvent) {
        return new WelcomeBackVmFactory(userRepository, profileManager, sendEvent);
    }

    @Override // javax.inject.Provider
    public WelcomeBackVmFactory get() {
        // Providers are queried in constructor order: user repository, then profile manager, then
        // send event. Every call yields a new WelcomeBackVmFactory.
        return newInstance(this.userRepositoryProvider.get(), this.profileManagerProvider.get(), this.sendEventProvider.get());
    }
}
