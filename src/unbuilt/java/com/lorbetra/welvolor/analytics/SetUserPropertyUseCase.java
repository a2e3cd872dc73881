/*
 * Records experiment assignments: the whole list goes to SendEvent first, then each entry's name
 * and variant go to SetUserProperty.
 */
package com.lorbetra.welvolor.analytics;

import java.util.List;

import javax.inject.Inject;

public final class SetUserPropertyUseCase {

    private final SetUserProperty setUserProperty;
    private final SendEvent sendEvent;

    @Inject
    public SetUserPropertyUseCase(SetUserProperty setUserProperty, SendEvent sendEvent) {
        this.setUserProperty = setUserProperty;
        this.sendEvent = sendEvent;
    }

    public final void setExperiments(List<AnalyticsExperimentsModel> tests) {
        // An empty list still reaches this call. A null list reaches it too, and the loop below
        // then throws NullPointerException.
        sendEvent.setUserExperiments(tests);
        for (AnalyticsExperimentsModel test : tests) {
            setUserProperty.setExperiments(test.getName(), test.getVariant());
        }
    }

}
