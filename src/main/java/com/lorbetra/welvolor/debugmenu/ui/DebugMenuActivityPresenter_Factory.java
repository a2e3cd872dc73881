/*
 * Builds DebugMenuActivityPresenter instances for dependency injection. The factory holds one
 * Provider for each of the presenter's four dependencies. Each call to get() asks every provider
 * for a value and passes the four values to the presenter constructor. The static newInstance
 * builds a presenter from values the caller already has, and create wraps the providers in a new
 * factory.
 */
package com.lorbetra.welvolor.debugmenu.ui;

import com.lorbetra.welvolor.LogoutUseCase;
import com.lorbetra.welvolor.abtesting.LoadUserExperimentsUseCase;
import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Provider;

public final class DebugMenuActivityPresenter_Factory implements dagger.internal.Factory<DebugMenuActivityPresenter> {
    private final Provider<LoadUserExperimentsUseCase> loadUserExperimentsUseCaseProvider;
    private final Provider<LogoutUseCase> logoutUsecaseProvider;
    private final Provider<ReservoirManager> reservoirManagerProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * The parameter order here and in create is the order the caller must use. It differs from the
     * order in which the fields are declared.
     */
    public DebugMenuActivityPresenter_Factory(Provider<UserManager> userManagerProvider, Provider<LogoutUseCase> logoutUsecaseProvider, Provider<ReservoirManager> reservoirManagerProvider, Provider<LoadUserExperimentsUseCase> loadUserExperimentsUseCaseProvider) {
        this.userManagerProvider = userManagerProvider;
        this.logoutUsecaseProvider = logoutUsecaseProvider;
        this.reservoirManagerProvider = reservoirManagerProvider;
        this.loadUserExperimentsUseCaseProvider = loadUserExperimentsUseCaseProvider;
    }

    public static DebugMenuActivityPresenter_Factory create(Provider<UserManager> userManagerProvider, Provider<LogoutUseCase> logoutUsecaseProvider, Provider<ReservoirManager> reservoirManagerProvider, Provider<LoadUserExperimentsUseCase> loadUserExperimentsUseCaseProvider) {
        return new DebugMenuActivityPresenter_Factory(userManagerProvider, logoutUsecaseProvider, reservoirManagerProvider, loadUserExperimentsUseCaseProvider);
    }

    /**
     * The arguments go to the presenter constructor in this exact order, so they must stay in step
     * with its signature.
     */
    public static DebugMenuActivityPresenter newInstance(UserManager userManager, LogoutUseCase logoutUseCase, ReservoirManager reservoirManager, LoadUserExperimentsUseCase loadUserExperimentsUseCase) {
        return new DebugMenuActivityPresenter(userManager, logoutUseCase, reservoirManager, loadUserExperimentsUseCase);
    }

    @Override // javax.inject.Provider
    public DebugMenuActivityPresenter get() {
        // Each call asks all four providers again, so the presenter gets whatever values they
        // return at that moment.
        return newInstance(this.userManagerProvider.get(), this.logoutUsecaseProvider.get(), this.reservoirManagerProvider.get(), this.loadUserExperimentsUseCaseProvider.get());
    }
}
