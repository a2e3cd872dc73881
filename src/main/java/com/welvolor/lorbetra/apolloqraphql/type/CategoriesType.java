/*
 * Maps category strings to constants. safeValueOf compares exact, case-sensitive text, so "sleep"
 * gives SLEEP, while "Sleep", null or any unlisted string gives $UNKNOWN instead of throwing.
 */
package com.welvolor.lorbetra.apolloqraphql.type;

public enum CategoriesType {
  EXERCISE("exercise"),
  MEDITATION("meditation"),
  SLEEP("sleep"),
  MUSIC("music"),
  ALL("all"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CategoriesType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static CategoriesType safeValueOf(String rawValue) {
    for (CategoriesType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
