/*
 * Plays the trailer URL passed in the launch intent with ExoPlayer and closes when playback ends
 * or when no URL was given. onCreate only reads the URL from the "trailerBundle" extra. On API
 * levels above 23 the player is created in onStart and released in onStop. On 23 and below this
 * happens in onResume and onPause instead. releasePlayer sets the field to null, so the next start
 * builds a fresh player.
 */
package com.lorbetra.welvolor.trailerplayer

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorbetra.welvolor.R
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

class TrailerPlayerActivity : AppCompatActivity() {

    private var player: SimpleExoPlayer? = null
    private var trailerUrl: String? = null

    private val eventListener = object : Player.Listener {

        // Only STATE_ENDED is handled: once the trailer has played to the end, the activity
        // closes.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

            when(playbackState) {
                Player.STATE_ENDED -> {
                    finish()
                }
            }
        }
    }

    private fun initializePlayback(trailerUrl: String) {

        val trackSelector = DefaultTrackSelector(this)
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector)

        // Wraps DefaultDataSourceFactory, which uses "WelvoLor" as its user agent, so each request
        // gets a new DefaultDataSource.
        val dataSourceFactory = object : DataSource.Factory {

            val factory = DefaultDataSourceFactory(
                this@TrailerPlayerActivity, "WelvoLor")

            override fun createDataSource(): DefaultDataSource {
                return factory.createDataSource()
            }
        }

        val mediaSourceFactory = ExtractorMediaSource.Factory(dataSourceFactory)
        val mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(trailerUrl))
        // The view is bound before prepare, so the first frames render into the layout's
        // PlayerView.
        findViewById<PlayerView>(R.id.trailer_player_view).player = player
        player?.addListener(eventListener)
        player?.prepare(mediaSource)
        player?.playWhenReady = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trailer_player)
        val intent = intent
        intent?.let {
            val bundle = it.getBundleExtra("trailerBundle")
            if (bundle != null && bundle.containsKey("trailer_url")) {
                trailerUrl = bundle.getString("trailer_url")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // On API levels above 23, onStart has normally built the player already, so a new one is
        // created here only if player is still null.
        if (Build.VERSION.SDK_INT <= 23 || player == null) {
            // Without a URL there is nothing to play, so the activity finishes instead.
            trailerUrl?.let { initializePlayback(it) } ?: finish()
        }
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT > 23) {
            trailerUrl?.let { initializePlayback(it) } ?: finish()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > 23) {
            releasePlayer()
        }
    }

    fun releasePlayer() {
        player?.stop()
        player?.removeListener(eventListener)
        player?.release()
        player = null
    }
}
