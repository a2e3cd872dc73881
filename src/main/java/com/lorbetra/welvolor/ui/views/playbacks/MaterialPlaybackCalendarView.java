/*
 * Shows a month calendar that marks days with playbacks and joins runs of consecutive days into
 * one band. setPlaybackList or setDates turns the input into a sorted workoutDayList with no
 * repeated days, classifies each day in streakMap as single, left, center or right, and widens the
 * range to run from a month before the earliest date to now. It then posts a redraw 250 ms later.
 * The decorators registered by prepareDecorators read workoutDayList, streakMap and the color and
 * radius fields each time the library asks them to decorate, so new data and colors appear only
 * after invalidateDecorators runs. The setters must be called on a thread with a Looper, because
 * each one creates a Handler on the calling thread.
 */
package com.lorbetra.welvolor.ui.views.playbacks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import com.lorbetra.welvolor.playback.models.Playback;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Calendar view that highlights workout days and draws
 * streaks of consecutive days. The days to mark are set
 * with setPlaybackList or setDates.
 */
public class MaterialPlaybackCalendarView extends MaterialCalendarView {

    /**
     * Maps each workout day to one PlaybackDecorator TYPE_ value; only days present here get a
     * streak shape and the streak text color, and the other-months decorator skips them.
     */
    private final HashMap<CalendarDay, Integer> streakMap = new HashMap<>();
    private int streakForegroundColor;
    private int otherMonthsDaysForegroundColor = Color.BLACK;
    /**
     * Workout days sorted ascending with no repeats; the bold decorator scans it and createStreaks
     * walks it in order.
     */
    private final ArrayList<CalendarDay> workoutDayList = new ArrayList<>();
    public int todayColor;
    public int decoratorColor;
    /**
     * Every decorator added by prepareDecorators, kept so disableDecorators and enableDecorators
     * can remove exactly those from the view.
     */
    private final ArrayList<DayViewDecorator> decorators = new ArrayList<>();
    public int circleRadius;

    /**
     * Both constructors end in init, which registers the decorators and limits the range to today
     * until data arrives.
     */
    public MaterialPlaybackCalendarView(Context context) {
        super(context);
        init();
    }

    public MaterialPlaybackCalendarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    /**
     * Gives each day in the sorted, repeat-free list a streak type by comparing it with the day
     * before. A gap of at most one day joins the pair into a run whose first day is LEFT, inner
     * days CENTER and last day RIGHT, and a day with no close neighbor stays SINGLE. streakType
     * carries the previous day's type into the next step. For days 1, 2, 3 and 5 of a month the
     * result is 1 LEFT, 2 CENTER, 3 RIGHT and 5 SINGLE. A null or empty list returns before the
     * clear, leaving the old map in place.
     */
    private void createStreaks(List<CalendarDay> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        streakMap.clear();
        // the first day starts as a single playback
        streakMap.put(list.get(0), PlaybackDecorator.TYPE_SINGLE);
        if (list.size() == 1) {
            // only one case in the entire list, we're done
            return;
        }
        int position;
        CalendarDay workoutDay, nextWorkoutDay;
        int streakType = PlaybackDecorator.TYPE_SINGLE;
        for (position = 1; position < list.size(); position++) {
            workoutDay = list.get(position - 1);
            nextWorkoutDay = list.get(position);
            // Each new day starts SINGLE; the checks below may upgrade it or close the run behind
            // it.
            streakMap.put(nextWorkoutDay, PlaybackDecorator.TYPE_SINGLE);

            String why = "single because nothing else";
            // if we're single so far and the days between this
            // and the one before are <= 1, then the one before
            // is LEFT and this one is CENTER
            if (streakType == PlaybackDecorator.TYPE_SINGLE
                    && daysBetween(workoutDay, nextWorkoutDay) <= 1) {
                why = "center because last playback (" + list.get(position - 1) + ") days between is <= 1 (" + daysBetween(workoutDay, nextWorkoutDay) + ")";
                streakMap.put(list.get(position - 1), PlaybackDecorator.TYPE_LEFT);
                streakMap.put(nextWorkoutDay, PlaybackDecorator.TYPE_CENTER);
            }
            // This test uses streakType from before this step, so a pair just joined by the branch
            // above is not tested again in the same step.
            if (streakType == PlaybackDecorator.TYPE_CENTER) {
                // if we were center before and now, it's <= 1,
                // then we continue being center.
                // if we were center before and now it's not, then
                // the one before is right and this one stays single.
                if (daysBetween(workoutDay, nextWorkoutDay) <= 1) {
                    why = "center because last one was center (" + list.get(position - 1)
                            + ") and days between <= 1 - " + daysBetween(workoutDay, nextWorkoutDay);
                    streakMap.put(nextWorkoutDay, PlaybackDecorator.TYPE_CENTER);
                } else {
                    why = "center because last one was center (" + list.get(position - 1)
                            + ") and days between > 1 - " + daysBetween(workoutDay, nextWorkoutDay);
                    // Closes the run on the previous day; nextWorkoutDay keeps the SINGLE set at
                    // the top of the step and may become LEFT on the next step.
                    streakMap.put(workoutDay, PlaybackDecorator.TYPE_RIGHT);
                }
            }
            // requireNonNull cannot fail here because nextWorkoutDay was put in the map earlier in
            // this step.
            streakType = Objects.requireNonNull(streakMap.get(nextWorkoutDay));
            if (position == list.size() - 1) {
                // we're the last case. if we're center or left, then we're right
                if (streakType == PlaybackDecorator.TYPE_CENTER || streakType == PlaybackDecorator.TYPE_LEFT) {
                    why = "right because we're the last one and before us (" + workoutDay + ") was center or left";
                    // For a list ending with 3 and 4 where 3 was SINGLE, 3 became LEFT and 4
                    // CENTER above, and 4 is turned into RIGHT here.
                    streakMap.put(nextWorkoutDay, PlaybackDecorator.TYPE_RIGHT);
                }
            }
            Timber.e("createStreaks: day: " + nextWorkoutDay + " - " + why);
        }
        for (Map.Entry<CalendarDay, Integer> item : streakMap.entrySet()) {
            item.getValue().intValue();
        }

    }

