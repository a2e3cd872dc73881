/*
 * Shows the sections of a workout's detail bottom sheet in a RecyclerView, with one row for each
 * data model item. setData fills a private list. getItemViewType maps each item's subtype to an
 * integer, onCreateViewHolder turns that integer into a layout, and onBindViewHolder hands the
 * item to the holder's bind, which calls one bind method per subtype. RecyclerView reuses holders
 * across rows of the same view type, so structure rows restore a saved default look before
 * applying per-item styling. Images load through Picasso, and clicks on collections and similar
 * workouts call lambdas carried on the data items.
 */
package com.lorbetra.welvolor.workoutdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.models.WorkoutDetailBottomSheetDataModel
import com.lorbetra.welvolor.core.models.WorkoutDetailBottomSheetDataModel.BottomSheetCollectionsList
import com.lorbetra.welvolor.core.models.WorkoutDetailBottomSheetDataModel.BottomSheetIntensity
import com.lorbetra.welvolor.core.models.WorkoutDetailBottomSheetDataModel.BottomSheetSimilarWorkouts
import com.lorbetra.welvolor.core.models.WorkoutDetailBottomSheetDataModel.BottomSheetSubtitle
import com.lorbetra.welvolor.core.models.WorkoutDetailBottomSheetDataModel.BottomSheetTitle
import com.lorbetra.welvolor.core.models.WorkoutDetailBottomSheetDataModel.BottomSheetWorkoutStructure
import com.lorbetra.welvolor.workoutdetail.WorkoutStructureEnum
import com.lorbetra.welvolor.workoutdetail.R as WorkoutDetailR
import com.squareup.picasso.Picasso

class WorkoutDetailBottomSheetAdapter: RecyclerView.Adapter<WorkoutDetailBottomSheetAdapter.BottomSheetViewHolder>() {
    /**
     * The adapter's own copy of the rows, filled only by setData and read by getItemCount,
     * getItemViewType and onBindViewHolder.
     */
    private val adapterData = mutableListOf<WorkoutDetailBottomSheetDataModel>()

