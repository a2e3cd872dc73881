/*
 * Extensions that change the list of day actions held by a MutableLiveData in place and then
 * reassign the value so that observers are notified.
 */
@file:JvmName("LiveDataExtKt")

package com.lorbetra.welvolor.db

import androidx.lifecycle.MutableLiveData
import com.lorbetra.welvolor.models.DayActionDomainModel

fun MutableLiveData<List<DayActionDomainModel>>.add(action: DayActionDomainModel) {
    (if(this.value == null) mutableListOf() else this.value as ArrayList<DayActionDomainModel>).also {
        it.add(action)
        // Assigning the same list is what notifies observers, since the change above was made in
        // place.
        this.value = it
    }
}

fun MutableLiveData<List<DayActionDomainModel>>.remove(action: DayActionDomainModel) {
    (this.value)?.let {
        (it as MutableList).remove(action)
    }
    // The list was changed in place, so reassigning it is what notifies observers.
    this.value = this.value
}

fun MutableLiveData<List<DayActionDomainModel>>.remove(actionId: Long) {
    // firstOrNull() yields null if no action has this id, so nothing is removed.
    val action = this.value?.firstOrNull { it.id == actionId }
    this.value?.let {
        (it as MutableCollection<DayActionDomainModel?>).remove(action)
    }
    this.value = this.value
}