    /**
     * Registers the decorators, hides the selection highlight with a transparent color, and limits
     * the range to today alone until updateCalendarState widens it.
     */
    public void init() {
        prepareDecorators();
        setSelectionMode(0);
        setSelectionColor(Color.TRANSPARENT);
        Timber.d("init: init old son");
        MaterialCalendarView.State state = state();
        MaterialCalendarView.StateBuilder stateBuilder = state.edit();
        stateBuilder.setMinimumDate(CalendarDay.today());
        stateBuilder.setMaximumDate(CalendarDay.today());
        stateBuilder.commit();
    }

    /**
     * Sets the range from one month before the first date in the list to now; the list must be
     * sorted ascending, since getMinDate reads only its first entry.
     */
    public void updateCalendarState(List<Date> list) {
        Timber.d("Update calendar state!");
        MaterialCalendarView.State state = state();
        MaterialCalendarView.StateBuilder stateBuilder = state.edit();
        stateBuilder.setMinimumDate(getMinDate(list));
        stateBuilder.setMaximumDate(CalendarDay.from(getMaxDate()));
        stateBuilder.commit();
    }


    /**
     * A new Calendar at the current time on each call, so the maximum moves forward whenever the
     * state is updated.
     */
    public Calendar getMaxDate() {
        return Calendar.getInstance();
    }

    /**
     * Moves the earliest date back one month, so 15 March gives 15 February. A null or empty list
     * falls back to CalendarDay.today().
     */
    public CalendarDay getMinDate(List<Date> list) {
        Calendar calendar;
        CalendarDay min;
        if (list != null && list.size() > 0) {
            // Only index 0 is read, so the list must already be sorted ascending, as both setters
            // ensure.
            min = CalendarDay.from(list.get(0));
        } else {
            min = CalendarDay.today();
        }
        calendar = min.getCalendar();
        // Calendar.add clamps the day of month, so 31 March gives the last day of February.
        calendar.add(Calendar.MONTH, -1);
        return CalendarDay.from(calendar);
    }

    public int getStreakForegroundColor() {
        return streakForegroundColor;
    }

