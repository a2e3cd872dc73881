/*
 * Lets one RxJava Consumer class serve several LoginPresenter callbacks; the callbackId fixed at
 * construction selects which handler accept forwards the value to.
 */
package com.lorbetra.welvolor.ui.onboarding.login;

import com.lorbetra.welvolor.user.User;

import io.reactivex.functions.Consumer;

/**
 * Forwards a result or an error to the login handler selected by the callback id.
 */
public final class LoginPresenterCallback implements Consumer {
    public final int callbackId;
    public final LoginPresenter presenter;

    public LoginPresenterCallback(LoginPresenter presenter,int callbackId) {
        this.callbackId = callbackId;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        int id = this.callbackId;
        LoginPresenter loginPresenter = this.presenter;
        // Ids 0 and 1 expect a Throwable and go to the Google login and recovery-update error
        // handlers. Any other id treats the value as a User for the Google sign-in handler. A
        // value of the wrong type for the id fails with a ClassCastException.
        switch(id) {
            case 0:{
                LoginPresenter$doLoginWithGoogle$1.onGoogleLoginError(loginPresenter, (Throwable)value);
                break;
            }
            case 1:{
                LoginPresenter.onRequestRecoveryUpdateError(loginPresenter, (Throwable)value);
                break;
            }
            default: {
                User user = (User)value;
                LoginPresenter.onGoogleSignInUser(loginPresenter, user);
                break;
            }
        }
    }
}
