/*
 * Lists six goals, each tied to the string resource id of its label, which getNameRes returns.
 */
package com.lorbetra.welvolor.ui.welcome_back.goals.adapter;

import com.lorbetra.welvolor.R;

public enum GoalType {

    /**
     * Declaration order sets each constant's ordinal, so reordering these lines changes ordinal
     * values even though the label ids stay put.
     */
    LOSE_WEIGHT(R.string.a_verticals_goal2),
    EXERCISE_MORE_EFFECTIVELY(R.string.a_verticals_goal4),
    SLEEP_BETTER(R.string.a_verticals_goal1),
    TIGHT_AND_TONED_BODY(R.string.a_verticals_goal3),
    BUILD_HEALTHY_HABITS(R.string.a_verticals_goal5),
    MORE_ENERGY_EVERY_DAY(R.string.a_verticals_goal6);

    private final int nameRes;

    GoalType(int nameRes) {
        this.nameRes = nameRes;
    }

    public int getNameRes() {
        return nameRes;
    }
}
