/*
 * Fills a SessionHistoryDetailsActivity's navigator, sendEvent and viewModelFactory fields from
 * three providers held by the injector. injectMembers asks each provider for a value at that
 * moment and assigns it through the matching static setter, in that order. The setters can also be
 * called on their own with ready values.
 */
package com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails;

import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionHistoryDetailsActivity_MembersInjector implements MembersInjector<SessionHistoryDetailsActivity> {
	private final Provider<Navigator> navigatorProvider;
	private final Provider<SendEvent> sendEventProvider;
	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

	/**
	 * The providers are only stored here; nothing is fetched until injectMembers runs.
	 */
	public SessionHistoryDetailsActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		this.navigatorProvider = navigatorProvider;
		this.sendEventProvider = sendEventProvider;
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	public static MembersInjector<SessionHistoryDetailsActivity> create(Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
		return new SessionHistoryDetailsActivity_MembersInjector(navigatorProvider, sendEventProvider, viewModelFactoryProvider);
	}

	/**
	 * Writes the field directly, so the activity field must be visible from this package.
	 */
	public static void injectNavigator(SessionHistoryDetailsActivity instance, Navigator navigator) {
		instance.navigator = navigator;
	}

	public static void injectSendEvent(SessionHistoryDetailsActivity instance, SendEvent sendEvent) {
		instance.sendEvent = sendEvent;
	}

	public static void injectViewModelFactory(SessionHistoryDetailsActivity instance, ViewModelProvider.Factory factory) {
		instance.viewModelFactory = factory;
	}

	/**
	 * Calls get() on every injection, so whether two activities share an instance depends on how
	 * each provider is bound.
	 */
	public void injectMembers(SessionHistoryDetailsActivity instance) {
		injectNavigator(instance, this.navigatorProvider.get());
		injectSendEvent(instance, this.sendEventProvider.get());
		injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
	}
}
