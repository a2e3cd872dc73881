/*
 * Binds the step tracker card in the Today list. isForViewType claims TrackerStepUiEntity items,
 * onCreateViewHolder inflates today_daypart_steps_track_widget, and bind writes the current and
 * goal values into the movement subtitle and sets the progress bar. Tapping anywhere on the card
 * calls onStepClick when one was supplied. hasId matches only "routing_steps".
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.R.id as ViewIds
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.TrackerStepUiEntity
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class TrackingStepDelegate(
    private val onStepClick: (() -> Unit)? = null,
) : AdapterDelegate<List<DisplayableInToday>>(), DeeplinkDelegate {

    override fun hasId(id: String): Boolean {
        return id == "routing_steps"
    }

    public override fun isForViewType(items: List<DisplayableInToday>, position: Int): Boolean {
        return items[position] is TrackerStepUiEntity
    }

    public override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.today_daypart_steps_track_widget, parent, false)
        return ViewHolder(view)
    }

    /**
     * Payloads are ignored, and the cast relies on isForViewType having matched a
     * TrackerStepUiEntity at this position.
     */
    public override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ViewHolder).bind(items[position] as TrackerStepUiEntity)
    }

    /**
     * Declared inner so that bind can reach the delegate's onStepClick.
     */
    inner class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(entity: TrackerStepUiEntity) = with(itemView) {
            // The string resource takes currentValue and goalValue as its two format arguments, in
            // that order.
            findViewById<MaterialTextView>(ViewIds.stepTrackerCount).text =
                context.getString(
                    R.string.today_tab_widgets_movement_sub,
                    entity.currentValue,
                    entity.goalValue,
                )

            // entity.progress is passed as given, and ProgressBar clamps it to the bar's own
            // range.
            findViewById<ProgressBar>(ViewIds.stepTrackerPb).progress = entity.progress

            // The listener sits on the root item view, so the whole card is the tap target. It is
            // set again on each bind.
            setDebounceClickListener { onStepClick?.invoke() }
        }
    }
}
