/*
 * Shows the profile's activity calendars as a swipeable pager inside one RecyclerView row. The
 * delegate takes CalendarsSection items and inflates profile_calendars_section. On every bind, the
 * ViewHolder builds a new CalendarAdapter from the section's calendar models and share callback,
 * puts it in the HeightWrappingViewPager, goes back to the first page and links the TabLayout to
 * the pager. The adapter inflates one item_profile_calendar page per model and fills its calendar.
 * It shows the model's longest streak next to a current streak computed from the dates, and passes
 * share clicks on with the page's calendar view and index.
 */
package com.lorbetra.welvolor.ui.home.profile.adapters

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
import com.lorbetra.welvolor.ui.home.profile.ProfileSections
import com.lorbetra.welvolor.ui.home.profile.model.ProfileCalendarUiModel
import com.lorbetra.welvolor.ui.utils.HeightWrappingViewPager
import com.lorbetra.welvolor.ui.views.playbacks.MaterialPlaybackCalendarView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.util.Date
import java.util.concurrent.TimeUnit

class CalendarsAdapterDelegate : AdapterDelegate<List<ProfileSections>>() {
    override fun onBindViewHolder(
        items: List<ProfileSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because isForViewType accepts only CalendarsSection positions. Payloads
        // are ignored, so each bind rebuilds the pager adapter.
        val viewHolder: CalendarsAdapterDelegate.ViewHolder =
            holder as ViewHolder
        val section = items[position]
        viewHolder.bind(section as ProfileSections.CalendarsSection)

    }

    override fun isForViewType(items: List<ProfileSections>, position: Int): Boolean {
        return items[position] is ProfileSections.CalendarsSection
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(com.lorbetra.welvolor.R.layout.profile_calendars_section, parent, false)
        return CalendarsAdapterDelegate.ViewHolder(v)
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(section: ProfileSections.CalendarsSection) {
            val context = itemView.context
            val list = section.calendars
            val onShareClicked = section.onShareClicked
            // A new adapter on each bind means a reused row shows only the current section's
            // calendars. ViewPager destroys the pages of the adapter it had before when a new one
            // is set.
            val adapter = CalendarAdapter(context, list, onShareClicked)
            itemView.findViewById<TextView>(R.id.calendars_title).text = itemView.context.getString(R.string.a_profile_calendars)
            itemView.findViewById<HeightWrappingViewPager>(R.id.calendar_viewpager).adapter = adapter
            // Going back to page 0 makes each bind start on the first calendar, not on whatever
            // page the reused pager last showed.
            itemView.findViewById<HeightWrappingViewPager>(R.id.calendar_viewpager).currentItem = 0
            // With autoRefresh false, the tabs are built from the adapter as it is now and do not
            // follow later adapter changes. Because getPageTitle returns an empty string, the tabs
            // carry no text.
            itemView.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(itemView.findViewById<HeightWrappingViewPager>(R.id.calendar_viewpager), false)
        }

        /**
         * Pager adapter over a fixed list of calendar models. Each page's root view is the key
         * object returned by instantiateItem, which isViewFromObject compares and destroyItem
         * removes.
         */
        class CalendarAdapter(
            val context: Context,
            val list: List<ProfileCalendarUiModel>,
            val onShareClicked: ((View, Int) -> Unit)
        ) : PagerAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            /**
             * The cast means the root of item_profile_calendar has to be a ConstraintLayout, or
             * this method and destroyItem throw ClassCastException.
             */
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj as ConstraintLayout
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return ""
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val inflater = LayoutInflater.from(context)
                // The page is inflated with attachToRoot false, because ViewPager expects
                // instantiateItem to add the page to the container itself, as the addView below
                // does.
                val view = inflater.inflate(R.layout.item_profile_calendar, container, false)

                view.findViewById<TextView>(R.id.calendar_activity).text =
                    view.context.getString(list[position].activityStringId)
                view.findViewById<MaterialPlaybackCalendarView>(R.id.calendar)
                    .setStreakBackgroundColor(ContextCompat.getColor(view.context, R.color.green))
                view.findViewById<MaterialPlaybackCalendarView>(R.id.calendar)
                    .streakForegroundColor = ContextCompat.getColor(view.context, R.color.white)
                view.findViewById<MaterialPlaybackCalendarView>(R.id.calendar)
                    .setTodayColor(ContextCompat.getColor(view.context, R.color.red))
                view.findViewById<MaterialPlaybackCalendarView>(R.id.calendar)
                    .setOtherMonthsDaysForegroundColor(
                    ContextCompat.getColor(view.context, R.color.grey_9b))
                view.findViewById<MaterialPlaybackCalendarView>(R.id.calendar)
                    .setDates(list[position].dates)

                // The current streak is worked out here from the dates, while the longest streak
                // comes ready-made in the model.
                val current = getCurrentStreakForDates(list[position].dates)
                // The count is passed twice: once to choose the plural form and once as the format
                // argument. For example, 1 picks the singular form and 3 the plural form with 3
                // filled in.
                view.findViewById<TextView>(R.id.longest_streak_days).text =
                    view.resources.getQuantityString(
                        R.plurals.postworkout_day_label,
                        list[position].longestStreak,
                        list[position].longestStreak
                    )
                view.findViewById<TextView>(R.id.current_streak_days).text =
                    view.resources.getQuantityString(
                        R.plurals.postworkout_day_label,
                        current,
                        current
                    )

                // The listener captures this page's root and position, so the callback gets this
                // page's calendar view, not the share button that was clicked.
                view.findViewById<MaterialButton>(R.id.share_btn)
                    .setOnClickListener { clickedView ->
                        onShareButtonClick(
                            this,
                            view,
                            position,
                            clickedView
                        )
                    }

                container.addView(view)
                return view
            }

