/*
 * Binds the weekly active-days row of the profile list. Positions holding an ActiveDaysSection
 * come to this delegate, which inflates profile_active_days_section for them. Its ViewHolder then
 * fills the title, subtitle, circular progress indicator and edit button from that section.
 */
package com.lorbetra.welvolor.ui.home.profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.ui.home.profile.ProfileSections
import com.lorbetra.welvolor.ui.views.CircleProgressView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ActiveDaysAdapterDelegate : AdapterDelegate<List<ProfileSections>>() {

    /**
     * Holders this delegate has bound. The contains check on bind keeps each holder in the list
     * only once, and onViewRecycled removes it again.
     */
    private val viewHolders: MutableList<ViewHolder> = mutableListOf()

    override fun onBindViewHolder(
        items: List<ProfileSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The casts hold because isForViewType sends only ActiveDaysSection positions here; any
        // other item would throw ClassCastException. Payloads are ignored, so every bind rewrites
        // all of the row's views.
        val viewHolder: ViewHolder = holder as ViewHolder
        val section = items[position]
        viewHolder.bind(section as ProfileSections.ActiveDaysSection)
        if (!viewHolders.contains(viewHolder)) viewHolders.add(viewHolder)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        // The holder leaves the list before super runs, so the list keeps only holders that have
        // not been recycled since their last bind.
        viewHolders.remove(viewHolder)
        super.onViewRecycled(viewHolder)
    }

    override fun isForViewType(items: List<ProfileSections>, position: Int): Boolean {
        return items[position] is ProfileSections.ActiveDaysSection
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(com.lorbetra.welvolor.R.layout.profile_active_days_section, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(section: ProfileSections.ActiveDaysSection) {
            itemView.findViewById<TextView>(R.id.profileGoalTitle).text =
                    itemView.context.getText(com.lorbetra.welvolor.R.string.activity_weekly_goal_title)
            itemView.findViewById<TextView>(R.id.profileGoalSubtitle).text =
                    section.sectionTexts.textSubtitle
            itemView.findViewById<CircleProgressView>(R.id.profileGoalIndicatorCPV).setTitle(section.daysString)
            itemView.findViewById<CircleProgressView>(R.id.profileGoalIndicatorCPV).setSubtitle(section.sectionTexts.textOfIndicator)
            itemView.findViewById<CircleProgressView>(R.id.profileGoalIndicatorCPV).setProgress(section.sectionTexts.progressWeeklyGoal.toFloat())
            itemView.findViewById<TextView>(R.id.profileGoalEditBTN).text =
                    itemView.context.getText(com.lorbetra.welvolor.R.string.activity_weekly_goal_edit)
            // Each bind replaces the previous listener, so a reused holder calls the callback of
            // the section it shows now and not an earlier one.
            itemView.findViewById<TextView>(R.id.profileGoalEditBTN).setOnClickListener {
                section.onEditClicked.invoke()
            }
        }
    }

}