    /**
     * Same flow as setPlaybackList but from raw dates: reduces them to distinct days, sorts both
     * lists, rebuilds streaks, widens the range and posts a redraw.
     */
    public void setDates(List<Date> list) {
        workoutDayList.clear();
        ArrayList<Date> updateList = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (Date date : list) {
                // contains uses CalendarDay equality by date, so several times on one day produce
                // one entry, while updateList keeps every date.
                if (!workoutDayList.contains(CalendarDay.from(date))) {
                    workoutDayList.add(CalendarDay.from(date));
                }
                updateList.add(date);
            }
            Collections.sort(updateList);
            // Ordering by the Calendar puts the days in time order, which createStreaks needs to
            // compare neighbors.
            Collections.sort(workoutDayList, Comparator.comparing(CalendarDay::getCalendar));
            createStreaks(workoutDayList);
            updateCalendarState(updateList);
            // new Handler() binds to the calling thread's Looper; the redraw runs there 250 ms
            // later.
            Handler handler = new Handler();
            handler.postDelayed(() -> refreshForDates(), 250);
        } else {
            // createStreaks returns early on an empty list without clearing, so the old streaks
            // are removed here; the range from the last update stays as it was.
            streakMap.clear();
            Handler handler = new Handler();
            handler.postDelayed(() -> refreshForDates(), 250);
        }
    }

    /**
     * Return days between two calendar days.
     */
    private int daysBetween(CalendarDay dayA, CalendarDay dayB) {
        // timeA holds dayB's time, so the result is dayB minus dayA in whole days, positive when
        // dayB is later. Rounding absorbs clock changes: a 23-hour gap is about 0.96 days and
        // rounds to 1, so a daylight-saving switch does not split a streak.
        long timeA = dayB.getCalendar().getTimeInMillis();
        long timeB = dayA.getCalendar().getTimeInMillis();
        return Math.round(((float) (timeA - timeB) / (24 * 60 * 60 * 1000)));
    }

    /**
     * Makes every decorator re-run shouldDecorate against the new lists, then redraws the view.
     */
    private void refreshForDates() {
        invalidateDecorators();
        invalidate();
    }

    public void setOtherMonthsDaysForegroundColor(int color) {
        otherMonthsDaysForegroundColor = color;
    }

    /**
     * Uses each playback's updatedAt as its workout date, so playbacks updated on the same day
     * count once.
     */
    public void setPlaybackList(List<Playback> list) {
        workoutDayList.clear();
        ArrayList<Date> updateList = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (Playback playback : list) {
                if (!workoutDayList.contains(CalendarDay.from(playback.getUpdatedAt()))) {
                    workoutDayList.add(CalendarDay.from(playback.getUpdatedAt()));
                }
                updateList.add(playback.getUpdatedAt());
            }
            Collections.sort(updateList);
            Collections.sort(workoutDayList, Comparator.comparing(CalendarDay::getCalendar));
            createStreaks(workoutDayList);
            updateCalendarState(updateList);
            Handler handler = new Handler();
            handler.postDelayed(() -> refreshForPlaybackList(), 250);
        } else {
            streakMap.clear();
            Handler handler = new Handler();
            handler.postDelayed(() -> refreshForPlaybackList(), 250);
        }
    }

    private void refreshForPlaybackList() {
        invalidateDecorators();
        invalidate();
    }

    /**
     * Removes the current decorators first so that calling it again does not stack a second set on
     * the view.
     */
    public void enableDecorators() {
        for (DayViewDecorator dayViewDecorator : decorators) {
            removeDecorator(dayViewDecorator);
        }
        decorators.clear();
        prepareDecorators();
    }

    /**
     * Afterwards the calendar draws plain days until enableDecorators adds them back.
     */
    public void disableDecorators() {
        for (DayViewDecorator dayViewDecorator : decorators) {
            removeDecorator(dayViewDecorator);
        }
        decorators.clear();
    }

    /**
     * Adds seven decorators, each recorded in decorators for later removal. The four streak
     * decorators each match one TYPE_ value in streakMap, so a day gets at most one streak shape.
     * Calling this twice without removing first registers a second set, which is why
     * enableDecorators clears before calling it.
     */
    public void prepareDecorators() {
        DayViewDecorator boldDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay calendarDay) {
                // Linear scan of workoutDayList for every day the library checks; a match makes
                // the day number bold.
                for (CalendarDay appDay : workoutDayList) {
                    if (calendarDay.equals(appDay)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void decorate(DayViewFacade dayViewFacade) {
                dayViewFacade.addSpan(new StyleSpan(Typeface.BOLD));
            }
        };
        decorators.add(boldDecorator);
        addDecorator(boldDecorator);

        DayViewDecorator playCircleDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay calendarDay) {
                // containsKey is checked first so requireNonNull is never given a missing key.
                return streakMap.containsKey(calendarDay)
                        && Objects.requireNonNull(streakMap.get(calendarDay)) == PlaybackDecorator.TYPE_LEFT;
            }

            @Override
            public void decorate(DayViewFacade dayViewFacade) {
                // Radius and colors are read when decorate runs, so setters that call
                // invalidateDecorators change them on the next pass.
                dayViewFacade.addSpan(new PlaybackDecorator.LeftPlaybackSpan(circleRadius, decoratorColor));
                dayViewFacade.addSpan(new ForegroundColorSpan(streakForegroundColor));
            }
        };
        decorators.add(playCircleDecorator);
        addDecorator(playCircleDecorator);

        DayViewDecorator centerPlayCircleDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay calendarDay) {
                return streakMap.containsKey(calendarDay)
                        && Objects.requireNonNull(streakMap.get(calendarDay)) == PlaybackDecorator.TYPE_CENTER;
            }

            @Override
            public void decorate(DayViewFacade dayViewFacade) {
                dayViewFacade.addSpan(new PlaybackDecorator.CenterPlaybackSpan(circleRadius, decoratorColor));
                dayViewFacade.addSpan(new ForegroundColorSpan(streakForegroundColor));
            }
        };
        decorators.add(centerPlayCircleDecorator);
        addDecorator(centerPlayCircleDecorator);

        // month and year are captured once here and stay fixed until prepareDecorators runs again.
        Calendar currentCalendar = Calendar.getInstance();
        int month = currentCalendar.get(Calendar.MONTH);
        int year = currentCalendar.get(Calendar.YEAR);
        DayViewDecorator otherMonthsDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay calendarDay) {
                // Only days outside the current month that carry no streak get the muted color, so
                // streak days keep the streak text color.
                return (calendarDay.getMonth() != month || calendarDay.getYear() != year)
                        && !streakMap.containsKey(calendarDay);
            }

            @Override
            public void decorate(DayViewFacade dayViewFacade) {
                dayViewFacade.addSpan(new ForegroundColorSpan(otherMonthsDaysForegroundColor));
            }
        };
        decorators.add(otherMonthsDecorator);
        addDecorator(otherMonthsDecorator);

        DayViewDecorator playCircleRightDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay calendarDay) {
                return streakMap.containsKey(calendarDay)
                        && Objects.requireNonNull(streakMap.get(calendarDay)) == PlaybackDecorator.TYPE_RIGHT;
            }

            @Override
            public void decorate(DayViewFacade dayViewFacade) {
                dayViewFacade.addSpan(new PlaybackDecorator.RightPlaybackSpan(circleRadius, decoratorColor));
                dayViewFacade.addSpan(new ForegroundColorSpan(streakForegroundColor));
            }
        };
        decorators.add(playCircleRightDecorator);
        addDecorator(playCircleRightDecorator);

        DayViewDecorator singlePlaybackDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay calendarDay) {
                return streakMap.containsKey(calendarDay)
                        && Objects.requireNonNull(streakMap.get(calendarDay)) == PlaybackDecorator.TYPE_SINGLE;
            }

            @Override
            public void decorate(DayViewFacade dayViewFacade) {
                dayViewFacade.addSpan(new PlaybackDecorator.SinglePlaybackSpan(circleRadius, decoratorColor));
                dayViewFacade.addSpan(new ForegroundColorSpan(streakForegroundColor));
            }
        };
        decorators.add(singlePlaybackDecorator);
        addDecorator(singlePlaybackDecorator);

        DayViewDecorator todayDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay calendarDay) {
                // today() is evaluated on each check, so after midnight the ring moves on the next
                // decoration pass.
                return calendarDay.equals(CalendarDay.today());
            }

            @Override
            public void decorate(DayViewFacade dayViewFacade) {
                dayViewFacade.addSpan(new PlaybackDecorator.TodayPlaybackSpan(circleRadius, todayColor));
            }
        };
        decorators.add(todayDecorator);
        addDecorator(todayDecorator);
    }

    /**
     * Does not invalidate decorators; the new color shows on the next pass, such as after
     * setPlaybackList, setDates or another color setter.
     */
    public void setStreakForegroundColor(int foregroundColor) {
        streakForegroundColor = foregroundColor;
    }

    /**
     * Sets the fill color for streak shapes; invalidating re-runs decorate so existing shapes pick
     * it up.
     */
    public void setStreakBackgroundColor(int backgroundColor) {
        decoratorColor = backgroundColor;
        invalidateDecorators();
    }

    public void setTodayColor(int todayColor) {
        this.todayColor = todayColor;
        invalidateDecorators();
    }

}
