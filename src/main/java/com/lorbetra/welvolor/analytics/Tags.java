/*
 * String constants for analytics: event names, screen names, parameter keys and a few fixed
 * parameter values, all read through the class name. The class has no methods, instances or
 * changing state, and every field is public static final. All but one field are Strings set from
 * literals, so they are constant expressions under Java rules and can be used as switch case
 * labels. Several distinct names share one literal, so code that receives only the string cannot
 * tell those names apart. The one array field holds an ordered list of options instead of a single
 * tag.
 */
package com.lorbetra.welvolor.analytics;

/**
 * common tags for analytics
 */

public class Tags {
    // events
    public static final String START = "app_opened";
    /**
     * Paired by name with START just above, but the two literals differ, so code that switches on
     * the received string can tell an open event from a close event.
     */
    public static final String STOP = "app_closed";
    public static final String WORKOUT_LIST_WORKOUT = "workout_list_workout";
    public static final String WORKOUT_HISTORY = "workout_history";
    /**
     * The constants ending in _EVENT_SNP mix literal styles: some are camelCase ("showAll",
     * "checkAction") and some are snake_case ("video_metadata"). Java string equality is
     * case-sensitive, so any consumer has to match each literal exactly as written.
     */
    public static final String VIDEO_METADATA_EVENT_SNP = "video_metadata";
    public static final String UNIVERSAL_EVENT_SNP = "universal";
    public static final String VIDEO_EVENT_SNP = "video";
    public static final String SHOW_ALL_EVENT_SNP = "showAll";
    /**
     * Holds the same literal, "checkAction", as CHECK_CLICK_SNP further down. A switch that listed
     * both as case labels would not compile, because the two labels would be duplicate constants.
     */
    public static final String CHECK_ACTION_EVENT_SNP = "checkAction";
    public static final String CONVERSION_EVENT_SNP = "conversion";
    /**
     * Shares the literal "conversion" with CONVERSION_EVENT_SNP above. Changing only one of them
     * would make the two names send different strings where they now send the same one.
     */
    public static final String CONVERSION = "conversion";
    public static final String ADD_TO_PLAN_EVENT_SNP = "addToPlan";
    public static final String DISCARD_CLICK_SNP = "discardClick";
    public static final String START_CLICK_EVENT_SNP = "startClick";
    public static final String AUTHENTICATION_EVENT_SNP = "authentication";
    /**
     * The value "view" is also held by EVENT_TYPE_VALUE_VIEW, so the two are interchangeable
     * wherever only the string is compared.
     */
    public static final String VIEW_EVENT_SNP = "view";
    public static final String SIGNUP = "signup";
    public static final String WORKOUT_SETS = "workout_sets";
    public static final String SETS = "sets";
    /**
     * Onboarding literals do not follow one pattern. Some embed a step number, such as
     * "onboarding_4_gender_selected" and "onboarding_7_signup", and others, such as
     * "onboarding_weight", have none. Each number is part of the fixed literal and is not computed
     * from anything.
     */
    public static final String ONBOARDING_ACTIVITY = "test_onboarding_activity";
    public static final String ONBOARDING_ACTIVITY_LEVEL = "onboarding_activity_level";
    public static final String ONBOARDING_WEIGHT = "onboarding_weight";
    public static final String ONBOARDING_GOAL_WEIGHT = "onboarding_goal_weight";
    public static final String ONBOARDING_HEIGHT = "onboarding_height";
    public static final String ONBOARDING_DATE_OF_BIRTH = "onboarding_date_of_birth";
    public static final String ONBOARDING_SIGNUP = "onboarding_7_signup";
    public static final String ONBOARDING_GENDER = "onboarding_4_gender_selected";
    public static final String ONBOARDING_GOAL = "onboarding_6_goal_selected";
    public static final String ONBOARDING_TRANSFORMATION = "onboarding_transformation_screen";
    public static final String ONBOARDING_EXISTING_USER = "onboarding_3_existing_user_button_pressed";
    /**
     * Same literal as ONBOARDING_EXISTING_USER on the line above, so either name yields an
     * identical tag.
     */
    public static final String EXISTING_ACCOUNT = "onboarding_3_existing_user_button_pressed";
    public static final String ONBOARDING_DIET = "onboarding_diet_type";
    public static final String ONBOARDING_INTRO_VIDEO = "onboarding_video_screen";
    public static final String ONBOARDING_REVIEWS = "onboarding_reviews_screen";
    public static final String WORKOUT_ACTIVITY = "workout_activity";
    public static final String WORKOUT_LIST = "workout_list";
    public static final String SETTINGS = "settings";
    public static final String WORKOUT_PLAYER = "workout_player_v2";
    public static final String PROFILE = "profile";
    public static final String LOG_WEIGHT = "log_weight";
    public static final String WORKOUT_SHARE = "post_workout_sharing";
    public static final String POST_WORKOUT_DIARY = "post_workout_diary";
    public static final String POST_WORKOUT_STREAK = "post_workout_dot";
    public static final String POST_WORKOUT_CALENDAR = "post_workout_calendar";
    public static final String WORKOUTS_DETAIL = "workout_detail";
    /**
     * "workout_started" and "workout_completed" here match EVENT_NAME_WORKOUT_STARTED and
     * EVENT_NAME_WORKOUT_COMPLETED below. Events sent under either pair of names arrive with the
     * same string.
     */
    public static final String WORKOUTS_DETAIL_STARTED = "workout_started";
    public static final String WORKOUTS_DETAIL_COMPLETED = "workout_completed";
    public static final String LOGIN = "login";
    public static final String LOOP_MUSIC_BUTTON_START = "loop_button";
    public static final String LOOP_MUSIC_BUTTON_STOP = "stop_loop_button";
    public static final String TODAY_ACTIVITY = "today_activity";
    public static final String DOWNLOAD_ACTIVITY = "download_activity";
    public static final String LIBRARY_WORKOUTS_SELECT = "library_workouts_select";
    public static final String SALES_PAGE_VIEW = "page_view_rebel_pro_sales_page";
    public static final String WORKOUTS_LIST_UNLOCK = "unlock_button_workouts_clicked";
    public static final String INVITE_FRIEND = "sharing_clicked_invite_friends_button";
    /**
     * The CONV_ constants are parameter keys attached to an event, not event names. The
     * destination, product, currency, price, trial flag and introductory-price flag each get their
     * own key.
     */
    public static final String CONV_DESTINATION_PARAM = "destination";
    public static final String CONV_PRODUCT_PARAM = "product";
    public static final String CONV_CURRENCY_PARAM = "currency";
    public static final String CONV_PRICE_PARAM = "price";
    public static final String CONV_ISTRIAL_PARAM = "is_trial";
    public static final String CONV_ISINTRODUCTIONPRICE_PARAM = "is_introductory_price";
    /**
     * The content position and content max position keys pair the same way as the element position
     * keys further down: one carries an item's position and the other the upper bound it is
     * measured against.
     */
    public static final String CONTENT_ID_PARAM = "contentId";
    public static final String CONTENT_TYPE_PARAM = "contentType";
    public static final String CONTENT_POSITION_PARAM = "contentPosition";
    public static final String CONTENT_MAX_POSITION_PARAM = "contentMaxPosition";
    /**
     * These keys end in _SNPL, unlike the _SNP event names above. Their values, "eventType",
     * "clickType" and "transitionType", are camelCase parameter names.
     */
    public static final String EVENT_TYPE_SNPL = "eventType";
    public static final String CLICK_TYPE_SNPL = "clickType";
    public static final String TRANSITION_TYPE_SNPL = "transitionType";
    public static final String NAVIGATION_CLICK_SNP = "navigationClick";
    public static final String CHECK_CLICK_SNP = "checkAction";
    public static final String CLICK_EVENT_SNP = "click";
    public static final String SCREEN_NAME_PARAM = "screenName";
    public static final String EVENT_ACTION_PARAM = "eventAction";
    public static final String EVENT_VALUE_PARAM = "eventValue";
    public static final String EVENT_ACTION_NAVIGATION_CLICK = "navigation_click";
    public static final String ELEMENT_ID_PARAM = "elementId";
    public static final String ELEMENT_NAME_PARAM = "elementName";
    public static final String ELEMENT_TYPE_PARAM = "elementType";
    public static final String ELEMENT_TYPE_LISTED_CARD = "listed_card";
    public static final String ELEMENT_POSITION_PARAM = "elementPosition";
    public static final String ELEMENT_MAX_POSITION_PARAM = "elementMaxPosition";
    public static final String ELEMENT_ID_TYPE_PARAM = "elementIdType";
    /**
     * A fixed value rather than a key, "screen_view", grouped here with the element and screen
     * keys.
     */
    public static final String EVENT_TYPE_VALUE_SCREEN_VIEW = "screen_view";
    /**
     * Save and unsave each come as two differently styled literals. The click action is camelCase
     * ("saveToLibrary", "removeFromLibrary") and the event action is snake_case ("save_click",
     * "unsave_click").
     */
    public static final String CLICK_ACTION_SAVE = "saveToLibrary";
    public static final String EVENT_ACTION_SAVE_CLICK = "save_click";
    public static final String CLICK_ACTION_UNSAVE = "removeFromLibrary";
    public static final String EVENT_ACTION_UNSAVE_CLICK = "unsave_click";
    public static final String WORKOUT_DETAIL_ACTIVITY = "workout_detail_activity";
    public static final String SCREEN_NAME_MUSIC_PLAYER = "musicPlayer";
    public static final String METHOD_PARAM = "method";
    public static final String TYPE_PARAM = "type";
    /**
     * Screen content keys mix styles too: "screenContentType" and "screenContentId" are camelCase,
     * while "screen_content_list" is snake_case.
     */
    public static final String SCREEN_CONTENT_TYPE_PARAM = "screenContentType";
    public static final String SCREEN_CONTENT_ID_PARAM = "screenContentId";
    public static final String SCREEN_CONTENT_LIST_PARAM = "screen_content_list";
    public static final String SCREEN_CONTENT_TYPE_MUSIC = "music";
    public static final String MULTI_COUNTER = "facebook_multi_counts";
    public static final String WORKOUT_MUSIC = "music_pre_workout_screen";
    public static final String PURCHASE_ACTIVITY = "purchase_activity";
    /**
     * The four yif_ literals share a prefix and differ only in the suffix: intro, strength, flow
     * and cardio.
     */
    public static final String YIF_INTRO = "yif_intro";
    public static final String YIF_STRENGTH = "yif_strength";
    public static final String YIF_FLOW = "yif_flow";
    public static final String YIF_CARDIO = "yif_cardio";
    public static final String GOOGLE_FIT = "google_fit";
    public static final String SCREEN_NAME_WORKOUTMENU = "workoutMenu";
    public static final String VARIATION_SANITY = "variation_sanity";
    public static final String APP_UPDATE_POPUP = "app_update_popup";
    public static final String PROGRAM_OVERLAY = "program_overlay";
    public static final String ELEMENT_TYPE_PERSONALIZED_WORKOUTS = "video_tile_carousel";
    public static final String ELEMENT_TYPE_BUTTON = "button";
    public static final String ELEMENT_NAME_CONTINUE_BTN = "continueButton";
    public static final String ELEMENT_NAME_PERSONALIZED_WORKOUTS = "personalized_workouts";
    public static final String ELEMENT_NAME_TRENDING_WORKOUT_LIST = "trending_workout_list";
    public static final String ELEMENT_NAME_PERSONALIZED_WORKOUT_LIST = "personalized_workout_list";
    public static final String EVENT_NAME_WORKOUTPLAYER = "workoutPlayer";
    public static final String EVENT_NAME_WORKOUT_STARTED = "workout_started";
    public static final String EVENT_NAME_WORKOUT_CANCELLED = "workout_cancelled";
    public static final String EVENT_NAME_WORKOUT_COMPLETED = "workout_completed";
    public static final String EVENT_NAME_WORKOUT_BROADCAST = "workout_broadcast";
    public static final String EVENT_NAME_MUSIC_SELECT = "workout_music_select";
    public static final String EVENT_NAME_VOLUME_SELECT = "workout_volume_select";
    public static final String EVENT_NAME_INTRO_SKIP = "workout_intro_skip";
    public static final String EVENT_NAME_WORKOUT_MUSIC = "workout_music";
    public static final String EVENT_TYPE_VALUE_VIEW = "view";
    public static final String CONTENT_TYPE_WORKOUT = "workout";
    public static final String EVENT_TYPE_VALUE_USER_ENGAGEMENT = "user_engagement";
    public static final String EVENT_NAME_METADATA = "workout_metadata";
    public static final String EVENT_VALUE_CHROMECAST = "chromecast";
    /**
     * Same literal as EVENT_VALUE_CHROMECAST on the line above, so both names produce an identical
     * string.
     */
    public static final String CHROMECAST = "chromecast";
    public static final String LIBRARY_MAIN_SCREEN = "library";
    public static final String FAILED_PURCHASE = "failed_purchase_request";
    public static final String SUCCESSFUL_PURCHASE = "succesful_purchase_request";
    public static final String SPLASH_ACTIVITY = "splash_screen_activity";
    public static final String SALES_PAGE = "sales_page";
    public static final String INTRO_VIDEO = "intro_video";
    /**
     * Keys under which a device identifier and a token are reported, both in snake_case.
     */
    public static final String DEVICEIDS_CONTEXT_DEVICEID_PARAM = "device_id";
    public static final String DEVICEIDS_CONTEXT_ABTOKEN_PARAM = "ab_token";
    public static final String CLOSE_BUTTON = "closeButton";
    public static final String COACH = "coach";
    public static final String COACH_ACTIVITY = "coach_activity";
    public static final String COACH_WORKOUT = "coach_workout";
    public static final String COACH_WORKOUT_COMPLETED = "coach_workout_completed";
    public static final String WORKOUT_OF_DAY = "workout_of_day";
    public static final String WORKOUT_CALENDAR = "calendar";
    public static final String WORKOUT_WALL = "test_workout_wall";
    public static final String MAINTENANCE_MODE = "maintenance_mode";
    public static final String PLAYBACK_RECOVERY = "playback_recovery";
    public static final String BAD_CONNECTION = "bad_connection_screen";
    /**
     * Save and remove tags for one workout are built into fixed literals as
     * "<screen>_workout_<action>". For example, the filtered list screen with the save action
     * gives "filteredList_workout_save", and the same screen with remove gives
     * "filteredList_workout_remove". The four screen prefixes are workoutDetail, filteredList,
     * collectionDetail and workoutTab.
     */
    public static final String WORKOUT_SAVE_TO_LIBRARY_FROM_DETAILS = "workoutDetail_workout_save";
    public static final String WORKOUT_SAVE_TO_LIBRARY_FROM_FILTEREDLIST = "filteredList_workout_save";
    public static final String WORKOUT_SAVE_TO_LIBRARY_FROM_COLLECTIONDETAIL = "collectionDetail_workout_save";
    public static final String WORKOUT_SAVE_TO_LIBRARY_FROM_WORKOUTTAB = "workoutTab_workout_save";
    public static final String WORKOUT_REMOVE_TO_LIBRARY_FROM_DETAILS = "workoutDetail_workout_remove";
    public static final String WORKOUT_REMOVE_FROM_LIBRARY_FROM_FILTEREDLIST = "filteredList_workout_remove";
    public static final String WORKOUT_REMOVE_FROM_LIBRARY_FROM_COLLECTIONDETAIL = "collectionDetail_workout_remove";
    public static final String WORKOUT_REMOVE_FROM_LIBRARY_FROM_WORKOUTTAB = "workoutTab_workout_remove";
    public static final String DISCOVER_US_ACTIVITY = "discoverUs";
    /**
     * The only non-String field. It is an array of three literals, with index 0 "often", 1
     * "irregular" and 2 "dont_care", so a caller that picks an option by index relies on this
     * order. It is not a constant expression, so it cannot appear as a case label.
     */
    public static final String DAYPARTING_ONBOARDING_OPTIONS[] = { "often", "irregular", "dont_care" };
    public static final String DISCOVER_US_VALUE_SELECT = "discoverUs_value_select";
    public static final String DISCOVER_US_OTHER_SELECT = "discoverUs_other_select";
    public static final String LIBRARY_WORKOUTS_SCREEN = "libraryWorkouts";
    /**
     * Matches the save and remove pattern above, with the screen prefix "libraryWorkouts" taken
     * from LIBRARY_WORKOUTS_SCREEN on the previous line.
     */
    public static final String LIBRARY_WORKOUTS_WORKOUT_SELECT = "libraryWorkouts_workout_select";
    public static final String LIBRARY_WORKOUTS_WORKOUT_REMOVE = "libraryWorkouts_workout_remove";
    public static final String WORKOUT_DETAIL_SHARE = "workout_detail_share";
    public static final String POST_ONBOARDING_TRIAL = "post_onboarding_trial";
    public static final String DEEPLINK_TRIAL = "deeplink_trial_screen";
    public static final String STATUS_PARAM = "status";
    public static final String NAME_PARAM = "name";
    public static final String SEARCH_TERM_PARAM = "searchTerm";
    public static final String SCREEN_NAME_WORKOUT_DETAIL = "workoutDetail";
    public static final String LONG_SALES_PAGE = "long_sales_page";
    public static final String EXPERIMENT_NAME_PARAM = "name";
    public static final String EXPERIMENT_VERSION_PARAM = "version";
    public static final String EXPERIMENT_VARIANT_PARAM = "variant";
    public static final String SCREEN_NAME_WORKOUTMENU_MUSIC = "workoutMenuMusic";
    /**
     * A registration event type followed by its outcome values. There are a start value, success
     * and failure values for the found and rerun cases, a store success value, and a case where a
     * subscription is found without pro status.
     */
    public static final String EVENT_TYPE_FALLBACK_STRATEGY = "registration_fallback";
    public static final String START_FOUND_REGISTRATION = "start_found_registration";
    public static final String SUCCESFUL_FOUND_REGISTRATION = "succesful_found_registration";
    public static final String SUCCESFUL_RERUN_REGISTRATION = "succesful_rerun_registration";
    public static final String FAILED_FOUND_REGISTRATION = "failed_found_registration";
    public static final String FAILED_RERUN_REGISTRATION = "failed_rerun_registration";
    public static final String SUCCESFUL_FROM_PLAYSTORE = "success_from_playstore";
    public static final String SUBSCRIPTION_FOUND_BUT_NOT_PRO = "subscription_found_but_notPro";
    public static final String FACEBOOK_COMMUNITY_ACTIVITY = "fb_community_activity";
    public static final String RATINGS_SELECTED = "appRating_select";
    /**
     * Monthly and yearly conversion clicks differ only in the period word inside each literal.
     */
    public static final String CONVERSION_CLICK_MONTHLY = "conversion_clicked_monthly_subscription";
    public static final String CONVERSION_CLICK_YEARLY = "conversion_clicked_yearly_subscription";
    public static final String SKIP_PREVIEW_DIALOG = "skip_preview";
    public static final String PROGRAM_LIST = "programs";
    public static final String PROGRAM_DETAIL = "programs_detail";
    public static final String PROGRAM_ONBOARDING= "coach_onboarding_screen";
    public static final String PROGRAM_SETUP="program_onboarding_activity";
    public static final String WORKOUT_COACH="workout_coach";
    public static final String STORY_ACTIVITY="story_activity";
    public static final String NEW_WORKOUTPLAYER_VIEW="videoPlayer";
    public static final String SCREEN_NAME_WORKOUT_PLAYER_2="workoutPlayer2";
    public static final String SCREEN_NAME_BINGE_WORKOUT="bingeWorkout";
    public static final String WORKOUT_5MIN="workout_5min";
    /**
     * Closes the list with a sales popup tag whose literal differs from SALES_PAGE and
     * LONG_SALES_PAGE, so each of the three sales screens reports under its own string.
     */
    public static final String SALES_POPUP = "sales_popup_full_screen";
}
