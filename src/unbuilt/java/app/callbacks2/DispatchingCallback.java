/*
 * Bundles many single-method callback interfaces into one class, so a single instance built from a
 * kind number and a target object can be handed to whichever API expects one of those interfaces.
 * Each interface method casts target to the type its handler needs and forwards its argument,
 * usually to a static method on that target's class. Methods that switch on kind use it to pick
 * the handler, and the rest ignore it, so the creator must pair each kind with a target of the
 * matching type or the cast throws ClassCastException. The rule-file path parses a weights file,
 * builds a RuleModel and then starts a file fetch for every registry entry in the target list.
 */
package app.callbacks2;

import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.c0_2;

import browser.CallbackDispatcher;

import com.lorbetra.welvolor.core.widget.ViewTooltip;
import com.lorbetra.welvolor.music.RuleFileCallback;
import com.lorbetra.welvolor.playback.models.PlaybackCalendar;
import com.lorbetra.welvolor.signup.SignupPresenter;
import com.lorbetra.welvolor.ui.home.today.TodayFragment;
import com.lorbetra.welvolor.ui.maintenance.MaintenancePresenter;
import com.lorbetra.welvolor.ui.root.home.HomeFragment;
import com.lorbetra.welvolor.ui.welcome_back.reminder.NotificationPermissionsDialog;
import com.lorbetra.welvolor.ui.welcome_back.reminder.ReminderGoalFragment;
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.WeightList;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import download.DownloadJob;

import events.EventReceiver;

import eventstore.SqlEventStore;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import listeners.ListenerGroup;

import metrics.DroppedEvent;

import ml.ModelRegistry;
import ml.RuleModel;
import ml.Tensor;
import ml.WeightsLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import player.PlayerState;

import reactive.ValueMapper;

import safety.CrashShield;

import tasks.TaskChainer;
import tasks.TaskHandler;
import tasks.TaskResultSink;

public final class DispatchingCallback implements ValueMapper, c0_2, ViewTooltip.ListenerHide, ActivityResultCallback, DownloadJob.CompletionCallback, CallbackDispatcher.Action, SqlEventStore.DbOperation, ListenerGroup.Notifier, TaskHandler, TaskChainer, EventReceiver {
    /**
     * Selects the branch inside accept, onActivityResult, handleTask and invoke; the other methods
     * ignore it, and any value a switch does not name falls through to that switch's default
     * branch.
     */
    public final int kind;
    /**
     * Receiver whose runtime type must match what the chosen method and kind cast it to; it is set
     * once in the constructor and never replaced.
     */
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0 to 3 each pick a handler; every other kind, negative ones included, reaches the
     * default, which casts target to User and the argument to Throwable.
     */
    @Override
    public void accept(Object object) {
        switch (this.kind) {
            case 0: {
                SignupPresenter.onSignupError((SignupPresenter)this.target, (Throwable)object);
                return;
            }
            case 1: {
                MaintenancePresenter.onStatusError((MaintenancePresenter)this.target, (Throwable)object);
                return;
            }
            case 2: {
                WorkoutsPresenter.onWorkoutsLoaded((WorkoutsPresenter)this.target, (List)object);
                return;
            }
            case 3: {
                UserRepository.onWeightsLoaded((UserRepository)this.target, (WeightList)object);
                return;
            }
            default: {
                UserRepository.onUserUpdateError((User)this.target, (Throwable)object);
                return;
            }
        }
    }

    /**
     * Walks every remaining cursor row, reading a count from column 0 and a log source from column
     * 1, and records that many drops with reason MESSAGE_TOO_OLD on the target store; a row (5,
     * "x") records 5 drops for "x". An empty cursor records nothing, and the result is null either
     * way.
     */
    @Override
    public Object apply(Object object) {
        SqlEventStore eventStore = (SqlEventStore)this.target;
        Cursor cursor = (Cursor)object;
        while (cursor.moveToNext()) {
            int droppedCount = cursor.getInt(0);
            String logSource = cursor.getString(1);
            eventStore.recordDropped(droppedCount, DroppedEvent.Reason.MESSAGE_TOO_OLD, logSource);
        }
        return null;
    }

    /**
     * kind is ignored here; every hidden tooltip view is forwarded to the target HomeFragment.
     */
    @Override
    public void onHide(View view) {
        HomeFragment.onTooltipHidden((HomeFragment)this.target, view);
    }

