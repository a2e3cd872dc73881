/*
 * Fills the navigator, presenter and sendEvent fields of a LatestWorkoutsActivity from three
 * providers. injectMembers asks each provider for a value at call time, in the order sendEvent,
 * presenter, navigator, and assigns the fields directly, so those fields must be writable from
 * this package. The static inject methods each set one field and can be called on their own.
 */
package com.lorbetra.welvolor.latestworkouts;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LatestWorkoutsActivity_MembersInjector implements MembersInjector<LatestWorkoutsActivity> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<LatestWorkoutsPresenter> presenterProvider;
    private final Provider<SendEvent> sendEventProvider;

    /**
     * Arguments arrive as sendEvent, presenter, navigator, an order that differs from the field
     * declarations; create keeps the same order.
     */
    public LatestWorkoutsActivity_MembersInjector(Provider<SendEvent> sendEvent, Provider<LatestWorkoutsPresenter> presenter, Provider<Navigator> navigator) {
        this.sendEventProvider = sendEvent;
        this.presenterProvider = presenter;
        this.navigatorProvider = navigator;
    }

    public static MembersInjector<LatestWorkoutsActivity> create(Provider<SendEvent> sendEvent, Provider<LatestWorkoutsPresenter> presenter, Provider<Navigator> navigator) {
        return new LatestWorkoutsActivity_MembersInjector(sendEvent, presenter, navigator);
    }

    public static void injectNavigator(LatestWorkoutsActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(LatestWorkoutsActivity instance, LatestWorkoutsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSendEvent(LatestWorkoutsActivity instance, SendEvent sendEvent) {
        instance.sendEvent = sendEvent;
    }

    public void injectMembers(LatestWorkoutsActivity instance) {
        injectSendEvent(instance, this.sendEventProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
        injectNavigator(instance, this.navigatorProvider.get());
    }
}
