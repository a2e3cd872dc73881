package com.lorbetra.welvolor.ui.views.playbacks;

import androidx.core.util.Pair;

import com.lorbetra.welvolor.model.util.CalendarDay;

import rx.functions.Func1;

/**
 * Keeps two days and, for each Pair given, passes all three to
 * PlaybackCalendarView._lambda$getMaxStreakForMonth$5, returning its result.
 */
public final class _$$Lambda$PlaybackCalendarView$4o_E9kxW7xJtEZHPypmApwCB5cU implements Func1 {
    private final CalendarDay firstDay;
    private final CalendarDay secondDay;

    public _$$Lambda$PlaybackCalendarView$4o_E9kxW7xJtEZHPypmApwCB5cU(CalendarDay calendarDay, CalendarDay calendarDay2) {
        this.firstDay = calendarDay;
        this.secondDay = calendarDay2;
    }

    @Override
    public final Object call(Object obj) {
        return PlaybackCalendarView._lambda$getMaxStreakForMonth$5(this.firstDay, this.secondDay, (Pair) obj);
    }
}
