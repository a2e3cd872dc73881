/*
 * Runs a settings screen for workout audio, where the user turns voice instructions, in-app music
 * and suggested music on or off, picks one looping preview track, or opens an installed music app.
 * onCreate attaches the injected presenter, builds the two lists and then wires the switch
 * listeners. The switches, the SongItem array and the single MediaPlayer are state shared by the
 * click handlers. onPause stops playback and hands the current switch states and chosen track
 * index back to the presenter.
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic

import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.orDefaultIfInvalid
import com.lorbetra.welvolor.core.extentions.setDivider
import com.lorbetra.welvolor.settings.workoutdetailmusic.adapters.AppsAdapter
import com.lorbetra.welvolor.settings.workoutdetailmusic.adapters.SoundsAdapter
import com.lorbetra.welvolor.settings.workoutdetailmusic.adapters.SoundsAdapter.BooleanPayload
import com.lorbetra.welvolor.settings.workoutdetailmusic.adapters.SoundsAdapter.BooleanPayload.CheckedPayload
import com.lorbetra.welvolor.settings.workoutdetailmusic.adapters.SoundsAdapter.BooleanPayload.PlayingPayload
import com.lorbetra.welvolor.settings.workoutdetailmusic.models.WorkoutDetailMusicSettingInitialiseModel
import com.lorbetra.welvolor.settings.workoutmusic.SongItem
import com.lorbetra.welvolor.ui.workouts.music.songFiles
import com.lorbetra.welvolor.ui.workouts.music.songTitles
import kotlinx.android.synthetic.main.activity_workout_detail_music_setting.*
import javax.inject.Inject

/**
 * Acts as the View side of the presenter contract; the presenter fills the screen through
 * initViews and receives the final state in onPause.
 */
