/*
 * Renders DownloadedItemUiModel entries of the mixed downloads list as clickable RecyclerView
 * rows. The adapter calls isForViewType to route positions holding that model here,
 * onCreateViewHolder to inflate the row, and onBindViewHolder, which hands the item to the
 * holder's bind. bind fills the image, title, description and duration, and reports the item id
 * through onDownloadClicked when the row is tapped.
 */
package com.lorbetra.welvolor.downloads.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.inflate
import com.lorbetra.welvolor.downloads.DisplyableInDownloads
import com.lorbetra.welvolor.downloads.model.DownloadedItemUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.list_item_downloaded_item.view.*
import java.io.File

class DownloadedItemDelegate(
    private val onDownloadClicked: (lessonId: Long) -> Unit
) : AdapterDelegate<List<DisplyableInDownloads>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DownloadedItemVH(parent.inflate(R.layout.list_item_downloaded_item))
    }

    override fun isForViewType(items: List<DisplyableInDownloads>, position: Int): Boolean {
        return items[position] is DownloadedItemUiModel
    }

    override fun onBindViewHolder(
        items: List<DisplyableInDownloads>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as DownloadedItemVH).bind(items[position] as DownloadedItemUiModel)
    }

    /**
     * Inner so that bind can call the delegate's onDownloadClicked callback.
     */
    inner class DownloadedItemVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: DownloadedItemUiModel) {
            val context = itemView.context
            // Prefer the locally cached image, fall back to the remote URL
            val file = File(context.filesDir, item.cachedImage)
            // cachedImage is resolved against filesDir. If that file is absent and imageUrl is
            // empty, no load starts and the image view is cleared.
            if (file.exists()) {
                Picasso.get().load(file).into(itemView.item_content_image)
            } else if (item.imageUrl.isNotEmpty()) {
                Picasso.get().load(item.imageUrl).into(itemView.item_content_image)
            } else {
                // Cancelling stops a load still pending from the view's previous item from filling
                // the view after it is cleared.
                Picasso.get().cancelRequest(itemView.item_content_image)
                itemView.item_content_image.setImageDrawable(null)
            }

            itemView.item_content_title_text.text = item.title
            itemView.item_content_description_text.text = item.description
            itemView.item_content_duration_text.text = itemView.context.getString(R.string.duration_min, item.duration)
            // Set on every bind so that a recycled row reports the id of its current item.
            itemView.setOnClickListener {
                onDownloadClicked(item.id)
            }
        }
    }
}
