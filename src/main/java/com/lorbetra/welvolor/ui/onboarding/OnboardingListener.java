/*
 * Presenters call these methods on the attached view. After a recovery sign-in,
 * RecoverAccountPresenter calls onUserCreated, then onProfileLoaded if the profile loads, then
 * showInfoMessage and finishAndOpenDashboard.
 */
package com.lorbetra.welvolor.ui.onboarding;

import com.lorbetra.welvolor.model.message.error.net.BadRequestMessage;
import com.lorbetra.welvolor.model.message.error.net.NotFoundMessage;
import com.lorbetra.welvolor.ui.BaseContract;
import com.lorbetra.welvolor.user.Profile;
import com.lorbetra.welvolor.user.User;
import com.facebook.login.LoginResult;

import java.util.Calendar;

/**
 * The account screens' view as their presenter sees it: the sign-in and password-request results,
 * and the way on once the user is signed in.
 */
public interface OnboardingListener extends BaseContract.View {

    void onEmailStatus(String message);

    void onPasswordStatus(String message);

    void onDateSelected(Calendar calendar);

    void onBadRequestMessage(BadRequestMessage message);

    void onNotFoundMessage(NotFoundMessage message);

    /**
     * RecoverAccountPresenter calls this after a successful password request.
     */
    void showPasswordLogin();

    void showInfoMessage();

    void showMailSentMessage();

    /**
     * The request button is disabled while a password request runs and enabled again on either
     * outcome.
     */
    void enableRequestButton();

    void disableRequestButton();

    void onAlphaChanged(float alpha);

    /**
     * RecoverAccountPresenter calls this when the password request gets an unsuccessful response.
     */
    void clearEmailField();

    void onFloatMessage(float score, String percentile);

    /**
     * RecoverAccountPresenter passes the HTTP status here, or 0 with the throwable's message,
     * which may be null, for errors that are not HTTP errors.
     */
    void onErrorCode(int code, String message);

    void onFacebookLoginResult(LoginResult result);

    void onUserCreated(User user);

    void finishAndOpenDashboard();

    void onProfileLoaded(long userId, Profile profile);

    void openDashboard();

    void onCredentialsReceived(String emailOrUsername, String firstName, String lastName,
                               String password);
}
