/*
 * Renders a horizontal SingleResource section as a header, a description and a nested,
 * horizontally scrolling list of resource cards. The outer delegate claims matching items from the
 * page's section list, inflates the section layout, and on bind hands the section to its view
 * holder. That holder builds a fresh inner Adapter from the section's payload and callbacks. The
 * inner ViewHolder rewrites every card field on each bind, so a recycled card never keeps a
 * previous item's image, checkbox state or labels. Clicks and favorite toggles go back to the
 * section's onClick and onChecked lambdas.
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
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.sandwichpages.R
import com.lorbetra.welvolor.sandwichpages.R.id.*
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections.SingleResource
import com.lorbetra.welvolor.sandwichpages.models.SingleResourceUIModel
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

class SingleResourceHorizontalAdapterDelegate :
    AdapterDelegate<List<SandwichPageSections>>(), DeeplinkDelegate {

    /**
     * Exact, case-sensitive match only; any other id, including the vertical list's id, returns
     * false.
     */
    override fun hasId(id: String): Boolean =
        id == "horizontal_single_resource_list"

    /**
     * Both conditions must hold, so a vertical SingleResource or any other section type falls to
     * another delegate, and this delegate and the vertical one never claim the same item.
     */
    override fun isForViewType(items: List<SandwichPageSections>, position: Int): Boolean =
        items[position] is SandwichPageSections.SingleResource
                && (items[position] as SandwichPageSections.SingleResource).orientation == RecyclerView.HORIZONTAL

    /**
     * Null until the first bind, then overwritten on every bind; on a page with several horizontal
     * sections it refers only to the most recently bound one.
     */
    var section: SingleResource? = null

    override fun onBindViewHolder(items: List<SandwichPageSections>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast holds because the delegates manager calls this only for positions where
        // isForViewType returned true.
        val section = items[position] as SandwichPageSections.SingleResource
        this.section = section
        (holder as SingleResourceHorizontalViewHolder).bind(section)
    }

    /**
     * attachToRoot is false because RecyclerView adds the returned view itself; passing parent
     * still lets the layout params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SingleResourceHorizontalViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.single_resource_section_horizontal,
                parent,
                false
            )
        )


    class SingleResourceHorizontalViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(section: SingleResource) {
            itemView.run {
                // =================================================================================
                // SECTION HEADER - header and description
                // =================================================================================

                findViewById<TextView>(single_resource_section_horizontal_header).text =
                    section.title
                // Null or empty titles and subtitles are written as they are; unlike the vertical
                // section, nothing here hides the header views.
                findViewById<TextView>(single_resource_section_horizontal_description).text =
                    section.subtitle

                // =================================================================================
                // SECTION CONTENT - horizontal rv with content
                // =================================================================================

                findViewById<RecyclerView>(single_resource_section_horizontal_recyclerview).run {
                    layoutManager = LinearLayoutManager(
                        itemView.context, RecyclerView.HORIZONTAL, false
                    )

                    // A new Adapter on each bind ties the inner list to the current section's
                    // payload and callbacks, so a recycled outer holder never shows the previous
                    // section's cards.
                    adapter = Adapter(section.payload, section.onClick, section.onChecked)
                    // Declares that changes to the adapter's content do not change this
                    // RecyclerView's own size, so it can skip relaying out itself.
                    setHasFixedSize(true)
                }
            }
        }

        // Keeps the list and both callbacks for its whole lifetime and reads the list only by
        // position, so a changed payload needs a new Adapter, which the outer bind creates.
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
             * An empty payload yields zero cards, leaving only the section header.
             */
            override fun getItemCount() = resourcesList.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // Passes the callbacks on every bind so the card's listeners always capture the
                // item at this position.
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
                            // Called with no callback; a new request into a view that already has
                            // one replaces the earlier request.
                            Picasso
                                .get()
                                .load(item.image)
                                .into(
                                    findViewById<ImageView>(item_content_image),
                                    null
                                )
                        } else {
                            // An empty image string takes this branch: it cancels a pending load
                            // started for the item previously bound to this recycled card, so that
                            // load cannot land late, then clears the old picture.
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
                            // Prints the number followed by the unit, so 15 becomes "15 MIN";
                            // unlike the vertical list, no tag is appended.
                            val tagsValue =
                                "${item.duration} MIN"

                            text = tagsValue
                        }


                        // =========================================================================
                        // CONTENT FAVORITE (HEART)
                        // =========================================================================

                        findViewById<CheckBox>(item_content_heart_check).run {
                            // Detach the listener so that restoring the state of a recycled view does not fire it
                            setOnCheckedChangeListener(null)
                            isChecked = item.isFavorite
                            // The new listener captures this item, so a later toggle reports the
                            // item bound now together with the new checked state.
                            setOnCheckedChangeListener { _, isChecked -> onChecked(item, isChecked) }
                        }


                        // =========================================================================
                        // CONTENT COMPLETION
                        // =========================================================================

                        if (item.isCompleted) {
                            // Both branches write the tick on every bind, so a recycled card never
                            // keeps an earlier item's completion state.
                            findViewById<View>(item_content_tick).visible()
                        } else {
                            findViewById<View>(item_content_tick).gone()
                        }


                        // =========================================================================
                        // CONTENT NEW LABEL
                        // =========================================================================

                        if (item.isNew) {
                            // isNew picks visible() or gone() for the first label on every bind,
                            // in the same way as the tick.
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
                            // isFree drives the second label independently of isNew, so a card can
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
