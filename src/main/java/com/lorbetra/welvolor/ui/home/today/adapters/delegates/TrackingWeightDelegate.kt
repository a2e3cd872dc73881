/*
 * Binds the weight routine card in the Today list. isForViewType claims TrackerWeightUiEntity
 * items, onCreateViewHolder inflates today_daypart_weight_track_widget, and bind sets the
 * completion icon according to whether weight was recorded today. Unlike the step and water cards,
 * it shows no counts or progress, only that icon. Tapping the card calls onRoutineWeighClick when
 * one was supplied. hasId matches only "tracking_weight".
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.R.id as ViewIds
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.TrackerWeightUiEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class TrackingWeightDelegate(
    private val onRoutineWeighClick: (() -> Unit)? = null,
) : AdapterDelegate<List<DisplayableInToday>>(), DeeplinkDelegate {

    override fun hasId(id: String): Boolean {
        return id == "tracking_weight"
    }

    public override fun isForViewType(items: List<DisplayableInToday>, position: Int): Boolean {
        return items[position] is TrackerWeightUiEntity
    }

    public override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.today_daypart_weight_track_widget, parent, false)
        return ViewHolder(view)
    }

    /**
     * Payloads are ignored, and the cast relies on isForViewType having matched a
     * TrackerWeightUiEntity at this position.
     */
    public override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ViewHolder).bind(items[position] as TrackerWeightUiEntity)
    }

    /**
     * Declared inner so that bind can reach the delegate's onRoutineWeighClick.
     */
    inner class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: TrackerWeightUiEntity) = with(itemView) {
            // hasTodayWeightRecords picks the completed icon; false shows the uncompleted one.
            val icon = if (entity.hasTodayWeightRecords) {
                R.drawable.ic_completed_challenge
            } else {
                R.drawable.ic_uncompleted_challenge
            }

            // The icon is set on every bind in both branches, so a recycled holder never keeps the
            // previous item's icon. ContextCompat.getDrawable resolves it against the item view's
            // context and theme.
            findViewById<ImageView>(ViewIds.routineWidgetCompleteIcon)
                .setImageDrawable(
                    ContextCompat.getDrawable(context, icon)
                )

            // The listener sits on the root item view, making the whole card the tap target. It is
            // reassigned on each bind.
            setDebounceClickListener { onRoutineWeighClick?.invoke() }
        }
    }
}
