/*
 * Draws the controls over a workout video and keeps them in step with an ExoPlayer, a Google Cast
 * session and a looping background-music MediaPlayer. The host wires it up through setPlayer,
 * setSetInfo, setStartTimesArray, setEndPosition, setVideoUri and the callback setters, and must
 * call onResume and onPause so the cast listeners are added and removed in pairs. updateProgress
 * reschedules itself every 20 ms or so while the player is active, reading the position from the
 * local player or, when playbackLocation is 1, from the remote media client. The pause, exit and
 * music layouts fade in and out over the video, and each of them also plays or pauses the video.
 * Music choices and volume are kept in the default SharedPreferences and read back when the view
 * is built.
 */
package com.lorbetra.welvolor.ui.views.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.core.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.WorkoutMeta;
import com.lorbetra.welvolor.ui.dashboard.DashboardUtils;
import com.lorbetra.welvolor.ui.player.PlaybackCallbacks;
import com.lorbetra.welvolor.ui.player.PlayerActivity;
import com.lorbetra.welvolor.ui.utils.CompatSnackbar;
import com.lorbetra.welvolor.ui.utils.SnackbarUtils;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.squareup.picasso.Picasso;

import java.util.Formatter;
import java.util.Locale;

public class PlaybackControlView extends FrameLayout
{
    com.google.android.gms.cast.framework.CastContext castContext;
    ExoPlayer player;
    private Timeline.Window window;
    MediaPlayer musicPlayer;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private PlaybackCallbacks controlListener;
    private boolean timerHidden = false;
    private boolean playMusic = false;
    /**
     * Guards the seek listener on the set progress bar, so dragging that bar only seeks when this
     * flag is true.
     */
    boolean debugMode = "production".equals("dev");
    /**
     * Titles come from a string array resource and the song resources from a fixed list in
     * initializeSongs; both are indexed by currentSong and by the six song buttons.
     */
    private String[] songTitles = new String[0];
    private int[] songResIds = new int[0];
    /**
     * Index into songResIds of the chosen song; onSelectSong stores it under "workout_song" and
     * initializeSongs reads it back with a floor of 0.
     */
    private int currentSong = 0;
    AudioManager audioManager;
    /**
     * Largest volume step of the music stream, read in initialize; setSystemVolume scales a 0..1
     * value by it.
     */
    int maxVolume = 1;
    /**
     * Music player volume in the range 0..1, stored in preferences as a whole percent.
     */
    float musicVolume;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    /**
     * Start times of the sets in video milliseconds, in ascending order, as onNextSet and
     * onRestartSet scan them in that order.
     */
    private Long setStartTimes[];
    /**
     * Local player position captured on each progress tick; read through getLastPositionMs.
     */
    private long lastPositionMs = 0;
    /**
     * Last cast stream position seen while casting; on disconnect the local player is moved here
     * so playback carries on where the cast device stopped.
     */
    private long remotePositionMs = 0;
    // 0 = local, 1 = remote (cast)
    int playbackLocation = 0;
    /**
     * Set once a cast session reaches the connected state, so a later "not connected" state is
     * treated as a disconnect that needs the local player moved to the remote position.
     */
    private boolean wasConnected = false;
    private boolean showCurrentTime = true;
    /**
     * Length of the current set in milliseconds, or -1 while no set is shown; setSetInfo fills it
     * and resetPlaylist clears it.
     */
    private long setDurationMs = -1;
    /**
     * Video position in milliseconds where the current set begins, or -1 while no set is shown;
     * the set timer counts down from setDurationMs measured from here.
     */
    long setStartTimeMs = -1;
    /**
     * Video position of the end of the workout; onNextSet seeks just before it when no later set
     * exists, and a positive value enables the plain progress update when no set is shown.
     */
    private long endPosition;
    /**
     * Video position that the skip-preview button jumps to.
     */
    private long skipTarget;
    String videoUri;
    String title;
    String thumbnailUri;
    private PlayerEventListener playerListener;
    private PlayerActivity playerActivity;
    private com.google.android.gms.cast.framework.CastStateListener castStateListener;
    com.google.android.gms.cast.framework.CastSession castSession;
    /**
     * Built during field initialization, so it already exists when onResume registers it with the
     * session manager.
     */
    private com.google.android.gms.cast.framework.SessionManagerListener<com.google.android.gms.cast.framework.CastSession> sessionListener =
            new CastSessionListener(this);
    SharedPreferences preferences;
    @BindView(R.id.progress_bar) SeekBar setProgressBar;
    @BindView(R.id.text_time) TextView timeCurrent;
    @BindView(R.id.text_set_timer) TextView textSetTimer;
    @BindView(R.id.text_set_title) TextView textSetTitle;
    @BindView(R.id.image_set_icon) ImageView imageSetIcon;
    @BindView(R.id.image_chromecast_background) ImageView imageChromecastBackground;
    @BindView(R.id.chromecast_button)MediaRouteButton castButton;
    @BindView(R.id.layout_cast) RelativeLayout castLayout;
    @BindView(R.id.text_chromecast) TextView castText;
    @BindView(R.id.layout_center_bottom) RelativeLayout bottomLayout;
    @BindView(R.id.layout_pause) RelativeLayout pauseLayout;
    @BindView(R.id.layout_music) RelativeLayout musicLayout;
    @BindView(R.id.layout_exit) RelativeLayout exitLayout;
    @BindView(R.id.exit_button_continue) ImageButton exitButtonContinue;
    @BindView(R.id.exit_text_leave) ImageButton exitTextLeave;
    @BindView(R.id.view_overlay) View viewOverlay;
    @BindView(R.id.button_skip_preview) Button buttonSkipPreview;
    @BindView(R.id.button_set_restart) ImageButton buttonSetRestart;
    @BindView(R.id.button_set_next) ImageButton buttonSetNext;
    @BindView(R.id.button_pause) ImageButton buttonPause;
    @BindView(R.id.button_resume) ImageButton buttonResume;
    @BindView(R.id.button_music) ImageButton buttonMusic;
    @BindView(R.id.button_cancel) ImageButton buttonCancel;
    @BindView(R.id.text_set_restart) TextView textSetRestart;
    @BindView(R.id.text_set_next) TextView textSetNext;
    @BindView(R.id.text_music) TextView textMusic;
    @BindView(R.id.text_cancel) TextView textCancel;
    @BindView(R.id.switch_music) SwitchCompat switchMusic;
    @BindView(R.id.seek_music_volume) SeekBar seekMusicVolume;
    @BindViews
            ({
                    R.id.text_song_button_1,
                    R.id.text_song_button_2,
                    R.id.text_song_button_3,
                    R.id.text_song_button_4,
                    R.id.text_song_button_5,
                    R.id.text_song_button_6
            }) TextView[] songButtons;

