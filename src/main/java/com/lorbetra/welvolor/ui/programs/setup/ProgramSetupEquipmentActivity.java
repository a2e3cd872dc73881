/*
 * Shows the equipment question of the program setup flow and records the answer in the
 * ProgramSetup handed over by the previous screen. onResume reads that object from the
 * "extra_program_setup" intent extra and calls updateEquipmentButtons, which restyles the two
 * answer buttons and enables Next only once hasEquipment is 0 or 1. The answer clicks write 0 or 1
 * into the object and restyle again. Next logs an analytics event and forwards the same object to
 * ProgramSetupWeekStartActivity. The ProgramSetupView callbacks from the presenter do nothing
 * here.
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
import timber.log.Timber;

public class ProgramSetupEquipmentActivity extends BaseActivity<ProgramPresenter> implements
        ProgramSetupView {

    /**
     * Bound by ProgramSetupEquipmentActivity_ViewBinding, which also routes each button's clicks
     * to its handler below; these fields are null again after unbind.
     */
    @BindView(R.id.btn_no_equipment) Button buttonNoEquip;
    @BindView(R.id.btn_yes_equipment) Button buttonYesEquip;
    @BindView(R.id.btn_next) Button buttonNext;

    /**
     * Setup state carried through the flow. It is null until onResume reads it from the intent and
     * stays null if the extra is absent, in which case the answer buttons ignore clicks.
     */
    private ProgramSetup programSetup;

    /**
     * Stores the setup under the same extra key that onResume reads back, so the two key strings
     * must match.
     */
    public static void launch(Context context, ProgramSetup programSetup) {
        Intent intent = new Intent(context, ProgramSetupEquipmentActivity.class);
        intent.putExtra("extra_program_setup", programSetup);
        context.startActivity(intent);
    }

    /**
     * Red background and enabled is the style for a usable Next button.
     */
    private static void activateButton(Button button) {
        button.setBackgroundResource(R.drawable.rounded_button_red);
        button.setEnabled(true);
    }

    /**
     * Gray and disabled, so Next cannot be pressed before an answer has been recorded.
     */
    private static void deactivateButton(Button button) {
        button.setBackgroundResource(R.drawable.rounded_button_gray);
        button.setEnabled(false);
    }

    /**
     * Selected-answer style: lighter yellow background with white text.
     */
    private void highlightButton(Button button) {
        button.setBackgroundResource(R.drawable.rounded_button_lighter_yellow);
        button.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Unselected-answer style, which undoes both the background and the text color set by
     * highlightButton.
     */
    private void dimButton(Button button) {
        button.setBackgroundResource(R.drawable.rounded_button_yellow);
        button.setTextColor(ContextCompat.getColor(this, R.color.xy_red_65));
    }

    /**
     * Maps hasEquipment to button state: 1 highlights Yes and dims No, 0 does the reverse, and
     * both enable Next. Any other value, such as -1, only disables Next and leaves the answer
     * buttons as they were. A null setup dims both answers and disables Next.
     */
    private void updateEquipmentButtons() {
        if (programSetup != null) {
            if (programSetup.getHasEquipment() == 1) {
                Timber.d("equipment = 1");
                highlightButton(buttonYesEquip);
                dimButton(buttonNoEquip);
                activateButton(buttonNext);
            } else if (programSetup.getHasEquipment() == 0) {
                Timber.d("equipment = 0");
                highlightButton(buttonNoEquip);
                dimButton(buttonYesEquip);
                activateButton(buttonNext);
            } else {
                Timber.d("equipment = -1");
                deactivateButton(buttonNext);
            }
        } else {
            Timber.d("equipment = -1");
            dimButton(buttonNoEquip);
            dimButton(buttonYesEquip);
            deactivateButton(buttonNext);
        }
    }

    @Override
    public final String getLogTag() {
        return ProgramSetupEquipmentActivity.class.getSimpleName();
    }

    @Override
    public final void showError(@StringRes int errorMessage) {
        Timber.d("displayError(errorMessage=%s)", getResources().getString(errorMessage));
    }

    @Override
    public final int getContentLayout() {
        return R.layout.activity_setup_equipment;
    }

    @Override
    public final void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public final void onSetupFinished() {

    }

    @Override
    public final void onProgramLoaded(ProgramInfo program) { }

    @Override
    public final void onUserLoaded(User user) { }

    /**
     * The label defaults to "no", so a null setup or any value other than 1 reports "no"; for
     * example, hasEquipment 0 and -1 both send setup_equipment=no.
     */
    @OnClick(R.id.btn_next) public void doClickNext() {
        String hasEquipmentString = "no";
        if (programSetup != null)
            hasEquipmentString = (programSetup.getHasEquipment() == 1) ? "yes" : "no";

        AnalyticsTracker.getInstance().trackEvent(
                "program_onboarding_activity",
                "screen=setup_equipment",
                "interaction=button_continue",
                "setup_equipment=" + hasEquipmentString
        );

        // Passes the same object on, which may be null, so the next screen receives the recorded
        // answer.
        ProgramSetupWeekStartActivity.start(this, programSetup);
    }

    /**
     * Does nothing without a setup, since there is nowhere to store the answer; the clicked button
     * argument is not used.
     */
    @OnClick(R.id.btn_no_equipment) public void doNoEquipment(Button button) {
        if (programSetup == null)
            return;
        programSetup.setHasEquipment(0);
        updateEquipmentButtons();
    }

    @OnClick(R.id.btn_yes_equipment) public void doYesEquipment(Button button) {
        if (programSetup == null)
            return;
        programSetup.setHasEquipment(1);
        updateEquipmentButtons();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A performance-trace timestamp is recorded before each super call in onCreate, onStart
        // and onResume.
        AppStartTrace.setLauncherActivityOnCreateTime(ProgramSetupEquipmentActivity.class.getCanonicalName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        // Up navigation returns to the parent activity in the same task through NavUtils; any
        // other item falls back to the base class.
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
        AppStartTrace.setLauncherActivityOnResumeTime(ProgramSetupEquipmentActivity.class.getCanonicalName());
        super.onResume();

        // The setup is reread on every resume, and the buttons are restyled from it before the
        // page-view event is sent.
        if (getIntent() != null) {
            programSetup = getIntent().getParcelableExtra("extra_program_setup");
            if (programSetup != null)
                Timber.d("Setup: %s", programSetup);
        }

        updateEquipmentButtons();

        AnalyticsTracker.getInstance().trackEvent(
                "program_onboarding_activity",
                "screen=setup_equipment",
                "interaction=page_view"
        );
    }

    @Override
    public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(ProgramSetupEquipmentActivity.class.getCanonicalName());
        super.onStart();
    }
}
