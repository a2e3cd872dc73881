/*
 * Shows and edits the user's weight and height for a program setup handed over in the launch
 * intent, then passes that setup on to the summary screen. The setup is read from the intent in
 * onResume, and onUserLoaded copies the user's weight, height and units into it, waiting on a
 * Handler if the setup is not there yet. refreshButtons turns the setup's values into button
 * labels and styles. The weight and height buttons open profile dialogs seeded from the setup, and
 * onDestroy clears any pending retry on the Handler.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.lorbetra.welvolor.ui.dialogs.ProfileDialog;
import com.lorbetra.welvolor.ui.programs.ProgramPresenter;
import com.lorbetra.welvolor.ui.programs.ProgramSetupView;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;
import timber.log.Timber;

public class ProgramSetupAboutYouActivity extends BaseActivity<ProgramPresenter> implements ProgramSetupView {
    @BindView(R.id.button_weight)
    Button buttonWeight;
    @BindView(R.id.button_height)
    Button buttonHeight;
    @BindView(R.id.button_next)
    Button buttonNext;
    /**
     * Shared by the lifecycle methods, the user callback and the click handlers. It stays null
     * until onResume finds the extra in the intent, and every reader checks it for null first.
     */
    ProgramSetup programSetup;
    /**
     * Runs on the thread that builds the activity, the main thread, and exists only for the 100 ms
     * retries in onUserLoaded.
     */
    private final Handler retryHandler = new Handler();

    /**
     * The setup is sent under "extra_program_setup", the key onResume reads back, so the two
     * strings must stay the same.
     */
    public static void start(final Context ctx, ProgramSetup setup) {
        Intent starter = new Intent(ctx, ProgramSetupAboutYouActivity.class);
        starter.putExtra("extra_program_setup", setup);
        ctx.startActivity(starter);
    }

    @Override
    public final String getLogTag() {
        return "ProgramSetupAboutYouActivity";
    }

    @Override
    public final void showProgramInfo(ProgramInfo info) {

    }

    @Override
    public final void onUserLoaded(final User user) {
        // With a setup present, the user's four values overwrite whatever the setup held, and the
        // buttons are redrawn straight away.
        if (programSetup != null) {
            programSetup.setWeight(user.getWeight());
            programSetup.setWeightType(user.getWeightType());
            programSetup.setHeightType(user.getHeightType());
            programSetup.setHeight(user.getHeight());
            refreshButtons();
        } else {
            // The setup is read in onResume; retry once it is there
            retryHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The retry goes back through onUserLoaded, so it reschedules itself every 100
                    // ms for as long as programSetup stays null and the activity is not destroyed.
                    onUserRefresh(user);
                }
            }, 100);
        }
    }

    final void onUserRefresh(final User user) {
        onUserLoaded(user);
    }

    @Override
    public final void onUiReady() {

    }

    @Override
    public final int getContentLayout() {
        return R.layout.activity_program_setup_about;
    }

    @Override
    public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.programs.setup.ProgramSetupAboutYouActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Drops every pending retry runnable. This is the point where the retry loop in
        // onUserLoaded stops if programSetup never arrived.
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes to the parent activity declared for this screen rather than simply
                // finishing it.
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void showError(@StringRes final int errorMessage) {
        // Errors are only logged at debug level, and the user sees nothing.
        Timber.d("displayError(errorMessage=%s)", getResources().getString(errorMessage));
    }

    @Override
    public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.programs.setup.ProgramSetupAboutYouActivity");
        super.onResume();
        if (programSetup == null && getIntent() != null) {
            // Read from the intent only while no setup is held, so edits survive later resumes.
            programSetup = getIntent().getParcelableExtra("extra_program_setup");
        }
        // Runs on every resume, so the labels match the setup even if it was changed while the
        // screen was hidden.
        refreshButtons();

        AnalyticsTracker.getInstance().trackEvent("program_onboarding_activity",
                new String[]{"screen=setup_about_you", "interaction=page_view"});
    }

    @Override
    public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.programs.setup.ProgramSetupAboutYouActivity");
        super.onStart();
    }

    final void refreshButtons() {
        if (programSetup != null) {
            // A zero or negative weight counts as not set and shows the empty label in the
            // unselected style.
            if (programSetup.getWeight() > 0) {
                // Rounds to two decimals. For example, 72.456 × 100 = 7245.6, which rounds to
                // 7246, and 7246 / 100 gives 72.46. The float cast comes before the division so
                // that the division does not drop the fraction.
                final float rounded = (float) Math.round(programSetup.getWeight() * 100) / 100;
                buttonWeight.setText(getString(R.string.about_you_button_weight,
                        String.valueOf(rounded),
                        programSetup.getWeightType()));
                applySelectedStyle(buttonWeight);
            } else {
                buttonWeight.setText(R.string.about_you_button_weight_empty);
                applyUnselectedStyle(buttonWeight);
            }

            // Height follows the same rule as weight: it must be above zero to count as set, and
            // it gets the same two-decimal rounding.
            if (programSetup.getHeight() > 0) {
                final float rounded = (float) Math.round(programSetup.getHeight() * 100) / 100;
                buttonHeight.setText(getString(R.string.about_you_button_height,
                        String.valueOf(rounded),
                        programSetup.getHeightType()));
                applySelectedStyle(buttonHeight);
            } else {
                buttonHeight.setText(R.string.about_you_button_height_empty);
                applyUnselectedStyle(buttonHeight);
            }
        } else {
            // With no setup both buttons show their empty labels, so the screen never shows values
            // left over from earlier.
            buttonHeight.setText(R.string.about_you_button_height_empty);
            applyUnselectedStyle(buttonHeight);
            buttonWeight.setText(R.string.about_you_button_weight_empty);
            applyUnselectedStyle(buttonWeight);
        }
        // Next is enabled in every case, even with no values and no setup, so weight and height
        // are optional on this screen.
        buttonNext.setBackgroundResource(R.drawable.default_button_selector);
        buttonNext.setEnabled(true);
    }

    @OnClick(R.id.button_weight)
    public void doChangeWeight() {
        AnalyticsTracker.getInstance().trackEvent("program_onboarding_activity",
                new String[]{"screen=setup_about_you", "interaction=change_weight"});

        // With no setup the dialog starts at 0 in "kg". The listener gets this activity so the
        // value the user picks can be brought back to it.
        ProfileDialog.getChangeWeightDialog(this,
                programSetup != null ? programSetup.getWeight() : 0,
                programSetup != null ? programSetup.getWeightType() : "kg",
                new WeightDialogListener(this)).show();
    }

    @OnClick(R.id.button_height)
    public void doChangeHeight() {
        AnalyticsTracker.getInstance().trackEvent("program_onboarding_activity",
                new String[]{"screen=setup_about_you", "interaction=change_height"});

        // The height dialog falls back to 0 in "cm" in the same way.
        ProfileDialog.getChangeHeightDialog(this,
                programSetup != null ? programSetup.getHeight() : 0,
                programSetup != null ? programSetup.getHeightType() : "cm",
                new HeightDialogListener(this)).show();
    }

    @OnClick(R.id.button_next)
    public void doClickNext() {
        AnalyticsTracker.getInstance().trackEvent("program_onboarding_activity",
                new String[]{"screen=setup_about_you", "interaction=button_continue"});

        // Passes the held setup on as it is, which may be null if the intent had none.
        ProgramSetupSummaryActivity.launch(ProgramSetupAboutYouActivity.this, programSetup);
    }

    private void applySelectedStyle(final Button button) {
        button.setBackgroundResource(R.drawable.about_program_button_background_selected);
        button.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void applyUnselectedStyle(final Button button) {
        button.setBackgroundResource(R.drawable.about_program_button_background_default);
        button.setTextColor(ContextCompat.getColor(this, R.color.Gray));
    }
}
