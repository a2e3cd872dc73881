/*
 * Routes each Observer change to one of six static handlers in different screens, chosen by an
 * index fixed at construction. One class serves all these screens, so each instance must pair its
 * index with a target of the matching type.
 */
package com.lorbetra.welvolor.sales.annual_offer;

import androidx.lifecycle.Observer;

import com.lorbetra.welvolor.core.OneTimeEvent;
import com.lorbetra.welvolor.search.ui.SearchActivity;
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity;
import com.lorbetra.welvolor.ui.dailytracking.steps.TrackStepsFragment;
import com.lorbetra.welvolor.ui.dailytracking.water.TrackWaterFragment;
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.StopTrainingFragment;

/**
 * Passes one-time events to the handler chosen by {@code index}, with {@code target} as its owner.
 */
public final class OneTimeEventObserver implements Observer {
    public final int index;
    public final Object target;

    public OneTimeEventObserver(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Indexes 0 to 4 each pick their own handler; any other value, including 5 or a negative
        // number, falls to default and the StopTrainingFragment handler. Example: new
        // OneTimeEventObserver(3, fragment) calls the TrackStepsFragment handler, so fragment must
        // be a TrackStepsFragment or the cast throws ClassCastException; obj must likewise be a
        // OneTimeEvent.
        switch (this.index) {
            case 0:
                AnnualOfferFragment.subscribeToUiEvents$lambda0((AnnualOfferFragment) this.target, (OneTimeEvent) obj);
                return;
            case 1:
                SearchActivity.initUiEvents$lambda0((SearchActivity) this.target, (OneTimeEvent) obj);
                return;
            case 2:
                PersonalizationSettingsActivity.setupObservers$lambda3$lambda2((PersonalizationSettingsActivity) this.target, (OneTimeEvent) obj);
                return;
            case 3:
                TrackStepsFragment.onViewCreated$lambda8((TrackStepsFragment) this.target, (OneTimeEvent) obj);
                return;
            case 4:
                TrackWaterFragment.onViewCreated$lambda8((TrackWaterFragment) this.target, (OneTimeEvent) obj);
                return;
            default:
                StopTrainingFragment.onViewCreated$lambda8((StopTrainingFragment) this.target, (OneTimeEvent) obj);
                return;
        }
    }
}
