/*
 * Shows one week as exactly seven day rows, for rescheduling workouts by drag and drop. The caller
 * supplies the schedules, the week, and the program start and end days. getItemViewType classes
 * each day as workout, recovery or out-of-program, and onBindViewHolder fills the matching holder
 * and sends touches to the DragStartListener. onItemMove rewrites the dates of the affected
 * WorkoutSchedule objects in place. getWorkouts returns those same objects with their new dates.
 */
package com.lorbetra.welvolor.ui.coach.schedule;

import android.content.Context;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.ui.utils.itemtouch.DragStartListener;
import com.lorbetra.welvolor.ui.utils.itemtouch.ItemMoveListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class CoachWeekDragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemMoveListener {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int WORKOUT = 0;
    private static final int RECOVERY = 2;
    private static final int INVALID = 3;

    /**
     * Static, so workout rows of every adapter instance push into the same subjects. A
     * PublishSubject delivers only to subscribers present when an item is emitted.
     */
    @SuppressWarnings("WeakerAccess")
    static final rx.subjects.PublishSubject<WorkoutSchedule> scheduleSubject = rx.subjects.PublishSubject.create();

    @SuppressWarnings("WeakerAccess")
    static final rx.subjects.PublishSubject<Long> idSubject = rx.subjects.PublishSubject.create();

    private List<WorkoutSchedule> workouts = new ArrayList<>();
    private Pair<CalendarDay, CalendarDay> currentWeek;
    /**
     * Program bounds; days before startDay or after endDay get the INVALID row type.
     */
    private CalendarDay startDay;
    private CalendarDay endDay;
    private DragStartListener dragListener;

    /**
     * Must be set before any row is touched, because the touch handlers call it without a null
     * check.
     */
    public void setDragListener(DragStartListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Returns INVALID until workouts, startDay and currentWeek are all set, and for days outside
     * the program bounds. Other days are checked against the schedules. Example: in a week from
     * Monday, position 2 is Wednesday, which is RECOVERY with no schedule on it and WORKOUT with
     * one or more.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (workouts == null || startDay == null || currentWeek == null) {
            type = INVALID;
        }
        else {
            CalendarDay day = dayAtPosition(position);
            if (day.isBefore(startDay) || day.isAfter(endDay)) {
                type = INVALID;
            }
            else {
                // Observable.from over a list emits synchronously, so this blocking count finishes
                // on the calling thread.
                int workoutOnThisDay = rx.observables.BlockingObservable.from(rx.Observable
                        .from(workouts)
                        .filter(schedule -> isScheduledOnDate(day, schedule))
                        .count()).firstOrDefault(0);

                type = workoutOnThisDay == 0 ? RECOVERY : WORKOUT;
            }
        }
        return type;
    }

    /**
     * The array is new, but it holds the same WorkoutSchedule objects that onItemMove edits.
     */
    public WorkoutSchedule[] getWorkouts() {
        return workouts.toArray(new WorkoutSchedule[workouts.size()]);
    }

    /**
     * Replaces the list contents. Like the other setters, it does not notify the RecyclerView, so
     * rows change only after the caller triggers a rebind.
     */
    public void setWorkouts(WorkoutSchedule[] workouts){
        timber.log.Timber.d("setWorkouts(workout=%s)", workouts != null ? Arrays.toString(workouts) : "null");
        this.workouts.clear();
        Collections.addAll(this.workouts, workouts);
    }

    public void setCurrentWeek(Pair<CalendarDay, CalendarDay> currentWeek) {
        timber.log.Timber.d("setCurrentWeek(first=%s, second=%s)", currentWeek.first, currentWeek.second);

        this.currentWeek = currentWeek;
    }

    public void setStartDayOfProgram(CalendarDay startDayOfProgram) {
        timber.log.Timber.d("setStartDayOfProgram(startDayOfProgram=%s)", startDayOfProgram);

        startDay = startDayOfProgram;
    }

    public void setEndDayOfProgram(CalendarDay endDayOfProgram) {
        timber.log.Timber.d("setEndDayOfProgram(endDayOfProgram=%s)", endDayOfProgram);

        endDay = endDayOfProgram;
    }

    @Override
    public int getItemCount() {
        return 7;
    }

    /**
     * The three cases cover every value getItemViewType returns; any other type would leave the
     * holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        Context context = parent.getContext();
        switch (viewType) {
            case WORKOUT:
                viewHolder = CoachWeekDragAdapter$WorkoutViewHolder.create(context, parent);
                break;
            case RECOVERY:
                viewHolder = CoachWeekDragAdapter$RecoveryViewHolder.create(context, parent);
                break;
            case INVALID:
                viewHolder = CoachWeekDragAdapter$InvalidViewHolder.create(context, parent);
                break;
        }
        return viewHolder;
    }

    /**
     * Fills the row for the day at this position. The day label is the first letter of the short
     * weekday name in the default locale (for example, M from Mon), shown next to the day of
     * month.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        CalendarDay day = dayAtPosition(position);

        timber.log.Timber.d("day %s has position %d - binding in position %d", day, positionOfDay(day), position);

        int dayOfMonth = day.getDay();
        String stringDay = day.getCalendar().getDisplayName(Calendar.DAY_OF_WEEK,
                Calendar.SHORT, Locale.getDefault()).substring(0,1);

        if (viewHolder instanceof CoachWeekDragAdapter$WorkoutViewHolder) {
            CoachWeekDragAdapter$WorkoutViewHolder holder = (CoachWeekDragAdapter$WorkoutViewHolder) viewHolder;
            // ACTION_DOWN anywhere on the row starts a drag; the handler returns false, so the
            // event is not consumed here.
            holder.itemView.setOnTouchListener((view, event) -> onWorkoutTouch(viewHolder, event));
            holder.day.setText(stringDay);
            holder.date.setText(String.valueOf(dayOfMonth));

            // A drag started from inside the nested list moves the whole day row, not the inner
            // item.
            holder.dayAdapter.dragListener = dragHolder -> startDrag(viewHolder);

            if (day.equals(CalendarDay.today())){
                timber.log.Timber.d("isToday: position = %d", position);
                holder.setHighlighted(true);
            }
            else {
                timber.log.Timber.d("isNotToday: position = %d", position);
                holder.setHighlighted(false);
            }

            // Only the first schedule on this day is shown, or none if there is no schedule.
            // setWeekPosition tags that schedule with this row's index.
            WorkoutSchedule workoutScheduleOnThisDay = rx.observables.BlockingObservable.from(rx.Observable
                    .from(workouts)
                    .filter(schedule -> isScheduledOnDate(day, schedule)))
                    .firstOrDefault((WorkoutSchedule) null);

            if (workoutScheduleOnThisDay != null) {
                workoutScheduleOnThisDay.setWeekPosition(position);
            }
            // Bonuses are always empty here. The inner adapter is then refreshed, and a layout
            // pass is requested so the row can size itself to the new inner content.
            WorkoutBonus[] bonuses = new WorkoutBonus[0];
            timber.log.Timber.d("setWorkouts(schedule=%s, bonus=%s)", workoutScheduleOnThisDay, Arrays.toString(bonuses));
            holder.dayAdapter.setBonuses(bonuses);
            holder.dayAdapter.setWorkout(workoutScheduleOnThisDay);
            holder.dayAdapter.notifyDataSetChanged();
            holder.itemView.requestLayout();
        }
        else if (viewHolder instanceof CoachWeekDragAdapter$RecoveryViewHolder) {
            CoachWeekDragAdapter$RecoveryViewHolder holder = (CoachWeekDragAdapter$RecoveryViewHolder) viewHolder;
            // Recovery rows can start a drag both from anywhere on the row and from the drag
            // handle, each on ACTION_DOWN.
            holder.itemView.setOnTouchListener((view, event) -> onRecoveryTouch(viewHolder, event));
            holder.day.setText(stringDay);
            holder.date.setText(String.valueOf(dayOfMonth));

            if (day.equals(CalendarDay.today())){
                holder.setHighlighted(true);
            }
            else {
                holder.setHighlighted(false);
            }

            if (holder.drag != null) {
                // Start a drag whenever the handle view is touched
                holder.drag.setOnTouchListener((view, event) -> onInvalidTouch(viewHolder, event));
            }
        }
        else if (viewHolder instanceof CoachWeekDragAdapter$InvalidViewHolder) {
            // Out-of-program rows get no touch listener, so touching them cannot start a drag.
            CoachWeekDragAdapter$InvalidViewHolder holder = (CoachWeekDragAdapter$InvalidViewHolder) viewHolder;
            holder.day.setText(stringDay);
            holder.date.setText(String.valueOf(dayOfMonth));
        }
    }

    /**
     * onWorkoutTouch, onRecoveryTouch and onInvalidTouch all behave the same way. On ACTION_DOWN
     * they ask dragListener to start dragging holder, and they return false for every event.
     */
    @SuppressWarnings("SameReturnValue")
    boolean onWorkoutTouch(RecyclerView.ViewHolder holder, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            dragListener.onStartDrag(holder);
        }
        return false;
    }

    @SuppressWarnings("SameReturnValue")
    boolean onRecoveryTouch(RecyclerView.ViewHolder holder, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            dragListener.onStartDrag(holder);
        }
        return false;
    }

    @SuppressWarnings("SameReturnValue")
    boolean onInvalidTouch(RecyclerView.ViewHolder holder, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            dragListener.onStartDrag(holder);
        }
        return false;
    }

    /**
     * Callback given to the inner day adapter; it starts the drag of the outer workout row.
     */
    void startDrag(RecyclerView.ViewHolder holder) {
        dragListener.onStartDrag(holder);
    }

    /**
     * Dragging to a later position moves every other schedule in the inclusive day range one day
     * earlier, and moves the dragged day's schedule forward by the distance. Dragging to an
     * earlier position does the mirror. Example, in a week from Monday: dragging 0 to 3 moves the
     * Tuesday to Thursday schedules to Monday to Wednesday, and moves the Monday schedule to
     * Thursday.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition == toPosition)
            return;

        CalendarDay from = dayAtPosition(fromPosition);
        CalendarDay to = dayAtPosition(toPosition);

        String message = "doing nothing";


        // Null when the dragged day has no schedule. In that case every schedule in the range
        // shifts by one day, and nothing moves by the full distance.
        WorkoutSchedule fromSchedule = findScheduleAt(fromPosition);
        WorkoutSchedule toSchedule = findScheduleAt(toPosition);

        if (fromPosition < toPosition) {
            WorkoutSchedule[] schedules = getSchedulesBetween(from, to);
            //noinspection ResultOfMethodCallIgnored
            rx.Observable
                    .from(schedules)
                    .filter(workoutSchedule -> isDifferentFrom(fromSchedule, workoutSchedule))
                    .subscribe(CoachWeekDragAdapter::shiftDateBackward);

            if (fromSchedule != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(fromSchedule.getDate());
                // Adding to DAY_OF_WEEK adds whole days and carries into the next month, so 30
                // January plus 3 gives 2 February.
                calendar.add(Calendar.DAY_OF_WEEK, toPosition - fromPosition);
                message = "adding " + (toPosition - fromPosition) + " to day of week";
                fromSchedule.setDate(calendar.getTime());
            }
        }
        else {
            // The range runs from the target day to the source day, inclusive. The other schedules
            // in it move one day later, and the dragged schedule moves by the negative distance;
            // for example, 4 to 1 is minus 3 days.
            WorkoutSchedule[] schedules = getSchedulesBetween(to, from);
            //noinspection ResultOfMethodCallIgnored
            rx.Observable
                    .from(schedules)
                    .filter(workoutSchedule -> isDifferentFromSchedule(fromSchedule, workoutSchedule))
                    .subscribe(CoachWeekDragAdapter::shiftDateForward);

            if (fromSchedule != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(fromSchedule.getDate());
                calendar.add(Calendar.DAY_OF_WEEK, toPosition - fromPosition);
                fromSchedule.setDate(calendar.getTime());

                message = "adding " + (toPosition - fromPosition) + " to day of week";
            }
        }

        timber.log.Timber.d("onItemMove(from=%d, to=%d) %s", fromPosition, toPosition, message);
        // Positions are recomputed from the days; within a set week they equal fromPosition and
        // toPosition.
        notifyItemMoved(positionOfDay(from), positionOfDay(to));
    }

    /**
     * Steps forward from the week's first day until reaching day, taking at most seven steps.
     * Returns 0 when the week or startDay is unset, and 7 when day is not one of the seven days.
     * Example: Thursday in a week from Monday gives 3.
     */
    private int positionOfDay(CalendarDay day) {

        int position = 0;

        if (currentWeek != null) {

            CalendarDay firstDayOfWeek = CalendarDay.from(currentWeek.first.getCalendar());
            if (workouts != null && startDay != null && currentWeek.first != null) {
                for (int i = 0; i < 7 && !firstDayOfWeek.equals(day); i++) {
                    firstDayOfWeek = firstDayOfWeek.next();
                    position++;
                }
            }
        }

        return position;
    }

    /**
     * Returns today when no week is set, and the week's first day for every position while
     * startDay is unset. Otherwise it advances the first day position times, so position 3 in a
     * week from Monday is Thursday.
     */
    private CalendarDay dayAtPosition(int position) {
        CalendarDay firstDayOfWeek = CalendarDay.today();
        if (currentWeek != null) {
            firstDayOfWeek = CalendarDay.from(currentWeek.first.getCalendar());
            if (workouts != null && startDay != null && currentWeek.first != null) {
                for (int i = 0; i < position; i++) {
                    firstDayOfWeek = firstDayOfWeek.next();
                }
            }
        }

        return firstDayOfWeek;
    }

    /**
     * Returns the first schedule whose calendar day equals the day at this position, or null if
     * there is none.
     */
    private WorkoutSchedule findScheduleAt(int fromPosition) {
        CalendarDay day = dayAtPosition(fromPosition);

        return rx.observables.BlockingObservable.from(rx.Observable
                .from(workouts)
                .filter(schedule -> isScheduledOn(day, schedule)))
                .firstOrDefault((WorkoutSchedule) null);
    }

    static Boolean isScheduledOnDate(CalendarDay day, WorkoutSchedule self) {
        return self.getCalendarDay().equals(day);
    }

    static Boolean isScheduledOn(CalendarDay day, WorkoutSchedule self) {
        return self.getCalendarDay().equals(day);
    }

    /**
     * Collects, in list order, the schedules whose day lies between from and to, both ends
     * included. toList emits exactly one list, so the empty default is never used.
     */
    private WorkoutSchedule[] getSchedulesBetween(CalendarDay from, CalendarDay to) {
        List<WorkoutSchedule> schedules = rx.observables.BlockingObservable.from(rx.Observable
                .from(workouts)
                .filter(schedule -> isInWeek(from, to, schedule))
                .toList())
                .firstOrDefault(new ArrayList<>());
        return schedules.toArray(new WorkoutSchedule[schedules.size()]);

    }

    static Boolean isInWeek(CalendarDay from, CalendarDay to, WorkoutSchedule self) {
        return (self.getCalendarDay().equals(from) || self.getCalendarDay().isAfter(from)) &&
                (self.getCalendarDay().equals(to) || self.getCalendarDay().isBefore(to));
    }

    /**
     * True when there is no dragged schedule or when self differs from it by equals, which keeps
     * the dragged schedule out of the one-day shift.
     */
    static Boolean isDifferentFrom(WorkoutSchedule from, WorkoutSchedule self) {
        return (from == null || !self.equals(from));
    }

    static Boolean isDifferentFromSchedule(WorkoutSchedule from, WorkoutSchedule self) {
        return (from == null || !self.equals(from));
    }

    /**
     * Moves the date one day earlier in the default time zone, carrying across months; for
     * example, 1 March becomes the last day of February.
     */
    static void shiftDateBackward(WorkoutSchedule self) {
        Calendar workoutCalendar = Calendar.getInstance();
        workoutCalendar.setTime(self.getDate());
        timber.log.Timber.d("adding -1 day to workout id %d", self.getId());
        workoutCalendar.add(Calendar.DAY_OF_WEEK, -1);
        self.setDate(workoutCalendar.getTime());
    }

    /**
     * Moves the date one day later; for example, 31 December becomes 1 January of the next year.
     */
    static void shiftDateForward(WorkoutSchedule self) {
        Calendar workoutCalendar = Calendar.getInstance();
        workoutCalendar.setTime(self.getDate());
        timber.log.Timber.d("adding 1 day to workout id %d", self.getId());
        workoutCalendar.add(Calendar.DAY_OF_WEEK, 1);
        self.setDate(workoutCalendar.getTime());
    }

}
