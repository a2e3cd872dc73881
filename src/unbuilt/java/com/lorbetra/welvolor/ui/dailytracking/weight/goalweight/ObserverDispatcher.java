/*
 * Lets one Observer class serve four screens. The selector picks which static handler receives
 * each emitted value, and target is passed to that handler as the screen instance.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.goalweight;

import androidx.lifecycle.Observer;

import com.lorbetra.welvolor.core.OneTimeEvent;
import com.lorbetra.welvolor.ui.home.profile.ProfileFragment;
import com.lorbetra.welvolor.ui.home.profile.model.NewProfileUIModel;
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryDetailsActivity;
import com.lorbetra.welvolor.ui.welcome_back.reminder.ReminderGoalFragment;

// Forwards an observed value to one of several screens, chosen by the selector.
public final class ObserverDispatcher implements Observer {
    /**
     * Fixed at construction. 0, 1 and 2 have their own cases, and every other number falls to the
     * reminder goal handler.
     */
    public final int selector;
    /**
     * Must be an instance of the screen class the selector picks, or the cast in onChanged throws
     * ClassCastException.
     */
    public final Object target;

    public ObserverDispatcher(final int selector, final Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.selector) {
            default: {
                ReminderGoalFragment.onUiEvent((ReminderGoalFragment) this.target, (OneTimeEvent)o);
                return;
            }
            case 0: {
                GoalWeightDialogFragment.handleOneTimeEvent((GoalWeightDialogFragment)this.target, (OneTimeEvent)o);
                return;
            }
            case 1: {
                ProfileFragment.onProfileLoaded((ProfileFragment)this.target, (NewProfileUIModel)o);
                return;
            }
            case 2: {
                SessionHistoryDetailsActivity.onUiEvent((SessionHistoryDetailsActivity)this.target, (OneTimeEvent)o);
                return;
            }
        }
    }
}
