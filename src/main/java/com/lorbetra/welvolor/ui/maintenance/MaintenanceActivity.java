/*
 * Shows the maintenance-mode screen. The activity binds one text view and logs a page-view event
 * when it is created. Its presenter then fills that text with a remote message or a fixed fallback
 * line, and tapping the cat card builds a long snackbar with an easter-egg string.
 */
package com.lorbetra.welvolor.ui.maintenance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;
import com.lorbetra.welvolor.di.AppComponent;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.utils.CompatSnackbar;

import timber.log.Timber;

public class MaintenanceActivity extends BaseActivity<MaintenanceContract.Presenter>
        implements MaintenanceContract.View {

    @BindView(R.id.textMaintenance)
    public TextView textMaintenance;

    /**
     * Starts the screen with a bare explicit intent, so no extras or flags reach it.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MaintenanceActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_maintenance;
    }

    @Override
    public String getLogTag() {
        return "MaintenanceActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged after super.onCreate, so the event fires on every creation, including re-creation
        // after a configuration change.
        MultiTracker.getInstance().logEvent("maintenance_mode", "interaction=page_view");
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void displayMaintenanceMessage(String message) {
        textMaintenance.setText(message);
    }

    @Override
    public void displayMessageNotAvailable() {
        // Fallback for a failed message lookup; the text is hard-coded here instead of read from a
        // string resource.
        textMaintenance.setText("Maintenance message not available.");
    }

    @OnClick(R.id.cardCat)
    public void clickCardCat() {
        Timber.d("clickCardCat");
        CompatSnackbar.make(getRootView(), R.string.maintenance_mode_easter_egg, CompatSnackbar.LENGTH_LONG);
    }
}
