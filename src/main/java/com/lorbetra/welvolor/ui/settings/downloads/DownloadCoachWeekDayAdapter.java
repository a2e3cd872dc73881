/*
 * Lists a day's workouts: the scheduled workout at position 0 when there is one, followed by each
 * bonus workout. Both inputs arrive through setters that do not refresh the list, so callers
 * follow them with notifyDataSetChanged. Clicks on either kind of row flow into one subject, which
 * observeSelections exposes on the main thread.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutSchedule;

public final class DownloadCoachWeekDayAdapter extends RecyclerView.Adapter {

    private final rx.subjects.PublishSubject<WorkoutSchedule> subject = rx.subjects.PublishSubject.create();
    private WorkoutSchedule schedule;
    private WorkoutBonus[] bonuses;

    /**
     * Observe through this method for Workout clicks in the day list
     *
     * @return observable of the clicked workouts
     */
    public final rx.Observable<WorkoutSchedule> observeSelections() {
        return subject.asObservable().subscribeOn(rx.schedulers.Schedulers.computation()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final void setSchedule(WorkoutSchedule schedule) {
        this.schedule = schedule;
    }

    public final void setBonuses(WorkoutBonus[] bonuses) {
        this.bonuses = bonuses;
    }

    @Override
    public final int getItemCount() {
        // For example, a schedule plus three bonuses gives 4 rows, a null schedule with three
        // bonuses gives 3, and neither gives 0.
        int size = schedule != null ? 1 : 0;
        return bonuses != null ? size + bonuses.length : size;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 gets type 0 and every other position type 1, but onCreateViewHolder ignores
        // the type and builds the same holder for both.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadCoachWeekDayAdapter$WorkoutViewHolder workoutViewHolder
                = (DownloadCoachWeekDayAdapter$WorkoutViewHolder) holder;
        if (position == 0 && schedule != null) {
            workoutViewHolder.bind(schedule, subject);
        } else {
            // With a schedule, bonuses start at position 1, so position 2 maps to bonus index 1;
            // without a schedule, position and bonus index are the same.
            final int bonusIndex = schedule != null ? position - 1 : position;
            if (bonuses != null && bonuses.length > bonusIndex) {
                WorkoutBonus bonus = bonuses[bonusIndex];
                timber.log.Timber.d("bind(bonus=%s)", bonus);
                // Bonus rows always show the done icon, whatever their playback id.
                workoutViewHolder.status.setImageResource(R.drawable.coach_workout_done);
                workoutViewHolder.title.setText(bonus.getTitle());
                workoutViewHolder.duration.setText(
                        workoutViewHolder.duration.getContext().getString(R.string.workout_duration_minutes, bonus.getDurationMin()));
                workoutViewHolder.itemView.setOnClickListener(
                        v -> DownloadCoachWeekDayAdapter$WorkoutViewHolder.emitBonus(bonus, subject));
            } else {
                // An index past the end of the bonus array falls back to binding the schedule row.
                workoutViewHolder.bind(schedule, subject);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return DownloadCoachWeekDayAdapter$WorkoutViewHolder.create(
                parent.getContext(), parent);
    }
}
