/*
 * Orders two longs, giving a negative, zero or positive result as Long.compare does.
 */
package com.lorbetra.welvolor.core;

public class Sort {
    public static int compareLong(long x, long y) {
        return Long.compare(x, y);
    }
}
