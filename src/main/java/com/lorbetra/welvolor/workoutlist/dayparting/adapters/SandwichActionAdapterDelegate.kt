/*
 * Renders each dayparting sandwich action section as a RecyclerView row that either loops a
 * trailer video in ExoPlayer or shows a still image, along with a title, a duration line, a free
 * label, a favourite toggle and play and show-all callbacks. The delegate claims every position
 * whose item is a SandwichActionSection and creates its holders from one layout. It keeps a list
 * of bound holders so that each holder's player can be released on rebind, on recycle, or when
 * dispose runs. Each holder builds a fresh player on every bind with a trailer, and picks a cached
 * progressive source or a plain extractor source from the flag given at construction. User actions
 * go back through callbacks taken from the bound section.
 */
package com.lorbetra.welvolor.workoutlist.dayparting.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.invisible
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.models.resolveSandwichId
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.lorbetra.welvolor.util.CustomCacheDataSourceFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

/**
 * Deeplink id this delegate answers to in hasId; any other id is refused.
 */
private const val SOURCE_KEY = "dayparting_sandwich"

/**
 * Takes enableTrailerCache once and hands it to every holder it creates, so all rows of one
 * delegate use the same trailer source.
 */
class SandwichActionAdapterDelegate(
    private val enableTrailerCache: Boolean
) : AdapterDelegate<List<TodayGoodLifeSections>>(),
    DeeplinkDelegate, Disposable {

    /**
     * Holders that are bound and not yet recycled; each appears at most once, since
     * onBindViewHolder adds a holder only when it is absent.
     */
    private val viewHolders: MutableList<ViewHolder> = mutableListOf()

    /**
     * Calls release on each tracked holder, and release skips holders that never got a trailer
     * player; the list itself is left as it is.
     */
    override fun dispose() {
        viewHolders.forEach {
            it.release()
        }
    }

    override fun hasId(id: String): Boolean = id == SOURCE_KEY

    /**
     * Matches by item type only, so every SandwichActionSection in the list is rendered by this
     * delegate.
     */
    override fun isForViewType(items: List<TodayGoodLifeSections>, position: Int) =
        items[position] is TodayGoodLifeSections.SandwichActionSection

    override fun onBindViewHolder(
        items: List<TodayGoodLifeSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // A holder still tracked is bound again without a recycle, so its old player goes first.
        if (holder in viewHolders) (holder as ViewHolder).release()
        (holder as ViewHolder).bind(items[position] as TodayGoodLifeSections.SandwichActionSection)

        // Every bound holder is tracked once, so dispose and recycling can reach its player.
        if (holder !in viewHolders) viewHolders.add(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.today_sandwich_action_item, parent, false),
            enableTrailerCache
        )

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Recycling a holder releases only the player of the recycled holder.
        if (viewHolders.remove(holder)) (holder as ViewHolder).release()
    }

    class ViewHolder(private val view: View,
                     private val enableTrailerCache: Boolean
    ) :
        RecyclerView.ViewHolder(view) {

        /**
         * A true flag picks the cache-backed progressive source and a false flag the plain
         * extractor source; both return a player that is already preparing, with autoplay and
         * looping set.
         */
        private fun getTrailerPlayer(context: Context, url: String) : SimpleExoPlayer {
            if (enableTrailerCache){
                return getNewPlayer(context, url)
            } else {
                return getPlayer(context, url)
            }
        }

        /**
         * Builds a player that reads the URL through a default data source tagged with its own
         * user agent, with no cache layer.
         */
        private fun getPlayer(context: Context, url: String): SimpleExoPlayer {
            val mediaDataSourceFactory =
                DefaultDataSourceFactory(
                    context, Util.getUserAgent(
                        context, "ExoPlayerCarousel"
                    )
                )

            val renderersFactory = DefaultRenderersFactory(context)
            val trackSelector = DefaultTrackSelector(context)
            val player = ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector)

            val mediaSource =
                ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(url))
            // prepare starts loading at once, and playWhenReady begins playback when enough is
            // buffered; REPEAT_MODE_ONE restarts the same clip at its end, so the trailer loops
            // while the row is bound.
            player.prepare(mediaSource)
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_ONE
            return player
        }

        private fun getNewPlayer(context: Context, url: String): SimpleExoPlayer {
            // Same setup as getPlayer, except that bytes are read through
            // CustomCacheDataSourceFactory and the URL is wrapped in a MediaItem for the
            // progressive source.
            val mediaDataSourceFactory = CustomCacheDataSourceFactory(context)
            val renderersFactory = DefaultRenderersFactory(context)
            val trackSelector = DefaultTrackSelector(context)

            val player = ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector)

            val mediaSourceUriOnly = ProgressiveMediaSource.Factory(
                mediaDataSourceFactory
            ).createMediaSource(MediaItem.fromUri(url))

            player.prepare(mediaSourceUriOnly)
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_ONE
            return player
        }

        /**
         * Assigned only when a bound section has a trailer, and it keeps the last player even
         * after an image-only bind; release checks isInitialized because a holder may never have
         * had one.
         */
        lateinit var player: SimpleExoPlayer

        fun bind(section: TodayGoodLifeSections.SandwichActionSection) {
            // A null or empty trailer takes the image branch; the player view is made invisible
            // rather than gone, so it keeps its space in the layout.
            if (!section.itemTrailer.isNullOrEmpty()) {
                val url = section.itemTrailer
                // A new player is built on every bind with a trailer; onBindViewHolder releases
                // the previous player of a tracked holder before this runs.
                player = getTrailerPlayer(view.context, url)
                itemView.findViewById<PlayerView>(R.id.trailer_player).player = player
                itemView.findViewById<PlayerView>(R.id.trailer_player).visible()
                itemView.findViewById<ImageView>(R.id.action_item_image).invisible()
            } else {
                itemView.findViewById<PlayerView>(R.id.trailer_player).invisible()
                itemView.findViewById<ImageView>(R.id.action_item_image).visible()
                // An empty image string skips Picasso, and the image view is cleared.
                if (section.itemImage.isNotEmpty()) {
                    Picasso.get()
                        .load(section.itemImage)
                        .into(itemView.findViewById<ImageView>(R.id.action_item_image))
                } else {
                    itemView.findViewById<ImageView>(R.id.action_item_image).let {
                        Picasso.get().cancelRequest(it)
                        it.setImageDrawable(null)
                    }
                }
            }
            // The duration line is the duration_min string filled with section.duration and
            // upper-cased, followed by a bullet and the action title.
            itemView.findViewById<TextView>(R.id.action_duration_type).text =
                "${itemView.context.getString(R.string.duration_min, section.duration)
                        .toUpperCase()} • ${section.actionTitle}"
            itemView.findViewById<TextView>(R.id.action_item_title).text = section.itemTitle
            itemView.findViewById<TextView>(R.id.action_item_description).text =
                section.itemDescription

            itemView.findViewById<TextView>(R.id.action_item_description).setOnClickListener {
                section.onClick(section.actionType, section.itemId)
            }

            // The play button and the frame padding around it both call onPlay with the same
            // arguments, so a tap on the padding counts as a play.
            itemView.findViewById<Button>(R.id.action_play_button).setOnClickListener {
                section.onPlay(section.actionType, section.itemId, section.free)
            }

            itemView.findViewById<FrameLayout>(R.id.action_play_button_padding).setOnClickListener {
                section.onPlay(section.actionType, section.itemId, section.free)
            }

            // gone removes the label from the layout for items that are not free, instead of only
            // hiding it.
            if (section.free) {
                itemView.findViewById<TextView>(R.id.action_item_free_label).visible()
            } else {
                itemView.findViewById<TextView>(R.id.action_item_free_label).gone()
            }

            // The old listener is cleared before isChecked is set, so restoring the saved state on
            // a reused row does not fire setFavourite with the previous section's callback and
            // item.
            itemView.findViewById<CheckBox>(R.id.favourite_heart_check).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.favourite_heart_check).apply {
                isChecked = section.favourite
            }

            itemView.findViewById<CheckBox>(R.id.favourite_heart_check).setOnCheckedChangeListener { _, isChecked ->
                section.setFavourite(section.itemId, isChecked, section.actionType)
            }

            // Both show-all targets pass the section's daypart id, its action id and the sandwich
            // id resolved from actionType; when resolveSandwichId returns null, -1L is passed
            // instead.
            itemView.findViewById<ConstraintLayout>(R.id.action_item_show_all_frame).setOnClickListener {
                section.onShowAll(section.daypartID, section.actionId, resolveSandwichId(section.actionType) ?: -1L)
            }

            itemView.findViewById<TextView>(R.id.action_show_all_button).setOnClickListener {
                section.onShowAll(section.daypartID, section.actionId, resolveSandwichId(section.actionType) ?: -1L)
            }
        }

        /**
         * Frees the current player if one was ever assigned; the holder can be bound again
         * afterwards, since bind assigns a fresh player.
         */
        fun release(){
            if (::player.isInitialized){
                player.release()
            }
        }
    }
}
