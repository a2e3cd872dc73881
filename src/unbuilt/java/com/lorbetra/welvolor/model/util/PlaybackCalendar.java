/*
 * Tracks which calendar days have playbacks and derives streaks of consecutive days from them.
 * Playbacks are grouped by the day of their update time in playbackMap, and each newly seen day is
 * put into playbackList, which is re-sorted by date after every insertion. Each new day is
 * labelled SINGLE, LEFT, CENTER or RIGHT in streakMap from its neighbours in the sorted list, and
 * those neighbours' labels are adjusted as well. refreshStreakMap then walks the sorted days,
 * turns the labels into numbered start-to-end ranges in streakDurationMap, and recomputes the
 * current and maximum streak lengths, reporting new or changed ranges to the callback set through
 * setOnPlaybackCalendarChanged.
 */
package com.lorbetra.welvolor.model.util;

import android.support.annotation.IntDef;
import android.support.v4.util.Pair;

import com.lorbetra.welvolor.model.media.Playback;

import e.h.a_2;
import e.p;
import e.u;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * PlaybackCalendar
 * <p/>
 * A basic class to keep track of a user's playback production.
 * A playback, or "producing" is playing a sequence or the user's practice.
 * The class will keep a {@code play calendar} that keeps track of executed playback,
 * or progress, as well as the {@code streaks} calendar.
 */

public class PlaybackCalendar {


    /**
     * Distinct days that have at least one playback, in ascending date order. Streak labels depend
     * on index neighbours here, so the order must be restored after every add. Sorting and content
     * swaps happen while holding this list's own lock.
     */
    private final List<CalendarDay> playbackList = Collections.synchronizedList(new ArrayList<CalendarDay>());
    /**
     * Maps a day to the playbacks whose update time falls on it. A playback already in a day's
     * list, by equals, is not added again.
     */
    private Map<CalendarDay, ArrayList<Playback>> playbackMap = Collections.synchronizedMap(new HashMap<CalendarDay, ArrayList<Playback>>());
    /**
     * Maps a day to its Streak label. It is written by calculateStreakForDay and read by
     * refreshStreakMap and getStreakForDay.
     */
    private Map<CalendarDay, Integer> streakMap = Collections.synchronizedMap(new HashMap<CalendarDay, Integer>());
    /**
     * Maps a streak number to its first and last day. Numbers start at 1 and follow date order in
     * refreshStreakMap, and numbers past the last streak found are removed at the end of each
     * refresh.
     */
    private Map<Integer, Pair<CalendarDay, CalendarDay>> streakDurationMap = Collections.synchronizedMap(new HashMap<Integer, Pair<CalendarDay, CalendarDay>>());

    /**
     * The add paths and refreshStreakMap call this callback, each time only after a null check.
     */
    private PlaybackCalendar.OnPlaybackCalendarChanged onPlaybackCalendarChanged;
    /**
     * Listeners are held through WeakReference, so being registered here does not by itself keep a
     * listener reachable.
     */
    private List<WeakReference<PlaybackCalendar.OnPlaybackCalendarChanged>> onChangedListeners = Collections.synchronizedList(new ArrayList<WeakReference<PlaybackCalendar.OnPlaybackCalendarChanged>>());


    /**
     * Overwritten by refreshStreakMap from the range that contains today.
     */
    private int currentStreak = 1;
    private int maximumStreak;

    public static interface OnPlaybackCalendarChanged {

        void onPlaybackAdded(CalendarDay day);  // day that was added
        void onStreakAdded(int streak, CalendarDay start, CalendarDay end); // streak, start, end dates
        void onDayStreakChanged(CalendarDay day, @Streak int neighborDay);  // day that changed, how


    }

