/*
 * Presenter for the settings screen. It reads the current user and the pay wall's open state to
 * fill the view when the view attaches and when contact is requested. Logout clears user data, the
 * database and the Facebook login, then notifies the view. Each callback first checks that a view
 * is attached.
 */
package com.lorbetra.welvolor.ui.settings;

import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;
import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.ui.BasePresenter;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserDomainModel;
import com.facebook.login.LoginManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class SettingsPresenter extends BasePresenter<SettingsContract.View> implements SettingsContract.Presenter{

    private SuperRepository superRepository;
    private Database database;
    private final PayWall payWall;
    private final UserRepository userRepository;

    public SettingsPresenter(SuperRepository superRepository,
                             FirebaseRemoteConfig firebaseRemoteConfig,
                             Database database, TokenProvider tokenProvider,
                             PayWall payWall,
                             UserRepository userRepository) {
        super(superRepository, firebaseRemoteConfig, tokenProvider);
        this.superRepository = superRepository;
        this.database = database;
        this.payWall = payWall;
        this.userRepository = userRepository;
    }

    @Override
    public void clickContactUs() {
        Timber.d("clickContactUs()");

        // The view can be detached; without this check the user lookup would run with nothing to
        // receive the result.
        if (getView() != null) {
            UserDomainModel user = userRepository.getUser();
            // The pay wall's open state is passed as the pro flag for the contact request.
            getView().doContactUs(user.getId(), user.getEmail(), payWall.isOpen());
        }
    }

    @Override
    public void clickInitiatePurchaseRestore() {
        // track button press
        MultiTracker.getInstance().logEvent("settings", "action=restore_purchase", "restore_purchase=initiated");

        AtomicBoolean otherAccount = new AtomicBoolean(false);
    }

    @Override
    public void clickRestorePurchase() {
        Timber.d("clickRestorePurchase()");

        // Logs the click before the dialog is shown, so the event is recorded even when no view is
        // attached.
        MultiTracker.getInstance().logEvent("settings", "action=restore_purchase", "restore_purchase=click_button");

        if (getView() != null) {
            getView().displayRestorePurchaseDialog();
        }
    }

    @Override
    public String getLogTag() {
        return "SettingsPresenter";
    }

    @Override
    public void clickLogout() {
        Timber.d("clickLogout()");

        // Nothing happens, not even the view callback, when no database was supplied.
        if (database != null) {
            // The user repository is reset first, then the database is disposed, then the Facebook
            // session is logged out; the view hears of success only after all three have run.
            superRepository.getUserRepository().reset(); // dispose of all user-related stuff => make fresh
            database.dispose();
            LoginManager.getInstance().logOut();
            if (getView() != null) {
                getView().logoutSuccessful();
            }
        }
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        Timber.d("onViewAttached()");

        Timber.d("gotUser()");
        // Sends the user id and the pro state from the pay wall, read each time a view attaches.
        if (getView() != null) {
            getView().displayUserId(userRepository.getUser().getId());
            getView().displayUserIsPro(payWall.isOpen());
        }
    }
}