    /**
     * Kind 3 expects an ActivityResult and hands it to the permissions dialog; any other kind
     * treats the result as a Boolean for the reminder fragment.
     */
    @Override
    public void onActivityResult(Object object) {
        switch (this.kind) {
            case 3: {
                NotificationPermissionsDialog.onSettingsResult((NotificationPermissionsDialog)this.target, (ActivityResult)object);
                return;
            }
            default: {
                ReminderGoalFragment.onPermissionResult((ReminderGoalFragment)this.target, (Boolean)object);
                return;
            }
        }
    }

    /**
     * The target here is a calendar change listener rather than a PlaybackCalendar;
     * checkListener's result is returned unchanged.
     */
    @Override
    public Object transform(Object object) {
        return PlaybackCalendar.checkListener((PlaybackCalendar.OnPlaybackCalendarChanged)this.target, (WeakReference)object);
    }

    /**
     * Passes key before bundle, reversing the order in which the interface supplies them.
     */
    @Override
    public void g(Bundle bundle, String key) {
        TodayFragment.onChildResult((TodayFragment)this.target, key, bundle);
    }

    /**
     * Builds one RuleModel from the file and, only when parsing, renaming and construction all
     * succeed, asks each entry in the target list to fetch its own rule file with that model; any
     * failure returns without fetching anything.
     */
    @Override
    public void loadRulesFile(File file) {
        List slaves = (List)this.target;
        // File layout: 4-byte little-endian header length, a JSON header mapping names to shapes,
        // then the float data of each tensor in sorted name order.
        HashMap<String, Tensor> weights = null;
        // If CrashShield.isCrashing returns true for WeightsLoader, parsing is skipped, weights
        // stays null and no fetch follows.
        if (!CrashShield.isCrashing(WeightsLoader.class)) {
            try {
                InputStream inputStream = new FileInputStream(file);
                // The byte count comes from available() and the buffer is filled with readFully,
                // so every later bound check compares against this count.
                int available = inputStream.available();
                DataInputStream dataStream = new DataInputStream(inputStream);
                byte[] bytes = new byte[available];
                dataStream.readFully(bytes);
                dataStream.close();
                // Fewer than 4 bytes cannot hold the header length, so weights stays null.
                if (available >= 4) {
                    ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = headerBuffer.getInt();
                    // Tensor data starts right after the length prefix and the header, so a header
                    // length of 20 gives an offset of 24.
                    int offset = headerLength + 4;
                    // A header that claims more bytes than were read leaves weights null instead
                    // of reading past the buffer.
                    if (available >= offset) {
                        String header = new String(bytes, 4, headerLength, StandardCharsets.UTF_8);
                        JSONObject shapes = new JSONObject(header);
                        JSONArray names = shapes.names();
                        int length = names.length();
                        String[] keys = new String[length];
                        for (int index = 0; index < length; index++) {
                            keys[index] = names.getString(index);
                        }
                        // Sorting puts the names in the order the float blocks are laid out, since
                        // the order names() returns is not tied to the file; without it blocks
                        // would be paired with the wrong names.
                        if (length > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap<String, Tensor> parsed = new HashMap<>();
                        boolean truncated = false;
                        for (String key : keys) {
                            if (key == null) {
                                continue;
                            }
                            JSONArray shapeArray = shapes.getJSONArray(key);
                            int rank = shapeArray.length();
                            int[] shape = new int[rank];
                            // size is the product of the dimensions, so shape [2, 3] gives 6
                            // floats, and an empty shape gives 1.
                            int size = 1;
                            for (int dimension = 0; dimension < rank; dimension++) {
                                shape[dimension] = shapeArray.getInt(dimension);
                                size *= shape[dimension];
                            }
                            // Each float takes 4 bytes, so 6 floats span 24 bytes and end is
                            // offset + 24.
                            int byteCount = size * 4;
                            int end = offset + byteCount;
                            // A block that runs past the bytes read marks the file truncated; the
                            // partial map is then dropped and weights stays null.
                            if (end > available) {
                                truncated = true;
                                break;
                            }
                            ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            Tensor tensor = new Tensor(shape);
                            // Copies exactly size floats, decoded little-endian from this block,
                            // into the tensor's own array.
                            dataBuffer.asFloatBuffer().get(tensor.data, 0, size);
                            parsed.put(key, tensor);
                            // Advances to the next block, so blocks are read back to back with no
                            // padding between them.
                            offset = end;
                        }
                        if (!truncated) {
                            weights = parsed;
                        }
                    }
                }
            } catch (Exception exception) {
            } catch (Throwable throwable) {
                // Only throwables that are not Exceptions reach this handler; the catch above
                // takes every Exception and leaves weights null.
                CrashShield.handle(WeightsLoader.class, throwable);
            }
        }
        HashMap<String, Tensor> renamedWeights = null;
        if (weights != null) {
            renamedWeights = new HashMap<>();
            // aliases stays null when RuleModel is reported as crashing or reading keyAliases
            // throws, and keys are then kept as they are.
            Map<String, String> aliases = null;
            if (!CrashShield.isCrashing(RuleModel.class)) {
                try {
                    aliases = RuleModel.keyAliases;
                } catch (Throwable throwable) {
                    CrashShield.handle(RuleModel.class, throwable);
                }
            }
            for (Map.Entry<String, Tensor> entry : weights.entrySet()) {
                String key = entry.getKey();
                // A key found in the alias map is replaced by its alias, and keys not in the map
                // keep their names; an alias of null discards the whole renamed map, so no model
                // is built.
                if (aliases != null && aliases.containsKey(entry.getKey())) {
                    key = aliases.get(entry.getKey());
                    if (key == null) {
                        renamedWeights = null;
                        break;
                    }
                }
                renamedWeights.put(key, entry.getValue());
            }
        }
        RuleModel model = null;
        if (renamedWeights != null) {
            // A constructor exception leaves model null, which ends the method before any fetch.
            try {
                model = new RuleModel(renamedWeights);
            } catch (Exception exception) {
                model = null;
            }
        }
        if (model == null) return;
        for (ModelRegistry.Entry slave : (List<ModelRegistry.Entry>)slaves) {
            // The fetched file name joins model name, version and a rule suffix, so name "pose"
            // and version 3 give "pose_3_rule".
            String fileName = new StringBuilder().append(slave.modelName).append('_').append(slave.version).append("_rule").toString();
            // Every entry gets its own RuleFileCallback holding that entry and the one model built
            // above.
            ModelRegistry.Entry.Loader.fetchFile(slave.ruleSource, fileName, new RuleFileCallback(1, slave, model));
        }
    }

    /**
     * Kind 13 settles the target sink from the task; any other kind reads a messaging registration
     * response from the task's Bundle result. Every throwable, checked or not, leaves through
     * rethrow unchanged.
     */
    @Override
    public Object handleTask(Task task) {
        try {
            switch (this.kind) {
                case 13: {
                    TaskResultSink sink = (TaskResultSink)this.target;
                    // When task.p() is true, task.l() completes the sink; otherwise task.k() fails
                    // it, and a null there throws NullPointerException instead.
                    if (task.p()) {
                        sink.complete(task.l());
                    } else {
                        Exception exception = task.k();
                        Objects.requireNonNull(exception);
                        sink.fail(exception);
                    }
                    return null;
                }
                default: {
                    // getResult with IOException.class rethrows an IOException the task failed
                    // with; a null bundle is reported as SERVICE_NOT_AVAILABLE.
                    BaseBundle bundle = (Bundle)task.getResult(IOException.class);
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // A registration_id wins; failing that, the unregistered value is returned as
                    // the token in its place.
                    String token = bundle.getString("registration_id");
                    if (token == null) {
                        token = bundle.getString("unregistered");
                        if (token == null) {
                            String error = bundle.getString("error");
                            // An error of RST maps to INSTANCE_ID_RESET, and any other error text
                            // becomes the exception message; a bundle with none of the three keys
                            // is logged with a stack trace and reported as SERVICE_NOT_AVAILABLE.
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return token;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Notifies one player listener, with kind picking the event and target supplying its data;
     * kinds 9 to 11 are named, and every other kind treats target as a CastPlayer.
     */
    @Override
    public void invoke(Object object) {
        switch (this.kind) {
            case 9: {
                PlayerState state = (PlayerState)this.target;
                ((Player.Listener)object).onPlayerStateChanged(state.playWhenReady, state.playbackState);
                return;
            }
            case 10: {
                // Passes source.this$0.N to the listener as the new media metadata.
                com.google.android.exoplayer2.j_2.b_2 source = (com.google.android.exoplayer2.j_2.b_2)this.target;
                ((Player.Listener)object).onMediaMetadataChanged(source.this$0.N);
                return;
            }
            case 11: {
                ((Player.Listener)object).onVideoSizeChanged((VideoSize)this.target);
                return;
            }
            default: {
                ((Player.Listener)object).onAvailableCommandsChanged(((CastPlayer)this.target).availableCommands);
                return;
            }
        }
    }

    /**
     * The argument is ignored; the next task in the chain is whatever a() returns on the target
     * FirebaseRemoteConfig.
     */
    @Override
    public Task continueWithTask(Object object) {
        return ((FirebaseRemoteConfig)this.target).a();
    }

    // Rethrows checked exceptions unchanged from a method that does not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
