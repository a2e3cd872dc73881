package com.lorbetra.welvolor.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Name of the app screen or a tab
 * screen is a fixed prefix. <br>
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Screen {

  // bottom bar
  /**
   * Today Screen
   */
  String TODAY = "screen=today";

  /**
   * Programs Screen
   */
  String PROGRAMS = "screen=programs";

  /**
   * Profile Screen
   */
  String PROFILE = "screen=profile";

  // programs
  /**
   * Coach Screen
   */
  String COACH = "screen=coach";

  /**
   * Coach Current Week Screen
   */
  String COACH_WEEK = "screen=current_week";

  /**
   * Program Schedule Screen
   */
  String COACH_SCHEDULE = "screen=program_schedule";

  /**
   * Program Schedule Single Week Screen
   */
  String COACH_SCHEDULE_SINGLE = "screen=program_schedule_single_week";

  /**
   * Popup when clicked in past/future on schedule
   */
  String COACH_SCHEDULE_PAST_FUTURE_WORKOUT = "screen=popup_schedule_past_future_workout";

  /**
   * Program Settings Screen
   */
  String COACH_SETTINGS = "screen=program_settings";

  /**
   * Edit Program Schedule Screen
   */
  String COACH_EDIT_SCHEDULE = "screen=edit_schedule";

  /**
   * Coach Tips Screen
   */
  String COACH_TIPS = "screen=tips_of_the_week";

  /**
   * About Recovery Screen
   */
  String COACH_ABOUT_RECOVERY = "screen=recovery_day";

  /**
   * Bonus Workouts Screen
   */
  String COACH_BONUS_WORKOUT = "screen=bonus_workout_list";

  /**
   * Program End Screen
   */
  String COACH_SETTINGS_END = "screen=program_end";

  // program setup
  /**
   * Program Setup Screen
   */
  String PROGRAM_SETUP_START = "screen=setup_start";

  /**
   * SubscriptionProgramSetupStep2View
   */
  String PROGRAM_SETUP_START_OF_WEEK = "screen=setup_start_of_week";

  /**
   * SubscriptionProgramSetupStep3View
   */
  String PROGRAM_SETUP_EQUIPMENT = "screen=setup_equipment";

  /**
   * SubscriptionProgramSetupStep4View
   */
  String PROGRAM_SETUP_ACTIVITY_LEVEL = "screen=setup_activity_level";

  /**
   * SubscriptionProgramSetupStep5View
   */
  String PROGRAM_SETUP_ABOUT_YOU = "screen=setup_about_you";

  /**
   * SubscriptionProgramSetupStep6View
   */
  String PROGRAM_SETUP_WORKOUT_DAYS = "screen=setup_workout_days";

  /**
   * SubscriptionProgramSetupStep7View
   */
  String PROGRAM_SETUP_SUMMARY = "screen=setup_summary";

  /**
   * SubscriptionProgramSetupStep9View
   */
  String PROGRAM_SETUP_FINISH = "screen=setup_finish";

  // onboarding
  /**
   * ValueGuidanceView / OnboardingValueGuidance
   */
  String ONBOARDING_VALUE_GUIDANCE = "screen=value_guidance";

  /**
   * ValueQuickVideoView / OnboardingValueQuickVideo
   */
  String ONBOARDING_VALUE_QUICK_VIDEO = "screen=value_quick_video";

  /**
   * ValueHowToExerciseView / OnboardingValueHowToExercise
   */
  String ONBOARDING_VALUE_HOW_TO_EXERCISE = "screen=value_how_to_exercise";

  /**
   * ValueNeverDidYogaView / OnboardingValueNeverDidYoga
   */
  String ONBOARDING_VALUE_NEVER_YOGA = "screen=value_never_done_yoga";

  /**
   * ValueGetReadyView / OnboardingValueGetReady
   */
  String ONBOARDING_VALUE_GET_READY = "screen=value_get_ready";

  /**
   * OnboardingIntroductionVideoFragment / IntroductionVideoView
   */
  String ONBOARDING_INTRO_VIDEO = "screen=intro_video";

  /**
   * OnboardingGoalFragment / GoalView
   */
  String ONBOARDING_SELECT_GOAL = "screen=select_goal";

  /**
   * IntroductionReviewsView
   */
  String ONBOARDING_REVIEWS = "screen=intro_review";

  /**
   * SignupView / SignupGuidanceView
   */
  String ONBOARDING_SIGNUP = "screen=signup";

  // download activity
  /**
   * DownloadActivity / ListFragment
   */
  String DOWNLOAD_ACTIVITY_LIST = "screen=list";

  /**
   * DownloadSalesFragment
   */
  String DOWNLOAD_ACTIVITY_SALES = "screen=sales";

  // workout detail
  /**
   * WorkoutDetailActivity
   */
  String WORKOUT_DETAIL = "screen=workout_detail";

  /**
   * SuggestDownloadFragment confirm button
   */
  String WORKOUT_DETAIL_POPUP_DOWNLOAD = "screen=popup_download_confirm";

  /**
   * DeleteConfirmFragment
   */
  String WORKOUT_DETAIL_POPUP_DELETE = "screen=popup_download_delete";

  /**
   * DownloadSalesWorkoutFragment
   */
  String WORKOUT_DETAIL_POPUP_SALES = "screen=popup_download_sales";

  /**
   * Sales Page
   */
  String SALES_PAGE = "screen=sales_page";

  /**
   * Last Chance Screen after trial
   */
  String TRIAL_LAST_CHANCE = "screen=trial_last_chance";

  /**
   * Last Chance Screen
   */
  String SOFT_TRIAL_LAST_CHANCE = "screen=soft_trial_last_chance";

  /**
   * Tab Freestyle
   */
  String TAB_FREESTYLE = "tab=freestyle";

  /**
   * Tab 5 Minutes
   */
  String TAB_5MIN = "tab=5min";

}
