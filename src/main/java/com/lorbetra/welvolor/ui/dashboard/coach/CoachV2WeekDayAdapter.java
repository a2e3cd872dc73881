/*
 * Feeds a RecyclerView with one day of the coach week: an optional scheduled workout at position 0
 * followed by any bonus workouts. The owner sets the schedule and bonuses, and every row uses the
 * same workout holder. Bonus rows are filled here, the schedule row through the holder's bind.
 * Clicks push an action value plus either a schedule or a playback id into the three subjects
 * given to the constructor, which the owner subscribes to.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutSchedule;

public final class CoachV2WeekDayAdapter extends RecyclerView.Adapter {

    private WorkoutSchedule schedule;

    private WorkoutBonus[] bonuses;


    /**
     * Receives an action value ahead of each click's payload: 0 for an unplayed workout, 2 for a
     * played one, 4 for a bonus.
     */
    private rx.subjects.PublishSubject<Integer> actionSubject;

    // receives the schedule of a workout that has not been played yet when it's clicked
    private rx.subjects.PublishSubject<WorkoutSchedule> workoutSubject;

    // receives the playbackId of a clicked played workout or bonus
    private rx.subjects.PublishSubject<Long> playbackIdSubject;

    /**
     * The second parameter is stored as workoutSubject, and the Long subject comes first, so
     * argument order differs from field order.
     */
    public CoachV2WeekDayAdapter(
            rx.subjects.PublishSubject<Long> playbackIdSubject,
            rx.subjects.PublishSubject<WorkoutSchedule> scheduleObservable,
            rx.subjects.PublishSubject<Integer> actionSubject){
        this.playbackIdSubject = playbackIdSubject;
        this.workoutSubject = scheduleObservable;
        this.actionSubject = actionSubject;
    }

    /**
     * Neither setter calls a notify method, so the list redraws only when the caller asks the
     * RecyclerView to.
     */
    public final void setSchedule(WorkoutSchedule schedule){
        this.schedule = schedule;
    }

    public final void setBonuses(WorkoutBonus[] bonuses){
        this.bonuses = bonuses;
    }

    @Override
    public int getItemCount() {
        // One row for the schedule if set plus one per bonus: a schedule and 3 bonuses give 4,
        // neither gives 0.
        int count = 0;
        if(schedule != null){
            count++;
        }
        if(bonuses != null){
            count+= bonuses.length;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on position alone; onCreateViewHolder ignores it and builds the same
        // holder for both.
        if(position == 0){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoachV2WeekDayAdapter$WorkoutViewHolder workoutViewHolder = (CoachV2WeekDayAdapter$WorkoutViewHolder) holder;

        // A bonus row is any position past 0, or position 0 when there is no schedule.
        if(position != 0 || schedule == null){
            int idx = (schedule != null ) ? 1 : 0; // if schedule is present, everything is off by 1. see getItemCount()
            // Example: with a schedule, position 2 maps to bonuses[1]; without one, position 2
            // maps to bonuses[2].
            if(bonuses != null && bonuses.length > position - idx){
                WorkoutBonus bonus = bonuses[position - idx];
                // Copied into locals so the click lambda captures the subjects as they are at bind
                // time.
                final rx.subjects.PublishSubject<Long> playbackIdSubject = this.playbackIdSubject;
                final rx.subjects.PublishSubject<Integer> actionSubject = this.actionSubject;
                timber.log.Timber.d("bind(bonus=%s)", bonus);
                // Bonus rows always get the done icon and their title as is, unlike schedule rows,
                // which format the program title into a string resource.
                workoutViewHolder.status.setImageResource(R.drawable.coach_workout_done);
                workoutViewHolder.title.setText(bonus.getTitle());
                workoutViewHolder.duration.setText(workoutViewHolder.duration.getContext().getString(R.string.workout_duration_minutes, bonus.getDurationMin()));

                workoutViewHolder.itemView.setOnClickListener(v -> {
                    // bonus
                    actionSubject.onNext(4);
                    playbackIdSubject.onNext(bonus.getPlaybackId());
                });
                // Returning here keeps the bonus row from being rebound as the schedule below.
                return;
            }
        }
        // the first position shows the schedule
        workoutViewHolder.bind(schedule, workoutSubject, playbackIdSubject, actionSubject);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the workout holder layout.
        return CoachV2WeekDayAdapter$WorkoutViewHolder.create(parent.getContext(), parent);
    }
}
