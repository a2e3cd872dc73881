/*
 * Renders a challenge's days as a RecyclerView list with one row per SingleResourceUIModel, where
 * each row's day number is its position plus one. The adapter inflates item_challenge and hands
 * ViewHolder.bind the item, its position, the list size, the user's current day and both
 * callbacks. bind then sets every view in the row on each call. Rows after the current day are
 * disabled and cannot be clicked, and days before it show a completed icon. Row taps go to onClick
 * with the position and count, and heart toggles go to onCheckedChanged.
 */
package com.lorbetra.welvolor.ui.challengedetail

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.enable
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.ui.common.SingleResourceUIModel
import com.squareup.picasso.Picasso

class ChallengeDetailAdapter(
    private val items: List<SingleResourceUIModel>,
    private val onClick: (SingleResourceUIModel, Int, Int) -> Unit,
    private val onCheckedChanged: (SingleResourceUIModel, Boolean) -> Unit,
    private val userChallengeCurrentDay: Int
) : RecyclerView.Adapter<ChallengeDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_challenge, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list size is passed on each bind so that the click callback receives the total count
        // alongside the position.
        holder.bind(items[position], position, items.size, userChallengeCurrentDay, onClick, onCheckedChanged)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            item: SingleResourceUIModel,
            position: Int,
            count: Int,
            userChallengeCurrentDay: Int,
            onClick: (SingleResourceUIModel, Int, Int) -> Unit,
            onCheckedChanged: (SingleResourceUIModel, Boolean) -> Unit
        ) {
            // Positions start at zero but days start at one, so position 0 is day 1.
            val itemDay = position + 1
            // Days after the user's current challenge day are locked
            val enabled = itemDay <= userChallengeCurrentDay
            itemView.findViewById<ViewGroup>(R.id.item_content_included).apply {
                // The foreground of a plain View can only be set from API 23, so older devices
                // skip this clear.
                if (Build.VERSION.SDK_INT >= 23) {
                    foreground = null
                }
                enable(enabled)
            }
            // Rows are recycled, so a locked day must drop its listener. Otherwise a row reused
            // from an unlocked day would still fire onClick.
            if (enabled) {
                itemView.setOnClickListener { onClick(item, position, count) }
            } else {
                itemView.setOnClickListener(null)
            }

            // With current day 3, days 1 and 2 get the completed icon. Day 3 is enabled but
            // uncompleted, and day 4 onward is locked and uncompleted.
            val drawable = ContextCompat.getDrawable(
                itemView.context,
                if (itemDay < userChallengeCurrentDay) {
                    R.drawable.ic_completed_challenge
                } else {
                    R.drawable.ic_uncompleted_challenge
                }
            )
            itemView.findViewById<ImageView>(R.id.item_content_checkmark)
                .setImageDrawable(drawable)

            itemView.findViewById<TextView>(R.id.item_content_day_no_text)
                .setText(itemView.context.getString(R.string.a_challenges_day, itemDay))

            itemView.findViewById<TextView>(R.id.item_content_title_text)
                .setText(item.title)

            itemView.findViewById<TextView>(R.id.item_content_duration_text)
                .setText(itemView.context.getString(R.string.workout_duration, item.duration.toInt()))

            itemView.findViewById<TextView>(R.id.item_content_description_text)
                .setText(item.description)

            itemView.findViewById<CheckBox>(R.id.item_content_heart_check)
                .apply {
                    visible()
                    // The old listener is removed before isChecked is restored. This keeps a
                    // recycled row's previous callback from firing onCheckedChanged while the
                    // stored state is applied.
                    setOnCheckedChangeListener(null)
                    isChecked = item.listed
                    setOnCheckedChangeListener { _, checked -> onCheckedChanged(item, checked) }
                    // Locked days still show their heart state but cannot toggle it.
                    isEnabled = enabled
                }

            // The image view is shown only when a URL is present; a blank URL hides it.
            if (item.image.isNotBlank()) {
                Picasso.get().load(item.image)
                    .fit()
                    .centerCrop()
                    .into(itemView.findViewById<ImageView>(R.id.item_content_image))
                itemView.findViewById<ImageView>(R.id.item_content_image).visible()
            } else {
                // Cancelling the pending load keeps an image requested for the row's earlier item
                // from landing in the now hidden view.
                Picasso.get().cancelRequest(itemView.findViewById<ImageView>(R.id.item_content_image))
                itemView.findViewById<ImageView>(R.id.item_content_image).gone()
            }

            // A null flag hides the label.
            item.new?.apply {
                if (this) {
                    itemView.findViewById<TextView>(R.id.item_content_label_one).visible()
                } else {
                    itemView.findViewById<TextView>(R.id.item_content_label_one).gone()
                }
            } ?: itemView.findViewById<TextView>(R.id.item_content_label_one).gone()
            // Same rule as the first label, driven by the free flag.
            item.free?.apply {
                if (this) {
                    itemView.findViewById<TextView>(R.id.item_content_label_two).visible()
                } else {
                    itemView.findViewById<TextView>(R.id.item_content_label_two).gone()
                }
            } ?: itemView.findViewById<TextView>(R.id.item_content_label_two).gone()
        }
    }
}
