/*
 * Renders a today-screen section with a title, a subtitle and a nested vertical list of workouts,
 * as one row type of an adapter-delegate RecyclerView. The delegate claims positions whose item is
 * a WorkoutsSection, inflates the section layout and passes the section to its view holder. The
 * holder fills the texts and builds a new inner adapter from the section's workouts and callbacks.
 * Each inner row shows a workout's texts, intensity dots and square-cropped image, and passes row
 * clicks and heart-checkbox changes to the section's callbacks.
 */
package com.lorbetra.welvolor.workoutlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.CropSquareTransformation

@Deprecated("unification project")
class WorkoutListSectionAdapterDelegate : AdapterDelegate<List<TodayScreenSections?>?>(),

    Disposable {

    override fun dispose() {
    }

    /**
     * Returns true only for a WorkoutsSection, so null entries and other section types return
     * false here.
     */
    override fun isForViewType(items: List<TodayScreenSections?>, position: Int): Boolean {
        return items[position] is TodayScreenSections.WorkoutsSection
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.today_workouts_section, parent, false)

        return WorkoutListSectionViewHolder(view)
    }

    /**
     * Both casts depend on isForViewType having matched this position. Payloads are ignored, so a
     * partial update rebinds the whole section.
     */
    override fun onBindViewHolder(
        items: List<TodayScreenSections?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as WorkoutListSectionViewHolder).bind(items[position] as TodayScreenSections.WorkoutsSection)
    }

    class WorkoutListSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(section: TodayScreenSections.WorkoutsSection) {
            itemView.findViewById<TextView>(R.id.today_workout_section_title).text = section.title
            itemView.findViewById<TextView>(R.id.today_workout_section_subtitle).text =
                section.subtitle
            // Every bind sets a new layout manager and adapter, so a recycled section view drops
            // the previous list and shows only this section's workouts.
            val listView = itemView.findViewById<RecyclerView>(R.id.today_workout_section_list)

            listView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)

            val workouts = section.workouts
            val onWorkoutClick = section.onClick
            val onChechedChanged = section.onChechedChanged
            listView.adapter = WorkoutListSectionViewHolderAdapter(workouts,onWorkoutClick,onChechedChanged )
        }

        /**
         * The workout list is fixed at construction and nothing calls notify methods. Showing
         * changed workouts therefore needs the section to be bound again.
         */
        internal class WorkoutListSectionViewHolderAdapter(
            private val workouts: List<WorkoutUiModel>, private val onClick: (WorkoutUiModel) -> Unit, private val onCheckedChanged: (WorkoutUiModel, Boolean) -> Unit
        ) : RecyclerView.Adapter<WorkoutListSectionViewHolderAdapter.ViewHolder>() {
            override fun getItemCount() = workouts.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.bind(workouts[position], onClick, onCheckedChanged)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.workoutlist_item, parent, false)
                return ViewHolder(view)
            }

            class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

                private val dotsIntensityColor = ContextCompat.getColor(itemView.context, R.color.warm_grey)

                fun bind(workout: WorkoutUiModel, onClick: (WorkoutUiModel) -> Unit, isChechedChanged: (WorkoutUiModel, Boolean) -> Unit) {

                    itemView.findViewById<TextView>(R.id.workout_title).text = workout.title
                    // The duration is inserted into the workout_duration format string, so a
                    // duration of 20 fills that string's placeholder with 20.
                    itemView.findViewById<TextView>(R.id.workout_duration).text = itemView.context.getString(R.string.workout_duration, workout.duration)
                    itemView.findViewById<TextView>(R.id.workout_category).text = workout.category
                    // The SPANNABLE buffer type keeps the text as a Spannable.
                    itemView.findViewById<TextView>(R.id.workout_intensity_value).setText(
                        workout.intensity.toDots(dotsIntensityColor),
                        TextView.BufferType.SPANNABLE
                    )
                    // On a recycled row, clearing the listener before setting isChecked keeps the
                    // earlier workout's callback from firing when the box takes this workout's
                    // listed value.
                    itemView.findViewById<CheckBox>(R.id.workout_heart_check).setOnCheckedChangeListener(null)
                    itemView.findViewById<CheckBox>(R.id.workout_heart_check).isChecked = workout.listed
                    Picasso.get()
                        .load(workout.image)
                        .transform(CropSquareTransformation())
                        .into(itemView.findViewById<ImageView>(R.id.workout_image))

                    // Both listeners capture this bind's workout, so callbacks report the workout
                    // the row currently shows.
                    itemView.setOnClickListener { onClick(workout) }
                    // Attached after isChecked is set, so only later changes reach the callback,
                    // with the new state. The holder itself never writes workout.listed.
                    itemView.findViewById<CheckBox>(R.id.workout_heart_check).setOnCheckedChangeListener {
                        _, isChecked ->
                        isChechedChanged(workout,isChecked)
                    }
                }
            }
        }
    }
}
