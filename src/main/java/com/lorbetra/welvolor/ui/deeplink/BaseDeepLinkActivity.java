package com.lorbetra.welvolor.ui.deeplink;

import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity;
import com.lorbetra.welvolor.ui.utils.CompatSnackbar;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.workout.WorkoutState;

/**
 * Base of the screens that a deep link opens (the sales popups, the workout links). Its presenter
 * shows the signed-in user, runs a popup's purchase through the billing repository and loads the
 * user again once the purchase is registered; the screens override the hooks they need.
 */
public abstract class BaseDeepLinkActivity extends BaseActivity<DeepLinkPresenter> {

    /**
     * Runs before the layout is set, so a screen may request window features here.
     */
    public void setupWindow() {
    }

    @Override
    public void setUp() {
        super.setUp();
        setupWindow();
    }

    /** The signed-in user, loaded when the screen attaches. */
    public void showUser(User user) {
    }

    /** The user loaded again after a purchase was registered. */
    public void onUserLoaded(User user) {
    }

    /** Starts purchases: the presenter hands them to the billing repository. */
    public DeepLinkPresenter getPurchaseHelper() {
        return getPresenter();
    }

    public boolean isPurchasePending() {
        return getPresenter() != null && getPresenter().isPurchasePending();
    }

    /** A purchase flow has started. */
    public void showPurchaseOverlay() {
    }

    /** The purchase failed or was refused; messageId names the text shown. */
    public void onPurchaseFailed(int messageId) {
        if (hasRootView()) {
            CompatSnackbar.make(getRootView(), messageId, 0);
        }
    }

    /** The purchase is registered and the user loaded again. */
    public void proceedAfterPurchase() {
    }

    public void navigateToDashboard(int tabId) {
        DashboardActivity.startWithTab(this, tabId);
        finish();
    }

    public void playWorkout(WorkoutState workoutState) {
        navigator.goToWorkout(this, workoutState.getWorkoutId(), false, false, null, "deeplink", null, null);
    }
}
