/*
 * Shows one workout's detail screen and acts as the View side of WorkoutDetailScreen, driven by
 * WorkoutDetailPresenter. onCreate injects dependencies, attaches the presenter and wires the
 * views, and each onResume asks the presenter to load the workout named by the intent extras. The
 * presenter calls back into setContent, setAdapterContent, putDownloadButtonInState, the dialogs
 * and the navigation methods, while toolbar and bottom-sheet clicks are forwarded to it.
 * setContent starts a looping trailer in a lazily built ExoPlayer. The trailer comes from a cached
 * source or a plain HTTP source depending on a feature flag, or from the DownloadManager index
 * when offline playback was requested. The player is stopped in onStop and released in onDestroy,
 * where the presenter is also detached.
 */
package com.lorbetra.welvolor.workoutdetail

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.extentions.dpToPx
import com.lorbetra.welvolor.core.getTarget
import com.lorbetra.welvolor.core.models.WorkoutDetailBottomSheetDataModel
import com.github.florent37.viewtooltip.ViewTooltip
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.featureflag.Features
import com.lorbetra.welvolor.offlineplayback.model.DownloadState
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.util.CacheDataSourceEventListener
import com.lorbetra.welvolor.util.CacheDataSourceTransferListener
import com.lorbetra.welvolor.util.CustomCacheDataSourceFactory
import com.lorbetra.welvolor.workoutdetail.R as WorkoutDetailR
import com.lorbetra.welvolor.workoutdetail.adapter.WorkoutDetailBottomSheetAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso

import javax.inject.Inject

class WorkoutDetailActivity : AppCompatActivity(), WorkoutDetailScreen.View {

    /**
     * Intent extra keys are read in onResume, onPlayClicked and startWorkoutPlayback, and
     * DEFAULT_COLLECTION_ID is the sentinel meaning no collection was passed.
     */
    companion object {
        const val COLLECTION_ID = "collection_id"
        const val DEFAULT_COLLECTION_ID = -1L
        const val ID = "id"
        const val PARENT_ID = "parent_id"
        const val WORKOUT_CHALLENGE_DAY = "workout_challenge_day"
        /**
         * onActivityResult acts only on results carrying this request code.
         */
        const val SHARE_REQUEST_CODE = 12333
        const val PLAY_EVEN_IF_NOT_PAID = "force_even_if_not_paid"
        const val OFFLINE_PLAYBACK = "offline_playback"
    }

    /**
     * Reset from the OFFLINE_PLAYBACK extra on every onResume before loadContent runs, and read by
     * both trailer start methods to pick the download-cache source over the network one.
     */
    private var offlinePlayback: Boolean = false

    /**
     * These fields are filled by App.appComponent.inject in onCreate, which must run before
     * anything touches them, including presenter.attach.
     */
    @Inject lateinit var presenter: WorkoutDetailPresenter
    @Inject lateinit var downloadCache: SimpleCache
    @Inject lateinit var dataSourceFactory: DefaultHttpDataSource.Factory
    @Inject lateinit var downloadManager: DownloadManager
    @Inject lateinit var featureFlagManager: FeatureFlagManager
    @Inject lateinit var navigator: Navigator
    private val bottomSheetAdapter by lazy { WorkoutDetailBottomSheetAdapter() }
    /**
     * Mirrors the heart icon and is changed only through setMenuItemHeartIcon, so the field and
     * the icon stay in step.
     */
    private var isChecked: Boolean = false
    /**
     * Assigned in showToolTip and used as the tooltip's anchor.
     */
    private var libraryCheckbox: View? = null
    override fun goToSalesPage() {
        navigator.showSalesScreen(this, NavigationTarget.Previous)
    }

