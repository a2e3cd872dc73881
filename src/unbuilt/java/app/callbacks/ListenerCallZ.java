/*
 * Listener event that calls onPlayWhenReadyChanged on the EventListener passed to invoke.
 */
package app.callbacks;

import util.ListenerSet;

public final class ListenerCallZ implements ListenerSet.Event {
  public ListenerCallZ(int reason,
      EventListener.EventTime eventTime, boolean playWhenReady) {}

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener).onPlayWhenReadyChanged();
  }
}
