/*
 * Shows the coach program settings screen, whose single action sends the user on to the
 * end-program screen. Clicking the cancel button logs the click, sends a coach_activity analytics
 * event, starts CoachEndProgramActivity and finishes this activity. Resuming recolours the status
 * bar and records a page view, and the toolbar's up arrow behaves like back.
 */
package com.lorbetra.welvolor.ui.coach.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.ui.coach.CoachActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;

public class CoachSettingsActivity extends CoachActivity {

    @BindView(com.lorbetra.welvolor.R.id.toolbar) Toolbar toolbar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoachSettingsActivity.class));
    }

    @Override
    public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public final String getLogTag() {
        return "CoachSettingsActivity";
    }

    @Override
    public final int getContentLayout() {
        return R.layout.activity_coach_settings;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setSupportActionBar must come first. The null check guards the up-arrow setup in case no
        // action bar is returned.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @OnClick(com.lorbetra.welvolor.R.id.cancel_program_button)
    public void doClickCancelProgram() {
        timber.log.Timber.d("doClickCancelProgram()", new Object[0]);
        AnalyticsTracker.getInstance()
                .trackEvent("coach_activity", new String[] {
                        "screen=program_settings",
                        "interaction=button_end_program"
                });
        // Calling finish() after starting the next screen removes settings from the back stack, so
        // backing out of the end-program screen skips past it.
        CoachEndProgramActivity.start(this);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up is treated as back, so it returns to whatever screen opened this one.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This repeats on every resume, so returning from another screen recolours the status bar
        // and counts another page view.
        DashboardUtils.setStatusBarColor(this, R.color.coach_status_bar);
        AnalyticsTracker.getInstance()
                .trackEvent("coach_activity", new String[] {
                        "screen=program_settings",
                        "interaction=page_view"
                });
    }

}
