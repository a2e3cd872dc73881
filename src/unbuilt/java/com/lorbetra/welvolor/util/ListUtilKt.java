/*
 * Helper functions over dayparts and their actions. They find an action by daypart and action id,
 * compare action ids between two daypart lists, find which daypart holds an action, sort actions
 * by whether their type is a sandwich type, and flatten dayparts into one action list. Each
 * daypart holds a list of actions, and the domain model daypart also has a second list of more
 * actions. The functions flatten these lists before searching them.
 */
package com.lorbetra.welvolor.util;

import com.lorbetra.welvolor.core.models.ActionType;
import com.lorbetra.welvolor.core.models.DimensionsKt;
import com.lorbetra.welvolor.db.daypart.DaypartActions;
import com.lorbetra.welvolor.models.DayActionDomainModel;
import com.lorbetra.welvolor.models.DaypartDomainModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

/**
 * ListUtil.kt
 */
final public class ListUtilKt {

    /**
     * Finds the daypart whose numeric id equals daypartId parsed as a long, then the first action
     * with actionId among its actions followed by its more actions. No matching daypart throws
     * NoSuchElementException. A daypartId that is not a number throws NumberFormatException from
     * parseLong. A missing action returns null.
     */
    public static final DayActionDomainModel getAction(List<DaypartDomainModel> list, String daypartId, long actionId) {
        DaypartDomainModel daypartDomainModel;

        Iterator iterator = list.iterator();
        do {
            if (iterator.hasNext()) {
                daypartDomainModel = (DaypartDomainModel) iterator.next();

                if (daypartDomainModel.getId() == Long.parseLong(daypartId)) {
                    break;
                }
            } else {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        } while (true);


        ArrayList listActions = new ArrayList();

        // Actions are added before more actions, so when an id appears in both lists, the match in
        // actions wins.
        listActions.addAll(daypartDomainModel.getActions());
        listActions.addAll(daypartDomainModel.getMoreActions());

        Iterator iterator1 = listActions.iterator();

        Object element;
        do {
            if (iterator1.hasNext()) {
                element = iterator1.next();
                if (((DayActionDomainModel) element).getId() == actionId) {
                    break;
                }
            } else {
                element = null;
                break;
            }
        } while (true);

        return (DayActionDomainModel) element;
    }

    /**
     * Returns true when every action id in list also appears among the action ids of others. Ids
     * found only in others do not change the result: actions 1,2 against 1,2,3 give true, while
     * 1,4 against 1,2,3 give false. An empty first list gives true. All elements are cast to
     * DayActionDomainModel.
     */
    public static final boolean containsSameElementsAs(List<DaypartActions> list, List<DaypartActions> others) {
        boolean matched;

        ArrayList actions1 = new ArrayList();
        for (DaypartActions element : list) {
            DaypartActions daypartActions = element;
            List actions = daypartActions.getActions();
            actions1.addAll(actions);
        }

        ArrayList actions2 = new ArrayList();
        for (DaypartActions element : others) {
            DaypartActions daypartActions = element;
            List actions = daypartActions.getActions();
            actions2.addAll(actions);
        }


        matched = true;

        for (Object element1 : actions1) {
            DayActionDomainModel v = (DayActionDomainModel) element1;

            boolean matched1 = false;

            for (Object element2 : actions2) {
                DayActionDomainModel actionDomainModel = (DayActionDomainModel) element2;
                if (v.getId() == actionDomainModel.getId()) {
                    matched1 = true;
                }
            }

            // The first action with no match ends the scan and the result is false.
            if ((!matched1) && matched) {
                matched = false;
                break;
            }
        }

        return matched;


    }

    /**
     * Returns the id of the first daypart whose action list contains action, compared by equals,
     * or an empty string when no daypart does.
     */
    public static final String getDaypartIdOf(List<DaypartActions> list, DayActionDomainModel action) {
        String id = "";

        for (Object element : list) {
            DaypartActions it = (DaypartActions) element;
            List actions = it.getActions();

            if (actions.contains(action)) {
                id = it.getId();
                break;
            }
        }

        return id;


    }

    /**
     * Orders actions so that those whose type resolves to a sandwich type, or does not resolve at
     * all, come before the others, because false sorts before true. When the first action's title
     * begins with Quiz of the day (case-sensitive), that action is kept first and only the rest
     * are sorted. The list must not be empty, or get(0) throws. Kotlin's sortedWith is stable, so
     * actions with equal keys keep their order.
     */
    public static final List<DayActionDomainModel> sortByActionSandwichType(List<DayActionDomainModel> list) {
        DayActionDomainModel startAction = list.get(0);
        List<DayActionDomainModel> processedList = new ArrayList();
        if (StringsKt.indexOf(startAction.getTitle(), "Quiz of the day", 0, false) == 0) {
            processedList.add(startAction);
            // minus removes the first occurrence of the start action before sorting, so it is not
            // listed twice.
            processedList.addAll(CollectionsKt.sortedWith(CollectionsKt.minus(list, startAction), new Comparator() {
                @Override
                public int compare(Object a, Object b) {
                    ActionType actionType = DimensionsKt.resolveActionType(((DayActionDomainModel) a).getActionType());
                    Boolean aIsNotSandwich = actionType != null && !actionType.isSandwich();
                    actionType = DimensionsKt.resolveActionType(((DayActionDomainModel) b).getActionType());
                    return ComparisonsKt.compareValues(aIsNotSandwich, actionType != null && !actionType.isSandwich());
                }
            }));
            return processedList;
        } else {

            return CollectionsKt.sortedWith(list, new Comparator() {
                @Override
                public int compare(Object a, Object b) {
                    ActionType actionType = DimensionsKt.resolveActionType(((DayActionDomainModel) a).getActionType());
                    Boolean aIsNotSandwich = actionType != null && !actionType.isSandwich();
                    actionType = DimensionsKt.resolveActionType(((DayActionDomainModel) b).getActionType());
                    return ComparisonsKt.compareValues(aIsNotSandwich, actionType != null && !actionType.isSandwich());
                }
            });
        }
    }

    /**
     * Concatenates the actions of each daypart, in list order, into one new list.
     */
    public static final List<DayActionDomainModel> toActionsList(List<DaypartActions> list) {
        List actionsList = new ArrayList();
        for (Object o : list) {
            DaypartActions daypartActions = (DaypartActions) o;
            List day_program_actions = daypartActions.getActions();
            actionsList.addAll(day_program_actions);
        }
        return actionsList;

    }
}
