/*
 * Bundles another set of single-method callback interfaces into one class whose instances carry a
 * kind number and a target object. Each method casts target to the type its handler expects and
 * forwards its argument. Methods that switch on kind choose the handler from it and the others
 * ignore it, so kind and target type must be paired correctly or a ClassCastException follows.
 * Besides plain forwarding, it finishes a remote-config activation by clearing cached state,
 * writes an instrument report after a feature check, and stores a native crash component once it
 * becomes available.
 */
package app.callbacks2;

import abtesting.ExperimentUpdateException;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.c0_2;

import com.lorbetra.welvolor.playback.models.PlaybackCalendar;
import com.lorbetra.welvolor.profile.apiclient.LongestStreakContract;
import com.lorbetra.welvolor.sharing.ui.SharingActivity;
import com.lorbetra.welvolor.signup.SignupPresenter;
import com.lorbetra.welvolor.ui.dailyquiz.sessionreminder.SessionReminderFragment;
import com.lorbetra.welvolor.ui.home.today.TodayFragment;
import com.lorbetra.welvolor.ui.onboarding.login.LoginPresenter;
import com.lorbetra.welvolor.ui.welcome_back.reminder.ReminderGoalFragment;
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.user.UserRepository;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import components.ComponentProvider;
import components.LazyComponent;

import configstore.ConfigCache;
import configstore.ConfigFileStorage;
import configstore.ConfigSnapshot;

import crash.NativeComponent;
import crash.NativeComponentHolder;

import events.EventReceiver;

import features.FeatureChecker;

import hooks.HookRegistry;

import instrument.ReportData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import listeners.ListenerGroup;

import org.json.JSONArray;
import org.json.JSONException;

import player.PlayerState;

import reactive.ValueSink;

import retrofit2.Response;

import storage.ReportWriter;

import tasks.TaskChainer;
import tasks.TaskFactory;
import tasks.TaskHandler;

public final class ForwardingCallback implements ValueSink, ActivityResultCallback, c0_2, LongestStreakContract, FeatureChecker.Callback, ListenerGroup.Notifier, HookRegistry.Hook, LazyComponent.AvailabilityHandler, TaskHandler, TaskChainer, EventReceiver {
    public final int kind;
    public final Object target;

    public ForwardingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0 to 2 pick a presenter or repository handler; every other kind expects target to be a
     * String and forwards the request error with it.
     */
    @Override
    public void accept(Object object) {
        switch (this.kind) {
            case 0: {
                SignupPresenter.onSignupResponse((SignupPresenter)this.target, (Response)object);
                return;
            }
            case 1: {
                LoginPresenter.onLoginError((LoginPresenter)this.target, (Throwable)object);
                return;
            }
            case 2: {
                UserRepository.onUserLoaded((UserRepository)this.target, (User)object);
                return;
            }
            default: {
                UserRepository.onUserRequestError((String)this.target, (Throwable)object);
                return;
            }
        }
    }

    /**
     * Kind 9 sends metadata and kind 8 the playback state; any other kind sends a timeline change
     * with reason 1, using target as the timeline.
     */
    @Override
    public void invoke(Object object) {
        switch (this.kind) {
            case 9: {
                ((Player.Listener)object).onMetadata((Metadata)this.target);
                return;
            }
            case 8: {
                ((Player.Listener)object).onPlaybackStateChanged(((PlayerState)this.target).playbackState);
                return;
            }
            default: {
                ((Player.Listener)object).onTimelineChanged((Timeline)this.target, 1);
                return;
            }
        }
    }

    /**
     * Logs at debug level only when the tag allows it, then stores provider.get() in the holder's
     * reference, replacing any earlier value.
     */
    @Override
    public void onComponentAvailable(ComponentProvider provider) {
        NativeComponentHolder holder = (NativeComponentHolder)this.target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        holder.componentRef.set((NativeComponent)provider.get());
    }

    @Override
    public void onListenerReleased(Object object) {
        PlaybackCalendar.releaseListener((PlaybackCalendar)this.target, (WeakReference)object);
    }

    /**
     * Kind 1 receives a permission map and kind 2 a single Boolean answer; any other kind hands
     * the ActivityResult to a Kotlin function held as target.
     */
    @Override
    public void onActivityResult(Object object) {
        switch (this.kind) {
            case 1: {
                SharingActivity.onPermissionsResult((SharingActivity)this.target, (Map)object);
                return;
            }
            case 2: {
                SessionReminderFragment.onPermissionResult((SessionReminderFragment)this.target, (Boolean)object);
                return;
            }
            default: {
                Function1 callback = (Function1)this.target;
                ActivityResult result = (ActivityResult)object;
                callback.invoke(result);
                return;
            }
        }
    }

    /**
     * Both branches pass key before bundle, reversing the interface's argument order.
     */
    @Override
    public void g(Bundle bundle, String key) {
        switch (this.kind) {
            case 3: {
                TodayFragment.onDialogResult((TodayFragment)this.target, key, bundle);
                return;
            }
            default: {
                ReminderGoalFragment.onFragmentResultReceived((ReminderGoalFragment)this.target, key, bundle);
                return;
            }
        }
    }

    @Override
    public void onLongestStreakLoad(int streak) {
        WorkoutsPresenter.onLongestStreak((WorkoutsPresenter)this.target, streak);
    }

    /**
     * Returns Boolean true when task.p() holds and false otherwise; a null snapshot or a failed
     * experiment update is only logged and still yields true.
     */
    @Override
    public Object handleTask(Task task) {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig)this.target;
        boolean activated;
        if (task.p()) {
            // The cached task is replaced with one already completed with null, and each change
            // happens under the lock of the object it changes.
            ConfigCache cache = remoteConfig.c;
            synchronized (cache) {
                cache.cachedTask = TaskFactory.completed(null);
            }
            ConfigFileStorage fileStorage = cache.storage;
            synchronized (fileStorage) {
                // Both clearing steps finish before the snapshot's experiments are read.
                fileStorage.context.deleteFile(fileStorage.fileName);
            }
            if (task.l() != null) {
                JSONArray experiments = ((ConfigSnapshot)task.l()).experiments;
                // Experiments are forwarded only when remoteConfig.a is non-null; a JSON parse
                // failure logs an error and an update failure logs a warning, and neither stops
                // the method.
                if (remoteConfig.a != null) {
                    try {
                        ArrayList list = FirebaseRemoteConfig.g(experiments);
                        remoteConfig.a.b(list);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (ExperimentUpdateException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        return activated;
    }

    /**
     * The incoming value is ignored; the chain continues with a task already completed with the
     * target response.
     */
    @Override
    public Task continueWithTask(Object object) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3)this.target;
        return TaskFactory.completed(response);
    }

    /**
     * Only an enabled check writes anything, and the report is written only when both details and
     * metadata exist; any Exception while building or writing it is swallowed.
     */
    @Override
    public void logEvent(boolean enabled) {
        String reportName = (String)this.target;
        if (enabled) {
            try {
                ReportData report = new ReportData(reportName);
                if (report.details != null && report.metadata != null) {
                    ReportWriter.write(report.fileName, report.toString());
                }
            } catch (Exception e) {
            }
        }
    }
}
