/*
 * Gives each feature flag one fixed string key. Code that reads flags can refer to a typed object
 * instead of a raw string. Each subclass is a singleton object that overrides key with a getter
 * returning a constant literal, so the same flag always yields the same key.
 */
package com.lorbetra.welvolor.featureflag

/**
 * Because the class is sealed, a when expression over Features can be exhaustive without an else
 * branch, and adding a flag makes such expressions fail to compile until they handle it.
 */
sealed class Features {

    object NewSettings : Features() {
        override val key: String
            get() = "new_settings_enabled"
    }

    object SalesScreenXbutton : Features() {
        override val key: String
            get() = "sales_screen_x_button_enabled"
    }

    object ShowOfferPrices : Features() {
        override val key: String
            get() = "a_show_offer_price"
    }

    object PostWorkoutFeedback : Features() {
        override val key: String
            get() = "post_workout_feedback_enabled"
    }

    object PostWorkoutAppealFeedback : Features() {
        override val key: String
            get() = "post_workout_appeal_feedback_enabled"
    }

    object PostWorkoutIntensityFeedback : Features() {
        override val key: String
            get() = "post_workout_intensity_feedback_enabled"
    }

    object TvAttributionQuestion : Features() {
        override val key: String
            get() = "a_tv_attribution_question"
    }

    object MinimumAppVersion : Features() {
        override val key: String
            get() = "a_hard_update"
    }

    object UpdateRecommendedAppVersion : Features() {
        override val key: String
            get() = "a_soft_update"
    }

    object CleanUpResourceTypes : Features() {
        override val key: String
            get() = "a_cleanup_resources"
    }

    object CacheTrailers : Features() {
        override val key: String
            get() = "a_cache_trailers"
    }

    object OptimizeExplore : Features() {
        override val key: String
            get() = "a_optimize_explore"
    }

    object FreeLabel : Features() {
        override val key: String
            get() = "a_free_label"
    }

    object WorkoutOfTheDay : Features() {
        override val key: String
            get() = "a_workout_of_the_day"
    }

    /**
     * Every subclass must supply this key. Two flags that return the same string would share one
     * key.
     */
    abstract val key: String
}
