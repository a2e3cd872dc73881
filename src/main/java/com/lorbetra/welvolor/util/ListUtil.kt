/*
 * Extension helpers that flatten daypart action lists to compare, find or list actions, and
 * reorder actions so sandwich types lead.
 */
package com.lorbetra.welvolor.util

import com.lorbetra.welvolor.core.models.resolveActionType
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.models.DaypartDomainModel

/**
 * True when each action id here also occurs in other; the check is one-way, so extra actions in
 * other are ignored and an empty receiver gives true.
 */
fun List<DaypartActions>.containsSameElementsAs(other: List<DaypartActions>): Boolean {
	val myList = mutableListOf<DayActionDomainModel>()
	forEach {
		myList.addAll(it.actions)
	}
	val theirList = mutableListOf<DayActionDomainModel>()
	other.forEach {
		theirList.addAll(it.actions)
	}

	return myList.all { mine ->
		val indexOfFound = theirList.find { other ->
			mine.id == other.id
		}
		return@all indexOfFound != null
	}
}

/**
 * Throws when daypartId isn't numeric or matches no daypart; otherwise searches actions then
 * moreActions, giving null if no id matches.
 */
fun List<DaypartDomainModel>.getAction(daypartId: String, actionId: Long): DayActionDomainModel? {
	return this.first { it.id == daypartId.toLong() }.let { daypart ->
		val allActions = mutableListOf<DayActionDomainModel>()
		allActions.addAll(daypart.actions)
		allActions.addAll(daypart.moreActions)
		allActions.find { it.id == actionId }
	}
}

/**
 * The first daypart holding an equal action wins; an empty string comes back if none does.
 */
fun List<DaypartActions>.getDaypartIdOf(action: DayActionDomainModel): String {
	this.forEach { daypartActions ->
		if (daypartActions.actions.contains(action)) {
			return daypartActions.id
		}
	}
	return ""
}

fun List<DayActionDomainModel>.sortByActionSandwichType(): List<DayActionDomainModel> {
   // Throws on an empty list.
   val qodAction = this[0]
    if(qodAction.title.equals("Quiz of the day", ignoreCase = true)) {

	    val sortedList = mutableListOf<DayActionDomainModel>()
	    sortedList.add(qodAction)
	    // Stable sort where false keys come first, so sandwich or unresolved types precede
	    // non-sandwich ones.
	    sortedList.addAll(this.minus(qodAction).sortedBy { resolveActionType(it.actionType)?.isSandwich == false })
	    return sortedList
    } else {
	    return this.sortedBy {
		    resolveActionType(it.actionType)?.isSandwich == false
	    }
    }
}

fun List<DaypartActions>.toActionsList(): List<DayActionDomainModel> = this@toActionsList
	.flatMap { it.actions }
	.toMutableList()
