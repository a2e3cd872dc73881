/*
 * Renders a featured-collection entry in the today screen list. The delegate claims list positions
 * that hold a FeaturedCollectionSection and inflates featured_collection_item. On every bind, its
 * ViewHolder sets the header image, the section and collection titles, the description, the
 * workout count, the click handler and the visibility of the new label. No state is kept between
 * binds, and dispose does nothing.
 */
package com.lorbetra.welvolor.workoutlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

@Deprecated(
    "unification project"
)
class FeaturedCollectionSectionAdapterDelegate :
    AdapterDelegate<List<TodayScreenSections>>(), Disposable {

    override fun dispose() {}

    /**
     * This delegate is picked only when the item at the position is a FeaturedCollectionSection,
     * and the cast in onBindViewHolder depends on that check.
     */
    override fun isForViewType(items: List<TodayScreenSections>, position: Int): Boolean =
        items[position] is TodayScreenSections.FeaturedCollectionSection

    override fun onBindViewHolder(
        items: List<TodayScreenSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as TodayScreenSections.FeaturedCollectionSection)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.featured_collection_item, parent, false
        )
        return ViewHolder(view)
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(section: TodayScreenSections.FeaturedCollectionSection) {

            // Picasso loads the collection image asynchronously into the header ImageView.
            val creator = Picasso.get().load(section.collection.image)
            creator.into(itemView.findViewById<ImageView>(R.id.featured_collection_item_header))

            val sectionHeader: TextView = itemView.findViewById(R.id.featured_collection_section_header)
            sectionHeader.text = section.title

            val collectionTitle: TextView = itemView.findViewById(R.id.featured_collection_item_title)
            collectionTitle.text = section.collection.title


            val collectionDescription: TextView = itemView.findViewById(R.id.featured_collection_item_description)
            collectionDescription.text = section.collection.description

            val workoutsCountView: TextView = itemView.findViewById(R.id.featured_collection_item_workouts_count)
            // The workout count is converted to Int to fill the format argument of
            // amount_workouts; for example, a count of 12 is formatted into the string as 12.
            workoutsCountView.text = view.resources.getString(R.string.amount_workouts, section.collection.workoutsCount.toInt())

            // The listener is replaced on each bind, so a recycled view reports the collection it
            // currently shows.
            itemView.setOnClickListener {
                section.onClick(section.collection)
            }

            val newLabel: TextView = itemView.findViewById(R.id.featured_txt_new_collection_label)

            // Both branches set visibility, so a recycled view never keeps the label state of a
            // previous item.
            if(section.collection.isNewCollection) newLabel.visible() else newLabel.gone()
        }
    }
}