    /**
     * Adds one playback under its day. Only the first playback of a day changes the day list and
     * streak labels, and only that case leads to refreshStreakMap. shouldStreak gates only the
     * onPlaybackAdded callback, not the labelling.
     */
    private boolean addPlayback( Playback playback, boolean shouldStreak){

        p.b(playback)
                .f(playback1 -> new Pair<>(CalendarDay.from(playback1.getUpdatedAt()), playback1))
                .f(calendarDayPlaybackPair -> {
                    // Creates the day's list on its first playback so the get calls below never
                    // see null.
                    if(!playbackMap.containsKey(calendarDayPlaybackPair.first)){
                        playbackMap.put(calendarDayPlaybackPair.first, new ArrayList<Playback>());
                    }
                    if(!playbackMap.get(calendarDayPlaybackPair.first).contains(calendarDayPlaybackPair.second)){
                        playbackMap.get(calendarDayPlaybackPair.first).add(calendarDayPlaybackPair.second);
                    }
                    // A second playback on a known day stops here and yields false, so no streak
                    // work is repeated.
                    if(!playbackList.contains(calendarDayPlaybackPair.first)) {
                        playbackList.add(calendarDayPlaybackPair.first);
                        // after adding, sort
                        synchronized (playbackList) {
                            // The list is sorted in a copy and then swapped in while its lock is
                            // held, so other synchronized readers never see a half-filled list.
                            // Days are ordered by comparing their Calendar values.
                            List<CalendarDay> sortedList = new ArrayList<>();
                            sortedList.addAll(playbackList);
                            Collections.sort(sortedList, (day1, day2) -> day1.getCalendar().compareTo(day2.getCalendar()));
                            playbackList.clear();
                            playbackList.addAll(sortedList);
                        }

                        if(onPlaybackCalendarChanged != null && shouldStreak){
                            onPlaybackCalendarChanged.onPlaybackAdded(calendarDayPlaybackPair.first);
                        }
                        // Must run after the sort, because neighbours are found by index in
                        // playbackList.
                        calculateStreakForDay(calendarDayPlaybackPair.first);
                        return true;
                    }
                    return false;
                })
                .b(a_2.a())
                .a(a_2.a())
                .a(shouldUpdate -> {
                    // The range refresh runs only when a new day was added.
                    if(shouldUpdate) {
                        refreshStreakMap();
                    }
                }, throwable -> {

                });
        return false;
    }