            /**
             * Returns 0 unless the last activity is less than two days old; otherwise counts the
             * dates with consecutive activity, going back from the last one.
             */
            private fun getCurrentStreakForDates(list: List<Date>): Int {
                // An empty list has no last activity, so there is no current streak.
                if (list.isEmpty())
                    return 0
                val lastDayOfActivity = list.last()
                // toDays truncates, so 47 hours counts as 1 day and anything under 48 hours passes
                // the check below. A date less than a day in the future also truncates to 0 and
                // passes.
                val diffLastActivityWithNow = Date().time - lastDayOfActivity.time
                // Walk backwards from the end of the list and compare each date to the one before it;
                // as long as they are different and at most one day apart, increase the streak count.
                val daysDiffLastActivityWithNow = TimeUnit.MILLISECONDS.toDays(diffLastActivityWithNow)
                if (daysDiffLastActivityWithNow in 0..1L) {
                    // Starts at 1 for the last date itself, and each pair that qualifies adds one.
                    var streakCount = 1
                    for (i in list.indices.reversed()) {
                        val thisDayOfMonth = list[i]
                        var previousIndex = i - 1
                        // At index 0 the date is compared with itself, which fails the inequality
                        // below and returns the count. So the walk ends at the first element at
                        // the latest.
                        if (previousIndex < 0) previousIndex = i
                        val previousDayOfMonth = list[previousIndex]
                        val dayDiff = thisDayOfMonth.time - previousDayOfMonth.time
                        val days = TimeUnit.MILLISECONDS.toDays(dayDiff)
                        // Worked example: dates Mon, Tue, Wed with Wed the last. Wed–Tue gives 2,
                        // Tue–Mon gives 3, and Mon against itself returns 3. A repeated date, or a
                        // gap of two or more days, returns the count reached so far.
                        if (days <= 1 && thisDayOfMonth != previousDayOfMonth) {
                            // It's a streak so increase count
                            streakCount++
                        } else {
                            return streakCount
                        }
                    }
                    return streakCount
                }
                return 0
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // obj is the page root that instantiateItem added and returned, so removing it
                // undoes that addView.
                container.removeView(obj as ConstraintLayout)
            }

            companion object {
                /**
                 * Takes the adapter as an argument, finds the calendar on the page root and hands
                 * it, with the page index, to the adapter's share callback.
                 */
                private fun onShareButtonClick(
                    adapter: CalendarAdapter,
                    view: View,
                    position: Int,
                    clickedView: View
                ) {
                    adapter.onShareClicked.invoke(
                        view.findViewById<MaterialPlaybackCalendarView>(R.id.calendar),
                        position
                    )
                }
            }
        }


    }

}
