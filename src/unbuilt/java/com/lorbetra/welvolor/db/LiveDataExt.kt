/*
 * Extensions that change the action list inside a MutableLiveData in place, then reassign value so
 * observers are notified.
 */
package com.lorbetra.welvolor.db

import androidx.lifecycle.MutableLiveData
import com.lorbetra.welvolor.models.DayActionDomainModel

fun MutableLiveData<List<DayActionDomainModel>>.add(action: DayActionDomainModel) {
    // A null value starts a new ArrayList; otherwise the held list must be an ArrayList or the
    // cast throws.
    val list = (this.value ?: arrayListOf()) as ArrayList
    list.add(action)
    this.value = list
}

fun MutableLiveData<List<DayActionDomainModel>>.remove(id: Long) {
    // firstOrNull yields null when no action has this id.
    val model = this.value?.firstOrNull { it.id == id }
    (this.value as MutableCollection<DayActionDomainModel?>?)?.remove(model)
    // Reassigning notifies observers even when no action matched and remove(null) changed nothing.
    this.value = this.value
}

fun MutableLiveData<List<DayActionDomainModel>>.remove(action: DayActionDomainModel) {
    (this.value as MutableCollection<DayActionDomainModel>?)?.remove(action)
    this.value = this.value
}
