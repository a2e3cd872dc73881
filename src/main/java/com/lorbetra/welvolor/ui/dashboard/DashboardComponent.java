package com.lorbetra.welvolor.ui.dashboard;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.ui.BasePresenter;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserDomainModel;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.Observable;

import timber.log.Timber;

/**
 * Presenter of the dashboard, shared with its tabs: it loads the signed-in user for the screen
 * (pro state, coach status and version), keeps the origin of the last sales jump, and takes the
 * tabs' requests that the screen carries out (workouts, the programs tab, the sales tab).
 */
public class DashboardComponent extends BasePresenter<DashboardView> {

    private final UserRepository userRepository;
    private String purchaseOrigin;

    public DashboardComponent(SuperRepository superRepository, FirebaseRemoteConfig remoteConfig,
                              TokenProvider tokenProvider, UserRepository userRepository) {
        super(superRepository, remoteConfig, tokenProvider);
        this.userRepository = userRepository;
    }

    @Override
    public String getLogTag() {
        return "DashboardComponent";
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        loadUser().subscribe(this::displayUser, this::genericErrorHandler);
    }

    /**
     * The signed-in user from the backend, once; nothing when no one is signed in.
     */
    public Observable<User> loadUser() {
        UserDomainModel user = userRepository.getUser();
        return user == null ? Observable.empty() : userRepository.showUser(user.getId()).take(1);
    }

    void displayUser(User user) {
        DashboardView view = getView();
        if (view == null) {
            return;
        }
        view.setUserPro2(user.isPro());
        view.setIsCoachV2(user.isCoachV2());
        view.setCoachStatus2(user.getCoachStatus());
        if (user.isPro() && (App.getSettings() == null
                || !App.getSettings().getBoolean("dont_show_fb_topbar", false))) {
            view.showFacebookCommunityBar2(R.string.text_community_name);
        }
    }

    public UserRepository getUserRepository() {
        return userRepository;
    }

    public String getPurchaseOrigin() {
        return purchaseOrigin;
    }

    /**
     * The origin of a jump to the coach tab; shown = the tab is being shown for it.
     */
    public void handleOrigin(String origin, boolean shown) {
        Timber.d("handleOrigin(origin=%s, shown=%b)", origin, shown);
        trackSalesOrigin(origin);
    }

    public void trackSalesOrigin(String origin) {
        purchaseOrigin = origin;
        AnalyticsTracker.getInstance().trackEvent("coach_sales", "origin=" + origin);
    }

    public void openProgramSelection() {
        if (getView() != null) {
            getView().selectProgramsTab();
        }
    }

    public void openSalesTab(String origin) {
        if (getView() != null) {
            getView().goToSalesTab2(origin);
        }
    }

    public void startWorkout(WorkoutState workoutState) {
        if (getView() != null) {
            getView().goToWorkout2(workoutState);
        }
    }
}
