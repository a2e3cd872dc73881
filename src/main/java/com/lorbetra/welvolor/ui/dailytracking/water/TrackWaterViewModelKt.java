/*
 * Maps each GlassType to a fixed event label that names the container and its volume in
 * millilitres.
 */
package com.lorbetra.welvolor.ui.dailytracking.water;

import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.GlassType;

import kotlin.NoWhenBranchMatchedException;

public final class TrackWaterViewModelKt {
   public static final String toEventString(GlassType glassType) {
      String eventString;
      // A null glassType throws NullPointerException here; a constant not listed reaches the
      // default and throws NoWhenBranchMatchedException.
      switch (glassType) {
         case TINY_GLASS:
            eventString = "tiny_glass_150ml";
            break;
         case SMALL_GLASS:
            eventString = "small_glass_250_ml";
            break;
         case NORMAL_GLASS:
            eventString = "normal_glass_350_ml";
            break;
         case BIG_GLASS:
            eventString = "big_glass_500_ml";
            break;
         case SMALL_BOTTLE:
            eventString = "small_bottle_750_ml";
            break;
         case BOTTLE:
            // Labels are written out by hand, not derived from the constant names, so BOTTLE
            // yields a big_bottle label.
            eventString = "big_bottle_1000_ml";
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return eventString;
   }
}
