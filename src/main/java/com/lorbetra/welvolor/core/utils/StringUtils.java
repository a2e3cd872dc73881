/*
 * Static helpers that turn durations, byte arrays, byte sizes and random values into display
 * strings.
 */
package com.lorbetra.welvolor.core.utils;

import java.util.Locale;
import java.util.Random;

public class StringUtils {
    private static final char[] hexArray = "0123456789abcdef".toCharArray();

    /**
     * Seconds are never shown. For 3725 seconds, h=1, m=2 and s=5, so the result is "1 h 02 min "
     * with a space at the end. With h>0 and s==0 the "min" unit is left off. 45 seconds gives "0
     * min".
     */
    public static String secondsToString(int seconds) {
        int h = seconds / 3600;
        int m = (seconds % 3600) / 60;
        int s = seconds % 60;

        String hours  = h > 0 ? h + " h" : "";
        String minutes = (m < 10 && m > 0 && h > 0 ? "0" : "") + (h > 0 && s == 0 ? String.valueOf(m) : m + " min");

        return hours + (h > 0 ? " " : "") + minutes + (m > 0 ? " " : "");
    }

    static public String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so both nibble lookups
            // index 0..15. -1 becomes "ff".
            int v = bytes[j] & 0xFF;
            chars[j * 2] = hexArray[v >>> 4];
            chars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(chars);
    }

    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // For 1536 bytes with si=false, the unit is 1024 and exp is 1, so the prefix is "Ki". The
        // result is "1.5 KiB", and the decimal separator follows the default locale.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    public static String randomString(int length) {
        Random r = new Random();
        StringBuilder sb = new StringBuilder();
        // Adds base-36 chunks of random longs, digits 0-9 and letters a-z, until the builder is
        // long enough. setLength then trims it to exactly length.
        while(sb.length() < length){
            sb.append(Long.toString(Math.abs(r.nextLong()), 36));
        }

        sb.setLength(length);
        return sb.toString();
    }
}
