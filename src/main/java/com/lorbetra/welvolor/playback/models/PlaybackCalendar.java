/*
 * Builds the data behind a streaks calendar: addPlaybacks groups playbacks by the calendar day of
 * their updatedAt, keeps a sorted list of distinct days, and gives each new day a streak shape
 * (SINGLE, LEFT, CENTER, RIGHT) from its adjacent list neighbours. After a batch that added at
 * least one new day, refreshStreakMap walks the sorted days to rebuild the numbered start/end
 * ranges, then derives the current and the longest streak. Changes go to one directly set listener
 * and to any number of weakly held ones. The work runs on a new thread, so callbacks arrive there
 * and the shared collections are synchronized wrappers.
 */
package com.lorbetra.welvolor.playback.models;

import androidx.core.util.Pair;

import com.lorbetra.welvolor.model.util.CalendarDay;

import timber.log.Timber;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

/*
    Generates data for the streaks calendar
 */
public class PlaybackCalendar {
    /**
     * Distinct days that have at least one playback, kept in calendar order; a day's streak shape
     * is derived from its position in this list.
     */
    private final List<CalendarDay> playbackList =
            Collections.synchronizedList(new ArrayList<CalendarDay>());

    /**
     * Playbacks per day; no list holds two equal playbacks.
     */
    private final Map<CalendarDay, ArrayList<Playback>> playbackMap =
            Collections.synchronizedMap(new HashMap<CalendarDay, ArrayList<Playback>>());

    /**
     * Streak shape per day, one of the Streak constants.
     */
    private final Map<CalendarDay, Integer> streakMap =
            Collections.synchronizedMap(new HashMap<CalendarDay, Integer>());

    // List of streak beginnings and ends. One element can be used for single date streak begin = end
    // [(beg1,end1), (beg2,end2)]
    private final Map<Integer, Pair<CalendarDay, CalendarDay>> streakDurationMap =
            Collections.synchronizedMap(new HashMap<Integer, Pair<CalendarDay, CalendarDay>>());

    /**
     * Single listener slot: setting it replaces the previous one, and it is notified before the
     * weakly held listeners.
     */
    private OnPlaybackCalendarChanged onPlaybackCalendarChanged;

    /**
     * Registering here does not keep a listener alive; references whose listener was collected
     * stay in the list and are skipped when notifying.
     */
    private final List<WeakReference<OnPlaybackCalendarChanged>> onChangedListeners = Collections.synchronizedList(new ArrayList<WeakReference<OnPlaybackCalendarChanged>>());
    /**
     * Starts at 1, matching the fallback used when no streak covers today; clearPlaybacks restores
     * the same value.
     */
    private int currentStreak = 1;
    private int maximumStreak;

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

    public int getCurrentStreak() {
        return currentStreak;
    }

    public int getMaximumStreak() {
        return maximumStreak;
    }

    /**
     * Resets all day and streak data but keeps every registered listener, and fires no callbacks.
     */
    public void clearPlaybacks() {
        playbackList.clear();
        playbackMap.clear();
        streakMap.clear();
        streakDurationMap.clear();
        currentStreak = 1;
        maximumStreak = 0;
    }

    /**
     * Returns a new array copied from the day's list, or null rather than an empty array when the
     * day has no entry.
     */
    public Playback[] getPlaybackForDay(CalendarDay day) {
        if (playbackMap.containsKey(day) && playbackMap.get(day) != null) {
            return playbackMap.get(day).toArray(new Playback[playbackMap.get(day).size()]);
        } else return null;
    }

    /**
     * Any day never added falls back to NONE.
     */
    public int getStreakForDay(CalendarDay day) {
        if (streakMap != null && streakMap.containsKey(day)) {
            return streakMap.get(day);
        }

        return Streak.NONE;
    }

    /**
     * Returns the live values view of the synchronized map, so its contents follow later refreshes
     * instead of being a snapshot.
     */
    public Collection<Pair<CalendarDay, CalendarDay>> getStreakList() {
        return streakDurationMap.values();
    }

    public boolean hasPlaybackForDay(CalendarDay day) {
        return (playbackMap.containsKey(day) && playbackMap.get(day) != null && playbackMap.get(day).size() > 0);
    }

    public void setOnPlaybackCalendarChanged(OnPlaybackCalendarChanged onPlaybackCalendarChanged) {
        this.onPlaybackCalendarChanged = onPlaybackCalendarChanged;
    }


