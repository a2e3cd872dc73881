/*
 * Fills the injectable fields of an EmailSignupStepsActivity through Dagger's MembersInjector
 * contract. The four providers are stored at construction, and nothing is resolved until
 * injectMembers runs. Each static inject method writes one field directly, so those fields must be
 * visible from this package. injectMembers calls get() on every provider and assigns the results
 * in a fixed order: navigator, sendEvent, presenter, then tracingOfTimeTracker.
 */
package com.lorbetra.welvolor.signup;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSignupStepsActivity_MembersInjector implements MembersInjector<EmailSignupStepsActivity> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<SendEvent> sendEventProvider;
    private final Provider<EmailSignupStepsPresenter> presenterProvider;
    private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

    public EmailSignupStepsActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider, Provider<EmailSignupStepsPresenter> presenterProvider, Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.sendEventProvider = sendEventProvider;
        this.presenterProvider = presenterProvider;
        this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
    }

    /**
     * Only wraps the constructor; no provider is asked for a value here.
     */
    public static MembersInjector<EmailSignupStepsActivity> create(Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider, Provider<EmailSignupStepsPresenter> presenterProvider, Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
        return new EmailSignupStepsActivity_MembersInjector(navigatorProvider, sendEventProvider, presenterProvider, tracingOfTimeTrackerProvider);
    }

    public static void injectNavigator(EmailSignupStepsActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectSendEvent(EmailSignupStepsActivity instance, SendEvent sendEvent) {
        instance.sendEvent = sendEvent;
    }

    public static void injectPresenter(EmailSignupStepsActivity instance, EmailSignupStepsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTracingOfTimeTracker(EmailSignupStepsActivity instance, TracingOfTimeTracker tracingOfTimeTracker) {
        instance.tracingOfTimeTracker = tracingOfTimeTracker;
    }

    /**
     * Each call asks all four providers again. Whether the activity gets shared or fresh objects
     * therefore depends on how those providers are scoped. Calling it twice overwrites every
     * field.
     */
    public void injectMembers(EmailSignupStepsActivity instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectSendEvent(instance, sendEventProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectTracingOfTimeTracker(instance, tracingOfTimeTrackerProvider.get());
    }
}
