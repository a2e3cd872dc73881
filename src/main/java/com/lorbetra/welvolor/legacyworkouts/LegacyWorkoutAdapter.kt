/*
 * Displays a fixed list of legacy workouts in a RecyclerView and reports the tapped one through a
 * callback. onCreateViewHolder inflates a row and passes it the callback, and onBindViewHolder
 * sends the workout at each position to bind, which fills in the title, minutes and calories.
 */
package com.lorbetra.welvolor.legacyworkouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R

import kotlin.math.roundToInt

class LegacyWorkoutAdapter(
        private val workouts: List<LegacyWorkout>, private val onClick: (LegacyWorkout) -> Unit)
    : RecyclerView.Adapter<LegacyWorkoutAdapter.LegacyWorkoutViewHolder>() {
    override fun onBindViewHolder(holder: LegacyWorkoutViewHolder, position: Int) {
        // The RecyclerView asks only for positions below getItemCount, so indexing the list
        // directly stays within range.
        holder.bind(workouts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegacyWorkoutViewHolder {
        return LegacyWorkoutViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.legacy_workout_list_item, parent, false),
                onClick)
    }

    override fun getItemCount() = workouts.size

    class LegacyWorkoutViewHolder(view: View, val onClick: (LegacyWorkout) -> Unit)
        : RecyclerView.ViewHolder(view) {
        fun bind(legacyWorkout: LegacyWorkout) {
            itemView.findViewById<TextView>(R.id.legacy_workout_title).text = legacyWorkout.title
            // Duration is stored in seconds; shown in minutes
            with(itemView.findViewById<TextView>(R.id.legacy_workout_duration)) {
                // Formats duration / 60 into the workout_duration string; the calorie line below
                // scales the same seconds by 0.67, so 600 seconds shows 402 cal.
                text = context.getString(R.string.workout_duration, legacyWorkout.duration / 60)
            }
            // Rough calorie estimate derived from the duration in seconds
            itemView.findViewById<TextView>(R.id.legacy_workout_calories).text =
                "${(legacyWorkout.duration * 0.67).roundToInt()} cal"

            // Set again on every bind, so a recycled row reports the workout it currently shows.
            itemView.setOnClickListener { onClick(legacyWorkout) }
        }
    }
}
