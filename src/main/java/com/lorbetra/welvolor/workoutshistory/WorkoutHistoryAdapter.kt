/*
 * Binds a list of workout history models to rows inflated from workouts_history_item, one row per
 * element. The list is fixed when the adapter is built, and each row is filled when the recycler
 * view binds it.
 */
package com.lorbetra.welvolor.workoutshistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.squareup.picasso.Picasso
import timber.log.Timber

class WorkoutHistoryAdapter(private val items: List<WorkoutsHistoryDomainModel>) :
    RecyclerView.Adapter<WorkoutHistoryAdapter.WorkoutHistoryViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WorkoutHistoryViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    /**
     * Inflates with the parent but does not attach to it, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutHistoryViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.workouts_history_item, parent, false)
        return WorkoutHistoryViewHolder(view)
    }

    class WorkoutHistoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Looks up the views again on every bind. It formats duration and calories through string
         * resources that take the numbers as arguments, and then hands the image to Picasso to
         * load into the row.
         */
        fun bind(model: WorkoutsHistoryDomainModel) {
            Timber.d(model.toString())
            itemView.findViewById<TextView>(R.id.workouts_history_item_title).text = model.title
            itemView.findViewById<TextView>(R.id.workouts_history_item_duration).text =
                itemView.context.getString(R.string.duration_min, model.duration)
            itemView.findViewById<TextView>(R.id.workouts_history_item_calories).text =
                itemView.context.getString(R.string.calories, model.calories)
            Picasso.get()
                .load(model.image)
                .into(itemView.findViewById<ImageView>(R.id.workouts_history_item_image))
        }
    }
}
