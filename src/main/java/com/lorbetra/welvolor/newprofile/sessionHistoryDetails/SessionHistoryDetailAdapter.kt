/*
 * Shows a fixed list of session history entries as rows built from the item_resource_type layout.
 * Each row shows the title, the duration formatted through the workout_duration string, the
 * description, a favorite checkbox and an optional picture. Taps on a row and changes to the
 * checkbox are passed to the two constructor callbacks, together with the bound item. The adapter
 * never changes its list, so new data needs a new adapter.
 */
package com.lorbetra.welvolor.newprofile.sessionHistoryDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.visible
import com.squareup.picasso.Picasso

class SessionHistoryDetailAdapter(
    private val items: List<SessionHistoryUIModel>,
    private val onClick: (SessionHistoryUIModel) -> Unit,
    private val onCheckedChanged: (SessionHistoryUIModel, Boolean) -> Unit
) :
    RecyclerView.Adapter<SessionHistoryDetailAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, onClick, onCheckedChanged)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_resource_type,
                parent,
                false
            )
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(
            item: SessionHistoryUIModel,
            onClick: (SessionHistoryUIModel) -> Unit,
            onCheckedChanged: (SessionHistoryUIModel, Boolean) -> Unit
        ) {
            with(itemView) {
                findViewById<TextView>(com.lorbetra.welvolor.db.R.id.item_content_title_text).text = item.title
                findViewById<TextView>(com.lorbetra.welvolor.db.R.id.item_content_duration_text).text =
                    context.getString(R.string.workout_duration, item.duration)
                findViewById<TextView>(com.lorbetra.welvolor.db.R.id.item_content_description_text).text = item.description

                val cb = findViewById<CheckBox>(R.id.item_content_heart_check)
                cb.visible()
                // The listener is removed before isChecked is set. Otherwise a recycled row's old
                // listener would fire and report the new state against the item it showed before.
                cb.setOnCheckedChangeListener(null)
                cb.isChecked = item.isFavorite
                cb.setOnCheckedChangeListener { _, isChecked ->
                    onCheckedChanged(
                        item,
                        isChecked
                    )
                }

                val image = findViewById<ImageView>(com.lorbetra.welvolor.db.R.id.item_content_image)
                // A blank URL such as "" or "  " takes the else branch, so no image is loaded for
                // it.
                val isPicAvailable = item.pictureUrl.isNotBlank()
                // Picasso rejects blank paths
                if (isPicAvailable) {
                    Picasso.get().load(item.pictureUrl)
                        .fit()
                        .centerCrop()
                        .into(image)
                } else {
                    // A request started for this view's earlier item could still finish after the
                    // image is cleared. Cancelling it first keeps the old picture from appearing
                    // in this row.
                    Picasso.get().cancelRequest(image)
                    image.setImageDrawable(null)
                }
                image.visible()

                // The shared layout has two labels this list never uses. They are hidden on every
                // bind, so a recycled view never shows them.
                findViewById<TextView>(R.id.item_content_label_one).visibility = View.GONE
                findViewById<TextView>(R.id.item_content_label_two).visibility = View.GONE


                // The click listener is replaced on every bind, so each tap reports the item the
                // row shows now.
                this.setOnClickListener {
                    onClick(item)
                }
            }
        }
    }
}
