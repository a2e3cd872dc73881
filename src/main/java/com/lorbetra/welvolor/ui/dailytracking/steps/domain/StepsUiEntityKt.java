/*
 * Derives chart data from a StepsUiEntity's weekly records: a date-to-value map, the top of the
 * graph scale and a rounded daily average. The average is computed from the map, while the graph
 * maximum scans the raw record list and compares it with the weekly goal.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps.domain;

import com.lorbetra.welvolor.ui.dailytracking.weight.entity.EntryDomainEntity;

import java.time.LocalDate;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;

public final class StepsUiEntityKt {
   private static final float MAX_DEFAULT = 6000.0F;
   private static final int WEEK_DAYS_COUNT = 7;

   public static final Map<LocalDate, Float> getMapRecords(StepsUiEntity stepsUiEntity) {
      Iterable<EntryDomainEntity> weeklyRecords = stepsUiEntity.getWeeklyRecords();
      // Sized from the record count (10 when the records are not a Collection), then raised to at
      // least 16 slots.
      int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(weeklyRecords, 10));
      int initialCapacity = capacity < 16 ? 16 : capacity;
      Map<LocalDate, Float> records = new LinkedHashMap<>(initialCapacity);

      for (EntryDomainEntity entry : weeklyRecords) {
         // Keeps record order; when two records share a date, the later value replaces the earlier
         // one but the key keeps its first position.
         records.put(entry.getDate(), entry.getValue());
      }

      return records;
   }

   // Falls back to the default maximum when neither the goal nor any record is above zero.
   public static final float getMaxGraphValue(StepsUiEntity stepsUiEntity) {
      // Example: a goal of 8000 and a best day of 5200 give 8000; a goal of 0 with no records
      // gives 0, so 6000 is returned.
      float maxValue = Math.max(stepsUiEntity.getWeeklyGoalValue(), getMaxValue(stepsUiEntity));
      return maxValue == 0.0F ? 6000.0F : maxValue;
   }

   private static final float getMaxValue(StepsUiEntity stepsUiEntity) {
      Iterator<EntryDomainEntity> iterator = stepsUiEntity.getWeeklyRecords().iterator();
      if (!iterator.hasNext()) {
         return 0.0F;
      } else {
         float maxValue = iterator.next().getValue();
         while (iterator.hasNext()) {
            maxValue = Math.max(maxValue, iterator.next().getValue());
         }

         return maxValue;
      }
   }

   public static final int getAverageStepsPerWeek(StepsUiEntity stepsUiEntity) {
      // Divides by 7 whatever the number of recorded days, so three days of 7000 average to 3000;
      // duplicate dates count once.
      return MathKt.roundToInt(CollectionsKt.sumOfFloat(getMapRecords(stepsUiEntity).values()) / (float) WEEK_DAYS_COUNT);
   }
}
