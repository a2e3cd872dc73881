/*
 * Maps the range strings to constants by exact match, so "all_time" gives ALL_TIME, while
 * "all-time", "WEEKLY" or null give $UNKNOWN.
 */
package com.welvolor.lorbetra.apolloqraphql.type;

public enum RangeType {
  WEEKLY("weekly"),
  MONTHLY("monthly"),
  QUARTERLY("quarterly"),
  ALL_TIME("all_time"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  RangeType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static RangeType safeValueOf(String rawValue) {
    for (RangeType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