    public PlaybackControlView(Context context) {
        this(context, null);
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates and binds the layout before initialize runs, since initialize and the listener
     * setup below touch the bound views. The cast button setup sits in a try block because getting
     * the shared cast context can throw, or fail to link, on devices without the cast framework;
     * then the cast button is faded out and the rest of the view still works. refreshState at the
     * end draws the first progress state with no player attached.
     */
    public PlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        timber.log.Timber.d("PlaybackControlView");
        timber.log.Timber.d("new PlaybackControlView()", new Object[0]);
        LayoutInflater.from(context).inflate(R.layout.card_video_player_two, this);
        ButterKnife.bind(this);
        initialize(context);
        timber.log.Timber.d("initializeListeners()", new Object[0]);
        if (debugMode) {
            setProgressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        }
        // The music layout takes its own touches so taps on it are handled by MusicTouchListener
        // and the switch and volume listeners below.
        musicLayout.setOnTouchListener(new MusicTouchListener(this));
        switchMusic.setOnCheckedChangeListener(new MusicSwitchListener(this));
        seekMusicVolume.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        timber.log.Timber.d("initializeAnimations()", new Object[0]);
        // Two shared alpha animations for the set overlay; fillAfter keeps each view at its final
        // alpha after the animation ends, so faded views stay hidden until the opposite animation
        // runs.
        fadeOutAnimation = new AlphaAnimation(1.0f, 0f);
        fadeInAnimation = new AlphaAnimation(0f, 1f);
        fadeOutAnimation.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        fadeInAnimation.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        fadeOutAnimation.setFillAfter(true);
        fadeInAnimation.setFillAfter(true);
        try {
            timber.log.Timber.d("initializeCastButton()", new Object[0]);
            castStateListener = new CastStateListener(this);
            ContextThemeWrapper mediaRouteButtonContext =
                    new ContextThemeWrapper(getContext(), R.style.RtlOverlay_Widget_AppCompat_MediaRouteButton);
            TypedArray styledAttributes = mediaRouteButtonContext.obtainStyledAttributes(null,
                    R.styleable.MediaRouteButton,R.attr.mediaRouteButtonStyle, 0);
            // The remote indicator drawable is read from the media route button style of the
            // themed context and handed to the cast button before it is shown.
            Drawable drawable = styledAttributes.getDrawable(3);
            styledAttributes.recycle();
            castButton.setRemoteIndicatorDrawable(drawable);
            Context applicationContext = getContext().getApplicationContext();
            // Checks that this runs on the main thread before the shared cast context is used.
            DashboardUtils.checkMainThread("Must be called from the main thread.");
            castButton.setRouteSelector(com.google.android.gms.cast.framework.CastContext.getSharedInstance(applicationContext).getMergedSelector());
        } catch (Exception | LinkageError e) {
            timber.log.Timber.e(e, "Could not initialize cast button, hiding it.");
            hideCastButton();
        }
        refreshState();
    }

