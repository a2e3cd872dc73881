/*
 * Screen that presents the update dialog. onCreate sets the layout and then injects navigator and
 * appUpdateManager through InjectHelper. onResume calls showAppUpdateDialog every time the
 * activity resumes. The positive button clears the prompt counter, calls goToPlayStore and
 * finishes the activity. The back key dismisses the dialog and also finishes. Injection in
 * onCreate has to come before onResume, because the button handler reads both injected fields.
 */
package com.lorbetra.welvolor.appupdater.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorbetra.welvolor.appupdater.AppUpdateManager;
import com.lorbetra.welvolor.appupdater.InjectHelper;
import com.lorbetra.welvolor.appupdater.R;
import com.lorbetra.welvolor.core.Navigator;

import javax.inject.Inject;

public final class AppUpdateActivity extends AppCompatActivity {
    @Inject
    public Navigator navigator;
    @Inject
    public AppUpdateManager appUpdateManager;

    private final void showAppUpdateDialog() {
        AlertDialog.a_2 builder = new AlertDialog.a_2(this);
        // not cancelable
        builder.a.m = false;
        builder.c(R.string.a_update_title);
        builder.a(R.string.a_update_text);
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener()  {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // back key closes the dialog and the screen
                if(keyCode == 4) {
                    // The listener guards against a null dialog before dismissing it, but finish
                    // still runs either way.
                    if(dialogInterface != null) {
                        dialogInterface.dismiss();
                    }

                    AppUpdateActivity.this.finish();
                }

                // Returning true for every key, not only back, consumes all key events sent to the
                // dialog, so no key reaches default handling.
                return true;
            }
        };
        builder.a.n = onKeyListener;
        builder.setPositiveButton(R.string.dialog_app_update_button_update, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The counter is cleared before leaving the screen, so a later
                // shouldShowRecommendedUpdate starts counting from zero again.
                AppUpdateActivity.this.getAppUpdateManager().clearCounter();
                AppUpdateActivity.this.getNavigator().goToPlayStore(AppUpdateActivity.this);
                // Finishing here means the activity does not resume on return, so no new dialog is
                // built.
                AppUpdateActivity.this.finish();
            }
        });
        builder.d();
    }

    public final Navigator getNavigator() {
        return this.navigator;
    }

    public final void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public final AppUpdateManager getAppUpdateManager() {
        return this.appUpdateManager;
    }

    public final void setAppUpdateManager(AppUpdateManager appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_app_updater);
        InjectHelper helper = InjectHelper.INSTANCE;
        Context applicationContext = this.getApplicationContext();
        // This has to run before onResume, because the dialog callbacks dereference navigator and
        // appUpdateManager.
        helper.injectFromAppModule(applicationContext, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so each return to the foreground builds a new dialog.
        this.showAppUpdateDialog();
    }
}
