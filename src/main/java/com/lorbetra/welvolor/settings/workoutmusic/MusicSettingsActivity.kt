/*
 * Lets the user pick a workout song from a list, preview songs by playing them, or switch to
 * suggested music instead, and saves the choice when leaving. Saved settings are loaded in
 * onCreate, and row taps come back from SongsAdapter through onClick and onPlay. checkedSongIndex
 * and currentSongIndex share songItems with the adapter: each change flips flags on the array
 * entries, then redraws only the changed rows through payloads. At most one MediaPlayer is held in
 * songPlayer, and it is released on pause, when suggestions are switched on, and before a new song
 * starts.
 */
package com.lorbetra.welvolor.settings.workoutmusic

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.Switch
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.orDefaultIfInvalid
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.settings.workoutdetailmusic.models.WorkoutDetailMusicSettingInitialiseModel
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager
import com.lorbetra.welvolor.ui.workouts.music.songFiles
import com.lorbetra.welvolor.ui.workouts.music.songTitles
import timber.log.Timber
import javax.inject.Inject

class MusicSettingsActivity : BaseActivity() {
    override var SCREEN_CONTENT_ID: String? = null
    private var screenContentType: String? = null
    override val SCREEN_CONTENT_TYPE: String?
        get() = screenContentType


    @Inject
    lateinit var sendEvent: SendEvent

    @Inject
    lateinit var workoutDetailDataManager: WorkoutDetailDataManager
    private var workoutDetailMusicData: WorkoutDetailMusicSettingInitialiseModel? = null

    /**
     * Built on first access, which is the SongsAdapter construction in onCreate, after
     * checkedSongIndex has been loaded; touching it earlier would compute the checked flag from
     * -1. The row whose index equals checkedSongIndex.orDefaultIfInvalid(5) starts checked.
     */
    private val songItems: Array<SongItem> by lazy {
        songTitles.mapIndexed { index, s -> SongItem(s, index == checkedSongIndex.orDefaultIfInvalid(5), false) }.toTypedArray()
    }

    private lateinit var songsAdapter: SongsAdapter

    /**
     * Null whenever nothing is loaded; each new player replaces and releases the previous one.
     */
    private var songPlayer: MediaPlayer? = null
    /**
     * Index of the selected song, saved in onBackPressed; -1 until loaded from storage.
     */
    private var checkedSongIndex = -1
    /**
     * Index of the row last used for playback; stopPlaying leaves it set, so a later tap on that
     * row takes the toggle branch of handlePlayingState.
     */
    private var currentSongIndex = -1

    /**
     * Stops then frees the player; callers clear songPlayer afterwards so a released player is not
     * reused.
     */
    private fun dispose(player: MediaPlayer) {
        player.stop()
        player.release()
    }

    /**
     * Moves the checkmark: it does nothing when the row is already checked, otherwise it unchecks
     * the previous row and checks the new one, redrawing only those two rows.
     */
    private fun handleCheckedState(checkedIndex: Int) {
        if (checkedSongIndex != checkedIndex) {
            // Passed through orDefaultIfInvalid(5) like the lazy songItems initialiser, so the row
            // that was shown as checked at start is the one unchecked.
            val lastIndex = checkedSongIndex.orDefaultIfInvalid(5)
            checkedSongIndex = checkedIndex

            songItems.getOrNull(lastIndex)?.checked = false
            songItems.getOrNull(checkedSongIndex)?.checked = true

            songsAdapter.notifyItemChanged(lastIndex, SongsAdapter.BooleanPayload.CheckedPayload(false))
            songsAdapter.notifyItemChanged(checkedSongIndex, SongsAdapter.BooleanPayload.CheckedPayload(true))

        }
    }

    /**
     * Tapping the current row toggles pause and resume; tapping another row moves the playing flag
     * and starts that song from the beginning.
     */
    private fun handlePlayingState(playingIndex: Int) {
        if (playingIndex == currentSongIndex) {
            songItems.getOrNull(playingIndex)?.apply {
                // When songPlayer is null, for example after stopPlaying, the elvis branch runs
                // updateMusic to build a fresh player instead of resuming.
                if (isPlaying) songPlayer?.pause() else songPlayer?.start() ?: updateMusic()
                isPlaying = !isPlaying
                songsAdapter.notifyItemChanged(playingIndex, SongsAdapter.BooleanPayload.PlayingPayload(isPlaying))
            }
        } else {
            // Example: row 2 is playing and row 4 is tapped, so row 2 gets isPlaying false, row 4
            // gets true, and updateMusic loads songFiles[4].
            val lastIndex = currentSongIndex
            currentSongIndex = playingIndex

            songItems.getOrNull(lastIndex)?.isPlaying = false
            songItems.getOrNull(currentSongIndex)?.isPlaying = true

            updateMusic()

            songsAdapter.notifyItemChanged(lastIndex, SongsAdapter.BooleanPayload.PlayingPayload(false))
            songsAdapter.notifyItemChanged(currentSongIndex, SongsAdapter.BooleanPayload.PlayingPayload(true))

        }
    }

