/*
 * A horizontal date-of-birth picker made of three wheels (day, month and year) that share the row
 * equally. The year wheel lists 1900 through the current year, so a year's position is its offset
 * from 1900. Month positions match Calendar.MONTH, and day positions are the day minus one. Any
 * selection rebuilds the wheels' data through preparePicker from a calendar set to the chosen year
 * and month, which keeps the day list the right length for that month. getDate reads the three
 * wheels back into a calendar, and setDate moves the wheels to a given date.
 */
package com.lorbetra.welvolor.util.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lorbetra.welvolor.core.CalendarUtils;
import com.lorbetra.welvolor.daypartsonboarding.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class BirthdayWheelView extends LinearLayout {

    private CustomWheelPicker yearPicker;
    private CustomWheelPicker monthPicker;
    private CustomWheelPicker dayPicker;

    /**
     * Rebuilds the day list for the newly chosen month; February in 2001, for example, leaves 28
     * days. The day is set to 1 so that a day past the new month's end, such as 31, cannot carry
     * the calendar into the following month.
     */
    private final WheelPicker.OnItemSelectedListener onMonthSelected = new WheelPicker.OnItemSelectedListener() {
        @Override
        public void onItemSelected(WheelPicker picker, Object data, int position) {
            Calendar calendar = CalendarUtils.getCleanCalendar();

            calendar.set(Calendar.YEAR, yearPicker.getSelectedItemPosition() + 1900);
            calendar.set(Calendar.MONTH, position);
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            preparePicker(calendar);
        }
    };

    /**
     * Works like the month listener, but the year comes from the tapped position. A leap year such
     * as 2000 gives February 29 days.
     */
    private final WheelPicker.OnItemSelectedListener onYearSelected = new WheelPicker.OnItemSelectedListener() {
        @Override
        public void onItemSelected(WheelPicker picker, Object data, int position) {
            Calendar calendar = CalendarUtils.getCleanCalendar();

            calendar.set(Calendar.YEAR, position + 1900);
            calendar.set(Calendar.MONTH, monthPicker.getSelectedItemPosition());
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            preparePicker(calendar);
        }
    };

    /**
     * Rebuilds with the full current selection. The day count depends only on year and month, so
     * the length of the day list does not change here.
     */
    private final WheelPicker.OnItemSelectedListener onDaySelected = new WheelPicker.OnItemSelectedListener() {
        @Override
        public void onItemSelected(WheelPicker picker, Object data, int position) {
            Calendar calendar = CalendarUtils.getCleanCalendar();

            calendar.set(Calendar.YEAR, yearPicker.getSelectedItemPosition() + 1900);
            calendar.set(Calendar.MONTH, monthPicker.getSelectedItemPosition());
            calendar.set(Calendar.DAY_OF_MONTH, dayPicker.getSelectedItemPosition() + 1);

            preparePicker(calendar);
        }
    };

    public BirthdayWheelView(Context context) {
        super(context);
        init(context, null);
    }

    public BirthdayWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BirthdayWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Builds the three wheels in code, passes each the incoming attributes, and gives them fixed
     * ids from resources.
     */
    private void init(Context context, AttributeSet attrs) {

        setOrientation(HORIZONTAL);

        dayPicker = new CustomWheelPicker(context, attrs);
        monthPicker = new CustomWheelPicker(context, attrs);
        yearPicker = new CustomWheelPicker(context, attrs);

        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Zero width with weight 1 splits the row evenly among the three wheels, which all share
        // this one params object.
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

        dayPicker.setId(R.id.picker_day);
        monthPicker.setId(R.id.picker_month);
        yearPicker.setId(R.id.picker_year);

        dayPicker.setLayoutParams(params);
        monthPicker.setLayoutParams(params);
        yearPicker.setLayoutParams(params);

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

        // The data must be filled before any position is set, because positions index into these
        // lists.
        Calendar calendar = CalendarUtils.getCleanCalendar();
        preparePicker(calendar);

        // default selected year: 1990
        yearPicker.setSelectedItemPosition(90);
        // Month and day start from that calendar's values, with the day position being the day
        // minus one.
        monthPicker.setSelectedItemPosition(calendar.get(Calendar.MONTH));
        dayPicker.setSelectedItemPosition(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * Prepares data for all 3 pickers after selecting an item.
     */
    private void preparePicker(Calendar cal) {
        // The day count comes from the calendar's month, for example 30 for April, listed as 1 to
        // 30.
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> daysData = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            daysData.add(i + 1);
        }
        // getMonths() returns 13 entries, the last empty for the Gregorian calendar, so only the
        // first twelve are used for the month wheel.
        String[] months = new DateFormatSymbols().getMonths();
        List<String> monthData = new ArrayList<>();
        Collections.addAll(monthData, Arrays.copyOf(months, Calendar.DECEMBER + 1));
        // The year list is rebuilt on every call from 1900 up to the current year, so position 0
        // is 1900 and position 90 is 1990.
        List<Integer> yearData = new ArrayList<>();
        for(int i = 1900; i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
            yearData.add(i);
        }
        dayPicker.setData(daysData);
        monthPicker.setData(monthData);
        yearPicker.setData(yearData);
    }

    /**
     * Year and day come from the wheel data at the selected positions. The month comes straight
     * from the position, which matches Calendar.MONTH numbering (0 for January).
     */
    public Calendar getDate() {
        Calendar cal = CalendarUtils.getCleanCalendar();

        cal.set(Calendar.YEAR, (int) yearPicker.getData().get(yearPicker.getSelectedItemPosition()));
        cal.set(Calendar.MONTH, monthPicker.getSelectedItemPosition());
        cal.set(Calendar.DAY_OF_MONTH, (int) dayPicker.getData().get(dayPicker.getSelectedItemPosition()));

        return cal;
    }

    /**
     * Reverses getDate's mapping: 15 March 1985 selects year position 85, month position 2 and day
     * position 14. The positions assume the year list starts at 1900.
     */
    public void setDate(Calendar cal) {
        yearPicker.setSelectedItemPosition(cal.get(Calendar.YEAR) - 1900);
        monthPicker.setSelectedItemPosition(cal.get(Calendar.MONTH));
        dayPicker.setSelectedItemPosition(cal.get(Calendar.DAY_OF_MONTH) - 1);
    }
}
