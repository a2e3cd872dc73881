/*
 * Feeds workout history entries to a RecyclerView. The adapter holds a replaceable list:
 * getItemCount and onBindViewHolder read it by position, and each view holder fills one row's
 * title, duration, calories and image. Rows are inflated from a single layout, so there is only
 * one view type.
 */
package com.lorbetra.welvolor.viewprofile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.util.ImageLoader
import com.lorbetra.welvolor.workout.WorkoutHistoryItem

class WorkoutHistoryAdapter(private var items: List<WorkoutHistoryItem>) :
        RecyclerView.Adapter<WorkoutHistoryAdapter.WorkoutHistoryViewHolder>() {
    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: WorkoutHistoryViewHolder, position: Int) {
        holder.bind(this.items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutHistoryViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_profile_workout_history_item, parent, false)
        return WorkoutHistoryViewHolder(view)
    }

    /**
     * This only swaps the backing list, and no change notification is sent from here.
     */
    fun setItems(newItems: List<WorkoutHistoryItem>) {
        this.items = newItems
    }

    class WorkoutHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up again on every bind rather than cached in the holder.
         */
        fun bind(model: WorkoutHistoryItem) {
            itemView.findViewById<TextView>(R.id.workouts_history_item_title).text = model.title
            itemView.findViewById<TextView>(R.id.workouts_history_item_duration).text =
                itemView.context.getString(R.string.duration_min, model.duration)
            itemView.findViewById<TextView>(R.id.workouts_history_item_calories).text =
                itemView.context.getString(R.string.calories, model.calories)

            val imageView = itemView.findViewById<ImageView>(R.id.workouts_history_item_image)
            // The placeholder drawable stands in until the URL image loads.
            ImageLoader.loadImageUrl(
                imageView, model.workoutImage,
                R.drawable.cast_album_art_placeholder
            )
        }
    }
}
