package com.lorbetra.welvolor.ui.settings.downloads;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutSchedule;

/**
 * A row of a day list, bound either to a WorkoutSchedule through bind() or to a bonus by
 * DownloadCoachWeekDayAdapter.
 */
public class DownloadCoachWeekDayAdapter$WorkoutViewHolder extends RecyclerView.ViewHolder {

        @BindView
        RelativeLayout root;
        @BindView
        TextView title;
        @BindView
        TextView duration;
        @BindView
        ImageView status;
        @BindView
        ImageView arrow;

        private DownloadCoachWeekDayAdapter$WorkoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static DownloadCoachWeekDayAdapter$WorkoutViewHolder create(
                Context context,
                ViewGroup parent) {
            return new DownloadCoachWeekDayAdapter$WorkoutViewHolder(
                    LayoutInflater.from(context).inflate(2130968744, parent, false));
        }

        public void bind(WorkoutSchedule workout, e.i.a_2<WorkoutSchedule> subject) {
            f.a.a_2.a("bind(workout=%s)", workout);
            // A playback id above zero counts as complete and selects the first status image. Zero
            // or below selects the other.
            final boolean workoutComplete = workout.getPlaybackId() > 0;
            if (workoutComplete) {
                status.setImageResource(2130837789);
            } else {
                status.setImageResource(2130837790);
            }
            String program = workout.getProgramTitle();
            title.setText(
                    itemView.getContext().getString(2131427566, program));
            duration.setText(
                    duration.getContext().getString(2131427631, workout.getDurationMin()));
            // The listener is replaced on each bind so a recycled row emits its current workout,
            // not an earlier one.
            itemView.setOnClickListener(v -> emitSchedule(workout, subject));
        }

        static final void emitBonus(WorkoutBonus bonus, e.i.a_2 subject) {
            // A bonus is wrapped in a new WorkoutSchedule carrying only its workout and playback
            // ids. Other fields are left unset.
            WorkoutSchedule schedule = new WorkoutSchedule();
            schedule.setWorkoutId(bonus.getWorkoutId());
            schedule.setPlaybackId(bonus.getPlaybackId());
            subject.onNext(schedule);
        }

        static final void emitSchedule(WorkoutSchedule schedule, e.i.a_2 subject) {
            f.a.a_2.a(
                    "send %d to workout subject from day adapter", schedule.getWorkoutId());
            subject.onNext(schedule);
        }
    }
