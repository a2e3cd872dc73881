/*
 * Shows the Google Fit setup card at positions that hold a GoogleFitSection, and sends its setup
 * and close buttons to that section. Binding sets only click listeners, so everything else on the
 * card comes from the layout.
 */
package com.lorbetra.welvolor.workoutlist.dayparting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class GoogleFitAdapterDelegate : AdapterDelegate<List<TodayGoodLifeSections>>(), DeeplinkDelegate, Disposable {

    /**
     * Its holders own no player or other resource, so there is nothing to release.
     */
    override fun dispose() {
    }

    override fun hasId(id: String): Boolean {
        // Answers only deeplinks whose id is exactly "googlefit".
        return id == "googlefit"
    }

    override fun isForViewType(items: List<TodayGoodLifeSections>, position: Int): Boolean {
        return items[position] is TodayGoodLifeSections.GoogleFitSection
    }

    override fun onBindViewHolder(items: List<TodayGoodLifeSections>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The casts rely on isForViewType having accepted this position and on the holder coming
        // from onCreateViewHolder.
        val vh = holder as ViewHolder
        val googleFitConfigSection = items[position] as TodayGoodLifeSections.GoogleFitSection
        vh.bind(googleFitConfigSection)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater =
            LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.today_googlefit_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Listeners are set again on every bind, so a recycled card calls the section it now shows
         * rather than an earlier one.
         */
        fun bind(googleFitSection: TodayGoodLifeSections.GoogleFitSection) {
            itemView.findViewById<Button>(R.id.googlefit_setup_button)
                .setOnClickListener { googleFitSection.onSetupClick() }

            itemView.findViewById<ImageView>(R.id.close_button)
                .setOnClickListener { googleFitSection.onCloseClick() }
        }
    }
}
