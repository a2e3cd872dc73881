package com.lorbetra.welvolor.db.reminder;

import kotlin.jvm.internal.Intrinsics;

public final class DaypartKt {

  /**
   * resolve day part by the id number.
   * @param id string id
   * @return day part, if given a valid id
   */
  public static final Daypart resolveDayPart(String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    // Only the exact strings "1" to "4" map to a day part; any other id, such as "01", yields
    // null.
    switch (id) {
      case "1":
        return Daypart.Morning.INSTANCE;
      case "2": 
        return Daypart.Daytime.INSTANCE;
      case "3":
        return Daypart.Evening.INSTANCE;
      case "4":
        return Daypart.Sleep.INSTANCE;
      default:
        return null;
    }
  }
}
