/*
 * Defines the signup presenter-view pair: the calls a presenter can make on its view for the next
 * signup or login step, and attach/detach to bind and release that view.
 */
package com.lorbetra.welvolor.signup;

import com.lorbetra.welvolor.user.LoginProvider;

public interface EmailSignupContract {

    interface View {

        void continueWithSignUpSteps();

        void goToAskPasswordScreenForLogin(String email);

        void showPleaseTryAgain();

        void showUserCreatedWithSocial(String email, LoginProvider socialProviderSelected);

        void showUserCreatedWithUnavailableMethod(String email);

    }

    interface Presenter {

        void attach(View view);

        void detach();

    }

}
