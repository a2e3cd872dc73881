/*
 * String values naming where a purchase flow began, such as a tab, a workout step, onboarding or a
 * deeplink. Purchase keeps its origin string in purchaseOrigin, serialized as payment_origin.
 * Values are snake_case and mostly echo the constant name, but not always, so compare against the
 * constants rather than spelling the strings by hand.
 */
package com.lorbetra.welvolor.model.iap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Purchase$Origin {
    String POPUP = "popup";
    String BOTTOM_FIRST_TAB = "bottom_first_tab";
    String TODAY_TOP_BAR = "today_top_bar";
    String SPLASHSCREEN = "splashscreen";
    String LIST_WORKOUT = "list_workout";
    String WORKOUT_COMPLETED = "workout_completed";
    String PROGRAMS = "programs";
    String PROGRAM_OVERLAY = "program_overlay";
    String VALUE_FLOW = "value_flow";
    String SETS = "sets";
    /**
     * The value is workout_details_download, not dialog_download, so stored data shows that
     * string.
     */
    String DIALOG_DOWNLOAD = "workout_details_download";
    String DOWNLOAD_TAB_BUTTON = "downloads_tab_button";
    String PROFILE = "profile";
    String WORKOUT_CANCEL = "workout_cancel";
    String ONBOARDING = "onboarding";
    String YIF_ONBOARDING = "yif_onboarding";
    String DEEPLINK = "deeplink";
    String UNKNOWN = "unknown";
    String STORY_GET_FIT = "story_get_fit";
    String STORY_LOSE_WEIGHT = "story_lose_weight";
    String COACH_TAB = "coach_tab";
    String RECOMMENDED_PROGRAMS = "recommended_programs";
    String STARTER_PROGRAM_COMPLETED ="starter_program_completed";
    String INTRO_VIDEO = "intro_video";
}
