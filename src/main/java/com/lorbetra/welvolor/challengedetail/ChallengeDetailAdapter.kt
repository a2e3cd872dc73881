/*
 * Binds one row per challenge day, where a row's day number is its position plus one and the
 * user's current day decides whether the row is open, checked off or locked. The adapter only
 * hands each holder the item, the list size and the current day. The holder looks up its views and
 * rewires every listener on each bind, because holders are recycled across positions. Row taps
 * pass the item, position and list size to onClick; heart toggles pass the item and its new state
 * to onCheckedChanged.
 */
package com.lorbetra.welvolor.challengedetail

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
import com.lorbetra.welvolor.workoutlist.SingleResourceUIModel
import com.squareup.picasso.Picasso

class ChallengeDetailAdapter(
    private val items: List<SingleResourceUIModel>,
    private val onClick: (SingleResourceUIModel, Int, Int) -> Unit,
    private val onCheckedChanged: (SingleResourceUIModel, Boolean) -> Unit,
    private val userChallengeCurrentDay: Int
) : RecyclerView.Adapter<ChallengeDetailAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            items[position],
            position,
            items.size,
            userChallengeCurrentDay,
            onClick,
            onCheckedChanged
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_challenge, parent, false)
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            item: SingleResourceUIModel,
            position: Int,
            contentSize: Int,
            userChallengeCurrentDay: Int,
            onClick: (SingleResourceUIModel, Int, Int) -> Unit,
            onCheckedChanged: (SingleResourceUIModel, Boolean) -> Unit
        ) {

            val thisDay = position + 1
            val currentChallengeDay = userChallengeCurrentDay
            // Days are 1-based: with userChallengeCurrentDay 3, positions 0 to 2 are days 1 to 3
            // and available, while position 3 (day 4) is locked.
            val isDayAvailable = thisDay <= currentChallengeDay

            val container =
                itemView.findViewById<ViewGroup>(R.id.item_content_included)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container.foreground = null
            }

            // Locked days also get no click listener and a disabled heart further down.
            container.enable(isDayAvailable)

            if (isDayAvailable) {
                itemView.setOnClickListener { onClick(item, position, contentSize) }
            } else {
                // Clearing is needed because a recycled holder may still carry a listener from an
                // earlier available day.
                itemView.setOnClickListener(null)
            }

            // Only days strictly before the current day count as completed: with current day 3,
            // days 1 and 2 show the completed mark and day 3 shows the uncompleted one while
            // staying clickable.
            val isCompletedDay = thisDay < currentChallengeDay
            val checkMarkDrawable = if (isCompletedDay) {
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_completed_challenge
                )
            } else {
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_uncompleted_challenge
                )
            }

            val checkmarkImageView =
                itemView.findViewById<ImageView>(R.id.item_content_checkmark)
            checkmarkImageView.setImageDrawable(checkMarkDrawable)

            val dayNoTextView =
                itemView.findViewById<TextView>(R.id.item_content_day_no_text)
            dayNoTextView.text = itemView.context.getString(R.string.a_challenges_day, thisDay)

            val titleTextView =
                itemView.findViewById<TextView>(com.lorbetra.welvolor.db.R.id.item_content_title_text)
            titleTextView.text = item.title


            val durationTextView =
                itemView.findViewById<TextView>(com.lorbetra.welvolor.db.R.id.item_content_duration_text)

            durationTextView.text =
                itemView.context.getString(R.string.workout_duration, item.duration.toInt())

            val descriptionTextView =
                itemView.findViewById<TextView>(com.lorbetra.welvolor.db.R.id.item_content_description_text)
            descriptionTextView.text = item.description

            val checkBox =
                itemView.findViewById<CheckBox>(R.id.item_content_heart_check)
            checkBox.visible()
            // The old listener is removed before setting isChecked, otherwise restoring the stored
            // state would fire onCheckedChanged for the item this holder showed before.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.listed

            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckedChanged(item, isChecked)
            }

            // The heart follows the same availability rule as the row, so locked days cannot be
            // toggled.
            checkBox.isEnabled = isDayAvailable


            // Blank image URLs skip the Picasso load and clear the image view.
            if (item.image.isNotBlank()) {
                Picasso.get()
                    .load(item.image)
                    .fit()
                    .centerCrop()
                    .into(itemView.findViewById<ImageView>(com.lorbetra.welvolor.db.R.id.item_content_image))
                itemView.findViewById<View>(com.lorbetra.welvolor.db.R.id.item_content_image).visible()
            } else {
                val imageView =
                    itemView.findViewById<ImageView>(com.lorbetra.welvolor.db.R.id.item_content_image)
                // Cancelling stops a pending load for a previously bound item from finishing later
                // and filling this row.
                Picasso.get().cancelRequest(imageView)
                imageView.setImageDrawable(null)
            }

            // A null flag leaves the label's visibility as the previous bind left it.
            item.new?.let {
                if (it) {
                    itemView.findViewById<View>(R.id.item_content_label_one).visible()
                } else {
                    itemView.findViewById<View>(R.id.item_content_label_one).gone()
                }
            }

            item.free?.let {
                if (it) {
                    itemView.findViewById<View>(R.id.item_content_label_two).visible()
                } else {
                    itemView.findViewById<View>(R.id.item_content_label_two).gone()
                }
            }
        }
    }
}
