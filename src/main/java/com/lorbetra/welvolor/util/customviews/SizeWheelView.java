/*
 * A body-size picker built on SwitchableWheelView, with centimetres in the first wheel and inches
 * in the second. Ranges and defaults come from integer resources, and each wheel lists every whole
 * number in its range as a string. Switching units converts the selected value by 2.54, rounds it
 * to the nearest whole number and looks the result up in the other list.
 */
package com.lorbetra.welvolor.util.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.lorbetra.welvolor.daypartsonboarding.R;

import java.util.ArrayList;
import java.util.List;

public class SizeWheelView extends SwitchableWheelView {
    private int sizeCmMin;
    private int sizeCmMax;
    private int sizeCmDefault;

    private int sizeInMin;
    private int sizeInMax;
    private int sizeInDefault;

    public SizeWheelView(Context context) {
        super(context);
        init();
    }

    public SizeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SizeWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void loadResources() {
        sizeCmMin = getResources().getInteger(R.integer.user_size_cm_min);
        sizeCmMax = getResources().getInteger(R.integer.user_size_cm_max);
        sizeCmDefault = getResources().getInteger(R.integer.user_size_cm_default);

        sizeInMin = getResources().getInteger(R.integer.user_size_in_min);
        sizeInMax = getResources().getInteger(R.integer.user_size_in_max);
        sizeInDefault = getResources().getInteger(R.integer.user_size_in_default);
    }

    private void prepareData() {
        List<String> sizesCm = new ArrayList<>();
        for (int i = sizeCmMin; i <= sizeCmMax; i++) {
            sizesCm.add(String.valueOf(i));
        }

        List<String> sizesIn = new ArrayList<>();
        for (int i = sizeInMin; i <= sizeInMax; i++) {
            sizesIn.add(String.valueOf(i));
        }

        setData(sizesCm, sizesIn);
    }

    /**
     * Labels and resource values must be loaded before prepareData, whose loops read the ranges.
     * Every constructor calls this after the superclass has inflated the wheels.
     */
    public void init() {
        setLabels(R.string.unit_cm, R.string.unit_inch);
        loadResources();
        prepareData();
    }

    /**
     * Selects the defaults in both wheels at once and without animation, so both wheels hold a
     * value before any switch.
     */
    public void setDefaultValues() {
        selectItem(String.valueOf(sizeCmDefault), String.valueOf(sizeInDefault), false);
    }

    @Override
    public int transformPositionFromOneToTwo(int position) {
        String stringOne = getDataOne().get(position);
        String stringTwo = String.valueOf(Math.round(Integer.parseInt(stringOne) / 2.54F));
        int resultPosition = getItemPositionInDataTwo(stringTwo);

        return resultPosition;
    }

    @Override
    public int transformPositionFromTwoToOne(int position) {
        String stringTwo = getDataTwo().get(position);
        String stringOne = String.valueOf(Math.round(Integer.parseInt(stringTwo) * 2.54F));
        int resultPosition = getItemPositionInDataOne(stringOne);

        return resultPosition;
    }
}