    /**
     * Logs the page view with the analytics tracker, then fades the pause layout in; callers pause
     * or resume the video themselves.
     */
    private void showPauseMenu() {
        AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"screen_pause=page_view"});
        fadeIn(pauseLayout);
    }

    private void hidePauseMenu() {
        fadeOut(pauseLayout);
    }

    /**
     * Syncs the switch with playMusic, marks the current song's button with the active background
     * and the other five with the inactive one, then rebuilds the music player. Loops over exactly
     * six buttons, matching the six bound song views. With currentSong below 0, nothing is
     * updated.
     */
    private void updateMusicButtons() {
        timber.log.Timber.d("updateMusicButtons(playMusic=%b, currentSong=%d)", playMusic, currentSong);
        switchMusic.setChecked(playMusic);
        if (currentSong >= 0) {
            for (int i = 0; i < 6; i++) {
                if (i == currentSong) {
                    songButtons[i].setBackground(ContextCompat.getDrawable(getContext(), R.drawable.player_music_button_active));
                } else {
                    songButtons[i].setBackground(ContextCompat.getDrawable(getContext(), R.drawable.player_music_button_inactive));
                }
            }
            updateMusic();
        }
    }

    /**
     * Always releases any existing music player first, so two songs never play at once. A new
     * player is made only for a valid song index while music is on; MediaPlayer.create returns
     * null on failure, so it is tried a second time and, if that also fails, a snackbar reports
     * the error and no music plays.
     */
    private void updateMusic() {
        timber.log.Timber.d("updateMusic(currentSong=%d)", currentSong);
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }
        if (currentSong >= 0 && currentSong < songResIds.length && playMusic) {
            timber.log.Timber.d("updateMusic(do play it now)", new Object[0]);
            musicPlayer = MediaPlayer.create(getContext(), songResIds[currentSong]);
            if (musicPlayer == null) {
                musicPlayer = MediaPlayer.create(getContext(), songResIds[currentSong]);
            }
            if (musicPlayer == null) {
                SnackbarUtils.showMessage(getRootView(), R.string.party_music_error, CompatSnackbar.LENGTH_LONG);
            } else {
                musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                timber.log.Timber.d("setVolume(volumeMusic=%f)", musicVolume);
                musicPlayer.setVolume(musicVolume, musicVolume);
                musicPlayer.setLooping(true);
                musicPlayer.setOnPreparedListener(MusicPreparedListener.instance);
                musicPlayer.start();
            }
        }
    }

    /**
     * Builds the state that updateProgress and formatTime depend on: a reusable timeline window, a
     * Formatter writing into one shared StringBuilder, the player listener, and the music stream's
     * maximum volume. The progress bar starts with a max of 10000, which setProgressValue later
     * replaces with the set length. The cast button starts faded out until a cast state or video
     * URI shows it.
     */
    private void initialize(Context context) {
        timber.log.Timber.d("initialize()", new Object[0]);
        window = new Timeline.Window();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        playerListener = new PlayerEventListener(this);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        setProgressBar.setMax(10000);
        setProgressBar.setPadding(0, 0, 0, 0);
        fadeOut(castButton);
        Picasso.get()
                .load(R.drawable.background_video_cast)
                .into(imageChromecastBackground);
        initializeSongs(context);
    }

    /**
     * Fills the song buttons from the title array, so that array must hold at most six entries. A
     * missing "workout_song" gives -1, which Math.max turns into song 0. A stored volume of 40
     * becomes 40 / 100 = 0.4f, and the volume bar shows round(0.4 * 100) = 40. The music is
     * started if it is enabled, and the buttons are then synced with the current song.
     */
    private void initializeSongs(Context context) {
        songTitles = getResources().getStringArray(R.array.workout_songs);
        songResIds = new int[] {R.raw.warmup, R.raw.lorbetra_calm, R.raw.lorbetra_light, R.raw.lorbetra_inspirational, R.raw.lorbetra_party, R.raw.cooldown};
        for (int i = 0; i < songTitles.length; i++) {
            songButtons[i].setText(songTitles[i]);
        }
        currentSong = Math.max(0, preferences.getInt("workout_song", -1));
        playMusic = preferences.getBoolean("workout_music_enable", true);
        musicVolume = (float) preferences.getInt("workout_music_volume_int", 40) / 100;
        seekMusicVolume.setProgress(Math.round(musicVolume * 100));
        timber.log.Timber.d("initializeSongs(currentSong=%d, playMusic=%b, volumeMusic=%f)", currentSong, playMusic, musicVolume);
        if (playMusic) {
            startMusic();
        }
        updateMusicButtons();
    }

    /**
     * Redraws the controls from the current player: first the timeline window, then the progress,
     * which also starts or stops the repeating progress update.
     */
    public final void refreshState() {
        updateWindow();
        updateProgress();
    }

    /**
     * Copies the current media item's window from the player's timeline into the reused window
     * field, skipping an index the timeline doesn't cover.
     */
    final void updateWindow() {
        Timeline timeline = player != null ? player.getCurrentTimeline() : null;
        boolean haveNonEmptyTimeline = timeline != null;
        if (haveNonEmptyTimeline) {
            int windowIndex = player.getCurrentMediaItemIndex();
            if (windowIndex < timeline.getWindowCount()) {
                timeline.getWindow(windowIndex, window);
            }
        }
        setProgressBar.setEnabled(true);
    }

    /**
     * Reads duration and position from the local player, then replaces the position with the cast
     * stream's approximate position while casting, so the same timers work for both. The top-right
     * text shows time left in the whole video. When a set is shown, position minus set start is
     * the time into the set; e.g. set start 60000, set length 45000, position 70000 gives 10000 ms
     * in, the timer shows formatTime(35000) = "35", and the bar is set to 10000 of 45000.
     */
    final void updateProgress() {
        long duration = player == null ? 0 : player.getDuration();
        long position = player == null ? 0 : player.getCurrentPosition();
        lastPositionMs = position;
        if (playbackLocation == 1) {
            position =  (castSession != null && castSession.getRemoteMediaClient() != null) ?
                    castSession.getRemoteMediaClient().getApproximateStreamPosition() : 0;
            remotePositionMs = position;
        }
        long setPosition = position - setStartTimeMs;
        long bufferedPosition = player == null ? 0 : getPlaybackPosition();
        timeCurrent.setText(formatTime(duration - position));
        if ((setDurationMs > -1) && (setStartTimeMs > -1)) {
            if (!timerHidden) {
                textSetTimer.setVisibility(VISIBLE);
            }
            textSetTimer.setText(formatTime(setDurationMs - setPosition));
            // The bar update is posted to the bar's message queue instead of being applied at
            // once.
            setProgressBar.post(new SetProgressRunnable(this, setPosition));
        } else {
            textSetTimer.setVisibility(GONE);
            if (endPosition > 0) {
                setProgressBar.post(new RemoteProgressRunnable(this, duration, position));
            }
        }
        // Removing any pending tick before posting a new one keeps a single update chain, even
        // when updateProgress is also called from player events.
        removeCallbacks(updateProgressRunnable);
        // player states: 1 = idle, 3 = ready, 4 = ended
        int playbackState = player == null ? 1 : player.getPlaybackState();
        if (playbackState != 1 && playbackState != 4) {
            long delayMs;
            if (player.getPlayWhenReady() && playbackState == 3) {
                // While playing, the delay lines the next tick up with the next multiple of 20 ms
                // of playback position; e.g. position 12345 gives 20 - 5 = 15 ms. A delay below 2
                // ms gets another 20 added, so position 12359 gives 1 + 20 = 21 ms. Paused or
                // buffering, it simply waits 20 ms.
                delayMs = 20 - (bufferedPosition % 20);
                if (delayMs < 20 / 10f) {
                    delayMs += 20;
                }
            } else {
                delayMs = 20;
            }
            postDelayed(updateProgressRunnable, delayMs);
        }
    }

    /**
     * Assigned during field initialization, before the constructor body runs, so the constructor's
     * refreshState call can already post and remove it.
     */
    private final Runnable updateProgressRunnable = new ProgressUpdater(this);

    /**
     * Always seeks the local player when one is attached, and only resumes it when playing
     * locally. While casting, the same position is also sent to the remote media client, which
     * keeps the local position in step for when casting stops.
     */
    private void seekTo(long positionMs) {
        timber.log.Timber.d("seekTo(position=%d, location=%s)", positionMs,
                playbackLocation == 0 ? "local" : "remote");
        if (player != null) {
            player.seekTo(positionMs);
            if (playbackLocation == 0) {
                player.setPlayWhenReady(true);
            }
        }
        if (playbackLocation == 1) {
            castSession.getRemoteMediaClient().seek(positionMs);
        }
    }

    private void hideCastButton() {
        timber.log.Timber.d("hideCastButton()", new Object[0]);
        fadeOut(castButton);
        fadeOut(castText);
    }

    private void showCastButton() {
        timber.log.Timber.d("showCastButton()", new Object[0]);
        fadeIn(castButton);
        fadeIn(castText);
    }

    /**
     * Starts the cast stream only if a remote media client exists and it isn't already playing.
     */
    final void resumeRemoteVideo() {
        timber.log.Timber.i("resumeRemoteVideo()");
        if (castSession != null) {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient!= null && !remoteMediaClient.isPlaying()) {
                remoteMediaClient.play();
            }
        }
    }

    private void hideExitLayout() {
        fadeOut(exitLayout);
    }

    private void hideMusicLayout() {
        fadeOut(musicLayout);
    }

    /**
     * Animates the alpha to 0 over 400 ms; FadeOutListener receives the view to act on when the
     * animation ends.
     */
    private void fadeOut(final View view) {
        view.animate().alpha(0).setDuration(400).setListener(new FadeOutListener(this, view)).start();
    }

    void updateLocalVideoPosition(long positionMs) {
        timber.log.Timber.i("updateLocalVideoPosition(%d)", positionMs);
        player.seekTo(positionMs);
    }

    /**
     * Loads the current video on the cast device using videoUri, title and the optional thumbnail
     * as metadata. The load always starts at position 0 with autoplay on, and RemoteLoadCallback
     * receives positionMs so that handleRemoteMediaResult can seek there once the load succeeds.
     * The stream duration is read from the local player, so a player must be attached when this
     * runs.
     */
    void playRemoteMedia(long positionMs, boolean playWhenReady) {
        if (castSession == null) {
            timber.log.Timber.i("playRemoteMedia(castSession=null)");
        } else {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            remoteMediaClient.addListener(new RemoteClientListener(this, remoteMediaClient, positionMs));
            timber.log.Timber.d("playRemoteMedia(currentPosition=%d, playWhenReady=%b)", positionMs, true);
            RemoteMediaClient loadingClient = castSession.getRemoteMediaClient();
            String mediaUri = videoUri;
            String imageUri = thumbnailUri;
            com.google.android.gms.cast.MediaMetadata metadata = new com.google.android.gms.cast.MediaMetadata(1);
            metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", "Lotus Motion");
            metadata.putString("com.google.android.gms.cast.metadata.TITLE", title);
            if (imageUri != null) {
                metadata.addImage(new com.google.android.gms.common.images.WebImage(Uri.parse(imageUri)));
            }
            timber.log.Timber.i("buildMediaInfo(videoUri=%s, thumbnailUri=%s)", mediaUri, imageUri);
            loadingClient.load(new com.google.android.gms.cast.MediaInfo.Builder(mediaUri).setStreamType(1).setContentType("video/mp4").setMetadata(metadata).setStreamDuration(player.getDuration()).build(),
                    true, 0L, null, null).setResultCallback(new RemoteLoadCallback(this, positionMs));
        }
    }

    /**
     * Makes the view visible before animating the alpha to 1 over 400 ms, since a view hidden by
     * visibility would not show the animation.
     */
    private void fadeIn(final View view) {
        view.setVisibility(VISIBLE);
        view.animate().alpha(1).setDuration(400).setListener(new FadeInListener(this)).start();
    }

    void pauseLocalVideo() {
        timber.log.Timber.i("pauseLocalVideo()");
    }

    /**
     * Scales a 0..1 volume to the music stream's steps; e.g. with a maximum of 15, 0.4 becomes
     * round(6.0) = 6. The last argument passes no flags, so no system volume UI is requested.
     */
    void setSystemVolume(float volume) {
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume * maxVolume), 0);
        }
    }

    /**
     * Indexes out of range wrap around by recursion: with six songs, 6 becomes playSong(0) and -1
     * becomes playSong(5). Returns early when music is off, leaving the current song unchanged.
     * Otherwise it saves the index, syncs the buttons (which rebuilds the player through
     * updateMusic), then releases that player and configures a fresh one for the same song with
     * SongPreparedListener. An exception from creating or setting up the player is logged and the
     * method ends.
     */
    private void playSong(int songId) {
        timber.log.Timber.d("playSong(%d)", songId);
        if (songResIds == null || songResIds.length == 0) {
            timber.log.Timber.d("playSong(noSongsAvailable)", new Object[0]);
            return;
        }
        if (songId >= songResIds.length) {
            playSong(0);
            return;
        } else if (songId < 0) {
            playSong(songResIds.length - 1);
            return;
        }
        if (!playMusic) {
            timber.log.Timber.d("playSong(playMusic=false)", new Object[0]);
            return;
        }
        currentSong = songId;
        updateMusicButtons();
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }
        try {
            timber.log.Timber.d("playSong(do it)", new Object[0]);
            musicPlayer = MediaPlayer.create(getContext(), songResIds[songId]);
            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            float volume = musicVolume;
            musicPlayer.setVolume(volume, volume);
            musicPlayer.setLooping(true);
            musicPlayer.setOnPreparedListener(SongPreparedListener.instance);
        } catch (Exception e) {
            timber.log.Timber.e(e, "playSong(songId=%d)", songId);
        }
    }

    public final void showSkipPreview() {
        fadeIn(buttonSkipPreview);
    }

    /**
     * On success, seeks to the requested position, since the load itself always starts at 0.
     * Canceled and interrupted results are only logged, and the status message is logged in every
     * case.
     */
    final void handleRemoteMediaResult(long positionMs, RemoteMediaClient.MediaChannelResult result) {
        if (result.getStatus().isSuccess()) {
            timber.log.Timber.d("playRemoteMedia(status=success)", new Object[0]);
            seekTo(positionMs);
        }
        if (result.getStatus().isCanceled()) {
            timber.log.Timber.d("playRemoteMedia(status=cancel)", new Object[0]);
        }
        if (result.getStatus().isInterrupted()) {
            timber.log.Timber.d("playRemoteMedia(status=interrupted)", new Object[0]);
        }
        timber.log.Timber.d("playRemoteMedia(statusMessage=%s)", result.getStatus().getStatusMessage());
    }

    /**
     * An icon value of -1 means the set has no icon, so the icon view is faded out. The set's
     * duration and start time turn on the set timer and set progress in updateProgress, and its
     * gradient drawable replaces the bar's progress drawable.
     */
    public final void setSetInfo(WorkoutMeta mSet) {
        timber.log.Timber.d("setSetInfo(%s)", mSet);
        if (mSet.getIcon() == -1) {
            fadeOut(imageSetIcon);
        } else {
            imageSetIcon.setImageResource(mSet.getIcon());
            fadeIn(imageSetIcon);
        }
        setDurationMs = mSet.getDuration();
        setStartTimeMs = mSet.getStartTime();
        textSetTitle.setText(mSet.getTitle());
        setProgressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), mSet.getGradient()));
    }

    public final void setEndPosition(long endPosition) {
        this.endPosition = endPosition;
    }

    public final void setPlaybackCallbacks(PlaybackCallbacks callback) {
        controlListener = callback;
    }

    public final void setPlayerActivity(PlayerActivity activity) {
        this.playerActivity = activity;
    }

    /**
     * Moves the event listener from the previous player to the new one, so only one player ever
     * drives this view, then redraws. Passing null detaches the player and leaves progress at 0.
     */
    public final void setPlayer(ExoPlayer player) {
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        refreshState();
    }

    public final void setTitleText(String title) {
        textSetTitle.setText(title);
    }

    /**
     * Turning music off pauses the player rather than releasing it, so resumeMusic can continue
     * the same song. The choice is saved under "workout_music_enable" for the next time the view
     * is built.
     */
    final void setMusicEnabled(boolean playMusic) {
        this.playMusic = playMusic;
        timber.log.Timber.d("switchMusic(playMusic=%b)", this.playMusic);
        if (!this.playMusic) {
            AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"screen_music=turn_off"});
            pauseMusic();
        } else {
            AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"screen_music=turn_on"});
            resumeMusic();
        }
        preferences.edit().putBoolean("workout_music_enable", playMusic).apply();
    }

    /**
     * Rounds to the nearest second and omits empty leading parts; e.g. 65499 ms gives (65499 +
     * 500) / 1000 = 65 s, shown as "01:05"; 3725000 ms gives "1:02:05"; 4000 ms gives "04".
     * Negative times show as "00".
     */
    private String formatTime(long timeMs) {
        // an unset time is passed as Long.MIN_VALUE + 1
        if (timeMs == -9223372036854775807L || timeMs < 0) timeMs = 0;
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // Formatter appends to formatBuilder, so the builder is emptied first or each result would
        // contain all earlier results.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : minutes > 0 ? formatter.format("%02d:%02d", minutes, seconds).toString()
                : formatter.format("%02d", seconds).toString();
    }

    public final void setStartTimesArray(Long[] startTimes) {
        setStartTimes = startTimes;
    }

    public final void hideSkipPreview() {
        fadeOut(buttonSkipPreview);
    }

    /**
     * Fades out the set timer, title, icon and, if shown, the overall time, then runs
     * SetOverlayHider on a new main-thread Handler after 4000 ms.
     */
    public final void displaySetOverlay(WorkoutMeta mSet) {
        timber.log.Timber.d("displaySetOverlay(%s)", mSet);
        textSetTimer.startAnimation(fadeOutAnimation);
        textSetTitle.startAnimation(fadeOutAnimation);
        imageSetIcon.startAnimation(fadeOutAnimation);
        if (showCurrentTime) {
            timeCurrent.startAnimation(fadeOutAnimation);
        }
        new Handler().postDelayed(new SetOverlayHider(this), 4000);
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Cases 4, 3 and 2 have no break between them, so connected, connecting and not connected each
     * fall through to showCastButton. A "not connected" state after an earlier connection moves
     * the local player to the last remote position; any "not connected" state switches to local
     * playback and resets the resume icon. Each state is sent to the analytics tracker by its
     * lowercase name.
     */
    final void onCastStateChanged(int newState) {
        switch (newState) {
            case 1: // no devices available
                timber.log.Timber.d("CastState: No devices available", new Object[0]);
                timber.log.Timber.d("hideCastButton because not available", new Object[0]);
                hideCastButton();
                break;
            case 4: // connected
                timber.log.Timber.d("CastState: Connected", new Object[0]);
            case 3: // connecting
                timber.log.Timber.d("CastState: Connecting", new Object[0]);
            case 2: // not connected
                timber.log.Timber.d("CastState: Not connected", new Object[0]);
                timber.log.Timber.d("showCastButton because something", new Object[0]);
                showCastButton();
            break;
        }
        if (newState == 2) {
            if (wasConnected) {
                timber.log.Timber.i("State: Disconnected, set local to %d", remotePositionMs);
                if (player != null) {
                    player.seekTo(remotePositionMs);
                }
            }
            playbackLocation = 0;
            updateResumeButton();
        }
        if (newState == 4) {
            wasConnected = true;
        }
        timber.log.Timber.d("new State is %s (%d)", DashboardUtils.castStateName(newState), newState);
        AnalyticsTracker.getInstance().track("chromecast",
                new String[]{"state=" + DashboardUtils.castStateName(newState).toLowerCase()});
    }

    public final void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public final void setSkipTarget(long skipTarget) {
        this.skipTarget = skipTarget;
    }

    /**
     * The cast button is offered only while a video URI is set, since playRemoteMedia sends that
     * URI to the cast device.
     */
    public final void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
        if (videoUri == null) {
            hideCastButton();
        } else {
            showCastButton();
        }
    }

    public final void showCastLayout() {
        fadeOut(castLayout);
    }

    /**
     * Uses the set length in milliseconds as the bar maximum, so progress is the time into the
     * set; without a set length the bar is left unchanged. The int casts hold while set lengths
     * fit in an int.
     */
    final void setProgressValue(long progress) {
        if (setDurationMs > -1) {
            setProgressBar.setMax((int) setDurationMs);
            setProgressBar.setProgress((int) progress);
            setProgressBar.refreshDrawableState();
            setProgressBar.invalidate();
        }
    }

    public final void hideCastLayout() {
        fadeIn(castLayout);
    }

    public final void setProgressDrawableRes(int drawable) {
        setProgressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), drawable));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events with a player attached are handled here. Left and rewind restart
        // the current set, and right, next and fast forward go to the next set, so remote and
        // keyboard controls match the on-screen buttons.
        if (player != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    onRestartSet();
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    onNextSet();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    Timeline timeline = player.getCurrentTimeline();
                    if (timeline != null) {
                        int windowIndex = player.getCurrentMediaItemIndex();
                        timeline.getWindow(windowIndex, window);
                        // go to the previous window unless we are well into the current one
                        if (windowIndex > 0 && (player.getCurrentPosition() <= 3000 || window.isDynamic && !window.isSeekable)) {
                            player.seekToDefaultPosition(windowIndex - 1);
                        } else {
                            player.seekTo(0L);
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    player.setPlayWhenReady(true);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    player.setPlayWhenReady(false);
                    break;
                // On ACTION_DOWN, unlisted keys pass through to super, as do key-up events and
                // events with no player.
                default:
                    return super.dispatchKeyEvent(event);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * While casting, stops the remote stream and ends the cast session before handing the cancel
     * to the callback; the true passed to endCurrentSession asks the receiver to stop casting.
     */
    @OnClick(R.id.exit_text_leave)
    public void doCancelWorkout() {
        timber.log.Timber.d("doCancelWorkout()", new Object[0]);
        AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"screen_cancel=cancel"});
        if (playbackLocation == 1) {
            if (castSession != null && castSession.getRemoteMediaClient() != null) {
                castSession.getRemoteMediaClient().stop();
            }
            if (castContext != null && castContext.getSessionManager() !=null) {
                castContext.getSessionManager().endCurrentSession(true);
            }
        }
        if (controlListener != null) {
            controlListener.onCancelWorkout();
        }
    }

    /**
     * The first skip only records that a preview was skipped. A later skip, unless "never show" is
     * set, also sets the flag asking for the skip-preview hint. The seek itself goes through the
     * player activity with a 1000 ms fade over viewOverlay, and is skipped when no activity is
     * set.
     */
    @OnClick(R.id.button_skip_preview)
    public void doClickSkipPreview() {
        timber.log.Timber.d("doClickSkipPreview()", new Object[0]);
        timber.log.Timber.d("Skip preview counter active = %b",
                App.getSettings().getBoolean("player_skip_preview_counter", false));
        timber.log.Timber.d("Never show preview counter = %b",
                App.getSettings().getBoolean("player_skip_preview_never_show", false));
        timber.log.Timber.d("Show preview hint = %b",
                App.getSettings().getBoolean("player_skip_preview_show_hint", false));
        AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"control=skip_preview"});
        if (App.getSettings().getBoolean("player_skip_preview_counter", false)
                && !App.getSettings().getBoolean("player_skip_preview_never_show", false)) {
            timber.log.Timber.d("Marking 'should show preview hint' as true!", new Object[0]);
            App.getSettings().putBoolean("player_skip_preview_show_hint", true);
        }
        App.getSettings().putBoolean("player_skip_preview_counter", true);
        fadeOut(buttonSkipPreview);
        if (playerActivity != null) {
            timber.log.Timber.d("Skipping to %s", skipTarget);
            playerActivity.seekToWithFade(viewOverlay, skipTarget, 1000L);
        }
    }

    /**
     * Resumes the video where it is playing and closes the exit layout; when playing locally the
     * pause menu is closed too.
     */
    @OnClick(R.id.exit_button_continue)
    public void doNotExit() {
        timber.log.Timber.d("doNotExit()", new Object[0]);
        AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"screen_cancel=resume"});
        if (playbackLocation == 0) {
            player.setPlayWhenReady(true);
            hideExitLayout();
            hidePauseMenu();
        } else {
            resumeRemoteVideo();
            hideExitLayout();
        }
    }

    /**
     * Swaps the pause menu for the exit layout and pauses the video, either locally or through the
     * remote media client when casting.
     */
    @OnClick(R.id.button_cancel)
    public void doOnCancel() {
        timber.log.Timber.d("doOnCancel()", new Object[0]);
        AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"screen_pause=cancel"});
        hidePauseMenu();
        AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"screen_cancel=page_view"});
        fadeIn(exitLayout);
        if (playbackLocation == 0) {
            player.setPlayWhenReady(false);
        } else {
            timber.log.Timber.i("pauseRemoteVideo()");
            if (castSession != null) {
                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                if (remoteMediaClient!= null) {
                    remoteMediaClient.pause();
                }
            }
        }
    }

    /**
     * Swaps the pause menu for the music layout and pauses the local player; this needs a player
     * to be attached.
     */
    @OnClick(R.id.button_music)
    public void doOnMusic() {
        timber.log.Timber.d("doOnMusic()", new Object[0]);
        AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"screen_pause=music"});
        hidePauseMenu();
        AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"screen_music=page_view"});
        fadeIn(musicLayout);
        player.setPlayWhenReady(false);
    }

    @OnClick(R.id.switch_music)
    public void doOnMusicSelected() {
        timber.log.Timber.d("doOnMusicSelected", new Object[0]);
        hideMusicLayout();
        showPauseMenu();
    }

    /**
     * Shows the pause menu and pauses the local player; this needs a player to be attached.
     */
    @OnClick(R.id.button_pause)
    public void doOnPause() {
        timber.log.Timber.d("doOnPause()", new Object[0]);
        AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"control=pause"});
        showPauseMenu();
        player.setPlayWhenReady(false);
    }

    /**
     * Playing locally, closes the pause menu and plays. While casting, the button toggles: it
     * pauses a playing remote stream and plays a paused one, and updateResumeButton shows the
     * matching icon.
     */
    @OnClick(R.id.button_resume)
    public void doOnResume() {
        timber.log.Timber.d("doOnResume(location=%s)", playbackLocation == 0 ? "local" : "remote");
        if (playbackLocation == 0) {
            hidePauseMenu();
            player.setPlayWhenReady(true);
            AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"screen_pause=resume"});
        } else {
            // We're casting
            if (castSession != null && castSession.getRemoteMediaClient() != null) {
                timber.log.Timber.d("doOnResume(castSession=%b, remoteMediaClient=%b, remoteMediaClientIsPlaying=%b)",
                        castSession != null, (castSession != null && castSession.getRemoteMediaClient() != null),
                        (castSession != null && castSession.getRemoteMediaClient() != null && castSession.getRemoteMediaClient().isPlaying()));
                if (castSession.getRemoteMediaClient().isPlaying()) {
                    AnalyticsTracker.getInstance().track("chromecast", new String[]{"control=pause"});
                    castSession.getRemoteMediaClient().pause();
                } else {
                    AnalyticsTracker.getInstance().track("chromecast", new String[]{"control=resume"});
                    castSession.getRemoteMediaClient().play();
                }
            }
        }
    }

    /**
     * Keeps the set timer hidden from now on, since updateProgress checks timerHidden before
     * making it visible again.
     */
    public final void hideSetTimer() {
        timerHidden = true;
        textSetTimer.setVisibility(GONE);
    }

    /**
     * Matches the title against the song titles and rebuilds the music player for each match; an
     * unknown title changes nothing.
     */
    public final void setCurrentSong(String currentTitle) {
        for (int i = 0; i < songTitles.length; i++) {
            if (songTitles[i].equals(currentTitle))
            {
                currentSong = i;
                timber.log.Timber.d("setCurrentSong(currentSong=%d, songTitle=%s)", i, currentTitle);
                updateMusic();
            }
        }
    }

    /**
     * Runs the shared fade-in animation on the same views that displaySetOverlay faded out.
     */
    public final void hideSetOverlay() {
        timber.log.Timber.d("hideSetOverlay()", new Object[0]);
        textSetTimer.startAnimation(fadeInAnimation);
        textSetTitle.startAnimation(fadeInAnimation);
        imageSetIcon.startAnimation(fadeInAnimation);
        if (showCurrentTime) {
            timeCurrent.startAnimation(fadeInAnimation);
        }
    }

    /**
     * Closes the topmost open layout, checked in the order music, exit, pause, and resumes the
     * local player. With none open, it shows the pause menu and pauses instead, so pressing back
     * twice pauses and then resumes. A player must be attached.
     */
    public final void onBackPressed() {
        timber.log.Timber.d("onBackPressed()", new Object[0]);
        if(musicLayout.getVisibility() == VISIBLE) {
            hideMusicLayout();
            player.setPlayWhenReady(true);
        } else if(exitLayout.getVisibility() == VISIBLE) {
            hideExitLayout();
            player.setPlayWhenReady(true);
        } else if(pauseLayout.getVisibility() == VISIBLE) {
            hidePauseMenu();
            player.setPlayWhenReady(true);
        } else {
            showPauseMenu();
            player.setPlayWhenReady(false);
        }
    }

    public final void hideSetTitle() {
        textSetTitle.setVisibility(GONE);
    }

    public final long getLastPositionMs() {
        return lastPositionMs;
    }

    public final long getRemotePositionMs() {
        return remotePositionMs;
    }

    public final long getEndPosition() {
        return endPosition;
    }

    /**
     * Picks the position source by playbackLocation: the local player, or the cast stream's
     * approximate position; a missing player or client gives 0.
     */
    public final long getPlaybackPosition() {
        long position = 0;
        if (playbackLocation == 0) {
            position = player != null ? player.getCurrentPosition() : 0;
        } else if (playbackLocation == 1) {
            position = (castSession != null && castSession.getRemoteMediaClient() != null) ?
                    castSession.getRemoteMediaClient().getApproximateStreamPosition() : 0;
        }
        return position;
    }

    /**
     * Unlike setMusicEnabled, this turns music off without saving the preference, and it releases
     * the player, so a later resume builds a new one.
     */
    public final void disableMusic() {
        timber.log.Timber.d("disableMusic()", new Object[0]);
        playMusic = false;
        pauseMusic();
        if (musicPlayer != null) {
            timber.log.Timber.d("disableMusic(release)", new Object[0]);
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    public final void pauseMusic() {
        timber.log.Timber.d("pauseMusic()", new Object[0]);
        if (musicPlayer != null) {
            timber.log.Timber.d("pauseMusic(DOING IT)", new Object[0]);
            musicPlayer.pause();
        }
    }

    /**
     * Shows the pause icon only while casting and the remote stream is playing; in every other
     * case it shows the play icon.
     */
    public final void updateResumeButton() {
        if (playbackLocation != 0
                && castSession != null && castSession.getRemoteMediaClient() != null && castSession.getRemoteMediaClient().isPlaying()) {
            buttonResume.setImageResource(R.drawable.ic_pause_white_48dp);
        } else {
            buttonResume.setImageResource(R.drawable.ic_play_arrow_white_48dp);
        }
    }

    /**
     * Finds the first set start later than the local player's position and seeks 500 ms past it;
     * e.g. starts {0, 60000, 120000} at 70000 seeks to 120500. With no later set it seeks to 100
     * ms before endPosition and reports the skipped last set to the callback. Nothing happens
     * without start times or a player.
     */
    @OnClick(R.id.button_set_next)
    public void onNextSet() {
        AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"screen_pause=set_next"});
        timber.log.Timber.d("onNextSet()", new Object[0]);
        if (player != null) {
            long position = player.getCurrentPosition();
            long setStartTime;
            if (setStartTimes != null && setStartTimes.length > 0) {
                for (int i = 0; i < setStartTimes.length; i++) {
                    timber.log.Timber.d("onNextSet(setStartTime[%d]=%d)", i, setStartTimes[i]);
                    if (setStartTimes[i] > position) {
                        setStartTime = setStartTimes[i];
                        // amount to overflow set start time ever so slightly
                        seekTo(setStartTime + 500);
                        if (playbackLocation == 0) {
                            hidePauseMenu();
                        } else {
                            AnalyticsTracker.getInstance().track("chromecast", new String[]{"control=set_next"});
                        }
                        return;
                    }
                }
                timber.log.Timber.d("onNextSet(nextSet=none)", new Object[0]);
                seekTo(endPosition - 100);
                if (controlListener != null) {
                    controlListener.onLastSetSkipped();
                }
            }
        }
    }


    /**
     * Scans the set starts backwards for the last one at or before the local player's position and
     * seeks 500 ms past it; e.g. starts {0, 60000, 120000} at 70000 seeks to 60500. A position
     * before every start does nothing.
     */
    @OnClick(R.id.button_set_restart)
    public void onRestartSet() {
        AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"screen_pause=set_restart"});
        timber.log.Timber.d("onRestartSet()", new Object[0]);
        if (player != null) {
            long position = player.getCurrentPosition();
            long setStartTime;
            if (setStartTimes != null && setStartTimes.length > 0) {
                for (int i = setStartTimes.length - 1; i >= 0; i--) {
                    timber.log.Timber.d("onRestartSet(setStartTime[%d] = %d)", i, setStartTimes[i]);
                    if (setStartTimes[i] <= position) {
                        setStartTime = setStartTimes[i];
                        seekTo(setStartTime + 500);
                        if (playbackLocation == 0) {
                            hidePauseMenu();
                        } else {
                            AnalyticsTracker.getInstance().track("chromecast", new String[]{"control=set_restart"});
                        }
                        break;
                    }
                }
            }
        }
    }

    @OnClick({
            R.id.text_song_button_1,
            R.id.text_song_button_2,
            R.id.text_song_button_3,
            R.id.text_song_button_4,
            R.id.text_song_button_5,
            R.id.text_song_button_6
    })
    public void onSelectSong(TextView songView) {
        int songId = -1;
        switch (songView.getId()) {
            case R.id.text_song_button_1:
                songId = 0;
                break;
            case R.id.text_song_button_2:
                songId = 1;
                break;
            case R.id.text_song_button_3:
                songId = 2;
                break;
            case R.id.text_song_button_4:
                songId = 3;
                break;
            case R.id.text_song_button_5:
                songId = 4;
                break;
            case R.id.text_song_button_6:
                songId = 5;
                break;
        }
        timber.log.Timber.d("onSelectSong(clickedSong=%d, currentSong=%d)", songId, currentSong);
        if (songId != currentSong && currentSong < songTitles.length) {
            currentSong = songId;
            AnalyticsTracker.getInstance().track("workout_player_v2", new String[]{"screen_music=change_song"});
            timber.log.Timber.d("Updating prefs song to %d", currentSong);
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putInt("workout_song", currentSong)
                    .apply();
            updateMusicButtons();
        }
    }

    public final void startMusic() {
        timber.log.Timber.d("playMusic()", new Object[0]);
        playSong(currentSong);
    }

    public final int getPlaybackLocation() {
        return playbackLocation;
    }

    /**
     * Continues a paused player in place. When there is no player, or it is already playing, the
     * current song is started again through playSong. Nothing happens while music is off.
     */
    public final void resumeMusic() {
        timber.log.Timber.d("resumeMusic()", new Object[0]);
        if (playMusic) {
            timber.log.Timber.d("resumeMusic(playMusic=true)", new Object[0]);
            if (musicPlayer != null && !musicPlayer.isPlaying()) {
                timber.log.Timber.d("resumeMusic(playMusic=true, songPlayer!=null)", new Object[0]);
                musicPlayer.start();
            } else {
                startMusic();
            }
        }
    }

    public final PlayerActivity getPlayerActivity() {
        return playerActivity;
    }

    /**
     * Takes the current cast session if one exists and registers the session and cast-state
     * listeners that onPause removes. If the cast framework fails here, castContext may stay null
     * and the cast button is faded out, so playback stays local.
     */
    public final void onResume() {
        timber.log.Timber.d("onResume()", new Object[0]);
        try {
            castContext = com.google.android.gms.cast.framework.CastContext.getSharedInstance(getContext());
            com.google.android.gms.cast.framework.SessionManager sessionManager = castContext.getSessionManager();
            DashboardUtils.checkMainThread("Must be called from the main thread.");
            com.google.android.gms.cast.framework.Session session = sessionManager.getCurrentSession();
            castSession = session != null && session instanceof com.google.android.gms.cast.framework.CastSession
                    ? (com.google.android.gms.cast.framework.CastSession) session : null;
            castContext.getSessionManager().addSessionManagerListener(sessionListener, com.google.android.gms.cast.framework.CastSession.class);
            castContext.addCastStateListener(castStateListener);
        } catch (Exception | LinkageError e) {
            timber.log.Timber.e(e, "Unable to initialize Google Cast");
            hideCastButton();
        }
    }

    /**
     * Removes the listeners added in onResume; castContext is null when onResume could not get it,
     * and then there is nothing to remove.
     */
    public final void onPause() {
        timber.log.Timber.i("onPause()");
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, com.google.android.gms.cast.framework.CastSession.class);
            castContext.removeCastStateListener(castStateListener);
        }
    }

    /**
     * Entry point for player events, which only need the progress redrawn.
     */
    final void onPlayerUpdate() {
        updateProgress();
    }

    /**
     * The playlist started over: the set shown so far is cleared until the next setSetInfo.
     */
    public final void resetPlaylist() {
        setDurationMs = -1;
        setStartTimeMs = -1;
        refreshState();
    }
}
