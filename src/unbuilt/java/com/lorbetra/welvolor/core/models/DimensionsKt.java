/*
 * Turns a dimension value string into the matching ActionType singleton, or null when the string
 * is not one of the eight exact lower-case values listed.
 */
package com.lorbetra.welvolor.core.models;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("SameParameterValue")
public final class DimensionsKt {
    @Nullable
    public static final ActionType resolveActionType(@NotNull String dimensionValue) {
        switch (dimensionValue) {
            case "meditation":
                return ActionType.ActionTypeMeditation.INSTANCE;
            case "reminder":
                return ActionType.ActionTypeReminder.INSTANCE;
            case "nutrition":
                return ActionType.ActionTypeNutrition.INSTANCE;
            case "quiz":
                return ActionType.ActionTypeQuiz.INSTANCE;
            // The "music" value maps to ActionTypeMusicForFocus.
            case "music":
                return ActionType.ActionTypeMusicForFocus.INSTANCE;
            case "plank":
                return ActionType.ActionTypePlank.INSTANCE;
            case "sleep":
                return ActionType.ActionTypeSleep.INSTANCE;
            case "exercise":
                return ActionType.ActionTypeExercise.INSTANCE;
            // Unlike resolveContentType, an unmatched value gives null rather than a fallback
            // object, so callers must check the result.
            default:
                return null;
        }
    }
}
