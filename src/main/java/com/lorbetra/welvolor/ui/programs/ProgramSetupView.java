package com.lorbetra.welvolor.ui.programs;

import androidx.annotation.StringRes;

import com.lorbetra.welvolor.ui.BaseContract;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.workout.ProgramInfo;

/**
 * A step of the program setup. Each step keeps only the callbacks it needs; the others do nothing.
 */
public interface ProgramSetupView extends BaseContract.View {

    /** The signed-in user, as the backend holds it. */
    default void onUserLoaded(User user) {
    }

    default void showUser(User user) {
    }

    /** The backend has enrolled the user in the program. */
    default void onSetupFinished() {
    }

    default void showError(@StringRes int errorMessage) {
    }

    default void displayError(@StringRes int errorMessage) {
    }

    default void showProgramInfo(ProgramInfo info) {
    }

    default void onProgramLoaded(ProgramInfo program) {
    }

    default void onUiReady() {
    }

    default void hideProgress() {
    }
}
