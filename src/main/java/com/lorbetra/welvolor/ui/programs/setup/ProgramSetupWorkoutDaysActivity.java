package com.lorbetra.welvolor.ui.programs.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.StringRes;
import androidx.core.app.NavUtils;
import androidx.appcompat.widget.SwitchCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.model.program.ProgramSetup;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.programs.ProgramPresenter;
import com.lorbetra.welvolor.ui.programs.ProgramSetupView;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Shows seven day switches ordered from the chosen start of week. Their states are stored in the
 * setup's workout day array, which is always Monday first.
 */
public class ProgramSetupWorkoutDaysActivity extends BaseActivity<ProgramPresenter>
        implements ProgramSetupView {

    @BindView(R.id.program_button_next) Button buttonNext;
    @BindView(R.id.program_recommended_days) TextView textRecommended;
    /**
     * Index i is the i-th row on screen, not a fixed weekday. Which weekday it shows depends on
     * the start of week.
     */
    @BindViews({R.id.workout_day1_switch, R.id.workout_day2_switch,
            R.id.workout_day3_switch, R.id.workout_day4_switch,
            R.id.workout_day5_switch, R.id.workout_day6_switch,
            R.id.workout_day7_switch}) public SwitchCompat[] daySwitches;
    @BindViews({R.id.workout_day1_text, R.id.workout_day2_text,
            R.id.workout_day3_text, R.id.workout_day4_text,
            R.id.workout_day5_text, R.id.workout_day6_text,
            R.id.workout_day7_text}) public TextView[] dayTexts;
    private ProgramSetup programSetup;
    // true while updateViews copies the stored days into the switches
    private boolean updatingSwitches;
    // day name string resources, Monday first
    private int[] dayNameResIds = new int[]{
            R.string.setup_day_monday,
            R.string.setup_day_tuesday,
            R.string.setup_day_wednesday,
            R.string.setup_day_thursday,
            R.string.setup_day_friday,
            R.string.setup_day_saturday,
            R.string.setup_day_sunday
    };

    @Override public final int getContentLayout() {
        return R.layout.activity_program_setup_workout_days;
    }

    public static void start(Context context, ProgramSetup programSetup) {
        Intent starter = new Intent(context, ProgramSetupWorkoutDaysActivity.class);
        starter.putExtra("extra_program_setup", programSetup);
        context.startActivity(starter);
    }

    @Override
    public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime(getClass().getCanonicalName());
        super.onCreate(savedInstanceState);

        // Every change from a tap saves all the switches and redraws. Changes made by setChecked
        // in updateViews are not saved.
        for (SwitchCompat daySwitch: this.daySwitches)
            daySwitch.setOnCheckedChangeListener(
                    new SwitchCompat.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            saveWorkoutDays();
                        }
                    });

    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(getClass().getCanonicalName());
        super.onStart();
    }

    @Override public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(getClass().getCanonicalName());
        super.onResume();

        if (getIntent() != null) {
            programSetup = getIntent()
                    .getParcelableExtra("extra_program_setup");
            if (programSetup != null) {
                Timber.d("Setup: %s", programSetup);
            }
        }

        // With no setup, all switches are turned off and Next stays disabled.
        updateViews();

        AnalyticsTracker.getInstance().trackEvent("program_onboarding_activity",
                new String[]{"screen=setup_workout_days", "interaction=page_view"});
    }

    @OnClick({R.id.layoutDay1, R.id.layoutDay2, R.id.layoutDay3,
            R.id.layoutDay4, R.id.layoutDay5, R.id.layoutDay6, R.id.layoutDay7})
    public void doClickLayout(View v ) {
        // Tapping anywhere on a row toggles its switch. That fires the switch listener, which
        // saves.
        switch (v.getId()) {
            case R.id.layoutDay1:
                daySwitches[0].setChecked(!daySwitches[0].isChecked());
                break;
            case R.id.layoutDay2:
                daySwitches[1].setChecked(!daySwitches[1].isChecked());
                break;
            case R.id.layoutDay3:
                daySwitches[2].setChecked(!daySwitches[2].isChecked());
                break;
            case R.id.layoutDay4:
                daySwitches[3].setChecked(!daySwitches[3].isChecked());
                break;
            case R.id.layoutDay5:
                daySwitches[4].setChecked(!daySwitches[4].isChecked());
                break;
            case R.id.layoutDay6:
                daySwitches[5].setChecked(!daySwitches[5].isChecked());
                break;
            case R.id.layoutDay7:
                daySwitches[6].setChecked(!daySwitches[6].isChecked());
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.program_button_next) public void doClickNext() {

        // Counts the true entries in the Monday-first array; with no setup, 0 is reported.
        int daysPerWeek = 0;
        if (programSetup != null) {
            for (boolean day : programSetup.getWorkoutDays()) {
                if (day) daysPerWeek++;
            }
        }

        AnalyticsTracker.getInstance().trackEvent("program_onboarding_activity",
                new String[]{"screen=setup_workout_days",
                        "interaction=button_continue",
                        "setup_workout_days=" + daysPerWeek});

        ProgramSetupActivityLevelActivity.start(this ,programSetup);
    }

    private static void disableButton(Button button) {
        button.setBackgroundResource(R.drawable.disabled_button_selector);
        button.setEnabled(false);
    }

    private void updateViews() {
        if (programSetup != null ) {
            textRecommended.setText(getString(R.string.setup_recommended_days,
                    programSetup.getProgramName(), programSetup.getProgramRecommendedDays()));
            Timber.d("startActivity of week = %d", programSetup.getStartOfWeek());
            // Row i shows weekday i - startOfWeek in Monday-first order, with -1 wrapping to 6
            // (Sunday). With start 1, row 0 shows index 6 (Sunday) and row 1 shows index 0
            // (Monday). Only -1 wraps, so the mapping holds for a start of 0 or 1.
            for (int i = 0; i < dayTexts.length; i++) {
                int dayNameIndex = i - programSetup.getStartOfWeek();
                if (dayNameIndex == -1) dayNameIndex = 6;
                dayTexts[i].setText(dayNameResIds[dayNameIndex]);
            }

            // Workout days are stored as a fixed 7 day array with Monday first.
            // These labels need to mirror the start of week.
            // if start of week is Monday (0) we need to output a view of "M-Su"
            // But if the start of week is Sunday (1) we need to output a view of "Su-Sa"
            //
            // When writing the values to assign to the 7 item array, we need to factor
            // in the "start of week" since the values will be keyed by that order.
            int countActiveDays = 0;
            updatingSwitches = true;
            for (int i = 0; i < programSetup.getWorkoutDays().length; i ++) {
                int arrayIndex = i - programSetup.getStartOfWeek();
                if (arrayIndex == -1) arrayIndex = 6;
                // A row whose index falls outside 0..6 is skipped, leaving its switch unchanged
                // and uncounted.
                if (arrayIndex >= 0 && arrayIndex < this.daySwitches.length) {
                    this.daySwitches[i].setChecked(programSetup.getWorkoutDays()[arrayIndex]);
                    if (programSetup.getWorkoutDays()[arrayIndex]) countActiveDays++;
                }
            }
            updatingSwitches = false;

            // ideally need at least 2 active workout days before we can proceed.
            if (countActiveDays >= 2) {
                buttonNext.setBackgroundResource(R.drawable.default_button_selector);
                buttonNext.setEnabled(true);
            } else {
                disableButton(buttonNext);
            }

            for (int i = 0; i < programSetup.getWorkoutDays().length; i++) {
                Timber.d("Workout day %d = %b", i, programSetup.getWorkoutDays()[i]);
            }

        } else {
            for (SwitchCompat v: this.daySwitches) {
                v.setChecked(false); // reset all the switches
            }
            disableButton(buttonNext);
        }
    }

    /**
     * This is the inverse of the mapping in updateViews: switch i is written to index i -
     * startOfWeek, with -1 wrapping to 6. With start 1, switch 0 (the Sunday row) goes to index 6.
     * It does nothing without a programSetup or while updateViews sets the switches. A fresh
     * array replaces the stored one, and then the views
     * are redrawn from it.
     */
    final void saveWorkoutDays() {
        if (programSetup == null || updatingSwitches) return;
        boolean[] daysChecked = new boolean[daySwitches.length];
        for (int i = 0; i < daySwitches.length; i++) {
            int arrayIndex = i - programSetup.getStartOfWeek();
            if (arrayIndex == -1) arrayIndex = 6;
            Timber.d("Setting %d to %b", arrayIndex, daySwitches[i].isChecked());
            daysChecked[arrayIndex] = daySwitches[i].isChecked();
        }
        Timber.d("setWorkoutDays(%s)", Arrays.toString(daysChecked));
        programSetup.setWorkoutDays(daysChecked);
        updateViews();
    }

    // things we don't need below
    @Override public final String getLogTag() { return ProgramSetupWorkoutDaysActivity.class.getSimpleName();}
    @Override public final void hideProgress() {  }
    @Override public final void displayError(@StringRes int errorMessage) {Timber.d("displayError(errorMessage=%s)", getResources().getString(errorMessage)); }
    @Override public final void showProgramInfo(ProgramInfo programInfo) {  }
    @Override public final void showUser(User user) {  }
}
