/*
 * Renders downloaded workouts as rows in the same mixed downloads list, using the layout the song
 * delegate uses. isForViewType claims the DownloadedWorkoutUiModel positions. onCreateViewHolder
 * inflates the row, and onBindViewHolder casts the item and hands it to bind. bind loads the
 * artwork, sets the title and description, and shows only the formatted duration, with no content
 * type. Tapping a row sends the workout id to the callback.
 */
package com.lorbetra.welvolor.downloads.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.inflate
import com.lorbetra.welvolor.offlineplayback.model.DisplayableInDownloads
import com.lorbetra.welvolor.offlineplayback.model.DownloadedWorkoutUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso
import java.io.File

class DownloadedWorkoutDelegate(private val onWorkoutClicked: (Long) -> Unit) : AdapterDelegate<List<DisplayableInDownloads>>() {
    override fun isForViewType(items: List<DisplayableInDownloads>, position: Int): Boolean {
        // Returning true only for workout items is what lets onBindViewHolder cast without
        // checking.
        return items[position] is DownloadedWorkoutUiModel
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
        // Every holder this delegate receives was made by its own onCreateViewHolder, so the cast
        // holds. payloads is not used, so partial updates rebind the full row.
        val vh = holder as DownloadedItemVH
        vh.bind(items[position] as DownloadedWorkoutUiModel)
    }

    inner class DownloadedItemVH(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: DownloadedWorkoutUiModel) {
            itemView.apply {
                // The cached image name is resolved under the app's internal files directory, not
                // under the cache directory.
                val imgFile = File(itemView.context.filesDir, item.cachedImage)
                // Loads the cached file under filesDir first and the URL only if it is non-empty.
                // Otherwise any pending load is cancelled and the image view is cleared.
                when{
                    imgFile.exists() -> {
                        Picasso.get().load(imgFile).into(findViewById<ImageView>(R.id.item_content_image))
                    }
                    item.imageUrl.isNotEmpty() -> {
                        Picasso.get().load(item.imageUrl).into(findViewById<ImageView>(R.id.item_content_image))
                    }
                    else -> {
                        val imageView = findViewById<ImageView>(R.id.item_content_image)
                        // Cancelling keeps an earlier item's load, still in flight on this
                        // recycled view, from drawing over the cleared image.
                        Picasso.get().cancelRequest(imageView)
                        imageView.setImageDrawable(null)
                    }
                }
                findViewById<TextView>(R.id.item_content_title_text).text = item.title
                findViewById<TextView>(R.id.item_content_description_text).text = item.description
                // The duration is inserted into the duration_min string resource. Unlike songs,
                // nothing is appended after it.
                val dur = context.getString(R.string.duration_min, item.duration)
                findViewById<TextView>(R.id.item_content_duration_text).text = dur
                // Setting the listener on each bind ties the click to the item currently shown,
                // not the one first bound to this view.
                setOnClickListener { onWorkoutClicked(item.id) }
            }

        }
    }
}
