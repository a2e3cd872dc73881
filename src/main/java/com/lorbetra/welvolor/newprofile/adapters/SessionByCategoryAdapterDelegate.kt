/*
 * Renders a SessionByCategorySection row as a tabbed pager of bar charts. Each bind builds four
 * CategoryItems, for 7 days, 30 days, 90 days and all time, from the section's four value lists.
 * Each item carries a formatter that labels shortened zero bars as "0". The items go to a new
 * CategoryViewPagerAdapter on the row's HeightWrappingViewPager, and the TabLayout takes its tab
 * titles from that adapter's page titles.
 */
package com.lorbetra.welvolor.newprofile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.newprofile.NewProfileSections
import com.lorbetra.welvolor.newprofile.model.CategoryItem
import com.lorbetra.welvolor.ui.utils.HeightWrappingViewPager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SessionByCategoryAdapterDelegate : AdapterDelegate<List<NewProfileSections>>() {

    /**
     * A row is claimed only by its section type, so the casts in onBindViewHolder hold.
     */
    override fun isForViewType(items: List<NewProfileSections>, position: Int): Boolean =
        items[position] is NewProfileSections.SessionByCategorySection

    override fun onBindViewHolder(
        items: List<NewProfileSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast succeeds because onCreateViewHolder always returns this ViewHolder type.
        val viewHolder = holder as ViewHolder

        val section = items[position] as NewProfileSections.SessionByCategorySection

        viewHolder.bind(section)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.profile_category_section, parent, false
        )

        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private fun getCategoryItem(title: String, values: List<Float>): CategoryItem {
            // The divide by 10 matches CategoryViewPagerAdapter's MIN_VALUE_DIVIDER, so
            // zeroNormalized equals the length given to zero bars; values [2, 0, 6, 2] give 0.2.
            val minValue = values.filter { it > 0 }.minOrNull() ?: 0f
            val zeroNormalized = minValue / 10

            // Bars standing in for zero values are labelled "0"
            val formatter: IValueFormatter = object : IValueFormatter {
                override fun getFormattedValue(
                    value: Float,
                    entry: Entry?,
                    i: Int,
                    handler: ViewPortHandler?
                ): String {
                    // No real positive value can equal the smallest positive value divided by 10,
                    // so only shortened zero bars print "0". Other values are truncated, so 6.7
                    // shows as "6". When all values are zero, zeroNormalized is 0 and every bar,
                    // including the 0.2 ones, prints "0".
                    return if (zeroNormalized != 0f && value != zeroNormalized) {
                        value.toInt().toString()
                    } else {
                        "0"
                    }
                }
            }
            return CategoryItem(
                title,
                values,
                formatter
            )
        }

        fun bind(section: NewProfileSections.SessionByCategorySection) {
            // The title is set again on each bind because the holder may be reused for another
            // position.
            itemView.findViewById<TextView>(R.id.title).text =
                itemView.context.getString(R.string.a_profile_activity_TotalSessions_Categories)

            val listOfCategories: List<CategoryItem> =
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
                )


            val isEnglishUser = section.isEnglishUser

            val viewPagerAdapter = CategoryViewPagerAdapter(
                itemView.context,
                listOfCategories,
                isEnglishUser
            )

            // Each bind creates a new adapter, which replaces any pages from a previous binding of
            // this recycled holder.
            itemView.findViewById<HeightWrappingViewPager>(R.id.view_pager).adapter =
                viewPagerAdapter
            // Every bind resets the pager to the first tab, the 7-day period.
            itemView.findViewById<HeightWrappingViewPager>(R.id.view_pager).currentItem = 0

            // Passing true makes the tabs rebuild from the pager adapter's page titles whenever
            // that adapter changes.
            itemView.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(
                itemView.findViewById<HeightWrappingViewPager>(R.id.view_pager), true
            )
            val tabLayoutColor =
                ContextCompat.getColor(itemView.context, R.color.grey_8e)
            // Unselected tab text is grey and the selected tab's text is black.
            itemView.findViewById<TabLayout>(R.id.tabLayout).setTabTextColors(
                tabLayoutColor,
                ContextCompat.getColor(
                    itemView.context,
                    R.color.black_2d
                )
            )
            itemView.findViewById<TabLayout>(R.id.tabLayout).setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.correct_quiz
                )
            )
        }
    }
}
