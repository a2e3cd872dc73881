/*
 * Renders the header rows that split the downloads list into sections. isForViewType claims the
 * SectionTitleUiModel positions, onCreateViewHolder inflates the section-title layout, and binding
 * puts the model's title into its single text view. Rows get no click handling.
 */
package com.lorbetra.welvolor.downloads.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.inflate
import com.lorbetra.welvolor.offlineplayback.model.DisplayableInDownloads
import com.lorbetra.welvolor.offlineplayback.model.SectionTitleUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SectionTitleDelegate : AdapterDelegate<List<DisplayableInDownloads>>() {
    override fun isForViewType(items: List<DisplayableInDownloads>, position: Int): Boolean {
        // Only header models match, so this delegate never receives song or workout items.
        return items[position] is SectionTitleUiModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DownloadedItemVH(parent.inflate(R.layout.list_item_download_section_title))
    }

    override fun onBindViewHolder(
        items: List<DisplayableInDownloads>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The holder always comes from this delegate's onCreateViewHolder, so casting it is sound.
        // payloads is ignored, so every update rewrites the title.
        val vh = holder as DownloadedItemVH
        vh.bind(items[position] as SectionTitleUiModel)
    }

    inner class DownloadedItemVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: SectionTitleUiModel) {
            itemView.apply {
                // The title is the row's only content, so rebinding a recycled header just
                // replaces this text.
                findViewById<TextView>(R.id.section_title_tv).text = item.title
            }

        }
    }
}
