/*
 * A seven-column week strip that shows each day's weekday initial and day-of-month number, marks
 * the current day, and draws rounded bars across runs of days reported as streaks. Construction
 * inflates the layout, binds the child views, registers this view as a layout listener and as the
 * PlaybackCalendar callback, then fills in the current week. setPlaybackList removes earlier bars
 * and refills the calendar, and onStreakAdded clips each reported streak to the shown week and
 * sizes its bar from widths captured in onLayoutChange. Until the streak container has been laid
 * out, the width fields stay -1, so a bar requested earlier is retried after a delay.
 */
package com.lorbetra.welvolor.ui.views.playbacks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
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

import timber.log.Timber;

public class PlaybackWeekView extends LinearLayout implements
        PlaybackCalendar.OnPlaybackCalendarChanged, View.OnLayoutChangeListener {

    @BindView(R.id.layout_streaks)
    FrameLayout streakLayout;

    @BindViews({R.id.week_1, R.id.week_2, R.id.week_3, R.id.week_4, R.id.week_5, R.id.week_6,
            R.id.week_7})
    TextView[] weekViews;

    @BindViews({R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4, R.id.day_5, R.id.day_6, R.id.day_7})
    TextView[] dayViews;

    @BindViews({R.id.img_week_1, R.id.img_week_2, R.id.img_week_3, R.id.img_week_4,
            R.id.img_week_5, R.id.img_week_6, R.id.img_week_7})
    ImageView[] weekDotViews;

    /**
     * setUpWeek moves this calendar to the week's first day and then advances it one day per
     * column, so afterwards it points at the day after the shown week.
     */
    Calendar weekCalendar = Calendar.getInstance();

    PlaybackCalendar calendar = new PlaybackCalendar();
    /**
     * Holds the drawn bars by streak id so setPlaybackList can take them out of the layout before
     * a refill.
     */
    Map<Integer, View> streakViewMap = new HashMap<>();
    /**
     * Filled by setUpWeek with each shown day and its number label.
     */
    Map<CalendarDay, TextView> dayViewMap = new HashMap<>();
    GradientDrawable todayDrawable;
    Pair<CalendarDay, CalendarDay> weekRange;

    /**
     * These stay -1 until onLayoutChange sees the streak container; onStreakAdded checks whether
     * dayWidth is still unset to decide whether to retry.
     */
    int viewWidth = -1;
    int viewHeight = -1;
    int dayWidth = -1;
    int todayPosition = -1;
    int todayDrawableSize = -1;

    public PlaybackWeekView(Context context) {
        super(context);
        init(context);
    }

    public PlaybackWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlaybackWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_playback_week, this, true);
        ButterKnife.bind(this);
        // onLayoutChange only acts for the streak container, so the listener on the first weekday
        // label has no effect there.
        streakLayout.addOnLayoutChangeListener(this);
        weekViews[0].addOnLayoutChangeListener(this);
        calendar.setOnPlaybackCalendarChanged(this);
        // Must run after binding, because it writes into the bound label and dot arrays.
        setUpWeek();
    }


    /**
     * The column width uses integer division before rounding, so the fraction is dropped: with
     * viewWidth 700, todayWidth is 100, todayDrawableSize 50, and the inset is round(round(10) *
     * 0.5) = 5. The bounds are then (5, 5, 95, 95), a square inside one column.
     */
    private void setDrawableBoundaries(Drawable drawable) {
        int todayWidth = Math.round(viewWidth / 7);
        todayDrawableSize = Math.round(todayWidth / 2f);
        int inset = Math.round(Math.round(todayDrawableSize * .2f) * 0.5f);
        if (drawable != null) {
            drawable.setBounds(
                    inset,
                    inset,
                    todayWidth - inset,
                    todayWidth - inset
            );
        }
    }

    private void setUpWeek() {
        // Jumps to the locale's first weekday within the current week, so the seven columns start
        // there rather than at today.
        weekCalendar.set(Calendar.DAY_OF_WEEK, weekCalendar.getFirstDayOfWeek());
        CalendarDay weekStart = CalendarDay.from(weekCalendar);
        CalendarDay weekEnd = null;
        for (int i = 0; i < 7; i++) {
            // Only the first character of the locale's short weekday name is shown.
            weekViews[i].setText(
                    weekCalendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
                            .substring(0, 1));
            dayViews[i].setText(String.valueOf(weekCalendar.get(Calendar.DAY_OF_MONTH)));
            // Taken before the calendar advances, so after the loop weekEnd is the seventh shown
            // day.
            weekEnd = CalendarDay.from(weekCalendar);
            weekCalendar.add(Calendar.DAY_OF_WEEK, 1);
            dayViewMap.put(weekEnd, dayViews[i]);

            if (CalendarDay.today().equals(weekEnd)) {
                todayDrawable =
                        (GradientDrawable) getResources().getDrawable(R.drawable.calendar_today_mark);
                // Before the first layout the width is unknown; onLayoutChange sets these bounds
                // once the size arrives.
                if (viewWidth > 0) {
                    setDrawableBoundaries(todayDrawable);
                }
                dayViews[i].setBackground(todayDrawable);
                todayPosition = i;

                weekViews[i].setTextColor(Color.RED);
                // The dot fades in only when it was hidden, so a later setUpWeek call would not
                // replay the animation on a dot that is already visible.
                if (weekDotViews[i].getVisibility() == GONE) {
                    weekDotViews[i].setVisibility(VISIBLE);
                    // animate it

                    weekDotViews[i].setAlpha(0f);
                    weekDotViews[i].animate()
                            .alpha(1f)
                            .setDuration(400)
                            .start();
                }
            } else {
                // Every column other than today has its dot removed from the layout.
                weekDotViews[i].setVisibility(GONE);
            }
        }
        // keep track of view range

        weekRange = new Pair<>(weekStart, weekEnd);
        Timber.d("Week range is %s -> %s", weekRange.first, weekRange.second);
    }

    /**
     * Intentionally empty; streak changes per day are not drawn here.
     */
    @Override
    public void onDayStreakChanged(CalendarDay day, int length) {
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (v.getId() == R.id.layout_streaks) {
            viewWidth = right - left;
            // Uses float division, unlike setDrawableBoundaries: 703 / 7 = 100.43 gives 100.
            dayWidth = Math.round((float) viewWidth / 7f);
            viewHeight = (bottom - top);
            if (todayDrawable != null) {
                setDrawableBoundaries(todayDrawable);
            }
        }
    }

    @Override
    public void onPlaybackAdded(CalendarDay day) {
        Timber.d("onPlaybackAdded(%s)", day);
    }


    @Override
    public void onStreakAdded(int streakId, CalendarDay start, CalendarDay end) {
        // only draw streaks that are contained in this week
        if (start.isInRange(weekRange.first, weekRange.second)
                || end.isInRange(weekRange.first, weekRange.second)
                || (start.isBefore(weekRange.first) && end.isAfter(weekRange.second))) {

            if (start.isBefore(weekRange.first)) {
                start = weekRange.first;
            }
            if (end.isAfter(weekRange.second)) {
                end = weekRange.second;
            }

            int paddingDays = Math.max(0, weekRange.first.daysBetween(start)); // space until streak starts
            // The count is capped so the bar cannot run past the seventh column: with paddingDays
            // 2 and a span that gives 6, days is min(6, 5) = 5.
            int days = Math.min(start.daysBetween(end) + 1, 7 - paddingDays);

            Timber.d("Adding streak from %s to %s", start, end);

            Timber.d("Clamped Streak is %s to %s", start, end);
            Timber.d("DayWidth = %d, Days = %d", dayWidth, days);
            Timber.d("Drawing a streak padding %d - days %d", paddingDays, days);

            // this is a dirty hack to wait for layout
            if (days * dayWidth < 0) {
                // Before layout, dayWidth is -1, so a positive day count gives a negative product.
                // The already clamped streak is then requested again after 100 ms, and this
                // repeats until the width is known. A zero day count does not trigger a retry.
                CalendarDay finalClampedStart = start;
                CalendarDay finalClampedEnd = end;
                postDelayed(
                        () -> onStreakAdded(streakId,
                                finalClampedStart.isBefore(weekRange.first) ? weekRange.first : finalClampedStart,
                                finalClampedEnd.isAfter(weekRange.second) ? weekRange.second : finalClampedEnd
                        ),
                        100);
                return;
            }

            View streakView = new View(getContext());
            streakView.setBackgroundResource(R.drawable.gradient_streak);
            ((GradientDrawable) (streakView.getBackground())).setCornerRadius((float) viewHeight / 2f);
            // Starts invisible so the fade-in below can run.
            streakView.setAlpha(0f);

            streakLayout.addView(streakView);

            // With viewWidth 700, todayWidth 100, inset 20 and dotInset 10. A 3-day bar with
            // dayWidth 100 is then 280 by 80, with a left margin of paddingDays × 100 + 10. Here
            // todayDrawableSize becomes the full column width, not half as in
            // setDrawableBoundaries.
            int todayWidth = Math.round(viewWidth / 7);
            todayDrawableSize = Math.round(todayWidth);
            int inset = Math.round(todayDrawableSize * .2f);
            int dotInset = Math.round(inset * 0.5f);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(days * dayWidth - inset, todayWidth - inset);
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

            params.leftMargin = paddingDays * dayWidth + dotInset;
            streakView.setLayoutParams(params);

            Timber.d("Streak is (%d, %d) -> (%d, %d)",
                    params.leftMargin, 0,
                    params.width, params.height);
            streakViewMap.put(streakId, streakView);

            // Alpha was just set to 0, so this check is always true. Posting queues the fade to
            // the view's message loop.
            if (streakView.getAlpha() < 0.1f) {
                streakView.post(() ->
                        streakView.animate()
                                .alpha(1f)
                                .setDuration(4 * 400)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .start());
            }
        }
    }

    /**
     * Old bars are removed and forgotten before the calendar is cleared and refilled, so bars
     * drawn after this call come only from the new list.
     */
    public void setPlaybackList(List<Playback> playbacks) {
        for (View streakView : streakViewMap.values()) {
            streakLayout.removeView(streakView);
        }
        streakViewMap.clear();
        calendar.clearPlaybacks();
        calendar.addPlaybacks(playbacks);
    }

}
