/*
 * Renders the Google Fit entries of the today-screen list as one row with a setup button and a
 * close icon, and each click runs a callback carried by the section itself. isForViewType picks
 * those entries, onCreateViewHolder inflates the row, and onBindViewHolder casts the holder and
 * item and then wires the clicks. The delegate also answers the deeplink id "googlefit", and its
 * dispose does nothing.
 */
package com.lorbetra.welvolor.workoutlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

@Deprecated("unification project")
class GoogleFitOldExploreAdapterDelegate : AdapterDelegate<List<TodayScreenSections>>(), DeeplinkDelegate,
    Disposable {

    override fun dispose() {}
    /**
     * Only the exact, case-sensitive id "googlefit" matches; any other id returns false.
     */
    override fun hasId(id: String): Boolean = id == "googlefit"

    override fun isForViewType(items: List<TodayScreenSections>, position: Int): Boolean {
        return items[position] is TodayScreenSections.GoogleFitSection
    }


    override fun onBindViewHolder(
        items: List<TodayScreenSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

        // The cast holds as long as the delegates manager binds only holders this delegate
        // created; payloads are ignored, so a partial update rebinds the whole row.
        val viewHolder = holder as ViewHolder
        viewHolder.bind(items[position] as TodayScreenSections.GoogleFitSection)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.old_explore_googlefit_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(section: TodayScreenSections.GoogleFitSection) {
            // Listeners are replaced on every bind, so a recycled row runs the callbacks of the
            // section now shown and not those of an earlier one.
            view.findViewById<Button>(R.id.googlefit_setup_button).setOnClickListener {
                section.onSetupClick.invoke()
            }

            view.findViewById<ImageView>(R.id.close_button).setOnClickListener {
                section.onCloseClick.invoke()
            }
        }
    }

}