    private fun onClick(position: Int) {
        handleCheckedState(position)

        // Besides moving the checkmark, each row click is reported as a music click event named
        // after the song title.
        val params = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME,
            elementName = songTitles[position],
            elementType = "music",
            clickType = "click")

        sendEvent.sendSnowplowEvent(params)
    }

    private fun onPlay(position: Int) {
        handlePlayingState(position)
    }

    /**
     * Releases playback and clears the playing flag of the current row, but keeps currentSongIndex
     * so that row can be started again.
     */
    private fun stopPlaying() {
        songPlayer?.let { dispose(it) }
        songPlayer = null
        songItems.getOrNull(currentSongIndex)?.apply {
            isPlaying = false
            songsAdapter.notifyItemChanged(currentSongIndex, SongsAdapter.BooleanPayload.PlayingPayload(false))
        }
    }

    private fun updateMusic() {
        Timber.d("updateMusic()")
        songPlayer?.let { dispose(it) }
        songPlayer = null

        // Indexes outside songFiles, such as the initial -1, leave songPlayer null and play
        // nothing.
        if (currentSongIndex in 0 until songFiles.size) {
            songPlayer = MediaPlayer.create(this, songFiles[currentSongIndex])
            songPlayer!!.setAudioAttributes(
                    AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
            )
            // Loops so a preview keeps playing until it is paused, stopped or replaced.
            songPlayer!!.isLooping = true
            songPlayer!!.start()
        }

    }

    override val eventHandler: EventHandler?
        get() = sendEvent

    override val SCREEN_NAME: String
        get() = "workoutMusicSettings"

    /**
     * Voice instructions and asana music keep their loaded values, defaulting to true when nothing
     * was stored, while the switch state and checked index come from this screen.
     */
    public override fun onBackPressed() {
        workoutDetailDataManager.setModelToStorage(WorkoutDetailMusicSettingInitialiseModel(
                workoutDetailMusicData?.isActiveVoiceInstructions ?: true,
                workoutDetailMusicData?.isActiveAsanaMusic?: true,
                 findViewById<Switch>(R.id.suggested_music_switch).isChecked,
                checkedSongIndex)
        )
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of sendEvent or workoutDetailDataManager below.
        App.getAppComponent().inject(this)
        setContentView(R.layout.activity_workout_music_settings)
        val mToolbar = findViewById<Toolbar>(R.id.settings_toolbar)
        setSupportActionBar(mToolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)

        workoutDetailMusicData = workoutDetailDataManager.getModelFromStorage()
        // Restored before the listener is attached, so loading the saved state sends no toggle
        // event and does not stop playback.
        findViewById<Switch>(R.id.suggested_music_switch).isChecked =
                workoutDetailMusicData?.isActiveSuggestedMusic ?: false
        checkedSongIndex = workoutDetailMusicData?.indexWorkoutSoundSelected ?: -1

        // The song list is shown only while suggested music is off.
        if (findViewById<Switch>(R.id.suggested_music_switch).isChecked) {
            findViewById<LinearLayout>(R.id.workout_music_list).gone()
        } else {
            findViewById<LinearLayout>(R.id.workout_music_list).visible()
        }

        findViewById<Switch>(R.id.suggested_music_switch).setOnCheckedChangeListener { _, active ->
            val type = if (!active) {
                findViewById<LinearLayout>(R.id.workout_music_list).visible()
                "disable_suggestions"
            } else {
                // Turning suggestions on also stops any preview, since the list that holds its
                // play control is hidden.
                stopPlaying()
                findViewById<LinearLayout>(R.id.workout_music_list).gone()
                "activate_suggestions"
            }

            val params = sendEvent.createSNPLPropertiesMap(
                    eventType = "click",
                    screenName = SCREEN_NAME,
                    elementName = type,
                    elementType = "toggle",
                    clickType = "click")

            sendEvent.sendSnowplowEvent(params)
        }

        // Rows report checkmark clicks and play taps by position back to onClick and onPlay.
        songsAdapter = SongsAdapter(songItems, ::onClick, ::onPlay)
        with (findViewById<RecyclerView>(R.id.settings_workout_music)) {
            layoutManager = LinearLayoutManager(context)
            adapter = songsAdapter
            setHasFixedSize(true)
            setItemViewCacheSize(30)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar up arrow goes through onBackPressed so the settings are saved there too.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stops and releases the player whenever the screen leaves the foreground.
     */
    override fun onPause() {
        stopPlaying()
        super.onPause()
    }

}