    /**
     * Each call adds another weak entry, so a listener registered twice is notified twice.
     */
    public void addOnPlaybackCalendarChangedListener(OnPlaybackCalendarChanged onPlaybackCalendarChanged) {
        onChangedListeners.add(new WeakReference<>(onPlaybackCalendarChanged));
    }

    /**
     * Removes every reference whose live referent equals the given listener; references already
     * cleared stay in place, and the direct listener slot is untouched.
     */
    public void removeOnPlaybackCalendarChangedListener(OnPlaybackCalendarChanged onPlaybackCalendarChanged) {
        // iterate over a copy, the listener list is modified while the references are emitted
        Observable.from(new ArrayList<>(onChangedListeners))
                .filter(PlaybackCalendar::isReferenceNonNull)
                .filter(PlaybackCalendar::hasReferent)
                .filter(ref -> sameListener(onPlaybackCalendarChanged, ref))
                .forEach(this::removeReferenceFrom);
    }

    private void removeReferenceFrom(WeakReference<OnPlaybackCalendarChanged> ref) {
        onChangedListeners.remove(ref);
    }

    /**
     * Snapshot of the listeners still alive, taken from a copy so a callback that adds or removes
     * listeners does not disturb the iteration.
     */
    private List<OnPlaybackCalendarChanged> addedListeners() {
        List<OnPlaybackCalendarChanged> listeners = new ArrayList<>();
        for (WeakReference<OnPlaybackCalendarChanged> ref : new ArrayList<>(onChangedListeners)) {
            OnPlaybackCalendarChanged listener = ref != null ? ref.get() : null;
            if (listener != null) {
                listeners.add(listener);
            }
        }
        return listeners;
    }

    /**
     * Completes with true when at least one new day was added and the streaks were rebuilt. It
     * completes with false when every playback fell on a day already present, or when the array is
     * empty, since the reduce then emits only its FALSE seed. A null array completes with true at
     * once without touching any state. Every playback needs a non-null updatedAt, because sorting
     * compares the dates directly.
     */
    public Single<Boolean> addPlaybacks(Playback[] playbacks) {
        if (playbacks == null) {
            return Single.just(Boolean.TRUE);
        }

        Timber.d("addPlaybacks(playbacks=%s)", Arrays.toString(playbacks));
        // Sorting first means a batch's days are visited oldest first; each element is stored by
        // addPlaybackToDay before the next one, and refreshIfChanged runs once after all of them.
        return Observable.from(playbacks)
                .sorted(PlaybackCalendar::compareByUpdateTime)
                .map(PlaybackCalendar::pairByDay)
                .map(this::addPlaybackToDay)
                .reduce(Boolean.FALSE, Boolean::logicalOr) // collects all values and returns true if at least one is true
                .flatMap(this::refreshIfChanged)
                .subscribeOn(Schedulers.newThread())
                .toSingle();
    }

    /**
     * Converts the list to an array and delegates; a null list completes with true and changes
     * nothing.
     */
    public Single<Boolean> addPlaybacks(List<Playback> playbacks) {
        if (playbacks != null) {
            return addPlaybacks(playbacks.toArray(new Playback[playbacks.size()]));
        } else {
            return Single.just(Boolean.TRUE); // don't update if bad input
        }
    }

    /**
     * Returns Integer because it serves as the Func2 comparator for Observable.sorted.
     */
    private static Integer compareByUpdateTime(Playback left, Playback right) {
        return left.getUpdatedAt().compareTo(right.getUpdatedAt());
    }

    private static int compareDayOrder(CalendarDay left, CalendarDay right) {
        return left.getCalendar().compareTo(right.getCalendar());
    }

    /**
     * Keys the playback by the calendar day of its updatedAt, so several playbacks from one day
     * share a key.
     */
    private static Pair<CalendarDay, Playback> pairByDay(Playback playback) {
        return new Pair<>(CalendarDay.from(playback.getUpdatedAt()), playback);
    }

