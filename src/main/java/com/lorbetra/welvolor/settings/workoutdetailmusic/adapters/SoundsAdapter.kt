/*
 * Shows a fixed array of SongItem rows with a name, a done mark and a play/pause button pair.
 * Tapping the row or the paused button calls onPlay, and tapping the played button calls onClick,
 * each with the row index. Changes to a row's checked or playing state can be applied through
 * BooleanPayload without redoing the text and listeners.
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.R.id as IdResources
import com.lorbetra.welvolor.core.extentions.inflate
import com.lorbetra.welvolor.settings.workoutmusic.SongItem

class SoundsAdapter(
    private val tracks: Array<SongItem>,
    private val onClick: (Int) -> Unit,
    private val onPlay: (Int) -> Unit
	) : RecyclerView.Adapter<SoundsAdapter.ViewHolder>() {

	class ViewHolder(
		view: View,
		private val onClick: (Int) -> Unit,
		private val onPlay: (Int) -> Unit
	) : RecyclerView.ViewHolder(view) {
        /**
         * The listeners capture position, so callbacks report the index from the last full bind,
         * not from a payload-only update.
         */
        fun bind(sound: SongItem, position: Int) = itemView.run {
        	findViewById<TextView>(IdResources.itemWorkoutDetailListOfTrackName)
                .text = sound.songName
            bindPlayingState(sound.isPlaying)
            bindCheckState(sound.checked)
            setOnClickListener { onPlay(position) }
            findViewById<ImageView>(IdResources.itemWorkoutDetailListOfTrackPausedBTN)
                .setOnClickListener { onPlay(position) }
            findViewById<ImageView>(IdResources.itemWorkoutDetailListOfTrackPlayedBTN)
                .setOnClickListener { onClick(position) }
        }

        /**
         * INVISIBLE keeps the mark's space, so the row layout does not shift when toggled.
         */
        fun bindCheckState(checked: Boolean) {
            itemView.findViewById<ImageView>(IdResources.itemWorkoutDetailListOfTrackDoneMark)
                .visibility = (if(checked) View.VISIBLE else View.INVISIBLE)
        }

        /**
         * Exactly one button shows: playing = true shows the paused button and hides the played
         * one, playing = false the reverse.
         */
        fun bindPlayingState(playing: Boolean) {
            itemView.findViewById<ImageView>(IdResources.itemWorkoutDetailListOfTrackPlayedBTN)
                .visibility =  if(playing) View.INVISIBLE else View.VISIBLE
            itemView.findViewById<ImageView>(IdResources.itemWorkoutDetailListOfTrackPausedBTN)
                .visibility =  if(playing) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun getItemCount(): Int = tracks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(tracks[position], position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {

        // Every payload is applied in order. An empty list or an unknown payload falls through to
        // a full bind.
        val handled = payloads.isNotEmpty() && payloads.all { payload -> when(payload) {
            is BooleanPayload.CheckedPayload -> {
                holder.bindCheckState(payload.value)
                true
            }
            is BooleanPayload.PlayingPayload -> {
                holder.bindPlayingState(payload.value)
                true
            }
            else -> {
                false
            }
        } }
        
        // A full bind reapplies all state from tracks, overwriting any payloads already applied
        // before an unknown one.
        if(!handled) onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = 
        ViewHolder(parent.inflate(R.layout.item_workout_detail_setting_music_list_of_track), onClick, onPlay)

	/**
	 * value is overridden in each subclass so it is a constructor property of the data class and
	 * takes part in equals and toString.
	 */
	sealed class BooleanPayload(open val value: Boolean) {
        data class CheckedPayload(override val value: Boolean) : BooleanPayload(value)
        data class PlayingPayload(override val value: Boolean) : BooleanPayload(value)
    }

}
