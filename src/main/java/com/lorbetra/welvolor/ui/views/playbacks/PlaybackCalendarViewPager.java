/*
 * Shows twelve month calendars in a swipeable pager that ends at the month it was created in, and
 * sizes itself to the height of whichever page is current. The inner adapter builds one
 * PlaybackCalendarView per month offset from a calendar taken at construction and keeps the live
 * pages in a list. Through setPrimaryItem it reports the current page, so onMeasure can use that
 * page's height. setPlaybackList runs the streak calculation off the main thread, then pushes the
 * list to every live page and to the streak listener, and pages created later pick up the stored
 * list themselves.
 */
package com.lorbetra.welvolor.ui.views.playbacks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbetra.welvolor.playback.models.Playback;
import com.lorbetra.welvolor.playback.models.PlaybackCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PlaybackCalendarViewPager extends ViewPager {
    private PlaybackCalendarViewPagerAdapter adapter;
    private Context context;
    private View currentView;
    private AttributeSet attrs;
    private PlaybackCalendar playbackCalendar = new PlaybackCalendar();
    private OnStreakChangeListener onStreakChangeListener;
    private OnMonthChangeListener onMonthChangeListener;
    /**
     * Holds the last list passed to setPlaybackList; pages instantiated afterwards read it, and
     * while it is null new pages get no data.
     */
    private List<Playback> playbackList;

    public PlaybackCalendarViewPager(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PlaybackCalendarViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        this.context = context;
        init();
    }

    private void init() {
        Timber.d("init()");
        adapter = new PlaybackCalendarViewPagerAdapter(Calendar.getInstance());

        setAdapter(adapter);
        // Keeps one page alive on each side of the current one, so the adapter's views list
        // normally holds up to three pages.
        setOffscreenPageLimit(1);
        // Positions run from 0 to 11, so ViewPager clamps 12 to 11, the page for the anchor
        // calendar's own month.
        setCurrentItem(12);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(onMonthChangeListener != null) {
                    onMonthChangeListener.onMonthChanged(adapter.getPageTitle(position).toString());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void back() {
        int cur = getCurrentItem();
        // Stops at 0, the page eleven months before the anchor.
        setCurrentItem(cur > 0? cur - 1: cur, true);
    }

    public int getCurrentStreak() {
        return playbackCalendar.getCurrentStreak();
    }

    public int getMaximumStreak() {
        return playbackCalendar.getMaximumStreak();
    }

    public void measureCurrentView(View view) {
        currentView = view;
        // requestLayout makes onMeasure run again, this time using the new page's height.
        requestLayout();
        invalidate();
    }

    public void next() {
        int cur = getCurrentItem();
        // 11 is the last index for the adapter's count of 12, so changing getCount means changing
        // this bound too.
        setCurrentItem(cur < 11? cur + 1: cur, true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no page chosen yet, the default measure is used until setPrimaryItem picks one.
        if (currentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Size the pager to the height of the current page
        currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int h = currentView.getMeasuredHeight();

        // Clamps a negative measured height to 0 so that the EXACTLY spec carries a valid size.
        if (h <= 0)
            h = 0;

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnMaxStreakChangeListener(OnStreakChangeListener listener) {
        this.onStreakChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
        // A non-null listener is told the current month at once, so it gets its first title
        // without waiting for a page change; passing null only removes the listener.
        if(listener != null) {
            int position = getCurrentItem();
            CharSequence title = adapter.getPageTitle(position);
            listener.onMonthChanged(title.toString());
        }
    }

    public void setPlaybackList(List<Playback> playbackList) {
        Timber.d("setPlaybackList()");
        this.playbackList = playbackList;

        // The calculation runs on the computation scheduler and its result is handled on the main
        // thread, where the page views and listeners can be touched; failures are only logged.
        playbackCalendar.addPlaybacks(playbackList)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {

                    Timber.e("Adding playbacks finished?");
                    // Only the pages alive now are updated here; pages built later get the list
                    // from instantiateItem.
                    for(PlaybackCalendarView view : adapter.views) {
                        if(view != null)
                            view.setPlaybackList(playbackList);
                    }

                    if(onStreakChangeListener != null) {
                        Timber.d("onStreakChangeListener(currentStreak=%d, maxStreak=%d)", playbackCalendar.getCurrentStreak(), playbackCalendar.getMaximumStreak());
                        onStreakChangeListener.onStreakChanged(playbackCalendar.getCurrentStreak(), playbackCalendar.getMaximumStreak());
                    }
                }, e -> Timber.e(e, "Unable to set playback list in profile"));
    }

    private class PlaybackCalendarViewPagerAdapter extends PagerAdapter {
        /**
         * Starts at -1, a value no page has, so the first setPrimaryItem always goes on to
         * measure.
         */
        int mCurrentPosition = -1;

        /**
         * Every live page is kept here so a newly set playback list can be pushed to it.
         */
        List<PlaybackCalendarView> views = new ArrayList<>();
        private Calendar calendar;

        public PlaybackCalendarViewPagerAdapter(@NonNull Calendar calendar) {
            this.calendar = calendar;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
            // Keeps views in step with the attached pages, so setPlaybackList updates no discarded
            // pages.
            views.remove(view);
        }

        @Override
        public int getCount() {
            return 12;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Calendar thisMonth = Calendar.getInstance();
            thisMonth.setTime(calendar.getTime());
            // Position 11 is the anchor month and each step down goes back one month, so position
            // 9 is two months earlier. The title is only the long month name, but twelve
            // consecutive months never repeat one.
            thisMonth.add(Calendar.MONTH, position - 11);

            return thisMonth.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        }

        @NonNull
        @Override
        public PlaybackCalendarView instantiateItem(ViewGroup collection, int position) {
            Calendar thisMonth = Calendar.getInstance();
            thisMonth.setTime(calendar.getTime());
            thisMonth.add(Calendar.MONTH, position - 11);

            // From here on, calendar names the new page and no longer the adapter's anchor field.
            PlaybackCalendarView calendar = new PlaybackCalendarView(context, thisMonth);

            if (playbackList != null) {
                // post defers the call to a later main-thread pass instead of running it inside
                // instantiateItem.
                calendar.post(() -> {
                    calendar.setPlaybackList(playbackList);
                });
            }

            views.add(calendar);
            collection.addView(calendar);

            return calendar;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // ViewPager calls this on layout passes; returning early for an unchanged position
            // avoids requesting another layout every time.
            if (position == mCurrentPosition) {
                return;
            }

            PlaybackCalendarView fragment = (PlaybackCalendarView) object;
            // The cast holds only while this adapter is attached to a PlaybackCalendarViewPager.
            PlaybackCalendarViewPager pager = (PlaybackCalendarViewPager) container;
            mCurrentPosition = position;

            pager.measureCurrentView(fragment);
        }
    }

    public interface OnStreakChangeListener {
        void onStreakChanged(int currentStreak, int maxStreak);
    }

    public interface OnMonthChangeListener {
        void onMonthChanged(String title);
    }


}
