/*
 * Shows the end-of-program screen, where the user picks one of five reasons for ending the coach
 * program. Each reason button is wired up by the matching view binding. A click logs a debug line,
 * sends a coach_activity analytics event tagged with that reason, and then passes a fixed index
 * from 0 to 4 to the presenter's endProgram. Every resume recolours the status bar and records a
 * page view. goToDashboard closes the coach screens beneath it before opening the dashboard on its
 * coach tab.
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
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;

public class CoachEndProgramActivity extends CoachActivity {

    /**
     * Filled in by CoachEndProgramActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(com.lorbetra.welvolor.R.id.toolbar) Toolbar toolbar;

    /**
     * Launches with a bare intent, since the screen reads no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CoachEndProgramActivity.class));
    }

    @Override
    public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public final String getLogTag() {
        return "CoachEndProgramActivity";
    }

    @Override
    public final int getContentLayout() {
        return R.layout.activity_coach_end_program;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar must become the support action bar before getSupportActionBar can return it
        // to enable the up arrow. The null check covers the case where no action bar is returned.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Reason indices run from 0 to 4 in button order. Each analytics label must stay paired with
     * its index: 0 too_hard, 1 too_easy, 2 time_commitment, 3 didnt_like, 4 holidays. The event is
     * sent before endProgram, so it goes out whatever endProgram then does.
     */
    @OnClick(com.lorbetra.welvolor.R.id.reason_0_button)
    public void doClickReasonZero() {
        timber.log.Timber.d("doClickReasonZero()", new Object[0]);
        AnalyticsTracker.getInstance()
                .trackEvent("coach_activity", new String[] {
                        "screen=program_end",
                        "interaction=button_end_program_reason",
                        "program_end_reason=too_hard"
                });
        getPresenter().endProgram(0);
    }

    @OnClick(com.lorbetra.welvolor.R.id.reason_1_button)
    public void doClickReasonOne() {
        timber.log.Timber.d("doClickReasonOne()", new Object[0]);
        AnalyticsTracker.getInstance()
                .trackEvent("coach_activity", new String[] {
                        "screen=program_end",
                        "interaction=button_end_program_reason",
                        "program_end_reason=too_easy"
                });
        getPresenter().endProgram(1);
    }

    @OnClick(com.lorbetra.welvolor.R.id.reason_2_button)
    public void doClickReasonTwo() {
        timber.log.Timber.d("doClickReasonTwo()", new Object[0]);
        AnalyticsTracker.getInstance()
                .trackEvent("coach_activity", new String[] {
                        "screen=program_end",
                        "interaction=button_end_program_reason",
                        "program_end_reason=time_commitment"
                });
        getPresenter().endProgram(2);
    }

    @OnClick(com.lorbetra.welvolor.R.id.reason_3_button)
    public void doClickReasonThree() {
        timber.log.Timber.d("doClickReasonThree()", new Object[0]);
        AnalyticsTracker.getInstance()
                .trackEvent("coach_activity", new String[] {
                        "screen=program_end",
                        "interaction=button_end_program_reason",
                        "program_end_reason=didnt_like"
                });
        getPresenter().endProgram(3);
    }

    @OnClick(com.lorbetra.welvolor.R.id.reason_4_button)
    public void doClickReasonFour() {
        timber.log.Timber.d("doClickReasonFour()", new Object[0]);
        AnalyticsTracker.getInstance()
                .trackEvent("coach_activity", new String[] {
                        "screen=program_end",
                        "interaction=button_end_program_reason",
                        "program_end_reason=holidays"
                });
        getPresenter().endProgram(4);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts as the back button, returning to whichever screen lies
            // beneath this one. Any other menu item falls through to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only at creation, so the colour is reapplied and another
        // page view is counted each time the user comes back to this screen.
        DashboardUtils.setStatusBarColor(this, R.color.coach_status_bar);
        AnalyticsTracker.getInstance()
                .trackEvent("coach_activity", new String[] {
                    "screen=program_end",
                    "interaction=page_view"
                });
    }

    /**
     * finishAffinity runs first and closes this screen and the activities below it that share its
     * affinity. As a result, pressing back from the newly opened dashboard does not lead back into
     * the coach screens.
     */
    @Override
    public final void goToDashboard() {
        finishAffinity();
        DashboardActivity.startWithTab(this, com.lorbetra.welvolor.R.id.tab_page_coach);
    }
}
