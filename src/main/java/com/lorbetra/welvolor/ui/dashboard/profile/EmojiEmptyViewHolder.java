/*
 * Builds the view holder for the single row a list shows while it has no items, by inflating the
 * playback-empty layout against the parent without attaching it.
 */
package com.lorbetra.welvolor.ui.dashboard.profile;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbetra.welvolor.R;

/**
 * The single row shown while the history list has no items.
 */
class EmojiEmptyViewHolder extends RecyclerView.ViewHolder {
    /**
     * Private, so the holder is only made through create.
     */
    private EmojiEmptyViewHolder(View view) {
        super(view);
    }

    static EmojiEmptyViewHolder create(ViewGroup parent) {
        return new EmojiEmptyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_playback_empty, parent, false));
    }
}
