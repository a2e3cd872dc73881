package com.lorbetra.welvolor.ui.views.playbacks;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.playback.models.Playback;
import com.lorbetra.welvolor.playback.models.PlaybackCalendar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * One month of the playback calendar: five week rows from the locale's first day of the week,
 * days with a playback in bold, today marked, and streak bars laid under each row.
 */
public class PlaybackCalendarView extends LinearLayout implements PlaybackCalendar.OnPlaybackCalendarChanged {

    TextView[] weekViews;
    TextView[] dayViews;
    FrameLayout[] streakLayouts;

    private final Calendar month;
    private final PlaybackCalendar calendar = new PlaybackCalendar();
    private final Map<CalendarDay, TextView> dayViewMap = new HashMap<>();
    /** The days in the first and the last cell. */
    private CalendarDay firstDay;
    private CalendarDay lastDay;

    public PlaybackCalendarView(Context context, Calendar month) {
        super(context);
        this.month = (Calendar) month.clone();
        init(context);
    }

    public PlaybackCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.month = Calendar.getInstance();
        init(context);
    }

    protected int getLayoutResId() {
        return R.layout.view_playback_calendar;
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        ButterKnife.bind(this);
        calendar.setOnPlaybackCalendarChanged(this);
        setUpMonth();
    }

    private void setUpMonth() {
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        int thisMonth = day.get(Calendar.MONTH);
        // back to the first day of the week that holds the 1st
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7));
        firstDay = CalendarDay.from(day);
        CalendarDay today = CalendarDay.today();
        for (int i = 0; i < dayViews.length; i++) {
            if (i < weekViews.length) {
                weekViews[i].setText(day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).substring(0, 1));
            }
            CalendarDay calendarDay = CalendarDay.from(day);
            TextView dayView = dayViews[i];
            dayView.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // days of the months before and after are shown faded
            dayView.setAlpha(day.get(Calendar.MONTH) == thisMonth ? 1f : 0.3f);
            if (today.equals(calendarDay)) {
                dayView.setBackgroundResource(R.drawable.calendar_today_mark);
            }
            dayViewMap.put(calendarDay, dayView);
            lastDay = calendarDay;
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Replaces the playbacks shown. The calendar works them out on its own thread; its callbacks
     * draw on this view's thread.
     */
    public void setPlaybackList(List<Playback> playbacks) {
        calendar.clearPlaybacks();
        for (FrameLayout streakLayout : streakLayouts) {
            streakLayout.removeAllViews();
        }
        for (TextView dayView : dayViews) {
            dayView.setTypeface(Typeface.DEFAULT);
        }
        calendar.addPlaybacks(playbacks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(changed -> Timber.d("setPlaybackList(changed=%b)", changed),
                        e -> Timber.e(e, "Unable to set the playbacks of the month"));
    }

    @Override
    public void onPlaybackAdded(CalendarDay day) {
        post(() -> {
            TextView dayView = dayViewMap.get(day);
            if (dayView != null) {
                dayView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        });
    }

    @Override
    public void onDayStreakChanged(CalendarDay day, int streakType) {
    }

    @Override
    public void onStreakAdded(int streakIndex, CalendarDay begin, CalendarDay end) {
        post(() -> drawStreak(begin, end));
    }

    /**
     * Lays a bar under the days of the streak in each week row it crosses.
     */
    void drawStreak(CalendarDay begin, CalendarDay end) {
        if (!begin.isInRange(firstDay, lastDay) && !end.isInRange(firstDay, lastDay)
                && !(begin.isBefore(firstDay) && end.isAfter(lastDay))) {
            return;
        }
        int width = streakLayouts[0].getWidth();
        // not laid out yet: try again in a moment
        if (width <= 0) {
            postDelayed(() -> drawStreak(begin, end), 100);
            return;
        }
        int dayWidth = width / 7;
        int from = firstDay.daysBetween(begin.isBefore(firstDay) ? firstDay : begin);
        int to = firstDay.daysBetween(end.isAfter(lastDay) ? lastDay : end);
        for (int row = from / 7; row <= to / 7 && row < streakLayouts.length; row++) {
            int start = Math.max(from, row * 7) % 7;
            int days = Math.min(to, row * 7 + 6) % 7 - start + 1;
            View streakView = new View(getContext());
            streakView.setBackgroundResource(R.drawable.gradient_streak);
            int height = streakLayouts[row].getHeight() > 0 ? streakLayouts[row].getHeight() : dayWidth;
            if (streakView.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) streakView.getBackground()).setCornerRadius(height / 2f);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(days * dayWidth, height);
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            params.leftMargin = start * dayWidth;
            streakLayouts[row].addView(streakView, 0, params);
        }
    }

    /**
     * How many days of a streak fall between the first and the last day given (0 if none).
     */
    static Integer streakDaysBetween(CalendarDay first, CalendarDay last, Pair<CalendarDay, CalendarDay> streak) {
        CalendarDay begin = streak.first.isBefore(first) ? first : streak.first;
        CalendarDay end = streak.second.isAfter(last) ? last : streak.second;
        return end.isBefore(begin) ? 0 : begin.dayLengthBetween(end);
    }
}