    override fun getItemCount(): Int = adapterData.size

    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder. Each value
         * pairs with exactly one layout, so adding a row kind needs a new constant in both places.
         */
        private const val TYPE_INTENSITY  = 0
        private const val TYPE_SUBTITLE   = 1
        private const val TYPE_TITLE      = 2
        private const val TYPE_WORKOUT_STRUCTURE = 3
        private const val TYPE_SIMILAR_WORKOUTS = 4
        private const val TYPE_COLLECTIONS_LIST = 5
    }

    /**
     * Picks the view type from the runtime class of the item at this position. Any item matching
     * none of the first five checks, a BottomSheetCollectionsList included, falls through to
     * TYPE_COLLECTIONS_LIST. For example, a BottomSheetTitle at position 0 returns 2.
     */
    override fun getItemViewType(position: Int): Int {
        val adapterItem = adapterData[position]

        return when {
            adapterItem is WorkoutDetailBottomSheetDataModel.BottomSheetIntensity -> {
                TYPE_INTENSITY
            }
            adapterItem is WorkoutDetailBottomSheetDataModel.BottomSheetSubtitle -> {
                TYPE_SUBTITLE
            }
            adapterItem is WorkoutDetailBottomSheetDataModel.BottomSheetTitle -> {
                TYPE_TITLE
            }
            adapterItem is WorkoutDetailBottomSheetDataModel.BottomSheetWorkoutStructure -> {
                TYPE_WORKOUT_STRUCTURE
            }
            adapterItem is WorkoutDetailBottomSheetDataModel.BottomSheetSimilarWorkouts -> {
                TYPE_SIMILAR_WORKOUTS
            }
            else -> {
                TYPE_COLLECTIONS_LIST
            }
        }

    }

    /**
     * Binding goes through the holder, which checks the item's type again on its own rather than
     * using the view type.
     */
    override fun onBindViewHolder(holder: BottomSheetViewHolder, position: Int) {
        holder.bind(adapterData[position])
    }

    /**
     * Maps a view type to its layout. The exception branch is only reached for a value outside 0
     * to 5, which getItemViewType never returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetViewHolder {
        val resourceId = when(viewType) {
            TYPE_INTENSITY -> R.layout.item_workout_detail_bottom_sheet_intensity
            TYPE_SUBTITLE -> R.layout.item_workout_detail_bottom_sheet_subtitle
            TYPE_TITLE -> R.layout.item_workout_detail_bottom_sheet_title
            TYPE_WORKOUT_STRUCTURE -> R.layout.item_workout_detail_bottom_sheet_workout_structure
            TYPE_SIMILAR_WORKOUTS -> R.layout.item_workout_detail_bottom_sheet_similar_workout
            TYPE_COLLECTIONS_LIST -> R.layout.item_workout_detail_bottom_sheet_collections
            else -> throw IllegalArgumentException("Invalid type")
        }

        // Inflates with attachToRoot false, because RecyclerView attaches the row itself. The
        // parent is still passed so the layout's own layout params are used.
        return BottomSheetViewHolder(LayoutInflater
                .from(parent.context)
                .inflate(resourceId, parent, false))
    }

    /**
     * Clears first so repeated calls replace the rows instead of appending to them. addAll copies
     * the elements into the adapter's list, so later changes to the caller's list do not reach it.
     * No notify call is made here.
     */
    fun setData(data: List<WorkoutDetailBottomSheetDataModel>) {
        adapterData.clear()
        adapterData.addAll(data)
    }

    /**
     * One holder is created per inflated row and keeps that row's layout for life. Its bind
     * dispatches to the one bind method that fits the item it receives.
     */
    class BottomSheetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Read from the inflated structure layout before any bind, so a reused row can get back its original look
        private val defaultStructureBackground = itemView.findViewById<ConstraintLayout>(R.id.workoutDetailWorkoutStructureContainer)?.background?.constantState
        /**
         * textColors is the full ColorStateList from the layout, so restoring it brings back every
         * state's colour, not just one.
         */
        private val defaultStructureNameColors = itemView.findViewById<TextView>(R.id.workoutDetailWorkoutStructureCardName)?.textColors
        private val defaultStructureTimeColors = itemView.findViewById<TextView>(R.id.workoutDetailWorkoutStructureTime)?.textColors

        /**
         * Fills up to five fixed slots, one per URL index from 0 to 4. A URL at index 5 or later
         * matches no branch. collectionID is read at the same index as the URL, so it needs at
         * least as many entries as the shown URLs. For example, with URLs ["a", "b", "", "d"],
         * slots one and two are shown and given listeners, and "d" is never reached.
         */
        private fun bindCollectionsList(list: BottomSheetCollectionsList) {
            for (index in 0 until list.listImageUrl.size) {
                // The first empty image URL ends the list of shown collections
                if (list.listImageUrl[index].isNotEmpty()) {
                    when (index) {
                        0 -> {
                            // The null argument is Picasso's completion callback, so nothing is
                            // notified when the load finishes or fails.
                            Picasso.get().load(list.listImageUrl[index]).into(itemView.findViewById<ImageView>(R.id.collectionsOne), null)
                            itemView.findViewById<CardView>(R.id.collectionsOneContainer).run {
                                visibility = View.VISIBLE
                                // The lambda captures this loop's index, so each slot reports its
                                // own collection id when clicked.
                                setOnClickListener { list.onCollectionClicked(list.collectionID[index]) }
                            }
                        }
                        1 -> {
                            Picasso.get().load(list.listImageUrl[index]).into(itemView.findViewById<ImageView>(R.id.collectionsTwo), null)
                            itemView.findViewById<CardView>(R.id.collectionsTwoContainer).run {
                                visibility = View.VISIBLE
                                setOnClickListener { list.onCollectionClicked(list.collectionID[index]) }
                            }
                        }
                        2 -> {
                            Picasso.get().load(list.listImageUrl[index]).into(itemView.findViewById<ImageView>(R.id.collectionsThree), null)
                            itemView.findViewById<CardView>(R.id.collectionsThreeContainer).run {
                                visibility = View.VISIBLE
                                setOnClickListener { list.onCollectionClicked(list.collectionID[index]) }
                            }
                        }
                        3 -> {
                            Picasso.get().load(list.listImageUrl[index]).into(itemView.findViewById<ImageView>(R.id.collectionsFour), null)
                            itemView.findViewById<CardView>(R.id.collectionsFourContainer).run {
                                visibility = View.VISIBLE
                                setOnClickListener { list.onCollectionClicked(list.collectionID[index]) }
                            }
                        }
                        4 -> {
                            Picasso.get().load(list.listImageUrl[index]).into(itemView.findViewById<ImageView>(R.id.collectionsFive), null)
                            itemView.findViewById<CardView>(R.id.collectionsFiveContainer).run {
                                visibility = View.VISIBLE
                                setOnClickListener { list.onCollectionClicked(list.collectionID[index]) }
                            }
                        }
                    }

                } else {
                    break
                }
            }

        }

        /**
         * Sets the image, duration, title and description of one similar-workout card, then
         * replaces the container's click listener so it reports this item's workoutID.
         */
        private fun bindSimilarWorkouts(workouts: BottomSheetSimilarWorkouts) {
            // An empty URL skips the load, because Picasso rejects an empty path. The image view
            // is then cleared.
            if(workouts.imageUrl.isNotEmpty()) {
                Picasso.get().load(workouts.imageUrl)
                        .into(itemView.findViewById<ImageView>(R.id.workoutDetailSimilarWorkoutImage), null)
            } else {
                itemView.findViewById<ImageView>(R.id.workoutDetailSimilarWorkoutImage).let {
                    // Cancelling first matters on a reused row: otherwise a load started for an
                    // earlier item could finish later and put that item's image back.
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }

            // The duration is passed as a format argument to a string resource, so its placement
            // and units come from that resource.
            itemView.findViewById<TextView>(R.id.workoutDetailSimilarWorkoutDuration).text =
                    itemView.context.getString(WorkoutDetailR.string.today_starter_program_duration, workouts.workoutDuration)

            itemView.findViewById<TextView>(R.id.workoutDetailSimilarWorkoutTitle).text =
                    workouts.workoutTitle

            itemView.findViewById<TextView>(R.id.workoutDetailSimilarWorkoutDescription).text =
                    workouts.workoutDescription

            itemView.findViewById<ConstraintLayout>(R.id.workoutDetailSimilarWorkoutContainer).apply {
                setOnClickListener { workouts.onWorkoutClicked(workouts.workoutID) }
            }
        }

        /**
         * Shows the workout duration, then chooses an icon and label from the activity level.
         * Beginner uses icon 1 and the low label, intermediate uses icon 2 and the medium label,
         * and advanced uses icon 3 and the high label.
         */
        private fun bindIntensity(intensity: BottomSheetIntensity) {
            itemView.findViewById<TextView>(R.id.workoutDetailIntensityMinutesValue).run {
                text = itemView.context.getString(WorkoutDetailR.string.duration_min, intensity.workoutDuration)
            }

            when (intensity.intensityLevel) {
                OnboardingActivityLevel.BEGINNER -> {
                    itemView.findViewById<ImageView>(R.id.workoutDetailIntensityIcon).run {
                        setImageResource(R.drawable.ic_icon_intensity_1)
                    }

                    itemView.findViewById<TextView>(R.id.workoutDetailIntensityText).run {
                        text = itemView.context.getString(WorkoutDetailR.string.fitler_intensity_low)
                    }
                }
                OnboardingActivityLevel.INTERMEDIATE -> {
                    itemView.findViewById<ImageView>(R.id.workoutDetailIntensityIcon).run {
                        setImageResource(R.drawable.ic_icon_intensity_2)
                    }

                    itemView.findViewById<TextView>(R.id.workoutDetailIntensityText).run {
                        text = itemView.context.getString(WorkoutDetailR.string.filter_intensity_medium)
                    }
                }
                OnboardingActivityLevel.ADVANCED -> {
                    itemView.findViewById<ImageView>(R.id.workoutDetailIntensityIcon).run {
                        setImageResource(R.drawable.ic_icon_intensity_3)
                    }

                    itemView.findViewById<TextView>(R.id.workoutDetailIntensityText).run {
                        text = itemView.context.getString(WorkoutDetailR.string.filter_intensity_high)
                    }
                }
                else -> {
                    itemView.findViewById<ImageView>(R.id.workoutDetailIntensityIcon).run {
                        setImageResource(R.drawable.ic_icon_intensity_2)
                    }

                    itemView.findViewById<TextView>(R.id.workoutDetailIntensityText).run {
                        text = itemView.context.getString(WorkoutDetailR.string.filter_intensity_medium)
                    }
                }
            }
        }

        /**
         * Title and subtitle rows only copy their text. They need no reset because every bind
         * overwrites the single field they set.
         */
        private fun bindSubtitle(subtitle: BottomSheetSubtitle) {
            itemView.findViewById<TextView>(R.id.workoutDetailSubtitleText).text = subtitle.subtitleText
        }

        private fun bindTitle(title: BottomSheetTitle) {
            itemView.findViewById<TextView>(R.id.workoutDetailTitleText).text = title.titleText
        }

        /**
         * Applies one workout phase row. Background and text colours are reset to the layout's
         * defaults first, because a recycled holder may still carry the WORKOUT highlight from a
         * previous item.
         */
        private fun bindWorkoutStructure(structure: BottomSheetWorkoutStructure) {
            itemView.findViewById<ConstraintLayout>(R.id.workoutDetailWorkoutStructureContainer).run {
                // newDrawable gives this row its own drawable instance, built from the saved state
                // instead of sharing one drawable object.
                background = defaultStructureBackground?.newDrawable(resources)
                // marginVertical becomes the top and bottom padding, in pixels, while the left and
                // right padding are kept. For example, a value of 16 gives 16px above and below
                // the content.
                setPadding(
                        paddingLeft,
                        structure.marginVertical,
                        paddingRight,
                        structure.marginVertical
                )
            }

            itemView.findViewById<ImageView>(R.id.workoutDetailWorkoutStructureEmoji).run {
                // emojiResourceOfItem is used directly as a drawable resource id.
                setImageResource(structure.emojiResourceOfItem)
            }

            itemView.findViewById<TextView>(R.id.workoutDetailWorkoutStructureTime).run {
                text = itemView.context.getString(WorkoutDetailR.string.duration_min, structure.minutesOfItem)
                defaultStructureTimeColors?.let { setTextColor(it) }
            }

            itemView.findViewById<TextView>(R.id.workoutDetailWorkoutStructureCardName).run {
                defaultStructureNameColors?.let { setTextColor(it) }
            }

            // Matches the item's name string against each enum entry's nameWorkoutStructure. A
            // name that matches none of the four leaves the card name text as it was, from the
            // layout or an earlier bind.
            when(structure.nameOfItem) {
                WorkoutStructureEnum.WARM_UP.nameWorkoutStructure -> {
                    itemView.findViewById<TextView>(R.id.workoutDetailWorkoutStructureCardName).run {
                        text = itemView.context.getString(WorkoutDetailR.string.workout_detail_structure_warm_up)
                    }
                }
                WorkoutStructureEnum.WORKOUT.nameWorkoutStructure -> {
                    // The main workout block is highlighted with the accent colour and white text
                    itemView.findViewById<ConstraintLayout>(R.id.workoutDetailWorkoutStructureContainer).run {
                        // This overrides the default background restored above. The order matters:
                        // if the reset came after this, the highlight would be lost.
                        setBackgroundColor(ContextCompat.getColor(itemView.context, WorkoutDetailR.color.colorAccent))
                    }

                    itemView.findViewById<TextView>(R.id.workoutDetailWorkoutStructureCardName).run {
                        text = itemView.context.getString(WorkoutDetailR.string.workout_detail_structured_workout)
                        setTextColor(ContextCompat.getColor(itemView.context, WorkoutDetailR.color.white))
                    }
                    itemView.findViewById<TextView>(R.id.workoutDetailWorkoutStructureTime).run {
                        setTextColor(ContextCompat.getColor(itemView.context, WorkoutDetailR.color.white))
                    }
                }
                WorkoutStructureEnum.COOL_DOWN.nameWorkoutStructure -> {
                    itemView.findViewById<TextView>(R.id.workoutDetailWorkoutStructureCardName).run {
                        text = itemView.context.getString(WorkoutDetailR.string.workout_detail_structured_cool_down)
                    }
                }
                WorkoutStructureEnum.SAVASANA.nameWorkoutStructure -> {
                    itemView.findViewById<TextView>(R.id.workoutDetailWorkoutStructureCardName).run {
                        text = itemView.context.getString(WorkoutDetailR.string.workout_detail_structured_savasana)
                    }
                }
            }
        }

        /**
         * Dispatches on the item's runtime type, in the same order as getItemViewType. An item of
         * none of these six types binds nothing and leaves the row's views as they were.
         */
        fun bind(workoutDetailBottomSheetDataModel: WorkoutDetailBottomSheetDataModel) {
            if (workoutDetailBottomSheetDataModel is BottomSheetIntensity) {
                bindIntensity(workoutDetailBottomSheetDataModel)
            } else if (workoutDetailBottomSheetDataModel is BottomSheetSubtitle) {
                bindSubtitle(workoutDetailBottomSheetDataModel)
            } else if (workoutDetailBottomSheetDataModel is BottomSheetTitle) {
                bindTitle(workoutDetailBottomSheetDataModel)
            } else if (workoutDetailBottomSheetDataModel is BottomSheetWorkoutStructure) {
                bindWorkoutStructure(workoutDetailBottomSheetDataModel)
            } else if (workoutDetailBottomSheetDataModel is BottomSheetSimilarWorkouts) {
                bindSimilarWorkouts(workoutDetailBottomSheetDataModel)
            } else if (workoutDetailBottomSheetDataModel is BottomSheetCollectionsList) {
                bindCollectionsList(workoutDetailBottomSheetDataModel)
            }
        }
    }

}
