/*
 * Plays one video, either a raw resource or an HLS URL, on this SurfaceView through an ExoPlayer
 * built with a fixed pair of video and audio renderers. initializePlayer builds the player on
 * demand; loadVideoResource and setVideoUri give it a media source, and startPlayback or
 * preparePlayer3 start it, often through post so the work runs later on the UI thread. Window
 * attach and surface creation trigger setup and playback, while window detach and surface
 * destruction run release2, which stops, releases and drops the player so the next call rebuilds
 * it. Fields such as volume, videoResource, videoUri and videoLooping outlive each player so a
 * rebuilt one is given the same content and settings.
 */
package com.lorbetra.welvolor.ui.views.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Handler;
import androidx.annotation.RawRes;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.player.PlaybackCallbacks;
import com.lorbetra.welvolor.ui.player.PlaybackEventListener;
import com.lorbetra.welvolor.ui.player.PlayerListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;

/**
 * Video player view that plays a raw video resource or an HLS stream.
 */
public class SimpleVideoPlayer extends SurfaceView implements SurfaceHolder.Callback{

    PlaybackCallbacks playerCallback;
    /** Told when the video reaches its end. */
    PlayerListener endListener;

    int pendingState;
    /**
     * When true, setSurface ignores its calls; surfaces from the holder callbacks go straight to
     * setVideoSurface and are not affected.
     */
    boolean surfaceBlocked;

    /**
     * Null until initializePlayer and again after release2; callers either check for null or
     * rebuild it first.
     */
    ExoPlayer player;
    /**
     * Handed to the player by its renderers factory; a new pair is made with each player.
     */
    private Renderer[] renderers;
    MediaCodecVideoRenderer videoRenderer;
    private MediaCodecAudioRenderer audioRenderer;
    private MediaSource mediaSource;
    /**
     * A bandwidth meter despite the name; it is also the transfer listener for HLS loads.
     */
    private DefaultBandwidthMeter dataSourceFactory;
    private ExoTrackSelection.Factory trackSelectionFactory;
    private DefaultTrackSelector trackSelector;
    private LoadControl loadControl;
    /**
     * Last requested volume; kept while no player exists so preparePlayer3 can apply it to a new
     * one.
     */
    private float volume;
    /**
     * With contentPosition, saved by release2: the current media item index and, if its window was
     * seekable, the playback position, otherwise C.TIME_UNSET.
     */
    private int windowIndex;
    private long contentPosition;

    /**
     * -1 means no raw resource; any other value is loaded by preparePlayer3 and startPlayback.
     */
    private int videoResource;
    private String videoUri;

    /**
     * With aspectRatioHeight, -1 for both means onMeasure uses the layout's own sizing.
     */
    private int aspectRatioWidth;
    private int aspectRatioHeight;

    private boolean videoLooping;
    private boolean autoPlay;
    /**
     * True for each new player until preparePlayer3 gives it mediaSource.
     */
    private boolean playerNeedsSource;
    /**
     * Tracks whether the holder has a live surface, so a player built later can be attached to it
     * at once.
     */
    private boolean surfaceReady;
    /**
     * Reused scratch window for the timeline lookups in release2.
     */
    private Timeline.Window period = new Timeline.Window();
    /**
     * Whether playerListener was added to the current player; reset with each new player so the
     * listener is added once per player.
     */
    private boolean listenerAdded = false;
    private boolean released = false;
    boolean released2 = false;

    /**
     * Created on the constructing thread's looper; renderer, bandwidth and media source events
     * reach playerListener through it.
     */
    Handler handler = new Handler();

    /**
     * Passed unchanged to setVideoScalingMode each time a surface is attached; 2 unless the XML
     * sets another value.
     */
    int scaleType = 2;

    /**
     * When true the volume starts at 0 and each new surface seeks the player back to the start.
     */
    private boolean repeatOnSurface = false;

