package com.lorbetra.welvolor.model.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * One day of the calendar (year, month, day of month), without a time of day. Equal days are
 * equal objects, so a day can key maps of playbacks and streaks.
 */
public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    public static CalendarDay from(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay from(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * A new calendar at the start of this day, in the default time zone.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    public CalendarDay next() {
        return plusDays(1);
    }

    public CalendarDay before() {
        return plusDays(-1);
    }

    private CalendarDay plusDays(int days) {
        Calendar calendar = getCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return from(calendar);
    }

    /**
     * Whole days from this day to the other: positive when the other comes later.
     */
    public int daysBetween(CalendarDay other) {
        return (int) (other.epochDay() - epochDay());
    }

    /**
     * How many days a span between this day and the other covers, both days counted, in either order.
     */
    public int dayLengthBetween(CalendarDay other) {
        return Math.abs(daysBetween(other)) + 1;
    }

    private long epochDay() {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month, day);
        return TimeUnit.MILLISECONDS.toDays(utc.getTimeInMillis());
    }

    public boolean isBefore(CalendarDay other) {
        return epochDay() < other.epochDay();
    }

    public boolean isAfter(CalendarDay other) {
        return epochDay() > other.epochDay();
    }

    /**
     * Inclusive at both ends; a null end leaves that side open.
     */
    public boolean isInRange(CalendarDay minDate, CalendarDay maxDate) {
        return (minDate == null || !minDate.isAfter(this)) && (maxDate == null || !maxDate.isBefore(this));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarDay)) return false;
        CalendarDay that = (CalendarDay) o;
        return year == that.year && month == that.month && day == that.day;
    }

    @Override
    public int hashCode() {
        return (year * 10000) + (month * 100) + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}";
    }
}
