/*
 * Binds WorkoutChallengeUiEntity items in the Today list's RecyclerView. isForViewType claims
 * them, onCreateViewHolder inflates the challenge widget, and onBindViewHolder passes the item to
 * ViewHolder.bind. bind shows either a running-challenge container or a not-started container,
 * loads two images with Picasso, fills the day, title and duration texts, and wires three tappable
 * views to the delegate's optional challengeClick callback. The delegate also answers
 * DeeplinkDelegate.hasId for one fixed id.
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutChallengeUiEntity
import com.google.android.material.imageview.ShapeableImageView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

/**
 * challengeClick defaults to null, and every tap handler calls it with ?.invoke, so a delegate
 * built without it shows rows whose taps do nothing.
 */
class WorkoutChallengeDelegate(
    val challengeClick: ((challengeId: Long, dayNumber: Int, isStarted: Boolean) -> Unit)? = null,
) : AdapterDelegate<List<DisplayableInToday>>(), DeeplinkDelegate {
    /**
     * The casts in onBindViewHolder depend on this type check and on onCreateViewHolder returning
     * this ViewHolder.
     */
    override fun isForViewType(items: List<DisplayableInToday>, position: Int): Boolean =
        items[position] is WorkoutChallengeUiEntity

    /**
     * The match is exact and case-sensitive: only the string "plank" returns true.
     */
    override fun hasId(id: String): Boolean {
        return id == "plank"
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.today_workout_challenge_widget, parent, false)
        return ViewHolder(inflatedView)
    }

    /**
     * Payloads are ignored, so every bind, partial or not, redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ViewHolder).bind(items[position] as WorkoutChallengeUiEntity)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @SuppressLint("SetTextI18n")
        fun bind(entity: WorkoutChallengeUiEntity) {

            // && binds tighter than ||, so this reads (accept && !completed) || numberOfDay > 0.
            // For example, accept=true, completed=true and numberOfDay=0 give false and show the
            // not-started container, while numberOfDay=3 gives true whatever the flags are.
            val showDetails = entity.accept && !entity.completed || entity.numberOfDay > 0

            val v = itemView

            if (!entity.image.isNullOrEmpty()) {
                Picasso.get()
                    .load(entity.image)
                    .into(
                        v.findViewById<ImageView>(R.id.todayWorkoutChallengeImageIV),
                        null
                    )
            } else {
                v.findViewById<ImageView>(R.id.todayWorkoutChallengeImageIV)
                    .setImageResource(R.drawable.fourtheen_days_challenge_icon)
            }
            // Both containers are driven by the same flag, so exactly one of them is visible.
            v.findViewById<ConstraintLayout>(R.id.todayWorkoutRunningChallengeContainer).visibility =
                if (showDetails) View.VISIBLE else View.GONE
            v.findViewById<ConstraintLayout>(R.id.todayWorkoutChallengeNotStartContainer).visibility =
                if (!showDetails) View.VISIBLE else View.GONE

            // A null nextWorkout makes the image null, which isNullOrEmpty treats like an empty
            // URL, so the else branch runs.
            if (!entity.nextWorkout?.image.isNullOrEmpty()) {
                Picasso.get()
                    .load(entity.nextWorkout?.image)
                    .into(
                        v.findViewById<ShapeableImageView>(R.id.todayWorkoutChallengeIconIV),
                        null
                    )
            } else {
                v.findViewById<ShapeableImageView>(R.id.todayWorkoutChallengeIconIV).let {
                    // Cancelling first stops a Picasso load still pending from an earlier bind of
                    // this recycled view from filling the icon after it is cleared.
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }

            v.findViewById<TextView>(R.id.todayWorkoutChallengeDays).text =
                v.context.getString(R.string.today_widget_challenge_days, entity.daysCount)
            v.findViewById<TextView>(R.id.todayWorkoutChallengeTitle).text = entity.title
            v.findViewById<TextView>(R.id.todayWorkoutChallengeDescription).text =
                entity.description
            // A numberOfDay of 0 is shown as day 1, and a missing nextWorkout is shown as 0
            // minutes. For example, numberOfDay=0 with duration 20 formats as 1 and 20.
            v.findViewById<TextView>(R.id.todayWorkoutChallengeDaysLabelTV).text =
                v.context.getString(
                    R.string.today_widget_challenge_day_min,
                    entity.numberOfDay.takeIf { it != 0 } ?: 1,
                    entity.nextWorkout?.duration ?: 0
                )
            // This is null when nextWorkout is null, which leaves the TextView empty.
            v.findViewById<TextView>(R.id.todayWorkoutNameTV).text =
                entity.nextWorkout?.title

            // click listeners
            v.findViewById<ConstraintLayout>(R.id.todayWorkoutChallengeNotStartContainer)
                .setDebounceClickListener {
                    challengeClick?.invoke(
                        entity.challengeId.toLong(),
                        entity.numberOfDay,
                        entity.completed
                    )
                }
            v.findViewById<ImageView>(R.id.todayWorkoutChallengeImageIV).setDebounceClickListener {
                challengeClick?.invoke(
                    entity.id,
                    entity.numberOfDay,
                    entity.completed
                )
            }
            v.findViewById<ConstraintLayout>(R.id.todayWorkoutRunningChallengeContainer)
                .setDebounceClickListener {
                    challengeClick?.invoke(
                        entity.id,
                        entity.numberOfDay,
                        entity.completed
                    )
                }

        }
    }
}
