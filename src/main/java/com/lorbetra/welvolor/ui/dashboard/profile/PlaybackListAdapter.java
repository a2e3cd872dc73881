/*
 * Shows a workout history list with date, title, duration and feeling emoji per entry, or a single
 * empty row when the item list is null or empty. It works like the emoji list adapter but has no
 * calories or note texts: the diary only decides whether a tap calls emitFeeling, which publishes
 * a PlaybackFeelingEvent with the playback id and the row's emoji view. Items are set through the
 * public field and read in each RecyclerView callback; one Formatter over a shared StringBuilder
 * builds every duration text.
 */
package com.lorbetra.welvolor.ui.dashboard.profile;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.workout.WorkoutHistoryItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class PlaybackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = PlaybackListAdapter.class.getSimpleName();

    /**
     * Exposed through feelingEvents as a plain Observable, so subscribers cannot emit into it.
     */
    private final rx.subjects.PublishSubject<PlaybackFeelingEvent> feelingSubject;

    public final rx.Observable<PlaybackFeelingEvent> feelingEvents() {
        return this.feelingSubject.asObservable();
    }

    public List<WorkoutHistoryItem> items;

    /**
     * Shared by all rows; onBindViewHolder empties it before each format.
     */
    private StringBuilder formatBuffer;
    private Formatter formatter;

    public PlaybackListAdapter() {
        this.feelingSubject = rx.subjects.PublishSubject.create();
        this.formatBuffer = new StringBuilder();
        this.formatter = new Formatter(this.formatBuffer, Locale.getDefault());
    }

    /**
     * Needs a non-null feeling and a drawable other than -1, and the click that calls it is set
     * only for rows with a diary, so all of these must hold to emit.
     */
    final void emitFeeling(final WorkoutHistoryItem item, final PlaybackListAdapter$PlaybackViewHolder holder) {
        if (item.getFeeling() != null && item.getFeelingDrawable() != -1) {
            this.feelingSubject.onNext(new PlaybackFeelingEvent(item.getPlaybackId(), holder.emoji));
        }
    }

    // without items a single empty view is shown
    @Override
    public int getItemCount() {
        if (this.items != null && this.items.size() != 0) {
            return this.items.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Every position gets the same type: 2 for entries, 1 for the lone empty row.
        if (this.items != null && this.items.size() != 0) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Type 1 is the empty row and has nothing to bind.
        switch (this.getItemViewType(position)) {
            case 2: {
                final PlaybackListAdapter$PlaybackViewHolder playbackHolder = (PlaybackListAdapter$PlaybackViewHolder) holder;
                final WorkoutHistoryItem item = this.items.get(position);
                // Built on each bind with the default locale, giving the full weekday, the day
                // number and the full month name.
                final DateFormat dateFormat = new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault());
                if (item.isProgramWorkout()) {
                    playbackHolder.title.setText(R.string.program_workout);
                }
                else {
                    playbackHolder.title.setText(item.getTitle());
                }
                final long seconds = item.getDuration();
                // Minutes wrap at 60 because hours are shown separately: 7260 seconds gives hours
                // 2 and minutes 1, shown as 2h 01m; 540 seconds gives 9m, padded to width 2.
                final long minutes = seconds / 60L % 60L;
                final long hours = seconds / 3600L;
                // Formatter appends to the shared buffer and toString returns all of it, so it is
                // emptied first.
                this.formatBuffer.setLength(0);
                playbackHolder.length.setText((hours > 0L) ? this.formatter.format("%dh %02dm", new Object[] { hours, minutes }).toString() : this.formatter.format("%2dm", new Object[] { minutes }).toString());
                playbackHolder.date.setText(dateFormat.format(item.getCompletedAt()));
                // The emoji shows only with a non-empty feeling and a
                // drawable other than -1.
                if (item.getFeeling() == null || TextUtils.isEmpty(item.getFeeling()) || item.getFeelingDrawable() == -1) {
                    playbackHolder.emoji.setVisibility(View.GONE);
                }
                else {
                    playbackHolder.emoji.setImageResource(item.getFeelingDrawable());
                    playbackHolder.emoji.setVisibility(View.VISIBLE);
                }
                if (item.getDiary() != null && !TextUtils.isEmpty(item.getDiary())) {
                    playbackHolder.itemView.setOnClickListener(view -> emitFeeling(item, playbackHolder));
                } else {
                    // Cleared so a reused holder does not keep the listener of an entry that had a
                    // diary.
                    playbackHolder.itemView.setOnClickListener(null);
                }
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == 1) {
            return PlaybackEmptyViewHolder.create(parent);
        }
        return PlaybackListAdapter$PlaybackViewHolder.create(parent);
    }
}
