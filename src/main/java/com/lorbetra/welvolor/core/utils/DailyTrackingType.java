/*
 * Lists the three daily measures that can be tracked: water, weight and steps.
 */
package com.lorbetra.welvolor.core.utils;

public enum DailyTrackingType {
   WATER,
   WEIGHT,
   STEPS
}
