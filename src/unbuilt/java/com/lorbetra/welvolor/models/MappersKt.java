/*
 * Converts GraphQL results for daily plans and day-part onboarding into the app's domain models,
 * putting fixed defaults in place of missing scalar fields. Missing text becomes an empty string,
 * missing flags become false, missing numeric ids and durations become -1, and a missing action
 * type becomes "unknown". The list-level overloads walk each day part and map its actions and
 * more-actions through the per-action overloads. Those in turn send any attached content through
 * the content overloads. Every method is static and keeps no state, so the argument's query type
 * alone picks which mapping runs.
 */
package com.lorbetra.welvolor.models;

import com.welvolor.lorbetra.apolloqraphql.fragment.ActionContentFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.DayPartAction;
import com.welvolor.lorbetra.apolloqraphql.fragment.DayPartActionMerged;
import com.welvolor.lorbetra.apolloqraphql.fragment.DimensionFragment;
import com.welvolor.lorbetra.apolloqraphql.query.DailyPlanMergedActionsQuery;
import com.welvolor.lorbetra.apolloqraphql.query.DayPartingOnboardingActionsQuery;
import com.welvolor.lorbetra.apolloqraphql.query.TodayDailyPlanQuery;
import com.lorbetra.welvolor.db.daypart.DaypartActions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class MappersKt {
    /**
     * Maps one day part of today's plan and, unlike the other day-part mappings, keeps its id as
     * text. A null id or name becomes an empty string, and the actions go through the list
     * overload at the end of this class.
     */
    public static final DaypartActions toDomainModel(TodayDailyPlanQuery.DayPartsAction dayPartsAction) {
        String id = dayPartsAction.id;
        if (id == null) {
            id = "";
        }
        String name = dayPartsAction.name;
        if (name == null) {
            name = "";
        }
        List<TodayDailyPlanQuery.Action> actions = dayPartsAction.actions;
        List domainActions;
        // The list overload always returns a new list, so the empty-list fallback is reached only
        // when actions is null.
        if (actions == null || (domainActions = toDomainModel(actions)) == null) {
            domainActions = EmptyList.INSTANCE;
        }
        return new DaypartActions(id, name, domainActions);
    }

    /**
     * Builds action content from the content fragment of a DayPartAction, including the portrait
     * image taken from the trailer.
     */
    public static final DayActionContent toDomainModel(DayPartAction.Content content) {
        long id;
        String portrait;
        String idText = content.fragments.actionContentFragment.id;
        // Only a null id takes the -1 fallback. Text that is not a whole number in long range,
        // such as "12a", makes Long.parseLong throw NumberFormatException.
        if (idText != null) {
            id = Long.parseLong(idText);
        } else {
            id = -1 /* invalid id */;
        }
        Number number = content.fragments.actionContentFragment.duration;
        // A null duration becomes -1. intValue then drops any fraction, so a Double of 90.9
        // becomes 90.
        if (number == null) {
            number = -1 /* invalid num */;
        }
        int duration = number.intValue();
        // Same fragment object that id and duration were read from, held in a local for the
        // remaining fields.
        ActionContentFragment fragment = content.fragments.actionContentFragment;
        String cover = fragment.image;
        if (cover == null) {
            cover = "";
        }
        ActionContentFragment.Trailer trailer = fragment.trailer;
        // Portrait is empty when either the trailer or its portrait is missing. The assignment
        // inside the condition runs only after trailer has proved non-null.
        if (trailer == null || (portrait = trailer.portrait) == null) {
            portrait = "";
        }
        String title = fragment.title;
        if (title == null) {
            title = "";
        }
        String subtitle = fragment.subtitle;
        if (subtitle == null) {
            subtitle = "";
        }
        // A missing free or favourite flag counts as false, never as true.
        Boolean isFree = fragment.free;
        if (isFree == null) {
            isFree = Boolean.FALSE;
        }
        boolean free = isFree.booleanValue();
        Boolean isFavourite = content.fragments.actionContentFragment.favourite;
        if (isFavourite == null) {
            isFavourite = Boolean.FALSE;
        }
        boolean favourite = isFavourite.booleanValue();
        return new DayActionContent(id, duration, cover, portrait, title, subtitle, free, favourite);
    }

    /**
     * Same field defaults as the DayPartAction content overload, but the merged fragment has no
     * trailer, so no portrait is read here.
     */
    public static final DayActionContent toDomainModel(DayPartActionMerged.Content content) {
        long id;
        String idText = content.fragments.actionContentFragment.id;
        if (idText != null) {
            id = Long.parseLong(idText);
        } else {
            id = -1 /* invalid id */;
        }
        Number number = content.fragments.actionContentFragment.duration;
        if (number == null) {
            number = -1 /* invalid num */;
        }
        int duration = number.intValue();
        ActionContentFragment fragment = content.fragments.actionContentFragment;
        String cover = fragment.image;
        if (cover == null) {
            cover = "";
        }
        String title = fragment.title;
        if (title == null) {
            title = "";
        }
        String subtitle = fragment.subtitle;
        if (subtitle == null) {
            subtitle = "";
        }
        Boolean isFree = fragment.free;
        if (isFree == null) {
            isFree = Boolean.FALSE;
        }
        boolean free = isFree.booleanValue();
        Boolean isFavourite = content.fragments.actionContentFragment.favourite;
        if (isFavourite == null) {
            isFavourite = Boolean.FALSE;
        }
        boolean favourite = isFavourite.booleanValue();
        // mask 8 leaves the fourth constructor parameter at its default value
        return new DayActionContent(id, duration, cover, null, title, subtitle, free, favourite, 8, null);
    }

    /**
     * Maps one action of the merged plan. Unlike the onboarding and today overloads, it reads the
     * selected flag and passes it on as the added argument.
     */
    public static final DayActionDomainModel toDomainModel(DailyPlanMergedActionsQuery.Action action) {
        DayActionContent content;
        DayPartActionMerged.Dimension actionTypeDimension;
        DayPartActionMerged.Dimension.Fragments dimensionFragments;
        DimensionFragment dimensionFragment;
        String actionType;
        DayPartActionMerged actionFragment = action.fragments.dayPartActionMerged;
        String title = actionFragment.title;
        if (title == null) {
            title = "";
        }
        // A null id is replaced with the text "-1" before parsing and so ends as -1. An id that is
        // present but not numeric still throws NumberFormatException.
        String idText = actionFragment.id;
        if (idText == null) {
            idText = "-1";
        }
        long id = Long.parseLong(idText);
        // Same fragment as actionFragment, read again for the remaining text fields.
        DayPartActionMerged actionData = action.fragments.dayPartActionMerged;
        String subtitle = actionData.subtitle;
        if (subtitle == null) {
            subtitle = "";
        }
        String reason = actionData.reason;
        if (reason == null) {
            reason = "";
        }
        String goal = actionData.goal;
        if (goal == null) {
            goal = "";
        }
        String tips = actionData.tips;
        if (tips == null) {
            tips = "";
        }
        String cover = actionData.image;
        if (cover == null) {
            cover = "";
        }
        // A missing selected flag means the action is not added.
        Boolean isAdded = actionData.selected;
        if (isAdded == null) {
            isAdded = Boolean.FALSE;
        }
        boolean added = isAdded.booleanValue();
        List<DayPartActionMerged.Dimension> dimensions = actionData.dimensions;
        // Without a dimensions list the action type is "unknown".
        if (dimensions != null) {
            // Linear search that stops at the first dimension whose key equals "action_type"
            // exactly. Case matters because ignoreCase is false, and any later dimension with the
            // same key is ignored.
            Iterator<DayPartActionMerged.Dimension> iterator = dimensions.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    actionTypeDimension = null;
                    break;
                }
                DayPartActionMerged.Dimension dimension = iterator.next();
                if (StringsKt.equals(dimension.fragments.dimensionFragment.key, "action_type", false)) {
                    actionTypeDimension = dimension;
                    break;
                }
            }
            // Falls back to "unknown" when nothing matched or the match lacks fragments, a
            // fragment or a value. Each assignment in the chain runs only after the test before it
            // has passed.
            if (actionTypeDimension == null || (dimensionFragments = actionTypeDimension.fragments) == null
                    || (dimensionFragment = dimensionFragments.dimensionFragment) == null
                    || (actionType = dimensionFragment.value) == null) {
                actionType = "unknown";
            }
        } else {
            actionType = "unknown";
        }
        // Attached content goes through the merged content overload. An action without content
        // keeps null rather than an empty content object.
        DayPartActionMerged.Content actionContent = action.fragments.dayPartActionMerged.content;
        if (actionContent != null) {
            content = toDomainModel(actionContent);
        } else {
            content = null;
        }
        // Mask 256 sets only bit 8, so the ninth argument, the false after added, is replaced by
        // the constructor's default value.
        return new DayActionDomainModel(title, subtitle, reason, id, goal, cover, tips, added, false, actionType, content, 256, null);
    }

    /**
     * Same mapping as the merged Action overload, applied to items of the more-actions list. Both
     * must stay in step so the two lists yield models built the same way.
     */
    public static final DayActionDomainModel toDomainModel(DailyPlanMergedActionsQuery.MoreAction action) {
        DayActionContent content;
        DayPartActionMerged.Dimension actionTypeDimension;
        DayPartActionMerged.Dimension.Fragments dimensionFragments;
        DimensionFragment dimensionFragment;
        String actionType;
        DayPartActionMerged actionFragment = action.fragments.dayPartActionMerged;
        String title = actionFragment.title;
        if (title == null) {
            title = "";
        }
        String idText = actionFragment.id;
        if (idText == null) {
            idText = "-1";
        }
        long id = Long.parseLong(idText);
        DayPartActionMerged actionData = action.fragments.dayPartActionMerged;
        String subtitle = actionData.subtitle;
        if (subtitle == null) {
            subtitle = "";
        }
        String reason = actionData.reason;
        if (reason == null) {
            reason = "";
        }
        String goal = actionData.goal;
        if (goal == null) {
            goal = "";
        }
        String tips = actionData.tips;
        if (tips == null) {
            tips = "";
        }
        String cover = actionData.image;
        if (cover == null) {
            cover = "";
        }
        Boolean isAdded = actionData.selected;
        if (isAdded == null) {
            isAdded = Boolean.FALSE;
        }
        // As for regular actions, selected decides added, with false when absent.
        boolean added = isAdded.booleanValue();
        List<DayPartActionMerged.Dimension> dimensions = actionData.dimensions;
        if (dimensions != null) {
            Iterator<DayPartActionMerged.Dimension> iterator = dimensions.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    actionTypeDimension = null;
                    break;
                }
                DayPartActionMerged.Dimension dimension = iterator.next();
                if (StringsKt.equals(dimension.fragments.dimensionFragment.key, "action_type", false)) {
                    actionTypeDimension = dimension;
                    break;
                }
            }
            // Same "unknown" fallback rules as the merged Action overload.
            if (actionTypeDimension == null || (dimensionFragments = actionTypeDimension.fragments) == null
                    || (dimensionFragment = dimensionFragments.dimensionFragment) == null
                    || (actionType = dimensionFragment.value) == null) {
                actionType = "unknown";
            }
        } else {
            actionType = "unknown";
        }
        DayPartActionMerged.Content actionContent = action.fragments.dayPartActionMerged.content;
        if (actionContent != null) {
            content = toDomainModel(actionContent);
        } else {
            content = null;
        }
        // Same mask 256 as the merged Action overload, so only the ninth argument takes its
        // default.
        return new DayActionDomainModel(title, subtitle, reason, id, goal, cover, tips, added, false, actionType, content, 256, null);
    }

    /**
     * Maps an onboarding action. Its fragment has no selected field, so false is written for both
     * boolean arguments.
     */
    public static final DayActionDomainModel toDomainModel(DayPartingOnboardingActionsQuery.Action action) {
        DayActionContent content;
        DayPartAction.Dimension actionTypeDimension;
        DayPartAction.Dimension.Fragments dimensionFragments;
        DimensionFragment dimensionFragment;
        String actionType;
        DayPartAction actionFragment = action.fragments.dayPartAction;
        String title = actionFragment.title;
        if (title == null) {
            title = "";
        }
        String idText = actionFragment.id;
        if (idText == null) {
            idText = "-1";
        }
        long id = Long.parseLong(idText);
        DayPartAction actionData = action.fragments.dayPartAction;
        String subtitle = actionData.subtitle;
        if (subtitle == null) {
            subtitle = "";
        }
        String reason = actionData.reason;
        if (reason == null) {
            reason = "";
        }
        String goal = actionData.goal;
        if (goal == null) {
            goal = "";
        }
        String tips = actionData.tips;
        if (tips == null) {
            tips = "";
        }
        String cover = actionData.image;
        if (cover == null) {
            cover = "";
        }
        // The dimension search and "unknown" fallback follow the merged overloads, but run over
        // DayPartAction dimensions.
        List<DayPartAction.Dimension> dimensions = actionData.dimensions;
        if (dimensions != null) {
            Iterator<DayPartAction.Dimension> iterator = dimensions.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    actionTypeDimension = null;
                    break;
                }
                DayPartAction.Dimension dimension = iterator.next();
                if (StringsKt.equals(dimension.fragments.dimensionFragment.key, "action_type", false)) {
                    actionTypeDimension = dimension;
                    break;
                }
            }
            if (actionTypeDimension == null || (dimensionFragments = actionTypeDimension.fragments) == null
                    || (dimensionFragment = dimensionFragments.dimensionFragment) == null
                    || (actionType = dimensionFragment.value) == null) {
                actionType = "unknown";
            }
        } else {
            actionType = "unknown";
        }
        // Content goes through the DayPartAction content overload, which also fills the portrait
        // from the trailer.
        DayPartAction.Content actionContent = action.fragments.dayPartAction.content;
        if (actionContent != null) {
            content = toDomainModel(actionContent);
        } else {
            content = null;
        }
        // Mask 384 is 128 + 256, setting bits 7 and 8. Both false arguments in the eighth and
        // ninth positions are therefore replaced by the constructor's defaults.
        return new DayActionDomainModel(title, subtitle, reason, id, goal, cover, tips, false, false, actionType, content, 384, null);
    }

    /**
     * Same mapping as the onboarding Action overload for items of the more-actions list, including
     * the mask 384.
     */
    public static final DayActionDomainModel toDomainModel(DayPartingOnboardingActionsQuery.MoreAction action) {
        DayActionContent content;
        DayPartAction.Dimension actionTypeDimension;
        DayPartAction.Dimension.Fragments dimensionFragments;
        DimensionFragment dimensionFragment;
        String actionType;
        DayPartAction actionFragment = action.fragments.dayPartAction;
        String title = actionFragment.title;
        if (title == null) {
            title = "";
        }
        String idText = actionFragment.id;
        if (idText == null) {
            idText = "-1";
        }
        // As elsewhere, an absent id parses from "-1", while present non-numeric text throws.
        long id = Long.parseLong(idText);
        DayPartAction actionData = action.fragments.dayPartAction;
        String subtitle = actionData.subtitle;
        if (subtitle == null) {
            subtitle = "";
        }
        String reason = actionData.reason;
        if (reason == null) {
            reason = "";
        }
        String goal = actionData.goal;
        if (goal == null) {
            goal = "";
        }
        String tips = actionData.tips;
        if (tips == null) {
            tips = "";
        }
        String cover = actionData.image;
        if (cover == null) {
            cover = "";
        }
        List<DayPartAction.Dimension> dimensions = actionData.dimensions;
        if (dimensions != null) {
            Iterator<DayPartAction.Dimension> iterator = dimensions.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    actionTypeDimension = null;
                    break;
                }
                DayPartAction.Dimension dimension = iterator.next();
                if (StringsKt.equals(dimension.fragments.dimensionFragment.key, "action_type", false)) {
                    actionTypeDimension = dimension;
                    break;
                }
            }
            if (actionTypeDimension == null || (dimensionFragments = actionTypeDimension.fragments) == null
                    || (dimensionFragment = dimensionFragments.dimensionFragment) == null
                    || (actionType = dimensionFragment.value) == null) {
                actionType = "unknown";
            }
        } else {
            actionType = "unknown";
        }
        DayPartAction.Content actionContent = action.fragments.dayPartAction.content;
        if (actionContent != null) {
            // More-actions content uses the same DayPartAction content overload, so it also gets a
            // portrait.
            content = toDomainModel(actionContent);
        } else {
            content = null;
        }
        // Mask 384 again, matching the onboarding Action overload.
        return new DayActionDomainModel(title, subtitle, reason, id, goal, cover, tips, false, false, actionType, content, 384, null);
    }

    /**
     * Maps an action of today's plan. It shares the DayPartAction fragment with onboarding actions
     * and so uses the same field defaults.
     */
    public static final DayActionDomainModel toDomainModel(TodayDailyPlanQuery.Action action) {
        DayActionContent content;
        DayPartAction.Dimension actionTypeDimension;
        DayPartAction.Dimension.Fragments dimensionFragments;
        DimensionFragment dimensionFragment;
        String actionType;
        DayPartAction actionFragment = action.fragments.dayPartAction;
        String title = actionFragment.title;
        if (title == null) {
            title = "";
        }
        String idText = actionFragment.id;
        if (idText == null) {
            idText = "-1";
        }
        long id = Long.parseLong(idText);
        DayPartAction actionData = action.fragments.dayPartAction;
        String subtitle = actionData.subtitle;
        if (subtitle == null) {
            subtitle = "";
        }
        String reason = actionData.reason;
        if (reason == null) {
            reason = "";
        }
        String goal = actionData.goal;
        if (goal == null) {
            goal = "";
        }
        String tips = actionData.tips;
        if (tips == null) {
            tips = "";
        }
        String cover = actionData.image;
        if (cover == null) {
            cover = "";
        }
        List<DayPartAction.Dimension> dimensions = actionData.dimensions;
        if (dimensions != null) {
            Iterator<DayPartAction.Dimension> iterator = dimensions.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    actionTypeDimension = null;
                    break;
                }
                DayPartAction.Dimension dimension = iterator.next();
                // First exact, case-sensitive "action_type" match wins, as in every other action
                // overload.
                if (StringsKt.equals(dimension.fragments.dimensionFragment.key, "action_type", false)) {
                    actionTypeDimension = dimension;
                    break;
                }
            }
            if (actionTypeDimension == null || (dimensionFragments = actionTypeDimension.fragments) == null
                    || (dimensionFragment = dimensionFragments.dimensionFragment) == null
                    || (actionType = dimensionFragment.value) == null) {
                actionType = "unknown";
            }
        } else {
            actionType = "unknown";
        }
        DayPartAction.Content actionContent = action.fragments.dayPartAction.content;
        if (actionContent != null) {
            content = toDomainModel(actionContent);
        } else {
            content = null;
        }
        // Mask 384 again, so today's actions and onboarding actions get the same default boolean
        // values.
        return new DayActionDomainModel(title, subtitle, reason, id, goal, cover, tips, false, false, actionType, content, 384, null);
    }

    /**
     * Builds one DaypartDomainModel per merged day part, in source order. A null dailyPlanMerged
     * or null day-parts list yields an empty mutable list rather than null.
     */
    public static final List<DaypartDomainModel> toDomainModel(DailyPlanMergedActionsQuery.Data data) {
        List<DaypartDomainModel> dayparts = new ArrayList<>();
        DailyPlanMergedActionsQuery.DailyPlanMerged dailyPlanMerged = data.dailyPlanMerged;
        if (dailyPlanMerged != null) {
            List<DailyPlanMergedActionsQuery.DayPartsAction> dayPartsActions = dailyPlanMerged.dayPartsActions;
            if (dayPartsActions != null) {
                for (DailyPlanMergedActionsQuery.DayPartsAction dayPartsAction : dayPartsActions) {
                    String idText = dayPartsAction.id;
                    if (idText == null) {
                        idText = "-1";
                    }
                    // Unlike the today-plan day part, this id is parsed to a long, and a missing
                    // id gives -1.
                    long id = Long.parseLong(idText);
                    String name = dayPartsAction.name;
                    if (name == null) {
                        name = "";
                    }
                    List<DailyPlanMergedActionsQuery.Action> actionItems = dayPartsAction.actions;
                    List actions;
                    if (actionItems != null) {
                        // collectionSizeOrDefault returns the list's own size, so 3 actions give
                        // an ArrayList of capacity 3. The 10 applies only to iterables that are
                        // not collections.
                        List<DayActionDomainModel> mappedActions =
                                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actionItems, 10));
                        for (DailyPlanMergedActionsQuery.Action action : actionItems) {
                            mappedActions.add(toDomainModel(action));
                        }
                        actions = mappedActions;
                    } else {
                        // A missing list becomes Kotlin's shared empty list, which cannot be
                        // modified, while a present list becomes a new ArrayList.
                        actions = EmptyList.INSTANCE;
                    }
                    // More-actions are mapped into their own list, so each item stays in the list
                    // it came from.
                    List<DailyPlanMergedActionsQuery.MoreAction> moreActionItems = dayPartsAction.moreActions;
                    List moreActions;
                    if (moreActionItems != null) {
                        List<DayActionDomainModel> mappedMoreActions =
                                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(moreActionItems, 10));
                        for (DailyPlanMergedActionsQuery.MoreAction moreAction : moreActionItems) {
                            mappedMoreActions.add(toDomainModel(moreAction));
                        }
                        moreActions = mappedMoreActions;
                    } else {
                        moreActions = EmptyList.INSTANCE;
                    }
                    dayparts.add(new DaypartDomainModel(id, name, actions, moreActions));
                }
            }
        }
        return dayparts;
    }

    /**
     * Onboarding version of the day-part mapping. allDayPartsActions is iterated directly and so
     * must be non-null.
     */
    public static final List<DaypartDomainModel> toDomainModel(DayPartingOnboardingActionsQuery.Data data) {
        List<DaypartDomainModel> dayparts = new ArrayList<>();
        List<DayPartingOnboardingActionsQuery.AllDayPartsAction> allDayPartsActions = data.allDayPartsActions;
        for (DayPartingOnboardingActionsQuery.AllDayPartsAction dayPartsAction : allDayPartsActions) {
            String idText = dayPartsAction.id;
            if (idText == null) {
                idText = "-1";
            }
            // Ids parse as for merged day parts, with an absent id giving -1.
            long id = Long.parseLong(idText);
            String name = dayPartsAction.name;
            if (name == null) {
                name = "";
            }
            List<DayPartingOnboardingActionsQuery.Action> actionItems = dayPartsAction.actions;
            List actions;
            if (actionItems != null) {
                List<DayActionDomainModel> mappedActions =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(actionItems, 10));
                for (DayPartingOnboardingActionsQuery.Action action : actionItems) {
                    mappedActions.add(toDomainModel(action));
                }
                actions = mappedActions;
            } else {
                // A null action list becomes the shared empty list, as in the merged overload.
                actions = EmptyList.INSTANCE;
            }
            List<DayPartingOnboardingActionsQuery.MoreAction> moreActionItems = dayPartsAction.moreActions;
            List moreActions;
            if (moreActionItems != null) {
                List<DayActionDomainModel> mappedMoreActions =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(moreActionItems, 10));
                for (DayPartingOnboardingActionsQuery.MoreAction moreAction : moreActionItems) {
                    mappedMoreActions.add(toDomainModel(moreAction));
                }
                moreActions = mappedMoreActions;
            } else {
                // The same fallback applies to a null more-actions list, so both lists are always
                // non-null in the result.
                moreActions = EmptyList.INSTANCE;
            }
            dayparts.add(new DaypartDomainModel(id, name, actions, moreActions));
        }
        return dayparts;
    }

    /**
     * Maps each day part of today's plan through the single day-part overload, which keeps ids as
     * text. A null day-parts list gives an empty list.
     */
    public static final List<DaypartActions> toDomainModel(TodayDailyPlanQuery.DailyPlan dailyPlan) {
        List<DaypartActions> daypartActions = new ArrayList<>();
        List<TodayDailyPlanQuery.DayPartsAction> dayPartsActions = dailyPlan.dayPartsActions;
        if (dayPartsActions != null) {
            for (TodayDailyPlanQuery.DayPartsAction dayPartsAction : dayPartsActions) {
                daypartActions.add(toDomainModel(dayPartsAction));
            }
        }
        return daypartActions;
    }

    /**
     * Maps actions one by one, in list order, into a new ArrayList and never returns null. The
     * argument must be non-null because it is iterated directly.
     */
    public static final List<DayActionDomainModel> toDomainModel(List<? extends TodayDailyPlanQuery.Action> actions) {
        List<DayActionDomainModel> domainActions = new ArrayList<>();
        for (TodayDailyPlanQuery.Action action : actions) {
            domainActions.add(toDomainModel(action));
        }
        return domainActions;
    }
}
