/*
 * Shows a workout history list with date, title, duration, calories, feeling emoji and diary note
 * per entry, or a single empty row when there are no items. The owner sets the public items list,
 * and the RecyclerView reads it in getItemCount, getItemViewType and onBindViewHolder. Tapping an
 * entry that has a diary calls emitFeeling, which publishes a PlaybackFeelingEvent with the
 * playback id and the row's emoji view to feelingEvents subscribers. One Formatter writing into a
 * shared StringBuilder builds every duration text.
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

public class EmojiPlaybackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = EmojiPlaybackListAdapter.class.getSimpleName();

    /**
     * Created once in the constructor and handed out only as an Observable, so outside code can
     * subscribe but not emit.
     */
    private final rx.subjects.PublishSubject<PlaybackFeelingEvent> feelingSubject;

    public final rx.Observable<PlaybackFeelingEvent> feelingEvents() {
        return this.feelingSubject.asObservable();
    }

    /**
     * Public and read directly in each callback; the adapter never notifies the RecyclerView of
     * changes on its own.
     */
    public List<WorkoutHistoryItem> items;

    /**
     * Backing buffer of formatter; every format call appends to it, so it is emptied before each
     * use.
     */
    private StringBuilder formatBuffer;
    private Formatter formatter;

    public EmojiPlaybackListAdapter() {
        this.feelingSubject = rx.subjects.PublishSubject.create();
        this.formatBuffer = new StringBuilder();
        this.formatter = new Formatter(this.formatBuffer, Locale.getDefault());
    }

    /**
     * Emits only when a feeling is set and its drawable is not -1; an empty feeling string still
     * passes this check.
     */
    final void emitFeeling(final WorkoutHistoryItem item, final EmojiPlaybackListAdapter$PlaybackViewHolder holder) {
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
        if (this.items != null && this.items.size() != 0) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Type 1, the empty row, has no data, so only type 2 is bound.
        switch (this.getItemViewType(position)) {
            case 2: {
                final EmojiPlaybackListAdapter$PlaybackViewHolder playbackHolder = (EmojiPlaybackListAdapter$PlaybackViewHolder) holder;
                final WorkoutHistoryItem item = this.items.get(position);
                // The pattern gives the full weekday name, the day number and the full month name.
                final DateFormat dateFormat = new SimpleDateFormat("EEEE, d MMMM");
                if (item.isProgramWorkout()) {
                    playbackHolder.title.setText(R.string.program_workout);
                }
                else {
                    playbackHolder.title.setText(item.getTitle());
                }
                final long seconds = item.getDuration();
                // Minutes wrap at 60 because hours are shown separately: 3725 seconds gives hour 1
                // and min 2 (3725 / 60 = 62, 62 % 60 = 2), shown as 1h 02m; 125 seconds gives min
                // 2, shown as " 2m" by the width-2 pad.
                final long min = seconds / 60L % 60L;
                final long hour = seconds / 3600L;
                // Formatter appends and toString returns the whole buffer, so it is cleared first.
                this.formatBuffer.setLength(0);
                playbackHolder.duration.setText((hour > 0L) ? this.formatter.format("%dh %02dm", new Object[] { hour, min }).toString() : this.formatter.format("%2dm", new Object[] { min }).toString());
                playbackHolder.date.setText(dateFormat.format(item.getCompletedAt()));
                playbackHolder.calories.setText(playbackHolder.itemView.getContext().getString(R.string.calories_format, new Object[] { item.getCalories() }));
                // Shown only for a non-empty feeling with a drawable other than -1.
                if (item.getFeeling() == null || TextUtils.isEmpty(item.getFeeling()) || item.getFeelingDrawable() == -1) {
                    playbackHolder.emoji.setVisibility(View.GONE);
                }
                else {
                    playbackHolder.emoji.setImageResource(item.getFeelingDrawable());
                    playbackHolder.emoji.setVisibility(View.VISIBLE);
                }
                // Only rows with a diary are clickable; clearing the listener otherwise keeps a
                // reused holder from firing an earlier entry's click.
                if (item.getDiary() == null || TextUtils.isEmpty(item.getDiary())) {
                    playbackHolder.diary.setVisibility(View.GONE);
                    playbackHolder.itemView.setOnClickListener(null);
                }
                else {
                    playbackHolder.diary.setVisibility(View.VISIBLE);
                    playbackHolder.diary.setText(item.getDiary());
                    playbackHolder.itemView.setOnClickListener(view -> emitFeeling(item, playbackHolder));
                }
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == 1) {
            return EmojiEmptyViewHolder.create(parent);
        }
        return EmojiPlaybackListAdapter$PlaybackViewHolder.create(parent);
    }
}
