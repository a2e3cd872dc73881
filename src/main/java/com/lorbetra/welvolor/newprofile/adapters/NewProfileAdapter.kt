/*
 * Displays the profile sections in a RecyclerView by handing each item to whichever of five
 * registered delegates accepts its section type. The adapter starts with an empty item list.
 * changeSections first disposes every delegate that implements Disposable, then swaps in the new
 * list and redraws all rows.
 */
package com.lorbetra.welvolor.newprofile.adapters

import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.newprofile.NewProfileSections
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class NewProfileAdapter : ListDelegationAdapter<List<NewProfileSections>>() {
    private val sectionItems: MutableList<NewProfileSections> = mutableListOf()
    private val adapterDelegates: MutableList<AdapterDelegate<List<NewProfileSections>>> =
        mutableListOf()

    init {
        sectionItems.clear()
        sectionItems.addAll(sectionItems)

        adapterDelegates.addAll(
            listOf(
                ActiveDaysAdapterDelegate(),
                CalendarsAdapterDelegate(),
                SessionByCategoryAdapterDelegate(),
                TimeByCategoryAdapterDelegate(),
                SessionHistoryAdapterDelegate()
            )
        )

        adapterDelegates.forEach {
            // The manager assigns view types in the order delegates are added and asks them in
            // that order which one handles an item.
            delegatesManager.addDelegate(it)
        }

        this.setItems(sectionItems)
    }

    fun changeSections(sections: List<NewProfileSections>) {
        // Delegates release their resources before new sections are bound.
        dispose()
        setItems(sections)
        notifyDataSetChanged()
    }

    fun dispose() {
        adapterDelegates.forEach {
            (it as? Disposable)?.dispose()
        }
    }
}
