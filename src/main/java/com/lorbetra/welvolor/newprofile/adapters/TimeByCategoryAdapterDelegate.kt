/*
 * Renders the profile's time-by-category section. The delegate claims TimeByCategorySection items,
 * and its ViewHolder turns the section's weekly, monthly, quarterly and all-time value lists into
 * four CategoryItem pages. Each page carries a chart value formatter that prints durations as
 * hours and minutes, treating values as seconds. The pages go into a CategoryViewPagerAdapter on a
 * height-wrapping ViewPager, and a TabLayout is then linked to that pager and styled.
 */
package com.lorbetra.welvolor.newprofile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.newprofile.NewProfileSections
import com.lorbetra.welvolor.newprofile.model.CategoryItem
import com.lorbetra.welvolor.ui.utils.HeightWrappingViewPager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TimeByCategoryAdapterDelegate :
    AdapterDelegate<List<NewProfileSections>>() {

    override fun isForViewType(items: List<NewProfileSections>, position: Int): Boolean {
        return items[position] is NewProfileSections.TimeByCategorySection
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.profile_category_section, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<NewProfileSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // bind view holder data below
        items[position].let { data ->
            (holder as ViewHolder).bind(data as NewProfileSections.TimeByCategorySection)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Wraps one period's values with a formatter for chart labels. The smallest positive value
         * divided by ten is kept as minValue; when there are no positive values it is 0 and every
         * label reads 0 m. Otherwise a value exactly equal to minValue is shown as 0 m. For values
         * [0, 600, 1200], minValue is 60, so 60 prints 0 m, 600 prints 10 m and 1200 prints 20 m.
         */
        private fun getCategoryItem(title: String, values: List<Float>): CategoryItem {

            val minFloatingValue = values.filter { it > 0 }.minOrNull() ?: 0f
            val minValue = minFloatingValue / 10F
            return CategoryItem(
                title = title,
                data = values,
                formatter = object : IValueFormatter {
                    override fun getFormattedValue(
                        value: Float,
                        entry: Entry?,
                        dataSetIndex: Int,
                        viewPortHandler: ViewPortHandler?
                    ): String {

                        return if (minValue == 0f) {
                            getTimeString(0f)
                        } else {
                            if (value == minValue) {
                                getTimeString(0f)
                            } else {
                                getTimeString(value)
                            }
                        }
                    }
                }
            )
        }

        fun bind(section: NewProfileSections.TimeByCategorySection) {
            itemView.findViewById<TextView>(R.id.title).apply {
                text = (itemView.context.getString(R.string.a_profile_activity_TimeByCategory))
            }
            // Page order here is the tab order: 7 days, 30 days, 90 days, then all time.
            val values = listOf(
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
            itemView.findViewById<HeightWrappingViewPager>(R.id.view_pager).apply {
                adapter = CategoryViewPagerAdapter(
                    context = itemView.context,
                    list = values,
                    isEnglishUser = section.isEnglishUser
                )
            }
            // Selecting page 0 opens the section on the 7-day page each time it is bound.
            itemView.findViewById<HeightWrappingViewPager>(R.id.view_pager).currentItem = 0
            // The pager's adapter is set just above, so the tabs can be created from it; passing
            // true lets TabLayout rebuild its tabs when the adapter's data changes.
            itemView.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(
                itemView.findViewById(R.id.view_pager),
                true
            )
            // The first colour is for unselected tabs and the second for the selected one.
            itemView.findViewById<TabLayout>(R.id.tabLayout).setTabTextColors(
                ContextCompat.getColor(itemView.context, R.color.grey_8e),
                ContextCompat.getColor(itemView.context, R.color.black_2d)
            )
            itemView.findViewById<TabLayout>(R.id.tabLayout).setSelectedTabIndicatorColor(ContextCompat.getColor(itemView.context, R.color.correct_quiz))
        }

        /**
         * Treats value as seconds and truncates to whole hours and minutes, dropping leftover
         * seconds. For 5430, hour is 1 and minutes is (5430 - 3600) / 60 = 30, giving 1 h 30 m;
         * for 45 both are 0, giving 0 m.
         */
        private fun getTimeString(value: Float): String {
            val hour = value.toInt().div(60.times(60))
            val minutes = (value.toInt() - hour.times(60.times(60))).div(60)
            return if (hour == 0) {
                "$minutes m"
            } else {
                "$hour h $minutes m"
            }
        }
    }
}
