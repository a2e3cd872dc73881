/*
 * Shows the workout-of-the-day card in the list of today sections, and gives each bound card its
 * own trailer player that starts on its own and loops. The delegate takes positions that hold a
 * WorkoutOfTheDaySection and inflates the card. On bind, the ViewHolder fills the texts, wires the
 * click and favourite callbacks back to the section, and builds a new player for the trailer URL.
 * The delegate keeps bound holders in a list so that rebind, recycle and dispose can release each
 * player. A holder joins that list only after bind, so its lateinit player is set before any
 * release. The constructor flag picks a cached or an uncached data source for the trailer.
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
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.lorbetra.welvolor.util.CacheDataSourceEventListener
import com.lorbetra.welvolor.util.CacheDataSourceTransferListener
import com.lorbetra.welvolor.util.CustomCacheDataSourceFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DaypartWorkoutOfTheDayAdapterDelegate(private val enableTrailerCache: Boolean) :
    AdapterDelegate<List<TodayGoodLifeSections>>(),
    Disposable,
    DeeplinkDelegate {

    /**
     * These are the holders that have been bound and not yet recycled, and each one owns a live
     * player that onViewRecycled or dispose releases. A holder can appear at most once, because
     * onBindViewHolder adds it only when it is absent.
     */
    private val viewHolders = mutableListOf<ViewHolder>()

    override fun dispose() {
        viewHolders.forEach { it.release() }
    }

    override fun hasId(id: String): Boolean {
        // The delegate answers only deeplinks whose id is exactly "new_workout".
        return id == "new_workout"
    }

    override fun isForViewType(
        items: List<TodayGoodLifeSections>,
        position: Int
    ): Boolean {
        return items[position] is TodayGoodLifeSections.WorkoutOfTheDaySection
    }

    override fun onBindViewHolder(
        items: List<TodayGoodLifeSections>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts assume RecyclerView passes only holders made by onCreateViewHolder and items
        // accepted by isForViewType; anything else throws ClassCastException.
        val vh = holder as ViewHolder
        val daypartingWatchWorkoutSection = items[position] as TodayGoodLifeSections.WorkoutOfTheDaySection

        // A holder still tracked is bound again without a recycle, so its old player goes first.
        if (vh in viewHolders) vh.release()
        // Bind always creates a new player, so the release just above is what stops a rebound
        // holder from keeping its previous player alive.
        vh.bind(daypartingWatchWorkoutSection)
        if (vh !in viewHolders) viewHolders.add(vh)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.today_daypart_workout_widget,
                parent,
                false
            )

        return ViewHolder(view, enableTrailerCache)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Releases only the player of the holder being recycled.
        if (viewHolders.remove(holder)) (holder as ViewHolder).release()
    }

    class ViewHolder(private val view: View, private val enableTrailerCache: Boolean) :
        RecyclerView.ViewHolder(view) {

        /**
         * The player is replaced on every bind. Reading it before the first bind would throw, and
         * the delegate avoids that because it calls release only on holders that are already in
         * its list.
         */
        private lateinit var player: SimpleExoPlayer
        /**
         * One listener pair belongs to each holder and is shared by every cached player this
         * holder creates across binds.
         */
        private val eventListener = CacheDataSourceEventListener()
        private val transferListener = CacheDataSourceTransferListener()

        fun bind(workoutSection: TodayGoodLifeSections.WorkoutOfTheDaySection) {

            val duration = itemView.context.getString(
                R.string.duration_min,
                workoutSection.workout.duration
            )
            val textToExplore = itemView.context.getString(R.string.a_explore_exercise)
            val newWorkout = itemView.context.getString(R.string.a_workout_weekly_updates)
            // The formatted duration and two fixed strings are joined into one line with " - "
            // between them.
            val durationAndNewWorkoutsMessage = "$duration - $textToExplore - $newWorkout"

            itemView.apply {
                val workoutDuration =
                    findViewById<TextView>(R.id.today_daypart_widget_duration)

                workoutDuration.text = durationAndNewWorkoutsMessage
                player = getTrailerPlayer(
                    context,
                    workoutSection.workout.trailer
                )
                itemView.findViewById<PlayerView>(R.id.today_daypart_widget_player)
                    .also {
                        it!!.player = player
                    }

                val subtitleText =
                    findViewById<TextView>(R.id.today_daypart_widget_subtitle)
                subtitleText.text = workoutSection.caption


                findViewById<TextView>(R.id.today_daypart_widget_title).text = workoutSection.title
                findViewById<TextView>(R.id.today_daypart_widget_description).text =
                    workoutSection.description

                // The old listener is detached before isChecked is set. Otherwise the programmatic
                // change would call setFavourite through a listener left over from an earlier
                // bind.
                findViewById<CheckBox>(R.id.workout_heart_check).setOnCheckedChangeListener(null)
                findViewById<CheckBox>(R.id.workout_heart_check)
                    .isChecked = workoutSection.workout.listed

                findViewById<CheckBox>(R.id.workout_heart_check)
                    .setOnCheckedChangeListener { _, favourite ->
                        workoutSection.setFavourite(workoutSection.workout.id, favourite, "exercise")
                    }

                findViewById<ImageView>(R.id.today_daypart_widget_play_button).let {
                    // A completed workout shows a tick background instead of the play icon, and a
                    // click on either still calls onClick with true.
                    if (workoutSection.workout.completed) {
                        it.background = itemView.context.getDrawable(R.drawable.green_round_tick)
                    } else {
                        it.background = itemView.context.getDrawable(R.drawable.icon_play_button)
                    }
                }



                findViewById<ImageView>(R.id.today_daypart_widget_play_button)
                    .setOnClickListener { workoutSection.onClick(workoutSection.workout, true) }


                // The padding frame gives the same action as the play icon, onClick with true,
                // while a tap on the description passes false.
                findViewById<FrameLayout>(R.id.today_daypart_widget_play_button_padding)
                    .setOnClickListener {
                        // start workout
                        workoutSection.onClick(workoutSection.workout, true)

                    }
                findViewById<TextView>(R.id.today_daypart_widget_description)
                    .setOnClickListener { workoutSection.onClick(workoutSection.workout, false) }

                findViewById<Button>(R.id.today_daypart_widget_show_all_workouts_button)
                    .setOnClickListener { workoutSection.onRecentlyAddedWorkoutsClicked() }
            }
        }

        private fun getTrailerPlayer(context: Context, url: String): SimpleExoPlayer {
            // When the flag is true, the player reads through the cache-backed factory in
            // getNewPlayer; when it is false, getPlayer streams through a default data source.
            return if (enableTrailerCache) getNewPlayer(context, url) else getPlayer(context, url)
        }

        /**
         * This builds a progressive source on the custom cache factory, which reports to this
         * holder's listeners, then plays at once and loops the single trailer.
         */
        private fun getNewPlayer(context: Context, url: String): SimpleExoPlayer {
            val dataSourceFactory = CustomCacheDataSourceFactory(
                context,
                eventListener,
                transferListener
            )


            val simpleExoPlayer =
                ExoPlayerFactory.newSimpleInstance(
                    context,
                    DefaultRenderersFactory(context),
                    DefaultTrackSelector(context)
                )

            val mediaSource: MediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
            simpleExoPlayer.prepare(mediaSource)
            simpleExoPlayer.playWhenReady = true
            simpleExoPlayer.repeatMode = Player.REPEAT_MODE_ONE

            return simpleExoPlayer
        }

        /**
         * This is the uncached path: a default data source with a user agent feeds an extractor
         * source, and the autoplay and repeat settings match getNewPlayer.
         */
        private fun getPlayer(context: Context, url: String): SimpleExoPlayer {
            val renderersFactory = DefaultRenderersFactory(context)
            val trackSelector = DefaultTrackSelector(context)
            val simpleExoPlayer =
                ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector)
            simpleExoPlayer.prepare(
                ExtractorMediaSource.Factory(
                    DefaultDataSourceFactory(
                        context,
                        Util.getUserAgent(context, "ExoPlayerCarousel")
                    )
                ).createMediaSource(Uri.parse(url))
            )
            simpleExoPlayer.playWhenReady = true

            simpleExoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            return simpleExoPlayer
        }

        fun release() {
            // Only the player from the latest bind is freed here, so any earlier player must have
            // been released before bind replaced it.
            player.release()
        }
    }
}
