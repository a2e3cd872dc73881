/*
 * Builds the starting goal list: one GoalUiEntity per GoalType, in enum declaration order, each
 * created with false as its second argument.
 */
package com.lorbetra.welvolor.ui.welcome_back.goals;

import com.lorbetra.welvolor.ui.welcome_back.goals.adapter.GoalType;
import com.lorbetra.welvolor.ui.welcome_back.goals.adapter.GoalUiEntity;

import java.util.ArrayList;
import java.util.List;

public final class CurrentGoalsViewModelKt {
    public static final List<GoalUiEntity> defaultLists() {
        GoalType[] values = GoalType.values();
        // Capacity equals the enum count, so the list never resizes while it is filled.
        List<GoalUiEntity> goals = new ArrayList<>(values.length);
        for (final GoalType goalType : values) {
            goals.add(new GoalUiEntity(goalType, false));
        }
        return goals;
    }
}