    /*
    * Adds playback to data structure for the given day.
    * Returns "true" if the day was not in the calendar yet, false otherwise
    * */
    private Boolean addPlaybackToDay(Pair<CalendarDay, Playback> playbackPair) {
        // The check-then-put and contains-then-add pairs run under the map lock, so concurrent
        // batches cannot create two lists for one day or add the same playback twice.
        synchronized (playbackMap) {
            if (!playbackMap.containsKey(playbackPair.first)) {
                playbackMap.put(playbackPair.first, new ArrayList<Playback>());
            }

            if (!playbackMap.get(playbackPair.first).contains(playbackPair.second)) {
                playbackMap.get(playbackPair.first).add(playbackPair.second);
            }
        }

        // Unlocked pre-check; it is repeated inside the lock because another thread may add the
        // day in between, and in that case the day does not count as new.
        if (!playbackList.contains(playbackPair.first)) {
            synchronized (playbackList) {
                if (playbackList.contains(playbackPair.first)) {
                    return false;
                }
                playbackList.add(playbackPair.first);
                // Re-sorts after every insert so that the neighbours calculateStreakForDay finds
                // are the chronologically adjacent days.
                List<CalendarDay> sortedCopy = new ArrayList<>();
                sortedCopy.addAll(playbackList);
                Collections.sort(sortedCopy, (t0, t1) ->
                        compareDayOrder(t0, t1));
                playbackList.clear();
                playbackList.addAll(sortedCopy);
            }

            // Callbacks run outside the list lock, on the thread running the batch.
            if (onPlaybackCalendarChanged != null) {
                onPlaybackCalendarChanged.onPlaybackAdded(playbackPair.first);
            }
            for (OnPlaybackCalendarChanged listener : addedListeners()) {
                listener.onPlaybackAdded(playbackPair.first);
            }
            if (playbackPair.first != null) {
                // The shape is set while the day is added, so later days in the same batch see
                // this day as a neighbour.
                calculateStreakForDay(playbackPair.first);
            }
            return true;
        }

        return false;
    }

    /**
     * Sets the streak shape of a newly added day from its list neighbours and updates those
     * neighbours.
     */
    private void calculateStreakForDay(CalendarDay day) {
        // yesterday and tomorrow come from moving one Calendar by -1 and then by +2 days; they
        // bound which list neighbours count as touching this day.
        Calendar yesterDayCal = day.getCalendar();
        yesterDayCal.add(Calendar.DAY_OF_MONTH, -1);
        CalendarDay yesterday = CalendarDay.from(yesterDayCal);
        yesterDayCal.add(Calendar.DAY_OF_MONTH, 2);
        CalendarDay tomorrow = CalendarDay.from(yesterDayCal);
        int streak = Streak.SINGLE;
        synchronized (playbackList) {
            CalendarDay prevDay = null, nextDay = null;
            int dayIndex = 0;
            // Keeps the last matching index; dayIndex stays 0 when nothing matches.
            for (int i = 0; i < playbackList.size(); i++) {
                if (playbackList.get(i).equals(day)) {
                    dayIndex = i;
                }
            }

            if (dayIndex > 0) {
                prevDay = playbackList.get(dayIndex - 1);
            }
            if (playbackList.size() > dayIndex + 1) {
                nextDay = playbackList.get(dayIndex + 1);
            }

            // A neighbour outside the yesterday-to-tomorrow range is dropped, so a gap between
            // days ends the streak there.
            if (prevDay != null && !prevDay.isInRange(yesterday, tomorrow)) {
                prevDay = null;
            }
            if (nextDay != null && !nextDay.isInRange(yesterday, tomorrow)) {
                nextDay = null;
            }
            // Both neighbours touching gives CENTER, only the earlier one gives RIGHT, only the
            // later one gives LEFT, and neither leaves SINGLE.
            if (prevDay != null) {
                if (nextDay == null)
                    streak = Streak.RIGHT;
                else
                    streak = Streak.CENTER;
            } else if (nextDay != null) streak = Streak.LEFT;

            streakMap.put(day, streak);
            // Neighbours are reshaped as well: an earlier SINGLE becomes LEFT and any other
            // earlier shape becomes CENTER; a later SINGLE becomes RIGHT and any other later shape
            // becomes CENTER. Example: days 1 and 3 are SINGLE, and adding 2 makes 2 CENTER, 1
            // LEFT and 3 RIGHT. With 1 LEFT and 2 RIGHT, adding 3 makes 3 RIGHT and 2 CENTER.
            switch (streak) {
                case Streak.CENTER:
                    if (streakMap.containsKey(prevDay) && streakMap.get(prevDay) == Streak.SINGLE) {
                        streakMap.put(prevDay, Streak.LEFT);
                    } else {
                        streakMap.put(prevDay, Streak.CENTER);
                    }
                    // falls through to update the later neighbour
                case Streak.LEFT:
                    if (streakMap.containsKey(nextDay) && streakMap.get(nextDay) == Streak.SINGLE) {
                        streakMap.put(nextDay, Streak.RIGHT);
                    } else {
                        streakMap.put(nextDay, Streak.CENTER);
                    }
                    break;
                case Streak.RIGHT:
                    if (streakMap.containsKey(prevDay) && streakMap.get(prevDay) == Streak.SINGLE) {
                        streakMap.put(prevDay, Streak.LEFT);
                    } else {
                        streakMap.put(prevDay, Streak.CENTER);
                    }
                    break;
            }
        }
    }

