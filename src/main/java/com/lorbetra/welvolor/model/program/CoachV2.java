/*
 * Holds a user's coaching program as Gson fills it: the program info, planned and bonus workout
 * arrays, subscription and termination dates and whether weeks start on Sunday. Week numbers count
 * from 1 and become day ranges measured from the subscription date: getClampedWeek feeds the
 * per-week allocated and finished counts, while getWeek gives full seven-day weeks. Each query
 * runs an RxJava Observable over an array and blocks for the single result, so every call
 * completes on the caller's thread. The week and progress methods need subscriptionDate set first,
 * while null workout arrays give zero counts, null or an empty array.
 */
package com.lorbetra.welvolor.model.program;

import android.util.Pair;

import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.google.gson.annotations.SerializedName;

import rx.Observable;
import rx.observables.BlockingObservable;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CoachV2 {
    /**
     * Double-brace initialization makes EMPTY an instance of an anonymous subclass with the other
     * fields at their defaults, so equals, which compares getClass(), never matches it with a
     * plain CoachV2; check isEmpty() instead.
     */
    public static final CoachV2 EMPTY = new CoachV2() {{
        isEmpty = true;
    }};

    ProgramInfo program;

    @SerializedName("planned_workouts")
    private WorkoutSchedule[] workoutSchedule;

    @SerializedName("bonus_workouts")
    private WorkoutBonus[] workoutBonus;

    @SerializedName("latest_program_date_of_subscription")
    private Date subscriptionDate;

    @SerializedName("latest_program_date_of_termination")
    private Date terminationDate;

    @SerializedName("week_starts_on_sunday")
    private boolean weekStartsSunday;

    @SerializedName("workout_days")
    private int[] workoutDays;

    /**
     * EMPTY sets this to true; it is left out of equals, hashCode and toString.
     */
    boolean isEmpty = false;

    /**
     * Compares every serialized field, arrays element by element through Arrays.equals and object
     * fields null-safely; isEmpty is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CoachV2 coach = (CoachV2) o;

        if (weekStartsSunday != coach.weekStartsSunday) return false;
        if (program != null ? !program.equals(coach.program) : coach.program != null) return false;
        if (!Arrays.equals(workoutSchedule, coach.workoutSchedule)) return false;
        if (!Arrays.equals(workoutBonus, coach.workoutBonus)) return false;
        if (subscriptionDate != null ? !subscriptionDate.equals(coach.subscriptionDate) : coach.subscriptionDate != null)
            return false;
        if (terminationDate != null ? !terminationDate.equals(coach.terminationDate) : coach.terminationDate != null)
            return false;
        return Arrays.equals(workoutDays, coach.workoutDays);

    }

    /**
     * Counts planned workouts whose day lies inside getClampedWeek(week), both ends included, so
     * week 1 counts only from the subscription day on.
     */
    public long getAllocatedWorkoutsForWeek(int week) {
        Timber.d("getAllocatedWorkoutsForWeek(week=%d)", week);

        // The range is computed before the null check, so subscriptionDate is needed even when
        // there is no schedule.
        Pair<CalendarDay, CalendarDay> result = getClampedWeek(week);

        if (workoutSchedule == null) {
            return 0;
        } else {
            // count() always emits exactly one value, so firstOrDefault(0) only unwraps it.
            return BlockingObservable.from(Observable.from(workoutSchedule)
                   .filter(value -> {
                       CalendarDay calendarDay = value.getCalendarDay();

                       return (calendarDay.equals(result.first) || calendarDay.isAfter(result.first)) &&
                               (calendarDay.equals(result.second) || calendarDay.isBefore(result.second));
                   })
                   .count())
                   .firstOrDefault(0);
        }
    }

    /**
     * Calculates the taken week range using the plan's own subscription date.
     * Unlike {@link #getWeek(int)}, the first week starts on the subscription day itself.
     *
     * @param index the week as specified with {@link #getWeek(int)}
     * @return a pair of calendars that represents the first and last days for the week.
     */
    public Pair<CalendarDay, CalendarDay> getClampedWeek(int index) {
        Timber.d("getWeek(week=%d, weekStartsSunday=%b)", index, weekStartsSunday);

        @SuppressWarnings("MagicConstant")
        Calendar tempCal = Calendar.getInstance();

        tempCal.setTime(subscriptionDate);
        // Moves forward index - 1 whole weeks from the subscription instant; week 3 adds 14 days
        // and keeps the subscription weekday.
        tempCal.add(Calendar.WEEK_OF_YEAR, index - 1);
        CalendarDay actualStartDay = CalendarDay.from(tempCal);
        int startOfWeekOffset = weekStartsSunday
                                ? Calendar.SUNDAY
                                : Calendar.MONDAY;
        // Snaps back to the first day of the week. Thursday (5) with Monday (2) moves back by 3. A
        // Sunday (1) with Monday-start weeks wraps to 6, so the day moves back to the previous
        // Monday.
        tempCal.add(Calendar.DAY_OF_WEEK, -((tempCal.get(Calendar.DAY_OF_WEEK) - startOfWeekOffset + 7) % 7));

        // Only indexes of 1 or below keep the unsnapped day, so week 1 starts on the subscription
        // day and later weeks on the first weekday. With a Thursday subscription and Monday-start
        // weeks, week 1 runs Thursday to Sunday and week 2 Monday to Sunday.
        CalendarDay textWeekStartDay = index > 1 ? CalendarDay.from(tempCal) : actualStartDay;

        // The end is counted from the snapped start, not the clamped one, so week 1 can be shorter
        // than seven days but ends on the last weekday.
        tempCal.add(Calendar.DAY_OF_WEEK, 6);

        CalendarDay endDay = CalendarDay.from(tempCal);

        Pair<CalendarDay, CalendarDay> result = new Pair<>(textWeekStartDay, endDay);

        Timber.d("getClampedWeek(week=%d, startActivity=%s (%s), end=%s (%s))", index, result.first, result.first.getCalendar()
                .getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()), result.second, result.second.getCalendar().getDisplayName(Calendar.DAY_OF_WEEK,
                Calendar.SHORT, Locale.getDefault()));
        return result;
    }

    /**
     * Returns the week that now falls in, counted from the start of the subscription's week at
     * midnight: elapsed milliseconds are divided by a seven-day span and rounded up. Example: a
     * snapped start of Monday 00:00 and now Wednesday 12:00 gives 2.5 of 7 days, about 0.36, so
     * week 1.
     */
    public int getCurrentWeekInProgram() {
        @SuppressWarnings("MagicConstant")
        Calendar subscriptionDateCal = Calendar.getInstance();
        subscriptionDateCal.setTime(subscriptionDate);
        int startOfWeekOffset = weekStartsSunday
                                ? Calendar.SUNDAY
                                : Calendar.MONDAY;
        subscriptionDateCal.add(Calendar.DAY_OF_WEEK, -((subscriptionDateCal.get(Calendar.DAY_OF_WEEK) - startOfWeekOffset + 7) % 7));

        // Clearing the time fields puts the start at midnight, so the subscription's time of day
        // does not shift week boundaries.
        subscriptionDateCal.set(Calendar.HOUR_OF_DAY, 0);
        subscriptionDateCal.set(Calendar.MINUTE, 0);
        subscriptionDateCal.set(Calendar.SECOND, 0);
        subscriptionDateCal.set(Calendar.MILLISECOND, 0);

        @SuppressWarnings("MagicConstant")
        Calendar todayCal = Calendar.getInstance();

        // A now exactly at the snapped start gives 0, and one before it gives 0 or a negative
        // week.
        return (int) Math.ceil((todayCal.getTime().getTime() - subscriptionDateCal.getTime().getTime()) / (1000.0 * 60 * 60 * 24 * 7));
    }

    /**
     * Sums two counts over the clamped week, both ends included: planned and bonus workouts whose
     * playback id is positive. Planned entries are dated by getCalendarDay(), bonus entries by
     * converting getDate().
     */
    public long getFinishedWorkoutsForWeek(int week) {
        Timber.d("getFinishedWorkoutsForWeek(week=%d)", week);

        Pair<CalendarDay, CalendarDay> result = getClampedWeek(week);

        long finishedWorkoutsFromPlan = workoutSchedule == null
                                        ? 0
                                        : BlockingObservable.from(Observable.from(workoutSchedule)
                                           .filter(value -> {
                                               CalendarDay calendarDay = value.getCalendarDay();

                                               return value.getPlaybackId() > 0 &&
                                                       (calendarDay.equals(result.first) ||
                                                               calendarDay.isAfter(result.first)) &&
                                                       (calendarDay.equals(result.second) ||
                                                               calendarDay.isBefore(result.second));
                                           })
                                           .count())
                                           .firstOrDefault(0);

        long finishedWorkoutsFromBonus = workoutBonus == null
                                        ? 0
                                        : BlockingObservable.from(Observable.from(workoutBonus)
                                           .filter(value -> {
                                               CalendarDay calendarDay = CalendarDay.from(value.getDate());

                                               return value.getPlaybackId() > 0 &&
                                                       (calendarDay.equals(result.first) ||
                                                               calendarDay.isAfter(result.first)) &&
                                                       (calendarDay.equals(result.second) ||
                                                               calendarDay.isBefore(result.second));
                                           })
                                           .count())
                                           .firstOrDefault(0);

        return finishedWorkoutsFromPlan + finishedWorkoutsFromBonus;
    }

    public ProgramInfo getProgram() {
        return program;
    }

    /**
     * Plan length in weeks, plus one when the subscription day is not the first day of the week,
     * so the count covers the partial week 1 that getClampedWeek produces. Example: a 4-week plan
     * begun on a Wednesday with Monday-start weeks gives 5. Needs program and its plan non-null,
     * unlike getWeekCount.
     */
    public int getRealWeekCount() {
        @SuppressWarnings("MagicConstant")
        Calendar tempCall = Calendar.getInstance();
        tempCall.setTime(subscriptionDate);

        if (tempCall.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && weekStartsSunday) {
            return program.getPlan()
                          .length;
        }
        if (tempCall.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY && !weekStartsSunday) {
            return program.getPlan()
                          .length;
        }
        return program.getPlan()
                      .length + 1;
    }

    public Date getSubscriptionDate() {
        return subscriptionDate;
    }

    public Date getTerminationDate() {
        return terminationDate;
    }

    /**
     * Returns the first planned workout whose date falls on today's day, or null when none matches
     * or there is no schedule.
     */
    public WorkoutSchedule getTodayWorkout() {
        Timber.d("getTodayWorkout()");

        final CalendarDay today = CalendarDay.today();

        return workoutSchedule != null
               ? BlockingObservable.from(Observable.from(workoutSchedule)
                  .filter(value -> CalendarDay.from(value.getDate()).equals(today)))
                  .firstOrDefault(null)
               : null;
    }

    /**
     * Same week arithmetic as getClampedWeek without the clamp: every week, week 1 included, runs
     * seven days from the snapped first weekday, so week 1 can begin before the subscription day.
     */
    public Pair<CalendarDay, CalendarDay> getWeek(int index) {
        Timber.d("getWeek(week=%d, weekStartsSunday=%b)", index, weekStartsSunday);

        @SuppressWarnings("MagicConstant")
        Calendar tempCal = Calendar.getInstance();

        tempCal.setTime(subscriptionDate);
        tempCal.add(Calendar.WEEK_OF_YEAR, index - 1);
        int startOfWeekOffset = weekStartsSunday
                                ? Calendar.SUNDAY
                                : Calendar.MONDAY;
        tempCal.add(Calendar.DAY_OF_WEEK, -((tempCal.get(Calendar.DAY_OF_WEEK) - startOfWeekOffset + 7) % 7));
        CalendarDay startDay = CalendarDay.from(tempCal);
        tempCal.add(Calendar.DAY_OF_WEEK, 6);
        CalendarDay endDay = CalendarDay.from(tempCal);

        Pair<CalendarDay, CalendarDay> result = new Pair<>(startDay, endDay);

        Timber.d("getWeek(week=%d, startActivity=%s (%s), end=%s (%s))", index, result.first, result.first.getCalendar().getDisplayName(Calendar.DAY_OF_WEEK,
                Calendar.SHORT, Locale.getDefault()), result.second, result.second.getCalendar().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
        return result;
    }

    /**
     * Returns 0 when the program or its plan is missing instead of failing.
     */
    public int getWeekCount() {
        if (program != null && program.getPlan() != null) {
            return program.getPlan().length;
        }
        return 0;
    }

    public WorkoutBonus[] getWorkoutBonus() {
        return workoutBonus;
    }

    /**
     * Returns bonus workouts dated between the two dates, compared by day: the bounds are moved
     * out by before() and next() and tested with strict isBefore and isAfter. A null bonus array
     * gives an empty array.
     */
    public WorkoutBonus[] getWorkoutBonusForRange(Date startDate, Date endDate) {
        CalendarDay start = CalendarDay.from(startDate).before();
        CalendarDay end = CalendarDay.from(endDate).next();

        Timber.d("getWorkoutBonusForRange(startActivity=%s, end=%s)", startDate.toGMTString(), endDate.toGMTString());

        if (workoutBonus == null) {
            return new WorkoutBonus[0];
        }

        List<WorkoutBonus> list = BlockingObservable.from(Observable.from(workoutBonus)
                  .filter(value -> {
                      CalendarDay calendarDay = CalendarDay.from(value.getDate());

                      return calendarDay.isBefore(end) && calendarDay.isAfter(start);
                  })
                  .toList())
                  .firstOrDefault(new ArrayList<WorkoutBonus>());
        return list.toArray(new WorkoutBonus[list.size()]);

    }

    public int[] getWorkoutDays() {
        return workoutDays;
    }

    public WorkoutSchedule[] getWorkoutSchedule() {
        return workoutSchedule;
    }

    /**
     * Same day-based filtering as getWorkoutBonusForRange, applied to the planned schedule.
     */
    public WorkoutSchedule[] getWorkoutScheduleForRange(Date startDate, Date endDate) {
        CalendarDay start = CalendarDay.from(startDate).before();
        CalendarDay end = CalendarDay.from(endDate).next();

        Timber.d("getWorkoutScheduleForRange(startActivity=%s, end=%s)", startDate.toGMTString(), endDate.toGMTString());

        if (workoutSchedule == null) {
            return new WorkoutSchedule[0];
        }

        List<WorkoutSchedule> list = BlockingObservable.from(Observable.from(workoutSchedule)
                  .filter(value -> {
                      CalendarDay calendarDay = CalendarDay.from(value.getDate());

                      return calendarDay.isBefore(end) && calendarDay.isAfter(start);
                  })
                  .toList())
                  .firstOrDefault(new ArrayList<WorkoutSchedule>());
        return list.toArray(new WorkoutSchedule[list.size()]);

    }

    /**
     * Mixes the same fields that equals compares, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = program != null ? program.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(workoutSchedule);
        result = 31 * result + Arrays.hashCode(workoutBonus);
        result = 31 * result + (subscriptionDate != null ? subscriptionDate.hashCode() : 0);
        result = 31 * result + (terminationDate != null ? terminationDate.hashCode() : 0);
        result = 31 * result + (weekStartsSunday ? 1 : 0);
        result = 31 * result + Arrays.hashCode(workoutDays);
        return result;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isWeekStartsSunday() {
        return weekStartsSunday;
    }

    public void setProgram(ProgramInfo program) {
        this.program = program;
    }

    public void setSubscriptionDate(Date subscriptionDate) {
        this.subscriptionDate = subscriptionDate;
    }

    public void setTerminationDate(Date terminationDate) {
        this.terminationDate = terminationDate;
    }

    public void setWorkoutBonus(WorkoutBonus[] workoutBonus) {
        this.workoutBonus = workoutBonus;
    }

    public void setWorkoutSchedule(WorkoutSchedule[] workoutSchedule) {
        this.workoutSchedule = workoutSchedule;
    }

    @Override
    public String toString() {
        return "CoachV2{" +
                "program=" + program +
                ", workoutSchedule=" + Arrays.toString(workoutSchedule) +
                ", workoutBonus=" + Arrays.toString(workoutBonus) +
                ", subscriptionDate=" + subscriptionDate +
                ", terminationDate=" + terminationDate +
                ", weekStartsSunday=" + weekStartsSunday +
                ", workoutDays=" + Arrays.toString(workoutDays) +
                '}';
    }
}
