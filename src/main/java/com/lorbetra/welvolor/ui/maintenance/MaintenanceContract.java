/*
 * Declares the maintenance screen's view contract, with one method for a loaded message and one
 * for a missing message; the presenter contract adds nothing.
 */
package com.lorbetra.welvolor.ui.maintenance;

import com.lorbetra.welvolor.ui.BaseContract;

public class MaintenanceContract {

    public interface View extends BaseContract.View {
        void displayMaintenanceMessage(String message);

        void displayMessageNotAvailable();
    }

    public interface Presenter extends BaseContract.Presenter<MaintenanceContract.View> {
    }
}
