/*
 * Shows workouts as RecyclerView rows and reports row clicks and heart toggles, by workout id, to
 * an OnClickHandler. The adapter owns a mutable copy of the items, which setLists replaces
 * wholesale and removeItem shrinks, and both redraw every row. Each view holder inflates
 * workoutlist_item and, on bind, fills the title, duration, category, intensity dots, image and
 * heart state from one WorkoutUiModel.
 */
package com.lorbetra.welvolor.favotitelibrary.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.workoutlist.WorkoutUiModel
import com.lorbetra.welvolor.workoutlist.toDots
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.CropSquareTransformation

@Deprecated(
    message = "unification project"
)
class FavoriteWorkoutsAdapter(val clickHandler: OnClickHandler) :
    RecyclerView.Adapter<FavoriteWorkoutsAdapter.FavoriteWorkoutsAdapterViewHolder>() {
    var items: MutableList<WorkoutUiModel> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FavoriteWorkoutsAdapterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavoriteWorkoutsAdapterViewHolder {
        return FavoriteWorkoutsAdapterViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.workoutlist_item,
            parent,
            false
        ), clickHandler)
    }

    /**
     * Removes the first item whose id matches; an unknown id changes nothing and triggers no
     * redraw.
     */
    fun removeItem(itemId: Long) {
        val entryToDelete: WorkoutUiModel? = items.find { it.id == itemId }
        entryToDelete?.let {
            items.remove(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Copying into a new mutable list lets removeItem edit the adapter's own items without
     * touching the list the caller passed in.
     */
    fun setLists(newItems: List<WorkoutUiModel>) {
        items = newItems.toMutableList()
        notifyDataSetChanged()
    }

    class FavoriteWorkoutsAdapterViewHolder(itemView: View, val handler: OnClickHandler) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Resolved once in init from the holder's context and reused by every bind for the
         * intensity dots.
         */
        private val dotsIntensityColor: Int
        fun bind(workout: WorkoutUiModel) {
            // Set anew on each bind so that a recycled row reports the id of the workout it now
            // shows.
            itemView.setOnClickListener { handler.onClick(workout.id) }

            val title = itemView.findViewById<TextView>(R.id.workout_title)
            title.text = workout.title

            val duration = itemView.findViewById<TextView>(R.id.workout_duration)
            duration.text = itemView.context
                .getString(R.string.workout_duration, workout.duration)

            val category = itemView.findViewById<TextView>(R.id.workout_category)

            category.text = workout.category
            itemView.findViewById<TextView>(R.id.workout_intensity_value)
                .setText(workout.intensity.toDots(dotsIntensityColor), TextView.BufferType.SPANNABLE)

            // drop the recycled listener so setting the checked state doesn't trigger it
            itemView.findViewById<CheckBox>(R.id.workout_heart_check).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.workout_heart_check).isChecked = workout.listed
            val img = itemView.findViewById<ImageView>(R.id.workout_image)
            Picasso.get().load(workout.image)
                .transform(CropSquareTransformation())
                .into(img)

            // Attached only after isChecked is set, so binding does not fire it. Any user toggle,
            // on or off, passes just the workout id and not the new checked state.
            itemView.findViewById<CheckBox>(R.id.workout_heart_check).setOnCheckedChangeListener { _, _ -> handler.onCheckedChange(workout.id) }
        }

        init {
            dotsIntensityColor = ContextCompat.getColor(itemView.context, R.color.warm_grey)
        }
    }

    interface OnClickHandler {
        fun onCheckedChange(itemId: Long)
        fun onClick(id: Long)
    }
}
