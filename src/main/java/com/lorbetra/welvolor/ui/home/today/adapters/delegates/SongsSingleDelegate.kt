/*
 * Binds a single song card in the Today list. The adapter-delegates framework asks isForViewType
 * whether a position holds a SongSingleEntity. onCreateViewHolder inflates
 * today_song_single_widget, and onBindViewHolder hands the entity to ViewHolder.bind. bind fills
 * the image, texts, free mark and favourite state, then wires the card click to onPlay and the
 * heart checkbox to onFavourite, both keyed by the song id. Either callback may be null, and then
 * that interaction does nothing. hasId matches only the id "song".
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.R.id as ViewIds
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.SongSingleEntity
import com.lorbetra.welvolor.ui.home.today.entities.TypeSongs
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

internal class SongsSingleDelegate(
    val onPlay: ((Long, Boolean) -> Unit)? = null,
    val onFavourite: ((Long, Boolean) -> Unit)? = null,
) : AdapterDelegate<List<DisplayableInToday>>(), DeeplinkDelegate {

    override fun hasId(id: String): Boolean {
        return id == "song"
    }

    public override fun isForViewType(items: List<DisplayableInToday>, position: Int): Boolean {
        return items[position] is SongSingleEntity
    }

    public override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.today_song_single_widget, parent, false)
        return ViewHolder(view)
    }

    /**
     * Payloads are ignored, so every bind redraws the whole card. The casts hold because this
     * delegate is only chosen where isForViewType matched a SongSingleEntity at that position.
     */
    public override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ViewHolder).bind(items[position] as SongSingleEntity)
    }

    /**
     * Declared inner so that bind can reach the delegate's onPlay and onFavourite callbacks.
     */
    inner class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bind(item: SongSingleEntity): Unit = with(itemView) {
            // An empty image URL skips loading and clears the view.
            if (item.image.isNotEmpty()) {
                // A null callback means load success or failure is not observed here.
                Picasso.get().load(item.image).into(findViewById<ImageView>(ViewIds.todaySongSingleIv), null)
            } else {
                findViewById<ImageView>(ViewIds.todaySongSingleIv).let {
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }

            // The listener from a previous bind is removed first. Otherwise, setting isChecked on
            // a recycled holder would report the new item's stored state to onFavourite under the
            // old item's id.
            findViewById<CheckBox>(ViewIds.favouriteHearCheck).setOnCheckedChangeListener(null)
            findViewById<CheckBox>(ViewIds.favouriteHearCheck).isChecked = item.favourite

            findViewById<TextView>(ViewIds.todaySongSingleFreeMark).apply {
                // For example, free true with isPaidUser false shows the mark, while free true
                // with isPaidUser true hides it, so a paid user never sees it.
                visibility =  if (item.free && !item.isPaidUser) View.VISIBLE else View.GONE
            }

            findViewById<TextView>(ViewIds.todaySongSingleTitle).text = item.title
            findViewById<TextView>(ViewIds.todaySongSingleDescription).text = item.description
            // With no else branch, a new TypeSongs value needs its own string here before this
            // compiles.
            findViewById<TextView>(ViewIds.todaySongSingleTypeTv).text = when (item.typeSongs) {
                TypeSongs.MEDITATION -> context.getString(R.string.today_widget_meditaion)
                TypeSongs.FOR_FOCUS -> context.getString(R.string.today_widget_focus_music)
                TypeSongs.SLEEP -> context.getString(R.string.today_widget_sleep_music)
            }
            // The duration_min resource receives item.duration as its only format argument.
            findViewById<TextView>(ViewIds.todaySongSinglePlayDurationTv).text =
                context.getString(R.string.duration_min, item.duration)

            findViewById<ConstraintLayout>(ViewIds.todaySongCl).setDebounceClickListener {
                // onPlay receives the song id together with its free flag.
                onPlay?.invoke(item.id, item.free)
            }

            findViewById<CheckBox>(ViewIds.favouriteHearCheck).apply {
                // Attached only after isChecked has been set, so it reports user toggles with the
                // new checked state for this item's id.
                setOnCheckedChangeListener{_, isChecked ->
                    onFavourite?.invoke(item.id, isChecked)
                }
            }
        }
    }
}
