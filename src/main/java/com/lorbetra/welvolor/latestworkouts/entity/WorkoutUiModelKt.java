/*
 * Empty final class with no members, so it holds no state and offers no behavior.
 */
package com.lorbetra.welvolor.latestworkouts.entity;

public final class WorkoutUiModelKt {
}
