/*
 * Routes framework and library callbacks to app handlers: one class implements many callback
 * interfaces, and each instance pairs an int kind with the target object the callback acts on.
 * Methods with more than one possible handler switch on kind; the others ignore it and just cast
 * target to the type they need. The analytics method wires a newly available connector into the
 * target holder, moving its queued listeners into a sink under the holder's lock. If a kind and
 * target do not match the method being called, the cast fails with a ClassCastException.
 */
package app.callbacks2;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.c0_2;

import analyticsbridge.AnalyticsConnectorListener;
import analyticsbridge.HandlerHolder;

import app.filter.DataWrapper;

import breadcrumbs.EventRelay;
import breadcrumbs.ListenerSink;

import com.lorbetra.welvolor.playback.models.PlaybackCalendar;
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity;
import com.lorbetra.welvolor.signup.SignupPresenter;
import com.lorbetra.welvolor.ui.dailytracking.weight.TrackWeightFragment;
import com.lorbetra.welvolor.ui.onboarding.login.LoginPresenter;
import com.lorbetra.welvolor.ui.root.home.HomeFragment;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders.AddRemindersGoalFragment;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.n;
import com.google.android.gms.tasks.Task;

import concurrency.BackgroundExecutors;

import connector.AnalyticsConnector;
import connector.ConnectorRegistration;

import deferred.AnalyticsHub;
import deferred.AnalyticsProvider;

import extractor.Sink;
import extractor.Timeline;

import handlers.Listener;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import logging.ApolloRequestComposer;

import navigation.Registry;

import persistence.Operation;

import playback.PlayerState;

import playeranalytics.AnalyticsCallback;

import playerutil.Monitor;
import playerutil.Util;

import reactive.Hook;

import retrofit2.Response;

import streams.Subscriber;

import synchronization.Scheduler;

import tasks.TaskHandler;
import tasks.TaskResultHandler;

