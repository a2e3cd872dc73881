/*
 * Renders downloaded songs as rows in a list of mixed downloads items, and is one delegate among
 * several chosen by the type of each item. isForViewType claims the positions that hold a
 * DownloadedSongUiModel. onCreateViewHolder inflates the shared downloaded-item layout, and
 * onBindViewHolder passes the cast item to the holder's bind. bind loads the artwork, fills the
 * title and description, builds a "duration · type" line, and sends the item id to the click
 * callback.
 */
package com.lorbetra.welvolor.downloads.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.inflate
import com.lorbetra.welvolor.offlineplayback.model.DisplayableInDownloads
import com.lorbetra.welvolor.offlineplayback.model.DownloadedSongUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Locale

/**
 * onSongClicked receives the id of the tapped row's item; the delegate keeps no other state.
 */
class DownloadedSongDelegate(private val onSongClicked: (Long) -> Unit) : AdapterDelegate<List<DisplayableInDownloads>>() {
    override fun isForViewType(items: List<DisplayableInDownloads>, position: Int): Boolean {
        // The adapter calls this delegate's other methods only for positions where this returns
        // true, which is what keeps the casts in onBindViewHolder from failing.
        return items[position] is DownloadedSongUiModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DownloadedItemVH(parent.inflate(R.layout.list_item_downloaded_item))
    }

    override fun onBindViewHolder(
        items: List<DisplayableInDownloads>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on the holder coming from this delegate's onCreateViewHolder. payloads
        // is ignored, so every bind redraws the whole row.
        val vh = holder as DownloadedItemVH
        vh.bind(items[position] as DownloadedSongUiModel)
    }

    inner class DownloadedItemVH(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bind(item: DownloadedSongUiModel) {
            itemView.apply {
                // cachedImage is treated as a path relative to the app's internal files directory.
                val imgFile = File(itemView.context.filesDir, item.cachedImage)
                // The cached file under filesDir wins over the remote URL. If neither exists, the
                // image view is cleared.
                when {
                    imgFile.exists() -> {
                        Picasso.get().load(imgFile).into(findViewById<ImageView>(R.id.item_content_image))
                    }
                    item.imageUrl.isNotEmpty() -> {
                        Picasso.get().load(item.imageUrl).into(findViewById<ImageView>(R.id.item_content_image))
                    }
                    else -> {
                        val imageView = findViewById<ImageView>(R.id.item_content_image)
                        // A recycled row may still have a pending load from its previous item,
                        // which would otherwise fill the view after it is cleared.
                        Picasso.get().cancelRequest(imageView)
                        imageView.setImageDrawable(null)
                    }
                }
                findViewById<TextView>(R.id.item_content_title_text).text = item.title
                findViewById<TextView>(R.id.item_content_description_text).text = item.description
                val dur = context.getString(R.string.duration_min, item.duration)
                val errT = item.contentType.key
                val typeS = if (errT.isNotEmpty()) {
                    // Only the first character is changed, using the default locale, so a key of
                    // "sleep" becomes "Sleep". A first character that is already uppercase is
                    // kept, and the rest of the key is left untouched.
                    val firstLetter = if (errT[0].isLowerCase()) errT[0].titlecase(Locale.getDefault()) else errT[0].toString()
                    firstLetter + errT.substring(1)
                } else errT
                findViewById<TextView>(R.id.item_content_duration_text).text = "$dur · $typeS"

                // The listener is replaced on every bind, so a recycled row reports the id of the
                // item it now shows.
                setOnClickListener { onSongClicked(item.id) }
            }

        }
    }
}
