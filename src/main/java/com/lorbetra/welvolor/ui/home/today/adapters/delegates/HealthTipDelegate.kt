/*
 * Shows health tip cards in the Today list. Positions holding a HealthTipEntity are claimed here.
 * Each bind either loads the reminder's image with Picasso or clears the image view, then fills
 * the title and subtitle. It also makes the whole row pass the reminder to the optional onClick
 * callback. For DeeplinkDelegate the delegate answers to the id "dayparting_reminder".
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.HealthTipEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

class HealthTipDelegate(
    val onClick: ((DayActionDomainModel) -> Unit)? = null
) : AdapterDelegate<List<DisplayableInToday>>(),
    DeeplinkDelegate {
    override fun hasId(id: String): Boolean = id == "dayparting_reminder"

    override fun isForViewType(items: List<DisplayableInToday>, position: Int): Boolean {
        return items[position] is HealthTipEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.today_health_tip_item, parent, false))
    }

    /**
     * Payloads are ignored, so every bind redoes the image load and both texts.
     */
    override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as HealthTipEntity)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: HealthTipEntity) {
            with(itemView) {
                // Picasso throws on an empty path, so the load is skipped when there is no image
                // URL, and the view is cleared instead.
                if (entity.reminder.image.isNotEmpty())
                    Picasso.get().load(entity.reminder.image)
                        .into(findViewById<ImageView>(R.id.itemHealthTipIv), null)
                else findViewById<ImageView>(R.id.itemHealthTipIv).let {
                    // Cancelling matters on a recycled view: a load still in flight for an earlier
                    // tip would otherwise finish later and put that tip's image back into this
                    // row.
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
                findViewById<TextView>(R.id.itemHealthTipTitle).text = entity.reminder.title
                findViewById<TextView>(R.id.itemHealthTipDescription).text =
                    entity.reminder.subtitle

                // The listener is set on itemView itself, so a tap anywhere in the card, not only
                // on the image or the texts, passes entity.reminder to onClick.
                setDebounceClickListener {
                    onClick?.invoke(entity.reminder)
                }
            }
        }
    }
}
