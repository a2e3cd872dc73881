/*
 * Shows the tip for the user's current week of the coach program, as a header and a body text.
 * When coach data arrives through onCoachLoaded, it picks a plan entry by the current week,
 * clamped to the bounds of the plan array, and writes that entry's title and description. If no
 * plan can be picked, it logs the details and closes the screen. The toolbar's up arrow acts as
 * back, and each resume recolours the status bar and records a page view.
 */
package com.lorbetra.welvolor.ui.coach.tips;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.ui.coach.CoachActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;

public class CoachTipsActivity extends CoachActivity {

    @BindView(com.lorbetra.welvolor.R.id.toolbar) Toolbar toolbar;
    /**
     * header and content are both filled from the chosen plan in onCoachLoaded.
     */
    @BindView(com.lorbetra.welvolor.R.id.header) TextView header;
    @BindView(com.lorbetra.welvolor.R.id.content) TextView content;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoachTipsActivity.class));
    }

    @Override
    public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public final String getLogTag() {
        return "CoachTipsActivity";
    }

    @Override
    public final int getContentLayout() {
        return R.layout.activity_coach_tips;
    }

    @Override
    public final void onCoachLoaded(CoachV2 coach) {
        // The superclass handling runs first, before this screen fills its own views.
        super.onCoachLoaded(coach);

        // Week 1 is the first week, so the tip for week X has index X-1.
        int week = coach.getCurrentWeekInProgram();
        ProgramInfo.Plan[] plans = coach.getProgram().getPlan();
        ProgramInfo.Plan plan = null;
        try {
            // The index is clamped into the range 0 to length-1. With 4 plans, week 0 gives index
            // 0, week 3 gives 2, and week 9 gives min(3, 8) = 3, the last plan. With an empty
            // array the upper bound is -1, so index -1 throws, the exception is caught, and plan
            // stays null.
            plan = plans[Math.min(plans.length - 1, Math.max(0, week - 1))];
        } catch (Exception e) {
            // The failure is logged with the week and the week count, then handled below as a
            // missing plan.
            timber.log.Timber.e(e, "Can't load tips of the week (week=%d, weeks=%d)", Integer.valueOf(week),
                    Integer.valueOf(coach.getWeekCount()));
        }
        if (plan != null) {
            header.setText(plan.getTitle());
            content.setText(plan.getDescription());
        } else {
            // Without a usable plan there is nothing to show, so the screen closes after logging
            // the week, the real week count and the plan count. The exception is created only to
            // carry a stack trace in the debug log and is never thrown.
            timber.log.Timber.d(new Exception("No plan found for week " + week
                    + " with " + coach.getRealWeekCount() + " real weeks and "
                    + coach.getProgram().getPlan().length + " plans."));
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, so a page view is recorded every time the screen becomes
        // visible.
        DashboardUtils.setStatusBarColor(this, R.color.coach_status_bar);
        AnalyticsTracker.getInstance()
                .trackEvent("coach_activity", new String[] {
                        "screen=tips_of_the_week",
                        "interaction=page_view"
                });
    }
}
