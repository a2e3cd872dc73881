/*
 * Unpacks a trigger event payload, handling settings, triggered actions, an in-app message and a
 * trigger batch independently. Any part that is null is skipped, and each present part goes to a
 * separate manager collaborator in that order.
 */
package app.filter;

import app.events.EventListener;

/**
 * A listener for extracting settings, triggered actions, in-app messages
 * and triggers from trigger events.
 */
public final class TriggerEventListener implements EventListener {
    public final TriggerManager manager;

    public TriggerEventListener(TriggerManager manager) {
        this.manager = manager;
    }

    @Override
    public final void trigger(Object message) {
        TriggerEventEnvelope event = (TriggerEventEnvelope) message;
        TriggerPayload payload = event.payload;

        TriggerSettings settings = payload.getSettings();
        if (settings != null) {
            if (settings.refreshConfig != null) {
                // Publish a refresh event only once per pending request.
                if (manager.refreshRequested.compareAndSet(true, false)) {
                    RefreshEvent refreshTrigger = new RefreshEvent();
                    ((TriggerEventPublisher) manager.publisher).publish(refreshTrigger);
                }

                // Pending triggers are flushed whenever refresh settings arrive, even if no
                // refresh was pending.
                manager.flushPendingTriggers();
            }

            if (settings.syncConfig != null) {
                // Only raises the sync flag; it is never cleared here.
                manager.syncState.syncRequested.set(true);
            }
        }

        TriggeredActionBatch triggeredActions = payload.getTriggeredActions();
        if (triggeredActions != null) {
            manager.triggerSource.store(triggeredActions, false);
        }

        InAppMessage newInAppMessage = payload.getInAppMessage();
        if (newInAppMessage != null) {
            manager.configProvider.store(newInAppMessage, false);
        }

        TriggerBatch triggerBatch = payload.getTriggerBatch();
        if (triggerBatch != null) {
            // Triggers are added one at a time, in batch order.
            for (Trigger trigger : triggerBatch.triggers) {
                manager.actionStore.addAction(trigger);
            }
        }
    }
}