    /**
     * Labels calId by whether the entries just before and after it in sorted playbackList are its
     * adjacent calendar days. For example, adding day 7 to days 3 and 4 gives day 4 as the index
     * neighbour, but day 4 lies outside the 6-to-8 window, so it is dropped and day 7 becomes
     * SINGLE.
     */
    private void calculateStreakForDay(CalendarDay calId){
        Calendar day = calId.getCalendar();
        // Both window bounds come from one Calendar object. It steps back one day for prevCalId
        // and then forward two days, because it already sits one day back.
        day.add(Calendar.DATE, -1);
        CalendarDay  prevCalId = CalendarDay.from(day);
        day.add(Calendar.DATE, 2);
        CalendarDay nextCalId = CalendarDay.from(day);

        CalendarDay prevDay, nextDay;
        prevDay = nextDay = null;

        synchronized (playbackList) {
            // Callers add calId to the list before calling this method, so it is found. If it were
            // missing, the index would stay 0.
            int thisDayIndex = 0;
            for (int i = 0; i < playbackList.size(); i++) {
                if (playbackList.get(i).equals(calId)) {
                    thisDayIndex = i;
                }
            }
            if (thisDayIndex > 0) {
                prevDay = playbackList.get(thisDayIndex - 1);
            } else {
                prevDay = null;
                thisDayIndex = 0;
            }
            CalendarDay thisDay = playbackList.get(thisDayIndex);
            if (playbackList.size() > thisDayIndex + 1) {
                nextDay = playbackList.get(thisDayIndex + 1);
            } else {
                nextDay = null;
            }
            @Streak int neighborDay;

            // A neighbour in the list that is not inside the one-day window is discarded, so any
            // gap breaks the run.
            if (prevDay != null && !prevDay.isInRange(prevCalId, nextCalId))
                prevDay = null;
            if (nextDay != null && !nextDay.isInRange(prevCalId, nextCalId))
                nextDay = null;
            // A previous neighbour alone means this day ends a run (RIGHT), both neighbours mean
            // it sits inside one (CENTER), a next neighbour alone means it starts one (LEFT), and
            // no neighbour means SINGLE.
            if (prevDay != null && nextDay == null) {
                neighborDay = PlaybackCalendar.Streak.RIGHT;
            } else if (prevDay != null) {
                neighborDay = PlaybackCalendar.Streak.CENTER;
            } else if (nextDay != null) {
                neighborDay = PlaybackCalendar.Streak.LEFT;
            } else {
                neighborDay = PlaybackCalendar.Streak.SINGLE;
            }
            // SINGLE has no case below, because it changes no neighbour.
            streakMap.put(calId, neighborDay);
            // The adjacent neighbours are updated here. A SINGLE predecessor becomes LEFT because it
            // now starts a run, and a SINGLE successor becomes RIGHT because it now ends one.
            switch (neighborDay) {
                // When the new day bridges two runs, a neighbour with any label other than SINGLE
                // becomes CENTER. For example, a predecessor that was RIGHT now continues into
                // this day.
                case PlaybackCalendar.Streak.CENTER:
                    if (streakMap.containsKey(prevDay) && streakMap.get(prevDay) == PlaybackCalendar.Streak.SINGLE)
                        streakMap.put(prevDay, PlaybackCalendar.Streak.LEFT);
                    else
                        streakMap.put(prevDay, PlaybackCalendar.Streak.CENTER);
                    if (streakMap.containsKey(nextDay) && streakMap.get(nextDay) == PlaybackCalendar.Streak.SINGLE)
                        streakMap.put(nextDay, PlaybackCalendar.Streak.RIGHT);
                    else
                        streakMap.put(nextDay, PlaybackCalendar.Streak.CENTER);
                    break;
                // Only the successor changes. A successor that was LEFT, starting its own run,
                // becomes CENTER because this day now comes before it.
                case PlaybackCalendar.Streak.LEFT:
                    if (streakMap.containsKey(nextDay) && streakMap.get(nextDay) == PlaybackCalendar.Streak.SINGLE)
                        streakMap.put(nextDay, PlaybackCalendar.Streak.RIGHT);
                    else
                        streakMap.put(nextDay, PlaybackCalendar.Streak.CENTER);
                    break;
                // Only the predecessor changes. A predecessor that was RIGHT becomes CENTER
                // because this day now extends its run.
                case PlaybackCalendar.Streak.RIGHT:
                    if (streakMap.containsKey(prevDay) && streakMap.get(prevDay) == PlaybackCalendar.Streak.SINGLE)
                        streakMap.put(prevDay, PlaybackCalendar.Streak.LEFT);
                    else
                        streakMap.put(prevDay, PlaybackCalendar.Streak.CENTER);
                    break;
            }


        }
    }
    /**
     * Rebuilds the numbered ranges from the labels in date order. SINGLE records a one-day range,
     * LEFT remembers a start, CENTER is passed over, and RIGHT closes a range from the remembered
     * start. For example, days 1, 2, 3 and 5 labelled LEFT, CENTER, RIGHT and SINGLE give 1 to
     * (1,3) and 2 to (5,5), leaving streakId at 3. The current streak is the day length of a range
     * containing today, and the maximum is the largest range length.
     */
    private p<Boolean> refreshStreakMap() {

        CalendarDay lastStart = null;
        int streakId = 1;
        synchronized (playbackList) {
            // always sort first
            List<CalendarDay> sortedList = new ArrayList<>();
            sortedList.addAll(playbackList);
            Collections.sort(sortedList, (day1, day2) -> day1.getCalendar().compareTo(day2.getCalendar()));
            playbackList.clear();
            playbackList.addAll(sortedList);
        }
            for (int i = 0; i < playbackList.size(); i++) {
                CalendarDay day = playbackList.get(i);
                // Days without a label are skipped and take no streak number.
                if (streakMap.containsKey(day)) {
                    switch (streakMap.get(day)) {
                        case PlaybackCalendar.Streak.SINGLE:
                            if(streakDurationMap.containsKey(streakId)) {
                                // Ranges are compared with equals, so a refresh that finds the
                                // same range under the same number does not fire onStreakAdded
                                // again.
                                if (!streakDurationMap.get(streakId).equals(new Pair<>(day, day))) {
                                    streakDurationMap.put(streakId, new Pair<>(day, day));
                                    if(onPlaybackCalendarChanged != null){
                                        onPlaybackCalendarChanged.onStreakAdded(streakId, day, day);
                                    }
                                }
                            }
                            else {
                                streakDurationMap.put(streakId, new Pair<>(day, day));
                                if(onPlaybackCalendarChanged != null){
                                    onPlaybackCalendarChanged.onStreakAdded(streakId, day, day);
                                }
                            }

                            streakId++;
                            break;
                        case PlaybackCalendar.Streak.LEFT:
                            lastStart = day;
                            break;
                        case PlaybackCalendar.Streak.CENTER:
                            break;
                        case PlaybackCalendar.Streak.RIGHT:
                            // A RIGHT seen before any LEFT records no range but still uses up a
                            // streak number.
                            if (lastStart != null) {
                                if(streakDurationMap.containsKey(streakId)) {
                                    if (!streakDurationMap.get(streakId).equals(new Pair<>(lastStart, day))) {
                                        streakDurationMap.put(streakId, new Pair<>(lastStart, day));
                                        if(onPlaybackCalendarChanged != null){
                                            onPlaybackCalendarChanged.onStreakAdded(streakId, lastStart, day);
                                        }
                                    }
                                }
                                else {
                                    streakDurationMap.put(streakId, new Pair<>(lastStart, day));
                                    if(onPlaybackCalendarChanged != null){
                                        onPlaybackCalendarChanged.onStreakAdded(streakId, lastStart, day);
                                    }
                                }

                            }
                            streakId++;
                            break;

                    }
                }
            }

            // ranges numbered past the last streak are no longer present
            synchronized (streakDurationMap) {
                // The map is locked explicitly for this loop because the iteration spans many
                // calls. Removal goes through the iterator so the loop can continue after deleting
                // keys.
                Iterator<Integer> ids = streakDurationMap.keySet().iterator();
                while (ids.hasNext()) {
                    if (ids.next() >= streakId) {
                        ids.remove();
                    }
                }
            }

            // current streak: length of the streak that contains today
            currentStreak = e.e.a_2.a(p.a(streakDurationMap.values())
                    .b(streak1 -> CalendarDay.today().isInRange(streak1.first, streak1.second))
                    .f(streak -> streak.second.dayLengthBetween(streak.first))
                    .b(l -> f.a.a_2.a("Current streak is %d", l)))
                    .a(1);

            // figure max streak length
        maximumStreak = e.e.a_2.a(
                p.a(streakDurationMap.values())
                .c(streak ->
                        p.b(streak.first.dayLengthBetween(streak.second))
                )
                .a(0, (accum, cur) -> {
                    // Keeps the larger of the running value and the length of this range.
                    return cur < accum ? accum : cur;
                })
                .b(ml -> f.a.a_2.a("Max streak is %d", ml)))
                .a(0);

            for(Pair<CalendarDay, CalendarDay> streakRange : streakDurationMap.values()){
                f.a.a_2.a("Streak = %s -> %s (len=%d)", streakRange.first, streakRange.second, streakRange.first.dayLengthBetween(streakRange.second));
        }
        return p.b(true);
    }



