/*
 * Resolves sandwich pages in two directions: from an action type string to a page id, and from a
 * numeric id back to the page singleton. Both directions return null for anything unmatched.
 */
package com.lorbetra.welvolor.core.models;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SandwichPageKt {
    private static final int ALL_FILTER_ID = 1;
    public static final int FAVORITES_FILTER_ID = 27;
    public static final int RECOMMENDED_FILTER_ID = 4;

    @Nullable
    public static final Long resolveSandwichId(@NotNull String actionType) {
        // Uses "challenges" where DimensionsKt has no such key, and has no case for "reminder",
        // "quiz" or "plank", so those strings give null.
        switch (actionType) {
            case "meditation":
                // Each branch returns the id the page object reports, so
                // resolveSandwichPage(resolveSandwichId(x)) gives back the same page only when
                // those ids are the 1 to 6 tested below.
                return SandwichPage.MeditationPage.INSTANCE.getId();
            case "nutrition":
                return SandwichPage.Nutrition.INSTANCE.getId();
            case "music":
                return SandwichPage.MusicForFocus.INSTANCE.getId();
            case "sleep":
                return SandwichPage.SleepPage.INSTANCE.getId();
            case "challenges":
                return SandwichPage.ChallengesPage.INSTANCE.getId();
            case "exercise":
                return SandwichPage.ExercisePage.INSTANCE.getId();
            default:
                return null;
        }
    }

    @Nullable
    public static final SandwichPage resolveSandwichPage(long id) {
        // Tests ids 1 to 6 in order: 1 exercise, 2 meditation, 3 sleep, 4 music for focus, 5
        // nutrition, 6 challenges. For example, id 4 fails three tests and then gives
        // MusicForFocus, while 0 or 7 falls through every test to null.
        boolean isExercisePage = id == 1L;
        return (SandwichPage) (isExercisePage ?
                SandwichPage.ExercisePage.INSTANCE :
                (id == 2L ?
                        SandwichPage.MeditationPage.INSTANCE :
                        (id == 3L ?
                                SandwichPage.SleepPage.INSTANCE :
                                (id == 4L ?
                                        SandwichPage.MusicForFocus.INSTANCE :
                                        (id == 5L ?
                                                SandwichPage.Nutrition.INSTANCE :
                                                (id == 6L ? SandwichPage.ChallengesPage.INSTANCE : null))))));
    }
}
