/*
 * Shows one workout entry of a day list: a status icon, a title built from the program name, and a
 * duration in minutes. bind fills these from a scheduled workout and attaches a click listener
 * that pushes that workout into the given subject. emitBonus turns a bonus into a fresh schedule
 * before pushing it, so observers receive the schedule type whichever kind of row was clicked.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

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

public class DownloadCoachWeekDayAdapter$WorkoutViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.lorbetra.welvolor.R.id.root)
        RelativeLayout root;
        @BindView(com.lorbetra.welvolor.R.id.title)
        TextView title;
        @BindView(com.lorbetra.welvolor.R.id.duration)
        TextView duration;
        @BindView(com.lorbetra.welvolor.R.id.status)
        ImageView status;
        @BindView(com.lorbetra.welvolor.R.id.arrow)
        ImageView arrow;

        private DownloadCoachWeekDayAdapter$WorkoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static DownloadCoachWeekDayAdapter$WorkoutViewHolder create(
                Context context,
                ViewGroup parent) {
            return new DownloadCoachWeekDayAdapter$WorkoutViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.view_holder_download_coach_week_day, parent, false));
        }

        public void bind(WorkoutSchedule workout, rx.subjects.PublishSubject<WorkoutSchedule> subject) {
            timber.log.Timber.d("bind(workout=%s)", workout);
            // A positive playback id marks the workout as done and any other value shows the open
            // icon, so id 0 gives the open icon and id 7 the done icon.
            final boolean workoutComplete = workout.getPlaybackId() > 0;
            if (workoutComplete) {
                status.setImageResource(R.drawable.coach_workout_done);
            } else {
                status.setImageResource(R.drawable.coach_workout_open);
            }
            String program = workout.getProgramTitle();
            // The program title is formatted into a string resource rather than shown as it is.
            title.setText(
                    itemView.getContext().getString(R.string.coach_workout_title, program));
            duration.setText(
                    duration.getContext().getString(R.string.workout_duration_minutes, workout.getDurationMin()));
            // Replaces any listener left by an earlier bind, so a recycled row emits only its
            // current workout.
            itemView.setOnClickListener(v -> emitSchedule(workout, subject));
        }

        static final void emitBonus(WorkoutBonus bonus, rx.subjects.PublishSubject subject) {
            // Only the workout and playback ids are set on the new schedule; its other fields keep
            // whatever the no-argument constructor gives them.
            WorkoutSchedule schedule = new WorkoutSchedule();
            schedule.setWorkoutId(bonus.getWorkoutId());
            schedule.setPlaybackId(bonus.getPlaybackId());
            subject.onNext(schedule);
        }

        static final void emitSchedule(WorkoutSchedule schedule, rx.subjects.PublishSubject subject) {
            timber.log.Timber.d(
                    "send %d to workout subject from day adapter", schedule.getWorkoutId());
            subject.onNext(schedule);
        }
    }
