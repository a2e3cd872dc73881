/*
 * Holds and fills the views of one row in the coach week-day list. create inflates the row layout
 * and ButterKnife binds the annotated fields, then bind writes a scheduled workout into them and
 * wires the row click. The click does not act itself but pushes values into the Rx subjects passed
 * in, so whoever subscribes decides what happens. A schedule with a positive playback id is shown
 * as done and reports that id on click; otherwise it is shown open and reports the schedule
 * itself.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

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
import com.lorbetra.welvolor.workout.WorkoutSchedule;

public class CoachV2WeekDayAdapter$WorkoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.duration)
    TextView duration;

    @BindView(R.id.status_icon)
    ImageView status;

    @BindView(R.id.arrow_play)
    ImageView arrow;

    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Private so rows are built only through create, which supplies the inflated layout.
     */
    private CoachV2WeekDayAdapter$WorkoutViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
     * only so the layout parameters resolve.
     */
    public static CoachV2WeekDayAdapter$WorkoutViewHolder create(Context context, ViewGroup parent) {
        return new CoachV2WeekDayAdapter$WorkoutViewHolder(LayoutInflater.from(context).inflate(R.layout.view_holder_week_day_workout, parent, false));
    }

    /**
     * Holders are reused across rows, so each call resets the icon, both texts and the click
     * listener; nothing from a previous bind is kept for them.
     */
    public final void bind(WorkoutSchedule schedule, rx.subjects.PublishSubject<WorkoutSchedule> workoutSubject, rx.subjects.PublishSubject<Long> playbackIdSubject, rx.subjects.PublishSubject<Integer> actionSubject) {
        timber.log.Timber.d("bind(workout=%s)", schedule);
        if (schedule.getPlaybackId() > 0L) {
            status.setImageResource(R.drawable.coach_workout_done);
        } else {
            status.setImageResource(R.drawable.coach_workout_open);
        }
        title.setText(itemView.getContext().getString(R.string.coach_workout_title, schedule.getProgramTitle()));
        duration.setText(duration.getContext().getString(R.string.workout_duration_minutes, schedule.getDurationMin()));
        itemView.setOnClickListener(v -> {
            timber.log.Timber.d("itemView.onClickListener: workout=%s", schedule);
            // The playback id is read again when the click happens, from the same schedule object
            // captured at bind time.
            if (schedule.getPlaybackId() > 0L) {
                // existing playback
                actionSubject.onNext(2);
                playbackIdSubject.onNext(schedule.getPlaybackId());
            } else {
                timber.log.Timber.d("send %d to workout subject from day adapter", schedule.getWorkoutId());
                // new workout
                actionSubject.onNext(0);
                workoutSubject.onNext(schedule);
            }
        });
    }
}