    /**
     * DOWNLOADING hides the button with INVISIBLE, so it keeps its place in the toolbar, and shows
     * the spinner. The other two states hide the spinner and swap the button's icon.
     */
    override fun putDownloadButtonInState(state: DownloadState) {
        when (state) {
            DownloadState.DOWNLOADED ->  {
                findViewById<ImageView>(R.id.workoutDetailToolbarDownloadBTN).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.workoutDetailToolbarDownloadProgress).visibility = View.GONE
                findViewById<ImageView>(R.id.workoutDetailToolbarDownloadBTN).setImageResource(R.drawable.ic_button_downloaded_icon)
            }
            DownloadState.DOWNLOADING ->  {
                findViewById<ImageView>(R.id.workoutDetailToolbarDownloadBTN).visibility = View.INVISIBLE
                findViewById<ProgressBar>(R.id.workoutDetailToolbarDownloadProgress).visibility = View.VISIBLE
            }
            DownloadState.NOT_DOWNLOADED ->  {
                findViewById<ImageView>(R.id.workoutDetailToolbarDownloadBTN).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.workoutDetailToolbarDownloadProgress).visibility = View.GONE
                findViewById<ImageView>(R.id.workoutDetailToolbarDownloadBTN).setImageResource(R.drawable.ic_button_download_icon)
            }
        }
    }

    /**
     * The player already exists at this point because initViews touched the lazy property.
     * Detaching the presenter stops further callbacks into this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
        presenter.detach()
    }

    /**
     * stop drops the prepared media, so the trailer plays again only when startPlayer runs again
     * through setContent.
     */
    override fun onStop() {
        super.onStop()
        player.stop()
    }

    /**
     * Runs from onCreate after setContentView, so every findViewById here resolves against the
     * inflated layout.
     */
    private fun initListener() {
        findViewById<ImageView>(R.id.workoutDetailToolbarBackBTN).setOnClickListener { onBackClicked(it) }
        findViewById<ImageView>(R.id.workoutDetailToolbarFavoriteBTN).setOnClickListener { onFavoriteClicked(it) }
        findViewById<ImageView>(R.id.workoutDetailToolbarDownloadBTN).setOnClickListener { onDownloadClicked(it) }
        findViewById<ImageView>(R.id.workoutDetailToolbarShareBTN).setOnClickListener { onShareClicked(it) }
        findViewById<MaterialButton>(R.id.workoutDetailBottomSheetStartWorkoutBTN).setOnClickListener { onPlayClicked(it) }
        findViewById<MaterialButton>(R.id.workoutDetailBottomSheetMusicSettingBTN).setOnClickListener { onMusicSettingClicked(it) }

    }

    private fun onMusicSettingClicked(view: View) {
        presenter.sendClickSettingButtonEvent()
        navigator.goToWorkoutMusicSetting(this)
    }

    /**
     * A missing extra defaults to false and is passed on unchanged to the presenter.
     */
    private fun onPlayClicked(view: View) {
        val playEvenIfNotPaid = intent.getBooleanExtra(PLAY_EVEN_IF_NOT_PAID, false)
        presenter.onPlayButtonClicked(playEvenIfNotPaid)
    }

    /**
     * The share text is resolved from resources here, so the presenter receives a localized
     * string.
     */
    private fun onShareClicked(view: View) {
        val shareText = getString(WorkoutDetailR.string.share_workout_text)
        presenter.onShareClicked(shareText)
    }

    private fun onBackClicked(view: View) {
        goBack()
    }

    /**
     * The presenter gets the negated value before setMenuItemHeartIcon flips isChecked. Swapping
     * these two calls would send the old state. For example, when isChecked is false, the
     * presenter gets true and the icon becomes favorited.
     */
    private fun onFavoriteClicked(view: View) {
        presenter.onCheckedFavorite(!isChecked)
        setMenuItemHeartIcon(!isChecked)
    }

    private fun onDownloadClicked(view: View) {
        presenter.onDownloadClicked()
    }

    /**
     * Only the positive button calls presenter.removeWorkout. The empty negative lambda just lets
     * the dialog dismiss.
     */
    override fun showRemoveDialog() {
        val builder = AlertDialog.Builder(this)
        // The lowercased "workout" string is substituted into both the body and title templates.
        builder.setMessage(getString(WorkoutDetailR.string.a_download_delete_body, getString(WorkoutDetailR.string.workout).lowercase()))
            .setTitle(getString(WorkoutDetailR.string.a_download_delete_title, getString(WorkoutDetailR.string.workout).lowercase()))
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(WorkoutDetailR.string.a_download_delete_delete) { _, _ -> presenter.removeWorkout() }
        val dialog = builder.show()

        // getButton returns the buttons only once the dialog is shown, so the styling has to come
        // after builder.show().
        dialog.apply {
            val btnNegative = getButton(DialogInterface.BUTTON_NEGATIVE)
            btnNegative.isAllCaps = false
            btnNegative.setTextColor(ContextCompat.getColor(btnNegative.context, WorkoutDetailR.color.black_2c))
            val btnPositive = getButton(DialogInterface.BUTTON_POSITIVE)
            btnPositive.isAllCaps = false
            btnPositive.setTextColor(ContextCompat.getColor(btnPositive.context, WorkoutDetailR.color.colorAccent))
        }
    }

    /**
     * Uses the same pattern as showRemoveDialog, but the positive button starts
     * presenter.downloadWorkout.
     */
    override fun showDownloadDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(WorkoutDetailR.string.a_download_body,
            getString(WorkoutDetailR.string.workout).lowercase()))
            .setTitle(getString(WorkoutDetailR.string.a_download_title))
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(WorkoutDetailR.string.a_download_download) { _, _ -> presenter.downloadWorkout() }
        val dialog = builder.show()

            dialog.apply {
                val btnNegative = getButton(DialogInterface.BUTTON_NEGATIVE)
                btnNegative.isAllCaps = false
                btnNegative.setTextColor(ContextCompat.getColor(btnNegative.context, WorkoutDetailR.color.black_2c))
                val btnPositive = getButton(DialogInterface.BUTTON_POSITIVE)
                btnPositive.isAllCaps = false
                btnPositive.setTextColor(ContextCompat.getColor(btnPositive.context, WorkoutDetailR.color.colorAccent))
            }
    }

    /**
     * The order matters. Injection must precede attach because the presenter is lateinit, and the
     * layout must be set before initViews and initListener look up views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        setContentView(R.layout.activity_workout_detail_redesign)
        presenter.attach(this)
        initViews()
        initListener()
    }

    /**
     * Built on first access, which is the PlayerView assignment in initViews. The track selector
     * uses adaptive selection between available tracks.
     */
    private val player by lazy {
        val trackSelector = DefaultTrackSelector(this, AdaptiveTrackSelection.Factory())

        ExoPlayer.Builder(this)
            .setTrackSelector(trackSelector)
            .build()
    }

    /**
     * The progress bar stays visible until setAdapterContent hides it once the bottom-sheet list
     * arrives.
     */
    private fun initViews() {
        findViewById<ProgressBar>(R.id.progressbar).visibility = View.VISIBLE
        findViewById<PlayerView>(R.id.workout_detail_bg_video).player = player

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initBottomSheet()
    }

    private fun initBottomSheet() {
        BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.workoutDetailBottomSheet)).apply {
            // The peek height of 200 dp is converted to pixels with the system display metrics,
            // and the sheet starts collapsed.
            peekHeight = 200.dpToPx(Resources.getSystem().displayMetrics)
            state = BottomSheetBehavior.STATE_COLLAPSED

        }
        findViewById<RecyclerView>(R.id.lastEntriesRv).apply {
            adapter = bottomSheetAdapter
            layoutManager = LinearLayoutManager(this@WorkoutDetailActivity)

        }
    }

    /**
     * The presenter calls this too, through setContent with the workout's listed flag, so the
     * favorite state always flows through this one method.
     */
    override fun setMenuItemHeartIcon(isChecked: Boolean) {
        this.isChecked = isChecked
        val toggle = findViewById<ImageView>(R.id.workoutDetailToolbarFavoriteBTN)
        if (isChecked) {
            toggle.setImageResource(R.drawable.ic_button_favorited_icon)
        } else {
            toggle.setImageResource(R.drawable.ic_button_favorite_icon)
        }
    }

    /**
     * The feature flag picks the cache-backed or the plain HTTP source. stopTracing runs after the
     * player has been set up and told to play, closing the detail-screen timing.
     */
    private fun startPlayer(trailerUri: Uri) {
        if (featureFlagManager.resolve(Features.CacheTrailers)) {
            startCacheTrailerPlayback(trailerUri)
        } else {
            startTrailerPlayback(trailerUri)
        }
        presenter.stopTracing(TracingOfTimeNamingEnum.WORKOUT_DETAIL)
    }

    /**
     * Returns null when no stored download matches the URI, so the caller sets no new media
     * source. Reading goes through the download cache, falling back to the injected HTTP factory.
     */
    private fun prepareOfflinePlayback(trailerUri: Uri): MediaSource? {
        val mediaItem = getOfflineMediaItem(trailerUri) ?: return null
        // Default extractors are supplied, so this source can parse progressive containers. Data
        // comes from the download cache, and the injected HTTP factory is used upstream.
        return DefaultMediaSourceFactory(
            CacheDataSource.Factory()
                .setCache(downloadCache)
                .setUpstreamDataSourceFactory(dataSourceFactory)
                // read-only: nothing is written back to the download cache
                .setCacheWriteDataSinkFactory(null),
            DefaultExtractorsFactory()
        ).createMediaSource(mediaItem)
    }

    /**
     * Scans the download index cursor in order and returns the first download whose request URI
     * equals trailerUri exactly. use closes the cursor even on the early return.
     */
    private fun getOfflineMediaItem(trailerUri: Uri): MediaItem? {
        downloadManager.downloadIndex.getDownloads().use { downloads ->
            while (downloads.moveToNext()) {
                val download = downloads.download
                if (download.request.uri == trailerUri) {
                    return download.request.toMediaItem()
                }
            }
        }
        return null
    }

    /**
     * The custom factory reports cache events and transfers through the two listener objects. It
     * is used only on the online branch, since offline playback builds its own cache source.
     */
    private fun startCacheTrailerPlayback(trailerUri: Uri) {
        val eventLoader = CacheDataSourceEventListener()
        val transferListener = CacheDataSourceTransferListener()
        val dataSourceFactory = CustomCacheDataSourceFactory(this, eventLoader, transferListener)

        val mediaSource = if (offlinePlayback)
            prepareOfflinePlayback(trailerUri)
        else
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(trailerUri))
        // REPEAT_MODE_ALL loops the trailer, and playWhenReady starts it as soon as it has
        // buffered after prepare.
        this.player.apply {
            if (mediaSource != null)
                setMediaSource(mediaSource)
            repeatMode = Player.REPEAT_MODE_ALL
            prepare()
            playWhenReady = true
        }
    }

    /**
     * Plain network path. The bandwidth meter is attached as the transfer listener so it observes
     * bytes as they are fetched.
     */
    private fun startTrailerPlayback(trailerUri: Uri) {
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        dataSourceFactory.setUserAgent(Util.getUserAgent(this, "Example App"))
        dataSourceFactory.setTransferListener(DefaultBandwidthMeter.Builder(this).build())

        val mediaSource = if (offlinePlayback)
            prepareOfflinePlayback(trailerUri)
        else
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(trailerUri))
        this.player.apply {
            if (mediaSource != null)
                setMediaSource(mediaSource)
            repeatMode = Player.REPEAT_MODE_ALL
            prepare()
            playWhenReady = true
        }
    }


    /**
     * The parent destination comes from the intent extras. ChallengeDetail gets the default back
     * behaviour, TodayTab goes home, and any other key is turned into a target by getTarget. A
     * null or empty value first runs the default back handling; a null value then skips the let
     * block.
     */
    override fun onBackPressed() {
        val previousDestination =
            intent?.extras?.getString(Navigator.parent())

        if (previousDestination.isNullOrEmpty())
            super.onBackPressed()

        if (previousDestination == NavigationTarget.ChallengeDetail.key) {
            super.onBackPressed()
        } else if (previousDestination == NavigationTarget.TodayTab.key)
            navigator.goHome(this)
        else
            previousDestination?.let { navigator.goTo(this, previousDestination.getTarget()) }
    }

    /**
     * The toolbar up arrow follows the same routing as the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The isInitialized check keeps the lateinit presenter from being touched if no injection has
     * happened. The event is sent only when the result carries EXTRA_CHOSEN_COMPONENT, and it
     * carries the chosen component as text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this::presenter.isInitialized && requestCode == SHARE_REQUEST_CODE) {

            val checkIfMessageFound = data != null && data.extras != null && data.extras!!.containsKey(Intent.EXTRA_CHOSEN_COMPONENT)

            if (checkIfMessageFound) {
                presenter.sendShareEvent(data!!.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT).toString())
            }
        }
    }

    /**
     * Reloads content on every resume, not just the first. getLong(ID) yields 0 when the extra is
     * missing.
     */
    override fun onResume() {
        super.onResume()
        intent?.takeIf { it != null }?.extras?.apply {
            val id = this.getLong(ID)
            val cid = this.getLong(COLLECTION_ID, DEFAULT_COLLECTION_ID)
            offlinePlayback = this.getBoolean(OFFLINE_PLAYBACK, false)
            presenter.loadContent(id, offlinePlayback)
            // A collection id is forwarded only when it differs from the -1 sentinel.
            cid.takeIf { it != DEFAULT_COLLECTION_ID }?.let {
                presenter.setCollectionId(it)
            }
        }
    }


    /**
     * Returns early when the layout has no action_favorite view. Otherwise the tooltip sits below
     * it and hides itself after 3000 ms.
     */
    override fun showToolTip() {

        if (findViewById<View>(R.id.action_favorite) == null) {
            return
        }
        libraryCheckbox = findViewById(R.id.action_favorite)

        ViewTooltip
            .on(this, libraryCheckbox)
            .autoHide(true, 3000)
            .corner(10)
            .textColor(Color.BLACK)
            .color(Color.WHITE)
            .position(ViewTooltip.Position.BOTTOM)
            .text(getString(WorkoutDetailR.string.library_tooltip_heart))
            .show()
    }

    /**
     * Runs the back routing, then finishes the activity.
     */
    override fun goBack() {
        onBackPressed()
        finish()
    }

    override fun goToCollection(collectionId: Long) {
        navigator.goToCollectionDetail(this, collectionId)
    }

    override fun goToWorkout(workoutId: Long) {
        navigator.goToWorkout(this, workoutId)
    }

    /**
     * The subtitle is formatted with the trainer's name. The profile image is loaded only for a
     * non-empty URL, so an empty one leaves the ImageView unchanged. Every call re-applies the
     * heart and download state and restarts the trailer.
     */
    override fun setContent(workoutDetailUiEntity: WorkoutDetailUiEntity) {
        findViewById<TextView>(R.id.workoutDetailBottomSheetTitle).text = workoutDetailUiEntity.title
        findViewById<TextView>(R.id.workoutDetailBottomSheetSubtitle).text = resources.getString(WorkoutDetailR.string.workout_detail_trainer_subtitle,workoutDetailUiEntity.trainer.name)


        if(workoutDetailUiEntity.trainer.profileImage.isNotEmpty())
        Picasso
            .get()
            .load(workoutDetailUiEntity.trainer.profileImage)
            .into(findViewById<ImageView>(R.id.workoutDetailBottomSheetIconHuman))

        setMenuItemHeartIcon(workoutDetailUiEntity.listed)
        putDownloadButtonInState(presenter.downloadState)
        startPlayer(workoutDetailUiEntity.trailerUri)
    }


    /**
     * Replaces the whole list and redraws every row, then hides the loading spinner that initViews
     * showed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun setAdapterContent(data: List<WorkoutDetailBottomSheetDataModel>) {
        bottomSheetAdapter.setData(data)
        bottomSheetAdapter.notifyDataSetChanged()
        findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
    }

    /**
     * All fields are forwarded to the sharing screen, with the final argument fixed to null.
     */
    override fun shareWorkout(id: Long, title: String, duration: String, imageUrl: String, isEmbedded: Boolean, message: String, bitmapUri: String) {

        navigator.goToSharingActivity(
            this, ShareType.WORKOUT, id, title, duration, imageUrl, isEmbedded, message, bitmapUri, null
        )
    }

    /**
     * The parent destination is forwarded so the playback screen knows where to return. PARENT_ID
     * and WORKOUT_CHALLENGE_DAY are read with safe casts, so a missing key or a value of another
     * type, such as an Int stored under PARENT_ID, becomes null. source is "collection" only when
     * a collection id exists.
     */
    override fun startWorkoutPlayback(
        workoutDetailApiResponse: WorkoutDetailApiResponse,
        collectionId: Long?,
        offlinePlayback: Boolean
    ) {
        val previousDestination =
            intent?.extras?.getString(Navigator.parent())

        navigator.playWorkout(
            this,
            workoutId = workoutDetailApiResponse.id,
            title = workoutDetailApiResponse.title,
            metas = workoutDetailApiResponse.metadata,
            videoUri = workoutDetailApiResponse.video.playlistUrl,
            videoMP4 = workoutDetailApiResponse.video.highQualityMp4Url,
            thumb = workoutDetailApiResponse.image.thumb,
            duration = workoutDetailApiResponse.duration,
            bingeSpeech = workoutDetailApiResponse.bingeSpeech,
            isBingeWorkout = false,
            source = if (collectionId != null) "collection" else null,
            belongsToCollection = collectionId,
            recommendedSongs = workoutDetailApiResponse.recommendedSongs,
            parent = previousDestination,
            workoutChallengeParentId = intent?.extras?.get(PARENT_ID) as? Long,
            workoutChallengeDay = intent?.extras?.get(WORKOUT_CHALLENGE_DAY) as? Int,
            offlinePlayback = offlinePlayback,
            imageUrl = workoutDetailApiResponse.image.portrait
        )
    }

    /**
     * Shows the presenter's text verbatim in a short toast.
     */
    override fun showErrorMessage(errorText: String) {
        Toast
            .makeText(this, errorText, Toast.LENGTH_SHORT).show()
    }
}
