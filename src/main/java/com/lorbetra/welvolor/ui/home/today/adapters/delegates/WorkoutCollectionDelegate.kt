/*
 * Binds WorkoutCollectionUiEntity items in the Today list: the delegate claims them by type,
 * inflates the collection widget, and ViewHolder.bind fills the image, title, workout count and
 * description. Each bind connects two optional callbacks: a tap anywhere on the row reports the
 * collection id, and toggling the heart checkbox reports the entity with its new favourite state.
 * View references come from Kotlin synthetic properties on itemView.
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutCollectionUiEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.today_daypart_collection_widget.view.*

class WorkoutCollectionDelegate(
    val onWorkoutCollectionClick: ((Long)-> Unit)? = null,
    val workoutCollectionFavourite: ((WorkoutCollectionUiEntity, Boolean) -> Unit)? = null,
): AdapterDelegate<List<DisplayableInToday>>(), DeeplinkDelegate {
    override fun isForViewType(items: List<DisplayableInToday>, position: Int): Boolean =
        items[position] is WorkoutCollectionUiEntity

    override fun hasId(id: String): Boolean {
        return id == "featured_collection"
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.today_daypart_collection_widget, parent, false)
        return ViewHolder(inflatedView)
    }

    override fun onBindViewHolder(items: List<DisplayableInToday>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position] as WorkoutCollectionUiEntity)
    }

    // view is the same object as itemView and is used only to reach resources.
    inner class ViewHolder(private val view: View): RecyclerView.ViewHolder(view) {

        fun bind(entity: WorkoutCollectionUiEntity) {
            // An empty image URL skips loading, and the image view is cleared.
            if (entity.image.isNotEmpty()) {
                Picasso.get()
                    .load(entity.image)
                    .into(itemView.collection_widget_item_image, null)
            } else {
                itemView.collection_widget_item_image.let {
                    // Cancelling stops a load still pending from an earlier bind of this recycled
                    // view from filling the image after it is cleared.
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }

            itemView.collection_widget_type_collection_title_text.text = entity.title
            // amount_workouts is formatted with entity.count as its only argument.
            itemView.collection_widget_type_collection_size_text.text =
                view.resources.getString(R.string.amount_workouts, entity.count)
            itemView.collection_widget_type_collection_description_text.text = entity.description

            // The listener is removed before isChecked is restored. Otherwise, on a recycled row
            // the previous listener would fire and report the previous entity with this entity's
            // favourite state, for example marking the old collection as a favourite.
            itemView.collection_widget_type_heart_check.setOnCheckedChangeListener(null)
            itemView.collection_widget_type_heart_check.isChecked = entity.isFavourite
            itemView.collection_widget_type_heart_check.setOnCheckedChangeListener { _, isFav ->
                workoutCollectionFavourite?.invoke(entity, isFav)
            }

            // The whole row is the tap target and reports only entity.id, not the entity itself.
            itemView.setDebounceClickListener {
                onWorkoutCollectionClick?.invoke(entity.id)
            }


        }
    }
}
