/*
 * Final review screen of the program setup flow. onResume reads the ProgramSetup from the intent
 * and writes each recorded answer (equipment, start of week, workout days, activity level, and
 * height and weight) into text views. Clicking start disables the button and asks the presenter to
 * set up the program with five of the setup's fields. The presenter reports back through
 * onSetupFinished, which finishes this activity and those below it with the same affinity and
 * opens ProgramSetupBuildingActivity, or through showError, which re-enables the button and shows
 * a snackbar.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.StringRes;
import androidx.core.app.NavUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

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
import com.lorbetra.welvolor.ui.utils.CompatSnackbar;
import com.lorbetra.welvolor.ui.utils.SnackbarUtils;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;
import timber.log.Timber;

public class ProgramSetupSummaryActivity extends BaseActivity<ProgramPresenter> implements ProgramSetupView {

    /**
     * Bound by ProgramSetupSummaryActivity_ViewBinding and null again after unbind.
     */
    @BindView(R.id.reply_equip) TextView replyEquipment;
    @BindView(R.id.reply_start_day) TextView replyStartOfWeek;
    @BindView(R.id.reply_workout_days) TextView replyWorkoutDays;
    @BindView(R.id.reply_activity_level) TextView replyActivityLevel;
    @BindView(R.id.reply_about_you) TextView replyAboutYou;
    /**
     * Disabled and drawn at half opacity while the setup request is pending.
     */
    @BindView(R.id.btn_start_program) Button buttonStart;

    /**
     * Must be set before the start button is clicked, because doClickStartProgram reads its fields
     * directly.
     */
    private ProgramSetup programSetup;
    // day names in the order of the workout days
    private int[] dayStringIds = {
            R.string.txt_mon, R.string.txt_tue, R.string.txt_wed, R.string.txt_thu, R.string.txt_fri, R.string.txt_sat, R.string.txt_sun
    };

    /**
     * Stores the setup under the extra key that onResume reads back.
     */
    public static void launch(Context context, ProgramSetup programSetup) {
        Intent intent = new Intent(context, ProgramSetupSummaryActivity.class);
        intent.putExtra("extra_program_setup", programSetup);
        context.startActivity(intent);
    }

    @Override
    public final String getLogTag() {
        return ProgramSetupSummaryActivity.class.getSimpleName();
    }

    /**
     * Failure path: undoes the disabled, faded state set in doClickStartProgram so the user can
     * retry, and shows the message on the root view for CompatSnackbar.LENGTH_LONG.
     */
    @Override
    public final void showError(@StringRes int errorMessage) {
        Timber.d("displayError(errorMessage=%s)", getResources().getString(errorMessage));
        buttonStart.setAlpha(1f);
        buttonStart.setEnabled(true);
        SnackbarUtils.showMessage(getRootView(), errorMessage, CompatSnackbar.LENGTH_LONG);
    }

    @Override
    public final int getContentLayout() {
        return R.layout.activity_setup_summary;
    }

    @Override
    public final void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Skipped when the activity is already finishing. Otherwise it closes the setup screens'
     * affinity stack before opening the building screen with the same setup.
     */
    @Override
    public final void onSetupFinished() {
        if (!isFinishing()) {
            finishAffinity();
            ProgramSetupBuildingActivity.start(this, programSetup);
        }
    }

    @Override
    public final void onProgramLoaded(ProgramInfo program) { }

    @Override
    public final void onUserLoaded(User user) { }

    /**
     * The button is disabled before the request so repeated taps cannot send it again; showError
     * re-enables it.
     */
    @OnClick(R.id.btn_start_program) public void doClickStartProgram() {
        Timber.d("starting program");

        AnalyticsTracker.getInstance().trackEvent(
                "program_onboarding_activity",
                "screen=setup_summary",
                "interaction=button_continue"
        );
        buttonStart.setEnabled(false);
        buttonStart.setAlpha(0.5f);
        // Sends only the program id, equipment, workout days, start of week and activity level;
        // the height and weight shown on this screen are not passed.
        getPresenter().setupProgram(programSetup.getProgramId(), programSetup.getHasEquipment(), programSetup.getWorkoutDays(),
                programSetup.getStartOfWeek(), programSetup.getActivityLevel());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime(ProgramSetupSummaryActivity.class.getCanonicalName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }

        return retValue;
    }

    @Override
    public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(ProgramSetupSummaryActivity.class.getCanonicalName());
        super.onResume();

        if (getIntent() != null) {
            programSetup = getIntent().getParcelableExtra("extra_program_setup");

            if (programSetup != null) {
                // Only 1 shows the yes text; 0, -1 or any other value shows the no text.
                replyEquipment.setText(programSetup.getHasEquipment() == 1 ?
                        R.string.txt_setup_equip_yes : R.string.txt_setup_equip_no);
                // A start of week of 0 shows Monday, and every other value shows Sunday.
                replyStartOfWeek.setText(programSetup.getStartOfWeek() == 0 ?
                        R.string.txt_mon : R.string.txt_sun);

                if (programSetup.getStartOfWeek() == 0)
                    replyStartOfWeek.setText(R.string.txt_mon);
                else
                    replyStartOfWeek.setText(R.string.txt_sun);

                // Joins the names of the flagged days with ", ", indexing dayStringIds by array
                // position, so the workout-day array may hold at most seven entries. For example,
                // flags true,false,true,false,false,false,false give the txt_mon and txt_wed
                // strings joined by ", " once the trailing separator is cut. No flags gives an
                // empty string.
                StringBuilder days = new StringBuilder();
                for (int i = 0; i < programSetup.getWorkoutDays().length; i++) {
                    programSetup.getStartOfWeek();
                    Timber.d("Workout day %d = %b", i, programSetup.getWorkoutDays()[i]);
                    if (programSetup.getWorkoutDays()[i]) {
                        days.append(getString(dayStringIds[i])).append(", ");
                    }
                }
                // remove the last comma and space
                if (days.length() > 0)
                    days.setLength(days.length() - 2);
                replyWorkoutDays.setText(days.toString());

                // Levels 0 to 3 map to txt_level_beg, txt_level_int, txt_level_adv and
                // txt_level_pro; any other value leaves the text view unchanged.
                switch (programSetup.getActivityLevel()) {
                    case 0:
                        replyActivityLevel.setText(R.string.txt_level_beg);
                        break;
                    case 1:
                        replyActivityLevel.setText(R.string.txt_level_int);
                        break;
                    case 2:
                        replyActivityLevel.setText(R.string.txt_level_adv);
                        break;
                    case 3:
                        replyActivityLevel.setText(R.string.txt_level_pro);
                        break;
                }

                // Height and weight are rounded to whole numbers before formatting with their unit
                // types; for example, 180.6 and 75.4 become 181 and 75.
                replyAboutYou.setText(getString(R.string.txt_setup_about, Math.round(programSetup.getHeight()),
                        programSetup.getHeightType(), Math.round(programSetup.getWeight()),
                        programSetup.getWeightType()));
            }
        }

        // The page view is logged even when no setup was found in the intent.
        AnalyticsTracker.getInstance().trackEvent(
                "program_onboarding_activity",
                "screen=setup_summary",
                "interaction=page_view"
        );
    }

    @Override
    public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(ProgramSetupSummaryActivity.class.getCanonicalName());
        super.onStart();
    }
}
