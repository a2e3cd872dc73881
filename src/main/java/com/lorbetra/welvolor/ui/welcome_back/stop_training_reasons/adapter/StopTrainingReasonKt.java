/*
 * Turns each stop-training reason into a fixed lowercase analytics name; for example,
 * EXERCISES_WERE_TOO_DIFFICULT becomes "exercise_too_difficult".
 */
package com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter;

import kotlin.NoWhenBranchMatchedException;

// Maps a stop training reason to the name used in analytics events.
public final class StopTrainingReasonKt {
    public static final String getEventsName(StopTrainingReason stopTrainingReason){
        String eventName;
        // Each of the six constants has its own case; a null argument makes the switch throw
        // NullPointerException before any case runs.
        switch(stopTrainingReason){
            case NOT_ENOUGH_TIME -> eventName = "not_enough_time";
            case LACK_OF_MOTIVATION -> eventName = "lack_of_motivation";
            case EXERCISES_WERE_TOO_DIFFICULT -> eventName = "exercise_too_difficult";
            case I_HAVE_DONE_OTHER_SPORTS -> eventName = "other_sports";
            case I_HAVE_USED_ANOTHER_APP -> eventName = "other_app";
            case OTHER_REASON -> eventName = "other";
            // Reached only by a value with no case above, and it throws rather than returning an
            // unset name.
            default -> {
                throw new NoWhenBranchMatchedException();
            }
        }
        return eventName;
    }
}
