/*
 * Receives storage exception events and republishes them through the manager's dispatcher. A
 * failing publish is logged and swallowed, so the event caller never sees it, while a message of
 * another type still throws at the cast.
 */
package app.filter;

import app.events.EventListener;
import app.support.SdkLogger;

/**
 * Forwards storage exceptions to the trigger manager's dispatcher.
 */
public final class StorageExceptionListener implements EventListener {
    public final TriggerManager manager;

    public StorageExceptionListener(TriggerManager manager) {
        this.manager = manager;
    }

    @Override
    public final void trigger(Object message) {
        StorageException storageException = (StorageException)message;
        try {
            manager.triggerDispatcher.publish(storageException, false);
        } catch (Exception e) {
            SdkLogger.error(e, TriggerManager.tag,
                "Failed to log the storage exception.");
        }
    }
}
