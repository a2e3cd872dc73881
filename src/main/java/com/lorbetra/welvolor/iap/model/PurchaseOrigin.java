/*
 * Defines string tags that name the point in the app where a purchase flow was opened. They are
 * interface constants, so they are compile-time strings and are inlined wherever they are used.
 * The annotation itself is also meant to mark String parameters or fields that should hold one of
 * these tags.
 */
package com.lorbetra.welvolor.iap.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation after compilation, so it cannot be read through reflection
 * at run time.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PurchaseOrigin {
    String VALUE_FLOW = "value_flow";
    String ONBOARDING = "onboarding";
    String COACH_TAB = "coach_tab";
    /**
     * The stored value differs from the constant name, as it also does for DIALOG_DOWNLOAD; code
     * that reads the string sees the value.
     */
    String DOWNLOAD_TAB_BUTTON = "downloads_tab_button";
    String DEEPLINK = "deeplink";
    String LIST_WORKOUT = "list_workout";
    String WORKOUT_CANCEL = "workout_cancel";
    String WORKOUT_COMPLETED = "workout_completed";
    String SPLASHSCREEN = "splashscreen";
    String PROGRAMS = "programs";
    String PROFILE = "profile";
    String TODAY_TOP_BAR = "today_top_bar";
    String YIF_ONBOARDING = "yif_onboarding";
    String INTRO_VIDEO = "intro_video";
    String SETS = "sets";
    String POPUP = "popup";
    String PROGRAM_OVERLAY = "program_overlay";
    String BOTTOM_FIRST_TAB = "bottom_first_tab";
    String DIALOG_DOWNLOAD = "workout_details_download";
    String PROGRAM_PLANNED_WORKOUT = "program_planned_workout";
    String STARTER_PROGRAM_COMPLETED = "starter_program_completed";
    String UNKNOWN = "unknown";
    String STORY_GET_FIT = "story_get_fit";
    String STORY_LOSE_WEIGHT = "story_lose_weight";
    String RECOMMENDED_PROGRAMS = "recommended_programs";
}
