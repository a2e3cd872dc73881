package com.lorbetra.welvolor.search.ui;

import a9.i0_2;

import ab.m_2;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.c0_2;

import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity;
import com.lorbetra.welvolor.signup.SignupPresenter;
import com.lorbetra.welvolor.ui.dailytracking.steps.TrackStepsFragment;
import com.lorbetra.welvolor.ui.onboarding.login.LoginPresenter;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.net.responses.UserCreatedResponse;
import com.lorbetra.welvolor.workout.SetInfo;
import com.lorbetra.welvolor.workout.Workout;
import com.lorbetra.welvolor.workout.WorkoutRepository;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;

import dg.e0_2;

import ef.k0_2;

import gi.f_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import w8.p_2;

import yd.g_2;

import za.k_2;

/**
 * Acts as a single callback object for many unrelated interfaces. Each instance holds a selector
 * and a target. The interface method that gets called decides the behavior: accept, invoke and
 * onSuccess also switch on the selector, while the other methods ignore it and always cast the
 * target to one fixed type. Each method casts both the target and the argument, so whoever creates
 * an instance must pair the selector with a target of the matching type, or a ClassCastException
 * is thrown on the first callback.
 */
public final class DispatchCallback implements
        g_2.b_2,
        ActivityResultCallback,
        c0_2,
        p_2.a_2,
        za.p_2.b_2,
        za.p_2.a_2,
        m_2.b_2.a_2,
        cf.a_2,
        cd.a_2,
        f_2,
        cd.f_2 {

    /**
     * The selector is read only by accept (0 to 3, anything else goes to WorkoutRepository),
     * invoke (5 to 9, anything else goes to CastPlayer) and onSuccess (0, anything else goes to
     * RemoteConfigManager).
     */
    public final int selector;
    public final Object target;

    public DispatchCallback(int selector, Object object) {
        this.selector = selector;
        this.target = object;
    }

    @Override
    public boolean a(final MenuItem menuItem) {
        // Returns whatever SearchActivity.onBottomNavItemSelected returns for the target activity
        // and the item.
        return SearchActivity.onBottomNavItemSelected((SearchActivity) this.target, menuItem);
    }

    @Override
    public void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // With selector 0, obj must be a SetInfo array.
                SuperRepository.cacheWorkoutSets((SuperRepository) this.target, (SetInfo[]) obj);
                return;
            case 1:
                SignupPresenter.onSignupError((SignupPresenter) this.target, (Throwable) obj);
                return;
            case 2:
                LoginPresenter.onRequestRecoveryResponse((LoginPresenter) this.target, (UserCreatedResponse) obj);
                return;
            case 3:
                UserRepository.updateUserIfMissingToken((UserRepository) this.target, (User) obj);
                return;
            default:
                // This branch covers every selector except 0 to 3, including values meant for
                // invoke or onSuccess, so the target must be a WorkoutRepository whenever accept
                // runs with such a selector.
                WorkoutRepository.onWorkoutLoaded((WorkoutRepository) this.target, (Workout) obj);
                return;
        }
    }

    @Override
    public Object apply(final Object obj) {
        final p_2 eventStore = (p_2) this.target;
        final Cursor cursor = (Cursor) obj;
        final m8.b_2 ignoredEncoding = p_2.z;
        // A null target throws NullPointerException here, before any cursor row is read.
        eventStore.getClass();
        // For each remaining row, column 0 is read as an int and column 1 as a string, and both
        // are passed to b with MAX_RETRIES_REACHED. The method always returns null.
        while (cursor.moveToNext()) {
            final int logSource = cursor.getInt(0);
            eventStore.b(logSource, s8.c.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public void b(Object obj) {
        // obj must be a Boolean.
        WorkoutRemindersSettingsActivity.onNotificationPermissionResult((WorkoutRemindersSettingsActivity) this.target, (Boolean) obj);
    }

    @Override
    public void c(final Object o, final k_2 flags) {
        // The flags are wrapped in a new Player.Events and delivered to the listener together with
        // the player's e field.
        final j_2 player = (j_2) this.target;
        ((Player.Listener) o).onEvents(player.e, new Player.Events(flags));
    }

    public void d(Display display) {
        m_2 helper = (m_2) this.target;
        helper.getClass();
        long offset;
        if (display != null) {
            // the offset is 80% of the display's frame duration in nanoseconds
            offset = (helper.k = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // When no display is available, both fields receive the same value.
            offset = -9223372036854775807L;
            helper.k = -9223372036854775807L;
        }
        helper.l = offset;
    }

    @Override
    public Object e(final Task task) {
        final CountDownLatch countDownLatch = (CountDownLatch) this.target;
        final ExecutorService ignoredExecutor = k0_2.a;
        // Counts the latch down once per call, whatever the task's outcome, and returns null;
        // threads waiting on the latch are released once the count reaches zero.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public void g(Bundle bundle, String str) {
        // The handler takes the string before the bundle, so the arguments are passed in swapped
        // order.
        TrackStepsFragment.onStepsGoalResult((TrackStepsFragment) this.target, str, bundle);
    }

    @Override
    public void h(Bundle bundle) {
        ((af.a_2) this.target).a.h(bundle);
    }

    @Override
    public void invoke(Object obj) {
        // Cases 5, 6, 7 and 9 cast the target to the value being reported; case 8 ignores the
        // target entirely. The ignored locals only read static fields and do not change the calls.
        switch (this.selector) {
            case 5: {
                i0_2 playbackInfo = (i0_2) this.target;
                Player.Listener listener = (Player.Listener) obj;
                int ignored = j_2.l0;
                listener.onPlaybackParametersChanged(playbackInfo.n);
                return;
            }
            case 6: {
                MediaMetadata mediaMetadata = (MediaMetadata) this.target;
                Player.Listener listener = (Player.Listener) obj;
                int ignored = j_2.l0;
                listener.onMediaMetadataChanged(mediaMetadata);
                return;
            }
            case 7: {
                CueGroup cueGroup = (CueGroup) this.target;
                Player.Listener listener = (Player.Listener) obj;
                listener.onCues(cueGroup);
                return;
            }
            case 8: {
                b9.b_2 analyticsListener = (b9.b_2) obj;
                analyticsListener.s0();
                return;
            }
            case 9: {
                PlaybackParameters playbackParameters = (PlaybackParameters) this.target;
                Player.Listener listener = (Player.Listener) obj;
                Player.Commands ignoredCommands = CastPlayer.z;
                listener.onPlaybackParametersChanged(playbackParameters);
                return;
            }
            default: {
                BasePlayer castPlayer = (CastPlayer) this.target;
                Player.Listener listener = (Player.Listener) obj;
                Player.Commands ignoredCommands = CastPlayer.z;
                // Passes the cast player's l() result and 1 as the transition arguments.
                listener.onMediaItemTransition(castPlayer.l(), 1);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.selector) {
            case 0: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                e0_2 result = (e0_2) obj;
                com.google.firebase.messaging.a_2 ignoredStore = FirebaseMessaging.l;
                FirebaseMessaging.a_2 initState = messaging.g;
                boolean enabled;
                // Reads the enabled flag under initState's lock, after initState.a() runs. When
                // the flag is null, it falls back to messaging.a.h().
                synchronized (initState) {
                    initState.a();
                    Boolean enabledFlag = initState.c;
                    enabled = enabledFlag != null ? enabledFlag.booleanValue() : messaging.a.h();
                }

                if (enabled && result.h.a() != null) {
                    boolean running;
                    // Reads result.g under result's lock; f(0L) is called only when g is false.
                    synchronized (result) {
                        running = result.g;
                    }

                    if (!running) {
                        result.f(0L);
                    }
                }
                return;
            }
            default:
                // obj must be a Boolean.
                RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
                return;
        }
    }
}
