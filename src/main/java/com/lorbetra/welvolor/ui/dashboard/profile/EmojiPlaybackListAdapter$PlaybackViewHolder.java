/*
 * Holds the views of one entry in the emoji playback history list. create inflates the row layout
 * without attaching it to the parent, and the private constructor lets ButterKnife fill the
 * annotated fields, which the adapter then writes directly.
 */
package com.lorbetra.welvolor.ui.dashboard.profile;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.R;

class EmojiPlaybackListAdapter$PlaybackViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.emoji)
    ImageView emoji;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.duration)
    TextView duration;

    @BindView(R.id.calories)
    TextView calories;

    /**
     * The note view is kept under the name diary, and the adapter puts the diary text into it.
     */
    @BindView(R.id.note)
    TextView diary;

    private EmojiPlaybackListAdapter$PlaybackViewHolder(final View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public static EmojiPlaybackListAdapter$PlaybackViewHolder create(final ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_playback_emoji, parent, false);
        return new EmojiPlaybackListAdapter$PlaybackViewHolder(view);
    }
}
