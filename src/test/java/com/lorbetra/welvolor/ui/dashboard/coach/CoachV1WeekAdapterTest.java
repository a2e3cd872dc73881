/*
 * Unit tests of CoachV1WeekAdapter's row count, view types and change notifications, run without a
 * RecyclerView. Observers registered on the adapter record its insert and change calls. In these
 * cases, rows before the current position have type 1, the current and later weeks have type 2,
 * and once the current position passes the week count, rows at or beyond it have type 3. The row
 * count becomes the current position plus one.
 */
package com.lorbetra.welvolor.ui.dashboard.coach;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Uses a plain android.app.Application instead of the manifest's application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CoachV1WeekAdapterTest {

    @Test
    public void rowsAreFinishedCurrentOrBonusWeeks() {
        CoachV1WeekAdapter adapter = new CoachV1WeekAdapter();
        assertEquals(0, adapter.getItemCount());

        adapter.setWeekCount(4);
        assertEquals(4, adapter.getItemCount());

        // Moving the current position within the four weeks leaves the count at 4.
        adapter.setCurrentPosition(2);
        assertEquals(4, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));
        assertEquals(2, adapter.getItemViewType(3));

        // past the last week the list grows into bonus rows
        adapter.setCurrentPosition(5);
        // With weekCount 4 and position 5 the count is 5 + 1 = 6, which adds bonus rows 4 and 5.
        assertEquals(6, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(3));
        assertEquals(3, adapter.getItemViewType(4));
        assertEquals(3, adapter.getItemViewType(5));
    }

    @Test
    public void movingPastTheLastWeekAnnouncesTheBonusRows() {
        CoachV1WeekAdapter adapter = new CoachV1WeekAdapter();
        // A one-element array lets the anonymous observer add to a local that Java requires to be
        // effectively final.
        int[] announced = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced[0] += itemCount;
            }
        });
        adapter.setWeekCount(4);
        adapter.setCurrentPosition(5);
        // From an empty adapter, the inserts reported by both calls must add up to the final 6
        // rows.
        assertEquals(6, announced[0]);
    }

    @Test
    public void movingBackRebindsTheWeeksInBetween() {
        CoachV1WeekAdapter adapter = new CoachV1WeekAdapter();
        adapter.setWeekCount(4);
        adapter.setCurrentPosition(3);
        // Slot 0 tracks the lowest changed start and slot 1 the highest exclusive end; MAX_VALUE
        // lets the first min take the first start.
        int[] rebound = {Integer.MAX_VALUE, 0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                rebound[0] = Math.min(rebound[0], positionStart);
                rebound[1] = Math.max(rebound[1], positionStart + itemCount);
            }
        });
        // a new week: rows 0 to 2 are no longer finished
        adapter.setCurrentPosition(0);
        // The changed ranges together span rows 0 to 3, covering the three no longer finished rows
        // and the old current row 3.
        assertEquals(0, rebound[0]);
        assertEquals(4, rebound[1]);
    }
}
