package com.lorbetra.welvolor.ui.onboarding.valueflow;

/**
 * An activity that hosts the value pages and hears a tap on one of them.
 */
public interface OnboardingHost {

    void onValueScreenClick();
}
