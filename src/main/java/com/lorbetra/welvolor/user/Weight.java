/*
 * Holds a weight reading with its unit and, optionally, its date, and converts it to the chart
 * library's point type. Values can be read in either kg or lbs through MathUtils. getCleanDate
 * truncates the date to local midnight, and that figure becomes the x value of a chart Entry while
 * the weight becomes y.
 */
package com.lorbetra.welvolor.user;

import com.lorbetra.welvolor.core.MathUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class Weight {
    private final float value;
    /**
     * Gson reads the unit from the JSON key "units" and the date from "created_at".
     */
    @SerializedName("units")
    private final String unit;
    @SerializedName("created_at")
    private Date date;

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder().append("Weight{value=").append(this.value).append(", unit='").append(this.unit).append('\'').append(", date=");
        return stringBuilder.append(this.date).append('}').toString();
    }

    public Weight(float value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public Weight(float value, String unit, Date date) {
        this.value = value;
        this.unit = unit;
        this.date = date;
    }

    public Date getDate() {
        return this.date;
    }

    public String getUnit() {
        return this.unit;
    }

    public float getValue() {
        return this.value;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * A null unit makes the first equals call throw. Matching is exact and case-sensitive: a "kg"
     * reading asked for "lbs" is converted, and any other unit pair, such as "kg" to "st", returns
     * 0.0f.
     */
    public float getWeightByType(String type) {
        if (this.unit.equals(type)) {
            return this.value;
        } else if ("kg".equals(this.unit) && "lbs".equals(type)) {
            return MathUtils.transformKgToLbs(this.value);
        } else if ("lbs".equals(this.unit) && "kg".equals(type)) {
            return MathUtils.transformLbsToKg(this.value);
        } else {
            return 0.0f;
        }
    }

    public String getStringByType(String type) {
        // Float-to-string concatenation with no separator: a value of 70.0 in "kg" asked for "kg"
        // gives "70.0kg".
        return getWeightByType(type) + type;
    }

    public Entry getEntryByType(String type) {
        return new Entry((float) getCleanDate(), getWeightByType(type), this.date);
    }

    /**
     * Requires date to be set, because the two-argument constructor leaves it null and
     * Calendar.setTime dereferences it. Midnight is taken in the default time zone, so all
     * readings from the same local day share one x value.
     */
    public long getCleanDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public Entry getEntry() {
        return new Entry((float) getCleanDate(), this.value, this.date);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Weight other = (Weight) obj;
        if (Float.compare(other.value, this.value) == 0) {
            return Objects.equals(this.unit, other.unit) && Objects.equals(this.date, other.date);
        } else {
            return false;
        }
    }

    public int hashCode() {
        float value = this.value;
        // The != 0.0f test sends both 0.0f and -0.0f to 0, while equals still tells them apart
        // through Float.compare. This is consistent, because objects that are equal always share a
        // hash.
        int valueHash = (value != 0.0f ? Float.floatToIntBits(value) : 0) * 31;
        String unit = this.unit;
        int partialHash = (valueHash + (unit != null ? unit.hashCode() : 0)) * 31;
        Date date = this.date;
        return partialHash + (date != null ? date.hashCode() : 0);
    }

    /**
     * A chart-library Entry that keeps the reading's full date next to its x and y, since x holds
     * only the day-start millis as a float.
     */
    public static class Entry extends com.github.mikephil.charting.data.Entry {
        private Date date;

        public Entry(float x, float y, Date date) {
            super(x, y);
            this.date = date;
        }

        public Date getDate() {
            return this.date;
        }

        public void setDate(Date date) {
            this.date = date;
        }
    }
}
