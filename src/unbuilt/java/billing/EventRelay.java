/*
 * Holds two untyped slots, first and second, which each constructor fills differently, and each
 * method casts them to the pair it expects. Built from a QueueSession and a RequestListener, it
 * forwards request callbacks and alerts media listeners on code 2001. Built from a SettingsReader
 * and a key, lookupValue reads through the shared SettingsCache. Built from a Context and a
 * handler, unregister removes a BillingReceiver. A method called on an instance made by a
 * different constructor can fail with a ClassCastException.
 */
package billing;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import billingsupport.BillingHelper;

import com.lorbetra.welvolor.iap.PurchasesUpdateHandler;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import media.ClientCallback;
import media.MediaClient;

import remote.QueueSession;
import remote.RequestListener;
import remote.RequestResult;

import sdk.SdkRuntime;
import sdk.ValueLoader;

import settings.SettingsCache;
import settings.SettingsObserver;
import settings.SettingsReader;

import tasks.IndexedCallable;

public final class EventRelay implements RequestListener {
    // What these hold depends on the constructor used.
    public Object first;
    public Object second;

    /**
     * Any value other than 3 puts a new empty HashMap in each slot, while 3 leaves both null.
     */
    public EventRelay(int i) {
        if (i != 3) {
            first = new HashMap<>();
            second = new HashMap<>();
            return;
        }
    }

    public EventRelay(QueueSession session, RequestListener listener) {
        this.second = session;
        this.first = listener;
    }

    @Override
    public final void onRequestFinished(int i, long j, RequestResult result) {
        // With no listener the call returns early, so the out-of-sync warning and the
        // notifications below are skipped too.
        if ((RequestListener) this.first == null) {
            return;
        }
        if (i == 2001) {
            QueueSession session = (QueueSession) this.second;
            session.logger.warn("Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d", session.sequenceNumber);
            // Iterating the CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // during onQueueOutOfSync do not disturb the loop.
            for (MediaClient.Listener listener : (CopyOnWriteArrayList<MediaClient.Listener>) ((ClientCallback) ((QueueSession) this.second).callback).client.listeners) {
                listener.onQueueOutOfSync();
            }
            i = 2001;
        }
        ((RequestListener) this.first).onRequestFinished(i, j, result);
    }

    // Returns the cached value for the key, querying the content provider on a cache miss.
    public final Object lookupValue() {
        Class<SettingsCache> lockClass = SettingsCache.class;
        SettingsReader reader = (SettingsReader) this.first;
        String key = (String) this.second;
        ContentResolver contentResolver = reader.context.getContentResolver();
        Uri contentUri = SettingsCache.contentUri;
        String value;
        Object generation;
        // Under the class lock, the first lookup creates the map and the generation token and
        // registers a content observer on contentUri, including descendants. Later lookups consume
        // the invalidated flag, and if it was set they clear every typed cache and replace the
        // token.
        synchronized (lockClass) {
            HashMap values = SettingsCache.values;
            value = null;
            if (values == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.values = new HashMap<>();
                SettingsCache.generation = new Object();
                contentResolver.registerContentObserver(SettingsCache.contentUri, true, new SettingsObserver(0));
            } else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.values.clear();
                SettingsCache.booleanValues.clear();
                SettingsCache.intValues.clear();
                SettingsCache.longValues.clear();
                SettingsCache.floatValues.clear();
                SettingsCache.generation = new Object();
            }
            // The token is compared by identity later, and a reset in between swaps in a new
            // Object, so a stale query result is discarded.
            generation = SettingsCache.generation;
            // containsKey separates a key cached as absent, which is stored as null, from a key
            // never looked up; both cached cases return without a query.
            if (SettingsCache.values.containsKey(key)) {
                String cached = (String) SettingsCache.values.get(key);
                if (cached != null) {
                    value = cached;
                }
                return value;
            }
            int prefixCount = SettingsCache.prefixes.length;
        }
        // The provider query runs outside the lock with the key as its only selection argument, so
        // a slow query does not block other lookups.
        Cursor cursor = contentResolver.query(SettingsCache.contentUri, null, null, new String[]{key}, null);
        if (cursor != null) {
            read: {
                String found;
                try {
                    // An empty cursor is cached as null, so the same missing key is not queried
                    // again until the cache is invalidated.
                    if (!cursor.moveToFirst()) {
                        synchronized (lockClass) {
                            // Only cache if the cache was not reset meanwhile.
                            if (generation == SettingsCache.generation) {
                                SettingsCache.values.put(key, null);
                            }
                            break read;
                        }
                    }
                    found = cursor.getString(1);
                    if (found != null && found.equals(null)) {
                        found = null;
                    }
                    synchronized (lockClass) {
                        if (generation == SettingsCache.generation) {
                            SettingsCache.values.put(key, found);
                        }
                    }
                } catch (Throwable t) {
                    // The cursor is closed here only when a read fails; on every normal path, the
                    // close after the labelled block handles it.
                    cursor.close();
                    throw t;
                }
                if (found != null) {
                    value = found;
                }
            }
            cursor.close();
        }
        // The result is null when the query returned no cursor; that case is not cached, so the
        // next call queries again.
        return value;
    }

    public final void unregister() {
        BillingReceiver receiver = (BillingReceiver) this.second;
        Context context = (Context) this.first;
        // The registered flag avoids calling unregisterReceiver twice, which the platform rejects
        // with an IllegalArgumentException. The receiver removed is the one held in its manager's
        // second slot.
        if (receiver.registered) {
            context.unregisterReceiver((BillingReceiver) receiver.manager.second);
            receiver.registered = false;
        } else {
            BillingHelper.logWarning("BillingBroadcastManager", "Receiver is not registered.");
        }
    }

    public EventRelay(Context context, PurchasesUpdateHandler handler) {
        this.first = context;
        second = new BillingReceiver(this, handler);
    }

    public EventRelay(ValueLoader loader) {
        // The second slot gets a latch with one count, and an IndexedCallable with index 0 runs on
        // the SDK executor with this relay and the loader; the first slot stays null here.
        second = new CountDownLatch(1);
        SdkRuntime.getExecutor().execute(new FutureTask<>(new IndexedCallable(0, this, loader)));
    }

    public EventRelay(SettingsReader reader, String key) {
        this.first = reader;
        this.second = key;
    }

    @Override
    public final void onRequestSent(long j) {
        RequestListener listener = (RequestListener) this.first;
        if (listener != null) {
            listener.onRequestSent(j);
        }
    }
}
