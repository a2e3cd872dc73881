/*
 * Defines the Today screen's UI-level sections as a sealed hierarchy. Each subclass bundles the
 * data it displays with the callbacks for its taps, so a renderer can forward user actions without
 * knowing who handles them. A `when` over TodayScreenSections can cover all eight subclasses
 * without an else branch.
 */
package com.lorbetra.welvolor.workoutlist

sealed class TodayScreenSections {
    class GreetingsSection(
        val message: String
    ) : TodayScreenSections()

    /**
     * onChechedChanged receives the workout together with its new checked state, while onClick
     * receives only the tapped workout.
     */
    class DailyGoalSection(
        val workouts: List<WorkoutUiModel>,
        val onClick: (WorkoutUiModel) -> Unit,
        val onChechedChanged: (workout: WorkoutUiModel, newStatus: Boolean) -> Unit
    ) : TodayScreenSections()

    class GoogleFitSection(
        val onSetupClick: () -> Unit,
        val onCloseClick: () -> Unit
    ) : TodayScreenSections()

    class WorkoutsSection(
        val title: String,
        val subtitle: String,
        val workouts: List<WorkoutUiModel>,
        val onClick: (WorkoutUiModel) -> Unit,
        val onChechedChanged: (WorkoutUiModel, newStatus: Boolean) -> Unit
    ) : TodayScreenSections()


    /**
     * Carries a PopularCollectionsInteraction in addition to the per-item onClick callback.
     */
    class PopularCollectionsSection(
        val title: String,
        val collections: List<PopularCollectionsItemUiModel>,
        val onClick: (PopularCollectionsItemUiModel) -> Unit,
        val popularCollectionsInteraction: PopularCollectionsInteraction
    ) : TodayScreenSections()


    class FeaturedCollectionSection(
        val title: String,
        val collection: PopularCollectionsItemUiModel,
        val onClick: (PopularCollectionsItemUiModel) -> Unit
    ) : TodayScreenSections()

    /**
     * onClick passes the section's title along with the tapped category, so the handler knows
     * which group the tap came from.
     */
    class FilteredGroupSection(
        val title: String,
        val id: Long,
        val categories: List<BrowsableCategoryUiModel>,
        val onClick: (title:String, category: BrowsableCategoryUiModel) -> Unit
    ) : TodayScreenSections()

    /**
     * Carries no display data, only the three callbacks for its dismiss, learn-more and contact
     * actions.
     */
    class NewTodayBanner(
        val onDismissClick: () -> Unit,
        val onLearnMoreClick: () -> Unit,
        val onContactUsClick: () -> Unit
    ): TodayScreenSections()
}
