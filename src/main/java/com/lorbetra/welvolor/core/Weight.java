/*
 * Holds the two weight unit strings, for pounds and kilograms.
 */
package com.lorbetra.welvolor.core;

public final class Weight {

    public static final String LBS = "lbs";
    public static final String KG = "kg";
}
