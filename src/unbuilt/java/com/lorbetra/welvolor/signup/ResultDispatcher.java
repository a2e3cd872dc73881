/*
 * Routes each accepted value to one of five handlers, chosen by the id fixed at construction, so
 * one class can serve several presenters and repositories.
 */
package com.lorbetra.welvolor.signup;

import com.lorbetra.welvolor.ui.maintenance.MaintenancePresenter;
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.workout.WorkoutRepository;

import gi.f_2;

import java.util.List;

/** Consumer shared by several callers; the id selects which target handles the value. */
public final class ResultDispatcher implements f_2 {
    public final int dispatchId;
    public final Object target;

    /**
     * The target must match the type its id expects, and each value passed to accept must match
     * too, or the casts throw ClassCastException.
     */
    public ResultDispatcher(int i, Object obj) {
        this.dispatchId = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.dispatchId) {
            case 0:
                SignupPresenter.onUserReceived((SignupPresenter) this.target, (User) obj);
                return;
            case 1:
                MaintenancePresenter.onValueReceived((MaintenancePresenter) this.target, (String) obj);
                return;
            case 2:
                ((WorkoutsPresenter) this.target).genericErrorHandler((Throwable) obj);
                return;
            case 3:
                UserRepository.onListReceived((UserRepository) this.target, (List) obj);
                return;
            // Any id other than 0 to 3, negatives included, lands here.
            default:
                WorkoutRepository.onListReceived((WorkoutRepository) this.target, (List) obj);
                return;
        }
    }
}
