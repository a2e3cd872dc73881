/*
 * Shows each greeting entry of the today-screen list as a single text row holding the section's
 * message. isForViewType selects those entries, onCreateViewHolder inflates the greeting layout,
 * and onBindViewHolder casts the holder and item before setting the text. The delegate keeps no
 * state of its own, and dispose does nothing.
 */
package com.lorbetra.welvolor.workoutlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

@Deprecated("unification project")
class GreetingsAdapterDelegate : AdapterDelegate<List<TodayScreenSections>>(), Disposable {

    override fun dispose() {}

    override fun isForViewType(items: List<TodayScreenSections>, position: Int): Boolean {
        return items[position] is TodayScreenSections.GreetingsSection
    }

    override fun onBindViewHolder(
        items: List<TodayScreenSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

        // This cast throws ClassCastException if a holder from another delegate arrives here;
        // payloads are ignored, so every bind sets the text again.
        val viewHolder = holder as GreetingsViewHolder
        viewHolder.bind(items[position] as TodayScreenSections.GreetingsSection)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.workoutlist_greetings, parent, false
            )

        return GreetingsViewHolder(view)
    }

    class GreetingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: TodayScreenSections.GreetingsSection) {
            // The view is looked up on each bind rather than kept, and the text is always
            // overwritten, so a recycled row never keeps an old message.
            val greetingsView = itemView.findViewById<TextView>(R.id.workout_list_greetings)
            greetingsView.text = item.message
        }
    }
}
