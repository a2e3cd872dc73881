/*
 * Orders objects by a strategy fixed at construction: mode 0 compares calendar days, mode 1 lets
 * the first Sortable compare itself with the second, and any other mode delegates to h_2.g.
 */
package app.callbacks2;

import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.playback.models.PlaybackCalendar;

import checks.Intrinsics;

import sorting.Sortable;

import java.util.Comparator;

public final class SortingComparator implements Comparator {
    public final int mode;

    public SortingComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.mode) {
            case 0:
                return PlaybackCalendar.compareDays((CalendarDay) o, (CalendarDay) o2);
            case 1:
                Sortable sortable = (Sortable) o;
                // Only the second argument gets a null check here; a null first argument fails
                // when compareWith is called on it.
                Intrinsics.checkNotNullParameter((Sortable) o2, "o2");
                return sortable.compareWith((Sortable) o2);
            default:
                return com.google.android.exoplayer2.trackselection.b_2.h_2.g(
                        (com.google.android.exoplayer2.trackselection.b_2.h_2) o,
                        (com.google.android.exoplayer2.trackselection.b_2.h_2) o2);
        }
    }
}
