/*
 * Lets one RxJava Consumer class act as several LoginPresenter error callbacks, with the
 * callbackId set at construction choosing the handler.
 */
package com.lorbetra.welvolor.ui.onboarding.login;

import io.reactivex.functions.Consumer;

/**
 * Forwards an error to the LoginPresenter handler selected by the callback id.
 */
public final class LoginPresenterErrorHandler implements Consumer {
    public final int callbackId;
    public final LoginPresenter presenter;

    public LoginPresenterErrorHandler(LoginPresenter presenter,int callbackId) {
        this.callbackId = callbackId;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        // The cast runs before the switch, so every id needs a Throwable. Id 0 goes to
        // onCreateNewFbUserError, and any other id goes to onRequestPasswordError.
        Throwable t = (Throwable)value;
        int id = this.callbackId;
        LoginPresenter loginPresenter = this.presenter;
        switch(id) {
            case 0:{
                LoginPresenter.onCreateNewFbUserError(loginPresenter, t);
                break;
            }
            default: {
                LoginPresenter.onRequestPasswordError(loginPresenter, t);
                break;
            }
        }
    }
}
