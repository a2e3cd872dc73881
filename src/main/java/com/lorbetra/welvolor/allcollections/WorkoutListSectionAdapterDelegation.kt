/*
 * Shows a list of collection sections through a delegation-based adapter: a title delegate and an
 * item delegate each draw their own kind of section, and the item delegate reports taps through
 * the given callback; the list is fixed when the adapter is built.
 */
package com.lorbetra.welvolor.allcollections

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class WorkoutListSectionAdapterDelegation(
    allCollectionsListItems: List<AllCollectionsListSection>,
    onClick: (clickModel: AllCollectionsListSection.CollectionUiModel) -> Unit
) :
    ListDelegationAdapter<List<AllCollectionsListSection>>() {

    private val allCollectionsListItems: List<AllCollectionsListSection> =
        allCollectionsListItems
    private val onClick = onClick

    private val delegatesList: List<AdapterDelegate<List<AllCollectionsListSection>>> = listOf(
        AllCollectionsTitleItemAdapterDelegate(),
        AllCollectionsItemAdapterDelegate(onClick = onClick)
    )

    init {
        // Each delegate handles only the sections it can draw, and the manager picks one for each
        // position.
        delegatesList.forEach { delegatesManager.addDelegate(it) }
        items = allCollectionsListItems
    }
}