    /**
     * Each registration adds a new WeakReference, so adding the same listener twice gives two
     * entries.
     */
    public void addOnPlaybackCalendarChangedListener(PlaybackCalendar.OnPlaybackCalendarChanged onPlaybackCalendarChanged){
        onChangedListeners.add(new WeakReference<PlaybackCalendar.OnPlaybackCalendarChanged>(onPlaybackCalendarChanged));
    }

    public u<Boolean> addPlaybacks(List<Playback> playbacks){
        // A null list gets the same result as a null array in the other overload.
        return playbacks != null ? addPlaybacks(playbacks.toArray(new Playback[playbacks.size()])) : u.a(true);
    }

    /**
     * Adds a batch of playbacks. They are ordered by update time first, so days arrive in date
     * order, and each playback goes through the same day grouping as addPlayback. Here
     * onPlaybackAdded fires for every new day, with no flag to gate it. Results for each playback
     * are combined so refreshStreakMap runs at most once per batch.
     */
    public u<Boolean> addPlaybacks(Playback [] _playbacks) {
        if (_playbacks == null) {
            return u.a(true) ;
        }
        f.a.a_2.a("addPlaybacks(playbacks=%s)", Arrays.toString(_playbacks));
        return p.a(_playbacks)
                // sort everything
                .a((playback1, playback2) -> playback1.getUpdatedAt().compareTo(playback2.getUpdatedAt()))
                .f(playback -> new Pair<>(CalendarDay.from(playback.getUpdatedAt()), playback))
                .f(calendarDayPlaybackPair -> {
                    if(!playbackMap.containsKey(calendarDayPlaybackPair.first)){
                        playbackMap.put(calendarDayPlaybackPair.first, new ArrayList<Playback>());
                    }
                    // A playback already listed under its day, by equals, is not added twice.
                    if(!playbackMap.get(calendarDayPlaybackPair.first).contains(calendarDayPlaybackPair.second)){
                        playbackMap.get(calendarDayPlaybackPair.first).add(calendarDayPlaybackPair.second);
                    }
                    boolean shouldUpdate = false;
                    // The labelling below runs only for a day not already in the list.
                    if(!playbackList.contains(calendarDayPlaybackPair.first)) {
                        // Unlike addPlayback, the add happens inside the lock together with the
                        // re-sort.
                        synchronized (playbackList) {
                            playbackList.add(calendarDayPlaybackPair.first);
                            // after adding, sort
                            List<CalendarDay> sortedList = new ArrayList<>();
                            sortedList.addAll(playbackList);
                            Collections.sort(sortedList, (day1, day2) -> day1.getCalendar().compareTo(day2.getCalendar()));
                            playbackList.clear();
                            playbackList.addAll(sortedList);
                        }
                        if(onPlaybackCalendarChanged != null){
                            onPlaybackCalendarChanged.onPlaybackAdded(calendarDayPlaybackPair.first);
                        }
                        // Must follow the re-sort so that index neighbours are correct.
                        calculateStreakForDay(calendarDayPlaybackPair.first);
                        shouldUpdate = true;
                    }
                    return shouldUpdate;
                })
                .a(false, (updateThis1, updateThis2) -> {
                    // The flags are combined with OR starting from false, so one new day in the
                    // batch is enough to trigger the refresh.
                    return updateThis1 || updateThis2;
                })
                .c(shouldUpdate -> {
                    f.a.a_2.a("shouldUpdate=%b", shouldUpdate);
                    // A batch with only known days skips the rebuild.
                    return shouldUpdate ? refreshStreakMap() : p.b(false);
                })
                 .b(a_2.a())
                 .d();
    }


