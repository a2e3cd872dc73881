/*
 * Adapts one stored target to several single-method callback interfaces, with each method casting
 * target to the type it needs and forwarding to it. There is no kind number, so an instance is
 * usable only through the interface that matches its target's type. Two methods do more than
 * forward: one buffers entries while a placeholder sink is installed, and one clears dropped-event
 * records in the event database.
 */
package app.callbacks2;

import analytics.PlaybackEventListener;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.fragment.app.c0_2;

import com.lorbetra.welvolor.playback.models.PlaybackCalendar;
import com.lorbetra.welvolor.profile.apiclient.CurrentStreakContract;
import com.lorbetra.welvolor.ui.dailytracking.weight.TrackWeightFragment;
import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;

import deferred.Entry;
import deferred.EntrySink;
import deferred.PlaceholderSink;

import eventstore.SqlEventStore;
import eventstore.StoreWork;

import listeners.ListenerGroup;

import reactive.ValueMapper;

import registry.DelegatingSink;

import sync.SyncGuard;

public final class WrappingCallback implements ValueMapper, c0_2, CurrentStreakContract, SyncGuard.Section, SqlEventStore.DbOperation, ListenerGroup.Notifier, EntrySink {
    public final Object target;

    public WrappingCallback(Object target) {
        this.target = target;
    }

    /**
     * Holding the sink's monitor makes the placeholder check and both adds one step for any code
     * synchronized on the same sink; the entry reaches the current delegate in either case.
     */
    @Override
    public final void addEntry(Entry entry) {
        DelegatingSink sink = (DelegatingSink)this.target;
        synchronized (sink) {
            // While only a placeholder is installed, keep the entry for the real sink.
            if (sink.delegate instanceof PlaceholderSink) {
                sink.pendingEntries.add(entry);
            }
            sink.delegate.addEntry(entry);
            return;
        }
    }

    /**
     * Deletes every dropped-event row first, then writes the store clock's current time into
     * last_metrics_upload_ms, concatenating the value into the SQL as a number; the result is
     * always null.
     */
    @Override
    public final Object apply(Object object) {
        SqlEventStore eventStore = (SqlEventStore)this.target;
        SQLiteDatabase database = (SQLiteDatabase)object;
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
        return null;
    }

    @Override
    public final Object execute() {
        return ((StoreWork)this.target).perform();
    }

    @Override
    public final void invoke(Object object) {
        ((PlaybackEventListener)object).onEvent();
    }

    @Override
    public final void onCurrentStreakLoad(int streak) {
        WorkoutsPresenter.onCurrentStreak((WorkoutsPresenter)this.target, streak);
    }

    @Override
    public final void g(Bundle bundle, String key) {
        TrackWeightFragment.onWeightResult((TrackWeightFragment)this.target, key, bundle);
    }

    @Override
    public final Object transform(Object object) {
        return PlaybackCalendar.processEntry((PlaybackCalendar)this.target, (Pair)object);
    }
}
