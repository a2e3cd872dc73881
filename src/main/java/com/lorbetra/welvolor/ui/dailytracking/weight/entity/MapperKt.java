/*
 * Converts Google Fit data points into EntryDomainEntity values, each pairing one float reading
 * with a calendar day, and converts a stored entry's value for a given weight type. Each mapper
 * reads one field of the point and takes a time in epoch seconds. It turns that time into a
 * LocalDate in the device's default time zone. The mappers keep no shared state, so they can be
 * called in any order.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.entity;

import com.lorbetra.welvolor.ui.dailytracking.entity.WeightType;
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.UIMapperKt;
import com.google.android.gms.fitness.data.DataPoint;

import com.google.android.gms.fitness.data.Field;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class MapperKt {
    public static final EntryDomainEntity toWeightEntry(DataPoint dataPoint) {
        // Each mapper checks its receiver first, so a null point fails with an exception naming
        // the parameter before any field is read.
        Intrinsics.checkNotNullParameter(dataPoint, "<this>");
        // asFloat passes the stored weight through with no rounding or unit change.
        float value = dataPoint.getValue(Field.FIELD_WEIGHT).asFloat();
        Instant ofEpochSecond = Instant.ofEpochSecond(dataPoint.getTimestamp(TimeUnit.SECONDS));
        // The zone is looked up on every call, so the same point can land on a different day after
        // the device's time zone changes.
        TimeZone timeZone = TimeZone.getDefault();
        // Only the date is kept. Epoch second 0 is 1969-12-31T19:00 in a zone at UTC-05:00, so it
        // yields 1969-12-31. In UTC it yields 1970-01-01.
        LocalDate localDate = LocalDateTime.ofInstant(ofEpochSecond, timeZone.toZoneId()).toLocalDate();
        // Kotlin runtime guard that throws if the date is null; it leaves the value unchanged.
        Intrinsics.checkNotNullExpressionValue(localDate, "ofInstant(\n        Insta\u2026eId()\n    ).toLocalDate()");
        return new EntryDomainEntity(value, localDate);
    }

    /**
     * Same steps as toWeightEntry but reads FIELD_AVERAGE, so it suits points whose data type
     * carries an average. The day again comes from the point's timestamp.
     */
    public static final EntryDomainEntity toWeightAverageEntry(DataPoint dataPoint) {
        Intrinsics.checkNotNullParameter(dataPoint, "<this>");
        float value = dataPoint.getValue(Field.FIELD_AVERAGE).asFloat();
        Instant ofEpochSecond = Instant.ofEpochSecond(dataPoint.getTimestamp(TimeUnit.SECONDS));
        TimeZone timeZone = TimeZone.getDefault();
        LocalDate localDate = LocalDateTime.ofInstant(ofEpochSecond, timeZone.toZoneId()).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "ofInstant(\n        Insta\u2026eId()\n    ).toLocalDate()");
        return new EntryDomainEntity(value, localDate);
    }

    /**
     * Uses FIELD_VOLUME as the value and dates the entry by the start of the point's interval. A
     * span that crosses midnight is therefore counted on the day it began.
     */
    public static final EntryDomainEntity toWaterEntry(DataPoint dataPoint) {
        Intrinsics.checkNotNullParameter(dataPoint, "<this>");
        float value = dataPoint.getValue(Field.FIELD_VOLUME).asFloat();
        // The time here is the start time, where the two weight mappers above use the timestamp.
        Instant ofEpochSecond = Instant.ofEpochSecond(dataPoint.getStartTime(TimeUnit.SECONDS));
        TimeZone timeZone = TimeZone.getDefault();
        LocalDate localDate = LocalDateTime.ofInstant(ofEpochSecond, timeZone.toZoneId()).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "ofInstant(\n        Insta\u2026eId()\n    ).toLocalDate()");
        return new EntryDomainEntity(value, localDate);
    }

    /**
     * The int count is widened to float to fit EntryDomainEntity; counts up to 16,777,216 convert
     * exactly.
     */
    public static final EntryDomainEntity toStepsEntry(DataPoint dataPoint) {
        Intrinsics.checkNotNullParameter(dataPoint, "<this>");
        // The value is read as an int here, not as a float as in the other three mappers.
        float value = dataPoint.getValue(Field.FIELD_STEPS).asInt();
        Instant ofEpochSecond = Instant.ofEpochSecond(dataPoint.getStartTime(TimeUnit.SECONDS));
        TimeZone timeZone = TimeZone.getDefault();
        LocalDate localDate = LocalDateTime.ofInstant(ofEpochSecond, timeZone.toZoneId()).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "ofInstant(\n        Insta\u2026eId()\n    ).toLocalDate()");
        return new EntryDomainEntity(value, localDate);
    }

    /**
     * Passes the entry's value and the chosen weight type to UIMapperKt.convertKgToLbsWeight and
     * returns that result; nothing is written back to the entry.
     */
    public static final float convertedValue(EntryDomainEntity entryDomainEntity, WeightType weightType) {
        // Both arguments are checked before the conversion runs, so a null entry or type fails
        // here.
        Intrinsics.checkNotNullParameter(entryDomainEntity, "<this>");
        Intrinsics.checkNotNullParameter(weightType, "weightType");
        return UIMapperKt.convertKgToLbsWeight(weightType, entryDomainEntity.getValue());
    }
}
