/*
 * Holds the collaborators for trigger handling and two operations. flushPendingTriggers turns a
 * stored pending trigger into a published PushClickTrigger, but only once per flush request.
 * requestTriggerRefresh rate-limits refresh dispatches against the last refresh time. The fields
 * pendingTrigger, flushRequested, refreshRequested and lastRefreshTime are state shared between
 * these calls and their callers.
 */
package app.filter;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;
import tasks.TriggerTask;

public final class TriggerManager {
  public static final String TAG = Logger.getLogTag(TriggerManager.class);

  public final DataProvider dataSource;
  public final StorageProvider storage;
  public final Dispatcher triggerDispatcher;
  public final Context context;
  public final ConfigProvider configProvider;
  public final TriggerSource triggerSource;
  public final TriggerRegistry triggerRegistry;
  public final Publisher publisher;
  public final EventSink eventSink;
  public final TaskPair triggerRules;
  public final TriggerFilter triggerFilter;
  public final PendingTriggers pendingTriggers;
  public final ErrorHandler errorHandler;

  public AtomicBoolean refreshRequested = new AtomicBoolean(false);
  public AtomicBoolean flushRequested = new AtomicBoolean(false);
  /**
   * Starts at 0, so the first refresh request passes the time check.
   */
  public long lastRefreshTime = 0;
  public PendingTriggerData pendingTrigger;

  public TriggerManager(Context context, DataSource dataSource, StorageProviderImpl storage,
                 Dispatcher viewTriggerDispatcher, ConfigProvider configProvider,
                 TriggerSource triggerSource, TriggerRegistry triggerRegistry,
                 TriggerPublisher publisher, EventSinkBase eventSink,
                 TaskPair triggerRules, TriggerFilter triggerFilter,
                 PendingTriggers pendingTriggers, DefaultErrorHandler errorHandler) {
    this.dataSource = dataSource;
    this.storage = storage;
    this.triggerDispatcher = viewTriggerDispatcher;
    this.context = context;
    this.configProvider = configProvider;
    this.triggerSource = triggerSource;
    this.triggerRegistry = triggerRegistry;
    this.publisher = publisher;
    this.eventSink = eventSink;
    this.triggerRules = triggerRules;
    this.triggerFilter = triggerFilter;
    this.pendingTriggers = pendingTriggers;
    this.errorHandler = errorHandler;
  }

  public final void flushPendingTriggers() {
    if (pendingTrigger == null) return;
    // Atomically consumes a set flush request, so only one caller proceeds per request. If
    // campaignId is null, the request is still consumed and pendingTrigger is kept.
    if (!flushRequested.compareAndSet(true, false)) return;
    if (pendingTrigger.campaignId == null) return;

    Publisher h = publisher;
    PendingTriggerData p2;
    p2 = pendingTrigger;
    PushClickTrigger trigger;
    trigger = new PushClickTrigger(p2.campaignId, p2.type);
    ((TriggerPublisher) h).publish(trigger);
    // Cleared only after publishing, so a later flush cannot publish the same trigger twice.
    pendingTrigger = null;
  }

  public final void requestTriggerRefresh() {
    long currentTimeMillis = TimeUtils.currentTimeMillis();
    // The current time must exceed lastRefreshTime by more than 5. Example: last 1000, now 1006
    // dispatches, but now 1005 does not.
    if (lastRefreshTime + (long)5 < currentTimeMillis) {
      // last refresh came too long ago, force a new one.
      refreshRequested.set(true);
      Logger.info(TAG, "Requesting trigger refresh.");
      Dispatcher h = triggerDispatcher;
      TriggerTask task;
      task = new TriggerTask();
      task.timeout = Boolean.valueOf(true);
      h.dispatch(task);
      // Re-read after dispatch, so the next 5-unit window counts from when the task was sent.
      lastRefreshTime = TimeUtils.currentTimeMillis();
    }
  }
}
