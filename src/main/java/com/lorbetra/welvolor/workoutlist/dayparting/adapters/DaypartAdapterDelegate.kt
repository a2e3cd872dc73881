/*
 * Renders a today-list row with four folding cells, one per daypart, each showing a title, a
 * nested list of actions and a reminder time. The adapter delegate claims the items that are a
 * DaypartSection, inflates the row layout, and on bind hands the section to ViewHolder. ViewHolder
 * reads the first four entries of daypartsLocal as morning, day, evening and sleep. For each
 * daypart it builds a fresh DaypartActionsDelegateAdapter, whose rows report detail and check
 * clicks back to the section's callbacks along with the daypart id found by getDaypartIdOf.
 */
package com.lorbetra.welvolor.workoutlist.dayparting.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.core.extentions.invisible
import com.lorbetra.welvolor.core.models.resolveActionType
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.util.getDaypartIdOf
import com.lorbetra.welvolor.util.getFormattedTime
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.ramotion.foldingcell.FoldingCell

class DaypartAdapterDelegate : AdapterDelegate<List<TodayGoodLifeSections>>(), DeeplinkDelegate, Disposable {
    private var itemsList: List<TodayGoodLifeSections>? = null
    /**
     * Matches only the exact deeplink id "dayplan".
     */
    override fun hasId(id: String): Boolean {
        return id == "dayplan"
    }

    override fun dispose() {}

    /**
     * Only items whose runtime type is DaypartSection get this delegate's rows.
     */
    override fun isForViewType(items: List<TodayGoodLifeSections>, position: Int) =
        items[position] is TodayGoodLifeSections.DaypartSection

    override fun onBindViewHolder(
        items: List<TodayGoodLifeSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The items are taken over whenever a different list is passed in
        if (itemsList !== items){
            // The cached list becomes the list passed in, so the lookup below reads the same
            // position that was asked for. The `!!` and the cast assume that position holds a
            // DaypartSection, which isFor ViewType guarantees.
            itemsList = items
        }
        (holder as ViewHolder).bind((itemsList?.get(position)!! as TodayGoodLifeSections.DaypartSection))
    }

    /**
     * The row is inflated with attachToRoot false so that RecyclerView can attach it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.today_daypart_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Written on every bind but not read in this class.
         */
        private var section: TodayGoodLifeSections.DaypartSection? = null
        /**
         * The four lists are per-holder buffers that are refilled on each bind. The nested
         * adapters are given copies of them.
         */
        var morningActions: ArrayList<DayActionDomainModel> = ArrayList()
        var dayActions: ArrayList<DayActionDomainModel> = ArrayList()
        var eveningActions: ArrayList<DayActionDomainModel> = ArrayList()
        var sleepActions: ArrayList<DayActionDomainModel> = ArrayList()

        private fun initView(section: TodayGoodLifeSections.DaypartSection) {
            // This assumes daypartsLocal has at least four entries in this fixed order; with
            // fewer, indexing throws IndexOutOfBoundsException.
            val morning = section.daypartsLocal[0]
            val day = section.daypartsLocal[1]
            val evening = section.daypartsLocal[2]
            val sleep = section.daypartsLocal[3]

            itemView.findViewById<TextView>(R.id.content_title).text = morning.name
            itemView.findViewById<TextView>(R.id.content_title2).text = day.name
            itemView.findViewById<TextView>(R.id.content_title3).text = evening.name
            itemView.findViewById<TextView>(R.id.content_title4).text = sleep.name

            // A recycled holder still carries the previous section's actions, so without these
            // clears the lists would grow with every rebind.
            morningActions.clear()
            dayActions.clear()
            eveningActions.clear()
            sleepActions.clear()

            morning.actions.forEach {
                morningActions.add(it)
            }
            day.actions.forEach {
                dayActions.add(it)
            }
            evening.actions.forEach {
                eveningActions.add(it)
            }
            sleep.actions.forEach {
                sleepActions.add(it)
            }

            itemView.findViewById<RecyclerView>(R.id.detail_actions_list).apply {
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                // toList hands the adapter a new list, so the clear on the next bind does not
                // change the rows this adapter already shows.
                adapter = DaypartActionsDelegateAdapter(
                    morningActions.toList(),
                    section
                )
            }
            // Clicking the cell passes the morning daypart's id, converted with toInt, to the
            // section rather than toggling the fold here.
            itemView.findViewById<FoldingCell>(R.id.folding_cell).setOnClickListener {
                section.onClick(morning.id.toInt())
            }

            itemView.findViewById<RecyclerView>(R.id.detail_actions_list2).apply {
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                adapter = DaypartActionsDelegateAdapter(
                    dayActions.toList(),
                    section
                )
            }
            itemView.findViewById<FoldingCell>(R.id.folding_cell2).setOnClickListener {
                section.onClick(day.id.toInt())
            }

            itemView.findViewById<RecyclerView>(R.id.detail_actions_list3).apply {
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                adapter = DaypartActionsDelegateAdapter(
                    eveningActions.toList(),
                    section
                )
            }
            itemView.findViewById<FoldingCell>(R.id.folding_cell3).setOnClickListener {
                section.onClick(evening.id.toInt())
            }

            itemView.findViewById<RecyclerView>(R.id.detail_actions_list4).apply {
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                adapter = DaypartActionsDelegateAdapter(
                    sleepActions.toList(),
                    section
                )
            }
            itemView.findViewById<FoldingCell>(R.id.folding_cell4).setOnClickListener {
                section.onClick(sleep.id.toInt())
            }

            // Only the fourth daypart's bottom line is made transparent, on every bind.
            itemView.findViewById<View>(R.id.bottom_line4).setBackgroundColor(Color.TRANSPARENT)

            // Each reminder is routed to the reminder label of the daypart whose id it matches.
            // Reminders with any other id are ignored. If two reminders share a daypart, the later
            // one in the list wins. A daypart with no reminder keeps whatever text its label
            // already had.
            section.reminderList.forEach { rem ->
                when (rem.daypartId) {
                    morning.id -> {
                        itemView.findViewById<TextView>(R.id.set_reminder).text =
                            getFormattedTime(rem.hour, rem.minute)
                    }

                    day.id -> {
                        itemView.findViewById<TextView>(R.id.set_reminder2).text =
                            getFormattedTime(rem.hour, rem.minute)
                    }

                    evening.id -> {
                        itemView.findViewById<TextView>(R.id.set_reminder3).text =
                            getFormattedTime(rem.hour, rem.minute)
                    }

                    sleep.id -> {
                        itemView.findViewById<TextView>(R.id.set_reminder4).text =
                            getFormattedTime(rem.hour, rem.minute)
                    }
                }
            }

        }