    public Playback[] getPlaybackForDay(CalendarDay day) {
         // Returns a new array of that day's playbacks, or null when the day has no entry.
         return playbackMap.containsKey(day) && playbackMap.get(day) != null ? playbackMap.get(day).toArray(new Playback[playbackMap.get(day).size()]) : null;
    }

    public boolean hasPlaybackForDay(CalendarDay day) {
        // False both for unknown days and for a day whose list is empty.
        return playbackMap.containsKey(day) && playbackMap.get(day) != null && playbackMap.get(day).size() > 0;
    }

    public int getCurrentStreak() {
        return currentStreak;
    }

    public int getMaximumStreak(){
        return maximumStreak;
    }

    public int getStreakForDay(CalendarDay day){
        // -1 equals Streak.NONE and marks a day without a label.
        return streakMap != null && streakMap.containsKey(day) ? streakMap.get(day) : -1;
    }

    public Collection<Pair<CalendarDay, CalendarDay>> getStreakList(){
        // The returned collection is the map's values view, so it follows later refreshes rather
        // than being a snapshot.
        return streakDurationMap.values();
    }

    /**
     * currentStreak, maximumStreak and the callbacks keep their values, since only the collections
     * are emptied.
     */
    public void clearPlaybacks() {
        playbackList.clear();
        playbackMap.clear();
        streakMap.clear();
        streakDurationMap.clear();
    }

