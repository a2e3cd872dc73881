/*
 * Supplies the dark month layout by overriding getLayoutResId, and passes both constructors'
 * arguments unchanged to PlaybackCalendarView.
 */
package com.lorbetra.welvolor.ui.views.playbacks;

import android.content.Context;
import android.util.AttributeSet;

import com.lorbetra.welvolor.R;

import java.util.Calendar;

/**
 * The playback calendar month on a dark background.
 */
public class PlaybackCalendarViewDark extends PlaybackCalendarView {

    /**
     * Builds the view in code for a given month.
     */
    public PlaybackCalendarViewDark(Context context, Calendar month) {
        super(context, month);
    }

    /**
     * Used when the view is inflated from XML.
     */
    public PlaybackCalendarViewDark(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_playback_calendar_dark;
    }
}
