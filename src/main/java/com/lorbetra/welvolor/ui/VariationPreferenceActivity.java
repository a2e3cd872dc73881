/*
 * Hosts a preference screen with a reset action that drops the local user state and restarts the
 * app from the splash screen. onCreate inflates the layout, binds the reset click through
 * ButterKnife and places a VariationPreferenceFragment in the content container. onResume tints
 * the status bar. Each lifecycle method records its AppStartTrace time before calling super.
 */
package com.lorbetra.welvolor.ui;

import timber.log.Timber;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.modules.UserModule;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

public class VariationPreferenceActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, VariationPreferenceActivity.class);
        context.startActivity(starter);
    }

    /**
     * State is cleared only when a database instance exists: the database is disposed, the current
     * user is set to null and the stored settings are cleared. finishAffinity then closes this
     * activity and the ones beneath it in the task before the splash screen starts, so no screen
     * that still expects the old user stays on the back stack.
     */
    @OnClick public void doClickReset() {
        Timber.d("doClickReset()");
        if (App.getDatabaseInstance() != null) {
            App.getDatabaseInstance().dispose();
            UserModule.setUser((User) null);
            App.getSettings().clearValues();
        }
        finishAffinity();
        SplashScreenActivity.startActivity(this);
    }

    @Override protected void onCreate(@Nullable final Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.VariationPreferenceActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_variation_preference);

        ButterKnife.bind(this);

        // replace removes whatever fragment already sits in R.id.content, such as one restored
        // after recreation, so the screen shows only one preference fragment.
        getFragmentManager().beginTransaction().replace(R.id.content, new VariationPreferenceFragment()).commit();
    }

    @Override protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.VariationPreferenceActivity");
        super.onResume();

        DashboardUtils.setStatusBarColor(this, R.color.coach_status_bar);
    }

    @Override protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.VariationPreferenceActivity");
        super.onStart();
    }
}