    /**
     * Every constructor reads attributes, then makes the load control that initializePlayer gives
     * to each new player.
     */
    public SimpleVideoPlayer(Context context) {
        super(context);
        applyAttributes(context, null);
        loadControl = new DefaultLoadControl();
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
        loadControl = new DefaultLoadControl();
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        applyAttributes(context, attrs);
        loadControl = new DefaultLoadControl();
    }

    @TargetApi(21)
    public SimpleVideoPlayer(Context context, AttributeSet attrs, int style, int styleRes) {
        super(context, attrs, style ,styleRes);
        applyAttributes(context, attrs);
        loadControl = new DefaultLoadControl();
    }

    /**
     * Widens a raw resource source to DataSource for the factory lambda in loadVideoResource.
     */
    static final DataSource asDataSource(RawResourceDataSource dataSource) {
        return dataSource;
    }

    /**
     * One listener object gets renderer, bandwidth, media source and player events; it is set by
     * the field initializer, so it exists before any constructor body runs.
     */
    private final PlaybackEventListener playerListener = new VideoPlayerEventListener(this);

    /**
     * Without attrs, autoPlay, videoLooping and repeatOnSurface keep their false defaults; in both
     * paths this view is then registered as the holder's callback.
     */
    private void applyAttributes(Context context, AttributeSet attrs){
        if( attrs != null ) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SimpleVideoPlayer);
            // Attributes are read by index in R.styleable.SimpleVideoPlayer; each default applies
            // when the XML leaves that attribute out.
            scaleType = array.getInt(0, 2);
            videoResource = array.getResourceId(1, -1);
            autoPlay = array.getBoolean(2, false);
            aspectRatioHeight = array.getInt(4, -1);
            aspectRatioWidth = array.getInt(5, -1);
            videoLooping = array.getBoolean(6, false);
            repeatOnSurface = array.getBoolean(7, false);
            // repeatOnSurface forces silence and ignores any volume set in XML.
            if( !repeatOnSurface ) {
                volume = array.getFloat(8, 1.0f);
            } else {
                volume = 0.0f;
            }
            // The TypedArray is returned to the system once all values are copied.
            array.recycle();
        } else {
            scaleType = 2;
            videoResource = -1;
            aspectRatioHeight = -1;
            aspectRatioWidth = -1;
            volume = 1.0f;
        }


        if(getHolder() != null) {
            getHolder().addCallback(this);
        }
    }

    /**
     * Posted, so the player is checked when the runnable runs, not at the call; a null surface
     * detaches video output, and if the player is null by then nothing happens.
     */
    private void setVideoSurface(final Surface surface) {
        // The surface and the scaling mode go to the player only when the video renderer is one.
        post(() -> {
            if (player != null && videoRenderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
                if (surface == null) {
                    player.clearVideoSurface();
                } else {
                    player.setVideoSurface(surface);
                    player.setVideoScalingMode(scaleType);
                }
            }
        });
    }

    /**
     * Does nothing to an existing player except reattach the surface; a new player gets fresh
     * renderers, a track selector and the shared load control.
     */
    private void initializePlayer() {
        timber.log.Timber.d("prepare(hasPlayer=%b)", player != null);

        if (player == null) {
            dataSourceFactory = new DefaultBandwidthMeter.Builder(getContext()).build();
            dataSourceFactory.addEventListener(handler, playerListener);
            trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            trackSelector = new DefaultTrackSelector(getContext(), trackSelectionFactory);
            // Limits video tracks to the physical display size without allowing for rotation, and
            // lets adaptive video switch between MIME types.
            trackSelector.setParameters(trackSelector.buildUponParameters().setViewportSizeToPhysicalDisplaySize(getContext(), false));
            trackSelector.setParameters(trackSelector.buildUponParameters().setAllowVideoMixedMimeTypeAdaptiveness(true));
            // Allows 5000 ms of joining time and reports dropped frames in batches of 50.
            videoRenderer = new MediaCodecVideoRenderer(getContext(), MediaCodecSelector.DEFAULT, 5000L, handler, playerListener, 50);
            audioRenderer = new MediaCodecAudioRenderer(getContext(), MediaCodecSelector.DEFAULT, handler, playerListener, AudioCapabilities.getCapabilities(getContext()));
            renderers = new Renderer[]{videoRenderer, audioRenderer};
            // The renderers factory ignores its arguments and returns the fixed pair, so the
            // player uses exactly these two renderers.
            player = new ExoPlayer.Builder(getContext(), (h, video, audio, text, metadata) -> renderers)
                    .setTrackSelector(trackSelector).setLoadControl(loadControl).setBandwidthMeter(dataSourceFactory).build();
            // A new player has no source and no listener yet; preparePlayer3 relies on both flags.
            playerNeedsSource = true;
            listenerAdded = false;
            setKeepScreenOn(true);
        }
        // surfaceCreated may have run before this player existed, so the live surface is attached
        // now.
        if(surfaceReady) {
            setVideoSurface(getHolder().getSurface());
        }
    }

    /**
     * Setup runs on the next UI loop pass rather than inside the caller.
     */
    private void resumeInternal() {
        timber.log.Timber.d("internalResume(autoPlay=%b, videoResource=%d, videoUri=%s, videoLooping=%b, audioVolume=%f)",
                autoPlay, videoResource, videoUri, videoLooping, volume);

        post(new Runnable() {
            @Override
            public void run() {
                preparePlayer3();
            }
        });
    }

    /**
     * Unlike resume, release runs at once.
     */
    private void releaseInternal() {
        timber.log.Timber.d("internalRelease(autoPlay=%b, videoResource=%d, videoUri=%s, videoLooping=%b, audioVolume=%f)",
                autoPlay, videoResource, videoUri, videoLooping, volume);

        release2();
    }

    public final void mute() {
        setVolume(0.0f);
    }

    /**
     * Stored before the checks, so a call without a player still takes effect when preparePlayer3
     * applies the saved volume.
     */
    public final void setVolume(float audio) {
        this.volume = audio;
        if(audioRenderer != null) {
            // the volume goes to the player only when the audio renderer is one
            if (audioRenderer.getTrackType() == C.TRACK_TYPE_AUDIO && player != null) {
                player.setVolume(audio);
            }
        }
    }

    /**
     * The load happens on the next UI loop pass, so callers must not expect mediaSource to be set
     * on return.
     */
    public final void setVideoResourceAsync( @RawRes final int videoResource, final boolean isLooping) {
        post(new Runnable() {
            @Override
            public void run() {
                loadVideoResource(videoResource, isLooping);
            }
        });
    }

    final void setSurface(Surface surface) {
        if (surfaceBlocked) {
            return;
        }
        setVideoSurface(surface);
    }

    public final void setPlayerListener(PlayerListener endListener) {
        this.endListener = endListener;
    }

    public final boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public final void setPlayerCallback(PlaybackCallbacks playerCallback){
        this.playerCallback = playerCallback;
    }

    /**
     * Runs at once, unlike the raw path: it builds the player if needed, then sets and prepares
     * the HLS source, but does not set playWhenReady, so playback starts only through
     * startPlayback or an earlier setting on this player.
     */
    public final void setVideoUri(String hlsVideoResource, final boolean isLooping) {
        initializePlayer();

        timber.log.Timber.d("setVideoResource(hlsVideoResource=%s, isLooping=%b)", hlsVideoResource, isLooping);

        videoLooping = isLooping;
        videoUri = hlsVideoResource;

        // DefaultLoadErrorHandlingPolicy gets 3 as its minimum retry count, and the bandwidth
        // meter observes each HTTP transfer.
        mediaSource = new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory()
                .setUserAgent("android-2.7.3.7067").setTransferListener(dataSourceFactory))
                .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3))
                .createMediaSource(MediaItem.fromUri(Uri.parse(videoUri)));
        // The listener is attached to the HLS source itself, before any looping wrapper.
        mediaSource.addEventListener(handler, playerListener);
        if( isLooping ) {
            mediaSource = new LoopingMediaSource(mediaSource);
        }
        player.setMediaSource(mediaSource);
        player.prepare();
    }

    /**
     * Playback starts on the next UI loop pass.
     */
    public final void play2(){
        post(new Runnable() {
            @Override
            public void run() {
                startPlayback();
            }
        });
    }

    /**
     * Reached through setVideoResourceAsync; it opens the resource once only to learn its URI,
     * closes it, and builds a progressive source whose factory makes a new RawResourceDataSource
     * for each load.
     */
    final void loadVideoResource(@RawRes int videoResource, boolean isLooping) {
        initializePlayer();

        timber.log.Timber.d("setVideoResource(videoResource=%d, isLooping=%b)", videoResource, isLooping);

        this.videoResource = videoResource;
        videoLooping = isLooping;

        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(videoResource));
        RawResourceDataSource dataSource = new RawResourceDataSource(getContext());

        try {
            dataSource.open(dataSpec);
            Uri rawUri = dataSource.getUri();
            dataSource.close();
            DataSource.Factory rawFactory = () -> asDataSource(new RawResourceDataSource(getContext()));

            mediaSource = new ProgressiveMediaSource.Factory(rawFactory,
                    new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(rawUri));
            if( isLooping ) {
                mediaSource = new LoopingMediaSource(mediaSource);
            }

            player.setMediaSource(mediaSource);
            player.prepare();
        } catch (RawResourceDataSource.RawResourceDataSourceException exception) {
            timber.log.Timber.e(exception, "setVideoResource(videoResource=%d, isLooping=%b)", videoResource, isLooping);
        }
    }

    /**
     * Safe to call with no player; mediaSource is always dropped, so the next startPlayback
     * reloads from videoResource or videoUri.
     */
    public final void release2() {
        setKeepScreenOn(false);
        mediaSource = null;

        try {
            if (player != null) {
                contentPosition = C.TIME_UNSET;
                Timeline timeline = player.getCurrentTimeline();
                // The check uses windowIndex saved by the previous release, or 0 the first time;
                // the new index is read after it.
                if (timeline != null && timeline.getWindowCount() > (windowIndex) && timeline.getWindow((windowIndex), period) != null && timeline.getWindow(windowIndex, period).isSeekable) {
                    contentPosition = player.getCurrentPosition();
                }
                windowIndex = player.getCurrentMediaItemIndex();
                player.setPlayWhenReady(false);
                player.stop();
                player.release();
                player = null;
                // Nulling the player makes the next initializePlayer build a new one with new
                // renderers.
                trackSelector = null;
            }
        } catch (Exception exception){
            timber.log.Timber.e(exception, "release()");
        }
    }

    /**
     * For hosts: pausing fully releases the player rather than pausing it.
     */
    public final void onPause2() {
        timber.log.Timber.d("onPause()");
        releaseInternal();
    }

    /**
     * For hosts: the player is rebuilt on the next UI loop pass.
     */
    public final void onResume2(){
        timber.log.Timber.d("onResume()");
        resumeInternal();
    }

    /**
     * Runs from resumeInternal's post; it builds the player if needed, wires the listener,
     * supplies content and optionally starts playback.
     */
    final void preparePlayer3() {
        initializePlayer();

        timber.log.Timber.d("preparePlayer()");

        if( !listenerAdded ) {
            // The cast requires playerListener to also implement Player.Listener, or this throws
            // ClassCastException.
            player.addListener((com.google.android.exoplayer2.Player.Listener) playerListener);
            listenerAdded = true;
        }

        // Taken only by a player that has not yet received mediaSource here; the position is kept
        // (false) and playback starts once ready.
        if ( playerNeedsSource
                && mediaSource != null ) {
            timber.log.Timber.i("preparePlayer(playerNeedsSource=%b, mediaSource=%b)",
                    playerNeedsSource, mediaSource != null);
            player.setMediaSource(mediaSource, false);
            player.prepare();
            player.setPlayWhenReady(true);
            playerNeedsSource = false;
        }

        // If both a resource and a URL are set, the URL source is set now and the posted resource
        // load replaces it later.
        if ( videoResource != -1 ) {
            setVideoResourceAsync(videoResource, videoLooping);
        }
        if ( videoUri != null ) {
            setVideoUri(videoUri, videoLooping);
        }

        if( autoPlay ) {
            play2();
        }

        // Applies the stored volume to the player built above.
        setVolume(volume);

    }

    /**
     * Rebuilds the player if needed and reloads known content whose source release2 dropped.
     */
    final void startPlayback() {

        timber.log.Timber.d("play(hasPlayer=%b, hasMediaSource=%b, knowsMediaSource=%b)",
                player != null,  mediaSource != null, videoResource >= 0 || videoUri != null);

        if (player == null) {
            initializePlayer();
        }

        if( mediaSource == null && (videoResource >= 0 || videoUri != null) ) {
            if( videoResource >= 0 ) {
                // This load is posted, but the playWhenReady set below stays on the player, so
                // playback begins once the posted load prepares the source.
                setVideoResourceAsync(videoResource, videoLooping);
            } else {
                setVideoUri(videoUri, videoLooping);
            }
        }

        player.setPlayWhenReady(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        timber.log.Timber.d("onAttachedToWindow()");
        resumeInternal();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timber.log.Timber.d("onDetachedToWindow()");
        releaseInternal();
    }

    /**
     * With both aspect values -1 the default measuring is used; otherwise both sides are forced
     * EXACTLY.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if( aspectRatioWidth == -1
                && aspectRatioHeight == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

            int width;
            int height;

            // For a square, with width UNSPECIFIED and height EXACTLY 400, the view measures 400
            // by 400; when both or neither side is constrained, the given sizes are used as they
            // are.
            if( aspectRatioWidth == 1 && aspectRatioHeight == 1 ) {
                // square: take the size of the constrained dimension for the unconstrained one
                if (widthSpecMode == MeasureSpec.UNSPECIFIED && heightSpecMode != MeasureSpec.UNSPECIFIED) {
                  width = heightSpecSize;
                  height = heightSpecSize;
                } else if (heightSpecMode == MeasureSpec.UNSPECIFIED && widthSpecMode != MeasureSpec.UNSPECIFIED) {
                  width = widthSpecSize;
                  height = widthSpecSize;
                } else {
                  width = widthSpecSize;
                  height = heightSpecSize;
                }
            } else {
                // Other ratios take the full given width and compute height with integer math:
                // width 1080 with aspectRatioWidth 1 and aspectRatioHeight 2 gives 1 * 1080 / 2 =
                // 540.
                width = widthSpecSize;
                height = aspectRatioWidth * widthSpecSize / aspectRatioHeight;
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width,  MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height,  MeasureSpec.EXACTLY));
        }
    }

    /**
     * The surface is attached again on each size or format change, which also reapplies the
     * scaling mode.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        timber.log.Timber.d("surfaceChanged(width=%d, height=%d)", width, height);
        setVideoSurface(holder.getSurface());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        timber.log.Timber.d("surfaceCreated(), surface = %s", holder.getSurface());
        // Set before attaching so a player built later by initializePlayer also picks up this
        // surface.
        this.surfaceReady = true;

        setVideoSurface(holder.getSurface());
        // The posted start rebuilds the player if release2 dropped it when the previous surface
        // went away.
        if(autoPlay) {
            post(new Runnable() {
                @Override
                public void run() {
                    startPlayback();
                }
            });
        }
        // Each new surface restarts the video from the beginning.
        if( repeatOnSurface ) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        player.seekTo(0);
                    }
                }
            });
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        timber.log.Timber.d("surfaceDestroyed()");
        // Cleared first so a player built later does not try to use this surface.
        this.surfaceReady = false;
        // Detaches the player from the surface before this callback returns.
        if (player != null) {
            player.clearVideoSurface();
        }

        // Release is posted so it runs after this callback returns; a later surfaceCreated then
        // rebuilds the player.
        post(this::release2);
    }

}
