/*
 * Renders the profile section that shows time spent per category as a tabbed pager over four
 * periods. isForViewType sends TimeByCategorySection items here, onCreateViewHolder inflates
 * profile_category_section, and onBindViewHolder passes the section to ViewHolder.bind. bind
 * builds one CategoryItem per period with getCategoryItem and sets up the pager and tab strip.
 * getTimeString turns each chart value into an hours-and-minutes label.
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

class TimeByCategoryAdapterDelegate : AdapterDelegate<List<ProfileSections>>() {

    override fun isForViewType(items: List<ProfileSections>, position: Int): Boolean {
        return items[position] is ProfileSections.TimeByCategorySection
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
        // The cast relies on isForViewType sending only TimeByCategorySection positions here.
        // Payloads are ignored, so every bind redraws the whole section.
        holder as ViewHolder
        holder.bind(items[position] as ProfileSections.TimeByCategorySection)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(section: ProfileSections.TimeByCategorySection) {
            itemView.title.text = itemView.context.getString(R.string.a_profile_activity_TimeByCategory)
            // Pages are rebuilt on every bind in a fixed order: 7 days, 30 days, 90 days, all
            // time. The pager is then reset to the 7-day page.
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
            itemView.view_pager.currentItem = 0
            // The adapter must be set before this call because the tabs are built from it. With
            // autoRefresh set to false, the tabs are not rebuilt if the adapter's data set changes
            // later.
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
         * The maximum covers positive values only. An empty or all-non-positive list gives 0, and
         * then every label reads "0 m". Example: values 600 and 3600 give a maximum of 3600 and a
         * tenth of 360. A value of 360 is shown as "0 m" and 600 as "10 m".
         */
        private fun getCategoryItem(label: String, values: List<Float>): CategoryItem {
            val maxValue = values.filter { it > 0f }
                .maxOrNull() ?: 0f

            val tenthOfMax = (maxValue / 10f)

            // Values equal to a tenth of the maximum are labelled as zero time
            val formatter = IValueFormatter { value, _, _, _ ->
                if (tenthOfMax == 0f || value == tenthOfMax) getTimeString(0f) else getTimeString(value)
            }
            return CategoryItem(label, values, formatter)
        }

        // Formats a duration in seconds as hours and minutes
        private fun getTimeString(f: Float): String {
            // toInt drops fractions of a second, and the integer division drops leftover seconds
            // below a minute. Example: 5400 gives 1 hour and 30 minutes, shown as "1 h 30 m". 3599
            // gives "59 m", and 45 gives "0 m".
            val value = f.toInt()
            val hours = value / 3600
            val min = (value - (3600 * hours)) / 60

            return if (hours == 0) {
                "$min m"
            } else {
                "$hours h $min m"
            }
        }
    }
}
