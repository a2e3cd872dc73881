/*
 * View holder for the list's title row, showing the collection count through a formatted
 * plural-style string resource.
 */
package com.lorbetra.welvolor.allcollections

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R

class AllCollectionsTitleItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The TextView is looked up again on every bind rather than cached.
     */
    fun bind(item: AllCollectionsListSection.TitleSection) {
        view.findViewById<TextView>(R.id.txt_collectionsCount)
            .text = view.context.getString(R.string.amount_collections, item.collectionsCount)
    }
}
