/*
 * Renders the profile section that shows session counts per category as a tabbed pager over four
 * time periods. isForViewType sends SessionByCategorySection items here, onCreateViewHolder
 * inflates profile_category_section, and onBindViewHolder passes the section to ViewHolder.bind.
 * bind turns the weekly, monthly, quarterly and all-time lists into CategoryItem pages through
 * getCategoryItem, then links the pager to the tab strip.
 */
package com.lorbetra.welvolor.ui.home.profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.ui.home.profile.ProfileSections
import com.lorbetra.welvolor.ui.home.profile.model.CategoryItem
import com.github.mikephil.charting.formatter.IValueFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.synthetic.main.profile_category_section.view.*

class SessionByCategoryAdapterDelegate : AdapterDelegate<List<ProfileSections>>() {

    override fun isForViewType(items: List<ProfileSections>, position: Int): Boolean {
        return items[position] is ProfileSections.SessionByCategorySection
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.profile_category_section, parent, false)
        )
    }

    override fun onBindViewHolder(
        items: List<ProfileSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The cast relies on isForViewType sending only SessionByCategorySection positions here,
        // so the holder came from onCreateViewHolder. Payloads are ignored, so every bind redraws
        // the whole section.
        holder as ViewHolder
        holder.bind(items[position] as ProfileSections.SessionByCategorySection)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(section: ProfileSections.SessionByCategorySection) {
            itemView.title.text = itemView.context.getString(R.string.a_profile_activity_TotalSessions_Categories)
            // A new pager adapter is built on every bind, with pages in a fixed order: 7 days, 30
            // days, 90 days, all time.
            val adapter = CategoryViewPagerAdapter(
                itemView.context,
                listOf(
                    getCategoryItem(
                        itemView.context.getString(R.string.a_profile_activity_TimePeriod_7Days),
                        section.weekly
                    ),
                    getCategoryItem(
                        itemView.context.getString(R.string.a_profile_activity_TimePeriod_30Days),
                        section.monthly
                    ),
                    getCategoryItem(
                        itemView.context.getString(R.string.a_profile_activity_TimePeriod_90Days),
                        section.quarterly
                    ),
                    getCategoryItem(
                        itemView.context.getString(R.string.a_profile_activity_TimePeriod_AllTime),
                        section.allTime
                    )
                ),
                section.isEnglishUser
            )

            itemView.view_pager.adapter = adapter
            // Resets the pager to the 7-day page each time a recycled holder is bound.
            itemView.view_pager.currentItem = 0
            // The adapter must be set before this call because the tabs are built from it. Passing
            // false for autoRefresh means the tabs are not rebuilt if the adapter's data set
            // changes later.
            itemView.tabLayout.setupWithViewPager(itemView.view_pager, false)

            itemView.tabLayout.setTabTextColors(
                ContextCompat.getColor(itemView.context, R.color.grey_8e),
                ContextCompat.getColor(itemView.context, R.color.black_2d)
            )
            itemView.tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.correct_quiz
                )
            )
        }

        /**
         * The maximum is taken over positive values only, so zeros and negatives are ignored. An
         * empty or all-non-positive list gives 0, and then every label is "0". Example: values 0,
         * 20 and 50 give a maximum of 50 and a tenth of 5. A value of 5 is shown as "0", 20 as
         * "20", and 7.9 as "7" because toInt truncates.
         */
        private fun getCategoryItem(label: String, values: List<Float>): CategoryItem {
            val maxValue = values.filter { it > 0f }
                .maxOrNull() ?: 0f

            val tenthOfMax = (maxValue / 10f)

            // Values equal to a tenth of the maximum are labelled as zero
            val formatter = IValueFormatter { value, _, _, _ ->
                if (tenthOfMax == 0f || value == tenthOfMax) "0" else value.toInt().toString()
            }
            return CategoryItem(label, values, formatter)
        }
    }
}
