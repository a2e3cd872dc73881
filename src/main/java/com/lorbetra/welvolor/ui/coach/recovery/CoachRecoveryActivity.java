/*
 * Shows the coach recovery-day screen inside the shared CoachActivity frame. The superclass gets
 * its injection, log tag and layout from inject, getLogTag and getContentLayout. onCreate uses the
 * bound toolbar only after super.onCreate returns, making it the action bar with an up arrow and
 * the recovery-day title. onResume reports a page view, and each lifecycle method records an
 * AppStartTrace time before calling super.
 */
package com.lorbetra.welvolor.ui.coach.recovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.ui.coach.CoachActivity;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;

public class CoachRecoveryActivity extends CoachActivity {

    @BindView(com.lorbetra.welvolor.R.id.toolbar) Toolbar toolbar;

    public static void start(Context context) {
        Intent intent = new Intent(context, CoachRecoveryActivity.class);
        context.startActivity(intent);
    }

    @Override public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override public final String getLogTag() {
        return "CoachRecoveryActivity";
    }

    @Override public final int getContentLayout() {
        return R.layout.activity_coach_recovery;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.coach.recovery.CoachRecoveryActivity");
        super.onCreate(savedInstanceState);

        // getSupportActionBar is null-checked before use, so the title and up arrow are set only
        // when an action bar is present.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.coach_recovery_day);
        }
    }

    /**
     * The up arrow acts as a back press, so it returns to whichever screen opened this one. Other
     * items fall through to the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.coach.recovery.CoachRecoveryActivity");
        super.onResume();

        // This runs on every resume, so returning from another screen counts as a further page
        // view.
        AnalyticsTracker.getInstance().track(
                "coach_activity",
                new String[] {
                        "screen=recovery_day",
                        "interaction=page_view"
                });
    }

    @Override public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.coach.recovery.CoachRecoveryActivity");
        super.onStart();
    }
}
