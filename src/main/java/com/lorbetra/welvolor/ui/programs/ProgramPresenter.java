/*
 * Drives the program setup steps. On attach it loads the signed-in user from the backend and
 * passes it to the view; setupProgram turns a step's answers into the enrollment request. The load
 * is kept under User.class and disposed on detach, the enrollment under ProgramPresenter.class,
 * and results reach the view only while it is attached.
 */
package com.lorbetra.welvolor.ui.programs;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.ui.BasePresenter;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserDomainModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Program setup steps: hands each step the signed-in user (its height and weight prefill the
 * setup) and enrolls the user in the program with the answers of the steps.
 */
public class ProgramPresenter extends BasePresenter<ProgramSetupView> {

    public ProgramPresenter(SuperRepository superRepository, FirebaseRemoteConfig remoteConfig, TokenProvider tokenProvider) {
        super(superRepository, remoteConfig, tokenProvider);
    }

    @Override
    public String getLogTag() {
        return "ProgramPresenter";
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        final UserRepository userRepository = getSuperRepository().getUserRepository();
        final UserDomainModel current = userRepository.getUser();
        // No signed-in user means no request and no onUserLoaded call at all.
        if (current == null) {
            return;
        }
        final Disposable disposable = userRepository.showUser(current.getId())
                .subscribe(this::onUserLoaded, this::genericErrorHandler);
        // Stored under User.class so onViewDetached can find and dispose it.
        compositeDisposable(User.class, disposable);
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        final Disposable disposable = getSubscription(User.class);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void onUserLoaded(User user) {
        if (getView() != null) {
            getView().onUserLoaded(user);
        }
    }

    /**
     * Enrolls the user. The workout days are seven flags, Monday first; the backend takes the
     * numbers of the chosen days, Monday = 1 to Sunday = 7. Start of week 1 means Sunday.
     */
    public void setupProgram(long programId, int hasEquipment, boolean[] workoutDays, int startOfWeek, int activityLevel) {
        Timber.d("setupProgram(programId=%d)", programId);
        final UserRepository userRepository = getSuperRepository().getUserRepository();
        final UserDomainModel current = userRepository.getUser();
        if (current == null) {
            // Reported like a backend failure, so the step shows its retry message.
            onSetupError(new IllegalStateException("no signed-in user"));
            return;
        }
        // First pass counts the chosen days to size the array exactly.
        int count = 0;
        for (boolean day : workoutDays) {
            if (day) count++;
        }
        final int[] days = new int[count];
        // Second pass writes 1-based day numbers in order: flags true, false, true, false, false,
        // false, false give count 2 and days 1 and 3, Monday and Wednesday.
        for (int i = 0, j = 0; i < workoutDays.length; i++) {
            if (workoutDays[i]) days[j++] = i + 1;
        }
        // Both int flags become booleans by comparing with 1, so any other value, 0 included,
        // sends false; the returned coach is not used, only completion matters.
        final Disposable disposable = userRepository.startProgramV2(current.getId(), programId, startOfWeek == 1, days,
                activityLevel, hasEquipment == 1)
                .subscribe(coach -> onSetupFinished(), this::onSetupError);
        compositeDisposable(ProgramPresenter.class, disposable);
    }

    private void onSetupFinished() {
        if (getView() != null) {
            getView().onSetupFinished();
        }
    }

    private void onSetupError(Throwable error) {
        genericErrorHandler(error);
        if (getView() != null) {
            // The generic handler logs the error first, then the step shows a fixed retry message.
            getView().showError(R.string.error_please_try_again);
        }
    }
}
