/*
 * Turns longs into a clock-style timer string, a two-decimal amount and a percentage.
 */
package com.lorbetra.welvolor.core.extentions;

public final class LongExtKt {
    // Formats milliseconds as [h:]m:ss.
    public static final String milliSecondsToTimer(long $this$milliSecondsToTimer) {
        String timerString = "";
        int hours = (int) ($this$milliSecondsToTimer / 3600000);
        long remainder = $this$milliSecondsToTimer % 3600000;
        int minutes = (int) remainder / '\uea60';
        String part;
        int seconds = (int) (remainder % '\uea60' / (long) 1000);
        // E.g. 3725000 ms gives 1 hour, 2 minutes, 5 seconds and "1:2:05"; minutes are never
        // padded, and hours are left out when zero.
        if (hours > 0) {
            StringBuilder hoursBuilder = new StringBuilder();
            part = hoursBuilder.append(hours).append(':').toString();
        } else {
            part = "";
        }

        timerString = part;
        timerString = timerString + minutes + ':';
        if (seconds < 10) {
            StringBuilder secondsBuilder = new StringBuilder();
            part = secondsBuilder.append("0").append(seconds).toString();
        } else {
            part = android.support.v4.media.a_2.p("", seconds);
        }

        timerString = timerString + part;
        return timerString;
    }

    public static final String convertPriceForEvent(Long price) {
        if (price != null) {
            // Price is in millionths, cut to two decimals without rounding: 4990000 becomes 4.99;
            // null gives "0".
            String it = String.valueOf(DoubleExtKt.keepDecimalPlacesWithoutRounding(
                    price / 1E06, 2));
            if (it != null) {
                return it;
            }
        }

        return "0";
    }

    public static final double microsToUnit(long $this$microsToUnit) {
        return $this$microsToUnit / 1E06;
    }

    public static final int percentLessThan(long $this$percentLessThan, long measure) {
        // E.g. 30 of 120 gives 100 - 25 = 75; a measure of 0 throws ArithmeticException.
        return (int) (100L - $this$percentLessThan * 100L / measure);
    }
}