public final class CallbackAdapter implements Hook, ActivityResultCallback, c0_2, Registry.Listener, Scheduler.Callback,
        Monitor.Listener, Sink.Listener, n.a_2, AnalyticsHub.Listener, TaskHandler, Subscriber {
    /**
     * Selects the branch in accept, onActivityResult and invoke; the other methods do not read it.
     */
    public final int kind;
    /**
     * The object each callback works on; its required runtime type depends on which interface
     * method is called and, where a method switches, on kind.
     */
    public final Object target;

    public CallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returns the home fragment's answer, so whether the item counts as selected is decided
        // there.
        return HomeFragment.onBottomNavItemSelected((HomeFragment) this.target, menuItem);
    }

    @Override
    public void accept(Object obj) {
        // Kinds 0 and 1 expect a Throwable and report signup errors; any other kind, not only 2,
        // treats the value as a Retrofit Response for the login presenter.
        switch (this.kind) {
            case 0:
                SignupPresenter.handleFbSignupError((SignupPresenter) this.target, (Throwable) obj);
                return;
            case 1:
                SignupPresenter.handleRequestPasswordError((SignupPresenter) this.target, (Throwable) obj);
                return;
            default:
                LoginPresenter.onRequestPasswordResponse((LoginPresenter) this.target, (Response) obj);
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Kind 1 expects an ActivityResult from a settings screen; every other kind, including 0,
        // expects a Boolean permission grant.
        switch (this.kind) {
            case 1:
                WorkoutRemindersSettingsActivity.onNotificationSettingsResult((WorkoutRemindersSettingsActivity) this.target, (ActivityResult) obj);
                return;
            default:
                AddRemindersGoalFragment.onNotificationPermissionResult((AddRemindersGoalFragment) this.target, (Boolean) obj);
                return;
        }
    }

    @Override
    public Object transform(Object obj) {
        return PlaybackCalendar.refreshIfNeeded((PlaybackCalendar) this.target, (Boolean) obj);
    }

    @Override
    public Object execute() {
        return ((Operation) this.target).perform();
    }

    /**
     * A successful task hands its result to onSuccess and a failed one hands its exception to
     * onError; the return value is null either way.
     */
    @Override
    public Object onTaskComplete(Task task) {
        TaskResultHandler taskResultHandler = (TaskResultHandler) this.target;
        ExecutorService executorService = BackgroundExecutors.BACKGROUND;
        if (task.isSuccessful()) {
            taskResultHandler.onSuccess(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task that reports no exception stops here with a NullPointerException
            // instead of calling onError with null.
            Objects.requireNonNull(exception);
            taskResultHandler.onError(exception);
        }
        return null;
    }

    @Override
    public long clampPosition(long value) {
        Timeline timeline = (Timeline) this.target;
        // Scales value by timeScale/1,000,000, multiplying first so integer division keeps
        // precision, then clamps to a sample index. Example: value 2,000,000 with timeScale 48,000
        // gives 96,000; with sampleCount 50,000 it becomes 49,999.
        return Util.clamp(value * timeline.timeScale / 1000000L, 0L, timeline.sampleCount - 1L);
    }

    @Override
    public void invoke(Object o) {
        // Kind 6 reports the target player state's loading flag to a player listener; any other
        // kind ignores target and fires onPlayerEvent on the given callback.
        switch (this.kind) {
            case 6:
                {
                    PlayerState playerState = (PlayerState) this.target;
                    Player.a_2 listener = (Player.a_2) o;
                    int ignored = com.google.android.exoplayer2.j_2.l0;
                    // Both the older and the newer loading callback receive the same flag value.
                    listener.onLoadingChanged(playerState.loading);
                    listener.onIsLoadingChanged(playerState.loading);
                    return;
                }
            default:
                ((AnalyticsCallback) o).onPlayerEvent();
                return;
        }
    }

    @Override
    public void onAnalyticsAvailable(AnalyticsProvider analyticsProvider) {
        HandlerHolder handlerHolder = (HandlerHolder) this.target;
        ApolloRequestComposer logger = ApolloRequestComposer.LOGGER;
        logger.log("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) analyticsProvider.get();
        DataWrapper dataWrapper = new DataWrapper(analyticsConnector);
        AnalyticsConnectorListener analyticsConnectorListener = new AnalyticsConnectorListener();
        // Tries the "clx" origin first; a null return means the connector refused the
        // registration.
        ConnectorRegistration registration = analyticsConnector.registerListener("clx", analyticsConnectorListener);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", (Throwable) null);
            }
            // Falls back to the "crash" origin; success here only adds a warning log, and the rest
            // then runs as for the first origin.
            registration = analyticsConnector.registerListener("crash", analyticsConnectorListener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", (Throwable) null);
            }
        }
        // The sink and relay are built only after a registration succeeds; otherwise the holder
        // keeps its pending listeners and gets no sink.
        if (registration != null) {
            logger.log("Registered Firebase Analytics listener.");
            ListenerSink listenerSink = new ListenerSink();
            EventRelay eventRelay = new EventRelay(dataWrapper, TimeUnit.MILLISECONDS);
            // Copying the pending listeners and setting sink and relay on both objects happen
            // under one lock on the holder, so other code that locks the holder sees either the
            // old state or all four fields set.
            synchronized (handlerHolder) {
                // Hand the listeners queued so far to the new sink.
                for (Listener listener : (ArrayList<Listener>) handlerHolder.pending) {
                    listenerSink.register(listener);
                }
                analyticsConnectorListener.sink = listenerSink;
                analyticsConnectorListener.relay = eventRelay;
                handlerHolder.sink = listenerSink;
                handlerHolder.relay = eventRelay;
            }
        } else {
            logger.logWarning("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public void g(Bundle bundle, String key) {
        // Passes the key before the bundle, the reverse of the order this callback receives them
        // in.
        TrackWeightFragment.handleFragmentResult((TrackWeightFragment) this.target, key, bundle);
    }
}
