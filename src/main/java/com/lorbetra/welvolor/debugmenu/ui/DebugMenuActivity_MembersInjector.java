/*
 * Fills the injected fields of a DebugMenuActivity from three providers. injectMembers fetches a
 * value from each provider and writes presenter, then navigator, then reservoirManager. Each
 * static inject method writes just one field, so a caller can set that field alone. The activity
 * fields must stay visible to this package for these assignments to compile.
 */
package com.lorbetra.welvolor.debugmenu.ui;

import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMenuActivity_MembersInjector implements MembersInjector<DebugMenuActivity> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<DebugMenuActivityPresenter> presenterProvider;
    private final Provider<ReservoirManager> reservoirManagerProvider;

    public DebugMenuActivity_MembersInjector(Provider<DebugMenuActivityPresenter> presenterProvider, Provider<Navigator> navigatorProvider, Provider<ReservoirManager> reservoirManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.reservoirManagerProvider = reservoirManagerProvider;
    }

    public static MembersInjector<DebugMenuActivity> create(Provider<DebugMenuActivityPresenter> presenterProvider, Provider<Navigator> navigatorProvider, Provider<ReservoirManager> reservoirManagerProvider) {
        return new DebugMenuActivity_MembersInjector(presenterProvider, navigatorProvider, reservoirManagerProvider);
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
     * Every call fetches fresh values from the providers and overwrites all three fields, even if
     * they are already set.
     */
    public void injectMembers(DebugMenuActivity debugMenuActivity) {
        injectPresenter(debugMenuActivity, this.presenterProvider.get());
        injectNavigator(debugMenuActivity, this.navigatorProvider.get());
        injectReservoirManager(debugMenuActivity, this.reservoirManagerProvider.get());
    }
}
