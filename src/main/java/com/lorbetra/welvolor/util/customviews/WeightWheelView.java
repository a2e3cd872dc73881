/*
 * Provides a weight picker with one wheel in kilograms and one in pounds. Each constructor calls
 * init(), which sets the unit labels, reads the ranges and defaults from integer resources, and
 * then builds both label lists. Picking a position in one unit finds the matching position in the
 * other by converting through rounded whole numbers. init(isGoal) can be called later to rebuild
 * the lists from the goal ranges.
 */
package com.lorbetra.welvolor.util.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.lorbetra.welvolor.daypartsonboarding.R;

import java.util.ArrayList;
import java.util.Locale;

public class WeightWheelView extends SwitchableWheelView {

    public int weightMetricMin;
    public int weightMetricMax;
    public int weightImperialMin;
    public int weightImperialMax;
    public int weightMetricDefault;
    public int weightImperialDefault;

    public WeightWheelView(Context context) {
        super(context);
        init();
    }

    public WeightWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeightWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Locale.US forces "." as the decimal separator, so labels such as "72.0" stay parseable by
     * Float.parseFloat in the transform methods on any device locale.
     */
    private String formatString(float f) {
       return String.format(Locale.US,"%.1f", f);
    }

    private String formatString(int n) {
        return String.format(Locale.US,"%.1f", (float) n);
    }


    private void loadResources(boolean isGoal) {
        if (isGoal) {
            weightMetricMin = getResources().getInteger(R.integer.user_weightgoal_kg_min);
            weightMetricDefault = getResources().getInteger(R.integer.user_weightgoal_kg_default);
            weightImperialMin = getResources().getInteger(R.integer.user_weightgoal_lbs_min);
            weightImperialDefault = getResources().getInteger(R.integer.user_weightgoal_lbs_default);
        } else {
            weightMetricMin = getResources().getInteger(R.integer.user_weight_kg_min);
            weightMetricDefault = getResources().getInteger(R.integer.user_weight_kg_default);
            weightImperialMin = getResources().getInteger(R.integer.user_weight_lbs_min);
            weightImperialDefault = getResources().getInteger(R.integer.user_weight_lbs_default);
        }
        // Only the minimums and defaults depend on isGoal, so both modes share the same upper
        // bounds.
        weightMetricMax = getResources().getInteger(R.integer.user_weight_kg_max);
        weightImperialMax = getResources().getInteger(R.integer.user_weight_lbs_max);
    }


    private void prepareData() {
        ArrayList<String> labels;
        // step equals factor, so each entry is exactly one whole unit apart; min 40 and max 42
        // give "40.0", "41.0", "42.0".
        int step = 10;
        int factor = 10;

        labels = new ArrayList<>();
        for(int i = weightMetricMin *factor; i <=weightMetricMax*factor;i+=step) {
            labels.add(formatString((float)i/(float)factor));
        }
        ArrayList<String> labels2 = new ArrayList<>();
        for(int i = weightImperialMin*factor; i <=weightImperialMax*factor;i+=step) {
            labels2.add(formatString((float)i/(float)factor));
        }
        // Metric labels go to the first data set and imperial labels to the second, which is the
        // order the transform methods read them back in.
        setData(labels, labels2);
    }


    public void init() {
        setLabels(R.string.unit_kg, R.string.unit_lbs);
        loadResources(false);
        prepareData();
    }

    public void init(boolean isGoal) {
        setLabels(R.string.unit_kg, R.string.unit_lbs);
        loadResources(isGoal);
        prepareData();
    }

    public void setDefaultValues() {
        selectItem(formatString(weightMetricDefault), formatString(weightImperialDefault), true);
    }

    /**
     * The ints go through the same formatter as the labels, so 70 becomes "70.0" and matches a
     * list entry exactly.
     */
    public void setDefaultValues(int kgDefault, int lbsDefault) {
        selectItem(formatString(kgDefault), formatString(lbsDefault), true);
    }


    @Override
    public int transformPositionFromOneToTwo(int position) {
        int weightInKg =
                Math.round(Float.parseFloat(getDataOne().get(position)));
        // For example, 70 kg gives 154.32, which rounds to 154, and the lookup is for "154.0".
        int weightInLbs = Math.round((float)weightInKg * 2.20462f);
        return getItemPositionInDataTwo(formatString(weightInLbs));
    }

    @Override
    public int transformPositionFromTwoToOne(int position) {
        int weightInLbs =
                Math.round(Float.parseFloat(getDataTwo().get(position)));
        // For example, 154 lbs gives 69.85, which rounds to 70, and the lookup is for "70.0"; a
        // result outside the kg range is simply looked up as a string.
        int weightInKg = Math.round((float)weightInLbs / 2.20462f);
        return getItemPositionInDataOne(formatString(weightInKg));
    }


}
