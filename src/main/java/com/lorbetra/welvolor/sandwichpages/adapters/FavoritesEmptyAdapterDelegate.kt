/*
 * Shows the empty-favorites section of a sandwich page list as a fixed inflated layout. It claims
 * only EmptyFavorites items and answers to the deeplink id "empty_favorites"; binding leaves the
 * view as inflated.
 */
package com.lorbetra.welvolor.sandwichpages.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class FavoritesEmptyAdapterDelegate : AdapterDelegate<List<SandwichPageSections>>(), DeeplinkDelegate {

    /**
     * Only an exact, case-sensitive match returns true.
     */
    override fun hasId(id: String): Boolean {
        return id == "empty_favorites"
    }

    override fun isForViewType(items: List<SandwichPageSections>, position: Int): Boolean {

        return items[position] is SandwichPageSections.EmptyFavorites
    }


    override fun onBindViewHolder(
        items: List<SandwichPageSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent supplies layout params, while false leaves attaching the view to
        // RecyclerView.
        return ViewHolder(inflater.inflate(R.layout.favorites_empty_content_layout, parent, false))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
