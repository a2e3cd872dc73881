/*
 * Lets the user pick a looping background track, set its volume and toggle voice instructions,
 * previewing the chosen track through a MediaPlayer and handing the choices back as result extras.
 * On the first attachView, intent extras choose between the song-selection panel and the volume
 * panel and seed the song, volume, recommended names and switch states. Clicks go through
 * clickButton to selectSong, which sets currentSong, and then updateView, which redraws highlights
 * and rebuilds the player in updateMusic. The player field is shared by the volume listeners,
 * onPause, which releases it, and onResume, which rebuilds it while music is enabled.
 */
package com.lorbetra.welvolor.ui.workouts.music;

import static com.lorbetra.welvolor.ui.workouts.music.WorkoutMusicKt.getSongFiles;
import static com.lorbetra.welvolor.ui.workouts.music.WorkoutMusicKt.getSongName;
import static com.lorbetra.welvolor.ui.workouts.music.WorkoutMusicKt.getSongTitles;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.Language;
import com.lorbetra.welvolor.di.AppComponent;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer;
import com.lorbetra.welvolor.ui.workouts.WorkoutsActivity;

import java.util.Arrays;

import javax.inject.Inject;

import timber.log.Timber;

public class WorkoutMusicActivity extends WorkoutsActivity {

    //Outbound parameters
    public static final String IS_NEED_ADJUST_FULL_MUSIC_VOLUME = "need_adjust_full_volume_music";
    public static final String SELECTED_VOLUME = "selected_volume";
    /**
     * Serves both as the input extra read in attachView and as the result extra written in
     * onMusicCloseClicked.
     */
    public static final String IS_APPLY_MUSIC_TO_ALL_WORKOUT =
        "apply_music_to_all_workout";

    @Inject
    KeyValueStorage storage;

    @BindView(R.id.music_switch)
    SwitchCompat musicSwitch;
    @BindView(R.id.voice_switch)
    SwitchCompat voiceSwitch;
    /**
     * Index i stands for entry i of getSongFiles()/getSongTitles(); updateView walks exactly 15
     * entries, so this array, tickIcons and otherSongs must stay the same length.
     */
    @BindViews({
        R.id.song_1, R.id.song_2, R.id.song_3, R.id.song_4, R.id.song_5,
        R.id.song_6, R.id.song_7, R.id.song_8, R.id.song_9, R.id.song_10,
        R.id.song_11, R.id.song_12, R.id.song_13, R.id.song_14, R.id.song_15
    }) public TextView[] songButtons;
    @BindViews({
        R.id.tick_1, R.id.tick_2, R.id.tick_3, R.id.tick_4, R.id.tick_5,
        R.id.tick_6, R.id.tick_7, R.id.tick_8, R.id.tick_9, R.id.tick_10,
        R.id.tick_11, R.id.tick_12, R.id.tick_13, R.id.tick_14, R.id.tick_15
    }) public ImageView[] tickIcons;
    @BindView(R.id.seek_music_volume)
    SeekBar musicVolume;
    @BindView(R.id.apply_all_workout_cb)
    CheckBox applyForAllWorkoutCb;
    @BindView(R.id.voice_switch_caption)
    TextView voiceSwitchCaption;

    /**
     * Three buttons for recommended songs; clickButton numbers them 15, 16 and 17, after the
     * regular buttons.
     */
    @BindViews({
        R.id.song_s1, R.id.song_s2, R.id.song_s3
    })
    public TextView[] recommendedSongButtons;
    @BindViews({
        R.id.tick_s1, R.id.tick_s2, R.id.tick_s3
    })
    public ImageView[] recommendedTickIcons;
    /**
     * Row containers for the regular songs; onResume hides the row of each song that also appears
     * in the recommended list.
     */
    @BindViews({
        R.id.other_1, R.id.other_2, R.id.other_3,
        R.id.other_4, R.id.other_5, R.id.other_6, R.id.other_7,
        R.id.other_8, R.id.other_9, R.id.other_10,
        R.id.other_11, R.id.other_12, R.id.other_13,
        R.id.other_14, R.id.other_15
    })
    public ViewGroup[] otherSongs;

