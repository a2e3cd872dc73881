package com.lorbetra.welvolor.signup;

import com.lorbetra.welvolor.core.models.OnboardingInfo;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum;
import com.lorbetra.welvolor.user.LoginProvider;
import com.lorbetra.welvolor.user.Profile;
import com.lorbetra.welvolor.user.User;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

/**
 * Splits signup into a presenter, which does the sign-in and account work, and a view, which
 * receives the outcome of each request.
 */
public interface SignupContract {

    public interface Presenter {
        void startTracing(TracingOfTimeNamingEnum naming);
        void stopTracing(String str, TracingOfTimeNamingEnum naming);
        /**
         * The view given to attach is the one the presenter reports to, and detach releases it.
         */
        void attach(SignupContract.View view);
        void detach();

        void requestPassword(String str);
        void doSignUpWithMail(String str, String str2, String str3, String str4);
        void doSignUpWithGoogle(Task<GoogleSignInAccount> task, boolean z);
        void doSignUpWithFacebook(LoginResult loginResult, boolean z);

        void setOnboardingInfo(OnboardingInfo onboardingInfo);

        void sendLoginButtonClickedEvent(String str, String str2);
        void setGDPRStatus(boolean z);
        void setAID(String str);
        void checkForAIDPresent();
    }

    /**
     * disableUserInteraction and enableUserInteraction form a pair. A caller that disables input
     * has to enable it again on every outcome.
     */
    public interface View {
        void showEmailRequestSuccess();

        void showEmailIsInvalid();

        void showNetworkError();

        void showPleaseTryAgain();

        void showLinkWithSocial(String str, LoginProvider loginProvider);

        void showUserCreatedWithSocial(String str, LoginProvider loginProvider);

        void showUserCreatedWithUnavailableMethod(String str);

        void profileCreated(long j, Profile profile);

        void userCreated(User user);

        void getGoogleAdvertisingId();

        void enableUserInteraction();

        void disableUserInteraction();
    }
}
