package com.lorbetra.welvolor.ui.dailytracking.weight.entity;

import com.lorbetra.welvolor.ui.dailytracking.entity.WeightType;
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.UIMapperKt;
import com.google.android.gms.fitness.data.DataPoint;

import ec.c;

import j$.time.Instant;
import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.util.DesugarTimeZone;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class MapperKt {
    /**
     * Dates the point by the device's default time zone at call time, so one point can land on
     * another day if the zone changes. For example, 23:30 UTC becomes the next day in UTC+1.
     */
    public static final EntryDomainEntity toWeightEntry(DataPoint dataPoint) {
        Intrinsics.checkNotNullParameter(dataPoint, "<this>");
        float value = dataPoint.e0(c.I).c0();
        Instant ofEpochSecond = Instant.ofEpochSecond(dataPoint.d0(TimeUnit.SECONDS));
        TimeZone timeZone = TimeZone.getDefault();
        // Only the calendar date is kept and the time of day is lost, so points from the same
        // local day give entries with equal dates.
        LocalDate localDate = LocalDateTime.ofInstant(ofEpochSecond, DesugarTimeZone.a(timeZone)).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "ofInstant(\n        Insta\u2026eId()\n    ).toLocalDate()");
        return new EntryDomainEntity(value, localDate);
    }

    public static final EntryDomainEntity toWeightAverageEntry(DataPoint dataPoint) {
        Intrinsics.checkNotNullParameter(dataPoint, "<this>");
        float value = dataPoint.e0(c.Y).c0();
        Instant ofEpochSecond = Instant.ofEpochSecond(dataPoint.d0(TimeUnit.SECONDS));
        TimeZone timeZone = TimeZone.getDefault();
        LocalDate localDate = LocalDateTime.ofInstant(ofEpochSecond, DesugarTimeZone.a(timeZone)).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "ofInstant(\n        Insta\u2026eId()\n    ).toLocalDate()");
        return new EntryDomainEntity(value, localDate);
    }

    public static final EntryDomainEntity toWaterEntry(DataPoint dataPoint) {
        Intrinsics.checkNotNullParameter(dataPoint, "<this>");
        float value = dataPoint.e0(c.P).c0();
        // The time here comes from c0, where the two weight mappers above use d0.
        Instant ofEpochSecond = Instant.ofEpochSecond(dataPoint.c0(TimeUnit.SECONDS));
        TimeZone timeZone = TimeZone.getDefault();
        LocalDate localDate = LocalDateTime.ofInstant(ofEpochSecond, DesugarTimeZone.a(timeZone)).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "ofInstant(\n        Insta\u2026eId()\n    ).toLocalDate()");
        return new EntryDomainEntity(value, localDate);
    }

    public static final EntryDomainEntity toStepsEntry(DataPoint dataPoint) {
        Intrinsics.checkNotNullParameter(dataPoint, "<this>");
        // The value is read with d0 here, not c0 as in the other three mappers.
        float value = dataPoint.e0(c.z).d0();
        Instant ofEpochSecond = Instant.ofEpochSecond(dataPoint.c0(TimeUnit.SECONDS));
        TimeZone timeZone = TimeZone.getDefault();
        LocalDate localDate = LocalDateTime.ofInstant(ofEpochSecond, DesugarTimeZone.a(timeZone)).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "ofInstant(\n        Insta\u2026eId()\n    ).toLocalDate()");
        return new EntryDomainEntity(value, localDate);
    }

    /**
     * The stored value goes to convertKgToLbsWeight unchanged, together with the chosen unit.
     */
    public static final float convertedValue(EntryDomainEntity entryDomainEntity, WeightType weightType) {
        Intrinsics.checkNotNullParameter(entryDomainEntity, "<this>");
        Intrinsics.checkNotNullParameter(weightType, "weightType");
        return UIMapperKt.convertKgToLbsWeight(weightType, entryDomainEntity.getValue());
    }
}
