package com.lorbetra.welvolor.models

import com.welvolor.lorbetra.apolloqraphql.fragment.DayPartAction
import com.welvolor.lorbetra.apolloqraphql.fragment.DayPartActionMerged
import com.welvolor.lorbetra.apolloqraphql.query.DailyPlanMergedActionsQuery
import com.welvolor.lorbetra.apolloqraphql.query.DayPartingOnboardingActionsQuery
import com.welvolor.lorbetra.apolloqraphql.query.TodayDailyPlanQuery
import com.lorbetra.welvolor.db.daypart.DaypartActions

/**
 * Builds the database-side DaypartActions for one day part of the today query. A missing id falls
 * back to an empty string here, while the merged and onboarding mappers use -1. The actions are
 * mapped by the List<TodayDailyPlanQuery.Action> extension at the end of this file.
 */
fun TodayDailyPlanQuery.DayPartsAction.toDomainModel() : DaypartActions {
    return DaypartActions(
        id = this.id() ?: "",
        name = this.name() ?: "",
        actions = this.actions()?.toDomainModel() ?: emptyList()
    )
}

/**
 * Reads every field from the shared actionContentFragment. The -1 and empty-string fallbacks apply
 * only when a field is null. Only the portrait variant of the trailer is kept, and a null trailer
 * or a null portrait both give an empty string.
 */
fun DayPartAction.Content.toDomainModel() : DayActionContent {
    return DayActionContent(
        id = this.fragments().actionContentFragment().id()?.toLong() ?: -1,
        duration = this.fragments().actionContentFragment().duration() ?: -1,
        image = this.fragments().actionContentFragment().image() ?: "",
        trailer = this.fragments().actionContentFragment().trailer()?.portrait() ?: "",
        title = this.fragments().actionContentFragment().title() ?: "",
        subtitle = this.fragments().actionContentFragment().subtitle() ?: "",
        free = this.fragments().actionContentFragment().free() ?: false,
        favourite = this.fragments().actionContentFragment().favourite() ?: false

    )
}

/**
 * Same as the DayPartAction content mapper but without a trailer argument. The call compiles only
 * because DayActionContent has a default for that parameter, so merged content always carries that
 * default.
 */
fun DayPartActionMerged.Content.toDomainModel() : DayActionContent {
    return DayActionContent(
        id = this.fragments().actionContentFragment().id()?.toLong() ?: -1,
        duration = this.fragments().actionContentFragment().duration() ?: -1,
        image = this.fragments().actionContentFragment().image() ?: "",
        title = this.fragments().actionContentFragment().title() ?: "",
        subtitle = this.fragments().actionContentFragment().subtitle() ?: "",
        free = this.fragments().actionContentFragment().free() ?: false,
        favourite = this.fragments().actionContentFragment().favourite() ?: false

    )
}


/**
 * actionType comes from the first dimension whose name equals "action_type". For example,
 * dimensions [(category, x), (action_type, video)] give "video". A null dimensions list, no match,
 * or a matching dimension with a null value all give "unknown". Content stays null when the
 * fragment has none.
 */
fun DailyPlanMergedActionsQuery.Action.toDomainModel() : DayActionDomainModel {
    return DayActionDomainModel(
        title = this.fragments().dayPartActionMerged().title() ?: "",
        id = this.fragments().dayPartActionMerged().id()?.toLong() ?: -1,
        subtitle = this.fragments().dayPartActionMerged().subtitle() ?: "",
        reason = this.fragments().dayPartActionMerged().reason() ?: "",
        goal = this.fragments().dayPartActionMerged().goal() ?: "",
        tips = this.fragments().dayPartActionMerged().tips() ?: "",
        image = this.fragments().dayPartActionMerged().image() ?: "",
        selected = this.fragments().dayPartActionMerged().selected() ?: false,
        actionType = this.fragments().dayPartActionMerged().dimensions()?.find { dimension ->
            dimension.fragments().dimensionFragment().name() == "action_type"
        }?.fragments()?.dimensionFragment()?.value() ?: "unknown",
        content = this.fragments().dayPartActionMerged().content()?.toDomainModel()
    )
}

/**
 * Body is identical to the Action mapper above. The receiver type differs even though both expose
 * the dayPartActionMerged fragment, so it needs its own overload, and any change to one should be
 * mirrored here.
 */
fun DailyPlanMergedActionsQuery.MoreAction.toDomainModel() : DayActionDomainModel {
    return DayActionDomainModel(
        title = this.fragments().dayPartActionMerged().title() ?: "",
        id = this.fragments().dayPartActionMerged().id()?.toLong() ?: -1,
        subtitle = this.fragments().dayPartActionMerged().subtitle() ?: "",
        reason = this.fragments().dayPartActionMerged().reason() ?: "",
        goal = this.fragments().dayPartActionMerged().goal() ?: "",
        tips = this.fragments().dayPartActionMerged().tips() ?: "",
        image = this.fragments().dayPartActionMerged().image() ?: "",
        selected = this.fragments().dayPartActionMerged().selected() ?: false,
        actionType = this.fragments().dayPartActionMerged().dimensions()?.find { dimension ->
            dimension.fragments().dimensionFragment().name() == "action_type"
        }?.fragments()?.dimensionFragment()?.value() ?: "unknown",
        content = this.fragments().dayPartActionMerged().content()?.toDomainModel()
    )
}

