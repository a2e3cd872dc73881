/*
 * Plays one set's workout video full screen. start packs the set id and type into the intent, and
 * onResume reads them and asks the SetsPresenter to load the set. The loaded set arrives through
 * showSet, which prepares the player from its playlist URL. videoFinished, videoCancelled and
 * onLastSetSkipped end playback and close the activity, the first two after logging to analytics.
 * setUp and onWindowFocusChanged keep the status and navigation bars hidden.
 */
package com.lorbetra.welvolor.ui.sets.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.di.component.ActivityComponent;
import com.lorbetra.welvolor.workout.Set;
import com.lorbetra.welvolor.workout.SetInfo;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.ui.player.PlayerActivity;
import com.lorbetra.welvolor.ui.player.PlaylistListener;
import com.lorbetra.welvolor.ui.sets.SetsPresenter;
import com.lorbetra.welvolor.ui.sets.SetsView;
import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.android.exoplayer2.Player;
import com.google.firebase.perf.metrics.AppStartTrace;

public class SetPlayerActivity extends
        PlayerActivity<SetsPresenter> implements SetsView {

    static {
        // Runs once when the class loads, before any instance exists, and turns on vector
        // drawables from resources for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    Set set;
    private long setId;
    private String setType;
    private View playerView;
    /**
     * Stays 0 until setUp runs, so onWindowFocusChanged changes nothing before then.
     */
    private int sdkVersion = 0;

    boolean playbackStarted = false;

    private PlaylistListener playerCallback = new SetPlayerCallback(this);
    private Player.Listener playerEventListener = new ExoPlayerListener(this);

    /**
     * Receives the visibility the system reports. If the FULLSCREEN bit is still set, nothing is
     * written; otherwise the three layout flags and the three hiding flags are applied together.
     */
    static final void applyImmersiveFlags(View decorView, int oldVisibility) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if ((oldVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // fullscreen flag was cleared, restore immersive mode
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public static void start(Context packageContext, long setId,
                             String setType) {
        Intent intent = new Intent(packageContext, SetPlayerActivity.class);
        intent.putExtra("set_id", setId);
        intent.putExtra("set_type", setType);
        packageContext.startActivity(intent);
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void openPlayer(long setId, String setType) {

    }

    public void onReload() {
        // Reloads using the id and type last taken from the intent in onResume.
        getPresenter().reloadSet(setId, setType);
    }

    @Override
    public void videoFinished() {
        AnalyticsTracker.getInstance().logEvent("workout_sets",
                "playback_status=finished", "id=" + setId);
        onFinished();
    }

    @Override
    public void videoCancelled() {
        onCancelWorkout();
    }

    @Override
    public void songPlaying(String who) {
    }

    @Override
    public void skipIntro() {
    }

    @Override
    public void onLastSetSkipped() {
        // A set is one video: skipping past it ends it.
        onFinished();
    }

    @Override
    public void onCancelWorkout() {
        SetsPresenter pp = getPresenter();
        long id = this.setId;

        AnalyticsTracker.getInstance()
                .logEvent("workout_sets",
                        new String[] {"playback_status=canceled", "id=" + id});

        // The presenter's view may be absent, hence the null check. When present, it is told
        // playback finished before the player is paused and the activity closes.
        if (pp.getView() != null) {
            pp.getView().onFinished();
        }

        pausePlayer();
        finish();
    }

    @Override
    public void onFinished() {
        finish();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_player;
    }

    @Override
    public void showUser(User user) {

    }

    @Override
    public void showSets(SetInfo[] sets) {

    }

    @Override
    public void showSet(Set set) {
        this.set = set;

        // Prepare the player with the source.
        setMediaSource(buildUrlMediaSource(set.getWorkoutVideo().getPlaylistUrl()));
        preparePlayer2();
        setPlaylistListener(playerCallback);

        // set the duration of the video in the ui
        getControlView().setEndPosition(set.getDurationMs());

        getControlView().refreshState();

        // A negative gradient leaves the progress drawable unchanged; zero or above is used as a
        // drawable resource.
        if (set.getGradient() >= 0) {
            getControlView().setProgressDrawableRes(set.getGradient());
        }

    }

    @Override
    public void setUp() {
        super.setUp();
        // Android accepts requestWindowFeature only before content is added, so this relies on
        // setUp running before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        sdkVersion = Build.VERSION.SDK_INT;
        // Versions 12 to 18 only dim the bars with low-profile mode, while 19 and up get sticky
        // immersive mode. Version 11 and below get neither.
        if (sdkVersion > 11 && sdkVersion < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else if (sdkVersion >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            // On KitKat+, make sure we retain lights-out mode (as the above will reveal
            // notification and status bars).
            final View decorView = getWindow().getDecorView();
            // Each visibility change goes to applyImmersiveFlags, which hides the bars again once
            // the system clears FULLSCREEN.
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> applyImmersiveFlags(decorView, visibility));
        }

        // remove top notification bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public String getLogTag() {
        return "SetPlayerActivity";
    }

    @Override
    protected View getVideoContainer() {
        // The view is looked up once and cached. While the control view is null, this returns null
        // and retries the lookup on the next call.
        if (playerView == null) {
            if (getControlView() != null) {
                playerView = getControlView().findViewById(R.id.player_video);
            }
        }
        return playerView;
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On regaining focus, for example after a dialog closes, this applies the same flags as
        // setUp again, since the system can clear them while focus is elsewhere.
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        AppStartTrace.setLauncherActivityOnCreateTime(SetPlayerActivity.class.getName());

        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, which must have created the player for getPlayer to
        // return it.
        getPlayer().addListener(playerEventListener);
    }

    @Override
    public void onResume() {

        AppStartTrace.setLauncherActivityOnResumeTime(SetPlayerActivity.class.getName());

        super.onResume();
        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent.hasExtra("set_id")) {
                long id = intent.getLongExtra("set_id", -1);
                String type = intent.getStringExtra("set_type");
                // Loads only when the intent's id differs from the current one, so later resumes
                // of the same set skip the reload. For example, a first resume with set_id 42
                // loads set 42 and stores 42; the next resume finds 42 equal and skips.
                if (id != setId) {
                    getPresenter().loadSet(id, type);
                    setId = id;
                    timber.log.Timber.d("update: starting with set type = %s", type);
                    setType = type;
                }
            }
        }
    }

    @Override
    public void onStart() {

        AppStartTrace.setLauncherActivityOnStartTime(SetPlayerActivity.class.getName());

        super.onStart();
    }

}
