/*
 * Lets the user pick Monday or Sunday as the first day of the week during program setup, then
 * passes the choice on. The ProgramSetup comes in as the "extra_program_setup" parcelable extra
 * and is read again in every onResume. Its start of week is stored as 0 for Monday or 1 for
 * Sunday, the offset ProgramSetupWorkoutDaysActivity uses to map its rows onto its Monday-first
 * day array. An unset value of -1 is filled from the device locale on resume, the day buttons
 * overwrite it, and updateButtons restyles all three buttons from it; Next logs the choice and
 * opens the workout days screen with the same setup.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.StringRes;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import android.view.MenuItem;
import android.widget.Button;

import butterknife.BindView;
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

import java.util.Calendar;

import timber.log.Timber;

public class ProgramSetupWeekStartActivity extends BaseActivity<ProgramPresenter>
        implements ProgramSetupView {

    @BindView(R.id.week_monday) Button buttonWeekMonday;
    @BindView(R.id.week_sunday) Button buttonWeekSunday;
    @BindView(R.id.program_button_next) Button buttonNext;
    /**
     * Set from the intent in onResume and null before that, or if the extra is missing; while
     * null, the day clicks do nothing and Next stays disabled.
     */
    private ProgramSetup programSetup;

    @Override public final int getContentLayout() {
        return R.layout.activity_program_setup_week_start;
    }

    /**
     * onResume reads the setup back under this same key, so callers must use this method or the
     * same extra name.
     */
    public static void start(Context context, ProgramSetup programSetup) {
        Intent starter = new Intent(context, ProgramSetupWeekStartActivity.class);
        starter.putExtra("extra_program_setup", programSetup);
        context.startActivity(starter);
    }

    @Override
    public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Records this activity's create time with Firebase Performance before handing off to the
        // superclass.
        AppStartTrace.setLauncherActivityOnCreateTime(getClass().getCanonicalName());
        super.onCreate(savedInstanceState);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow navigates to the parent activity declared for this screen rather
                // than just finishing it; returning true marks the item as handled.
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
            // preselect the locale's first day of week if none was chosen yet (-1)
            programSetup = getIntent()
                    .getParcelableExtra("extra_program_setup");
            // Calendar.getInstance() uses the default locale, so this depends on the device
            // region; a locale whose week starts on another day matches neither branch and leaves
            // -1 in place.
            int firstDay = Calendar.getInstance().getFirstDayOfWeek();
            if (firstDay == Calendar.SUNDAY) {
                if (programSetup != null) {
                    // Only the unset value -1 is replaced; a setup that already holds 0 or 1 keeps
                    // it.
                    if (programSetup.getStartOfWeek() == -1) {
                        Timber.d("firstDay == Sunday");
                        buttonWeekSunday.setBackgroundResource(R.drawable.about_program_button_background_selected);
                        buttonWeekSunday.setTextColor(ContextCompat.getColor(this, R.color.setup_selected_text));
                        // 1 means Sunday, the same value doClickSunday writes.
                        programSetup.setStartOfWeek(1);
                    }
                }
            } else if (firstDay == Calendar.MONDAY) {
                if (programSetup != null) {
                    if (programSetup.getStartOfWeek() == -1) {
                        Timber.d("firstDay == Monday");
                        buttonWeekMonday.setBackgroundResource(R.drawable.about_program_button_background_selected);
                        buttonWeekMonday.setTextColor(ContextCompat.getColor(this, R.color.setup_selected_text));
                        // 0 means Monday, the same value doClickMonday writes.
                        programSetup.setStartOfWeek(0);
                    }
                }
            }
        }

        // Also runs when the setup is null, and in that case resets both day buttons and disables
        // Next.
        updateButtons();

        // Logged on every resume, including a return from the next screen.
        AnalyticsTracker.getInstance().trackEvent("program_onboarding_activity",
                new String[]{"screen=setup_start_of_week", "interaction=page_view"});
    }

    @OnClick(R.id.week_monday) public void doClickMonday() {
        if (programSetup == null) return;
        programSetup.setStartOfWeek(0);
        updateButtons();
    }

    @OnClick(R.id.week_sunday) public void doClickSunday() {
        if (programSetup == null) return;
        programSetup.setStartOfWeek(1);
        updateButtons();
    }

    @OnClick(R.id.program_button_next) public void doClickNext() {

        // Defaults to "monday" when there is no setup; otherwise any value but 0, including an
        // unset -1, is reported as "sunday".
        String pageParamValue = "monday";
        if (programSetup != null) {
            if (programSetup.getStartOfWeek() != 0) {
                pageParamValue = "sunday";
            }
        }

        AnalyticsTracker.getInstance().trackEvent("program_onboarding_activity",
                new String[]{"screen=setup_start_of_week",
                        "interaction=button_continue",
                        "setup_start_of_week=" + pageParamValue});

        // The next screen receives the same setup object, which may be null, under its own intent
        // extra.
        ProgramSetupWorkoutDaysActivity.start(this, programSetup);
    }

    /**
     * With a setup, exactly one day button is styled as selected: 0 picks Monday, and any other
     * value (1, or -1 if the locale matched neither day) picks Sunday. Next is enabled only when a
     * setup exists.
     */
    private void updateButtons() {

        if (programSetup != null) {
            if (programSetup.getStartOfWeek() == 0) {
                styleSelectedButton(buttonWeekMonday);
                styleUnselectedButton(buttonWeekSunday);
            } else {
                styleSelectedButton(buttonWeekSunday);
                styleUnselectedButton(buttonWeekMonday);
            }
            buttonNext.setBackgroundResource(R.drawable.default_button_selector);
            buttonNext.setEnabled(true);
        } else {
            styleUnselectedButton(buttonWeekMonday);
            styleUnselectedButton(buttonWeekSunday);
            buttonNext.setBackgroundResource(R.drawable.disabled_button_selector);
            buttonNext.setEnabled(false);
        }
    }

    private void styleSelectedButton(Button button) {
        button.setBackgroundResource(R.drawable.about_program_button_background_selected);
        button.setTextColor(ContextCompat.getColor(this, R.color.setup_selected_text));
    }

    private void styleUnselectedButton(Button button) {
        button.setBackgroundResource(R.drawable.about_program_button_background_default);
        button.setTextColor(ContextCompat.getColor(this, R.color.Gray));
    }

    // things we don't need below
    @Override public final void hideProgress() {  }
    /**
     * Logs the resolved message instead of showing it; getString throws if errorMessage is not a
     * valid string resource.
     */
    @Override public final void displayError(@StringRes int errorMessage) {Timber.d("displayError(errorMessage=%s)", getResources().getString(errorMessage)); }
    @Override public final void showProgramInfo(ProgramInfo programInfo) {  }
    @Override public final void showUser(User user) {  }
    @Override public final String getLogTag() { return ProgramSetupWeekStartActivity.class.getSimpleName();}
}
