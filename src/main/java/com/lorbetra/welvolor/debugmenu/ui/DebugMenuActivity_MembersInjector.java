package com.lorbetra.welvolor.debugmenu.ui;

import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's presenter, navigator and reservoirManager fields. These fields must not be
 * private for the static setters to reach them.
 */
public final class DebugMenuActivity_MembersInjector implements MembersInjector<DebugMenuActivity> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<DebugMenuActivityPresenter> presenterProvider;
    private final Provider<ReservoirManager> reservoirManagerProvider;

    public DebugMenuActivity_MembersInjector(Provider<DebugMenuActivityPresenter> provider, Provider<Navigator> provider2, Provider<ReservoirManager> provider3) {
        this.presenterProvider = provider;
        this.navigatorProvider = provider2;
        this.reservoirManagerProvider = provider3;
    }

    public static MembersInjector<DebugMenuActivity> create(Provider<DebugMenuActivityPresenter> provider, Provider<Navigator> provider2, Provider<ReservoirManager> provider3) {
        return new DebugMenuActivity_MembersInjector(provider, provider2, provider3);
    }

    public static void injectNavigator(DebugMenuActivity debugMenuActivity, Navigator navigator) {
        debugMenuActivity.navigator = navigator;
    }

    public static void injectPresenter(DebugMenuActivity debugMenuActivity, DebugMenuActivityPresenter debugMenuActivityPresenter) {
        debugMenuActivity.presenter = debugMenuActivityPresenter;
    }

    public static void injectReservoirManager(DebugMenuActivity debugMenuActivity, ReservoirManager reservoirManager) {
        debugMenuActivity.reservoirManager = reservoirManager;
    }

    /**
     * Fields are set in the order presenter, navigator, reservoir manager, each from a fresh
     * provider call.
     */
    public void injectMembers(DebugMenuActivity debugMenuActivity) {
        injectPresenter(debugMenuActivity, this.presenterProvider.get());
        injectNavigator(debugMenuActivity, this.navigatorProvider.get());
        injectReservoirManager(debugMenuActivity, this.reservoirManagerProvider.get());
    }
}
