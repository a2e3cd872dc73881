/*
 * Renders a vertical SingleResource section as an optional header, an optional "See all" action
 * and a nested vertical list of resource cards. The outer delegate claims matching sections,
 * records the last one bound, and passes both the section and the page's whole section list to its
 * view holder. That holder sets header visibility from the title and builds a fresh inner Adapter
 * from the section's payload and callbacks. Inner cards are rewritten in full on every bind, and
 * the duration line gains one tag chosen by priority. Clicks, favorite toggles and the See all tap
 * go back through lambdas carried by the section.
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
import com.lorbetra.welvolor.sandwichpages.R.id.*
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections.SingleResource
import com.lorbetra.welvolor.sandwichpages.models.SingleResourceUIModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso
import java.util.Locale

class SingleResourceVerticalAdapterDelegate()
    : AdapterDelegate<List<SandwichPageSections>>(), DeeplinkDelegate {

    /**
     * Exact, case-sensitive match against this delegate's own id only.
     */
    override fun hasId(id: String): Boolean =
        id == "vertical_single_resource_list"

    /**
     * Complements the horizontal delegate: a SingleResource with orientation
     * RecyclerView.HORIZONTAL fails this check, so each SingleResource is claimed by at most one
     * of the two.
     */
    override fun isForViewType(items: List<SandwichPageSections>, position: Int): Boolean =
            items[position] is SandwichPageSections.SingleResource
                    && (items[position] as SandwichPageSections.SingleResource).orientation == RecyclerView.VERTICAL

    /**
     * Null until the first bind, then replaced on every bind; with several vertical sections on a
     * page it holds only the latest one bound.
     */
    var section: SingleResource? = null

    override fun onBindViewHolder(items: List<SandwichPageSections>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast holds because the delegates manager calls this only for positions where
        // isForViewType returned true.
        val section = items[position] as SandwichPageSections.SingleResource
        this.section = section
        (holder as SingleResourceVerticalViewHolder).bind(section, items)
    }

    /**
     * attachToRoot stays false because RecyclerView attaches the view itself; parent is passed so
     * the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SingleResourceVerticalViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.single_resource_section_vertical,
                parent,
                false
            )
        )


    class SingleResourceVerticalViewHolder(view: View): RecyclerView.ViewHolder(view) {
        // sectionsPayload is the page's full section list, not this section's items; it is only
        // forwarded to the See all callback.
        fun bind(section: SingleResource, sectionsPayload: List<SandwichPageSections>) {
            itemView.run {
                // =================================================================================
                // SECTION HEADER - header and description
                // =================================================================================

                if (section.title.isNullOrEmpty()) {
                    // A null or empty title hides both the header and See all, so neither keeps
                    // stale text or a live button from a section bound earlier to this recycled
                    // holder.
                    findViewById<TextView>(single_resource_section_vertical_header).gone()
                    findViewById<TextView>(single_resource_section_vertical_see_all).gone()
                } else {
                    // A non-empty title shows the header again, because a recycled holder may have
                    // hidden it for an untitled section.
                    findViewById<TextView>(single_resource_section_vertical_header).run {
                        visible()
                        text = section.title
                    }

                    // Case-insensitive prefix test: "recently added workouts this week" matches,
                    // while "Workouts Recently Added" does not. The safe call with == true turns a
                    // null title into false.
                    if(section.title?.startsWith("Recently Added Workouts", ignoreCase = true) == true) {
                        // "See all" is only offered for the recently added workouts section

                        findViewById<TextView>(single_resource_section_vertical_see_all).run {
                            visible()
                            // The listener captures this section and the full list at bind time,
                            // so a tap reports the section shown now.
                            setOnClickListener {
                                section.onRecentlyAddedSeeAllClicked(section, sectionsPayload)
                            }
                        }

                    } else {
                        // Reset state
                        findViewById<TextView>(single_resource_section_vertical_see_all).invisible()
                    }
                }


            }

            // =================================================================================
            // SECTION CONTENT - vertical rv with content
            // =================================================================================
            itemView.findViewById<RecyclerView>(single_resource_section_vertical_recyclerview).setPadding(0,8,0,0)
            // A new vertical layout manager and Adapter are attached on every bind, tying the
            // inner list to the current section's payload and callbacks.
            itemView.findViewById<RecyclerView>(single_resource_section_vertical_recyclerview).run {
                layoutManager = LinearLayoutManager( itemView.context, RecyclerView.VERTICAL, false )


                adapter = Adapter(section.payload, section.onClick, section.onChecked)
                // Declares that adapter changes do not alter this inner RecyclerView's own size,
                // so it can skip relaying out itself.
                setHasFixedSize(true)
            }
        }

        // Keeps a fixed list and two callbacks for its lifetime and reads the list only by
        // position, so a new payload needs the new Adapter that the outer bind creates.
        class Adapter(
            private val resourcesList: List<SingleResourceUIModel>,
            private val onClick: (SingleResourceUIModel) -> Unit,
            private val onChecked: (SingleResourceUIModel, Boolean) -> Unit
        ) : RecyclerView.Adapter<Adapter.ViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_resource_type, parent, false)
                )
            }

            /**
             * An empty payload yields zero rows, leaving only the header area.
             */
            override fun getItemCount() = resourcesList.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // Forwards the callbacks on every bind so each row's listeners capture the item at
                // this position.
                holder.bind(resourcesList[position], onClick, onChecked)
            }

            class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

                fun bind(
                    item: SingleResourceUIModel,
                    onClick: (SingleResourceUIModel) -> Unit,
                    onChecked: (SingleResourceUIModel, Boolean) -> Unit
                ) {
                    itemView.run {

                        // =========================================================================
                        // CONTENT IMAGE
                        // =========================================================================

                        if (!item.image.isEmpty()) {
                            // Loads into the card's image view with no callback; a new request on
                            // the same view replaces any earlier one.
                            Picasso
                                .get()
                                .load(item.image)
                                .into(
                                    findViewById<ImageView>(item_content_image),
                                    null
                                )
                        } else {
                            // An empty image string cancels a pending load started for the item
                            // previously bound to this recycled row, then clears the picture so no
                            // stale image shows.
                            findViewById<ImageView>(item_content_image).let {
                                Picasso.get().cancelRequest(it)
                                it.setImageDrawable(null)
                            }
                        }


                        // =========================================================================
                        // CONTENT HEADER AND SUBHEADER (DESCRIPTION)
                        // =========================================================================

                        findViewById<TextView>(item_content_title_text).run {
                            text = item.title
                        }

                        findViewById<TextView>(item_content_description_text).run {
                            text = item.description
                        }


                        // =========================================================================
                        // CONTENT DURATION
                        // =========================================================================


                        findViewById<TextView>(item_content_duration_text).run {
                            // Picks at most one tag, and the first non-empty one wins: headerTag,
                            // then tagMeditation, then a fixed string resource when tagMusic is
                            // non-empty, so tagMusic's own text is never shown. The resource's
                            // first character is title-cased in the default locale if it is
                            // lowercase. With all three empty the suffix is "".
                            val headerTag =
                                if (item.headerTag.isNotEmpty())
                                    " · ${item.headerTag}"
                                else
                                    if (item.tagMeditation.isNotEmpty())
                                        " · ${item.tagMeditation}"
                                    else
                                        if (item.tagMusic.isNotEmpty())
                                            " · ${
                                                context.getString(
                                                    R.string.a_type_sleep_music
                                                ).replaceFirstChar {
                                                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                                }
                                            }"
                                        else
                                            ""
                            // Example: duration 10, an empty headerTag and tagMeditation "Focus"
                            // give "10 MIN · Focus"; with all tags empty the result is just "10
                            // MIN".
                            val tagsValue =
                                "${item.duration} MIN" + headerTag

                            text = tagsValue
                        }


                        // =========================================================================
                        // CONTENT FAVORITE (HEART)
                        // =========================================================================

                        findViewById<CheckBox>(item_content_heart_check).run {
                            // Detach the listener so that restoring the state of a recycled view does not fire it
                            setOnCheckedChangeListener(null)
                            isChecked = item.isFavorite
                            // Captures this item, so a later toggle reports the item bound now
                            // together with its new checked state.
                            setOnCheckedChangeListener { _, isChecked -> onChecked(item, isChecked) }
                        }


                        // =========================================================================
                        // CONTENT COMPLETION
                        // =========================================================================

                        if (item.isCompleted) {
                            // Both branches run on every bind, so the tick always reflects the
                            // current item on a recycled row.
                            findViewById<View>(item_content_tick).visible()

                        } else {
                            findViewById<View>(item_content_tick).gone()

                        }


                        // =========================================================================
                        // CONTENT NEW LABEL
                        // =========================================================================

                        if (item.isNew) {
                            // isNew selects visible() or gone() for the first label on every bind.
                            findViewById<View>(item_content_label_one).run {
                                visible()

                            }
                        } else {
                            findViewById<View>(item_content_label_one).gone()
                        }


                        // =========================================================================
                        // CONTENT FREE CLASS LABEL
                        // =========================================================================

                        if (item.isFree) {
                            // isFree drives the second label independently of isNew, so a row can
                            // show both labels or neither.
                            findViewById<View>(item_content_label_two).run {
                                visible()
                            }
                        } else {
                            findViewById<View>(item_content_label_two).gone()
                        }

                        // =========================================================================
                        // CLICK HANDLER
                        // =========================================================================

                        this.setOnClickListener { onClick(item) }
                    }
                }
            }
        }
    }
}
