/*
 * Renders the today-list entry for a CollectionsProgramUiEntity as one card: a description
 * formatted with the user's name, a progress bar, and a row of three workouts joined by two lines.
 * isForViewType claims the matching items, onCreateViewHolder inflates the widget, and
 * onBindViewHolder hands each item to ViewHolder.bind, which rewrites the whole card on every
 * call. bind derives three completion flags from currentWorkoutOfProgram and programLength, then
 * passes them to the three init methods. Those methods set each slot's image, labels, badge,
 * dimming and click listener. Taps on a workout or on the explore button go out through the two
 * optional lambdas given to the constructor, and hasId matches one fixed id for the deeplink
 * interface.
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.core.ui.ChallengeProgressView
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.CollectionsProgramUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutUiEntity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

import java.util.Locale

/**
 * Both callbacks are optional, and each call site uses ?.invoke, so a null callback still lets the
 * tap run but nothing is invoked. collectionsWorkoutClick receives the tapped workout's id, the
 * number shown on its badge, the program's current index, the program id, and whether that index
 * is zero.
 */
class CollectionsProgramDelegate(
    private val collectionsWorkoutClick: ((workoutId: Long, numberOfWorkout: Int, currentWorkoutOfProgram: Int, parentId: Long, isCurrentWorkout: Boolean) -> Unit)? = null,
    private val collectionsProgramClick: (() -> Unit)? = null,
) : AdapterDelegate<List<DisplayableInToday>>(), DeeplinkDelegate {

    /**
     * Claims a position only when the item there is a CollectionsProgramUiEntity, which lets
     * onBindViewHolder cast without a check.
     */
    override fun isForViewType(items: List<DisplayableInToday>, position: Int): Boolean {
        val item = items[position]
        return item is CollectionsProgramUiEntity
    }

    /**
     * Inflates with attachToRoot false so RecyclerView can attach the row itself; each new holder
     * captures the layout's default line backgrounds at this point.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.today_collections_program_widget, parent, false)
        return ViewHolder(view)
    }

    /**
     * Payloads are ignored, so even a partial-change notification causes a full rebind of the
     * card.
     */
    override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>,
    ) {
        val viewHolder = holder as ViewHolder
        val item = items[position]
        viewHolder.bind(item as CollectionsProgramUiEntity)
    }

    /**
     * Returns true only for the exact string "collections_program"; the comparison is
     * case-sensitive.
     */
    override fun hasId(id: String): Boolean {
        return id == "collections_program"
    }

    /**
     * Inner so that bind and the click listeners can reach the delegate's two callbacks.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Read from the freshly inflated layout before any bind changes it. This lets an
         * unfinished step restore the original look after a recycled holder had set the green
         * drawable.
         */
        private val firstLineDefaultBackground =
            view.findViewById<View>(R.id.lineBetweenFirstAndSecondItems).background
        private val secondLineDefaultBackground =
            view.findViewById<View>(R.id.lineBetweenSecondAndThirdItems).background

        /**
         * Sets every state it touches in both branches, because a holder may be reused for another
         * item. Reading workoutsList at indexes 0 to 2 needs at least three workouts, otherwise it
         * throws IndexOutOfBoundsException.
         */
        fun bind(item: CollectionsProgramUiEntity) {
            itemView.findViewById<MaterialTextView>(R.id.todayCollectionsProgramDescription).text =
                when (item.typeOfProgram) {
                    TypeOfReminders.SCHEDULE_COLLECTIONS_BEGINNER_PROGRAM -> {
                        // The finished text is chosen from the third listed workout's completed
                        // flag, not from currentWorkoutOfProgram. Every type other than the
                        // beginner schedule falls into the intro strings in the else branch.
                        val is7Days = item.workoutsList[2].completed
                        if (is7Days) {
                            String.format(
                                itemView.resources.getString(R.string.today_beginner_program_short_desc_finished),
                                item.userName
                            )
                        } else {
                            String.format(
                                itemView.resources.getString(R.string.today_beginner_program_short_desc_started),
                                item.userName
                            )
                        }
                    }

                    else -> {
                        val is7Days = item.workoutsList[2].completed
                        if (is7Days) {
                            String.format(
                                itemView.resources.getString(R.string.today_intro_program_short_desc_finished),
                                item.userName
                            )
                        } else {
                            String.format(
                                itemView.resources.getString(R.string.today_intro_program_short_desc_started),
                                item.userName
                            )
                        }
                    }
                }
            // This one index feeds the progress bar, all badge numbers and the click callbacks.
            val currentWorkoutIndex = item.currentWorkoutOfProgram

            // Passes the current index as the value and programLength - 1 as the maximum. For
            // example, a three-workout program one step in passes 1 against 2.
            itemView.findViewById<ChallengeProgressView>(R.id.collectionsProgramProgressBar)
                .setProgress(currentWorkoutIndex, item.programLength - 1, false, true)

            // Completion of each of the three shown items follows from the current position in the program
            val isFirstCompleted = item.currentWorkoutOfProgram > 0
            // Worked example with programLength 3: index 0 sets no flags, 1 sets the first, 2 sets
            // the first and second, and 3 sets all three.
            val isSecondCompleted = item.currentWorkoutOfProgram >= (item.programLength - 1)
            val isThirdCompleted = item.currentWorkoutOfProgram >= item.programLength

            // Earlier items' flags are passed on so later items can number their badges relative
            // to the current index and decide whether they are next in line.
            initFirstItemOfWorkout(
                itemView,
                item.workoutsList[0],
                isFirstCompleted,
                currentWorkoutIndex,
                item.id
            )
            initSecondItemOfWorkout(
                itemView,
                item.workoutsList[1],
                isSecondCompleted,
                currentWorkoutIndex,
                isFirstCompleted,
                item.id
            )
            initThirdItemOfWorkout(
                itemView,
                item.workoutsList[2],
                isThirdCompleted,
                currentWorkoutIndex,
                isFirstCompleted,
                isSecondCompleted,
                item.id
            )

            // The explore button appears only once the third flag is set, that is, when the index
            // has reached programLength.
            itemView.findViewById<MaterialButton>(R.id.collectionsProgramExploreChallengesBtn).visibility =
                if (isThirdCompleted) View.VISIBLE else View.GONE

            // The listener is attached on every bind even while the button is GONE; a GONE view
            // receives no taps.
            itemView.findViewById<MaterialButton>(R.id.collectionsProgramExploreChallengesBtn)
                .setDebounceClickListener {
                    collectionsProgramClick?.invoke()
                }
        }

        /**
         * Fills the first workout slot. Its badge shows currentWorkoutIndex + 1 while unfinished,
         * which reads 1 at index 0.
         */
        private fun initFirstItemOfWorkout(
            view: View,
            item: WorkoutUiEntity,
            isFirstCompleted: Boolean,
            currentWorkoutIndex: Int,
            parentId: Long
        ) {
            // The null callback means load success or failure is not reported; the image just
            // appears when ready.
            Picasso.get().load(item.image).into(
                view.findViewById<ImageView>(R.id.firstOfCollectionsProgramWorkoutImage),
                null
            )

            // Locale.ROOT keeps the upper-casing independent of the device language, avoiding
            // locale-specific mappings such as the Turkish dotted i.
            view.findViewById<MaterialTextView>(R.id.firstOfCollectionsProgramWorkoutDuration).text =
                view.context.getString(
                    R.string.duration_in_mins,
                    item.duration
                ).uppercase(Locale.ROOT)

            view.findViewById<TextView>(R.id.firstOfCollectionsProgramWorkoutTitle).text =
                item.title
            val collectionsProgramNumberOfWorkout =
                view.findViewById<MaterialTextView>(R.id.firstOfCollectionsProgramNumberOfWorkout)
            // A completed badge gets the check drawable and empty text; otherwise it gets the
            // light gray background and a number. Both branches set both properties, so a recycled
            // badge carries nothing over.
            if (isFirstCompleted) {
                collectionsProgramNumberOfWorkout.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_completed_challenge
                )
                view.findViewById<TextView>(R.id.firstOfCollectionsProgramNumberOfWorkout).text = ""
            } else {
                collectionsProgramNumberOfWorkout.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.bg_rounded_light_gray
                )
                view.findViewById<TextView>(R.id.firstOfCollectionsProgramNumberOfWorkout).text =
                    (currentWorkoutIndex + 1).toString()
            }
            // The first item takes clicks only before it is completed. Once done, it is dimmed and
            // its listener is removed.
            if (isFirstCompleted) {
                view.findViewById<ConstraintLayout>(R.id.firstItemGroup).alpha = 0.5f
                view.findViewById<ConstraintLayout>(R.id.firstItemGroup).setOnClickListener(null)
            } else {
                view.findViewById<ConstraintLayout>(R.id.firstItemGroup).alpha = 1f
                view.findViewById<ConstraintLayout>(R.id.firstItemGroup).setDebounceClickListener {
                    // Passes number currentWorkoutIndex + 1, and isCurrentWorkout is true when the
                    // index is 0, the case in which this listener is attached.
                    collectionsWorkoutClick?.invoke(
                        item.id,
                        currentWorkoutIndex + 1,
                        currentWorkoutIndex,
                        parentId,
                        currentWorkoutIndex == 0
                    )
                }
            }
        }

        /**
         * Fills the second slot and also owns the line between the first and second items, which
         * turns green only when the second flag is set.
         */
        private fun initSecondItemOfWorkout(
            view: View,
            item: WorkoutUiEntity,
            isSecondCompleted: Boolean,
            currentWorkoutIndex: Int,
            isFirstCompleted: Boolean,
            parentId: Long
        ) {
            Picasso.get().load(item.image).into(
                view.findViewById<ImageView>(R.id.secondOfCollectionsProgramWorkoutImage),
                null
            )
            view.findViewById<MaterialTextView>(R.id.secondOfCollectionsProgramWorkoutDuration).text =
                view.context.getString(
                    R.string.duration_in_mins,
                    item.duration
                ).uppercase(Locale.ROOT)
            view.findViewById<TextView>(R.id.secondOfCollectionsProgramWorkoutTitle).text =
                item.title
            val collectionsProgramNumberOfWorkout =
                view.findViewById<MaterialTextView>(R.id.secondOfCollectionsProgramNumberOfWorkout)
            if (isSecondCompleted) {
                collectionsProgramNumberOfWorkout.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_completed_challenge
                )
                view.findViewById<View>(R.id.lineBetweenFirstAndSecondItems).background =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_green_corners_6)
                view.findViewById<TextView>(R.id.secondOfCollectionsProgramNumberOfWorkout).text = ""
            } else {
                collectionsProgramNumberOfWorkout.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.bg_rounded_light_gray
                )
                // Restores the drawable captured at holder creation, so a line that was green for
                // another item returns to the layout default.
                view.findViewById<View>(R.id.lineBetweenFirstAndSecondItems).background =
                    firstLineDefaultBackground
                // With the first item done, the second is the current one and shows
                // currentWorkoutIndex + 1; otherwise it sits one step further ahead. Example:
                // index 0 shows 0 + 2 = 2, and index 1 shows 1 + 1 = 2.
                view.findViewById<TextView>(R.id.secondOfCollectionsProgramNumberOfWorkout).text =
                    if (isFirstCompleted) {
                        (currentWorkoutIndex + 1).toString()
                    } else {
                        (currentWorkoutIndex + 2).toString()
                    }
            }
            // Only the next unfinished item is active. At length 3 this holds just at index 1;
            // every other state dims the group and clears its listener.
            if (isFirstCompleted && !isSecondCompleted) {
                view.findViewById<ConstraintLayout>(R.id.secondItemGroup).alpha = 1f
                view.findViewById<ConstraintLayout>(R.id.secondItemGroup).setDebounceClickListener {
                    // Inside this branch the first flag is true, so the number passed is
                    // currentWorkoutIndex + 1, matching the badge.
                    collectionsWorkoutClick?.invoke(
                        item.id,
                        if (isFirstCompleted) currentWorkoutIndex + 1 else currentWorkoutIndex + 2,
                        currentWorkoutIndex,
                        parentId,
                        currentWorkoutIndex == 0
                    )
                }
            } else {
                view.findViewById<ConstraintLayout>(R.id.secondItemGroup).alpha = 0.5f
                view.findViewById<ConstraintLayout>(R.id.secondItemGroup).setOnClickListener(null)
            }
        }

        /**
         * Fills the third slot and the line between the second and third items, which turns green
         * only when the index has reached programLength.
         */
        private fun initThirdItemOfWorkout(
            view: View,
            item: WorkoutUiEntity,
            isThirdCompleted: Boolean,
            currentWorkoutIndex: Int,
            isFirstCompleted: Boolean,
            isSecondCompleted: Boolean,
            parentId: Long
        ) {
            Picasso.get().load(item.image).into(
                view.findViewById<ImageView>(R.id.thirdOfCollectionsProgramWorkoutImage),
                null
            )
            view.findViewById<MaterialTextView>(R.id.thirdOfCollectionsProgramWorkoutDuration).text =
                view.context.getString(
                    R.string.duration_in_mins,
                    item.duration
                ).uppercase(Locale.ROOT)
            view.findViewById<TextView>(R.id.thirdOfCollectionsProgramWorkoutTitle).text =
                item.title

            val thirdItemOfCollectionsProgramNumberOfWorkout =
                view.findViewById<MaterialTextView>(R.id.thirdOfCollectionsProgramNumberOfWorkout)

            if (isThirdCompleted) {
                thirdItemOfCollectionsProgramNumberOfWorkout.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_completed_challenge
                )
                view.findViewById<View>(R.id.lineBetweenSecondAndThirdItems).background =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_green_corners_6)
                view.findViewById<TextView>(R.id.thirdOfCollectionsProgramNumberOfWorkout).text = ""
            } else {
                thirdItemOfCollectionsProgramNumberOfWorkout.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.bg_rounded_light_gray
                )
                view.findViewById<View>(R.id.lineBetweenSecondAndThirdItems).background =
                    secondLineDefaultBackground
                // Counts how many steps ahead of the current one the third item sits. Example at
                // length 3: index 0 shows 0 + 3 = 3, index 1 shows 1 + 2 = 3, and index 2 shows 2
                // + 1 = 3.
                view.findViewById<TextView>(R.id.thirdOfCollectionsProgramNumberOfWorkout).text =
                    when {
                        isSecondCompleted -> (currentWorkoutIndex + 1).toString()

                        isFirstCompleted -> (currentWorkoutIndex + 2).toString()

                        else -> (currentWorkoutIndex + 3).toString()
                    }
            }

            // Active only when the second is done and the third is not; at length 3 that is index
            // 2 alone.
            if (isSecondCompleted && !isThirdCompleted) {
                view.findViewById<ConstraintLayout>(R.id.thirdItemGroup).alpha = 1f
                view.findViewById<ConstraintLayout>(R.id.thirdItemGroup).setDebounceClickListener {
                    // Here the second flag is true, so the number passed is currentWorkoutIndex +
                    // 1, the same as the badge.
                    collectionsWorkoutClick?.invoke(
                        item.id,
                        when {
                            isSecondCompleted -> currentWorkoutIndex + 1
                            isFirstCompleted -> currentWorkoutIndex + 2
                            else -> currentWorkoutIndex + 3
                        },
                        currentWorkoutIndex,
                        parentId,
                        currentWorkoutIndex == 0
                    )
                }
            } else {
                // Dimming and clearing the listener together keep finished and not-yet-reached
                // items from starting a workout.
                view.findViewById<ConstraintLayout>(R.id.thirdItemGroup).alpha = 0.5f
                view.findViewById<ConstraintLayout>(R.id.thirdItemGroup).setOnClickListener(null)
            }
        }
    }
}