/**
 * Reads from the dayPartAction fragment instead of the merged one and passes no selected argument.
 * Onboarding actions therefore always get DayActionDomainModel's default for selected.
 */
fun DayPartingOnboardingActionsQuery.Action.toDomainModel() : DayActionDomainModel {
    return DayActionDomainModel(
        title = this.fragments().dayPartAction().title() ?: "",
        id = this.fragments().dayPartAction().id()?.toLong() ?: -1,
        subtitle = this.fragments().dayPartAction().subtitle() ?: "",
        reason = this.fragments().dayPartAction().reason() ?: "",
        goal = this.fragments().dayPartAction().goal() ?: "",
        tips = this.fragments().dayPartAction().tips() ?: "",
        image = this.fragments().dayPartAction().image() ?: "",
        actionType = this.fragments().dayPartAction().dimensions()?.find { dimension ->
                dimension.fragments().dimensionFragment().name() == "action_type"
            }?.fragments()?.dimensionFragment()?.value() ?: "unknown",
        content = this.fragments().dayPartAction().content()?.toDomainModel()
        )

    }

/**
 * Same mapping as the onboarding Action overload, applied to the separate MoreAction receiver
 * type.
 */
fun DayPartingOnboardingActionsQuery.MoreAction.toDomainModel() : DayActionDomainModel {
    return DayActionDomainModel(
        title = this.fragments().dayPartAction().title() ?: "",
        id = this.fragments().dayPartAction().id()?.toLong() ?: -1,
        subtitle = this.fragments().dayPartAction().subtitle() ?: "",
        reason = this.fragments().dayPartAction().reason() ?: "",
        goal = this.fragments().dayPartAction().goal() ?: "",
        tips = this.fragments().dayPartAction().tips() ?: "",
        image = this.fragments().dayPartAction().image() ?: "",
        actionType = this.fragments().dayPartAction().dimensions()?.find { dimension ->
            dimension.fragments().dimensionFragment().name() == "action_type"
        }?.fragments()?.dimensionFragment()?.value() ?: "unknown",
        content = this.fragments().dayPartAction().content()?.toDomainModel()
    )
}

/**
 * Used element by element by the list extension at the bottom. Like the onboarding mappers, it
 * leaves selected at its default.
 */
fun TodayDailyPlanQuery.Action.toDomainModel() : DayActionDomainModel {
    return DayActionDomainModel(
        title = this.fragments().dayPartAction().title() ?: "",
        id = this.fragments().dayPartAction().id()?.toLong() ?: -1,
        subtitle = this.fragments().dayPartAction().subtitle() ?: "",
        reason = this.fragments().dayPartAction().reason() ?: "",
        goal = this.fragments().dayPartAction().goal() ?: "",
        tips = this.fragments().dayPartAction().tips() ?: "",
        image = this.fragments().dayPartAction().image() ?: "",
        actionType = this.fragments().dayPartAction().dimensions()?.find { dimension ->
            dimension.fragments().dimensionFragment().name() == "action_type"
        }?.fragments()?.dimensionFragment()?.value() ?: "unknown",
        content = this.fragments().dayPartAction().content()?.toDomainModel()
    )
}

/**
 * A null dailyPlanMerged or a null dayPartsActions both yield an empty list, so callers never
 * receive null. Inside each lambda, the inner it shadows the day part and refers to a single
 * action. Both the actions and moreActions lists fall back to empty.
 */
fun DailyPlanMergedActionsQuery.Data.toDomainModel() : List<DaypartDomainModel> {
    return this.dailyPlanMerged()?.dayPartsActions()?.map {
        DaypartDomainModel(
            id =  it.id()?.toLong() ?: -1,
            name =  it.name() ?: "",
            actions = it.actions()?.map { it.toDomainModel() } ?: emptyList(),
            moreActions = it.moreActions()?.map { it.toDomainModel() } ?: emptyList()
        )
    } ?: emptyList()
}
/**
 * allDayPartsActions is called without a safe call, so unlike the merged query there is no
 * empty-list fallback at this level. Only the per-day-part action lists are null-guarded.
 */
fun DayPartingOnboardingActionsQuery.Data.toDomainModel() : List<DaypartDomainModel> {
    return this.allDayPartsActions().map {
        DaypartDomainModel(
            id =  it.id()?.toLong() ?: -1,
            name =  it.name() ?: "",
            actions = it.actions()?.map { it.toDomainModel() } ?: emptyList(),
            moreActions = it.moreActions()?.map { it.toDomainModel() } ?: emptyList()
        )
    }
}


/**
 * Returns the database model DaypartActions rather than DaypartDomainModel. Each entry goes
 * through the DayPartsAction mapper at the top of this file.
 */
fun TodayDailyPlanQuery.DailyPlan.toDomainModel() : List<DaypartActions> {
    return dayPartsActions()?.map {
        it.toDomainModel()
    } ?: emptyList()
}

/**
 * Maps element by element and keeps order. An empty list gives an empty list.
 */
fun List<TodayDailyPlanQuery.Action>.toDomainModel() : List<DayActionDomainModel> {
    return this.map {
        it.toDomainModel()
    }
}
