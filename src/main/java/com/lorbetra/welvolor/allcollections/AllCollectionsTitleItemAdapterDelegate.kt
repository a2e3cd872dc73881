/*
 * Adapter delegate for the title rows of the collections list. It claims only positions that hold
 * a TitleSection, inflates the title layout for them and hands binding to
 * AllCollectionsTitleItemViewHolder.
 */
package com.lorbetra.welvolor.allcollections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AllCollectionsTitleItemAdapterDelegate : AdapterDelegate<List<AllCollectionsListSection>>() {

    override fun isForViewType(items: List<AllCollectionsListSection>, position: Int): Boolean =
        items[position] is AllCollectionsListSection.TitleSection

    /**
     * The casts hold only because the delegate manager binds here just the positions this delegate
     * claimed. Payloads are ignored, so any partial update rebinds the whole row.
     */
    override fun onBindViewHolder(items: List<AllCollectionsListSection>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as AllCollectionsTitleItemViewHolder).bind(items[position] as AllCollectionsListSection.TitleSection)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.all_collections_list_title_item, parent, false)
        return AllCollectionsTitleItemViewHolder(view)
    }
}
