/*
 * Renders a SingleResource section whose orientation is 1 as a titled vertical list inside a
 * RecyclerView built from adapter delegates. The delegate claims matching items, inflates the
 * section layout and passes the section, plus the full section list, to the section view holder.
 * That holder sets the header and an optional see-all link. It then installs a fresh nested
 * Adapter over the section's payload and forwards the section's click and favourite callbacks.
 * Each row binds an image, title and description, a duration line with at most one tag, the
 * favourite checkbox and three status markers.
 */
package com.lorbetra.welvolor.sandwichpages.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.invisible
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.sandwichpages.R
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.lorbetra.welvolor.sandwichpages.models.SingleResourceUIModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

class SingleResourceVerticallAdapterDelegate :
    AdapterDelegate<List<SandwichPageSections>>(),
    DeeplinkDelegate {

    /**
     * Holds the section from the latest onBindViewHolder call and is overwritten on every bind.
     * With several such sections on screen it reflects whichever was bound last. In this file it
     * is only read right after being set.
     */
    var section: SandwichPageSections.SingleResource? = null

    /**
     * Only this exact string matches, so an id that differs in case or spelling returns false.
     */
    override fun hasId(id: String): Boolean {
        return id == "vertical_single_resource_list"
    }

    /**
     * Only SingleResource items with orientation 1 are accepted. Other orientations and all other
     * section types return false, so another delegate must handle them.
     */
    override fun isForViewType(items: List<SandwichPageSections>, i: Int): Boolean {
        return when(val item = items[i]) {
            is SandwichPageSections.SingleResource -> item.orientation == 1
            else -> false
        }
    }

    override fun onBindViewHolder(
        items: List<SandwichPageSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on isForViewType having chosen this delegate for the position. Payloads
        // are ignored, so even a partial change notification redoes the full bind.
        section = items[position] as SandwichPageSections.SingleResource
        (holder as SingleResourceVerticalViewHolder).bind(section!!, items)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.single_resource_section_vertical, parent, false)
        return SingleResourceVerticalViewHolder(view)
    }

    class SingleResourceVerticalViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * sectionsPayload is not shown here; it is only handed back to the see-all callback along
         * with the section.
         */
        fun bind(section: SandwichPageSections.SingleResource, sectionsPayload: List<SandwichPageSections>) {


            // A null or empty title hides both the header and see-all with gone, so neither takes
            // up layout space.
            if (section.title.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.single_resource_section_vertical_header).gone()
                itemView.findViewById<TextView>(R.id.single_resource_section_vertical_see_all).gone()
            } else {
                itemView.findViewById<TextView>(R.id.single_resource_section_vertical_header).visible()
                itemView.findViewById<TextView>(R.id.single_resource_section_vertical_header).text = section.title
                // See-all is shown only for this title, compared ignoring case. Other titled
                // sections make it invisible, which keeps its space in the layout.
                if (section.title.equals("Recently Added Workouts", ignoreCase = true)) {
                    itemView.findViewById<TextView>(R.id.single_resource_section_vertical_see_all).visible()
                    itemView.findViewById<TextView>(R.id.single_resource_section_vertical_see_all).setOnClickListener {
                        section.onRecentlyAddedSeeAllClicked(section, sectionsPayload)
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.single_resource_section_vertical_see_all).invisible()
                }

            }

            // setPadding takes raw pixels, so this top inset is 8 px and not 8 dp.
            itemView.findViewById<RecyclerView>(R.id.single_resource_section_vertical_recyclerview).setPadding(0, 8, 0, 0)
            // A new LinearLayoutManager and Adapter are built on every bind, so a recycled holder
            // never shows a previous section's rows. setHasFixedSize(true) tells RecyclerView that
            // adapter content changes do not change its own size.
            itemView.findViewById<RecyclerView>(R.id.single_resource_section_vertical_recyclerview).apply {
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                adapter = Adapter(section.payload, section.onClick, section.onChecked)
                setHasFixedSize(true)
            }
        }

        /**
         * The list and callbacks are fixed at construction, so showing different data means
         * creating a new Adapter, as bind does.
         */
        internal class Adapter(
            private val resourcesList: List<SingleResourceUIModel>,
            private val onClick: (SingleResourceUIModel) -> Unit,
            private val onChecked: (SingleResourceUIModel, Boolean) -> Unit
        ) :
            RecyclerView.Adapter<Adapter.ViewHolder>() {

            override fun getItemCount() = resourcesList.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.bind(resourcesList[position], onClick, onChecked)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_resource_type, parent, false)
                )
            }

            internal class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
                /**
                 * Because rows are recycled, each view's state is set on both branches; any field
                 * left unset would keep the previous row's value.
                 */
                fun bind(
                    item: SingleResourceUIModel,
                    onClick: (SingleResourceUIModel) -> Unit,
                    onChecked: (SingleResourceUIModel, Boolean) -> Unit
                ) = with(itemView) {
                    // An empty image URL skips the Picasso load entirely and clears the view.
                    if (item.image.isNotEmpty()) {
                        Picasso.get().load(item.image).into(itemView.findViewById<ImageView>(R.id.item_content_image))
                    } else {
                        // Cancelling stops an earlier load started for a recycled row from landing
                        // in this view after it has been cleared.
                        itemView.findViewById<ImageView>(R.id.item_content_image).let {
                            Picasso.get().cancelRequest(it)
                            it.setImageDrawable(null)
                        }
                    }
                    itemView.findViewById<TextView>(R.id.item_content_title_text).text = item.title
                    itemView.findViewById<TextView>(R.id.item_content_description_text).text = item.description

                    // The first non-empty of headerTag, tagMeditation and tagMusic wins, with
                    // tagMusic contributing a fixed string resource rather than its own text. For
                    // example, duration 10, empty headerTag and tagMeditation "Calm" give "10 MIN
                    // · Calm". If all three are empty, the line is just "10 MIN".
                    var headerTag = ""
                    if (item.headerTag.isNotEmpty()) {
                        headerTag = " · " + item.headerTag
                    } else if (!item.tagMeditation.isNullOrEmpty()) {
                        headerTag = " · ${item.tagMeditation}"
                    } else if (!item.tagMusic.isNullOrEmpty()) {
                        headerTag = " · " + context.getString(R.string.a_type_sleep_music).capitalize()
                    }
                    itemView.findViewById<TextView>(R.id.item_content_duration_text).text = "${item.duration} MIN${headerTag}"

                    // The listener is cleared before isChecked is set, so restoring the favourite
                    // state on a recycled row does not fire onChecked for a stale item.
                    itemView.findViewById<CheckBox>(R.id.item_content_heart_check).setOnCheckedChangeListener(null)
                    itemView.findViewById<CheckBox>(R.id.item_content_heart_check).isChecked = item.isFavorite
                    itemView.findViewById<CheckBox>(R.id.item_content_heart_check).setOnCheckedChangeListener { buttonView, isChecked ->
                        onChecked(item, isChecked)
                    }

                    if (item.isCompleted) {
                        itemView.findViewById<TextView>(R.id.item_content_tick).visible()
                    } else {
                        itemView.findViewById<TextView>(R.id.item_content_tick).gone()
                    }


                    if (!item.isNew) {
                        itemView.findViewById<TextView>(R.id.item_content_label_one).gone()
                    } else {
                        itemView.findViewById<TextView>(R.id.item_content_label_one).visible()
                    }

                    if (!item.isFree) {
                        itemView.findViewById<TextView>(R.id.item_content_label_two).gone()
                    } else {
                        itemView.findViewById<TextView>(R.id.item_content_label_two).visible()
                    }
                    // Inside with(itemView) this sets the whole row's click listener, which
                    // reports the item bound in this call.
                    setOnClickListener { onClick(item) }
                }
            }
        }
    }
}
