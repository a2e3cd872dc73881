/*
 * Shows a daily-goal section of the today screen as a horizontally snapping carousel of workout
 * cards, each playing a looping trailer video. The outer delegate claims DailyGoalSection items
 * and creates one holder per section. On each bind, that holder builds a fresh carousel adapter
 * over the section's workouts. Each carousel card creates an ExoPlayer when bound, using either a
 * caching or a plain data source depending on enableTrailerCache, and releases it when recycled.
 * dispose runs from delegate holders to their current carousel adapter, which releases its cards'
 * players; updateIsPro follows the same chain.
 */
package com.lorbetra.welvolor.workoutlist

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.util.CustomCacheDataSourceFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.synthetic.main.dailygoal_carousel_item.view.*
import kotlinx.android.synthetic.main.dailygoal_item.view.*

/**
 * Adapter delegate Daily Goal ui section List (Horizontal RV)
 * This adapter is also in charge of managing the lifecycles of exoplayers
 * @param enableTrailerCache
 * if true, a cache datasoruce factory will be used to create the player
 * if false, a simple isntance of the player will be created
 * @param mainisUserPro
 * flag that tells the adapter if the user is pro (to show or not the pro workout label)
 */

@Deprecated(message = "unification project")
class DailyGoalAdapterDelegate(
    var mainisUserPro: Boolean,
    private val showIsFreeLabel: Boolean,
    private val enableTrailerCache: Boolean
) : AdapterDelegate<List<TodayScreenSections>>(), Disposable {

    // Each holder is added once, on its first bind, and never removed, so dispose reaches every holder this
    // delegate has bound.
    private val viewHolders = mutableListOf<DailyGoalViewHolder>()

    // Holders enter the list only together with a bind call, so each one's lateinit carousel
    // adapter is set before dispose reaches it and releases that adapter's players.
    override fun dispose() {
        viewHolders.forEach {
            it.dispose()
        }
    }

    // Claiming only DailyGoalSection positions is what lets onBindViewHolder cast items[position]
    // without a type check.
    override fun isForViewType(items: List<TodayScreenSections>, position: Int): Boolean {
        return items[position] is TodayScreenSections.DailyGoalSection
    }

    override fun onBindViewHolder(
        items: List<TodayScreenSections>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts rely on the delegate contract: isForViewType matched this position, and
        // onCreateViewHolder only ever returns DailyGoalViewHolder.
        val dailyGoalSection =
            items[position] as TodayScreenSections.DailyGoalSection
        (viewHolder as DailyGoalViewHolder).also {
            // A holder rebound to another position is already listed, so the membership check
            // keeps updateIsPro and dispose from reaching it twice.
            if (it !in this.viewHolders) this.viewHolders.add(it)
        }.bind(dailyGoalSection)
    }

    // The holder copies the pro flag current at creation; later changes reach it only through
    // updateIsPro.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.dailygoal_item, parent, false
        )
        return DailyGoalViewHolder(view, mainisUserPro, showIsFreeLabel, enableTrailerCache)
    }

    // The stored flag affects holders created afterwards. Each bound holder forwards the value to
    // its carousel adapter, which only keeps it for cards it creates later. Cards already shown
    // keep their old flag until the section is bound again and a new carousel adapter is built.
    fun updateIsPro(isPro: Boolean) {
        mainisUserPro = isPro
        viewHolders.forEach {
            it.updateIsPro(isPro)
        }
    }

    class DailyGoalViewHolder(
        view: View,
        private var isUserPro: Boolean,
        private val showIsFreeLabel: Boolean,
        private val enableTrailerCache: Boolean
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Set by bind; dispose and updateIsPro read it, so calling either on a holder that was
         * never bound throws UninitializedPropertyAccessException.
         */
        private lateinit var adapter: DailyGoalCarouselAdapter

        init {
            // attach PageSnapHeper to carousel RV
            val snapHelper = PagerSnapHelper()
            // Attaching in init rather than in bind gives each carousel exactly one snap helper
            // across rebinds; it makes a fling settle on a single card.
            snapHelper.attachToRecyclerView(itemView.dailygoal_carousel)
        }

        fun bind(dailyGoal: TodayScreenSections.DailyGoalSection) {
            // this view holder itself is the carousel,
            // we need to init the adapater on bind.
            val dailyGoalCarousel = itemView.dailygoal_carousel
            // A new horizontal layout manager and adapter replace the previous ones on every bind,
            // so no card state carries over between sections.
            dailyGoalCarousel.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            val workouts = dailyGoal.workouts
            val onClick = dailyGoal.onClick
            val onCheckedChanged = dailyGoal.onChechedChanged
            // The field is overwritten, so dispose and updateIsPro act only on the carousel
            // adapter from the latest bind.
            adapter = DailyGoalCarouselAdapter(
                workouts, onClick, onCheckedChanged, isUserPro, showIsFreeLabel, enableTrailerCache
            )
            dailyGoalCarousel.adapter = adapter
        }

        fun dispose() {
            // release all exoplayer instances
            adapter.dispose()
        }

        /**
         * The holder's own flag is passed into the carousel adapter built on the next bind.
         */
        fun updateIsPro(ispro: Boolean) {
            isUserPro = ispro
            adapter.updateIsPro(ispro)
        }

        class DailyGoalCarouselAdapter(
            private val workouts: List<WorkoutUiModel>,
            private val onClick: (WorkoutUiModel) -> Unit,
            private val onCheckChanged: (WorkoutUiModel, Boolean) -> Unit,
            private var isUserPro: Boolean,
            private val showIsFreeLabel: Boolean,
            private val enableTrailerCache: Boolean
        ) : RecyclerView.Adapter<DailyGoalCarouselAdapter.DailyGoalCarouselViewHolder>() {

            /**
             * Filled on every bind and never cleared. dispose releases every entry.
             */
            private val viewHolders = mutableListOf<DailyGoalCarouselViewHolder>()


            /**
             * Calls release once per list entry; a holder bound several times appears several
             * times.
             */
            fun dispose() {
                viewHolders.forEach {
                    it.release()
                }
            }

            /**
             * One card per workout; an empty list gives an empty carousel and creates no players.
             */
            override fun getItemCount(): Int {
                return workouts.size
            }

            override fun onBindViewHolder(
                viewHolder: DailyGoalCarouselViewHolder,
                position: Int
            ) {
                // Added without a duplicate check, so the list grows by one on every bind,
                // including rebinds of recycled holders.
                viewHolders.add(viewHolder)
                // bind creates a new player for this card each time it runs.
                viewHolder.bind(workouts[position], onClick, onCheckChanged)
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): DailyGoalCarouselViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.dailygoal_carousel_item, parent, false
                )
                // New cards receive the adapter's current isUserPro, so a flag changed by
                // updateIsPro shows only on cards created after the change.
                return DailyGoalCarouselAdapter.DailyGoalCarouselViewHolder(
                    view, isUserPro, showIsFreeLabel, enableTrailerCache
                )
            }

            /**
             * Releases the player of the recycled carousel holder only.
             * Each holder gets a new player on its next bind.
             */
            override fun onViewRecycled(viewHolder: DailyGoalCarouselViewHolder) {
                super.onViewRecycled(viewHolder)
                // Releasing here pairs with the player creation in bind, freeing the player's
                // decoders and network loading for a card that has left the screen.
                viewHolder.release()
            }

            fun updateIsPro(ispro: Boolean) {
                isUserPro = ispro
            }

            class DailyGoalCarouselViewHolder(
                viewItemView: View,
                private var isUserPro: Boolean,
                private val showIsFreeLabel: Boolean,
                private val enableTrailerCache: Boolean
            ) : RecyclerView.ViewHolder(viewItemView) {

                private lateinit var player: SimpleExoPlayer
                /**
                 * Resolved once per holder and reused on every bind as the colour passed to the
                 * intensity dots.
                 */
                private val dotsIntensityColor = ContextCompat.getColor(
                    viewItemView.context,
                    R.color.warm_grey
                )

                // for cached data sources
                private fun getNewPlayer(context: Context, url: String): SimpleExoPlayer {
                    // The caching path loads the trailer through CustomCacheDataSourceFactory into
                    // a ProgressiveMediaSource built from a MediaItem.
                    val cacheDataSourceFactory = CustomCacheDataSourceFactory(context)
                    val player = ExoPlayerFactory.newSimpleInstance(
                        context, DefaultRenderersFactory(context),
                        DefaultTrackSelector(context)
                    )
                    // Produces DataSource instances through which media data is loaded.
                    val videoSource = ProgressiveMediaSource.Factory(
                        cacheDataSourceFactory
                    ).createMediaSource(MediaItem.fromUri(url))

                    // Preparing, autoplaying and REPEAT_MODE_ALL together make the trailer start
                    // at once and loop with no further calls.
                    player.prepare(videoSource)
                    player.playWhenReady = true
                    player.repeatMode = Player.REPEAT_MODE_ALL
                    return player
                }

                // for non cached data sources
                @Suppress("DEPRECATION")
                private fun getPlayer(context: Context, url: String): SimpleExoPlayer {
                    // The non-cached path uses the same renderers and track selector but streams
                    // through DefaultDataSourceFactory, whose user agent is built from the
                    // "ExoPlayerCarousel" name.
                    val renderersFactory = DefaultRenderersFactory(context)
                    val trackSelector = DefaultTrackSelector(context)
                    val player = ExoPlayerFactory.newSimpleInstance(
                        context, renderersFactory, trackSelector
                    )

                    // ExtractorMediaSource below is the deprecated API, which is why this method
                    // suppresses DEPRECATION.
                    val dataSourceFactory =
                        DefaultDataSourceFactory(
                            context, Util.getUserAgent(context, "ExoPlayerCarousel")
                        )
                    // This is the MediaSource representing the media to be played.
                    val videoSource = ExtractorMediaSource.Factory(
                        dataSourceFactory
                    ).createMediaSource(Uri.parse(url))

                    // Prepare the player with the source.
                    player.prepare(videoSource)
                    player.playWhenReady = true
                    player.repeatMode = Player.REPEAT_MODE_ALL
                    return player
                }

                private fun getTrailerPlayer(context: Context, url: String): SimpleExoPlayer {
                    // Uses the flag fixed at construction, so every card of this carousel takes
                    // the same path.
                    return if (enableTrailerCache) {
                        getNewPlayer(context, url)
                    } else {
                        getPlayer(context, url)
                    }
                }

                fun bind(
                    workoutUiModel: WorkoutUiModel,
                    onClick: (WorkoutUiModel) -> Unit,
                    onCheckChanged: (WorkoutUiModel, Boolean) -> Unit
                ) {
                    itemView.dailygoal_carousel_workout_title.text = workoutUiModel.title
                    itemView.dailygoal_carousel_workout_category.text = workoutUiModel.category
                    // The duration is inserted into the workout_duration string resource.
                    itemView.dailygoal_carousel_workout_duration.text =
                        itemView.context.getString(R.string.workout_duration, workoutUiModel.duration)
                    itemView.dailygoal_carousel_workout_intensity_value.setText(
                        workoutUiModel.intensity.toDots(dotsIntensityColor),
                        TextView.BufferType.SPANNABLE
                    )
                    // Replaces the lateinit player used by release, so calling release before the
                    // first bind throws.
                    player = getTrailerPlayer(itemView.context, workoutUiModel.trailer)
                    itemView.dailygoal_carousel_player.player = player

                    // Clearing the listener first stops the isChecked update below from firing the
                    // callback that a recycled view still holds for its previous workout.
                    itemView.workout_heart_check.setOnCheckedChangeListener(null)
                    itemView.workout_heart_check.isChecked = workoutUiModel.listed
                    // The new listener reports changes for this bound workout only.
                    itemView.workout_heart_check.setOnCheckedChangeListener { _, isChecked ->
                        onCheckChanged(workoutUiModel, isChecked)
                    }

                    // A click reports the workout bound most recently.
                    itemView.setOnClickListener { onClick(workoutUiModel) }

                    // Example: on the first card, with isUserPro false and showIsFreeLabel true,
                    // the free label shows and the heart hides. At position 1, or for a pro user,
                    // the heart shows and the label hides. NO_POSITION (-1) also takes the else
                    // branch.
                    if (adapterPosition == 0 && !isUserPro && showIsFreeLabel) {
                        itemView.txt_free_label.visible()
                        itemView.workout_heart_check.gone()
                    } else {
                        itemView.txt_free_label.gone()
                        itemView.workout_heart_check.visible()
                    }
                }

                fun release() {
                    // Frees only the player from the latest bind; the view keeps its reference to
                    // that released player until the next bind.
                    player.release()
                }
            }

        }
    }

}
