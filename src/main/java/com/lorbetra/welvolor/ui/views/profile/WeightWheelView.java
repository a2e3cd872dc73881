/*
 * Lets the user pick a weight in whole kilograms or whole pounds on a SwitchableWheelView whose
 * first list is kg and second is lbs. Every entry is a one-decimal string such as "70.0". The
 * limits come from integer resources, and an init variant can swap in different minimums. The
 * transform overrides convert an entry to the other unit with 2.20462 and rounding, then look up
 * the resulting string. Selecting by value depends on the same formatting, because the strings
 * must match exactly.
 */
package com.lorbetra.welvolor.ui.views.profile;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;


import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.views.SwitchableWheelView;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WeightWheelView extends SwitchableWheelView
{

    private static final String TAG = WeightWheelView.class.getSimpleName();
    /**
     * Public so that callers can read the limits loaded by the latest init call.
     */
    public int weightMetricMin;
    public int weightMetricMax;
    public int weightMetricDefault;
    public int weightImperialMin;
    public int weightImperialMax;
    public int weightImperialDefault;

    public WeightWheelView(Context context)
    {
        super(context);
        init();
    }

    public WeightWheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.init();
    }

    public WeightWheelView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WeightWheelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init();
    }

    public static void selectImperialItem(WeightWheelView weightWheelView, String newItem)
    {
        weightWheelView.selectImperialValue(newItem);
    }

    public static void selectMetricItem(WeightWheelView weightWheelView, String newItem)
    {
        weightWheelView.selectMetricValue(newItem);
    }

    /**
     * The value is formatted before the unit is checked, so 72.46f becomes "72.5". Any unit other
     * than "kg", including null, selects pounds. The lookup is posted so it runs after selectType
     * has switched the unit.
     */
    public void selectSize(float primaryValue, String unit)
    {
        String valueString = formatString(primaryValue);
        if ("kg".equals(unit))
        {
            Timber.d("selectSize: is kgs");
            selectType(false);
            post(() -> selectMetricValue(valueString));
        }
        else
        {
            Timber.d("selectSize: is lbs");
            selectType(true);
            post(() -> selectImperialValue(valueString));
        }
    }

    /**
     * Locale.US fixes '.' as the decimal point, so list entries and lookups match whatever the
     * device locale is; a German locale would otherwise give "70,0".
     */
    private String formatString(float primaryValue)
    {
        return String.format(Locale.US, "%.1f", primaryValue);
    }

    private String formatString(int primaryValue)
    {
        return String.format(Locale.US, "%.1f", (float) primaryValue);
    }

    private void selectMetricValue(String newItem)
    {
        selectItem(newItem, null, true);
    }

    private void selectImperialValue(String newItem)
    {
        selectItem(null, newItem, true);
    }

    /**
     * When the flag is set, only the two minimums are replaced by the weight goal resources. The
     * maxima and defaults stay as loaded above.
     */
    private void loadResources(boolean enableCurrentProfileHarDefaults)
    {
        Resources res = getResources();
        weightMetricMin = res.getInteger(R.integer.user_weight_kg_min);
        weightMetricMax = res.getInteger(R.integer.user_weight_kg_max);
        weightMetricDefault = res.getInteger(R.integer.user_weight_kg_default);

        weightImperialMin = res.getInteger(R.integer.user_weight_lbs_min);
        weightImperialMax = res.getInteger(R.integer.user_weight_lbs_max);
        weightImperialDefault = res.getInteger(R.integer.user_weight_lbs_default);

        if(enableCurrentProfileHarDefaults) {
            weightMetricMin = res.getInteger(R.integer.user_weightgoal_kg_min);
            weightImperialMin = res.getInteger(R.integer.user_weightgoal_lbs_min);
        }
    }

    private void prepareData()
    {
        List<String> metricData = new ArrayList<>();
        // The loop counts in tenths but steps by 10, so entries advance by one whole unit. For
        // example, min 40 gives i = 400, 410, and so on, producing "40.0", "41.0" and up to the
        // max.
        for (int i = 10 * weightMetricMin; i <= 10 * weightMetricMax; i = i + 10)
        {
            metricData.add(formatString(i / 10f));
        }
        List<String> imperialData = new ArrayList<>();
        for (int i = 10 * weightImperialMin; i <= 10 * weightImperialMax; i = i + 10)
        {
            imperialData.add(formatString(i / 10f));
        }
        setData(metricData, imperialData);
    }

    @Override
    public int transformPositionFromOneToTwo(int positionInDataOne)
    {
        // kg is rounded to a whole number first because the lbs list holds only whole values. For
        // example, "70.0" gives 70 * 2.20462 = 154.32, which rounds to 154 and becomes "154.0".
        float kg = Float.parseFloat(getDataOne().get(positionInDataOne));
        kg = Math.round(kg);
        float lbsValue = Math.round(kg * 2.20462f);
        String lbsString = formatString(lbsValue);
        return getItemPositionInDataTwo(lbsString);
    }

    @Override
    public int transformPositionFromTwoToOne(int positionInDataTwo)
    {
        // Example: "154.0" lbs gives 154 / 2.20462 = 69.85, which rounds to 70 and becomes "70.0".
        float lbs = Float.parseFloat(getDataTwo().get(positionInDataTwo));
        lbs = Math.round(lbs);
        float kgValue = Math.round(lbs / 2.20462f);
        String kgString = formatString(kgValue);
        return getItemPositionInDataOne(kgString);
    }

    /**
     * Every constructor calls this with the standard minimums. Calling init(true) afterwards
     * reloads the limits and replaces both lists.
     */
    public void init()
    {
        setLabels(R.string.unit_kg, R.string.unit_lbs);
        loadResources(false);
        prepareData();
    }

    public void init(boolean enableCurrentProfileHarDefaults)
    {
        setLabels(R.string.unit_kg, R.string.unit_lbs);
        loadResources(enableCurrentProfileHarDefaults);
        prepareData();
    }

    public void setDefaultValues()
    {
        selectItem(formatString(weightMetricDefault), formatString(weightImperialDefault), true);
    }

     /**
      * The ints are formatted with one decimal, so 80 becomes "80.0" and matches its list entry.
      */
     public void setDefaultValues(int valueKg, int valueLbs) { selectItem(formatString(valueKg), formatString(valueLbs), true); }
}
