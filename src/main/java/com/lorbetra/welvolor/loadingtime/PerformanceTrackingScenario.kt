/*
 * Lists the flows whose loading time is measured, as a closed set of singleton objects; each
 * supplies a fixed tag that PerformanceTrackerImpl uses as both the Firebase trace name and the
 * map key, so a matching start and stop must pass the same object.
 */
package com.lorbetra.welvolor.loadingtime

sealed class PerformanceTrackingScenario {
    object WorkoutPlayerStart : PerformanceTrackingScenario() {
        override val tag: String get() = "WorkoutPlayerStart"
    }
    object AppOpenToSalesPageFreeUser : PerformanceTrackingScenario() {
        /**
         * The tag need not match the object name, so reports show this longer text.
         */
        override val tag: String get() = "AppOpenToSalesPageFullPresentationAsfreeUser"
    }
    object AppOpenToTodayTabPaidUser : PerformanceTrackingScenario() {
        override val tag: String get() = "AppOpenToTodayTabWithoutDaypartingForPaidUsers"
    }
    object AppOpenToTodayDaypartingPaidUser : PerformanceTrackingScenario() {
        override val tag: String get() = "AppOpenToTodayTabWithDaypartingForPaidUsers"
    }
    object AllCollectionsView : PerformanceTrackingScenario() {
        override val tag: String get() = "AllCollectionsView"
    }
    object CollectionDetailPageLoad : PerformanceTrackingScenario() {
        /**
         * This tag also drops the word Load that the object name carries.
         */
        override val tag: String get() = "CollectionDetailPage"
    }
    object MusicPlayerStart : PerformanceTrackingScenario() {
        override val tag: String get() = "MusicPlayerStart"
    }
    object FirstAppOpenToOnboarding : PerformanceTrackingScenario() {
        override val tag: String get() = "FirstAppOpenToOnBoarding"
    }
    object FirstTimeTapOnExploreTab : PerformanceTrackingScenario() {
        override val tag: String get() = "FirstTimeTapOnExploreTab"
    }
    object SalesPageLoadingFromOnboaeding : PerformanceTrackingScenario() {
        override val tag: String get() = "SalesPageLoadingInTheOnBoarding"
    }
    object SalesPageLoadingWhenClickedOnLockedContent : PerformanceTrackingScenario() {
        override val tag: String get() = "SalesPageLoadingWhenClickedOnLockedContent"
    }

    /**
     * Two objects with equal tags would share one running trace; each getter here returns a
     * constant.
     */
    abstract val tag: String
}
