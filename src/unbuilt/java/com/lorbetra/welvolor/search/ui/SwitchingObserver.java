package com.lorbetra.welvolor.search.ui;

import androidx.lifecycle.Observer;

import com.lorbetra.welvolor.core.OneTimeEvent;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity;
import com.lorbetra.welvolor.settings.personalization.ViewState;
import com.lorbetra.welvolor.ui.home.profile.ProfileFragment;

/**
 * Lets one LiveData Observer type serve three screens. The selector picks the static handler for
 * each changed value and the type the target is cast to: 0 sends a search one-time event, and 1
 * sends a personalization view state.
 */
public final class SwitchingObserver implements Observer {
    public final int selector;
    public final Object target;

    public SwitchingObserver(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        // Every selector other than 0 and 1, including negative ones, goes to ProfileFragment, so
        // a mismatched target fails with ClassCastException when the first value arrives.
        switch (selector) {
            case 0:
                SearchActivity.observeUiEvent((SearchActivity) target, (OneTimeEvent) o);
                return;
            case 1:
                PersonalizationSettingsActivity.onViewStateChanged((PersonalizationSettingsActivity) target, (ViewState) o);
                return;
            default:
                ProfileFragment.onUiEvent((ProfileFragment) target, (OneTimeEvent) o);
                return;
        }
    }
}
