/*
 * Four reminder kinds: setting or editing a weekly goal, and scheduling two program collections.
 */
package com.lorbetra.welvolor.core;

public enum TypeOfReminders {
    SET_WEEKLY_GOAL,
    EDIT_WEEKLY_GOAL,
    SCHEDULE_COLLECTIONS_BEGINNER_PROGRAM,
    SCHEDULE_COLLECTIONS_INTRODUCTION_PROGRAM
}
