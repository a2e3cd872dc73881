/*
 * Builds the sandwich-page adapter from the section list it is given. The init block turns each
 * section into a new delegate chosen by section type and orientation, registers all of them in
 * list order, and then sets the sections as items. dispose releases the delegates that implement
 * Disposable.
 */
package com.lorbetra.welvolor.sandwichpages.adapters

import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class SandwichPageAdapter(sections: List<SandwichPageSections>) :
    ListDelegationAdapter<List<SandwichPageSections>>() {

    /**
     * Holds one delegate per matched section, so two sections of the same kind add two instances
     * of the same delegate class.
     */
    private val adapterDelegates = mutableListOf<AdapterDelegate<List<SandwichPageSections>>>()
    init {

        sections.forEach {

            when (it) {
                is SandwichPageSections.SingleResource -> {
                    // Orientation 0 selects the horizontal delegate; any other value selects the
                    // vertical one.
                    when (it.orientation) {
                        0 -> adapterDelegates.add(SingleResourceHorizontalAdapterDelegate())
                        else -> adapterDelegates.add(SingleResourceVerticalAdapterDelegate())
                    }
                }
                is SandwichPageSections.Collections -> {
                    when (it.orientation) {
                        0 -> adapterDelegates.add(CollectionsHorizontalAdapterDelegate())
                        else -> adapterDelegates.add(CollectionsVerticalAdapterDelegate())
                    }
                }
                is SandwichPageSections.EmptyFavorites -> {
                    adapterDelegates.add(FavoritesEmptyAdapterDelegate())
                }
            }

        }
        adapterDelegates.forEach {
            delegatesManager.addDelegate(it)
        }

        // Items are set only after every delegate is registered, so the delegates are in place
        // before the list is handed over.
        setItems(sections)
    }

    fun dispose(){
        // Delegates that implement Disposable are disposed; others are skipped.
        adapterDelegates.forEach {
            (it as? Disposable)?.dispose()
        }
    }

}