    /**
     * Runs the full rebuild only when the batch added a new day; otherwise it emits false and
     * leaves the ranges and both counters unchanged.
     */
    private Observable<Boolean> refreshIfChanged(Boolean shouldUpdate) {
        Timber.d("shouldUpdate=%b", shouldUpdate);
        if (shouldUpdate) {
            return refreshStreakMap();
        }
        return Observable.just(Boolean.FALSE);
    }

    private Observable<Boolean> refreshStreakMap() {
        int streakCount = 1;
        CalendarDay start = null;
        synchronized (playbackList) {
            List<CalendarDay> sortedCopy = new ArrayList<>(playbackList);
            Collections.sort(sortedCopy, (t0, t1) -> compareDayOrder(t0, t1));
            playbackList.clear();
            playbackList.addAll(sortedCopy);
        }
        // Walks days in order: SINGLE records (day, day) at the current index, LEFT remembers the
        // start, CENTER is skipped, and RIGHT records (start, day); each SINGLE or RIGHT advances
        // the index. Example: days 1, 2, 3 and 5 shaped LEFT, CENTER, RIGHT, SINGLE give {1: (1,
        // 3), 2: (5, 5)} and end with streakCount 3.
        for (int i = 0; i < playbackList.size(); i++) {
            CalendarDay currentDay = playbackList.get(i);
            if (streakMap.containsKey(currentDay)) {
                switch (streakMap.get(currentDay)) {
                    case Streak.SINGLE:
                        // onStreakAdded fires only when the index is new or its range changed, so
                        // unchanged streaks are not announced again.
                        if (streakDurationMap.containsKey(streakCount)) {
                            if (!Objects.equals(streakDurationMap.get(streakCount),
                                    new Pair<>(currentDay, currentDay))) {
                                streakDurationMap.put(streakCount, new Pair<>(currentDay, currentDay));
                                if (onPlaybackCalendarChanged != null) {
                                    onPlaybackCalendarChanged.onStreakAdded(streakCount, currentDay, currentDay);
                                }
                                for (OnPlaybackCalendarChanged listener : addedListeners()) {
                                    listener.onStreakAdded(streakCount, currentDay, currentDay);
                                }
                            }
                        } else {
                            streakDurationMap.put(streakCount, new Pair<>(currentDay, currentDay));
                            if (onPlaybackCalendarChanged != null) {
                                onPlaybackCalendarChanged.onStreakAdded(streakCount, currentDay, currentDay);
                            }
                            for (OnPlaybackCalendarChanged listener : addedListeners()) {
                                listener.onStreakAdded(streakCount, currentDay, currentDay);
                            }
                        }
                        streakCount++;
                        break;
                    case Streak.LEFT:
                        start = currentDay;
                        break;
                    case Streak.RIGHT:
                        CalendarDay end = currentDay;
                        if (start != null) {
                            if (streakDurationMap.containsKey(streakCount)) {
                                if (!Objects.equals(streakDurationMap.get(streakCount),
                                        new Pair<>(start, end))) {
                                    streakDurationMap.put(streakCount, new Pair<>(start, end));
                                    if (onPlaybackCalendarChanged != null) {
                                        onPlaybackCalendarChanged.onStreakAdded(streakCount, start, end);
                                    }
                                    for (OnPlaybackCalendarChanged listener : addedListeners()) {
                                        listener.onStreakAdded(streakCount, start, end);
                                    }
                                }
                            } else {
                                streakDurationMap.put(streakCount, new Pair<>(start, end));
                                if (onPlaybackCalendarChanged != null) {
                                    onPlaybackCalendarChanged.onStreakAdded(streakCount, start, end);
                                }
                                for (OnPlaybackCalendarChanged listener : addedListeners()) {
                                    listener.onStreakAdded(streakCount, start, end);
                                }
                            }
                        }
                        streakCount++;
                        break;
                }
            }
        }

        // Indices at or above the final count belong to streaks that no longer exist, for instance
        // after two streaks merged into one, and are dropped without a callback; iterating a copy
        // of the key set avoids changing the map while walking it.
        for (Integer index : new ArrayList<>(streakDurationMap.keySet())) {
            if (index >= streakCount) {
                streakDurationMap.remove(index);
            }
        }

        // Determine current streak
        currentStreak = Observable.from(streakDurationMap.values())
                .filter(PlaybackCalendar::containsToday)
                .map(PlaybackCalendar::streakLengthFromEnd)
                .doOnNext(PlaybackCalendar::logCurrentStreakValue)
                .toBlocking()
                .firstOrDefault(1);

        // Longest streak by dayLengthBetween over every stored range; the reduce seed makes it 0
        // when no range exists.
        maximumStreak = Observable.from(streakDurationMap.values())
                .flatMap(PlaybackCalendar::streakLengthFor)
                .reduce(0, PlaybackCalendar::largerOf)
                .doOnNext(PlaybackCalendar::logMaxStreak)
                .toBlocking()
                .firstOrDefault(0);

        // --------------------- debug ------------------------
        for (Pair<CalendarDay, CalendarDay> pair : streakDurationMap.values()) {
            // Logging only; it changes no state.
            Timber.d("Streak = %s -> %s (len=%d)",
                    pair.first, pair.second, pair.first.dayLengthBetween(pair.second));
        }

        // Always emits true, which addPlaybacks passes on as its result.
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Selects the streak covering today for currentStreak; when none covers today, currentStreak
     * falls back to 1.
     */
    private static Boolean containsToday(Pair<CalendarDay, CalendarDay> startEnd) {
        return CalendarDay.today().isInRange(startEnd.first, startEnd.second);
    }

    /**
     * Measures from end back to start, the reverse of the argument order in streakLengthFor.
     */
    private static Integer streakLengthFromEnd(Pair<CalendarDay, CalendarDay> startEnd) {
        return startEnd.second.dayLengthBetween(startEnd.first);
    }

    /**
     * Wrapped in an Observable only so that it can serve flatMap.
     */
    private static Observable<Integer> streakLengthFor(Pair<CalendarDay, CalendarDay> startEnd) {
        Integer length = startEnd.first.dayLengthBetween(startEnd.second);
        return Observable.just(length);
    }

    /**
     * On a tie the later value is kept; with the seed 0 the result is never below 0.
     */
    private static Integer largerOf(Integer current, Integer next) {
        return next >= current ? next : current;
    }

    private static void logMaxStreak(Integer maxStreak) {
        Timber.d("Max streak is %d", maxStreak);
    }

    private static void logCurrentStreakValue(Integer currentStreak) {
        Timber.d("Current streak is %d", currentStreak);
    }

    private static Boolean isReferenceNonNull(WeakReference<OnPlaybackCalendarChanged> ref) {
        return ref != null;
    }

    private static Boolean hasReferent(WeakReference<OnPlaybackCalendarChanged> ref) {
        return ref.get() != null;
    }

    private static Boolean sameListener(OnPlaybackCalendarChanged listener, WeakReference<OnPlaybackCalendarChanged> weakRef) {
        // Reached only after hasReferent has passed, which checks get() for a cleared reference.
        return weakRef.get().equals(listener);
    }

    /**
     * With SOURCE retention the annotation only marks int parameters as streak shapes and is
     * absent at runtime; the constants are plain ints stored in streakMap.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface Streak {
        int NONE = -1;
        int SINGLE = 0;                 // 1 day streak
        int LEFT = 1;                   // 2 or more
        int CENTER = 2;
        int RIGHT = 3;
    }

    /**
     * Any value outside the known constants, not just NONE, prints as NONE.
     */
    public static String toString(@Streak int streakType) {
        switch (streakType) {
            case Streak.SINGLE:
                return "SINGLE";
            case Streak.LEFT:
                return "LEFT";
            case Streak.CENTER:
                return "CENTER";
            case Streak.RIGHT:
                return "RIGHT";
            case Streak.NONE:
            default:
                return "NONE";
        }
    }

    /**
     * Callbacks may arrive on a background thread, because addPlaybacks subscribes on a new
     * thread.
     */
    public interface OnPlaybackCalendarChanged {
        void onPlaybackAdded(CalendarDay day);

        void onDayStreakChanged(CalendarDay day, int streakType);

        void onStreakAdded(int streakIndex, CalendarDay begin, CalendarDay end);
    }
}