    @BindView(R.id.scroll_toprow)
    ConstraintLayout recommendedSongsScrollView;

    /**
     * Player volume from 0 to 1 for both channels; the seek bar shows it as progress 0 to 100.
     */
    Float songVolume = 1f;
    MediaPlayer songPlayer;
    WorkoutForPlayer workoutState;

    private boolean isMusicEnabled;
    private boolean isNeedAdjustVolumeFullEnabled = false;
    /**
     * Stays null until the voice switch listener fires, and onMusicCloseClicked stores and returns
     * the voice setting only when it is non-null.
     */
    private Boolean isVoiceEnabled = null;
    String[] recommendedSongs = new String[]{};
    /**
     * Index into the song lists, or -1 when no song is selected.
     */
    private int currentSong = -1;
    /**
     * Position in recommendedSongs of the selected recommended song, set in selectSong and
     * recomputed on close.
     */
    private int recommendedSongIndex;

    @Override
    public int getContentLayout() {
        return R.layout.activity_workout_music;
    }

    private void hideRecommendedSongButtons() {
        recommendedSongsScrollView.setVisibility(View.GONE);
    }

    private void initListenersForVolumeScreen() {
        // Fires on user toggles and on setChecked calls that change the state, so programmatic
        // changes also start or stop the player.
        musicSwitch.setOnCheckedChangeListener((compoundButton, enabled) -> {
            this.isMusicEnabled = enabled;
            if (enabled) {
                onMusicEnabled();
            } else {
                onMusicDisabled();
            }
        });
        // Only records the choice; it is sent and stored when the screen is closed.
        voiceSwitch.setOnCheckedChangeListener(
            (buttonView, isChecked) -> isVoiceEnabled = isChecked);

        musicVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress from onMusicEnabled/onMusicDisabled arrives with
                // fromUser false, so it cannot flip the switch back. Example: dragging to 35 gives
                // songVolume 0.35 and turns music on; dragging to 0 turns it off, the player is
                // released and the setVolume below is skipped.
                if (fromUser) {
                    songVolume = progress / 100f;

                    // songVolume is updated before the switch is toggled. If this turns music on,
                    // the listener builds the player with the dragged volume.
                    musicSwitch.setChecked(progress != 0);

                    if (songPlayer != null) {
                        songPlayer.setVolume(songVolume, songVolume);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // silently ignored
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // silently ignored
            }
        });
    }

    /**
     * Dims all 15 regular buttons and hides their ticks, then highlights selectedSong only when
     * the intent volume was non-zero; selectedSong must be below 15. The recommended row is not
     * touched here.
     */
    private void initMusicSelectionScreen(int selectedSong) {

        // The selection panel always previews at full volume, whatever volume the intent carried.
        this.songVolume = 1f;

        for (int index = 0; index < songButtons.length; index++) {
            songButtons[index].setTextColor(Color.WHITE);
            songButtons[index].setAlpha(0.5f);
            tickIcons[index].setVisibility(View.GONE);
        }

        if ((selectedSong >= 0) && isMusicEnabled) {
            songButtons[selectedSong].setTextColor(Color.WHITE);
            songButtons[selectedSong].setAlpha(1);
            tickIcons[selectedSong].setVisibility(View.VISIBLE);
            currentSong = selectedSong;

            applyForAllWorkoutCb.setVisibility(View.VISIBLE);
            applyForAllWorkoutCb.setText(
                getString(R.string.workout_player_tracks_all_workouts, getSongTitles()[currentSong]));
        } else {
            applyForAllWorkoutCb.setVisibility(View.GONE);
        }
    }

    /**
     * A volume of 0 counts as music off. The direct call sets the seek bar and player; setChecked
     * then reaches the switch listener only if the checked state changes, which runs the same
     * enable or disable path again.
     */
    private void initVolumeScreen(float volume) {
        initListenersForVolumeScreen();
        if (volume != 0) {
            this.songVolume = volume;
            onMusicEnabled();
        } else {
            onMusicDisabled();
        }
        musicSwitch.setChecked(volume != 0);
    }

    /**
     * Compares the title of song chSong with getSongName of each recommended entry, ignoring case;
     * returns false on an empty list or a negative index.
     */
    private boolean isRecommendedSong(int chSong) {
        boolean chRecommendedS = false;
        if ((recommendedSongs.length != 0) && (chSong >= 0)) {
            String currSongName = getSongTitles()[chSong];
            for (String recommendedSong : recommendedSongs) {
                if (getSongName(recommendedSong).equalsIgnoreCase(currSongName)) {
                    chRecommendedS = true;
                    break;
                }
            }
        }
        return chRecommendedS;
    }

    /**
     * Zeroing the bar arrives with fromUser false, so the switch is left as it is.
     */
    private void onMusicDisabled() {
        musicVolume.setProgress(0);
        if (songPlayer != null) {
            stopMusic(songPlayer);
            songPlayer = null;
        }
    }

    /**
     * Enabling never plays silently: a volume of 0 becomes 1. The bar gets the rounded percentage,
     * for example 0.356 becomes 36, and the player restarts.
     */
    private void onMusicEnabled() {
        if (songVolume == 0) {
            songVolume = 1f;
        }

        musicVolume.setProgress(Math.round(songVolume * 100));

        updateMusic();
    }

    /**
     * clickedSong is 0 to 14 for a regular button, 15 to 17 for a recommended one and -1 for an
     * unknown id. Picking a song while music was off turns it on and flags that the caller should
     * raise the volume to full.
     */
    private void selectSong(int clickedSong) {
        if (!isMusicEnabled) {
            isNeedAdjustVolumeFullEnabled = true;
        }
        this.isMusicEnabled = true;

        // With 15 song files, song_s2 arrives as 16 and maps to recommendedSongs[1]; its name is
        // then looked up among the titles.
        if (clickedSong >= getSongFiles().length && recommendedSongs.length > 0) {
            // Recommended buttons come after the regular songs; map back to the song list
            recommendedSongIndex = clickedSong - getSongFiles().length;
            String selected = getSongName(recommendedSongs[recommendedSongIndex]);
            for (int i = 0; i < getSongTitles().length; i++) {
                if (selected.equalsIgnoreCase(getSongTitles()[i])) {
                    currentSong = i;
                    applyForAllWorkoutCb.setVisibility(View.VISIBLE);
                    applyForAllWorkoutCb.setText(
                        getString(R.string.workout_player_tracks_all_workouts, getSongTitles()[currentSong]));
                    // A match has already shown the apply-to-all checkbox, so the common path
                    // below is skipped.
                    return;
                }
            }
            // A recommended name with no matching title leaves nothing selected and hides the
            // checkbox.
            currentSong = -1;
        } else {
            currentSong = clickedSong;
        }

        if (currentSong != -1) {
            applyForAllWorkoutCb.setVisibility(View.VISIBLE);
            applyForAllWorkoutCb.setText(
                getString(R.string.workout_player_tracks_all_workouts, getSongTitles()[currentSong]));
        } else {
            applyForAllWorkoutCb.setVisibility(View.GONE);
        }
    }

    /**
     * A released player cannot be used again, so each caller clears its reference right
     * afterwards.
     */
    private void stopMusic(@NonNull MediaPlayer songPlayer) {
        songPlayer.stop();
        songPlayer.release();
    }

    /**
     * Any current player is torn down first, so each call restarts the track from the beginning. A
     * new one is built only for an index inside the song files; it loops on the music stream at
     * songVolume.
     */
    private void updateMusic() {
        if (songPlayer != null) {
            stopMusic(songPlayer);
            songPlayer = null;
        }
        if (currentSong >= 0 && currentSong < getSongFiles().length) {
            songPlayer = MediaPlayer.create(this, getSongFiles()[currentSong]);
            songPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            songPlayer.setLooping(true);
            songPlayer.setVolume(songVolume, songVolume);
            songPlayer.start();
        }
    }

    /**
     * A regular song is highlighted among the 15 buttons and the recommended row is dimmed; a
     * recommended song dims every regular button and highlights the recommended button with the
     * same name. Ticks use INVISIBLE here, so they keep their layout space. With no song selected,
     * only the player is released.
     */
    private void updateView() {
        if (currentSong >= 0) {
            if (!isRecommendedSong(currentSong)) {

                for (int i = 0; i < 15; i++) {
                    if (i == currentSong) {
                        songButtons[i].setTextColor(Color.WHITE);
                        songButtons[i].setAlpha(1);
                        tickIcons[i].setVisibility(View.VISIBLE);
                    } else {
                        songButtons[i].setTextColor(Color.WHITE);
                        songButtons[i].setAlpha(0.5f);
                        tickIcons[i].setVisibility(View.INVISIBLE);
                    }
                }
                for (int i = 0; i < recommendedSongButtons.length; i++) {
                    recommendedSongButtons[i].setTextColor(Color.WHITE);
                    recommendedSongButtons[i].setAlpha(0.5f);
                    recommendedTickIcons[i].setVisibility(View.INVISIBLE);
                }

            } else {
                for (int i = 0; i < 15; i++) {
                    songButtons[i].setTextColor(Color.WHITE);
                    songButtons[i].setAlpha(0.5f);
                    tickIcons[i].setVisibility(View.INVISIBLE);
                }

                for (int i = 0; i < recommendedSongButtons.length; i++) {
                    if (getSongName(recommendedSongs[i]).equalsIgnoreCase(getSongTitles()[currentSong])) {
                        recommendedSongButtons[i].setTextColor(Color.WHITE);
                        recommendedSongButtons[i].setAlpha(1);
                        recommendedTickIcons[i].setVisibility(View.VISIBLE);
                    } else {
                        recommendedSongButtons[i].setTextColor(Color.WHITE);
                        recommendedSongButtons[i].setAlpha(0.5f);
                        recommendedTickIcons[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
            // Playback restarts for every redraw, including a second click on the same song.
            updateMusic();
        } else {
            if (songPlayer != null) {
                songPlayer.stop();
                songPlayer.release();
                songPlayer = null;
            }
        }
    }

    @Override
    public void attachView() {
        // The arguments are read on the first attach only: the later calls from onStart and
        // onResume would put the intent's song, volume and switches back over the user's choices.
        boolean attached = isAttached();
        super.attachView();
        if (attached) {
            return;
        }

        // Process arguments

        int selectedMusic = getIntent().getIntExtra("SELECTED_MUSIC", -1);
        // A missing volume counts as 0, which means music off.
        float selectedVolume = getIntent().getFloatExtra("SELECTED_VOLUME", 0F);
        isMusicEnabled = (selectedVolume != 0);
        recommendedSongs = getIntent().getStringArrayExtra("SELECTED_RECOMMENDED_SONGS");
        if (recommendedSongs.length == 0) {
            // With no recommended names, the whole recommended row is removed.
            hideRecommendedSongButtons();
        }
        boolean voiceInstructionsEnabled = getIntent()
            .getBooleanExtra("IS_VOICE_INSTRUCTIONS_ENABLED", false);
        // No listener is attached yet, so this does not set isVoiceEnabled.
        voiceSwitch.setChecked(voiceInstructionsEnabled);
        boolean selectedAllWorkout = getIntent().getBooleanExtra(IS_APPLY_MUSIC_TO_ALL_WORKOUT, false);
        applyForAllWorkoutCb.setChecked(selectedAllWorkout);

        // Initialize the screen

        boolean isMusicSelection = getIntent().getBooleanExtra("IS_MUSIC_SELECTION", true);
        ConstraintLayout musicVolumeView = findViewById(R.id.music_volume_view);
        ViewGroup musicSelectionView = findViewById(R.id.music_selection_view);
        if (isMusicSelection) {
            musicSelectionView.setVisibility(View.VISIBLE);
            musicVolumeView.setVisibility(View.GONE);
            initMusicSelectionScreen(selectedMusic);
        } else {
            musicSelectionView.setVisibility(View.GONE);
            musicVolumeView.setVisibility(View.VISIBLE);
            initVolumeScreen(selectedVolume);
        }

        // Voice settings labels
        String lang =
            PreferenceManager.getDefaultSharedPreferences(this).getString("db_user_lang", "");
        // When the saved user language has no voice recording, the caption gets the English label
        // appended in parentheses.
        if (Arrays.asList(Language.WORKOUT_VOICE_LANGUAGES).contains(lang)) {
            voiceSwitchCaption.setText(getString(R.string.a_workout_player_voice));
        } else {
            String caption = getString(R.string.a_workout_player_voice) + " (" +
                getString(R.string.a_workout_player_voice_english) +
                ")";
            voiceSwitchCaption.setText(caption);
        }
    }

    @OnClick({
        R.id.song_1, R.id.song_2, R.id.song_3, R.id.song_4, R.id.song_5,
        R.id.song_6, R.id.song_7, R.id.song_8, R.id.song_9, R.id.song_10,
        R.id.song_11, R.id.song_12, R.id.song_13, R.id.song_14, R.id.song_15,
        R.id.song_s1,
        R.id.song_s2,
        R.id.song_s3
    })
    public void clickButton(TextView button) {

        int clickedSong;
        switch (button.getId()) {
            default:
                clickedSong = -1;
                break;
            case R.id.song_1:
                clickedSong = 0;
                break;
            case R.id.song_2:
                clickedSong = 1;
                break;
            case R.id.song_3:
                clickedSong = 2;
                break;
            case R.id.song_4:
                clickedSong = 3;
                break;
            case R.id.song_5:
                clickedSong = 4;
                break;
            case R.id.song_6:
                clickedSong = 5;
                break;
            case R.id.song_7:
                clickedSong = 6;
                break;
            case R.id.song_8:
                clickedSong = 7;
                break;
            case R.id.song_9:
                clickedSong = 8;
                break;
            case R.id.song_10:
                clickedSong = 9;
                break;
            case R.id.song_11:
                clickedSong = 10;
                break;
            case R.id.song_12:
                clickedSong = 11;
                break;
            case R.id.song_13:
                clickedSong = 12;
                break;
            case R.id.song_14:
                clickedSong = 13;
                break;
            case R.id.song_15:
                clickedSong = 14;
                break;
            case R.id.song_s1:
                clickedSong = 15;
                break;
            case R.id.song_s2:
                clickedSong = 16;
                break;
            case R.id.song_s3:
                clickedSong = 17;
                break;
        }

        Timber.d("clickButton(clickedSong=%d)", clickedSong);

        selectSong(clickedSong);
        updateView();
    }

    @Override
    public String getLogTag() {
        return "WorkoutMusicActivity";
    }

    /**
     * Returns the selected song, which may be -1, the full-volume flag, the apply-to-all state
     * and, if toggled, the voice setting.
     */
    @OnClick(R.id.music_controls_back_button)
    public void onMusicCloseClicked() {
        Intent i = new Intent();
        i.putExtra("selected_song", currentSong);
        i.putExtra(IS_NEED_ADJUST_FULL_MUSIC_VOLUME, isNeedAdjustVolumeFullEnabled);
        // For a recommended song the index is found again by name, and max_position is the
        // recommended count; otherwise it is the song file count minus the recommended count, for
        // example 15 - 3 = 12.
        if (isRecommendedSong(currentSong)) {
            for (int j = 0; j < recommendedSongs.length; j++) {
                if (getSongName(recommendedSongs[j]).equalsIgnoreCase(getSongTitles()[currentSong])) {
                    recommendedSongIndex = j;
                    break;
                }
            }
            i.putExtra("suggested_song_index", recommendedSongIndex);
            i.putExtra("max_position", recommendedSongs.length);
        } else {
            i.putExtra("max_position", getSongFiles().length - recommendedSongs.length);
        }
        i.putExtra(IS_APPLY_MUSIC_TO_ALL_WORKOUT, applyForAllWorkoutCb.isChecked());

        // The voice flag is written to storage and marked as changed only when the user toggled
        // the switch.
        if (isVoiceEnabled != null) {
            storage.putBoolean(
                "voice_instructions_enabled",
                isVoiceEnabled);

            i.putExtra("voice_instructions_enabled", isVoiceEnabled);
            storage.putBoolean("voice_instructions_were_changed", true);
        }
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Releases the player so nothing plays in the background; onResume builds it again.
        if (songPlayer != null) {
            songPlayer.stop();
            songPlayer.release();
            songPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // music selection

        for (int i = 0; i < getSongFiles().length; i++) {
            songButtons[i].setText(getSongTitles()[i]);
            if (recommendedSongs.length > 0) {
                for (int j = 0; j < recommendedSongs.length; j++) {
                    if (getSongName(recommendedSongs[j].toLowerCase())
                        .equalsIgnoreCase(getSongTitles()[i])) {
                        songButtons[i].setVisibility(View.GONE);
                        tickIcons[i].setVisibility(View.GONE);
                        otherSongs[i].setVisibility(View.GONE);
                        recommendedSongButtons[j]
                            .setText(getSongName(recommendedSongs[j].toLowerCase()));
                    }
                }
            }
        }
        int selectedMusic = getIntent().getIntExtra("SELECTED_MUSIC", -1);

        // This runs on every resume, so the song passed in the intent is used only when none is
        // selected yet.
        if (isMusicEnabled && currentSong == -1) {
            selectSong(selectedMusic);
        }
        // Restarts playback after onPause released the player, unless the music was turned off.
        if (isMusicEnabled) {
            updateView();
        }
        if (getIntent() != null) {
            // Read again on each resume from the launching intent.
            workoutState = getIntent().getParcelableExtra("extra_workout_state");
            Timber.d("onResume(workoutState=%s)", workoutState);
        }
    }

    @Override
    public void setWorkoutStateEventSent(boolean workoutStateEventSent) {
        // not needed for workout music page
    }

    /**
     * Puts the window into sticky immersive fullscreen, with content laid out under the system
     * bars.
     */
    @Override
    public void setUp() {
        super.setUp();
        // Don't show the title bar and go fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set the screen options required for fullscreen mode.
        getWindow()
            .getDecorView()
            .setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    // Bars only reappear transiently when the user swipes.
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        final View decorView = getWindow().getDecorView();
        decorView
            .setOnSystemUiVisibilityChangeListener(
                visibility -> {
                    // When the fullscreen bit is cleared, for example because the bars were shown,
                    // the same flags are set again to return to fullscreen.
                    if ((visibility
                        & View
                        .SYSTEM_UI_FLAG_FULLSCREEN)
                        == 0) {

                        decorView
                            .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    // Set the content to appear under the system bars so that the
                                    // content doesn't resize when the system bars hide and show.
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    // Hide the nav bar and status bar
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    // Bars only reappear transiently when the user swipes.
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                });

        // The window-level flag also hides the status bar.
        getWindow()
            .setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void showRateUsDialog() {
        // do nothing, this functionality should not be shown in workout music activity
    }

    /**
     * Hands this activity to the component so its injected fields, storage among them, are filled.
     */
    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }
}
