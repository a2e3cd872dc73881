/*
 * Collects the string keys under which settings, user fields, playback records, experiment
 * variations and cached video ids are stored. Constants ending in "_" are prefixes: a suffix is
 * appended to form one key per item. Nested classes group keys by area.
 */
package com.lorbetra.welvolor.db;

public class DatabaseConfiguration {

    /**
     * Lists five of the keys below. Referring to constants declared later is fine here because
     * static final String literals are constants and are already set when this array is built.
     */
    public static final String LOG_ME[] = new String[]{
            DatabaseConfiguration.WORKOUT_SONG,
            DatabaseConfiguration.WORKOUT_MUSIC_ENABLE,
            DatabaseConfiguration.SKIP_PREVIEW_COUNTER,
            DatabaseConfiguration.NEVER_SHOW_PREVIEW_HINT,
            DatabaseConfiguration.DONT_SHOW_FACEBOOK_COMMUNITY,
    };

    /**
     * A default value for the song setting rather than a storage key, unlike its neighbours.
     */
    public static final String MUSIC_DEFAULT_SONG = "Classic";
    public static final String WORKOUT_SONG = "workout_song";
    public static final String WORKOUT_MUSIC_ENABLE = "workout_music_enable";
    public static final String WORKOUT_MUSIC_VOLUME = "workout_music_volume_int";

    public static final String WORKOUT_OF_THE_DAY = "workout_of_the_day";
    public static final String ALWAYS_SKIP_PREVIEW = "player_skip_preview";
    public static final String SKIP_PREVIEW_COUNTER = "player_skip_preview_counter";
    public static final String SHOULD_SHOW_PREVIEW_HINT = "player_skip_preview_show_hint";
    public static final String NEVER_SHOW_PREVIEW_HINT = "player_skip_preview_never_show";

    public static final String DAILY_GOAL = "daily_goal_set";
    public static final String DAILY_GOAL_SHOW_HINT = "daily_goal_hint";
    public static final String DAILY_GOAL_CLICKED = "daily_goal_clicked";
    public static final String DAILY_GOAL_ANIMATE = "daily_goal_animate";

    public static final String DONT_SHOW_FACEBOOK_COMMUNITY = "dont_show_fb_topbar";


    /**
     * A prefix: appending a suffix such as "x" yields the key "app_update_date_x".
     */
    public final static String APP_UPDATE_REMINDER_DATE_PREFIX = "app_update_date_";
    public static final String REFERRAL_CODE = "referral_code";

    public static final String STARTER_PROGRAM_PROGRESS = "starter_program_progress";

    /**
     * Every user key starts with "db_user_", which keeps these keys distinct from the other
     * groups.
     */
    public final static class User {
        public static final String ID = "db_user_id";
        public static final String NAME = "db_user_name";
        public static final String LAST_NAME = "db_user_last_name";
        public static final String PRO = "db_user_pro";
        public static final String APP_TOKEN = "db_user_app_token";
        public static final String LANGUAGE = "db_user_lang";
        public static final String GOOGLE_FIT_ACTIVE = "db_user_google_fit";
        public static final String SUBSCRIPTION_DATE = "db_user_subscription_date";
        public static final String TERMINATION_DATE = "db_user_termination_date";
        public static final String COACH_V2 = "db_user_is_coach_v2";
        public static final String ACTIVE_PROGRAM = "db_user_active_program";
    }

    /**
     * ID_SET is a complete key, while each of the other eleven constants is a prefix. For example,
     * COMPLETED + "42" gives "playback_completed_42", so one record spreads across several keys
     * that share a suffix.
     */
    public final static class Playback {
        public static final String ID_SET = "playback_id_set";
        public static final String BONUS_WORKOUT = "playback_is_bonus_";
        public static final String PROGRAM_WORKOUT = "playback_is_program_";
        public static final String COMPLETED = "playback_completed_";
        public static final String TIMESTAMP = "playback_timestamp_";
        public static final String DIARY = "playback_diary_";
        public static final String FEELING = "playback_feeling_";
        public static final String PROGRESS = "playback_progress_";
        public static final String SESSION_TYPE = "playback_session_type_";
        public static final String CATEGORY = "playback_category_";
        public static final String WORKOUT_ID = "playback_workout_id_";
        public static final String WORKOUT_SCHEDULE_ID = "playback_workout_schedule_id_";
    }

    /**
     * Two prefixes: appending the same suffix to both gives a pair of keys, for example
     * "variation_value_a" and "variation_ttl_a".
     */
    public final static class Variations {
        public static final String VALUE_PREFIX = "variation_value_";
        public static final String TTL_PREFIX = "variation_ttl_";
    }

    /**
     * VIDEO_CACHE_WORKOUT_IDS is a complete key, while VIDEO_CACHE_PREFIX ends in "_" and takes a
     * suffix to form per-item keys.
     */
    public final static class Caching {
        public static final String VIDEO_CACHE_WORKOUT_IDS = "video_workout_ids";
        public static final String VIDEO_CACHE_PREFIX = "video_cache_";
    }
}
