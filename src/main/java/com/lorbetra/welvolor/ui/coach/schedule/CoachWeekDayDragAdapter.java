/*
 * Shows one day's rows in a draggable list: the scheduled workout, if one is set, at position 0,
 * followed by the bonus sessions. Taps leave through two streams. Scheduled workouts not yet
 * played go to workoutSelections, while played workouts and every bonus go to playbackSelections
 * as playback ids. A touch starts a drag through dragListener when one is set.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.ui.utils.itemtouch.DragStartListener;

public final class CoachWeekDayDragAdapter extends RecyclerView.Adapter<CoachWeekDayDragAdapter$WorkoutViewHolder> {

  private WorkoutSchedule workout;
  private WorkoutBonus[] bonuses;
  private final rx.subjects.PublishSubject<WorkoutSchedule> workoutSelections = rx.subjects.PublishSubject.create();
  private final rx.subjects.PublishSubject<Long> playbackSelections = rx.subjects.PublishSubject.create();
  /**
   * This is public and may stay null, in which case onTouch starts no drag.
   */
  public DragStartListener dragListener;

  public final rx.Observable<WorkoutSchedule> getWorkoutSelections() {
    return workoutSelections.asObservable();
  }

  public final void setWorkout(WorkoutSchedule workoutSchedule) {
    this.workout = workoutSchedule;
  }

  public final void setBonuses(WorkoutBonus[] bonuses) {
    this.bonuses = bonuses;
  }

  public final rx.Observable<Long> getPlaybackSelections() {
    return playbackSelections.asObservable();
  }

  @Override
  public final int getItemCount() {
    // A workout with 2 bonuses gives 3 rows; with neither, the count is 0.
    int count = 0;
    if (workout != null) count += 1;
    if (bonuses != null) count += bonuses.length;
    return count;
  }

  @Override
  public final int getItemViewType(int position) {
    return position == 0 ? 0 : 1;
  }

  @Override
  public final void onBindViewHolder(final CoachWeekDayDragAdapter$WorkoutViewHolder holder, int position) {
    // The listener is set again on every bind because holders are reused.
    holder.itemView.setOnTouchListener((view, event) -> onTouch(holder, event));
    // Bonuses follow the scheduled workout, if there is one
    int bonusIndex = workout != null ? position - 1 : position;
    // For example, with a workout, position 2 reads bonuses[1]; without one, position 2 reads
    // bonuses[2].
    if(position == 0 && workout != null) {
      holder.bind2(workout, workoutSelections, playbackSelections);
    } else if (bonuses != null && bonuses.length > bonusIndex) {
      WorkoutBonus bonus = bonuses[bonusIndex];
      timber.log.Timber.d("bind(bonus=%s)", bonus);
      // Bonus rows always get the done icon and send their playback id when tapped.
      holder.status.setImageResource(R.drawable.coach_workout_done);
      holder.title.setText(bonus.getTitle());
      holder.duration.setText(holder.duration.getContext().getString(R.string.workout_duration_minutes, bonus.getDurationMin()));
      holder.itemView.setOnClickListener(v -> CoachWeekDayDragAdapter$WorkoutViewHolder.emitBonusPlaybackId(playbackSelections, bonus));
    } else {
      holder.bind2(workout, workoutSelections, playbackSelections);
    }
  }

  /**
   * Starts the drag of the day on ACTION_DOWN and returns false, so the row's click still works.
   */
  final boolean onTouch(CoachWeekDayDragAdapter$WorkoutViewHolder holder, MotionEvent event) {
    // getActionMasked strips the pointer index, so only the first finger going down starts the
    // drag.
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dragListener != null) {
      dragListener.onStartDrag(holder);
    }
    return false;
  }

  @Override
  public final CoachWeekDayDragAdapter$WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The view type is not used here: every row gets the same layout.
    return CoachWeekDayDragAdapter$WorkoutViewHolder.create(parent.getContext(), parent);
  }

}