    /**
     * Sets the OnPlaybackCalendarChanged that will receive callbacks when the calendar changes
     *
     * @param onPlaybackCalendarChanged The {@code OnPlaybackCalendarChanged} implementation of this Playback Calendar.
     */
    public void setOnPlaybackCalendarChanged(OnPlaybackCalendarChanged onPlaybackCalendarChanged) {
        // Replaces any previous callback. Passing null turns off the callbacks, because every call
        // site checks for null.
        this.onPlaybackCalendarChanged = onPlaybackCalendarChanged;
    }




    public void removeOnPlaybackCalendarChangedListener(PlaybackCalendar.OnPlaybackCalendarChanged onPlaybackCalendarChanged){
        // Removes each entry whose referent equals the given listener. Entries whose referent has
        // already been cleared are passed over and stay in the list.
        p.a(onChangedListeners)
                .b(calendarChangedWeakReference -> calendarChangedWeakReference != null)
                .b(calendarChangedWeakReference -> calendarChangedWeakReference.get() != null)
                .b(calendarChangedWeakReference -> calendarChangedWeakReference.get().equals(onPlaybackCalendarChanged))
                .c(ocw -> {
                    onChangedListeners.remove(ocw);
                });
    }

    @Override
    public String toString() {
        return "PlaybackCalendar{" +
                "playbackList=" + playbackList +
                ", playbackMap=" + playbackMap +
                ", streakMap=" + streakMap +
                ", streakDurationMap=" + streakDurationMap +
                ", onPlaybackCalendarChanged=" + onPlaybackCalendarChanged +
                ", onChangedListeners=" + onChangedListeners +
                ", currentStreak=" + currentStreak +
                ", maximumStreak=" + maximumStreak +
                '}';
    }

    /**
     * Labels a day's place in a run. SOURCE retention means the annotation serves only
     * compile-time checks of int values.
     */
    @IntDef(value = {Streak.NONE, PlaybackCalendar.Streak.SINGLE, PlaybackCalendar.Streak.LEFT, PlaybackCalendar.Streak.CENTER, PlaybackCalendar.Streak.RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Streak {
        int SINGLE = 0; // single day
        int LEFT = 1; // left of streak
        int CENTER = 2; // middle of streak
        int RIGHT = 3; // end of streak
        // Matches the -1 that getStreakForDay returns for unlabelled days.
        int NONE = -1;
    }

    /**
     * Any value outside the four positions, NONE included, maps to the text NONE.
     */
    public static String toString(int streak) {
        return streak == Streak.SINGLE ? "SINGLE" :
                streak == Streak.LEFT ? "LEFT" :
                        streak == Streak.CENTER ? "CENTER" :
                                streak == Streak.RIGHT ? "RIGHT" :
                                        "NONE";
    }


}
