/*
 * Shows an array of SongItem as rows with a title, a play/pause toggle and a selection tick. Taps
 * on the row and on the tick report the row's position through onClick, and taps on the toggle
 * report it through onPlay. A caller can refresh one toggle by notifying a row with a
 * BooleanPayload. A full bind reads the SongItem from tracks again, so the array has to hold the
 * current state first.
 */
package com.lorbetra.welvolor.settings.workoutmusic

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.inflate

import kotlinx.android.synthetic.main.item_settings_workout_music.view.*

internal class SongsAdapter(
    private val tracks: Array<SongItem>,
    private val onClick: (position: Int) -> Unit,
    private val onPlay: (position: Int) -> Unit,
) : RecyclerView.Adapter<SongsAdapter.ViewHolder>() {

    // The payload type picks which toggle changes, and value is the new checked state to show, so
    // no other view in the row is touched.
    sealed class BooleanPayload(open val value: Boolean) {
        data class CheckedPayload(override val value: Boolean) : BooleanPayload(value)
        data class PlayingPayload(override val value: Boolean) : BooleanPayload(value)
    }

    override fun getItemCount(): Int = tracks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(tracks[position])
    }

    /** Applies a checked or playing payload to its toggle only; anything else rebinds the whole row. */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Every payload is read in order. An empty list, meaning a full bind was requested, gives
        // a single null here.
        for (payload in payloads.ifEmpty { listOf(null) }) {
            // Payloads are applied in order, so a list of [CheckedPayload(true),
            // PlayingPayload(false)] ticks the row and shows it as not playing in one pass.
            when (payload) {
                null -> holder.bind(tracks[position])
                is BooleanPayload.CheckedPayload -> {
                    holder.bindCheckState(payload.value)
                }
                is BooleanPayload.PlayingPayload -> {
                    holder.bindPlayingState(payload.value)
                }
                else -> holder.bind(tracks[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_settings_workout_music), onClick, onPlay)
    }

    class ViewHolder(
        view: View,
        private val onClick: (Int) -> Unit,
        private val onPlay: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(view) {

        fun bind(song: SongItem) {
            itemView.music_title.text = song.songName

            itemView.play_pause_btn.isChecked = song.isPlaying
            itemView.music_selection_tick.isChecked = song.checked

            // The listeners read bindingAdapterPosition when the click happens, not the position
            // at bind time, so a row that has moved since binding reports where it is now.
            itemView.setOnClickListener { onClick.invoke(bindingAdapterPosition) }
            itemView.play_pause_btn.setOnClickListener { onPlay.invoke(bindingAdapterPosition) }
            itemView.music_selection_tick.setOnClickListener { onClick.invoke(bindingAdapterPosition) }
        }

        /**
         * Changes only the view. The matching SongItem in tracks is not updated, so a later full
         * bind shows whatever that item holds.
         */
        fun bindPlayingState(isPlaying: Boolean) {
            itemView.play_pause_btn.isChecked = isPlaying
        }

        fun bindCheckState(isChecked: Boolean) {
            itemView.music_selection_tick.isChecked = isChecked
        }
    }
}
