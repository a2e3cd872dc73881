/*
 * Supplies the today-list row for a NewTodayBanner item through the AdapterDelegates library.
 * isForViewType claims those positions, onCreateViewHolder inflates the banner layout, and
 * onBindViewHolder casts the holder and item before wiring the dismiss, learn-more and contact-us
 * buttons to the banner's callbacks.
 */
package com.lorbetra.welvolor.workoutlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

@Deprecated("unification project")
class NewTodayBannerAdapterDelegate : AdapterDelegate<List<TodayScreenSections>>(), Disposable {

    /**
     * The delegate manager asks each delegate in turn, so returning true here routes creation and
     * binding for this position to this class.
     */
    override fun isForViewType(items: List<TodayScreenSections>, position: Int) = items[position] is TodayScreenSections.NewTodayBanner

    override fun onBindViewHolder(
        items: List<TodayScreenSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Safe only because positions claimed above get holders from this class's
        // onCreateViewHolder.
        holder as NewTodayBannerAdapterDelegate.ViewHolder
        holder.bind(items[position] as TodayScreenSections.NewTodayBanner)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_today_banner, parent, false)
        return ViewHolder(view)
    }

    override fun dispose() {
    }

    internal class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        fun bind(todayScreenSections: TodayScreenSections.NewTodayBanner) = with(todayScreenSections) {
            // Listeners are set again on every bind, so a recycled view calls the callbacks of the
            // item now bound.
            itemView.findViewById<ImageButton>(R.id.new_today_banner_dismiss).setOnClickListener { onDismissClick() }
            itemView.findViewById<Button>(R.id.new_today_banner_learn_more).setOnClickListener { onLearnMoreClick() }
            itemView.findViewById<Button>(R.id.new_today_banner_contact_us).setOnClickListener { onContactUsClick() }
        }
    }

}
