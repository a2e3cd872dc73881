package com.lorbetra.welvolor.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The action being tracked. The action is a verb (e.g. click, scroll, submit).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Interaction {

  /**
   * A screen view.
   */
  String PAGE_VIEW = "interaction=page_view";

  /**
   * Close button clicked.
   */
  String BUTTON_CLOSE = "interaction=button_close";

  /**
   * Continue button clicked.
   */
  String BUTTON_CONTINUE = "interaction=button_continue";

  /**
   * DeleteClicked
   */
  String CLICK_DELETE_BUTTON = "interaction=click_delete_button";

  /**
   * DownloadClicked
   */
  String CLICK_DOWNLOAD_BUTTON = "interaction=click_download_button";

  /**
   * PlayClicked
   */
  String CLICK_PLAY = "interaction=click_play";

  /**
   * PauseClicked
   */
  String CLICK_PAUSE = "interaction=click_pause";

  /**
   * JoinClicked
   */
  String CLICK_JOIN = "interaction=click_join";

  /**
   * SignupEmailClicked
   */
  String CLICK_SIGNUP_EMAIL = "interaction=click_signup_email";

  /**
   * SignupFacebookClicked
   */
  String CLICK_SIGNUP_FACEBOOK = "interaction=click_signup_facebook";

  /**
   * LoginClicked
   */
  String CLICK_LOGIN = "interaction=click_login";

  /**
   * ContinueClicked (debug button)
   */
  String CLICK_CONTINUE = "interaction=click_continue";

  /**
   * PristineClicked (debug button)
   */
  String CLICK_DEBUG = "interaction=click_debug";

  /**
   * CoachWorkoutClicked
   */
  String CLICK_COACH_WORKOUT = "interaction=click_coach_workout";

  /**
   * SingleWorkoutClicked
   */
  String CLICK_SINGLE_WORKOUT = "interaction=click_single_workout";

  /**
   * DescriptionClicked
   */
  String CLICK_DESCRIPTION = "interaction=click_description";

  /**
   * ShareWorkoutClicked / ShareProgramClicked
   */
  String CLICK_SHARE = "interaction=click_share";

  /**
   * ShareFacebookClicked
   */
  String CLICK_SHARE_FACEBOOK = "interaction=click_share_facebook";

  /**
   * ShareInstagramClicked
   */
  String CLICK_SHARE_INSTAGRAM = "interaction=click_share_instagram";

  /**
   * SelectGoalClicked
   */
  String CLICK_SELECT_GOAL = "interaction=click_select_goal";

  /**
   * save diary
   */
  String CLICK_SAVE_DIARY = "interaction=save_diary";

  /**
   * clicked on diary (button bar)
   */
  String CLICK_DIARY_BUTTON = "interaction=click_diary";

  /**
   * clicked on sales page button
   */
  String CLICK_SALES_BUTTON = "interaction=click_sales_button";

  /**
   * clicked on back button
   */
  String CLICK_BACK_BUTTON = "interaction=click_back_button";

  /**
   * NeverShowSubscriptionDialogClicked
   */
  String APP_UPDATE_DIALOG_NEVER = "interaction=never";

  /**
   * LaterSubscriptionDialogClicked
   */
  String APP_UPDATE_DIALOG_LATER = "interaction=later";

  /**
   * UpdateSubscriptionDialogClicked
   */
  String APP_UPDATE_DIALOG_UPDATE = "interaction=update";

  /**
   * A click event.
   */
  String CLICK = "interaction=click";

  /**
   * A click on a button.
   */
  String CLICK_BUTTON = "interaction=click_button";

  /**
   * Click on an emoji button in diary
   */
  String CLICK_EMOJI = "interaction=click_emoji";

  /**
   * Click on close button
   */
  String CLICK_CLOSE = "interaction=click_close";

  /**
   * Click download button (workout completed)
   */
  String CLICK_DOWNLOAD = "interaction=click_download";

  /**
   * Successfully watch video
   */
  String WATCH_VIDEO_COMPLETELY = "interaction=watch_video";

  /**
   * clicked on week element
   */
  String COACH_WEEK_ELEMENT = "interaction=week_element";

  /**
   * clicked recovery button
   */
  String COACH_BUTTON_RECOVERY = "interaction=button_about_recovery";

  /**
   * clicked on tip of week button
   */
  String COACH_BUTTON_TIPS_OF_WEEK = "interaction=button_tips_of_week";

  /**
   * detail view on coach program (current week tab)
   */
  String COACH_BUTTON_VIEW_WORKOUT = "interaction=button_view_workout";

  /**
   * clicked on button bonus workout
   */
  String COACH_BUTTON_BONUS_WORKOUT = "interaction=button_bonus_workout";

  /**
   * clicked on button program settings
   */
  String COACH_BUTTON_PROGRAM_SETTINGS = "interaction=button_program_settings";

  /**
   * dragged a workout element (edit schedule)
   */
  String COACH_EDIT_SCHEDULE_DRAG = "interaction=element_drag";

  /**
   * clicked on save (edit schedule)
   */
  String COACH_EDIT_SCHEDULE_SAVE = "interaction=save_changes";

  /**
   * clicked on a bonus workout element (bonus workouts)
   */
  String COACH_BONUS_WORKOUT_LIST_CLICK = "interaction=bonus_workout_list_click";

  /**
   * clicked on a workout in a week (full schedule, program schedule)
   */
  String COACH_SCHEDULE_WEEK_ELEMENT = "interaction=program_schedule_week_element";

  /**
   * clicked on button full schedule (current week)
   */
  String COACH_BUTTON_FULL_SCHEDULE = "interaction=button_full_schedule";

  /**
   * clicked on button edit schedule (current week)
   */
  String COACH_BUTTON_EDIT_SCHEDULE = "interaction=button_edit_schedule";

  /**
   * clicked on end program button
   * button_end_program includes also when user re-terminates a program
   */
  String COACH_END_PROGRAM = "interaction=button_end_program";

  /**
   * clicked on a end program reason button
   */
  String COACH_END_PROGRAM_REASON = "interaction=button_end_program_reason";
}
