/*
 * Supplies SalesDialogPresenter instances to Dagger by taking one value from each of seven
 * providers and passing them, in a fixed order, to the presenter's constructor. create only wraps
 * the providers; a presenter is built when get() runs, and each get() call builds a new one
 * through newInstance. newInstance is the single place where the argument order is set, so get()
 * and any direct caller share it.
 */
package com.lorbetra.welvolor.sales;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.iap.BillingRepository;
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.util.tracking.FacebookTracker;

import javax.inject.Provider;

public final class SalesDialogPresenter_Factory implements Factory<SalesDialogPresenter> {
    /**
     * Each provider field is read only inside get(), once per call, so a provider that hands out
     * new objects gives every presenter fresh dependencies.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<BillingRepository> billingRepositoryProvider;

    private final Provider<SendEvent> sendEventProvider;

    private final Provider<FacebookTracker> facebookTrackerProvider;

    private final Provider<PayWall> payWallProvider;

    private final Provider<FeatureFlagManager> featureFlagManagerProvider;

    private final Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusUseCaseProvider;

    /**
     * Only stores the providers; none is called until get(), so a null provider fails with
     * NullPointerException at that point rather than here.
     */
    public SalesDialogPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
                                        Provider<BillingRepository> billingRepositoryProvider,
                                        Provider<SendEvent> sendEventProvider,
                                        Provider<FacebookTracker> facebookTrackerProvider,
                                        Provider<PayWall> payWallProvider,
                                        Provider<FeatureFlagManager> featureFlagManagerProvider,
                                        Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusUseCaseProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.sendEventProvider = sendEventProvider;
        this.facebookTrackerProvider = facebookTrackerProvider;
        this.payWallProvider = payWallProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.loadUserLoginStatusUseCaseProvider = loadUserLoginStatusUseCaseProvider;
    }

    @Override
    public SalesDialogPresenter get() {
        // Provider calls run left to right in constructor-parameter order, so if one throws, the
        // providers after it are never asked and no presenter is built.
        return newInstance(userRepositoryProvider.get(), billingRepositoryProvider.get(),
                sendEventProvider.get(), facebookTrackerProvider.get(), payWallProvider.get(),
                featureFlagManagerProvider.get(), loadUserLoginStatusUseCaseProvider.get());
    }

    /**
     * Same as the constructor: returns a factory holding the seven providers and builds no
     * presenter.
     */
    public static SalesDialogPresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
                                                      Provider<BillingRepository> billingRepositoryProvider,
                                                      Provider<SendEvent> sendEventProvider,
                                                      Provider<FacebookTracker> facebookTrackerProvider,
                                                      Provider<PayWall> payWallProvider,
                                                      Provider<FeatureFlagManager> featureFlagManagerProvider,
                                                      Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusUseCaseProvider) {
        return new SalesDialogPresenter_Factory(
                userRepositoryProvider, billingRepositoryProvider, sendEventProvider,
                facebookTrackerProvider, payWallProvider, featureFlagManagerProvider,
                loadUserLoginStatusUseCaseProvider);
    }

    /**
     * Builds a presenter from already resolved values, bypassing the providers; the parameter
     * order here is the one the SalesDialogPresenter constructor expects.
     */
    public static SalesDialogPresenter newInstance(UserRepository userRepository,
                                                   BillingRepository billingRepository,
                                                   SendEvent sendEvent,
                                                   FacebookTracker facebookTracker,
                                                   PayWall payWall,
                                                   FeatureFlagManager featureFlagManager,
                                                   LoadUserLoginStatusUseCase loadUserLoginStatusUseCase) {
        return new SalesDialogPresenter(userRepository, billingRepository, sendEvent, facebookTracker,
                payWall, featureFlagManager, loadUserLoginStatusUseCase);
    }
}