class WorkoutDetailMusicSettingActivity : AppCompatActivity(),
    WorkoutDetailMusicSettingContract.View {

    @Inject
    lateinit var presenter: WorkoutDetailMusicSettingPresenter

    private lateinit var soundsAdapter: SoundsAdapter

    private lateinit var appsAdapter: AppsAdapter

    /**
     * Because this is lazy, checkedSoundIndex is read on first access, which is inside
     * initAdapters; onCreate calls that after presenter.onStartActivity(). Each title becomes a
     * SongItem whose checked flag is true only at the index given by orDefaultIfInvalid(5).
     */
    private val soundsItemsData by lazy {
        songTitles.mapIndexed { index, title ->
            SongItem(title, index == checkedSoundIndex.orDefaultIfInvalid(5), false)
        }.toTypedArray()
    }

    /**
     * Holds the index the user selected, or -1 until it is set; onPause saves this raw value, not
     * the orDefaultIfInvalid result.
     */
    private var checkedSoundIndex: Int = -1

    /**
     * Holds the row whose play button was pressed last, or -1 before any press; stopPlaying leaves
     * it unchanged.
     */
    private var currentSoundIndex: Int = -1
    /**
     * Non-null only while a preview exists; every replacement goes through dispose so only one
     * player is alive.
     */
    private var soundPlayer: MediaPlayer? = null


    /**
     * These are the screen and element names passed to presenter.sendViewEvent and sendClickEvent.
     */
    companion object {
        const val SCREEN_NAME = "workoutSettings"
        const val VOICE_INSTRUCTIONS = "voice_instructions"
        const val ASANA_MUSIC = "welvolor_music"
        const val SUGGESTED_MUSIC = "suggested_music"
    }

    //region INITIALISE
    private fun initAdapters() {

        // The adapter receives the same array this activity mutates, so flag changes become
        // visible through notifyItemChanged payloads instead of a new list.
        soundsAdapter = SoundsAdapter(
            tracks = soundsItemsData,
            onClick = ::itemSoundOnClicked,
            onPlay = ::itemSoundOnPlayClicked
        )

        // App rows are ignored while the in-app music switch is on, which matches the dimmed look
        // that switch's listener sets.
        appsAdapter = AppsAdapter(
            presenter.appsDataList,
            { packageAddress ->
                if (!workoutDetailSettingAsanaMusicSwitch.isChecked) {
                    itemAppsAdapterOnClicked(packageAddress)
                }
            }
        )

        workoutDetailSettingSuggestMusicListRecycler.let { recyclerView ->
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = soundsAdapter
                setHasFixedSize(true)
                setItemViewCacheSize(30)
                setDivider(R.drawable.recycler_view_divider)
            }
        }

        workoutDetailSettingMusicAppsListRecycler.let { recyclerView ->
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = appsAdapter
                setHasFixedSize(true)
                setDivider(R.drawable.recycler_view_divider)
            }
        }
    }

    /**
     * The analytics event is sent before the UI change in each switch listener, so every toggle is
     * reported with its new "on" or "off" value.
     */
    private fun initListener() {

        workoutDetailSettingBackButton.setOnClickListener {
            onBackPressed()
        }

        workoutDetailSettingInstructionSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.sendClickEvent(
                SCREEN_NAME,
                VOICE_INSTRUCTIONS,
                if (isChecked) "on" else "off"
            )
        }

        workoutDetailSettingAsanaMusicSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.sendClickEvent(
                SCREEN_NAME,
                ASANA_MUSIC,
                if (isChecked) "on" else "off"
            )

            // While in-app music is on, the external apps section is dimmed to 0.5 alpha and made
            // not focusable; the click guard in initAdapters blocks the taps themselves.
            workoutDetailSettingMusicAppsTitle.isFocusable = !isChecked
            workoutDetailSettingMusicAppsListContainer.isFocusable = !isChecked
            workoutDetailSettingMusicAppsDescription.isFocusable = !isChecked

            workoutDetailSettingMusicAppsTitle.alpha = if (isChecked) 0.5f else 1f
            workoutDetailSettingMusicAppsListContainer.alpha = if (isChecked) 0.5f else 1f
            workoutDetailSettingMusicAppsDescription.alpha = if (isChecked) 0.5f else 1f

            workoutDetailSettingSuggestMusicContainer.visibility = if (isChecked) VISIBLE else GONE
            // The track list shows only when in-app music is on and suggested music is off; for
            // example, music on with suggested on gives GONE.
            workoutDetailSettingSuggestMusicListContainer.visibility =
                (if (isChecked && !workoutDetailSettingSuggestMusicSwitch.isChecked) VISIBLE else GONE)
            // The footer text has three states: off when music is off, manual when suggested is
            // off, and suggested otherwise.
            workoutDetailSettingMusicDescription.text = when (isChecked) {
                true -> if (!workoutDetailSettingSuggestMusicSwitch.isChecked) {
                    getResources().getString(R.string.workout_detail_settings_music_footer_manual)
                } else {
                    getResources().getString(R.string.workout_detail_settings_music_footer_suggested)
                }
                false -> {
                    getResources().getString(R.string.workout_detail_settings_music_footer_off)
                }
            }

            // Turning music off releases the player and clears the playing flag on the current
            // row.
            if (!isChecked) {
                stopPlaying()
            }
        }

        workoutDetailSettingSuggestMusicSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.sendClickEvent(
                SCREEN_NAME,
                SUGGESTED_MUSIC,
                if (isChecked) "on" else "off"
            )
            // Suggested music hides the manual list and stops any preview, since a hand-picked
            // track no longer applies.
            when {
                isChecked -> {
                    workoutDetailSettingSuggestMusicListContainer.visibility = GONE
                    workoutDetailSettingMusicDescription.text =
                        getResources().getString(R.string.workout_detail_settings_music_footer_suggested)
                    stopPlaying()
                }
                !isChecked -> {
                    workoutDetailSettingSuggestMusicListContainer.visibility = VISIBLE
                    workoutDetailSettingMusicDescription.text =
                        getResources().getString(R.string.workout_detail_settings_music_footer_manual)
                }
            }
        }
    }


    //endregion


    //region MUSIC
    private fun itemAppsAdapterOnClicked(packageAddress: String) {
        // The result is null when no launchable activity exists for the package, and then nothing
        // happens.
        val launchIntent: Intent? = packageManager.getLaunchIntentForPackage(packageAddress)
        launchIntent?.let { startActivity(it) }
    }

    /**
     * Moves the checkmark to row id, updating only the two affected rows through payloads; tapping
     * the already checked row does nothing.
     */
    private fun itemSoundOnClicked(id: Int) {

        if (checkedSoundIndex != id) {

            // This uses the same conversion as the list's first build, so the row shown as checked
            // at build time is the one cleared even when the saved index was invalid.
            val oldSong = checkedSoundIndex.orDefaultIfInvalid(5)
            checkedSoundIndex = id

            // getOrNull skips indices outside the array instead of throwing.
            soundsItemsData.let { list ->
                list.getOrNull(oldSong)?.apply { checked = false }
                list.getOrNull(checkedSoundIndex)?.apply { checked = true }

            }
            updateSoundsAdapter(oldSong, CheckedPayload(false))
            updateSoundsAdapter(checkedSoundIndex, CheckedPayload(true))
        }
    }


    /**
     * Pressing the current row toggles pause and resume; pressing another row moves playback
     * there.
     */
    private fun itemSoundOnPlayClicked(id: Int) {
        if (id == currentSoundIndex) {
            soundsItemsData.getOrNull(id)?.let {
                if (it.isPlaying) {
                    soundPlayer?.pause()
                } else {
                    // start() returns Unit, so the elvis branch runs only when soundPlayer is
                    // null, such as after stopPlaying; then updateMusic builds a new player for
                    // currentSoundIndex.
                    soundPlayer?.start() ?: updateMusic()
                }
                it.isPlaying = !it.isPlaying
                updateSoundsAdapter(id, PlayingPayload(it.isPlaying))
            }
        } else {
            // For example, if row 2 is playing and row 4 is pressed, row 2's flag clears, row 4's
            // is set, a player for songFiles[4] starts, and both rows are refreshed.
            val oldSong = currentSoundIndex
            currentSoundIndex = id
            soundsItemsData.let { list ->
                list.getOrNull(oldSong)?.apply { isPlaying = false }
                list.getOrNull(currentSoundIndex)?.apply { isPlaying = true }
                updateMusic()
                updateSoundsAdapter(oldSong, PlayingPayload(false))
                updateSoundsAdapter(currentSoundIndex, PlayingPayload(true))
            }
        }
    }

    /**
     * Called when either switch turns previews off and from onPause; currentSoundIndex is kept, so
     * the next press on that row takes the resume path, finds no player and recreates one.
     */
    private fun stopPlaying() {
        soundPlayer?.let { dispose(it) }
        soundPlayer = null

        soundsItemsData.getOrNull(currentSoundIndex)?.let {
            it.isPlaying = false
            updateSoundsAdapter(currentSoundIndex, PlayingPayload(false))
        }
    }

    /**
     * The old player is always released first, so switching tracks never leaves two players
     * running.
     */
    private fun updateMusic() {
        soundPlayer?.let { dispose(it) }
        soundPlayer = null
        val maxSongId = songFiles.size
        // The range check keeps -1 or an index past songFiles from reaching MediaPlayer.create; in
        // that case no player is left.
        if (currentSoundIndex in 0 until maxSongId) {
            soundPlayer = MediaPlayer.create(this, songFiles[currentSoundIndex]).apply {
                setAudioAttributes(
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                // Previews loop until paused or disposed.
                isLooping = true
                start()
            }
        }
    }

    /**
     * Sends a partial rebind with the payload so the adapter can update one flag on the row.
     */
    private fun updateSoundsAdapter(index: Int, payload: BooleanPayload) {
        soundsAdapter.notifyItemChanged(index, payload)
    }

    //endregion

    //region PRESENTER INTERFACE
    override fun initViews(
        initialiseModel: WorkoutDetailMusicSettingInitialiseModel,
        isThisRomanianApp: Boolean
    ) {

        // Applies the stored settings to the views and sets visibility, alpha and footer text
        // directly with the same rules as the switch listeners.
        with(initialiseModel) {

            // When isThisRomanianApp is true, the whole external music apps section is hidden.
            workoutDetailSettingMusicAppsTitle.visibility =
                if (isThisRomanianApp) GONE else VISIBLE
            workoutDetailSettingMusicAppsListContainer.visibility =
                if (isThisRomanianApp) GONE else VISIBLE
            workoutDetailSettingMusicAppsDescription.visibility =
                if (isThisRomanianApp) GONE else VISIBLE

            // This must be set before soundsItemsData is first read, or the list is built around
            // the earlier value.
            checkedSoundIndex = indexWorkoutSoundSelected
            workoutDetailSettingInstructionSwitch.isChecked = isActiveVoiceInstructions
            workoutDetailSettingAsanaMusicSwitch.isChecked = isActiveAsanaMusic
            workoutDetailSettingSuggestMusicContainer.visibility = if (isActiveAsanaMusic) {
                VISIBLE
            } else {
                GONE
            }
            workoutDetailSettingSuggestMusicSwitch.isChecked = isActiveSuggestedMusic
            // As in the Asana music listener, the list shows only when Asana music is on and
            // suggested music is off.
            workoutDetailSettingSuggestMusicListContainer.visibility =
                if (isActiveAsanaMusic && !workoutDetailSettingSuggestMusicSwitch.isChecked) {
                    VISIBLE
                } else {
                    GONE
                }
            workoutDetailSettingMusicDescription.text = when (isActiveAsanaMusic) {
                true -> if (!workoutDetailSettingSuggestMusicSwitch.isChecked) {
                    getResources().getString(R.string.workout_detail_settings_music_footer_manual)
                } else {
                    getResources().getString(R.string.workout_detail_settings_music_footer_suggested)
                }
                false -> {
                    getResources().getString(R.string.workout_detail_settings_music_footer_off)
                }
            }

            workoutDetailSettingMusicAppsTitle.alpha = if (isActiveAsanaMusic) 0.5f else 1f
            workoutDetailSettingMusicAppsListContainer.alpha = if (isActiveAsanaMusic) 0.5f else 1f
            workoutDetailSettingMusicAppsDescription.alpha = if (isActiveAsanaMusic) 0.5f else 1f
        }
    }
    //endregion

    //region ANDROID LIFE CYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here: the layout must exist before the presenter can fill views, and
        // initAdapters reads presenter.appsDataList and checkedSoundIndex.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_detail_music_setting)
        App.getAppComponent().inject(this)
        presenter.attach(this)
        presenter.sendViewEvent(SCREEN_NAME)

        presenter.onStartActivity()
        initAdapters()
        initListener()
    }

    /**
     * The presenter is detached before the activity is torn down so it stops referring to this
     * view.
     */
    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }


    /**
     * Playback stops whenever the screen leaves the foreground, and the switch states read at that
     * moment become the saved model.
     */
    override fun onPause() {
        stopPlaying()
        presenter.onFinishActivity(
            WorkoutDetailMusicSettingInitialiseModel(
                isActiveVoiceInstructions = workoutDetailSettingInstructionSwitch.isChecked,
                isActiveAsanaMusic = workoutDetailSettingAsanaMusicSwitch.isChecked,
                isActiveSuggestedMusic = workoutDetailSettingSuggestMusicSwitch.isChecked,
                indexWorkoutSoundSelected = checkedSoundIndex
            )
        )
        super.onPause()
    }


    /**
     * Releases the native player; the instance cannot be used afterward, which is why callers set
     * soundPlayer to null.
     */
    private fun dispose(player: MediaPlayer) {
        player.apply {
            stop()
            release()
        }
    }
    // endregion
}
