/*
 * Listener event that calls onSurfaceSizeChanged on the EventListener passed to invoke.
 */
package app.callbacks;

import util.ListenerSet;

public final class ListenerCallD implements ListenerSet.Event {
  public ListenerCallD(EventListener.EventTime eventTime, int width, int height) {}

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener).onSurfaceSizeChanged();
  }
}
