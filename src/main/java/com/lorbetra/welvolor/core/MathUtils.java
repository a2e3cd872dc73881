/*
 * Unit conversions using 2.20462 pounds per kilogram and 2.54 cm per inch. For example, 10 lbs
 * gives about 4.536 kg, and 4.536 kg converts back to about 10 lbs, within float rounding.
 */
package com.lorbetra.welvolor.core;

public class MathUtils {

    public static float transformLbsToKg(float lps) {
        return lps / 2.20462f;
    }
    public static float transformKgToLbs(float kg) {
        return kg * 2.20462f;
    }
    // 1 Inch is equal to 2.54 Centimeter
    public static float transformInchesToCm(float wrist) {
        return wrist * 2.54f;
    }
}
