/*
 * Shows a mixed list of downloaded workouts, downloaded songs and section titles in one
 * RecyclerView, with one delegate per item kind and DownloadsDiff deciding which rows changed.
 * Click callbacks take a Long id and go to the workout and song delegates; section titles take
 * none. The diff treats items of different kinds as unrelated, matches titles by text and
 * downloads by id, then checks content only for matching pairs.
 */
package com.lorbetra.welvolor.downloads.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.lorbetra.welvolor.offlineplayback.model.DisplayableInDownloads;
import com.lorbetra.welvolor.offlineplayback.model.DownloadedSongUiModel;
import com.lorbetra.welvolor.offlineplayback.model.DownloadedWorkoutUiModel;
import com.lorbetra.welvolor.offlineplayback.model.SectionTitleUiModel;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadsAdapter extends AsyncListDifferDelegationAdapter<DisplayableInDownloads> {

    public DownloadsAdapter(
            Function1<? super Long, Unit> onWorkoutClicked,
            Function1<? super Long, Unit> onSongClicked
    ) {
        // The diff callback has to reach the superclass constructor first, so the null checks on
        // the callbacks can only run after it.
        super(new DownloadsDiff());

        Intrinsics.checkNotNullParameter(onWorkoutClicked, "onWorkoutClicked");
        Intrinsics.checkNotNullParameter(onSongClicked, "onSongClicked");
        this.delegatesManager.a(new DownloadedWorkoutDelegate(onWorkoutClicked));
        this.delegatesManager.a(new DownloadedSongDelegate(onSongClicked));
        this.delegatesManager.a(new SectionTitleDelegate());

    }

    public static final class DownloadsDiff extends DiffUtil.ItemCallback<DisplayableInDownloads> {

        @Override
        public boolean areItemsTheSame(DisplayableInDownloads oldItem, DisplayableInDownloads newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Starts false, so any pair of different kinds, such as a workout and a song that both
            // have id 5, is reported as two different items.
            boolean z = false;
            if (oldItem instanceof SectionTitleUiModel && (newItem instanceof SectionTitleUiModel)) {
                // Titles are compared with Intrinsics.areEqual, which also treats two null titles
                // as equal.
                z = Intrinsics.areEqual(((SectionTitleUiModel) oldItem).getTitle(), ((SectionTitleUiModel) newItem).getTitle());
            } else if ((newItem instanceof DownloadedWorkoutUiModel && (oldItem instanceof DownloadedWorkoutUiModel))) {
                z = ((DownloadedWorkoutUiModel) oldItem).getId() == ((DownloadedWorkoutUiModel) newItem).getId();
            } else if ((newItem instanceof DownloadedSongUiModel) && (oldItem instanceof DownloadedSongUiModel)) {
                z = ((DownloadedSongUiModel) oldItem).getId() == ((DownloadedSongUiModel) newItem).getId();
            }
            return z;
        }

        @Override
        public boolean areContentsTheSame(DisplayableInDownloads oldItem, DisplayableInDownloads newItem) {
            boolean z;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // DiffUtil asks this only for pairs that areItemsTheSame accepted, and for titles that
            // already means equal text, so nothing more needs comparing.
            if ((oldItem instanceof SectionTitleUiModel) && (newItem instanceof SectionTitleUiModel)) {
                return true;
            }
            if (((newItem instanceof DownloadedWorkoutUiModel) && (oldItem instanceof DownloadedWorkoutUiModel)) || ((newItem instanceof DownloadedSongUiModel) && (oldItem instanceof DownloadedSongUiModel))) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                // Workouts and songs rely on their own equals, so any field it covers, not only
                // the id, can make DiffUtil report a change.
                return oldItem.equals(newItem);
            }
            return false;
        }
    }
}
