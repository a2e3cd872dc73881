package com.lorbetra.welvolor.search.ui;

import androidx.lifecycle.Observer;

import com.lorbetra.welvolor.core.OneTimeEvent;
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity;
import com.lorbetra.welvolor.settings.account.ViewState;
import com.lorbetra.welvolor.ui.dailytracking.steps.GoalStepsFragment;
import com.lorbetra.welvolor.ui.dailytracking.weight.input.InputWeightFragment;
import com.lorbetra.welvolor.ui.root.RootActivity;
import com.lorbetra.welvolor.ui.welcome_back.goals.CurrentGoalsFragment;

import java.util.List;

/**
 * Lets one LiveData Observer type serve six screens. replaceOriginals picks the static handler
 * that receives each changed value, and the target is cast to that screen's type. Value 0 handles
 * search results as a list, 1 handles an account view state, and 2 to 4 handle one-time events.
 * Any other value, including negative ones, goes to CurrentGoalsFragment.
 */
public final class DispatchingObserver implements Observer {
    public final int replaceOriginals;
    public final Object target;

    public DispatchingObserver(int replaceOriginals, Object obj) {
        this.replaceOriginals = replaceOriginals;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (replaceOriginals) {
            case 0:
                // The list is passed as a raw List, so its element types are not checked here.
                SearchActivity.observeSearchResults((SearchActivity) target, (List) obj);
                return;
            case 1:
                AccountSettingsActivity.renderViewState((AccountSettingsActivity) target, (ViewState) obj);
                return;
            case 2:
                GoalStepsFragment.onUiEvent((GoalStepsFragment) target, (OneTimeEvent) obj);
                return;
            case 3:
                InputWeightFragment.onObservedEvent((InputWeightFragment)target, (OneTimeEvent) obj);
                return;
            case 4:
                RootActivity.handleOneTimeEvent((RootActivity)target, (OneTimeEvent) obj);
                return;
            default:
                // A target that does not match the selector throws ClassCastException when the
                // first value is observed.
                CurrentGoalsFragment.onEvent((CurrentGoalsFragment)target, (OneTimeEvent)
                        obj);
                return;
        }
    }
}
