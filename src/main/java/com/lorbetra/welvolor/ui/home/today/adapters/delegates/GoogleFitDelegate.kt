/*
 * Adds a Google Fit setup card to the Today list. Any position holding a GoogleFitEntity is
 * handled here, but bind reads nothing from the entity, so each such row looks the same. Binding
 * only wires the setup button and the close icon to the two optional callbacks passed to the
 * constructor.
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.GoogleFitEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class GoogleFitDelegate(
    val onSetupClick: (() -> Unit)? = null,
    val onCloseClick: (() -> Unit)? = null
) : AdapterDelegate<List<DisplayableInToday>>(),
    DeeplinkDelegate {
    /**
     * Matches only the exact id "googlefit".
     */
    override fun hasId(id: String): Boolean = id == "googlefit"

    override fun isForViewType(items: List<DisplayableInToday>, position: Int): Boolean {
        return items[position] is GoogleFitEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.today_googlefit_item, parent, false))
    }

    override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Listeners are set again on every bind because a recycled holder can be reused for a
         * later GoogleFitEntity row; each lambda reads onSetupClick or onCloseClick from the
         * delegate only when the tap happens.
         */
        fun bind() {
            with(itemView) {
                val button = findViewById<Button>(R.id.googlefit_setup_button)
                button.setDebounceClickListener {
                    onSetupClick?.invoke()
                }

                val closeBtn: ImageView = findViewById(R.id.close_button)
                closeBtn.setDebounceClickListener {
                    onCloseClick?.invoke()
                }
            }
        }
    }
}
