/*
 * Renders a workout-set card on the Today list. The delegate claims WorkoutSetUiEntity rows,
 * inflates today_workout_set_delegate and binds the first three workouts of the set into fixed
 * slots, each with an image, an intensity-labelled duration and a title. Up to three preview
 * images show later workouts. Taps on a slot go to workoutSetClick with the workout id, the set id
 * and the slot number, and the show-all area calls onShowAll. Both callbacks may be null, in which
 * case taps do nothing. It also acts as a DeeplinkDelegate that answers to one fixed id.
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.Intensity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutSetUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutUiEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

/**
 * The ViewHolder reads both callbacks at click time, so every row bound by this delegate shares
 * the same pair.
 */
class WorkoutSetDelegate(
    private val workoutSetClick: ((workoutId: Long, workoutSetId: String, position: Int) -> Unit)? = null,
    private val onShowAll: (() -> Unit)? = null
) : AdapterDelegate<List<DisplayableInToday>>(), DeeplinkDelegate {
    /**
     * Only WorkoutSetUiEntity matches, which is what keeps the unchecked cast in onBindViewHolder
     * from failing.
     */
    override fun isForViewType(items: List<DisplayableInToday>, position: Int): Boolean {
        return items[position] is WorkoutSetUiEntity
    }

    /**
     * attachToRoot is false so that RecyclerView attaches the row itself, while the parent's
     * layout params still apply to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.today_workout_set_delegate, parent, false)
        return ViewHolder(view)
    }

    /**
     * Payloads are ignored, so even a partial change notification redraws the whole card.
     */
    override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as WorkoutSetUiEntity)
    }

    /**
     * This is an exact, case-sensitive match against one literal.
     */
    override fun hasId(id: String): Boolean {
        return id == "workout_set"
    }

    /**
     * It is an inner class so that bind can reach the delegate's callbacks. Views are looked up
     * with findViewById on every bind instead of being cached in fields.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bind(item: WorkoutSetUiEntity) {
            // The views are listed in display order, so list index 0, 1 and 2 map to workouts 3, 4
            // and 5 in the loop below.
            val imagesOthers = listOf<ImageView>(
                itemView.findViewById(R.id.itemWorkoutOtherIv1),
                itemView.findViewById(R.id.itemWorkoutOtherIv2),
                itemView.findViewById(R.id.itemWorkoutOtherIv3)
            )

            val setName = itemView.findViewById<TextView>(R.id.itemWorkoutSetName)
            setName.text = itemView.context.getString(item.titleRes)

            // Binding needs at least three workouts. The list is indexed directly, so a shorter
            // list throws IndexOutOfBoundsException here, before any view is filled.
            val firstWorkout: WorkoutUiEntity = item.listOfWorkouts[0]
            val secondWorkout: WorkoutUiEntity = item.listOfWorkouts[1]
            val thirdWorkout: WorkoutUiEntity = item.listOfWorkouts[2]

            // An empty image string skips the load, because Picasso rejects an empty path. The
            // view is then cleared.
            if (firstWorkout.image.isNotEmpty()) {
                Picasso.get()
                    .load(firstWorkout.image)
                    .into(itemView.findViewById<ImageView>(R.id.itemWorkoutIv1), null)
            } else {
                itemView.findViewById<ImageView>(R.id.itemWorkoutIv1).let {
                    // The request is cancelled first so that a load still running from an earlier
                    // bind cannot fill the view after it has been cleared.
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }

            if (secondWorkout.image.isNotEmpty()) {
                Picasso.get()
                    .load(secondWorkout.image)
                    .into(itemView.findViewById<ImageView>(R.id.itemWorkoutIv2), null)
            } else {
                itemView.findViewById<ImageView>(R.id.itemWorkoutIv2).let {
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }

            if (thirdWorkout.image.isNotEmpty()) {
                Picasso.get()
                    .load(thirdWorkout.image)
                    .into(itemView.findViewById<ImageView>(R.id.itemWorkoutIv3), null)
            } else {
                itemView.findViewById<ImageView>(R.id.itemWorkoutIv3).let {
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }

            // Intensity chooses which string resource formats the duration. The when is an
            // exhaustive expression, so adding an Intensity value fails compilation until each of
            // the three slots has a branch for it.
            val workoutTime1 = when (firstWorkout.intensity) {
                Intensity.LOW -> itemView.context.getString(
                    R.string.today_widget_workout_time_intensity_low,
                    firstWorkout.duration
                )

                Intensity.MEDIUM -> itemView.context.getString(
                    R.string.today_widget_workout_time_intensity_medium,
                    firstWorkout.duration
                )

                Intensity.HIGH -> itemView.context.getString(
                    R.string.today_widget_workout_time_intensity_high,
                    firstWorkout.duration
                )
            }
            itemView.findViewById<TextView>(R.id.itemWorkoutDurationTv1).text = workoutTime1
            itemView.findViewById<TextView>(R.id.itemWorkoutNameTv1).text = firstWorkout.title


            // This is the same intensity-to-string mapping, applied to the second slot.
            val workoutTime2 = when (secondWorkout.intensity) {
                Intensity.LOW -> itemView.context.getString(
                    R.string.today_widget_workout_time_intensity_low,
                    secondWorkout.duration
                )

                Intensity.MEDIUM -> itemView.context.getString(
                    R.string.today_widget_workout_time_intensity_medium,
                    secondWorkout.duration
                )

                Intensity.HIGH -> itemView.context.getString(
                    R.string.today_widget_workout_time_intensity_high,
                    secondWorkout.duration
                )
            }
            itemView.findViewById<TextView>(R.id.itemWorkoutDurationTv2).text = workoutTime2
            itemView.findViewById<TextView>(R.id.itemWorkoutNameTv2).text = secondWorkout.title

            // This is the same mapping again, applied to the third slot.
            val workoutTime3 = when (thirdWorkout.intensity) {
                Intensity.LOW -> itemView.context.getString(
                    R.string.today_widget_workout_time_intensity_low,
                    thirdWorkout.duration
                )

                Intensity.MEDIUM -> itemView.context.getString(
                    R.string.today_widget_workout_time_intensity_medium,
                    thirdWorkout.duration
                )

                Intensity.HIGH -> itemView.context.getString(
                    R.string.today_widget_workout_time_intensity_high,
                    thirdWorkout.duration
                )
            }
            itemView.findViewById<TextView>(R.id.itemWorkoutDurationTv3).text = workoutTime3
            itemView.findViewById<TextView>(R.id.itemWorkoutNameTv3).text = thirdWorkout.title

            // The preview images show the workouts after the first three
            imagesOthers.forEachIndexed { index, imageView ->
                val imageIndex = index + 3

                // The size check guards sets with fewer than six workouts. With five workouts,
                // preview views 0 and 1 load indexes 3 and 4, and view 2 is skipped. A workout
                // whose image is empty is skipped in the same way.
                if (imageIndex < item.listOfWorkouts.size &&
                    item.listOfWorkouts[imageIndex].image.isNotEmpty()
                ) {
                    Picasso.get().load(item.listOfWorkouts[imageIndex].image)
                        .into(imageView, null)
                }
            }

            // LIGHTEN keeps the lighter of each pixel and the tint colour, so the tint pales the
            // image without darkening it. The first preview gets no filter, and the other two get
            // different tint colours.
            val colorCode30 = ContextCompat.getColor(itemView.context, R.color.color_white_30)
            val colorCode70 = ContextCompat.getColor(itemView.context, R.color.color_white_70)
            itemView.findViewById<ImageView>(R.id.itemWorkoutOtherIv2)
                .setColorFilter(colorCode30, PorterDuff.Mode.LIGHTEN)
            itemView.findViewById<ImageView>(R.id.itemWorkoutOtherIv3)
                .setColorFilter(colorCode70, PorterDuff.Mode.LIGHTEN)

            // The slot numbers passed are 1, 2 and 3, one higher than the list indexes used above.
            // Each lambda captures the workouts and item from this bind.
            itemView.findViewById<ConstraintLayout>(R.id.itemWorkoutCl1)
                .setDebounceClickListener {
                    workoutSetClick?.invoke(firstWorkout.id, item.id, 1)
                }

            itemView.findViewById<ConstraintLayout>(R.id.itemWorkoutCl2)
                .setDebounceClickListener {
                    workoutSetClick?.invoke(secondWorkout.id, item.id, 2)
                }

            itemView.findViewById<ConstraintLayout>(R.id.itemWorkoutCl3)
                .setDebounceClickListener {
                    workoutSetClick?.invoke(thirdWorkout.id, item.id, 3)
                }

            // onShowAll takes no arguments, so the card passes nothing about this set when
            // show-all is tapped.
            itemView.findViewById<ConstraintLayout>(R.id.itemWorkoutShowAllCl)
                .setDebounceClickListener {
                    onShowAll?.invoke()
                }
        }
    }
}
