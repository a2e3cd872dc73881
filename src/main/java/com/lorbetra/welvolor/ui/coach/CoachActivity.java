package com.lorbetra.welvolor.ui.coach;

import android.os.Bundle;

import com.lorbetra.welvolor.model.program.CoachV2;
import com.lorbetra.welvolor.ui.BaseActivity;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachPresenter;
import com.lorbetra.welvolor.ui.dashboard.coach.CoachView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Base of the coach program screens. The coach (the user's program and its schedule) comes from the
 * shared {@link CoachStore} and each screen shows it in {@link #onCoachLoaded}; a week saved through
 * the store ends in {@link #onSaveSuccess} (when it went through) and {@link #onSaveFinished}. The
 * presenter ends the program and then leads to the dashboard ({@link #goToDashboard}).
 */
public abstract class CoachActivity extends BaseActivity<CoachPresenter> implements CoachView {

    @Inject
    public CoachStore coachStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSubscription(coachStore.observeCoach()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCoachLoaded, error -> Timber.e(error, "observeCoach()")));
        addSubscription(coachStore.observeSaves()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaved, error -> Timber.e(error, "observeSaves()")));
    }

    public CoachStore getCoachStore() {
        return coachStore;
    }

    public void onCoachLoaded(CoachV2 coach) {
        Timber.d("onCoachLoaded(coach=%s)", coach);
    }

    private void onSaved(boolean saved) {
        if (saved) {
            onSaveSuccess();
        }
        onSaveFinished();
    }

    public void onSaveSuccess() {
        Timber.d("onSaveSuccess()");
    }

    public void onSaveFinished() {
        Timber.d("onSaveFinished()");
    }

    public void goToDashboard() {
        Timber.d("goToDashboard()");
    }
}
