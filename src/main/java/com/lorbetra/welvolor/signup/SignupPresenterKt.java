/*
 * Private constants for the signup screen name, matching SignupActivityKt's, and its success event
 * name.
 */
package com.lorbetra.welvolor.signup;

public final class SignupPresenterKt {

    private static final String SCREEN_NAME = "onboardingSignup";
    private static final String SIGN_UP_SUCCESS_EVENT_NAME = "onboardingSignup_success";
}
