/*
 * Maps weight domain objects to the values the weight screen shows, and converts weights between
 * kilograms and pounds based on a WeightType. Mapping an entry formats its date with the formatter
 * the caller passes in. It then converts the stored value to the display unit and formats that
 * with one shared DecimalFormat. Graph data passes through unchanged into the UI entity.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.adapter;

import androidx.annotation.NonNull;

import com.lorbetra.welvolor.core.MathUtils;
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightType;
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.EntryDomainEntity;
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.WeightGraphEntity;
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.WeightGraphUiEntity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.text.DecimalFormat;

public final class UIMapperKt {

    /**
     * Pattern 0.# keeps at most one fraction digit and drops a zero fraction: 72.0 shows as 72 and
     * 72.46 as 72.5.
     */
    private static final DecimalFormat convertWeightFormat = new DecimalFormat("0.#");

    @NonNull
    public static final WeightEntryUiEntity toUiEntity(@NonNull EntryDomainEntity entity, @NonNull DateTimeFormatter dateTimeFormatter, @NonNull WeightType weightType) {
        String dateString = entity.getDate().format(dateTimeFormatter);
        LocalDate date = entity.getDate();
        // The stored value is taken as kilograms: for LBS it is converted to pounds before
        // formatting, and any other type formats it as is.
        String formattedWeight = convertWeightFormat.format(convertKgToLbsWeight(weightType, entity.getValue()));
        int type = weightType.getTextRes();
        return new WeightEntryUiEntity(dateString, formattedWeight, date, type);
    }

    @NonNull
    public static final WeightGraphUiEntity toUiEntity(@NonNull WeightGraphEntity graphEntity) {
        return new WeightGraphUiEntity(graphEntity.getPeriodType(), graphEntity.getGoalWeight(), graphEntity.getRecords());
    }

    /**
     * Only LBS changes the value; every other WeightType returns the weight untouched.
     */
    public static final float convertKgToLbsWeight(@NonNull WeightType type, float weight){
        switch (type){
            case LBS:
                return MathUtils.transformKgToLbs(weight);
            default:
                return weight;
        }
    }

    public static final float convertLbsToKgWeight(@NonNull WeightType type, float weight){
        switch (type){
            case LBS:
                return MathUtils.transformLbsToKg(weight);
            default:
                return weight;
        }
    }

    /**
     * Unlike the two methods above, this never returns the input unchanged: LBS converts kilograms
     * to pounds and every other type converts pounds to kilograms.
     */
    public static final float convertWeight(@NonNull WeightType type, float weight){
        switch (type){
            case LBS:
                return MathUtils.transformKgToLbs(weight);
            default:
                return MathUtils.transformLbsToKg(weight);
        }
    }

    @NonNull
    public static final DecimalFormat getConvertWeightFormat() {
        return convertWeightFormat;
    }


}
