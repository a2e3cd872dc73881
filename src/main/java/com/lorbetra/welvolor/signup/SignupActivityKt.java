/*
 * Holds private constants for the signup screen's name and its request code.
 */
package com.lorbetra.welvolor.signup;

public final class SignupActivityKt {

    private static final String SCREEN_NAME = "onboardingSignup";
    private static final int SIGNUP_STEPS_REQUEST_CODE = 1122;
}
