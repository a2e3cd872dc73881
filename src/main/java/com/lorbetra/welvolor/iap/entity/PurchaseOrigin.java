/*
 * Defines string labels for where a purchase was started, held as constants on an annotation type.
 * SOURCE retention drops the annotation from class files, but the constants stay usable as
 * ordinary compile-time strings, and code that compares stored values must use the string, not the
 * constant name.
 */
package com.lorbetra.welvolor.iap.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PurchaseOrigin {
    String PROGRAM_OVERLAY = "program_overlay";
    String POPUP = "popup";
    String PROFILE = "profile";
    String INTRO_VIDEO = "intro_video";
    String ONBOARDING = "onboarding";
    String LIST_WORKOUT = "list_workout";
    String UNKNOWN = "unknown";
    String RECOMMENDED_PROGRAMS = "recommended_programs";
    String DEEPLINK = "deeplink";
    String PROGRAM_PLANNED_WORKOUT = "program_planned_workout";
    String BOTTOM_FIRST_TAB = "bottom_first_tab";
    /**
     * The value is downloads_tab_button, plural, which differs from the constant name.
     */
    String DOWNLOAD_TAB_BUTTON = "downloads_tab_button";
    String COACH_TAB = "coach_tab";
    String STORY_GET_FIT = "story_get_fit";
    String STORY_LOSE_WEIGHT = "story_lose_weight";
    String YIF_ONBOARDING = "yif_onboarding";
    String SPLASHSCREEN = "splashscreen";
    /**
     * The name says dialog, but the value sent is workout_details_download.
     */
    String DIALOG_DOWNLOAD = "workout_details_download";
    String PROGRAMS = "programs";

    /**Purchases triggered from the Today top bar*/
    String TODAY_TOP_BAR = "today_top_bar";
    String VALUE_FLOW = "value_flow";
    String SETS = "sets";
    String WORKOUT_CANCEL= "workout_cancel";
    String WORKOUT_COMPLETED= "workout_completed";
    String STARTER_PROGRAM_COMPLETED="starter_program_completed";
}
