/*
 * Drives a fixed seven-cell week strip. Each position maps to a day counted from the first day of
 * currentWeek, and each day is classed as invalid, recovery or workout. The caller supplies the
 * week, schedule entries, bonuses and program start and end days through setters, and must then
 * trigger a refresh itself, because no setter notifies the adapter. getItemViewType picks the
 * class, onCreateViewHolder builds the matching holder and onBindViewHolder fills it. Clicks leave
 * through three PublishSubjects, exposed as observables delivered on the Android main thread; all
 * three are handed to each workout holder's day adapter.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.ViewGroup;

import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutSchedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class CoachV2WeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Carries 1 for recovery-cell clicks and 3 for invalid-cell clicks from this class; it is also
   * handed to each workout holder's day adapter.
   */
  private final rx.subjects.PublishSubject<Integer> typeSubject = rx.subjects.PublishSubject.create();

  private final rx.subjects.PublishSubject<WorkoutSchedule> workoutSubject = rx.subjects.PublishSubject.create();

  private final rx.subjects.PublishSubject<Long> idSubject = rx.subjects.PublishSubject.create();

  /**
   * observeOn moves delivery to the main thread, whatever thread the nested adapter emits from.
   * PublishSubject does not replay, so only clicks made after the subscription is in place reach
   * the subscriber.
   */
  public rx.Observable<WorkoutSchedule> onClickWorkoutObservable() {
    timber.log.Timber.d("onClickWorkoutObservable()");

    return workoutSubject
          .asObservable()
          .subscribeOn(rx.schedulers.Schedulers.computation())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  // Data: week
  private Pair<CalendarDay, CalendarDay> currentWeek;
  /**
   * currentWeek.first is the day shown at position 0; second is only logged and is not otherwise
   * read in this class.
   */
  public void setCurrentWeek(Pair<CalendarDay, CalendarDay> currentWeek) {
    timber.log.Timber.d("setCurrentWeek(first=%s, second=%s)", currentWeek.first, currentWeek.second);
    this.currentWeek = currentWeek;
  }

  // Data: workouts
  private WorkoutSchedule[] workouts;
  /**
   * The array reference is kept as passed. While it is null, getItemViewType reports every cell as
   * invalid.
   */
  public void setWorkouts(WorkoutSchedule[] workouts) {
    timber.log.Timber.d("setWorkouts(workout=%s)", workouts != null ? Arrays.toString(workouts) : "null");
    this.workouts = workouts;
  }

  // Data: bonus
  private WorkoutBonus[] bonuses;
  /**
   * Null is accepted: the bonus count becomes zero, and workout cells get a null bonus array.
   */
  public void setBonus(WorkoutBonus[] bonuses) {
    timber.log.Timber.d("setBonus(bonus=%s)", bonuses != null ? Arrays.toString(bonuses) : "null");
    this.bonuses = bonuses;
  }

  // Data: start day of program
  private CalendarDay startDay;
  /**
   * While this is null, every cell is reported as invalid.
   */
  public void setStartDayOfProgram(CalendarDay startDayOfProgram) {
    timber.log.Timber.d("setStartDayOfProgram(startDayOfProgram=%s)", startDayOfProgram);
    this.startDay = startDayOfProgram;
  }

  // Data: end day of program
  private CalendarDay endDay;
  public void setEndDayOfProgram(CalendarDay endDayOfProgram) {
    timber.log.Timber.d("setEndDayOfProgram(endDayOfProgram=%s)", endDayOfProgram);
    this.endDay = endDayOfProgram;
  }

  @Override
  public int getItemCount() {
    // Always seven cells, one per day, even before any data is set; with data missing, all of them
    // are classed as invalid.
    return 7;
  }

  @Override
  public int getItemViewType(int position) {
    // The week, the workouts and startDay must all be set before any day is classified.
    if (workouts != null && startDay != null && currentWeek != null) {

      CalendarDay day = getDayForPosition(position);

      // Days outside the program are shown as invalid
      if (day.isBefore(startDay) || day.isAfter(endDay)) {
        return CoachV2WeekAdapter$InvalidViewHolder.TYPE;
      }

      // Counts the schedule entries whose day equals this cell's day, blocking on an Observable
      // pipeline on the calling thread; the default 0 applies only if count emits nothing.
      long workoutCount = workouts == null ? 0L
            : ((Integer) rx.observables.BlockingObservable.from(rx.Observable.
                  from(workouts).
                  filter((WorkoutSchedule w) -> workoutMatchesDay(day, w)).
                  count()).firstOrDefault(Integer.valueOf(0))).intValue();

      long bonusCount = bonuses == null ? 0L
            : ((Integer) rx.observables.BlockingObservable.from(rx.Observable.
                  from(bonuses).
                  filter((WorkoutBonus w) -> bonusMatchesDay(day, w)).
                  count()).firstOrDefault(Integer.valueOf(0))).intValue();

      // A match of either kind makes a workout cell. For example, a day with 0 schedule entries
      // but 1 bonus still gets TYPE 0; only a day with 0 of both becomes a recovery cell (TYPE 2).
      if (workoutCount != 0 || bonusCount != 0) {
        return CoachV2WeekAdapter$WorkoutViewHolder.TYPE;
      } else {
        return CoachV2WeekAdapter$RecoveryViewHolder.TYPE;
      }
    } else {
      return CoachV2WeekAdapter$InvalidViewHolder.TYPE;
    }
  }

  /**
   * Used for the count in getItemViewType; bonusOnDay below makes the same comparison during
   * binding.
   */
  static final Boolean bonusMatchesDay(CalendarDay day, WorkoutBonus bonus) {
    return CalendarDay.from(bonus.getDate()).equals(day);
  }

  static final Boolean workoutMatchesDay(CalendarDay day, WorkoutSchedule schedule) {
    return schedule.getCalendarDay().equals(day);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // Stays null unless bonuses is set, and in that case null is what reaches the day adapter.
    WorkoutBonus[] bonus = null;

    CalendarDay day = getDayForPosition(position);

    final int dayInt = day.getDay();
    // Short weekday name for the default locale, cut to its first character; for example Tue
    // becomes T.
    final String dayString = day.getCalendar().getDisplayName(
          Calendar.DAY_OF_WEEK,
          Calendar.SHORT_FORMAT,
          Locale.getDefault()).substring(0, 1);

    // Dispatch is by holder class rather than by view type, and the class comes from the type that
    // onCreateViewHolder was given by getItemViewType.
    if (holder instanceof CoachV2WeekAdapter$WorkoutViewHolder) {

      CoachV2WeekAdapter$WorkoutViewHolder workoutHolder =
            (CoachV2WeekAdapter$WorkoutViewHolder) holder;

      // Text
      workoutHolder.day.setText(dayString);
      workoutHolder.date.setText(String.valueOf(dayInt));

      // Only the cell whose day is today gets highlighted; the flag goes into setHighlighted's
      // sunday parameter.
      if (day.equals(CalendarDay.today())) {
        workoutHolder.setHighlighted(true);
      } else {
        workoutHolder.setHighlighted(false);
      }

      // Only the first schedule entry for the day is passed on, or null if there is none, which
      // happens when a cell became TYPE 0 from bonuses alone.
      WorkoutSchedule workout = (WorkoutSchedule) rx.observables.BlockingObservable.from(rx.Observable.
            from(workouts).
            filter((WorkoutSchedule o) -> workoutOnDay(day, o))).
            firstOrDefault((WorkoutSchedule) null);

      if (bonuses != null) {
        // Collects all of the day's bonuses in array order into a new array. toList emits a list
        // even when nothing matches, so that case gives an empty, non-null array.
        List<WorkoutBonus> list = (List<WorkoutBonus>) rx.observables.BlockingObservable.from(rx.Observable.
              from(bonuses).
              filter((WorkoutBonus o) -> bonusOnDay(day, o)).
              toList()).firstOrDefault(new ArrayList<WorkoutBonus>());
        bonus = list.toArray(new WorkoutBonus[list.size()]);
      }

      timber.log.Timber.d("setWorkouts(schedule=%s, bonus=%s)", workout, Arrays.toString(bonus));

      // Bonuses are set before the schedule, and then the nested list is fully refreshed.
      // requestLayout asks for a new layout pass, since the nested list's new item count can
      // change the cell's height.
      workoutHolder.dayAdapter.setBonuses(bonus);
      workoutHolder.dayAdapter.setSchedule(workout);
      workoutHolder.dayAdapter.notifyDataSetChanged();
      workoutHolder.itemView.requestLayout();
    } else if (holder instanceof CoachV2WeekAdapter$RecoveryViewHolder) {

      CoachV2WeekAdapter$RecoveryViewHolder recoveryHolder =
            (CoachV2WeekAdapter$RecoveryViewHolder) holder;

      // Set on every bind, replacing the listener of a recycled holder; a click emits 1 on
      // typeSubject.
      recoveryHolder.itemView.setOnClickListener((v) -> emitTypeOne());

      // Text
      recoveryHolder.day.setText(dayString);
      recoveryHolder.date.setText(String.valueOf(dayInt));

      if (day.equals(CalendarDay.today())) {
        recoveryHolder.setHighlighted(true);
      } else {
        recoveryHolder.setHighlighted(false);
      }
    } else if (holder instanceof CoachV2WeekAdapter$InvalidViewHolder) {

      CoachV2WeekAdapter$InvalidViewHolder invalidHolder =
            (CoachV2WeekAdapter$InvalidViewHolder) holder;

      // A click on an invalid day emits 3. Invalid cells are never highlighted, even when they
      // fall on today.
      invalidHolder.itemView.setOnClickListener((v) -> emitTypeThree());

      // Text
      invalidHolder.day.setText(dayString);
      invalidHolder.date.setText(String.valueOf(dayInt));
    }
  }

  static final Boolean bonusOnDay(CalendarDay day, WorkoutBonus bonus) {
    return CalendarDay.from(bonus.getDate()).equals(day);
  }

  static final Boolean workoutOnDay(CalendarDay day, WorkoutSchedule schedule) {
    return schedule.getCalendarDay().equals(day);
  }

  /**
   * Walks forward one day at a time from currentWeek.first; for example, position 3 calls next()
   * three times and gives the fourth day. Without currentWeek it returns today for every position,
   * and without workouts or startDay it returns the week's first day for every position.
   */
  private CalendarDay getDayForPosition(int position) {

    CalendarDay day = CalendarDay.today();

    if (currentWeek != null) {
      day = CalendarDay.from(currentWeek.first.getCalendar());

      if (workouts != null && startDay != null && currentWeek.first != null) {
        for (int i = 0; i < position; i++) {
          day = day.next();
        }
      }
    }

    return day;
  }

  /**
   * 1 marks a click on a recovery cell.
   */
  final void emitTypeOne() {
    typeSubject.onNext(1);
  }

  /**
   * 3 marks a click on an invalid cell, the same value as the invalid holder's TYPE.
   */
  final void emitTypeThree() {
    typeSubject.onNext(3);
  }

  /**
   * This class never emits on idSubject; ids come only from the day adapters that receive it.
   */
  public rx.Observable<Long> observeIdClicks() {
    return idSubject
          .asObservable()
          .subscribeOn(rx.schedulers.Schedulers.computation())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  /**
   * Delivers the 1s and 3s from this adapter's cells, plus whatever the day adapters emit on the
   * shared subject.
   */
  public rx.Observable<Integer> observeTypeClicks() {
    return typeSubject
          .asObservable()
          .subscribeOn(rx.schedulers.Schedulers.computation())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // Only the workout holder needs the subjects, for its nested day adapter.
    switch (viewType) {
      case CoachV2WeekAdapter$WorkoutViewHolder.TYPE:
        return CoachV2WeekAdapter$WorkoutViewHolder.create(
              parent.getContext(),
              parent,
              idSubject,
              workoutSubject,
              typeSubject);

      case CoachV2WeekAdapter$RecoveryViewHolder.TYPE:
        return CoachV2WeekAdapter$RecoveryViewHolder.create(
              parent.getContext(),
              parent);

      case CoachV2WeekAdapter$InvalidViewHolder.TYPE:
        return CoachV2WeekAdapter$InvalidViewHolder.create(
              parent.getContext(),
              parent);
    }

    // Reached only for a view type other than 0, 2 or 3, which getItemViewType never returns.
    return null;
  }
}
