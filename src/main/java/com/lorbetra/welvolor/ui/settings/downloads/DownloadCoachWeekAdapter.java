/*
 * Shows one row per scheduled day of a coach week, each row heading a nested list of that day's
 * workouts. It keeps the day array given to setWorkouts, and a single subject that every row
 * holder shares. A click in any day list therefore surfaces through observeWorkouts on the main
 * thread. Setting the array does not refresh the list, so a separate notifyDataSetChanged call has
 * to follow setWorkouts.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutSchedule;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public final class DownloadCoachWeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One subject for the whole adapter, handed to each holder when it is created; it outlives
     * rebinds and array swaps.
     */
    private final rx.subjects.PublishSubject<WorkoutSchedule> subject = rx.subjects.PublishSubject.create();
    private WorkoutSchedule[] workouts;

    /**
     * Observe through this method for Workout clicks in the week view
     *
     * @return observable of the clicked workouts
     */
    public final rx.Observable<WorkoutSchedule> observeWorkouts() {
        // observeOn moves delivery to the main thread, so subscribers may update views directly;
        // subscribeOn only changes where the subscription is set up.
        return subject.asObservable().subscribeOn(rx.schedulers.Schedulers.computation()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final void setWorkouts(WorkoutSchedule[] schedules) {
        timber.log.Timber.d("setWorkouts(workout=%s)", schedules != null ? Arrays.toString(schedules) : "null");
        // The adapter is not notified here. The activity's notifyCoachChanged does that
        // separately.
        this.workouts = schedules;
    }

    @Override
    public final int getItemCount() {
        // A null array counts as an empty list instead of failing.
        return workouts != null ? workouts.length : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only one row type exists, and onCreateViewHolder builds holders for type 0.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadCoachWeekAdapter$WorkoutViewHolder workoutViewHolder = (DownloadCoachWeekAdapter$WorkoutViewHolder) holder;
        WorkoutSchedule schedule = workouts[position];
        CalendarDay day = schedule.getCalendarDay();
        int dayNumber = day.getDay();
        // Takes the first letter of the short weekday name in the device locale: for a Monday in
        // English, "Mon" becomes "M".
        String dayString =
                day.getCalendar().getDisplayName(
                        Calendar.DAY_OF_WEEK,
                        Calendar.SHORT,
                        Locale.getDefault()).substring(0, 1);
        workoutViewHolder.day.setText(dayString);
        workoutViewHolder.date.setText(String.valueOf(dayNumber));
        // Background, today marker and colors are reset on every bind, because recycled holders
        // may still carry the look of another day.
        workoutViewHolder.layout.setBackground(null);
        workoutViewHolder.today.setVisibility(View.GONE);

        final int dividerColor = ContextCompat.getColor(workoutViewHolder.itemView.getContext(), R.color.download_day_divider);
        workoutViewHolder.divider.setBackgroundColor(dividerColor);

        final int textColor = ContextCompat.getColor(workoutViewHolder.day.getContext(), R.color.download_day_text);
        workoutViewHolder.day.setTextColor(textColor);
        workoutViewHolder.date.setTextColor(textColor);

        WorkoutBonus[] bonuses = null;
        timber.log.Timber.d("WorkoutViewHolder.setWorkouts(schedule=%s, bonus=%s)", schedule, Arrays.toString(bonuses));
        // The nested adapter gets the bonuses and the schedule, then is told to redraw its whole
        // list.
        workoutViewHolder.dayAdapter.setBonuses(bonuses);
        workoutViewHolder.dayAdapter.setSchedule(schedule);
        workoutViewHolder.dayAdapter.notifyDataSetChanged();

        // Asks for a new layout so the row's height can follow the nested list's new item count.
        workoutViewHolder.itemView.requestLayout();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return DownloadCoachWeekAdapter$WorkoutViewHolder.create(parent.getContext(), parent, subject);
            default:
                return null;
        }
    }
}
