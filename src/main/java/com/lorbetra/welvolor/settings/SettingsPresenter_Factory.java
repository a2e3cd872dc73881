/*
 * Builds SettingsPresenter objects as a Dagger Factory from thirteen dependencies, each reached
 * through a javax.inject Provider. The providers are stored once, through the constructor or the
 * static create method. Each get call pulls one value from every provider and passes all thirteen
 * to the SettingsPresenter constructor in a fixed order. newInstance takes the same thirteen
 * values already resolved and calls that constructor in the same order, skipping the providers.
 * Apart from the stored providers, the factory keeps no state.
 */
package com.lorbetra.welvolor.settings;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.LogoutUseCase;
import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.iap.BillingRepository;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.user.ChangeUserUseCase;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.util.tracking.FacebookTracker;
import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * dagger.internal.Factory is a Provider, so an instance can go wherever a
 * Provider<SettingsPresenter> is taken, such as the presenter argument of
 * SettingsActivity_MembersInjector.
 */
public final class SettingsPresenter_Factory implements dagger.internal.Factory<SettingsPresenter> {
    /**
     * Holds one final provider per SettingsPresenter constructor parameter, declared in that
     * parameter's order. None is read until get is called.
     */
    private final Provider<ProfileManager> profileManagerProvider;

    private final Provider<DayPartingStatus> dayPartingStatusProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<SendEvent> sendEventProvider;

    private final Provider<PayWall> payWallProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<BillingRepository> billingRepositoryProvider;

    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    private final Provider<ChangeUserUseCase> changeUserUseCaseProvider;

    private final Provider<ReservoirManager> reservoirManagerProvider;

    private final Provider<FacebookTracker> facebookTrackerProvider;

    private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

    /**
     * Only stores the providers and calls none of them, so building the factory resolves nothing.
     * A null provider is not rejected here; it shows up as a NullPointerException on the first get
     * call.
     */
    public SettingsPresenter_Factory(Provider<ProfileManager> profileManagerProvider,
                                     Provider<DayPartingStatus> dayPartingStatusProvider, Provider<UserRepository> userRepositoryProvider,
                                     Provider<UserManager> userManagerProvider, Provider<SendEvent> sendEventProvider,
                                     Provider<PayWall> payWallProvider, Provider<Gson> gsonProvider,
                                     Provider<BillingRepository> billingRepositoryProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
                                     Provider<ChangeUserUseCase> changeUserUseCaseProvider,
                                     Provider<ReservoirManager> reservoirManagerProvider,
                                     Provider<FacebookTracker> facebookTrackerProvider,
                                     Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
        this.profileManagerProvider = profileManagerProvider;
        this.dayPartingStatusProvider = dayPartingStatusProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
        this.sendEventProvider = sendEventProvider;
        this.payWallProvider = payWallProvider;
        this.gsonProvider = gsonProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.changeUserUseCaseProvider = changeUserUseCaseProvider;
        this.reservoirManagerProvider = reservoirManagerProvider;
        this.facebookTrackerProvider = facebookTrackerProvider;
        this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
    }

    /**
     * Calls every provider on each invocation, left to right in argument order, and returns a new
     * SettingsPresenter each time. Whether the dependencies themselves are shared is up to each
     * provider. If a provider throws, the earlier ones have already run and no presenter is
     * returned.
     */
    public SettingsPresenter get() {
        return new SettingsPresenter(profileManagerProvider.get(), dayPartingStatusProvider.get(), userRepositoryProvider.get(), userManagerProvider.get(),
                sendEventProvider.get(), payWallProvider.get(), gsonProvider.get(), billingRepositoryProvider.get(),
                logoutUseCaseProvider.get(), changeUserUseCaseProvider.get(), reservoirManagerProvider.get(),
                facebookTrackerProvider.get(), tracingOfTimeTrackerProvider.get());
    }

    /**
     * Equivalent to the constructor, with no caching or checks: each call returns a separate
     * factory holding the given providers.
     */
    public static SettingsPresenter_Factory create(Provider<ProfileManager> profileManagerProvider,
                                                   Provider<DayPartingStatus> dayPartingStatusProvider, Provider<UserRepository> userRepositoryProvider,
                                                   Provider<UserManager> userManagerProvider, Provider<SendEvent> sendEventProvider,
                                                   Provider<PayWall> payWallProvider, Provider<Gson> gsonProvider,
                                                   Provider<BillingRepository> billingRepositoryProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
                                                   Provider<ChangeUserUseCase> changeUserUseCaseProvider,
                                                   Provider<ReservoirManager> reservoirManagerProvider,
                                                   Provider<FacebookTracker> facebookTrackerProvider,
                                                   Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
        return new SettingsPresenter_Factory(profileManagerProvider, dayPartingStatusProvider,
                userRepositoryProvider, userManagerProvider, sendEventProvider,
                payWallProvider, gsonProvider, billingRepositoryProvider,
                logoutUseCaseProvider, changeUserUseCaseProvider, reservoirManagerProvider,
                facebookTrackerProvider, tracingOfTimeTrackerProvider);
    }

    /**
     * Takes ready dependencies instead of providers, so nothing is resolved lazily. The argument
     * order matches both the constructor call in get and SettingsPresenter's own parameter list.
     */
    public static SettingsPresenter newInstance(ProfileManager profileManager,
                                                DayPartingStatus dayPartingStatus, UserRepository userRepository, UserManager userManager,
                                                SendEvent sendEvent, PayWall payWall, Gson gson,
                                                BillingRepository billingRepository, LogoutUseCase logoutUseCase,
                                                ChangeUserUseCase changeUserUseCase, ReservoirManager reservoirManager,
                                                FacebookTracker facebookTracker, TracingOfTimeTracker tracingOfTimeTracker) {
        // The arguments are not checked for null; they reach the constructor exactly as given.
        return new SettingsPresenter(profileManager, dayPartingStatus, userRepository, userManager,
                sendEvent, payWall, gson, billingRepository,
                logoutUseCase, changeUserUseCase, reservoirManager,
                facebookTracker, tracingOfTimeTracker);
    }
}
