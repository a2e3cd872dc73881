/*
 * Defines a closed set of section models for a "today" screen, where each subclass bundles the
 * values one section shows with the callback lambdas it fires when the user acts on it. Callers
 * build instances with their handlers already bound and pass them to whatever renders them; the
 * section's type decides which layout applies. The subclasses share no state beyond their
 * constructor arguments.
 */
package com.lorbetra.welvolor.goodlife

import com.welvolor.lorbetra.apolloqraphql.query.TodayDailyPlanQuery
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.db.reminder.Reminder
import com.lorbetra.welvolor.models.DayActionDomainModel

/**
 * Being sealed, every subclass is declared here, so a `when` over this type can cover all cases
 * without an `else` branch; adding a subclass forces such `when` expressions to handle it.
 */
sealed class TodayGoodLifeSections {

    class HeaderSection(
        val title: String,
        val showButton: Boolean,
        val onButtonClick: () -> Unit
    ) : TodayGoodLifeSections()

    class GoogleFitSection(
        val onSetupClick: () -> Unit,
        val onCloseClick: () -> Unit
    ) : TodayGoodLifeSections()

    /**
     * As a data class, equality and hashCode include the two lambda fields, so two instances with
     * the same id and count are unequal unless they hold the same function objects.
     */
    data class QuizChallengeSection(
        val id: Long,
        val onClick: () -> Unit,
        val quizzesAnswered: Int,
        val onClickClose: () -> Unit
    ) : TodayGoodLifeSections()

    /**
     * The list of dayparts and the reminders arrive together so one section can render them side
     * by side; onClick receives only an Int, unlike the other handlers, which pass a model plus a
     * String.
     */
    class DaypartSection(
        val daypartsLocal: List<DaypartActions>,
        val reminderList: List<Reminder>,
        val onCheck: (DayActionDomainModel, String) -> Unit,
        val onClick: (Int) -> Unit,
        val onActionClick: (DayActionDomainModel, String) -> Unit
    ) : TodayGoodLifeSections()

    /**
     * daypartID is handed back as the String argument of onClick and onCheck, while
     * onAddToDailyPlan takes only the model.
     */
    class ReminderSection(
        val daypartID: String,
        val inDaypart: Boolean,
        val reminder: DayActionDomainModel,
        val onClick: (DayActionDomainModel, String) -> Unit,
        val onCheck: (DayActionDomainModel, String) -> Unit,
        val onAddToDailyPlan: (DayActionDomainModel) -> Unit
    ) : TodayGoodLifeSections()

    /**
     * favourite is the only var here, so it can be flipped in place after setFavourite is called
     * without rebuilding the section; the other fields stay fixed once built.
     */
    class SandwichActionSection(
        val daypartID: String,
        val actionTitle: String,
        val actionType: String,
        val actionId: Long,
        val free: Boolean,
        var favourite: Boolean,
        val itemId: Long,
        val itemImage: String,
        val itemTrailer: String?,
        val itemTitle: String,
        val itemDescription: String,
        val duration: Int,
        val onPlay: (String, Long, Boolean) -> Unit,
        val onClick: (String, Long) -> Unit,
        val setFavourite: (Long, Boolean, String) -> Unit,
        val onShowAll: (String, Long, Long) -> Unit
    ) : TodayGoodLifeSections()

    /**
     * workout defaults to an empty TodayWorkoutUiModel(), so a caller that omits it gets whatever
     * that constructor's defaults hold.
     */
    class Daily5minSection(
        val caption: String,
        val workout: TodayWorkoutUiModel = TodayWorkoutUiModel(),
        val onClick: (TodayWorkoutUiModel) -> Unit,
        val description: String
    ) : TodayGoodLifeSections()

    /**
     * isNew defaults to true, so callers must pass false explicitly to mark a workout as not new.
     */
    class WorkoutOfTheDaySection(
        val caption: String,
        val workout: TodayWorkoutUiModel = TodayWorkoutUiModel(),
        val onClick: (TodayWorkoutUiModel, Boolean) -> Unit,
        val onRecentlyAddedWorkoutsClicked: () -> Unit,
        val setFavourite: (Long, Boolean, String) -> Unit,
        val title: String,
        val description: String,
        val startButtonText: String,
        val isNew: Boolean = true
    ) : TodayGoodLifeSections()

    class TodayCollectionSection(
        val caption: String = "Workout Collection",
        val collection: TodayCollectionUiModel = TodayCollectionUiModel(),
        val onSeeAllClick: (TodayCollectionUiModel) -> Unit,
        val onClick: (TodayCollectionUiModel) -> Unit,
        val onCollectionFavorited: (TodayCollectionUiModel, Boolean) -> Unit
    ) : TodayGoodLifeSections()

    /**
     * history is nullable and daypartId defaults to an empty string rather than null, so consumers
     * need to handle null history, a null daypartId and an empty daypartId as three separate
     * cases.
     */
    class PlankSection(
        val id: Long,
        val title: String,
        val subtitle: String,
        val history: List<TodayDailyPlanQuery.PlankHistory>?,
        val completedToday: Boolean,
        val image: String,
        val onClick: (String, Long) -> Unit,
        val daypartId: String? = ""
    ) : TodayGoodLifeSections()

    class ConcentrationMusicSection(
        val caption: String,
        val title: String,
        val description: String,
        val image: String,
        val onClick: () -> Unit,
        val id: Long,
        val startButtonText: String
    ) : TodayGoodLifeSections()

    /**
     * Has the same fields as ConcentrationMusicSection; only the type tells the two apart.
     */
    class SleepMusicSection(
        val caption: String,
        val title: String,
        val description: String,
        val image: String,
        val onClick: () -> Unit,
        val id: Long,
        val startButtonText: String
    ) : TodayGoodLifeSections()

    /**
     * The default texts and options describe one fixed question, and the default options flag only
     * the first choice as true. selectedOption has no default, so a caller passes null when
     * nothing is chosen yet.
     */
    data class QuizSection(
        val id: Long,
        val caption: String = "Quiz",
        val title: String = "What is the name of this exercise?",
        val description: String = "- Improves posture\n" +
            "- Strengthens the spine, arms, wrists\n" +
            "- Stretches chest and lungs, shoulders, and \n" +
            "   abdomen\n" +
            "- Firms the buttocks",
        val options: List<QuizOption> = listOf(
            QuizOption(1, "Downward dog", true),
            QuizOption(2, "Upward dog", false),
            QuizOption(3, "Cobra", false)
        ),
        val selectedOption: QuizOption?,
        val image: String,
        val explationImage: String,
        val onClick: (QuizOption) -> Unit
    ) : TodayGoodLifeSections()

    /**
     * caption defaults to "Today Recipe", and recipe defaults to an empty TodayRecipeUiModel().
     */
    class TodayRecipeSection(
        val caption: String = "Today Recipe",
        val recipe: TodayRecipeUiModel = TodayRecipeUiModel(),
        val onSeeAllClick: (TodayRecipeUiModel) -> Unit,
        val onClick: (TodayRecipeUiModel) -> Unit,
        val onRecipeFavorited: (TodayRecipeUiModel, Boolean) -> Unit
    ) : TodayGoodLifeSections()
}
