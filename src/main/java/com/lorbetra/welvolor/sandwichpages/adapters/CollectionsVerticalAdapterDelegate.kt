/*
 * Renders a sandwich-page Collections section whose orientation is 1 as an optional header, an
 * optional description and a nested vertical list of collection and challenge cards. The delegate
 * claims matching positions and inflates the section layout. On bind it stores the section in
 * `section` and passes it to the view holder. The holder shows or hides the title and subtitle,
 * then gives the inner RecyclerView a fresh Adapter over the section's payload, wired to the
 * section's onClick and onChecked callbacks. The inner adapter picks a challenge card when an
 * item's collectionType is Challenge and a collection card for every other type.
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
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.models.ContentType
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.sandwichpages.R
import com.lorbetra.welvolor.sandwichpages.models.ChallengeUIModel
import com.lorbetra.welvolor.sandwichpages.models.CollectionUIModel
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso
import java.util.Locale

class CollectionsVerticalAdapterDelegate() : AdapterDelegate<List<SandwichPageSections>>(), DeeplinkDelegate{

    /**
     * Holds the section from the most recent onBindViewHolder call and is overwritten on each
     * bind, so with several such sections it reflects only the last one bound; it stays null until
     * the first bind.
     */
    var section: SandwichPageSections.Collections? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.collection_section_vertical, parent, false)
        return CollectionsVerticalViewHolder(view)
    }

    /**
     * Returns true only for the exact string "vertical_collections_list"; any other id, including
     * one that differs only in case, returns false.
     */
    override fun hasId(id: String): Boolean{
        return id == "vertical_collections_list"
    }

    /**
     * Claims a position only when its item is a Collections section with orientation exactly 1;
     * any other section type or orientation value returns false here.
     */
    override fun isForViewType(items: List<SandwichPageSections>, position: Int): Boolean {
        val section = items[position]
        if (section is SandwichPageSections.Collections && section.orientation == 1) return true
        return false
    }

    override fun onBindViewHolder(
        items: List<SandwichPageSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast depends on isForViewType having matched this position; binding a position whose
        // item is not a Collections section would throw ClassCastException.
        val section = items[position] as SandwichPageSections.Collections
        this.section = section
        (holder as CollectionsVerticalViewHolder).bind(section)
    }

    class CollectionsVerticalViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        fun bind(section: SandwichPageSections.Collections) {

            // A null or empty title hides the header. Otherwise visible() is called again because
            // a recycled holder may still have the header hidden from an earlier section.
            if (section.title.isNullOrEmpty()){
                itemView.findViewById<TextView>(R.id.collection_section_vertical_header).gone()
            } else {
                itemView.findViewById<TextView>(R.id.collection_section_vertical_header).visible()
                itemView.findViewById<TextView>(R.id.collection_section_vertical_header).text = section.title
            }
            if (section.subtitle.isNullOrEmpty()){
                itemView.findViewById<TextView>(R.id.collection_section_vertical_description).gone()
            } else {
                itemView.findViewById<TextView>(R.id.collection_section_vertical_description).visible()
                itemView.findViewById<TextView>(R.id.collection_section_vertical_description).text = section.subtitle
            }

            // setPadding takes raw pixels, so the top padding is 8 px whatever the screen density.
            itemView.findViewById<RecyclerView>(R.id.collection_section_vertical_recyclerview).setPadding(0,8,0,0)

            itemView.findViewById<RecyclerView>(R.id.collection_section_vertical_recyclerview).apply {
                // A new layout manager and adapter are created on every bind, replacing whatever a
                // recycled holder carried from an earlier section.
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                adapter = Adapter(section.payload, section.onClick, section.onChecked)
                setHasFixedSize(true)
            }

        }

        class Adapter(
            private val resourcesList: List<CollectionUIModel>,
            private val onClick: (CollectionUIModel) -> Unit,
            private val onChecked: (CollectionUIModel, Boolean) -> Unit
        ): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

            /**
             * The ordinals serve as RecyclerView view-type ints, with COLLECTION_ITEM as 0 and
             * CHALLENGE as 1. getItemViewType and onCreateViewHolder both read the ordinals, so
             * they stay in step if the order changes.
             */
            enum class ItemView {
                COLLECTION_ITEM, CHALLENGE
            }

            override fun getItemViewType(position: Int): Int {
               // Example: an item typed ContentType.Challenge yields 1; any other type, such as a
               // song collection, yields 0.
               return if (resourcesList[position].collectionType == ContentType.Challenge) {
                   ItemView.CHALLENGE
                } else {
                    ItemView.COLLECTION_ITEM
                }.ordinal
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                when (holder) {
                    is CollectionItemVH -> {
                        holder.bind(
                            item = resourcesList[position],
                            onClick = onClick,
                            onChecked = onChecked
                        )
                    }

                    is ChallengeItemVH -> {
                        // Items typed Challenge are cast to ChallengeUIModel, so a Challenge-typed
                        // item of any other class throws ClassCastException here.
                        holder.bind(
                            item = resourcesList[position] as ChallengeUIModel,
                            onClick = onClick
                        )
                    }
                }
            }

            override fun getItemCount(): Int {
                return resourcesList.size
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Only the two ordinals produced by getItemViewType are expected; any other
                // viewType throws.
                return when (viewType){
                    ItemView.CHALLENGE.ordinal -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_challenge_type, parent, false)
                        ChallengeItemVH(view)
                    }
                    ItemView.COLLECTION_ITEM.ordinal -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_collection_type, parent, false)
                        CollectionItemVH(view)
                    }
                    else -> {
                        throw RuntimeException("Wrong view type.")
                    }
                }
            }

            class CollectionItemVH(view: View): RecyclerView.ViewHolder(view) {
                fun bind(
                    item: CollectionUIModel,
                    onClick: (CollectionUIModel) -> Unit,
                    onChecked: (CollectionUIModel, Boolean) -> Unit
                ) {

                    itemView.apply {
                        // An empty image URL skips the Picasso load and clears the recycled picture.
                        if (item.image.isNotEmpty())
                            Picasso.get().load(item.image).into(findViewById<ImageView>(R.id.item_collection_type_image), null)
                        else findViewById<ImageView>(R.id.item_collection_type_image).let {
                            Picasso.get().cancelRequest(it)
                            it.setImageDrawable(null)
                        }

                        findViewById<TextView>(R.id.item_collection_type_collection_title_text).text = item.title
                        findViewById<TextView>(R.id.item_collection_type_collection_description_text).text = item.description
                        // capitalize
                        var type = when (item.collectionType) {
                            // Each old-string variant gets the same label as its current type. Any
                            // other type gives an empty string, so the size text shows only the
                            // count.
                            ContentType.SongCollection, ContentType.SongCollectionOldString -> "SONGS"
                            ContentType.MeditationCollection, ContentType.MeditationCollectionOldString -> "MEDITATIONS"
                            ContentType.WorkoutCollection, ContentType.WorkoutCollectionOldString -> context.getString(R.string.a_workouts)
                            else -> ""
                        }
                        if (!type.isNullOrEmpty()){
                            // Only the first character changes, and only when it is lowercase,
                            // using the default locale. "SONGS" stays unchanged, while a workouts
                            // string starting with "w" gets a title-cased first letter.
                            type = type[0].run { if (isLowerCase()) titlecase(Locale.getDefault()) else toString() } + type.substring(1)
                        }
                        // Example: itemsSize 12 with type "SONGS" shows "12 SONGS"; with an empty
                        // type it shows "12 " with a trailing space.
                        findViewById<TextView>(R.id.item_collection_type_collection_size_text).text = "${item.itemsSize} $type"

                        // The old listener is removed before setting isChecked, so restoring the
                        // favourite state on a recycled card does not fire onChecked for the
                        // previous item. The new listener then reports only later toggles, paired
                        // with this item.
                        findViewById<CheckBox>(R.id.item_collection_type_heart_check).setOnCheckedChangeListener(null)
                        findViewById<CheckBox>(R.id.item_collection_type_heart_check).isChecked = item.isFavorite
                        findViewById<CheckBox>(R.id.item_collection_type_heart_check).setOnCheckedChangeListener { _, isChecked ->
                            onChecked.invoke(item, isChecked)
                        }
                        if (!item.isFeatured){
                            findViewById<View>(R.id.item_collection_type_label_one).gone()
                        } else {
                            findViewById<View>(R.id.item_collection_type_label_one).visible()
                            // Only MeditationCollection gets the meditation text. Every other
                            // featured type, including MeditationCollectionOldString and song
                            // collections, gets the workout text.
                            findViewById<TextView>(R.id.item_collection_type_label_one).text =
                                when (item.collectionType) {
                                    ContentType.MeditationCollection -> resources.getString(R.string.a_expand_new_featured_meditation_collection)
                                    else -> resources.getString(R.string.a_expand_new_featured_workout_collection)
                                }
                        }
                        // A tap anywhere on the card passes the whole item to onClick.
                        setOnClickListener {
                            onClick.invoke(item)
                        }
                    }
                }
            }

            class ChallengeItemVH(view: View): RecyclerView.ViewHolder(view) {
                fun bind(
                    item: ChallengeUIModel,
                    onClick: (CollectionUIModel) -> Unit
                ) {

                    itemView.apply {
                        // An empty image URL skips the Picasso load and clears the recycled
                        // picture, as on the collection card.
                        if (item.image.isNotEmpty())
                            Picasso.get().load(item.image).into(findViewById<ImageView>(R.id.item_challenge_type_image), null)
                        else findViewById<ImageView>(R.id.item_challenge_type_image).let {
                            Picasso.get().cancelRequest(it)
                            it.setImageDrawable(null)
                        }

                        findViewById<TextView>(R.id.item_challenge_title_text).text = item.title
                        findViewById<TextView>(R.id.item_challenge_description_text).text = item.description

                        // onClick takes a CollectionUIModel, so the challenge is passed as that
                        // supertype.
                        setOnClickListener {
                            onClick.invoke(item)
                        }

                        val label = findViewById<TextView>(R.id.item_challenge_type_label_one)
                        // Completion takes precedence over the day. An uncompleted challenge hides
                        // the label when day is 0 or below; day 3 shows the day string formatted
                        // with 3.
                        if (item.isCompleted){
                            label.visible()
                            label.text = itemView.context?.getString(R.string.a_challenges_completed)
                        } else {
                            if (item.day <= 0) label.gone()
                            else {
                                label.visible()
                                label.text = itemView.context?.getString(R.string.a_challenges_day, item.day)
                            }
                        }
                    }
                }
            }
        }
    }

}
