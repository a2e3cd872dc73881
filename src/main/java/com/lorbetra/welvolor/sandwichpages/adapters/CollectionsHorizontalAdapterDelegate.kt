/*
 * Shows a sandwich page's Collections section as a horizontally scrolling list of collection
 * cards, acting as one delegate in an AdapterDelegates-based page adapter. The outer delegate
 * accepts only Collections sections whose orientation equals LinearLayout.HORIZONTAL and inflates
 * the section layout. Its view holder fills the header and description, then puts a new inner
 * adapter over the section payload. The inner adapter binds each CollectionUIModel to a card with
 * an image, texts, a heart checkbox and a featured label, and passes taps and check changes to the
 * section's onClick and onChecked callbacks. The delegate also answers a deeplink id check and
 * keeps the last bound section in a mutable field.
 */
package com.lorbetra.welvolor.sandwichpages.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.models.ContentType
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.sandwichpages.R
import com.lorbetra.welvolor.sandwichpages.models.CollectionUIModel
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

class CollectionsHorizontalAdapterDelegate() : AdapterDelegate<List<SandwichPageSections>>(),
    DeeplinkDelegate {

    /**
     * This is overwritten on every bind, so it holds the section bound most recently, which is not
     * necessarily the one on screen. It stays null until the first bind.
     */
    var section: SandwichPageSections.Collections? = null

    override fun hasId(id: String): Boolean {
        // The id must match this string exactly.
        return id == "horizontal_collections_list"
    }

    override fun isForViewType(items: List<SandwichPageSections>, position: Int): Boolean {
        val item = items[position]
        // The orientation is converted with toInt() and compared with LinearLayout.HORIZONTAL, so
        // Collections sections with any other orientation value are not accepted here.
        return item is SandwichPageSections.Collections && item.orientation.toInt() == LinearLayout.HORIZONTAL
    }

    override fun onBindViewHolder(
        items: List<SandwichPageSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // This unchecked cast depends on isForViewType having accepted this position. Payloads are
        // ignored, so every update rebinds the whole section.
        val section = items[position] as SandwichPageSections.Collections
        this.section = section

        val castedHolder = holder as CollectionsHorizontalViewHolder
        castedHolder.bind(section)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.collection_section_horizontal, parent, false)
        return CollectionsHorizontalViewHolder(v)
    }

    class CollectionsHorizontalViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(section: SandwichPageSections.Collections) {

            // A null or empty title hides the header. Otherwise the header is made visible again,
            // because a recycled holder may have hidden it for an earlier section.
            if (section.title == null || section.title?.isEmpty() == true) {
                itemView.findViewById<TextView>(R.id.collection_section_horizontal_header).gone()
            } else itemView.findViewById<TextView>(R.id.collection_section_horizontal_header).apply { visible() }.text =
                section.title

            if (section.subtitle == null || section.subtitle?.isEmpty() == true) {
                itemView.findViewById<TextView>(R.id.collection_section_horizontal_description).gone()
            } else itemView.findViewById<TextView>(R.id.collection_section_horizontal_description).apply { visible() }.text =
                section.subtitle

            // Every bind creates a new layout manager and a new adapter, so the inner list's
            // scroll position is not kept when the section is bound again.
            itemView.findViewById<RecyclerView>(R.id.collection_section_horizontal_recyclerview).let {
                it.layoutManager =
                    LinearLayoutManager(
                        itemView.context, LinearLayoutManager.HORIZONTAL, false
                    )
                val adapter = Adapter(section.payload, section.onClick, section.onChecked)
                it.adapter = adapter
                it.setHasFixedSize(true)
            }
        }


        class Adapter(
            private val resourcesList: List<CollectionUIModel>,
            private val onClick: (CollectionUIModel) -> Unit,
            private val onChecked: (CollectionUIModel, Boolean) -> Unit
        ) : RecyclerView.Adapter<Adapter.ViewHolder>() {
            override fun getItemCount(): Int {
                return resourcesList.size
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.bind(resourcesList[position], onClick, onChecked)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_collection_type, parent, false)
                return ViewHolder(itemView)
            }

            class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

                fun bind(
                    item: CollectionUIModel,
                    onClick: (CollectionUIModel) -> Unit,
                    onChecked: (CollectionUIModel, Boolean) -> Unit
                ) {
                    val view = itemView
                    // When the image URL is empty, any pending Picasso load into this reused
                    // ImageView is cancelled and the view is cleared, so a previous item's image
                    // cannot show or arrive late.
                    if (item.image.isNotEmpty()) {
                        Picasso.get().load(item.image).into(
                            view.findViewById<ImageView>(R.id.item_collection_type_image), null
                        )
                    } else {
                        view.findViewById<ImageView>(R.id.item_collection_type_image).let {
                            Picasso.get().cancelRequest(it)
                            it.setImageDrawable(null)
                        }
                    }

                    view.findViewById<TextView>(R.id.item_collection_type_collection_title_text).text =
                        item.subtitle

                    view.findViewById<TextView>(R.id.item_collection_type_collection_description_text).text =
                        item.description

                    // The item count is passed as the format argument of the amount_workouts
                    // string.
                    view.findViewById<TextView>(R.id.item_collection_type_collection_size_text).text =
                        view.resources.getString(R.string.amount_workouts, item.itemsSize)

                    // Drop the listener of a recycled item so setting the state doesn't report it
                    view.findViewById<CheckBox>(R.id.item_collection_type_heart_check)
                        .setOnCheckedChangeListener(null)

                    view.findViewById<CheckBox>(R.id.item_collection_type_heart_check)
                        .setChecked(item.isFavorite)

                    // The listener is attached only after the checked state is set, so only user
                    // toggles reach onChecked. Each toggle reports the item captured at this bind.
                    view.findViewById<CheckBox>(R.id.item_collection_type_heart_check)
                        .setOnCheckedChangeListener { buttonView, isChecked ->
                            onChecked.invoke(item, isChecked)
                        }

                    // Featured items show the label: MeditationCollection items get the meditation
                    // text and every other content type gets the workout text. Items that are not
                    // featured hide the label, which clears a label left visible by recycling.
                    if (item.isFeatured) {
                        view.findViewById<View>(R.id.item_collection_type_label_one).visible()
                        view.findViewById<TextView>(R.id.item_collection_type_label_one).text =
                            if (item.collectionType == ContentType.MeditationCollection) {
                                view.resources.getString(R.string.a_expand_new_featured_meditation_collection)
                            } else view.resources.getString(R.string.a_expand_new_featured_workout_collection)
                    } else view.findViewById<View>(R.id.item_collection_type_label_one).gone()

                    // A tap anywhere on the card passes this item to onClick.
                    view.setOnClickListener { onClick(item) }
                }
            }
        }
    }
}
