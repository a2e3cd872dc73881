package com.lorbetra.welvolor.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names of events that are tracked with several attributes.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MultiAttribute {

  /**
   * Shares its name with Interaction.APP_UPDATE_DIALOG_NEVER but holds a different string, so the
   * two are not interchangeable.
   */
  String APP_UPDATE_DIALOG_NEVER = "app_update_dialog_never";

  /**
   * track successful open of Google Fit popup
   */
  String GOOGLE_FIT_POPUP_SHOWN = "google_fit_popup_shown";

  /**
   * One event name covers sales page views from both the tab and the modal.
   */
  String SALES_PAGE_VIEW = "sales_page_view_tab_and_modal";

  /**
   * logged body weight
   */
  String LOG_WEIGHT = "log_weight";

  /**
   * completed a coach workout
   */
  String WORKOUT_COMPLETED_COACH = "workout_completed_coach";

  /**
   * completed a single or coach workout
   */
  String WORKOUT_COMPLETED_ANY = "workout_completed_any";

  /**
   * counts app sessions
   */
  String APP_SESSION = "app_sessions";

  /**
   * track detail view (not in-detail of a week)
   */
  String PROGRAM_DETAIL = "program_detail_view";

}
