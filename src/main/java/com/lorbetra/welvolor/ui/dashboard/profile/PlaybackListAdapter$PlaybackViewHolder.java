/*
 * Holds the views of one entry in the plain playback history list: date, emoji, title and a length
 * text. create inflates the row layout unattached, and the private constructor lets ButterKnife
 * fill the annotated fields, which the adapter then writes directly.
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

class PlaybackListAdapter$PlaybackViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.emoji)
    ImageView emoji;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.playback_length)
    TextView length;

    private PlaybackListAdapter$PlaybackViewHolder(final View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public static PlaybackListAdapter$PlaybackViewHolder create(final ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_playback, parent, false);
        return new PlaybackListAdapter$PlaybackViewHolder(view);
    }
}
