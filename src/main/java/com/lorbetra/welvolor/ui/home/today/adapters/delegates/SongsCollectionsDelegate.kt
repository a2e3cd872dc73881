/*
 * Shows song-collection entries of the Today list as a collection widget and answers the deeplink
 * id "song_collections". isForViewType claims positions that hold a SongCollectionUiEntity.
 * onBindViewHolder casts the holder and item and calls ViewHolder.bind, which fills the image,
 * favourite checkbox and texts. It then connects the favourite toggle and the row click to the
 * optional constructor callbacks.
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.SongCollectionUiEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

class SongsCollectionsDelegate(
    private val songsCollectionsClick: ((id: Long) -> Unit)? = null,
    private val collectionFavourite: ((collection: SongCollectionUiEntity, isFavourite: Boolean) -> Unit)? = null
): AdapterDelegate<List<DisplayableInToday>>(), DeeplinkDelegate{
    /**
     * Only the exact string "song_collections" matches.
     */
    override fun hasId(id: String): Boolean = id == "song_collections"

    override fun isForViewType(
        items: List<DisplayableInToday>,
        position: Int
    ): Boolean {
        // The casts in onBindViewHolder rely on this check having selected the position.
        return items[position] is SongCollectionUiEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.today_song_collection_widget, parent, false)
        return ViewHolder(view)
    }

    /**
     * Payloads are ignored, so every update rebinds the full row.
     */
    override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as SongCollectionUiEntity)
    }

    /**
     * Inner so bind can use the delegate's songsCollectionsClick and collectionFavourite
     * callbacks.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bind(item: SongCollectionUiEntity) {
            // Picasso rejects an empty path, so an empty image string skips loading and clears the view.
            if (item.image.isNotEmpty()) {
                Picasso.get().load(item.image)
                    .into(itemView.findViewById<ImageView>(R.id.todaySongCollectionIv))
            } else {
                itemView.findViewById<ImageView>(R.id.todaySongCollectionIv).let {
                    // Stops a pending load for a recycled row so it cannot fill the cleared view.
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }

            // Removing the old listener before restoring isChecked keeps a recycled row from
            // reporting a toggle the user never made.
            itemView.findViewById<CheckBox>(R.id.favouriteHearCheck).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.favouriteHearCheck).isChecked = item.favourite

            itemView.findViewById<TextView>(R.id.todaySongCollectionTitle).text = item.title
            itemView.findViewById<TextView>(R.id.todaySongCollectionDescription).text = item.description
            itemView.findViewById<TextView>(R.id.todaySongCollectionTypeTv).text = item.typeSongs

            // Unlike the row click, this passes the whole entity along with the new checked state.
            itemView.findViewById<CheckBox>(R.id.favouriteHearCheck)
                .setOnCheckedChangeListener { _, isChecked ->
                    collectionFavourite?.invoke(
                        item, isChecked
                    )
                }
            itemView.setDebounceClickListener {
                // Only the collection id is passed, and nothing happens when no callback was
                // supplied.
                songsCollectionsClick?.invoke(item.id)
            }
        }
    }
}
