/*
 * Adapter for search sections built on the AdapterDelegates ListDelegationAdapter: four delegates
 * are registered with the delegates manager, which picks, for each item, the delegate that handles
 * its section type. changeSections replaces the whole list, and dispose hands disposal on to each
 * delegate.
 */
package com.lorbetra.welvolor.search.ui

import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.search.adapters.CollectionSearchResultAdapterDelegate
import com.lorbetra.welvolor.search.adapters.LinksSearchResultAdapterDelegate
import com.lorbetra.welvolor.search.adapters.SearchSection
import com.lorbetra.welvolor.search.adapters.SingleSearchResultAdapterDelegate
import com.lorbetra.welvolor.search.adapters.SuggestionAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class SearchAdapter(sections: List<SearchSection>) :
    ListDelegationAdapter<List<SearchSection>>() {

    /**
     * Kept here as well as in the delegates manager so dispose can reach every delegate.
     */
    private val adapterDelegates: MutableList<AdapterDelegate<List<SearchSection>>> = mutableListOf()

    init {
        adapterDelegates.apply {
            add(
                CollectionSearchResultAdapterDelegate()
            )
            add(
                LinksSearchResultAdapterDelegate()
            )
            add(
                SingleSearchResultAdapterDelegate()
            )
            add(
                SuggestionAdapterDelegate()
            )
        }

        for (delegate in adapterDelegates) {
            delegatesManager.addDelegate(delegate)
        }
        // Set after the delegates are registered, so every section type already has a delegate
        // when rows are first bound.
        items = sections
    }

    fun changeSections(sections: List<SearchSection>) {
        items = sections
        // Redraws every row, because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    /**
     * Every registered delegate has to implement Disposable, because the cast is unchecked and
     * throws on any delegate that does not.
     */
    fun dispose() {
        for (delegate in adapterDelegates) {
            (delegate as Disposable).dispose()
        }
    }
}
