/*
 * Loads the maintenance text for the view. Once a view attaches, the presenter asks the
 * configuration manager for the "maintenance_message" key and forwards either the value or a
 * not-available notice to the view.
 */
package com.lorbetra.welvolor.ui.maintenance;

import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.ui.BasePresenter;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.util.config.ConfigurationManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class MaintenancePresenter extends BasePresenter<MaintenanceContract.View>
        implements MaintenanceContract.Presenter {

    public MaintenancePresenter(SuperRepository superRepository,
                                FirebaseRemoteConfig firebaseRemoteConfig,
                                TokenProvider tokenProvider) {
        super(superRepository, firebaseRemoteConfig, tokenProvider);
    }

    @Override
    public String getLogTag() {
        return "MaintenancePresenter";
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Requested again on every attach, after super so the base setup runs first. The error
        // callback turns a failed lookup into the fallback text.
        ConfigurationManager.get("maintenance_message")
                .subscribe(this::showMaintenanceMessage, this::showMessageUnavailable);
    }

    private void showMaintenanceMessage(String message) {
        // The null check skips the update if the view detached before the value arrived.
        if (getView() != null) {
            getView().displayMaintenanceMessage(message);
        }
    }

    /**
     * The throwable itself is dropped; only the absence of a message is shown.
     */
    private void showMessageUnavailable(Throwable throwable) {
        if (getView() != null) {
            getView().displayMessageNotAvailable();
        }
    }


}
