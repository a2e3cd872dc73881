/*
 * Turns a User and two web-origin flags into UserNavigationData in a single static call.
 */
package com.lorbetra.welvolor.ui.onboarding;

import com.lorbetra.welvolor.core.UserNavigationData;
import com.lorbetra.welvolor.user.User;

import kotlin.collections.ArraysKt;

public final class MapperKt {

    /**
     * Flags in order: fitness level missing; weekly goal days null or empty; "web" platform
     * present and webFromDiceId false; the same test with webFromUserWizard. Example: platforms
     * ["web"] with webFromDiceId true gives false.
     */
    public static final UserNavigationData toUserNavigationData(User user, boolean webFromDiceId, boolean webFromUserWizard) {
        return new UserNavigationData(
                user.getId(),
                user.getFitnessLevel() == null,
                ((user.getWeeklyGoalDays() == null) || (user.getWeeklyGoalDays().length == 0)),
                ArraysKt.contains(user.getPlatforms(), "web") && !webFromDiceId,
                ArraysKt.contains(user.getPlatforms(), "web") && !webFromUserWizard,
                user.getGender()
        );
    }
}
