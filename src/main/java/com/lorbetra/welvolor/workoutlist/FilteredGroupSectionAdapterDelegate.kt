/*
 * Renders a filtered-group section as a title above a nested vertical list of categories. The
 * outer delegate claims positions that hold a FilteredGroupSection. On each bind, its view holder
 * sets the title and installs a new LinearLayoutManager and an Adapter built from the section's
 * title, categories and onClick. The inner Adapter shows one row per category, and clicking a row
 * passes the section title and that category to the callback.
 */
package com.lorbetra.welvolor.workoutlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlin.Unit

@Deprecated(
    "unification project"
)
class FilteredGroupSectionAdapterDelegate :
        AdapterDelegate<List<TodayScreenSections>>(), Disposable {

    override fun dispose() {}

    /**
     * This delegate is chosen only for FilteredGroupSection items, which makes the cast in
     * onBindViewHolder hold.
     */
    override fun isForViewType(items: List<TodayScreenSections>, position: Int): Boolean =
            items[position] is TodayScreenSections.FilteredGroupSection

    override fun onBindViewHolder(
            items: List<TodayScreenSections>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
    ) {
        (holder as FilteredGroupSectionViewHolder).bind(items[position] as TodayScreenSections.FilteredGroupSection)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.today_filtered_group_section, parent, false
        )
        return FilteredGroupSectionViewHolder(view)
    }

    class FilteredGroupSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(section: TodayScreenSections.FilteredGroupSection) {

            val title: TextView = itemView.findViewById(R.id.filtered_group_section_title)
            title.text = section.title

            val recyclerView: RecyclerView = itemView.findViewById(R.id.filtered_group_section_recyclerview)

            // A new layout manager and adapter are installed on every bind, so a recycled holder
            // shows only the current section's categories and keeps nothing from the previous one.
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter =
                    Adapter(
                            section.title,
                            section.categories,
                            section.onClick)
        }

        /**
         * Builds rows straight from the list it is given, with no diffing; when the outer holder
         * rebinds, the whole adapter is replaced.
         */
        class Adapter(
                private val section: String,
                private val collections: List<BrowsableCategoryUiModel>,
                private val onClick: (section: String, collection: BrowsableCategoryUiModel) -> Unit
        ) :
                RecyclerView.Adapter<Adapter.ViewHolder>() {

            /**
             * An empty categories list gives zero rows, leaving only the section title visible.
             */
            override fun getItemCount(): Int {
                return collections.size
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.bind(
                        section,
                        collections[position],
                        onClick
                )
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.today_filtered_group_list_item, parent, false
                )
                return ViewHolder(view)
            }

            class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

                /**
                 * The category parameter receives the section title from the Adapter and is passed
                 * back unchanged as the first argument of onClick.
                 */
                fun bind(
                        category: String,
                        item: BrowsableCategoryUiModel,
                        onClick: (section: String, collection: BrowsableCategoryUiModel) -> Unit
                ) {

                    val title: TextView = itemView.findViewById(R.id.filtered_group_item_title)
                    title.text = item.title

                    // The listener is set on each bind, so a recycled row reports the item it
                    // currently shows.
                    itemView.setOnClickListener {
                        onClick(category, item)
                    }

                }
            }
        }
    }
}
