/*
 * Writes a presenter, a navigator and an event sender into fields of a CollectionDetailActivity.
 * injectMembers takes one value from each provider and writes them in that order through the
 * static inject methods. Each of those methods can also be called alone to set a single field.
 */
package com.lorbetra.welvolor.ui.collectiondetail;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionDetailActivity_MembersInjector implements MembersInjector<CollectionDetailActivity> {
    private final Provider<NewCollectionDetailPresenter> presenterProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<SendEvent> sendEventProvider;

    public CollectionDetailActivity_MembersInjector(Provider<NewCollectionDetailPresenter> presenterProvider,
            Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider) {
        this.presenterProvider = presenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.sendEventProvider = sendEventProvider;
    }

    public static MembersInjector<CollectionDetailActivity> create(
            Provider<NewCollectionDetailPresenter> presenterProvider, Provider<Navigator> navigatorProvider,
            Provider<SendEvent> sendEventProvider) {
        return new CollectionDetailActivity_MembersInjector(presenterProvider, navigatorProvider, sendEventProvider);
    }

    /**
     * The field is assigned directly, so it must not be private, and it must stay reachable from
     * this package for this to compile.
     */
    public static void injectNavigator(CollectionDetailActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(CollectionDetailActivity instance, NewCollectionDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSendEvent(CollectionDetailActivity instance, SendEvent sendEvent) {
        instance.sendEvent = sendEvent;
    }

    @Override
    public void injectMembers(CollectionDetailActivity instance) {
        // Each get() asks the provider again, so the activity shares an instance with other users
        // only if that provider is scoped to return the same one.
        injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectSendEvent(instance, sendEventProvider.get());
    }
}
