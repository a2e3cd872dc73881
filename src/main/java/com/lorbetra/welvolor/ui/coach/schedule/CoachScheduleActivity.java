/*
 * Shows a coach program's full schedule as a list and opens a week's screen when one is tapped.
 * onCoachLoaded gives the program to the adapter and refreshes the list. For a non-null program it
 * also fills the header with the banner image, program title and week count, and sets the toolbar
 * title. onCreate sets up the toolbar, the vertical list and one subscription to the adapter's
 * week clicks, handed to addSubscription. onResume reports a page view.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.ui.coach.CoachActivity;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;

public class CoachScheduleActivity extends CoachActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.list_view) RecyclerView recyclerView;

    // header
    @BindView(R.id.im_toolbar) ImageView toolbarImage;
    @BindView(R.id.text_weeks) TextView toolbarTextWeeks;
    @BindView(R.id.text_program) TextView toolbarTextProgram;

    /**
     * Starts at 1 and becomes the program's current week each time a non-null program loads.
     */
    int currentWeek = 1;

    private CoachScheduleAdapter scheduleAdapter = new CoachScheduleAdapter();

    public static void start(Context context) {
        Intent intent = new Intent(context, CoachScheduleActivity.class);
        context.startActivity(intent);
    }

    @Override public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override public final void onCoachLoaded(CoachV2 program) {
        super.onCoachLoaded(program);
        // The adapter gets the program, null included, and is refreshed before the null check
        // returns, so the list redraws in both cases.
        scheduleAdapter.coach = program;
        if (program != null) {
            CalendarDay.from(program.getSubscriptionDate());
        }
        scheduleAdapter.notifyDataSetChanged();
        if (program == null) {
            return;
        }

        // The landscape image's large URL is preferred, and the standard image's large URL is used
        // only when no landscape image exists.
        String imageUrl;
        if (program.getProgram().getLandscapeImage() != null)
            imageUrl = program.getProgram().getLandscapeImage().getLargeUrl();
        else imageUrl = program.getProgram().getImage().getLargeUrl();
        // fit() waits until the ImageView has been measured and scales the image to its bounds,
        // and centerCrop trims the overflow.
        com.squareup.picasso.Picasso.get()
                        .load(imageUrl)
                        .fit().centerCrop()
                        .into(toolbarImage);
        currentWeek = program.getCurrentWeekInProgram();
        toolbarTextProgram.setText(program.getProgram().getTitle());
        // The week count is the length of the plan array; a plan of 8 entries formats
        // coach_schedule_weeks with 8.
        toolbarTextWeeks.setText(getString(R.string.coach_schedule_weeks,
                        program.getProgram().getPlan().length));
        toolbar.setTitle(program.getProgram().getTitle());
    }

    @Override public final String getLogTag() {
        return "CoachScheduleActivity";
    }

    @Override public final int getContentLayout() {
        return R.layout.activity_coach_schedule;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.coach.schedule.CoachScheduleActivity");
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Vertical and not reversed, so the first week is at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(scheduleAdapter);

        // Subscribed once in onCreate. Each week click opens that week; errors are ignored.
        addSubscription(scheduleAdapter.getWeekClicks()
                        .subscribeOn(rx.schedulers.Schedulers.computation())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(week -> CoachScheduleWeekActivity.start(this, week),
                                error -> doNothing()));
    }

    /**
     * Used as the error callback of the week-click subscription. Once an error arrives the stream
     * has ended, so no further week screens open from it.
     */
    static final void doNothing() {
        // do nothing
    }

    /**
     * The up arrow is handled as a back press; other items go to the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.coach.schedule.CoachScheduleActivity");
        super.onResume();

        // Recorded on every resume, including a return from a week screen.
        AnalyticsTracker.getInstance()
                        .track("coach_activity", new String[] {
                                "screen=program_schedule",
                                "interaction=page_view"
                        });
    }

    @Override public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.coach.schedule.CoachScheduleActivity");
        super.onStart();
    }
}
