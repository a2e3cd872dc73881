/*
 * Hosts the dashboard's bottom navigation and swaps one fragment into the container for the
 * selected tab. Which fragment a tab shows depends on three fields, isPro, isCoachV2 and
 * coachStatus, which the presenter pushes in through the view setters; each change re-runs the tab
 * switch. Intents started through the static helpers carry tab, origin, error, rating or share
 * extras, and onResume acts on them. The same activity also shows, tracks and dismisses a
 * community top bar.
 */
package com.lorbetra.welvolor.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.transition.TransitionManager;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachFinishedFragment;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachSalesFragment;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachSelectFragment;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachV1Fragment;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachV2Fragment;
import com.lorbetra.welvolor.ui.dashboard.profile.ProfileFragment;
import com.lorbetra.welvolor.ui.dashboard.programs.ProgramsFragment;
import com.lorbetra.welvolor.ui.dashboard.today.TodayFragment;
import com.lorbetra.welvolor.ui.dashboard.today.TodayStarterProgramFragment;
import com.lorbetra.welvolor.ui.programs.details.ProgramsDetailsActivity;
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsDownloadsActivity;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.firebase.perf.metrics.AppStartTrace;

import timber.log.Timber;

public class DashboardActivity extends BaseActivity<DashboardComponent> implements DashboardView {

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomBar;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.layout_facebook_top_bar)
    RelativeLayout layoutFacebookTopBar;
    @BindView(R.id.text_community)
    TextView textFacebookCommunityName;

    /**
     * Selects the full Today fragment instead of the starter-program one; it starts false until
     * setUserPro2 changes it.
     */
    private boolean isPro;
    private boolean isCoachV2;
    /**
     * Null or "closed" shows the coach sales screen; "open", "in_progress" and "finished" pick
     * other coach fragments.
     */
    private String coachStatus;
    private int defaultTabId = R.id.tab_page_today;
    /**
     * -1 means no tab fragment has been placed yet, so the first goToTab2 call always replaces the
     * container.
     */
    private int currentTabId = -1;

    /**
     * Holds the tab id read from the intent in onResume so the posted runnable can apply it later.
     */
    int selectedTabId = R.id.tab_page_today;
    /**
     * Paired with currentTabId so that goToTab2 can tell when the same tab now needs a different
     * fragment class.
     */
    private Class currentFragmentClass = null;

    /**
     * Start Dashboard Activity.
     *
     * @param context the context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DashboardActivity.class);
        // REORDER_TO_FRONT brings an existing dashboard forward, and that instance gets the intent
        // through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * Start Dashboard activity and select a specific tab.
     *
     * @param context        the context.
     * @param selectedTabMenuItemId the menu item id of the tab to jump to.
     */
    public static void startWithTab(Context context, int selectedTabMenuItemId) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Read back and consumed in onResume, which selects the tab on the bottom bar.
        intent.putExtra("extra_tab", selectedTabMenuItemId);
        context.startActivity(intent);
    }


    /**
     * Start Dashboard activity and show an error message there.
     *
     * @param context the context.
     * @param error   the string resource of the message.
     */
    public static void startWithError(Context context, @StringRes int error) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("extra_error", error);
        context.startActivity(intent);
    }

    public static void start(Context context, @StringRes int error) {
        startWithError(context, error);
    }

    /**
     * Start Dashboard activity and select Coach tab.
     *
     * @param context the context.
     * @param origin  the origin from where user jumped.
     */
    public static void startWithTabAndOrigin(Context context, int selectedTabId, String origin) {
        Intent intent = new Intent(context, DashboardActivity.class);
        // The coach tab id is stored here whatever selectedTabId is passed, so the dashboard
        // always opens on the coach tab.
        intent.putExtra("extra_tab", R.id.tab_page_coach);

        // onResume hands the origin to the presenter once and then removes it from the intent.
        intent.putExtra("extra_origin", origin);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        context.startActivity(intent);
    }


    @Override
    public String getLogTag() {
        return "DashboardActivity";
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime(getClass().getName());
        super.onCreate(savedInstanceState);

        // The default tab is selected before the listener is attached, so this call triggers no
        // switch; updateTabFragment2 then places the first fragment itself.
        bottomBar.setSelectedItemId(defaultTabId);
        // Returning true makes the bar show the tapped item as selected.
        bottomBar.setOnNavigationItemSelectedListener(item -> { goToTab2(item.getItemId()); return true; });
        updateTabFragment2();
    }

    /**
     * Re-runs goToTab2 for the tab the bar currently shows, which rebuilds its fragment after
     * isPro, isCoachV2 or coachStatus changes.
     */
    private void updateTabFragment2() {
        Timber.d("updateTabFragment()");
        if (null != bottomBar) {
            goToTab2(bottomBar.getSelectedItemId());
        }  else {
            Timber.d("Trying to update tab without bottom bar initialized.");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tab value is only used for logging; -1000 marks a null intent.
        int tab = intent != null ? intent.getIntExtra("extra_tab", -1) : -1000;
        Timber.d("onNewIntent(tab=%d)", tab);
        // Replaces the stored intent so that the onResume that follows reads the new extras.
        setIntent(intent);
    }


    @Override
    public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(getClass().getName());
        super.onResume();
        if (getIntent() != null) {
            // The extras are handled in an else-if chain, so one resume acts on at most one of
            // tab, rating, error or share.
            if (getIntent().hasExtra("extra_tab")) {
                selectedTabId = getIntent().getIntExtra("extra_tab", -1);
                String origin = getIntent().getStringExtra("extra_origin");

                Timber.d("onResume(selectedTab=%d, origin=%s)", selectedTabId, origin);
                if (null != origin) {
                    // The origin extra is removed once handled, so a later resume does not handle
                    // it again.
                    getIntent().removeExtra("extra_origin");
                    getPresenter().handleOrigin(origin, true);
                }
                if (selectedTabId != -1) {
                    // Posting defers the selection until the bar has been laid out; the bar's
                    // listener then calls goToTab2.
                    bottomBar.post(() -> bottomBar.setSelectedItemId(selectedTabId));
                    Intent i = getIntent();
                    // Overwriting the tab with -1 stops a later resume from selecting the same tab
                    // again.
                    i.putExtra("extra_tab", -1);
                    setIntent(i);
                }
            } else if (getIntent().hasExtra("extra_rating")) {
                Timber.d("onResume - Deeplinks show rating dialog");
                getIntent().removeExtra("extra_rating");
                showRatingDialog();
            } else if (getIntent().hasExtra("extra_error")) {
                int error = getIntent().getIntExtra("extra_error", 0);
                getIntent().removeExtra("extra_error");
                // A zero error means no message, since zero is also the default value passed to
                // getIntExtra.
                if (error != 0 && hasRootView()) {
                    com.lorbetra.welvolor.ui.utils.CompatSnackbar.make(getRootView(), error, com.lorbetra.welvolor.ui.utils.CompatSnackbar.LENGTH_INDEFINITE);
                }
            } else if (getIntent().hasExtra("extra_share")) {
                getIntent().removeExtra("extra_share");
                // A chooser lets the user pick the app that sends the invite text.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_a_friend_body)), null));
            }
        }
    }

    /** Rating happens on the app's store page. */
    private void showRatingDialog() {
        navigator.goToPlayStore(this);
    }

    @Override
    public void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(getClass().getName());
        super.onStart();
    }

    /**
     * Maps the tab to a fragment class, reuses a fragment already tagged with that class name or
     * builds a new one, and swaps it in synchronously.
     */
    @Override
    public void goToTab2(int menuItemId) {
        Timber.d("goToTab(tabId=%d)", menuItemId);
        // Zero is treated as the Today tab.
        if (menuItemId == 0) {
            menuItemId = R.id.tab_page_today;
        }

        Class fragmentClass = getFragmentClassById(menuItemId, isPro, isCoachV2, coachStatus);

        // An unknown menu id maps to no class, so the call changes nothing.
        if (fragmentClass != null) {

            // Check if it is not already displayed.
            if (menuItemId != currentTabId ||
                    currentFragmentClass == null ||
                    !currentFragmentClass.equals(fragmentClass)) {

                currentFragmentClass = fragmentClass;
                currentTabId = menuItemId;

                // Fragments are tagged with their simple class name, so one instance per class can
                // be found again and reused.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                        fragmentClass.getSimpleName());

                if (fragment == null) {
                    Timber.d("Could not find fragment %s, re-creating",
                            fragmentClass.getSimpleName());
                    fragment = getFragmentById(menuItemId, isPro, isCoachV2, coachStatus);
                } else {
                    Timber.d("Found fragment for %s, re-using.",
                            fragmentClass.getSimpleName());
                }

                if (null != fragment) {
                    // commitNow applies the replacement before this method returns, so the new
                    // fragment is in place as soon as the call ends.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container,
                                    fragment, fragmentClass.getSimpleName())
                            .commitNow();
                } else {
                    Timber.e(
                            new Exception("Trying to replace container with null fragment."),
                            "goToTab(tabId=%d, currentFragment=%s)",
                            menuItemId,
                            currentFragmentClass != null ? currentFragmentClass.getSimpleName() :
                                    "null"
                    );
                }
            }
        }
    }

    /**
     * Must make the same choice as getFragmentById, because goToTab2 tags the built fragment with
     * this class's name. Example: coach tab, status "in_progress", isCoachV2 false gives
     * CoachV1Fragment.
     */
    @Nullable
    private Class getFragmentClassById(int menuItemId,
                                       boolean isPro,
                                       boolean isCoachV2, String coachStatus) {
        Timber.d("getFragmentClassById(position=%d, isPro=%b, isCoachV2=%b, coachStatus=%s)",
                menuItemId, isPro, isCoachV2, coachStatus);

        Class fragmentClass;
        switch (menuItemId) {
            case R.id.tab_page_today:
                fragmentClass = isPro ? TodayFragment.class : TodayStarterProgramFragment.class;
                break;
            case R.id.tab_page_programs:
                fragmentClass = ProgramsFragment.class;
                break;
            case R.id.tab_page_coach:
                if (null == coachStatus) {
                    fragmentClass = CoachSalesFragment.class;

                } else {
                    switch (coachStatus) {
                        case "open":
                            Timber.d("coachStatus(open)");
                            fragmentClass = CoachSelectFragment.class;
                            break;
                        case "in_progress":
                            Timber.d("coachStatus(progress)");
                            fragmentClass = isCoachV2 ?
                                    CoachV2Fragment.class : CoachV1Fragment.class;
                            break;
                        case "finished":
                            Timber.d("coachStatus(finished)");
                            fragmentClass = CoachFinishedFragment.class;
                            break;
                        case "closed":
                            Timber.d("coachStatus(closed)");
                            fragmentClass = CoachSalesFragment.class;
                            break;
                        default:
                            // An unknown coach status falls through to the profile screen.
                            fragmentClass = ProfileFragment.class;
                            break;
                    }
                }
                break;
            case R.id.tab_page_profile:
                fragmentClass = ProfileFragment.class;
                break;
            default:
                fragmentClass = null;
                break;
        }
        return fragmentClass;
    }

    /**
     * Builds a fresh fragment for the tab, following the same rules as getFragmentClassById; it
     * returns null for unknown ids.
     */
    @Nullable
    private Fragment getFragmentById(int menuItemId,
                                     boolean isPro,
                                     boolean isCoachV2,
                                     String coachStatus) {
        Timber.d("getFragmentById(position=%d, isPro=%b, isCoachV2=%b, coachStatus=%s)",
                menuItemId, isPro, isCoachV2, coachStatus);

        Fragment fragment;
        switch (menuItemId) {
            case R.id.tab_page_today:
                fragment = isPro ? TodayFragment.newInstance() :
                        TodayStarterProgramFragment.newInstance();
                break;
            case R.id.tab_page_programs:
                fragment = ProgramsFragment.newInstance();
                break;
            case R.id.tab_page_coach:
                if (null == coachStatus) {
                    fragment = CoachSalesFragment.newInstance();

                } else {
                    switch (coachStatus) {
                        case "open":
                            Timber.d("coachStatus(open)");
                            fragment = CoachSelectFragment.newInstance();
                            break;
                        case "in_progress":
                            Timber.d("coachStatus(progress)");
                            fragment = isCoachV2 ?
                                    CoachV2Fragment.newInstance() : CoachV1Fragment.newInstance();
                            break;
                        case "finished":
                            Timber.d("coachStatus(finished)");
                            fragment = CoachFinishedFragment.newInstance();
                            break;
                        case "closed":
                            Timber.d("coachStatus(closed)");
                            fragment = CoachSalesFragment.newInstance();
                            break;
                        default:
                            // An unknown coach status falls through to the profile screen.
                            fragment = ProfileFragment.newInstance();
                            break;
                    }
                }
                break;
            case R.id.tab_page_profile:
                fragment = ProfileFragment.newInstance();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public void setUserPro2(boolean isPro) {
        Timber.d("setUserPro(isPro=%b)", isPro);
        // Only a changed value rebuilds the tab; because the field starts false, a first call with
        // false does nothing.
        if (this.isPro != isPro) {
            this.isPro = isPro;
            Timber.d("Got to update fragment.");
            updateTabFragment2();
        }
        this.isPro = isPro;
    }

    @Override
    public void setIsCoachV2(boolean isCoachV2) {
        Timber.d("setIsCoachV2(isCoachV2=%b)", isCoachV2);
        // As with isPro, the tab fragment is rebuilt only when the flag actually changes.
        if (this.isCoachV2 != isCoachV2) {
            this.isCoachV2 = isCoachV2;
            Timber.d("Got to update fragment");
            updateTabFragment2();
        }
        this.isCoachV2 = isCoachV2;
    }

    @Override
    public void setCoachStatus2(String coachStatus) {
        Timber.d("setCoachStatus(status=%s)", coachStatus);
        String previous = this.coachStatus;
        this.coachStatus = coachStatus;
        // A null previous status always triggers a refresh, even when the new status is also null;
        // "open" followed by "open" does not.
        if (previous == null || !previous.equals(coachStatus)) {
            updateTabFragment2();
        }
    }

    @Override
    public void selectProgramsTab() {
        // Changing the bar's selection goes through the listener set in onCreate, which swaps the
        // fragment.
        bottomBar.setSelectedItemId(R.id.tab_page_programs);
    }

    /**
     * Records the origin through the presenter, then switches the container to the coach tab's
     * fragment; that fragment is the sales screen only when coachStatus is null or "closed".
     */
    @Override
    public void goToSalesTab2(String origin) {
        Timber.d("goToSalesTab(origin=%s)", origin);
        getPresenter().trackSalesOrigin(origin);
        goToTab2(R.id.tab_page_coach);
    }

    @OnClick(R.id.button_join_now)
    public void clickJoinCommunityButton() {
        Timber.d("clickJoinCommunityButton()");

        // The screen tag comes from currentTabId, so the event names whichever tab is showing.
        AnalyticsTracker.getInstance().trackEvent("fb_community_activity",
                new String[] {
                        getAnalyticsScreen(),
                        "interaction=click_join"});
        DashboardComponent component = getPresenter();
        // The loaded user only gates the call; it is mapped to a fixed URL string that is opened
        // in a view intent, and any load error is just logged.
        component.loadUser()
                .map(user -> getString(R.string.facebook_community_url))
                .subscribe(url -> startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))),
                        error -> Timber.e(error, "clickJoinCommunityButton()"));

        if (App.getSettings() != null) {
            // The stored flag records that the bar was dismissed.
            App.getSettings().putBoolean("dont_show_fb_topbar", true);
        }
        if (component.getView() != null) {
            component.getView().hideFacebookCommunityBar2();
        }
    }

    @OnClick(R.id.button_close)
    public void clickCloseCommunityBar() {
        Timber.d("clickCloseCommunityBar()");
        // Closing stores the same flag and hides the bar, like joining, but opens nothing.
        AnalyticsTracker.getInstance().trackEvent("fb_community_activity",
                new String[] {
                        getAnalyticsScreen(),
                        "interaction=click_close"});
        DashboardComponent component = getPresenter();
        if (App.getSettings() != null) {
            App.getSettings().putBoolean("dont_show_fb_topbar", true);
        }
        if (component.getView() != null) {
            component.getView().hideFacebookCommunityBar2();
        }
    }

    @Override
    public void showFacebookCommunityBar2(@StringRes int name) {
        Timber.d("showFacebookCommunityBar(title=%s)", getString(name));
        // The page-view event is sent only when the bar turns visible, so repeated calls only
        // update the title.
        if (layoutFacebookTopBar.getVisibility() != View.VISIBLE) {
            AnalyticsTracker.getInstance().trackEvent("fb_community_activity",
                    new String[] {
                            getAnalyticsScreen(),
                            "interaction=page_view"});
            layoutFacebookTopBar.setVisibility(View.VISIBLE);
        }
        textFacebookCommunityName.setText(name);
    }

    /**
     * Before any tab is shown, currentTabId is -1 and the default case reports the Today screen.
     */
    private String getAnalyticsScreen() {
        String screen;
        switch (currentTabId) {
            case R.id.tab_page_today:
                screen = "screen=today";
                break;
            case R.id.tab_page_programs:
                screen = "screen=programs";
                break;
            case R.id.tab_page_coach:
                screen = "screen=coach";
                break;
            case R.id.tab_page_profile:
                screen = "screen=profile";
                break;
            default:
                screen = "screen=today";
                break;
        }
        return screen;
    }

    @Override
    public void hideFacebookCommunityBar2() {
        Timber.d("hideFacebookCommunityBar()");
        if (getRootView() != null) {
            // The delayed transition animates the layout change that hiding the bar causes on the
            // root view.
            TransitionManager.beginDelayedTransition(((ViewGroup) getRootView()));
        }
        layoutFacebookTopBar.setVisibility(View.GONE);
    }

    @Override
    public void goToProgramDetails(ProgramInfo program, String origin) {
        ProgramsDetailsActivity.start(this, program, origin, null);
    }

    @Override
    public void goToWorkout2(WorkoutState workoutState) {
        Timber.d("goToWorkout(workoutState=%s)", workoutState);
        WorkoutDetailsDownloadsActivity.startActivity(this, workoutState);
    }

    @Override
    public void goToSoundLogoPlayer(WorkoutState workoutState) {
        // Only the workout id is passed on; the two flags are false and the four remaining
        // arguments are null.
        navigator.goToWorkout(this, workoutState.getWorkoutId(), false, false, null, null, null, null);
    }
}
