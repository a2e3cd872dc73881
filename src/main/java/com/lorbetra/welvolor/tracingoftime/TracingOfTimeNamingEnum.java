/*
 * Names the timing traces the app can record, and each constant carries the string used as its
 * trace name. getTraceName returns that string unchanged, and the Java constant name is not used
 * for it. Blank lines split the constants into groups: player, content-page and search traces; tab
 * loading; app launch and sign-up; onboarding; detail and collection pages; session history;
 * downloads and archive; settings navigation; and account updates.
 */
package com.lorbetra.welvolor.tracingoftime;

public enum TracingOfTimeNamingEnum {
   WORKOUT_PLAYING("WorkoutPlayerPlaying"),
   MUSIC_PLAYING("MusicPlayerPlaying"),
   /**
    * The six Sandwichpage values end with an underscore, unlike the rest. That character is part
    * of the stored string, and getTraceName returns it as is.
    */
   SANDWICH_PAGE_OPENED_EXERCISE("Sandwichpage_Opened_Exercise_"),
   SANDWICH_PAGE_OPENED_CHALLENGES("Sandwichpage_Opened_Challenges_"),
   SANDWICH_PAGE_OPENED_SLEEP("Sandwichpage_Opened_Sleep_"),
   SANDWICH_PAGE_OPENED_NUTRITION("Sandwichpage_Opened_Nutrition_"),
   SANDWICH_PAGE_OPENED_MEDITATION("Sandwichpage_Opened_Meditation_"),
   SANDWICH_PAGE_OPENED_MUSIC("Sandwichpage_Opened_Music_"),
   SEARCH_CONTENT("Search"),

   TODAY_TAB_LOADING("TodayTab_Loading"),
   ACTIVITY_TAB_LOADING("ActivityTab_Loading"),

   APP_OPEN_TO_SALES("AppOpenToSalesPageFullPresentationAsfreeUser"),
   APP_OPEN_TO_TODAY("AppOpenToTodayTabForPaidUsers"),
   FIRST_LAUNCH_APP_OPEN_TO_LANDING("FirstAppOpenToLandingPage"),
   OTHER_LAUNCH_APP_OPEN_TO_LANDING("AppOpenToLandingPageExistingUser"),
   SIGNUP_ENTER_EMAIL("SignupEnterEmailPage"),
   LOGIN_ENTER_EMAIL("LoginEnterEmailPage"),
   SIGNUP("Signup"),
   SIGNUP_WITH_GOOGLE("SignupWithGoogle"),
   SIGNUP_WITH_FACEBOOK("SignupWithFacebook"),

   ONBOARDING_CHALLENGE_ACCEPTED("OnboardingChallengeAcceptedPage"),
   ONBOARDING_CHALLENGE_DETAIL("OnboardingChallengeDetailPage"),

   WORKOUT_DETAIL("WorkoutDetailPage"),
   NUTRITION_DETAIL("NutritionDetailPage"),
   EXERCISE_COLLECTION("ExerciseCollectionPage"),
   MEDITATION_COLLECTION("MeditationCollectionPage"),
   CHALLENGE_DETAIL("ChallengeDetailPage"),

   HISTORY_LOAD_EXERCISE("SessionHistoryLoad_Exercise"),
   HISTORY_LOAD_SLEEP_MUSIC_MEDITATION("SessionHistoryLoad_SleepMusicMeditation"),
   HISTORY_LOAD_MUSIC_FOR_FOCUS("SessionHistoryLoad_MusicForFocus"),
   HISTORY_LOAD_MEDITATION("SessionHistoryLoad_Meditation"),

   LOAD_TO_OPEN_PERSONALIZATION("LoadToOpenPersonalization"),
   DOWNLOAD_PAGE("DownloadPage"),
   ARCHIVED_WORKOUT("ArchivedWorkoutPage"),

   SETTING_LOAD_TO_SUBSCRIPTION("SettingLoadToSubscriptionPage"),
   SETTING_LOAD_TO_TERMS_AND_CONDITIONS("SettingLoadToTermsAndConditionsPage"),
   SETTING_LOAD_TO_POLICY_PRIVACY("SettingLoadToPolicyPrivacyPage"),

   UPDATE_EMAIL("UpdateEmail"),
   UPDATE_PASSWORD("UpdatePassword");

   /**
    * Set only in the constructor and final, so each constant's trace name is fixed once the enum
    * is loaded.
    */
   private final String traceName;

   public final String getTraceName() {
      return this.traceName;
   }

   /**
    * Enum constructors can only be called by the constants above, each passing its own string.
    */
   private TracingOfTimeNamingEnum(String traceName) {
      this.traceName = traceName;
   }
}
