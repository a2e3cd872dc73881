/*
 * Helpers that put reminder data into the order and form the settings screen shows.
 * getWeekDaysOrderList picks a Monday-first or Sunday-first week from the default locale's
 * calendar. index, getDayByIndex and toDisplayData each rebuild that list on every call, so
 * positions always follow the current locale order.
 */
package com.lorbetra.welvolor.settings.reminders;

import com.lorbetra.welvolor.user.TimeOfDay;

import java.time.DayOfWeek;
import java.time.LocalTime;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class WorkoutRemindersSettingsViewModelKt {
    public static final List<DayOfWeek> getWeekDaysOrderList() {
        // Any first day other than Monday, Saturday included, falls back to the Sunday-first
        // order.
        boolean startsOnMonday = Calendar.getInstance().getFirstDayOfWeek() == Calendar.MONDAY;
        List<DayOfWeek> value;
        if (startsOnMonday) {
            DayOfWeek[] values = new DayOfWeek[7];
            values[0] = DayOfWeek.MONDAY;
            values[1] = DayOfWeek.TUESDAY;
            values[2] = DayOfWeek.WEDNESDAY;
            values[3] = DayOfWeek.THURSDAY;
            values[4] = DayOfWeek.FRIDAY;
            values[5] = DayOfWeek.SATURDAY;
            values[6] = DayOfWeek.SUNDAY;
            value = CollectionsKt.listOf(values);
        } else {
            DayOfWeek[] values = new DayOfWeek[7];
            values[0] = DayOfWeek.SUNDAY;
            values[1] = DayOfWeek.MONDAY;
            values[2] = DayOfWeek.TUESDAY;
            values[3] = DayOfWeek.WEDNESDAY;
            values[4] = DayOfWeek.THURSDAY;
            values[5] = DayOfWeek.FRIDAY;
            values[6] = DayOfWeek.SATURDAY;
            value = CollectionsKt.listOf(values);
        }
        return value;
    }

    public static final int index(DayOfWeek dayOfWeek) {
        // Gives the day's position in the locale order: FRIDAY yields 4 in a Monday-first week and
        // 5 in a Sunday-first one.
        return getWeekDaysOrderList().indexOf(dayOfWeek);
    }

    public static final DayOfWeek getDayByIndex(int index) {
        // Index must be 0 to 6, otherwise the list throws an IndexOutOfBoundsException.
        return getWeekDaysOrderList().get(index);
    }

    static final Map<DayOfWeek, Boolean> toDisplayData(List<? extends DayOfWeek> selectedDays) {
        List<DayOfWeek> weekDays = getWeekDaysOrderList();
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(weekDays, 10));
        // Sizes the map for seven entries with a floor of 16; the LinkedHashMap keeps insertion
        // order so the display follows the week order.
        Map<DayOfWeek, Boolean> result = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (DayOfWeek dayOfWeek : weekDays) {
            // Every weekday gets an entry, true only when selectedDays contains it, so duplicates
            // in the input have no effect.
            result.put(dayOfWeek, selectedDays.contains(dayOfWeek));
        }
        return result;
    }

    public static final LocalTime toLocalTime(TimeOfDay timeOfDay) {
        // Hours must be 0 to 23 and minutes 0 to 59, else LocalTime.of throws DateTimeException.
        return LocalTime.of(timeOfDay.getHours(), timeOfDay.getMinutes());
    }
}
