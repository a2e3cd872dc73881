/*
 * Listener event that calls onLoadingChanged and then onIsLoadingChanged on the EventListener
 * passed to invoke.
 */
package app.callbacks;

import util.ListenerSet;

public final class ListenerCallDL implements ListenerSet.Event {
  public ListenerCallDL(EventListener.EventTime eventTime, boolean loading) {}

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener).onLoadingChanged();
    ((EventListener) listener).onIsLoadingChanged();
  }
}
