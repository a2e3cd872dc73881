/*
 * Declares the two sides of the signup screen. Presenter takes sign-up requests by email, by
 * Google Task or by Facebook LoginResult, along with tracing, analytics and consent setters. View
 * exposes the outcomes a presenter can report back, from errors and social-account conflicts to
 * created users and profiles. attach takes the View the presenter reports to.
 */
package com.lorbetra.welvolor.signup;

import com.lorbetra.welvolor.core.models.OnboardingInfo;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum;
import com.lorbetra.welvolor.user.LoginProvider;
import com.lorbetra.welvolor.user.Profile;
import com.lorbetra.welvolor.user.User;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public interface SignupContract {

    public interface Presenter {
        void startTracing(TracingOfTimeNamingEnum naming);
        void stopTracing(String screenName, TracingOfTimeNamingEnum naming);
        void attach(SignupContract.View view);
        void detach();

        void requestPassword(String email);
        void doSignUpWithMail(String mail, String firstName, String lastName, String password);
        /**
         * Takes the pending Google Play services sign-in Task rather than a resolved account,
         * together with the trial flag.
         */
        void doSignUpWithGoogle(Task<GoogleSignInAccount> task, boolean isTrialParameterSet);
        void doSignUpWithFacebook(LoginResult loginResult, boolean isTrialParameterSet);

        void setOnboardingInfo(OnboardingInfo onboardingInfo);

        void sendLoginButtonClickedEvent(String loginButtonName, String screenName);
        void setGDPRStatus(boolean allow);
        void setAID(String aid);
        void checkForAIDPresent();
    }

    public interface View {
        void showEmailRequestSuccess();

        void showEmailIsInvalid();

        void showNetworkError();

        void showPleaseTryAgain();

        void showLinkWithSocial(String email, LoginProvider loginProvider);

        void showUserCreatedWithSocial(String email, LoginProvider loginProvider);

        void showUserCreatedWithUnavailableMethod(String email);

        void profileCreated(long userId, Profile profile);

        void userCreated(User user);

        void getGoogleAdvertisingId();

        void enableUserInteraction();

        void disableUserInteraction();
    }
}
