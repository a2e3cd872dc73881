/*
 * Builds and holds the row views for the draggable day list. create inflates the day row detached
 * from its parent, and ButterKnife fills the fields. bind2 draws a scheduled workout as done or
 * open and wires its click to routeSchedule, which sends a played workout as its playback id and
 * any other workout as the schedule itself. The adapter also uses emitBonusPlaybackId for bonus
 * rows, which it always draws as done.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutSchedule;

public class CoachWeekDayDragAdapter$WorkoutViewHolder extends RecyclerView.ViewHolder
{
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.duration)
  TextView duration;
  @BindView(R.id.arrow)
  ImageView status;
  @BindView(R.id.handle)
  ImageView arrow;
  @BindView(R.id.root)
  RelativeLayout root;

  public static CoachWeekDayDragAdapter$WorkoutViewHolder create(Context context, ViewGroup parent)
  {
    return new CoachWeekDayDragAdapter$WorkoutViewHolder(LayoutInflater.from(context)
        .inflate(R.layout.view_holder_coach_week_day_drag, parent, false));
  }

  private CoachWeekDayDragAdapter$WorkoutViewHolder(View itemView)
  {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  static final void emitBonusPlaybackId(rx.subjects.PublishSubject<Long> playbackSubject, WorkoutBonus bonus)
  {
    playbackSubject.onNext(bonus.getPlaybackId());
  }

  static final void routeSchedule(WorkoutSchedule workout, rx.subjects.PublishSubject<Long> playbackSubject, rx.subjects.PublishSubject<WorkoutSchedule> workoutSubject)
  {
    // A positive playback id counts as already played, e.g. 42 goes to the playback stream; 0 or a
    // negative id sends the schedule to the workout stream.
    if(workout.getPlaybackId() > 0)
    {
      playbackSubject.onNext(workout.getPlaybackId());
    }
    else
    {
      timber.log.Timber.d("send %d to workout subject from day adapter", workout.getWorkoutId());
      workoutSubject.onNext(workout);
    }
  }

  public final void bind2(WorkoutSchedule workout, rx.subjects.PublishSubject<WorkoutSchedule> workoutSubject, rx.subjects.PublishSubject<Long> playbackSubject)
  {
    timber.log.Timber.d("bind(workout=%s)", workout);
    // This uses the same test as routeSchedule, so the done icon and the click target always
    // agree.
    if(workout.getPlaybackId() > 0)
    {
      status.setImageResource(R.drawable.coach_workout_done);
    }
    else
    {
      status.setImageResource(R.drawable.coach_workout_open);
    }
    // The title is built from the program title, so a scheduled workout row shows the program's
    // name rather than the workout's own title.
    title.setText(itemView.getContext().getString(R.string.coach_workout_title, workout.getProgramTitle()));
    duration.setText(duration.getContext().getString(R.string.workout_duration_minutes, workout.getDurationMin()));
    itemView.setOnClickListener(v -> routeSchedule(workout, playbackSubject, workoutSubject));
  }
}
