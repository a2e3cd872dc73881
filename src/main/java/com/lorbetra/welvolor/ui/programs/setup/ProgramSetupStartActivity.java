/*
 * First screen of the program setup flow. It shows the chosen program's name in a subtitle and
 * passes the ProgramSetup on to ProgramSetupEquipmentActivity when the start button is clicked.
 * onResume reads the setup from the intent extra, fills in the subtitle and logs a page view. When
 * the presenter delivers the user through onUserLoaded, the user's weight and height and their
 * unit types are copied into the setup, so later screens such as the summary can show them. The
 * other view callbacks do nothing.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.StringRes;
import androidx.core.app.NavUtils;
import android.view.MenuItem;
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
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;
import timber.log.Timber;

public class ProgramSetupStartActivity extends BaseActivity<ProgramPresenter> implements
        ProgramSetupView {

    /**
     * Filled with the program name through a format string in onResume.
     */
    @BindView(R.id.txt_start_subtitle) TextView txtSubtitle;

    /**
     * Null until onResume reads it. onUserLoaded copies user measurements into it only if it is
     * already set at that point.
     */
    private ProgramSetup programSetup;

    /**
     * Stores the setup under the same extra key that onResume reads back.
     */
    public static void launch(Context context, ProgramSetup programSetup) {
        Intent intent = new Intent(context, ProgramSetupStartActivity.class);
        intent.putExtra("extra_program_setup", programSetup);
        context.startActivity(intent);
    }

    @Override
    public final String getLogTag() {
        return ProgramSetupStartActivity.class.getSimpleName();
    }

    @Override
    public final void showError(@StringRes int errorMessage) {
        Timber.d("displayError(errorMessage=%s)", getResources().getString(errorMessage));
    }

    @Override
    public final int getContentLayout() {
        return R.layout.activity_setup_start;
    }

    @Override
    public final void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public final void onSetupFinished() {
    }

    @Override
    public final void onProgramLoaded(ProgramInfo program) {

    }

    /**
     * Copies the four measurement fields. The user is read without a null check whenever a setup
     * exists.
     */
    @Override
    public final void onUserLoaded(User user) {
        if (programSetup != null) {
            programSetup.setWeight(user.getWeight());
            programSetup.setWeightType(user.getWeightType());
            programSetup.setHeightType(user.getHeightType());
            programSetup.setHeight(user.getHeight());
        }
    }

    /**
     * Logs the continue event and then forwards the setup, which is null if the intent carried
     * none.
     */
    @OnClick(R.id.btn_start_program) public void doClickStartProgram() {
        AnalyticsTracker.getInstance().trackEvent(
                "program_onboarding_activity",
                "screen=setup_start",
                "interaction=button_continue"
        );

        ProgramSetupEquipmentActivity.launch(this, programSetup);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A trace timestamp is recorded before each super call in onCreate, onStart and onResume.
        AppStartTrace.setLauncherActivityOnCreateTime(ProgramSetupStartActivity.class.getCanonicalName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        // Home/up returns to the parent activity in the same task; any other item goes to the base
        // class.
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
        AppStartTrace.setLauncherActivityOnResumeTime(ProgramSetupStartActivity.class.getCanonicalName());
        super.onResume();

        // Rereads the setup on every resume. When the extra is absent, the subtitle keeps the text
        // from the layout.
        if (getIntent() != null) {
            programSetup = getIntent().getParcelableExtra("extra_program_setup");

            if (programSetup != null)
                txtSubtitle.setText(getString(R.string.txt_start_subtitle, programSetup.getProgramName()));
        }

        AnalyticsTracker.getInstance().trackEvent(
                "program_onboarding_activity",
                "screen=setup_start",
                "interaction=page_view"
        );
    }

    @Override
    public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(ProgramSetupStartActivity.class.getCanonicalName());
        super.onStart();
    }
}