        fun bind(section: TodayGoodLifeSections.DaypartSection) {
            this.section = section
            initView(section)
        }
    }

    /**
     * Backs one nested action list. It holds a fixed snapshot of actions and the owning section,
     * which receives all click callbacks.
     */
    class DaypartActionsDelegateAdapter(
        private val actions: List<DayActionDomainModel>,
        private val section: TodayGoodLifeSections.DaypartSection
    ) : RecyclerView.Adapter<DaypartActionsDelegateAdapter.OptionsViewHolder>() {

        override fun getItemCount(): Int {
            return actions.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Each position gets its own view type, so a holder is only reused for the same position.
         * onCreateViewHolder ignores the type and inflates the same layout every time.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        class OptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            fun bind(
                action: DayActionDomainModel,
                section: TodayGoodLifeSections.DaypartSection
            ) {
                itemView.findViewById<TextView>(R.id.item_action_name).text = action.title
                // The detail icon sends the action and its daypart id, which is looked up in the
                // section's dayparts on each click.
                itemView.findViewById<ImageView>(R.id.daypart_item_action_detail).setOnClickListener {
                    section.onActionClick(
                        action,
                        section.daypartsLocal.getDaypartIdOf(action)
                    )
                }

                // The initial icon mirrors the action's checked flag, for example a green tick
                // when checked is true.
                if (action.checked) itemView.findViewById<ImageView>(R.id.item_action_check)
                    .setImageResource(R.drawable.green_round_tick)
                else itemView.findViewById<ImageView>(R.id.item_action_check)
                    .setImageResource(R.drawable.ic_radio_button_unchecked)
                // onCheck runs first and sees the action's state before the click. Only after that
                // is the local tick applied.
                itemView.findViewById<ImageView>(R.id.item_action_check).setOnClickListener {
                    section.onCheck(action, section.daypartsLocal.getDaypartIdOf(action))
                    // The local tick and the checked flag are set only for an action that is still
                    // unchecked and whose title is not "Quiz of the day", compared ignoring case.
                    // For that title, the icon stays as it was unless the section rebinds the row.
                    // Clicking an already checked action does not untick it here.
                    if (!action.checked && action.title.compareTo("Quiz of the day", true) != 0) {
                        itemView.findViewById<ImageView>(R.id.item_action_check)
                            .setImageResource(R.drawable.green_round_tick)
                        action.checked = true
                    }
                }

                // When resolveActionType returns null the sandwich icon is left as inflated. When
                // it returns a type that is not a sandwich, the icon is hidden, and nothing here
                // shows it again.
                resolveActionType(action.actionType)?.also {
                    if (!it.isSandwich)
                        itemView.findViewById<ImageView>(R.id.daypart_item_action_sandwich).invisible()
                }

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.daypart_item_action_edit, parent, false)
            return OptionsViewHolder(view)
        }

        /**
         * Each bind passes the same section, so every row reports to one set of callbacks.
         */
        override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
            holder.bind(actions[position], section)
        }
    }
}
