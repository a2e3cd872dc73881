package com.lorbetra.welvolor.ui.views.playbacks;

import androidx.core.util.Pair;

import com.lorbetra.welvolor.model.util.CalendarDay;

import rx.functions.Func1;

/**
 * Keeps two days and, for each Pair given, passes all three to
 * PlaybackCalendarView.streakDaysBetween, returning its result.
 */
public final class StreakDaysBetweenFunction implements Func1 {
    private final CalendarDay firstDay;
    private final CalendarDay secondDay;

    public StreakDaysBetweenFunction(CalendarDay firstDay, CalendarDay secondDay) {
        this.firstDay = firstDay;
        this.secondDay = secondDay;
    }

    @Override
    public final Object call(Object streak) {
        return PlaybackCalendarView.streakDaysBetween(this.firstDay, this.secondDay, (Pair) streak);
    }
}
