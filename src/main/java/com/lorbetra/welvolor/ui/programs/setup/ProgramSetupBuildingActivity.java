/*
 * Shows a full-screen "building your program" animation for a setup taken from the launch intent,
 * then sends the user to the programs tab of the dashboard. On each resume it fills in the program
 * name and background image from the setup when they are present. It runs a 3-second progress
 * animation, with a success image fading in near the end, and hands completion to listener classes
 * created with this activity. fadeInView and fadeOutView are static helpers that those listeners
 * can call to swap views. Next clears the setup screens and opens the dashboard.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.StringRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.model.program.ProgramSetup;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.programs.ProgramPresenter;
import com.lorbetra.welvolor.ui.programs.ProgramSetupView;
import com.lorbetra.welvolor.util.animation.ProgressAnimation;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.squareup.picasso.Picasso;
import com.google.firebase.perf.metrics.AppStartTrace;
import timber.log.Timber;

public class ProgramSetupBuildingActivity extends BaseActivity<ProgramPresenter> implements ProgramSetupView {
    @BindView(R.id.layout_animation)
    LinearLayout layoutAnimation;
    @BindView(R.id.layout_finished)
    RelativeLayout layoutFinished;
    @BindView(R.id.success)
    ImageView successView;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.text_blob)
    TextView textBlob;
    @BindView(R.id.progress)
    ProgressBar progress;
    private ProgramSetup programSetup;

    public static void start(Context ctx, ProgramSetup setup) {
        final Intent starter = new Intent(ctx, ProgramSetupBuildingActivity.class);
        starter.putExtra("extra_program_setup", setup);
        ctx.startActivity(starter);
    }

    /**
     * Starts the view fully transparent and visible, then fades it in over 400 ms. The listener is
     * told when the fade ends.
     */
    static void fadeInView(ProgramSetupBuildingActivity activity, View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.animate().alpha(1f).setListener(new BuildingFadeInListener(activity)).setDuration(400).start();
    }

    /**
     * Fades the view out over 400 ms. The view is passed to the listener so it can act on that
     * view when the fade finishes.
     */
    static void fadeOutView(ProgramSetupBuildingActivity activity, View view) {
        view.animate().alpha(0f).setDuration(400).setListener(new BuildingFadeOutListener(activity, view)).start();
    }

    @Override
    public final String getLogTag() {
        return "ProgramSetupBuildingActivity";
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
        return R.layout.activity_program_setup_building;
    }

    @Override
    public final void inject(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Android requires requestWindowFeature to be called before the content view is added, so
     * setUp has to run before the layout is set for the no-title and full-screen flags to take
     * effect.
     */
    @Override
    public final void setUp() {
        super.setUp();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.lorbetra.welvolor.ui.programs.setup.ProgramSetupBuildingActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void showError(@StringRes final int errorMessage) {
        Timber.d("displayError(errorMessage=%s)", getResources().getString(errorMessage));
    }

    @Override
    public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.lorbetra.welvolor.ui.programs.setup.ProgramSetupBuildingActivity");
        super.onResume();
        if (getIntent() != null) {
            // Read again on every resume. The setup is logged only if it is actually present.
            programSetup = getIntent().getParcelableExtra("extra_program_setup");
            if (programSetup != null) {
                Timber.d("Setup: %s", programSetup);
            }
        }
        // Both the program name and the image URI are optional. When either is missing, the
        // layout's default text or image stays in place.
        if (programSetup != null) {
            if (programSetup.getProgramName() != null) {
                textBlob.setText(getString(R.string.text_blob, programSetup.getProgramName()));
            }
            if (programSetup.getProgramImageUri() != null) {
                Picasso.get().load(programSetup.getProgramImageUri()).centerCrop().fit().into(background);
            }
        }

        // Starts a new progress animation on every resume, so coming back to this screen plays the
        // sequence again from the start.
        final ProgressAnimation anim = new ProgressAnimation(progress, 0, 500);
        anim.setDuration(3000);
        // AnticipateOvershootInterpolator first pulls back below the start, then shoots past the
        // end before settling at it.
        anim.setInterpolator(new AnticipateOvershootInterpolator());
        anim.setAnimationListener(new BuildingProgressListener(this));
        progress.startAnimation(anim);
        // The fade starts 2600 ms in and lasts 1000 ms, so it ends at 3600 ms, 600 ms after the
        // 3000 ms progress animation ends.
        successView.animate()
                .setStartDelay(2600)
                .alpha(1f)
                .setDuration(1000)
                .setListener(new BuildingSuccessListener(this))
                .start();

        // The status bar colour is set again on every resume, after the animations have started.
        DashboardUtils.setStatusBarColor(this, R.color.setup_building_status_bar);

        AnalyticsTracker.getInstance().trackEvent("program_onboarding_activity",
                new String[]{"screen=setup_finish", "interaction=page_view"});
    }

    @Override
    public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.lorbetra.welvolor.ui.programs.setup.ProgramSetupBuildingActivity");
        super.onStart();
    }

    @OnClick(R.id.button_next)
    public void doClickNext() {
        AnalyticsTracker.getInstance().trackEvent("program_onboarding_activity",
                new String[]{"screen=setup_finish", "interaction=button_continue"});

        // finishAffinity closes this activity and the ones below it in the task, so Back from the
        // dashboard cannot return to the setup screens.
        finishAffinity();
        DashboardActivity.startWithTab(ProgramSetupBuildingActivity.this, R.id.navigation_programs);
    }
}
