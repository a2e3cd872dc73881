/*
 * Listener event that calls onDrmSessionAcquired and then onDrmSessionStateAcquired on the
 * EventListener passed to invoke.
 */
package app.callbacks;

import util.ListenerSet;

public final class ListenerCallTU implements ListenerSet.Event {
  public ListenerCallTU(EventListener.EventTime eventTime, int state) {
  }

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener).onDrmSessionAcquired();
    ((EventListener) listener)
        .onDrmSessionStateAcquired();
  }
}
