/*
 * Holds a kind number and a target object and implements several callback interfaces. Each method
 * casts the target, and the incoming value, to the types its handler expects and forwards them.
 * accept and invoke switch on kind to pick a handler; the other methods ignore kind and assume one
 * fixed target type. If kind, target type and the called method do not match, the cast throws
 * ClassCastException.
 */
package com.lorbetra.welvolor.iap;

import a9.i0_2;

import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.lorbetra.welvolor.core.rx.Relay;
import com.lorbetra.welvolor.signup.SignupPresenter;
import com.lorbetra.welvolor.trailers.TrailerManagerImpl;
import com.lorbetra.welvolor.ui.onboarding.login.LoginPresenter;
import com.lorbetra.welvolor.ui.welcome_back.connect_health.ConnectToHealthFragment;
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.lorbetra.welvolor.user.NewAuthResponse;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.user.UserRepository;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.offline.DownloadManager;

import e9.h_2;

import gi.f_2;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p8.s_2;

import v8.m_2;

import w8.p_2;

import ya.e_2;

// Shared callback implementation; kind selects which handler runs for the target.
public final class CallbackDispatcher implements ActivityResultCallback, x8.b_2.a_2,
        p_2.a_2, za.p_2.a_2, e_2.a_2, h_2.a_2, f_2 {
    /**
     * Read only by accept and invoke, where the same number maps to different handlers and target
     * types; e.g. 4 expects a WorkoutsPresenter in accept but an i0_2 target in invoke.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Groups cursor rows into the map held as target. Column 0 is a long key, and each row adds an
     * entry built from the strings in columns 1 and 2 to that key's set, creating the set the
     * first time the key appears. E.g. rows (7,a,b) and (7,c,d) leave one set of two entries under
     * 7. The key is boxed to Long, so the map must use Long keys for lookups to match.
     */
    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        m8.b_2 unused = p_2.z;
        while (cursor.moveToNext()) {
            long key = cursor.getLong(0);
            Set set = (Set) map.get(key);
            if (set == null) {
                set = new HashSet<>();
                map.put(key, set);
            }
            set.add(new p_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    /**
     * Ignores kind; the target must be a BillingManagerImpl, which receives the billing result and
     * purchase list as given.
     */
    public final void forwardPurchases(BillingResult billingResult, List list) {
        BillingManagerImpl.runBuildPurchasesUpdated((BillingManagerImpl) this.target, billingResult, list);
    }

    /**
     * The percentage is -1 when contentLength is -1 or 0, which also avoids dividing by zero.
     * Otherwise it is bytesDownloaded*100/contentLength in float math; e.g. 250 of 1000 bytes
     * gives 25.0. Nothing is reported while the target's field is null.
     */
    @Override
    public final void a(long contentLength, long bytesDownloaded, long newBytes) {
        com.google.android.exoplayer2.offline.a_2.a_3 downloadUpdateListener =
                ((com.google.android.exoplayer2.offline.b_2) this.target).e;
        if (downloadUpdateListener != null) {
            float percentDownloaded;
            if (contentLength == -1L || contentLength == 0L) {
                percentDownloaded = -1.0f;
            } else {
                percentDownloaded = bytesDownloaded * 100.0f / contentLength;
            }
            ((DownloadManager.c) downloadUpdateListener).b(contentLength, bytesDownloaded, percentDownloaded);
        }
    }

    /**
     * Hands each element of the list read from the target, in list order, to another of the
     * target's collaborators along with the value 1; the null return carries no result.
     */
    @Override
    public final Object execute() {
        m_2 owner = (m_2) this.target;
        for (s_2 item : (List<s_2>) owner.b.t()) {
            owner.c.a(item, 1);
        }
        return null;
    }

    /**
     * Kinds above 5, or negative, fall to the default branch, which expects a User target and a
     * Throwable argument.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Relay.handleError((Relay) this.target, (Throwable) obj);
                return;
            case 1:
                SignupPresenter.handleAuthResponse((SignupPresenter) this.target, (NewAuthResponse) obj);
                return;
            case 2:
                TrailerManagerImpl.handleTrailers((TrailerManagerImpl) this.target, (List) obj);
                return;
            case 3:
                LoginPresenter.handleError((LoginPresenter) this.target, (Throwable) obj);
                return;
            case 4:
                ((WorkoutsPresenter) this.target).genericErrorHandler((Throwable) obj);
                return;
            case 5:
                UserRepository.handleListResult((UserRepository) this.target, (List) obj);
                return;
            default:
                UserRepository.handleUserError((User) this.target, (Throwable) obj);
                return;
        }
    }

    /**
     * Ignores kind; the target must be a ConnectToHealthFragment.
     */
    @Override
    public final void onActivityResult(Object obj) {
        ConnectToHealthFragment.onConnectResult((ConnectToHealthFragment) this.target, (ActivityResult) obj);
    }

    /**
     * Kind 4 passes a value held by the target to onPlayerErrorChanged, and kind 5 treats the
     * target as the cue list. Any other kind treats the target as a MediaItem and reports a
     * transition with the value 2.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 4: {
                i0_2 info = (i0_2) this.target;
                Player.Listener listener = (Player.Listener) obj;
                int unused = j_2.l0;
                listener.onPlayerErrorChanged(info.f);
                return;
            }
            case 5: {
                List cues = (List) this.target;
                ((Player.Listener) obj).onCues(cues);
                return;
            }
            default: {
                MediaItem mediaItem = (MediaItem) this.target;
                Player.Listener listener = (Player.Listener) obj;
                Player.Commands commands = CastPlayer.z;
                listener.onMediaItemTransition(mediaItem, 2);
                return;
            }
        }
    }
}
