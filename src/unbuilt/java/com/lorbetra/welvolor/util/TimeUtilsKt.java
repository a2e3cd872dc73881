/*
 * Formats an hour and minute as zero-padded 24-hour text, or as 12-hour text with an am or pm
 * suffix.
 */
package com.lorbetra.welvolor.util;

/**
 * TimeUtils.kt
 */
final public class TimeUtilsKt {

    /**
     * Pads single digits with a zero: 9 and 5 give 09:05.
     */
    public static final String formatTime(int hour, int minute) {
        String hourString = (hour < 10 ? "0" : "") + hour;
        String minuteString = (minute < 10 ? "0" : "") + minute;

        return hourString + ':' + minuteString;
    }

    public static final String getFormattedTime(int hour, int minute) {

        String meridian = "pm";
        int time = hour;

        // Hours 13 to 23 subtract 12 and are pm, 0 becomes 12am, 12 stays 12pm, 24 becomes 12am,
        // and 1 to 11 stay am. For example, 15 and 7 give 03:07pm, and 0 and 30 give 12:30am.
        if (hour >= 13 && hour < 24) {
            time = hour - 12;
            meridian = "pm";
        } else if (hour == 0) {
            time = 12;
            meridian = "am";
        } else if (hour == 12) {
            time = hour;
            meridian = "pm";

        } else {
            if (hour == 24) {
                time = hour - 12;
            }
            meridian = "am";
        }

        String formattedHour = (time < 10 ? "0" : "") + time;
        String formattedMin = (minute < 10 ? "0" : "") + minute;

        return formattedHour + ':' + formattedMin + meridian;

    }
}
