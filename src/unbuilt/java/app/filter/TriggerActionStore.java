/*
 * Holds Trigger actions; TriggerEventListener adds each incoming batch entry here.
 */
package app.filter;

import java.util.Collection;

public interface TriggerActionStore {
    void addAction(Trigger action);
    void removeAction(Trigger action);
    Collection<Trigger> getActions();
}
