/*
 * Lets the user pick a size in whole centimetres or whole inches on a SwitchableWheelView. Its
 * first list holds cm strings and its second holds inch strings, each built from a min..max range
 * in integer resources. The transform overrides convert between the units with 2.54, round the
 * result, and look up the matching entry in the other list. selectSize switches to the requested
 * unit and posts the selection of the given value.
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

public class SizeWheelView extends SwitchableWheelView
{

    private static final String TAG = SizeWheelView.class.getSimpleName();
    private int sizeCmMin;
    private int sizeCmMax;
    private int sizeCmDefault;
    private int sizeInMin;
    private int sizeInMax;
    private int sizeInDefault;

    /**
     * Any unit other than "cm", including null, takes the inch branch. The selection is posted to
     * run later on the view's message queue, after selectType has switched the unit.
     */
    public void selectSize(String primaryValue, String unit)
    {
        Runnable r;
        if ("cm".equals(unit))
        {
            Timber.d("selectSize: is cm");
            selectType(false);
            r = () -> selectCmItem(this, primaryValue);
        }
        else
        {
            Timber.d("selectSize: is inch");
            selectType(true);
            r = () -> selectInchItem(this, primaryValue);
        }
        post(r);
    }

    public SizeWheelView(Context context)
    {
        super(context);
        init();
    }

    public SizeWheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public SizeWheelView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SizeWheelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public static void selectInchItem(SizeWheelView sizeWheelView, String newItem)
    {
        sizeWheelView.selectInchValue(newItem);
    }

    public static void selectCmItem(SizeWheelView sizeWheelView, String newItem)
    {
        sizeWheelView.selectCmValue(newItem);
    }

    /**
     * The cm value goes in the first slot with null in the second, because data one is the cm
     * list. selectInchValue does the reverse.
     */
    private void selectCmValue(String newItem)
    {
        selectItem(newItem, null, true);
    }

    private void selectInchValue(String newItem)
    {
        selectItem(null, newItem, true);
    }

    private void loadResources()
    {
        Resources res = getResources();
        sizeCmMin = res.getInteger(R.integer.user_size_cm_min);
        sizeCmMax = res.getInteger(R.integer.user_size_cm_max);
        sizeCmDefault = res.getInteger(R.integer.user_size_cm_default);

        sizeInMin = res.getInteger(R.integer.user_size_in_min);
        sizeInMax = res.getInteger(R.integer.user_size_in_max);
        sizeInDefault = res.getInteger(R.integer.user_size_in_default);
    }

    private void prepareData()
    {
        List<String> metricData = new ArrayList<>();
        // Both ranges include their max, so min 100 and max 250 give 151 entries, "100" to "250".
        for (int i = sizeCmMin; i <= sizeCmMax; i++)
        {
            metricData.add(String.valueOf(i));
        }
        List<String> imperialData = new ArrayList<>();
        for (int i = sizeInMin; i <= sizeInMax; i++)
        {
            imperialData.add(String.valueOf(i));
        }
        setData(metricData, imperialData);
    }

    /**
     * Example: "180" cm gives 180 / 2.54 = 70.87, which rounds to 71, so the position of "71" in
     * the inch list is returned.
     */
    @Override
    public int transformPositionFromOneToTwo(int positionInDataOne)
    {
        int cm = Integer.parseInt(getDataOne().get(positionInDataOne));
        int inchValue = Math.round(cm / 2.54f);
        String inchString = String.valueOf(inchValue);
        return getItemPositionInDataTwo(inchString);
    }

    /**
     * Example: "71" inches gives 71 * 2.54 = 180.34, which rounds to 180, so the position of "180"
     * in the cm list is returned. A round trip from 180 cm therefore comes back to 180.
     */
    @Override
    public int transformPositionFromTwoToOne(int positionInDataTwo)
    {
        int inch = Integer.parseInt(getDataTwo().get(positionInDataTwo));
        int cmValue = Math.round(inch * 2.54f);
        String cmString = String.valueOf(cmValue);
        return getItemPositionInDataOne(cmString);
    }

    /**
     * Called from every constructor. loadResources must run before prepareData, because until then
     * all six limit fields are 0 and each list would hold a single "0".
     */
    public void init()
    {
        setLabels(R.string.unit_cm, R.string.unit_inch);
        loadResources();
        prepareData();
    }

    /**
     * Selects the resource defaults in both lists at once, passing false where selectCmValue and
     * selectInchValue pass true.
     */
    public void setDefaultValues()
    {
        selectItem(String.valueOf(sizeCmDefault), String.valueOf(sizeInDefault), false);
    }
}
