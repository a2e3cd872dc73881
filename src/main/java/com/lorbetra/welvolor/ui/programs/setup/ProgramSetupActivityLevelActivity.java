/*
 * Lets the user choose one of four activity levels for a program setup taken from the launch
 * intent, and then opens the about-you screen with that setup. Each choice button writes its index
 * into the setup as the level. refreshActivityButtons then highlights the chosen button and
 * enables Next only when some button matches the stored level. The setup is read again from the
 * intent on every resume.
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
import timber.log.Timber;

public class ProgramSetupActivityLevelActivity extends BaseActivity<ProgramPresenter> implements ProgramSetupView {
    /**
     * Array order is what maps buttons to levels: index i stands for level i, and
     * refreshActivityButtons compares the level against this index.
     */
    @BindViews({R.id.activity0, R.id.activity1, R.id.activity2, R.id.activity3})
    Button[] activityButtons;
    @BindView(R.id.button_next)
    Button buttonNext;
    /**
     * Held only while the activity lives. It is filled in onResume and changed in place by the
     * click handlers.
     */
    private ProgramSetup programSetup;

    public static void start(Context ctx, ProgramSetup setup) {
        final Intent starter = new Intent(ctx, ProgramSetupActivityLevelActivity.class);
        starter.putExtra("extra_program_setup", setup);
        ctx.startActivity(starter);
    }

    @Override
    public final String getLogTag() {
        return "ProgramSetupActivityLevelActivity";
    }

    @Override
    public final void showProgramInfo(ProgramInfo info) {

    }

    @Override
    public final void onUserLoaded(final User user) {
    }

    @Override
    public final void onUiReady() {

    }

    @Override
    public final int getContentLayout() {
        return R.layout.activity_program_setup_activity_level;
    }

    @Override
    public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.programs.setup.ProgramSetupActivityLevelActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void showError(@StringRes final int errorMessage) {
        Timber.d("displayError(errorMessage=%s)", getResources().getString(errorMessage));
    }

    @Override
    public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.programs.setup.ProgramSetupActivityLevelActivity");
        super.onResume();
        // Unlike the about-you screen, this swaps the held setup for a fresh copy from the intent
        // on every resume, so after a resume the setup always matches what the intent carries.
        if (getIntent() != null) {
            programSetup = getIntent().getParcelableExtra("extra_program_setup");
        }
        refreshActivityButtons();

        AnalyticsTracker.getInstance().trackEvent("program_onboarding_activity",
                new String[]{"screen=setup_activity_level", "interaction=page_view"});
    }

    @Override
    public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.programs.setup.ProgramSetupActivityLevelActivity");
        super.onStart();
    }

    @OnClick(R.id.activity0)
    public void clickActivity0() {
        // A click before any setup has loaded does nothing, so the handler cannot throw on null.
        if (programSetup == null) return;
        // The level stored is this button's index in activityButtons. The handlers for buttons 1
        // to 3 store 1, 2 and 3 in the same way.
        programSetup.setActivityLevel(0);
        refreshActivityButtons();
    }

    @OnClick(R.id.activity1)
    public void clickActivity1() {
        if (programSetup == null) return;
        programSetup.setActivityLevel(1);
        refreshActivityButtons();
    }

    @OnClick(R.id.activity2)
    public void clickActivity2() {
        if (programSetup == null) return;
        programSetup.setActivityLevel(2);
        refreshActivityButtons();
    }

    @OnClick(R.id.activity3)
    public void clickActivity3() {
        if (programSetup == null) return;
        programSetup.setActivityLevel(3);
        refreshActivityButtons();
    }

    @OnClick(R.id.button_next)
    public void doClickNext() {
        // Needs a setup with a level of 0 or more. A level such as -1 gives no analytics event and
        // no navigation.
        if (programSetup != null && programSetup.getActivityLevel() >= 0) {
            // The analytics event records the chosen level as "setup_activity_level=<n>".
            AnalyticsTracker.getInstance().trackEvent("program_onboarding_activity",
                    new String[]{"screen=setup_activity_level", "interaction=button_continue",
                            "setup_activity_level=" + programSetup.getActivityLevel()});

            ProgramSetupAboutYouActivity.start(ProgramSetupActivityLevelActivity.this, programSetup);
        }
    }

    /**
     * With no setup the method returns without touching any view, so the buttons and Next keep
     * their look from the layout.
     */
    private void refreshActivityButtons() {
        if (programSetup != null) {
            boolean hasSelection = false;
            for (int i = 0; i < activityButtons.length; i++) {
                // Exactly one button is selected when the level is 0 to 3. For a level outside
                // that range, for example -1 or 4, none are, so hasSelection stays false.
                if (programSetup.getActivityLevel() == i) {
                    final Button view = activityButtons[i];
                    view.setBackgroundResource(R.drawable.about_program_button_background_selected);
                    view.setTextColor(ContextCompat.getColor(this, R.color.white));
                    hasSelection = true;
                } else {
                    final Button view = activityButtons[i];
                    view.setBackgroundResource(R.drawable.about_program_button_background_default);
                    view.setTextColor(ContextCompat.getColor(this, R.color.Gray));
                }
            }
            // Next is enabled only if some button matched, which keeps it in step with the level
            // check in doClickNext.
            if (hasSelection) {
                buttonNext.setBackgroundResource(R.drawable.default_button_selector);
                buttonNext.setEnabled(true);
            } else {
                buttonNext.setBackgroundResource(R.drawable.disabled_button_selector);
                buttonNext.setEnabled(false);
            }
        }
    }
}
