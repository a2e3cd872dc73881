/*
 * Binds workout cards in the Today list through an adapter delegate. Each card shows either a
 * looping trailer video played by ExoPlayer or a still image, along with intensity and duration
 * text, title, description, a free label and a favourite checkbox. The delegate claims positions
 * that hold a WorkoutUiEntity, inflates the card layout and binds it through the inner ViewHolder.
 * It also remembers every holder it has bound, so dispose can release all of their players at
 * once. A holder owns at most one player: binding a video item releases the previous player before
 * building a new one, and recycling the holder releases it as well. Clicks and favourite toggles
 * are passed on to the optional callbacks, keyed by workout id.
 */
package com.lorbetra.welvolor.ui.home.today.adapters.delegates

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.ui.home.today.entities.DisplayableInToday
import com.lorbetra.welvolor.ui.home.today.entities.Intensity
import com.lorbetra.welvolor.ui.home.today.entities.WorkoutUiEntity
import com.lorbetra.welvolor.util.CustomCacheDataSourceFactory
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player.REPEAT_MODE_ONE
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

/**
 * The enableTrailerCache flag is handed to every holder and decides whether trailers load through
 * the caching data source or over plain HTTP. Either callback may be null, in which case that
 * interaction is silently ignored.
 */
class WorkoutSingleDelegate(
    private val enableTrailerCache: Boolean,
    val onClick: ((workoutId: Long) -> Unit)? = null,
    val onFavoriteClick: ((workoutId: Long, isChecked: Boolean) -> Unit)? = null,
) : AdapterDelegate<List<DisplayableInToday>>(),
    DeeplinkDelegate, Disposable {

    /**
     * Holders are added on their first bind and never removed, so the list also keeps recycled
     * holders; their player is already null, which makes releasing them again a no-op.
     */
    private val viewHolders = mutableListOf<ViewHolder>()

    /**
     * Only this exact literal id matches; any other string, including one that differs only in
     * case, returns false.
     */
    override fun hasId(id: String): Boolean = id == "dayparting_sandwich"

    /**
     * The list is not cleared afterwards, so a second dispose call only re-runs release on players
     * that are already null.
     */
    override fun dispose() {
        for ( holder in viewHolders )
            holder.release()
    }

    override fun isForViewType(items: List<DisplayableInToday>, position: Int): Boolean {
        return items[position] is WorkoutUiEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.today_workout_single_item, parent, false)
        return ViewHolder(v, enableTrailerCache)
    }

    override fun onBindViewHolder(
        items: List<DisplayableInToday>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // If this delegate was not selected through isForViewType, the cast throws a
        // ClassCastException. Payloads are ignored, so a partial update still does a full rebind
        // and builds a new player.
        val item = items[position] as WorkoutUiEntity
        (holder as ViewHolder).bind(item)
        // A linear contains check stops the same holder from being added again when it is bound to
        // another position.
        if (holder !in viewHolders) viewHolders.add(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? ViewHolder)?.release()
    }

    inner class ViewHolder(private val view: View, private val enableTrailerCache: Boolean) :
        RecyclerView.ViewHolder(view) {

        private var player: ExoPlayer? = null

        fun release() {
            player?.release()
            // Clearing the reference makes repeated calls, such as recycle followed by dispose,
            // release each player only once.
            player = null
        }

        /**
         * Streams the URL without a cache. DefaultDataSource wraps the HTTP factory so that
         * non-HTTP URIs still resolve. prepare starts buffering at once, playWhenReady starts
         * playback as soon as enough data is ready, and REPEAT_MODE_ONE loops the single clip.
         */
        private fun getPlayer(context: Context, url: String): ExoPlayer {
            val renderersFactory = DefaultRenderersFactory(context)
            val trackSelector = DefaultTrackSelector(context)
            val builder = ExoPlayer.Builder(context, renderersFactory)
            builder.setTrackSelector(trackSelector)
            val exoPlayer = builder.build()
            val httpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
                setUserAgent("ExoPlayerCarousel")
            }
            val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
            val extractorsFactory = DefaultExtractorsFactory()
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            exoPlayer.setRepeatMode(REPEAT_MODE_ONE)
            return exoPlayer
        }
        /**
         * Builds the same pipeline as getPlayer, but reads through CustomCacheDataSourceFactory,
         * and no custom user agent is set here.
         */
        private fun getNewPlayer(context: Context, url: String): ExoPlayer {
            val dataSourceFactory = CustomCacheDataSourceFactory(context)
            val renderersFactory = DefaultRenderersFactory(context)
            val trackSelector = DefaultTrackSelector(context)
            val builder = ExoPlayer.Builder(context, renderersFactory)
            builder.setTrackSelector(trackSelector)
            val exoPlayer = builder.build()
            val extractorsFactory = DefaultExtractorsFactory()
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()
            exoPlayer.setRepeatMode(REPEAT_MODE_ONE)
            exoPlayer.playWhenReady = true
            return exoPlayer
        }
        /**
         * For example, when enableTrailerCache is true the cached getNewPlayer path is used; when
         * it is false, getPlayer streams directly.
         */
        private fun getTrailerPlayer(context: Context, url: String): ExoPlayer {
            return  if (enableTrailerCache)
                getNewPlayer(context, url)
            else getPlayer(context, url)
        }

        fun bind(entity: WorkoutUiEntity) {
            // INVISIBLE rather than GONE keeps the layout space of the hidden view, so the card
            // does not change size between video and image items.
            itemView.findViewById<PlayerView>(R.id.workoutPlayerView).visibility = if (entity.videoUrl.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            itemView.findViewById<ImageView>(R.id.workoutPlayIv).visibility = if (entity.videoUrl.isEmpty()) View.VISIBLE else View.INVISIBLE
            // Every bind that has a video releases the old player and creates a new one.
            if (entity.videoUrl.isNotEmpty()) {
                // A reused holder may still own the player from its previous item; releasing it
                // first prevents two players from running for the same card.
                release()
                player = getTrailerPlayer(view.context, entity.videoUrl)
                itemView.findViewById<PlayerView>(R.id.workoutPlayerView).player = player
            } else if (entity.image.isNotEmpty()){
                Picasso.get().load(entity.image).into(itemView.findViewById<ImageView>(R.id.workoutPlayIv), null)
            } else {
                // With no video and no image, any pending Picasso load from an earlier bind is
                // cancelled, so it cannot later fill this reused view, and the old picture is
                // cleared.
                itemView.findViewById<ImageView>(R.id.workoutPlayIv).let {
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }
            // The when covers all three Intensity values without an else branch, and each string
            // receives the duration as its format argument.
            val intensityText = when (entity.intensity) {
                Intensity.LOW -> itemView.context.getString(R.string.today_widget_workout_time_intensity_low, entity.duration)
                Intensity.MEDIUM -> itemView.context.getString(R.string.today_widget_workout_time_intensity_medium, entity.duration)
                Intensity.HIGH -> itemView.context.getString(R.string.today_widget_workout_time_intensity_high, entity.duration)
            }
            itemView.findViewById<TextView>(R.id.workoutDurationTv).text = intensityText
            itemView.findViewById<TextView>(R.id.workoutTitle).text = entity.title
            itemView.findViewById<TextView>(R.id.workoutDescription).text = entity.description
            itemView.findViewById<TextView>(R.id.workoutDescription).setDebounceClickListener {
                onClick?.invoke(entity.id)
            }
            // For example, free = true with isPaidUser = true hides the label (GONE); it shows
            // only for free workouts seen by unpaid users.
            itemView.findViewById<TextView>(R.id.workoutFreeLabel).visibility = if (entity.free && entity.isPaidUser.not()) View.VISIBLE else View.GONE
            // The old listener is removed before isChecked is restored. Otherwise, setting the
            // state would fire the previous entity's callback with its id.
            itemView.findViewById<CheckBox>(R.id.workoutFavouriteCb).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.workoutFavouriteCb).isChecked = entity.favourite

            // The play button, the player container and the description all route to the same
            // onClick with this entity's id.
            itemView.findViewById<Button>(R.id.action_play_button).setDebounceClickListener { onClick?.invoke(entity.id) }
            itemView.findViewById<ConstraintLayout>(R.id.workoutPlayerContainer).setDebounceClickListener { onClick?.invoke(entity.id) }
            // Because the listener is attached only after isChecked has been set, only user
            // toggles reach onFavoriteClick.
            itemView.findViewById<CompoundButton>(R.id.workoutFavouriteCb)
                .setOnCheckedChangeListener { _, isChecked ->
                    onFavoriteClick?.invoke(entity.id, isChecked)
                }

        }

    }
}
