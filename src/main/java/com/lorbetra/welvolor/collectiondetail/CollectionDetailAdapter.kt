/*
 * Lists workouts in a RecyclerView, each row showing title, duration, description, image, a heart
 * checkbox and a "new" label. The adapter keeps the list it was given and binds each position
 * through ViewHolder.bind, passing both callbacks on: a row tap reports the workout, and a heart
 * toggle reports the workout and its new checked state. changeWorkoutCheck flips listed on those
 * same objects, and the next bind reads that flag to set the checkbox.
 */
package com.lorbetra.welvolor.collectiondetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.workoutlist.WorkoutUiModel
import com.squareup.picasso.Picasso

class CollectionDetailAdapter(private val workouts: List<WorkoutUiModel>,
                              private val onClick: (WorkoutUiModel) -> Unit,
                              private val onCheckedChanged: (WorkoutUiModel, Boolean) -> Unit)
    : RecyclerView.Adapter<CollectionDetailAdapter.ViewHolder>() {

    /**
     * Flips listed on the first workout with this id; an unknown id does nothing. No notify call
     * follows, so a visible row shows the change only when it is rebound.
     */
    fun changeWorkoutCheck(workoutId: Long) {
        workouts.firstOrNull { it.id == workoutId }?.let {
            it.listed = !it.listed
        }
    }

    override fun getItemCount() = workouts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(workouts[position], onClick, onCheckedChanged)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_resource_type, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val dotsIntensityColor = ContextCompat.getColor(itemView.context, R.color.warm_grey)
        fun bind(workout: WorkoutUiModel,
                 onClick: (WorkoutUiModel) -> Unit,
                 onChechedChanged: (WorkoutUiModel, Boolean) -> Unit) {
            itemView.findViewById<TextView>(com.lorbetra.welvolor.db.R.id.item_content_title_text).text = workout.title
            itemView.findViewById<TextView>(com.lorbetra.welvolor.db.R.id.item_content_duration_text).text =
                itemView.context.getString(R.string.workout_duration, workout.duration)
            itemView.findViewById<TextView>(com.lorbetra.welvolor.db.R.id.item_content_description_text).text = workout.description

            itemView.findViewById<View>(R.id.item_content_heart_check).visible()
            // The old listener is removed first, so setting isChecked on a reused row does not
            // report a change for the previous workout.
            itemView.findViewById<CheckBox>(R.id.item_content_heart_check).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.item_content_heart_check).isChecked = workout.listed
            itemView.findViewById<CheckBox>(R.id.item_content_heart_check).
                setOnCheckedChangeListener { buttonView, isChecked ->
                    onChechedChanged(workout, isChecked)
                }

            // Picasso loads the image asynchronously into this row's image view.
            Picasso.get()
                .load(workout.image).into(itemView.findViewById<ImageView>(com.lorbetra.welvolor.db.R.id.item_content_image))

            itemView.setOnClickListener { onClick(workout) }
            // When new is null the label keeps whatever visibility the reused view already had.
            workout.new?.let { isNew ->
                if (isNew) {
                    itemView.findViewById<View>(R.id.item_content_label_one).visible()
                } else {
                    itemView.findViewById<View>(R.id.item_content_label_one).gone()
                }
            }
        }
    }
}
