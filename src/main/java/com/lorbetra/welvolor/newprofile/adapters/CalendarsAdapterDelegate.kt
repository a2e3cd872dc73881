/*
 * Renders the profile's calendars section as a swipeable pager with one page per calendar and a
 * tab indicator linked to it. The delegate claims CalendarsSection items. On each bind, the
 * ViewHolder builds a fresh CalendarAdapter over the section's calendars and installs it on the
 * pager. CalendarAdapter inflates a page for each ProfileCalendarUiModel, styles its calendar
 * view, and fills in the activity name, dates and longest streak. Its share button passes the
 * page's calendar view and page index to the section's callback. The page view returned by
 * instantiateItem is also the key object that destroyItem and isViewFromObject receive.
 */
package com.lorbetra.welvolor.newprofile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.newprofile.NewProfileSections
import com.lorbetra.welvolor.newprofile.model.ProfileCalendarUiModel
import com.lorbetra.welvolor.ui.utils.HeightWrappingViewPager
import com.lorbetra.welvolor.ui.views.playbacks.MaterialPlaybackCalendarView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CalendarsAdapterDelegate : AdapterDelegate<List<NewProfileSections>>() {

    override fun isForViewType(items: List<NewProfileSections>, position: Int): Boolean {
        val item = items[position]
        return item is NewProfileSections.CalendarsSection
    }

    override fun onBindViewHolder(
        items: List<NewProfileSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // This cast relies on the adapter sending only CalendarsSection positions here, which
        // holds because isForViewType matched.
        holder as ViewHolder
        val item = items[position] as NewProfileSections.CalendarsSection

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_calendars_section, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(section: NewProfileSections.CalendarsSection) {
            with(itemView) {
                // A new adapter is created on every bind, so rebinding replaces all pages with the
                // new section's calendars.
                val adapter = CalendarAdapter(context, section.calendars, section.onShareClicked)
                findViewById<TextView>(R.id.calendars_title)
                    .text = context.getString(R.string.a_profile_calendars)

                findViewById<HeightWrappingViewPager>(R.id.calendar_viewpager).apply {
                    this.adapter = adapter
                    // Every bind resets the pager to the first calendar, even when the same holder
                    // is rebound.
                    currentItem = 0
                }
                // Passing true makes the tabs rebuild whenever the adapter's data changes. Because
                // getPageTitle returns an empty string, the tabs show no text and only track the
                // page count.
                findViewById<TabLayout>(R.id.tab_layout)
                    .setupWithViewPager(findViewById(R.id.calendar_viewpager), true)

            }
        }

        /**
         * The page count equals list.size, and position n always reads list[n].
         */
        class CalendarAdapter(
            val context: Context,
            val list: List<ProfileCalendarUiModel>,
            val onShareClicked: (View, Int) -> Unit
        ) : PagerAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_profile_calendar, container, false)

                with (view) {
                    findViewById<TextView>(R.id.calendar_activity)
                        .text = context.getString(list[position].activityStringId)
                    findViewById<MaterialPlaybackCalendarView>(R.id.calendar)
                        .setStreakBackgroundColor(ContextCompat.getColor(context, R.color.green))
                    findViewById<MaterialPlaybackCalendarView>(R.id.calendar)
                        .streakForegroundColor = ContextCompat.getColor(context, R.color.white)
                    findViewById<MaterialPlaybackCalendarView>(R.id.calendar)
                        .setTodayColor(ContextCompat.getColor(context, R.color.red))
                    findViewById<MaterialPlaybackCalendarView>(R.id.calendar)
                        .setOtherMonthsDaysForegroundColor(ContextCompat.getColor(context, R.color.grey_9b))
                    findViewById<MaterialPlaybackCalendarView>(R.id.calendar)
                        .setDates(list[position].dates)
                    findViewById<TextView>(R.id.calendar_streak)
                        .text = context.getString(
                            R.string.a_profile_calendar_days,
                            list[position].longestStreak
                        )
                    findViewById<MaterialButton>(R.id.share_btn)
                        .setOnClickListener {
                            // The position is captured when the page is created, so the callback
                            // receives the index into list together with the calendar view.
                            onShareClicked(findViewById<MaterialPlaybackCalendarView>(R.id.calendar), position)
                        }
                }

                container.addView(view)

                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // The cast assumes the page layout's root is a ConstraintLayout and throws
                // ClassCastException otherwise.
                val view = obj as ConstraintLayout
                container.removeView(view)
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return ""
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                val page = obj as ConstraintLayout
                // Reference equality works because instantiateItem returns the page view itself as
                // the key.
                return view == page
            }

        }
    }
}
