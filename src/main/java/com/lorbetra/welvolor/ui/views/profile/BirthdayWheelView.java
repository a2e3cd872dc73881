/*
 * Builds a horizontal date picker from three equally wide wheels for day, month and year. Whenever
 * a selection changes, the listener reads the positions of all three wheels into a calendar and
 * passes it to preparePicker, which rebuilds every list so the day wheel matches that month's
 * length. A year position p stands for 1900 + p, a month position is the Calendar month index, and
 * a day position is the day minus one.
 */
package com.lorbetra.welvolor.ui.views.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.CalendarUtils;
import com.lorbetra.welvolor.util.customviews.CustomWheelPicker;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class BirthdayWheelView extends LinearLayout
{

    private static final String TAG = BirthdayWheelView.class.getSimpleName();
    private CustomWheelPicker dayPicker;
    private CustomWheelPicker monthPicker;
    private CustomWheelPicker yearPicker;



    /**
     * Day is pinned to 1 so that the clean calendar's own day cannot roll the lenient calendar
     * into the next month before getActualMaximum reads it. For example, year position 100 with
     * month position 1 is February 2000, which gives 29 day entries.
     */
    private final WheelPicker.OnItemSelectedListener onMonthSelected = new WheelPicker.OnItemSelectedListener()
    {
        @Override public void onItemSelected(WheelPicker picker, Object data, int position)
        {
            Calendar cal = CalendarUtils.getCleanCalendar();
            int yearIndex = yearPicker.getSelectedItemPosition();
            cal.set(Calendar.YEAR, 1900 + yearIndex);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, position);
            preparePicker(cal);
        }
    };
    /**
     * Works like the month listener, but the year comes from the new position and the month from
     * the month wheel. Changing the year alters the day count only for February.
     */
    private final WheelPicker.OnItemSelectedListener onYearSelected = new WheelPicker.OnItemSelectedListener()
    {
        @Override public void onItemSelected(WheelPicker picker, Object data, int position)
        {
            Calendar cal = CalendarUtils.getCleanCalendar();
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.YEAR, 1900 + position);
            int monthIndex = monthPicker.getSelectedItemPosition();
            cal.set(Calendar.MONTH, monthIndex);
            preparePicker(cal);
        }
    };
    /**
     * Unlike the other two listeners, it also carries the selected day into the calendar before
     * the lists are rebuilt.
     */
    private final WheelPicker.OnItemSelectedListener onDaySelected = new WheelPicker.OnItemSelectedListener()
    {
        @Override public void onItemSelected(WheelPicker picker, Object data, int position)
        {
            Calendar cal = CalendarUtils.getCleanCalendar();
            int yearIndex = yearPicker.getSelectedItemPosition();
            cal.set(Calendar.YEAR, 1900 + yearIndex);
            int monthIndex = monthPicker.getSelectedItemPosition();
            cal.set(Calendar.MONTH, monthIndex);
            int dayIndex = dayPicker.getSelectedItemPosition(); //+1 to go from 0-indexed position to day of month
            cal.set(Calendar.DAY_OF_MONTH, dayIndex + 1);
            preparePicker(cal);
        }
    };

    public BirthdayWheelView(Context context)
    {
        super(context);
        init(context, null);
    }

    public BirthdayWheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public BirthdayWheelView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BirthdayWheelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }



    /**
     * Each wheel gets this view's attrs, so XML attributes style all three. They also share one
     * set of layout params with width 0 and weight 1, which splits the row into thirds.
     */
    private void init(Context context, AttributeSet attrs)
    {
        setOrientation(HORIZONTAL);
        dayPicker = new CustomWheelPicker(context, attrs);
        monthPicker = new CustomWheelPicker(context, attrs);
        yearPicker = new CustomWheelPicker(context, attrs);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        dayPicker.setId(R.id.picker_day);
        monthPicker.setId(R.id.picker_month);
        yearPicker.setId(R.id.picker_year);
        dayPicker.setLayoutParams(lparams);
        monthPicker.setLayoutParams(lparams);
        yearPicker.setLayoutParams(lparams);
        addView(dayPicker);
        addView(monthPicker);
        addView(yearPicker);
        
        dayPicker.setOnItemSelectedListener(onDaySelected);
        monthPicker.setOnItemSelectedListener(onMonthSelected);
        yearPicker.setOnItemSelectedListener(onYearSelected);

        dayPicker.setCyclic(false);
        monthPicker.setCyclic(false);
        yearPicker.setCyclic(false);

        dayPicker.setCurved(true);
        monthPicker.setCurved(true);
        yearPicker.setCurved(true);

        // The curtain colour is read once and applied to all three wheels.
        int curtainColor = context.getResources().getColor(R.color.wheelview_curtain_color);
        dayPicker.setCurtain(true);
        dayPicker.setCurtainColor(curtainColor);
        monthPicker.setCurtain(true);
        monthPicker.setCurtainColor(curtainColor);
        yearPicker.setCurtain(true);
        yearPicker.setCurtainColor(curtainColor);

        monthPicker.setOnItemSelectedListener(onMonthSelected);
        yearPicker.setOnItemSelectedListener(onYearSelected);
        dayPicker.setOnItemSelectedListener(onDaySelected);

        // The lists are filled before any selection is made, so the positions set below point at
        // existing entries. The day is converted to a 0-based position.
        Calendar cal = CalendarUtils.getCleanCalendar();
        preparePicker(cal);

        // The resource integer is used as a position, not as a year: a value of 90 selects 1900 +
        // 90 = 1990.
        yearPicker.setSelectedItemPosition(getResources().getInteger(R.integer.onboarding_default_year_of_birth));
        monthPicker.setSelectedItemPosition(cal.get(Calendar.MONTH));
        dayPicker.setSelectedItemPosition(cal.get(Calendar.DAY_OF_MONTH) - 1);

    }

    /**
     * The day count is cal's actual maximum for its month and year, for example 28 for February
     * 2023, and gives entries 1..n. Month names come from the default locale.
     */
    private void preparePicker(Calendar cal)
    {
        int numDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);


        List dayData = new ArrayList<>();
        for (int i = 0; i < numDaysInMonth; i++)
        {
            dayData.add((i + 1));
        }

        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        List<String> intents = new ArrayList<>(); // Where you store the data.
        // getMonths() ends with an empty 13th entry for the Gregorian calendar; only twelve are used.
        Collections.addAll(intents, Arrays.copyOf(months, Calendar.DECEMBER + 1));



        List yearData = new ArrayList<>();
        // A fresh Calendar is used so that the year range always ends at the real current year,
        // whatever date cal holds.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 1900; i <= currentYear; i++)
        {
            yearData.add(i);
        }


        //Sets the data.
        dayPicker.setData(dayData);
        monthPicker.setData(intents);
        yearPicker.setData(yearData);
    }
    
    /**
     * Year and day are read from the Integer values stored in their lists. The month position is
     * used as is, because the month list runs in Calendar.MONTH order from JANUARY = 0.
     */
    public Calendar getDate()
    {
        Calendar cal = CalendarUtils.getCleanCalendar();
        cal.set(Calendar.YEAR, (int) yearPicker.getData().get(yearPicker.getSelectedItemPosition()));
        cal.set(Calendar.MONTH, monthPicker.getSelectedItemPosition());
        cal.set(Calendar.DAY_OF_MONTH, (int) dayPicker.getData().get(dayPicker.getSelectedItemPosition()));
        return cal;
    }

    /**
     * Sets positions only, as the inverse of getDate: 1990-05-10 selects year 90, month 4 and day
     * 9.
     */
    public void setDate(Calendar cal)
    {
        yearPicker.setSelectedItemPosition(cal.get(Calendar.YEAR) - 1900);
        monthPicker.setSelectedItemPosition(cal.get(Calendar.MONTH));
        dayPicker.setSelectedItemPosition(cal.get(Calendar.DAY_OF_MONTH) - 1);
    }
}
