/*
 * Holds the two height unit strings, centimetres and inches, as constants.
 */
package com.lorbetra.welvolor.user;

public final class Size {

    public static final String CM = "cm";
    public static final String IN = "in";
}
