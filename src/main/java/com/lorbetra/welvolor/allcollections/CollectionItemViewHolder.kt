/*
 * Binds one collection card in the list: its image, title, description, workout count, a "new"
 * label, and a click callback that receives the bound item.
 */
package com.lorbetra.welvolor.allcollections

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.squareup.picasso.Picasso

class CollectionItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item: AllCollectionsListSection.CollectionUiModel, onClick: (AllCollectionsListSection.CollectionUiModel) -> Unit) {
        // Picasso loads the image asynchronously and sets it on the ImageView once ready.
        Picasso
                .get()
                .load(item.image)
                .into(view.findViewById<ImageView>(R.id.all_collections_item_header_image))

        view.findViewById<TextView>(R.id.all_collections_item_title).text = item.title
        view.findViewById<TextView>(R.id.all_collections_item_description).text = item.description
        view.findViewById<TextView>(R.id.all_collections_item_workouts_count).text = view.resources.getString(R.string.amount_workouts, item.workoutsCount)
        // The listener is replaced on each bind, so a recycled holder reports the item it
        // currently shows.
        itemView.setOnClickListener { onClick(item) }
        val newCollectionLabel = itemView.findViewById<TextView>(R.id.all_txt_new_collection_label)
        // Both branches set visibility because holders are recycled. Without the else, a reused
        // row could keep the label from an earlier new collection.
        if (item.isNewCollection) {
            newCollectionLabel.visible()
        } else {
            newCollectionLabel.gone()
        }
    }

}
