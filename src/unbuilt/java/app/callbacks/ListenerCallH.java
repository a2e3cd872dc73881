/*
 * Listener event that calls onShuffleModeChanged on the EventListener passed to invoke. Other
 * listener types fail the cast.
 */
package app.callbacks;

import util.ListenerSet;

public final class ListenerCallH implements ListenerSet.Event {
  public ListenerCallH(EventListener.EventTime eventTime, boolean shuffleModeEnabled) {
  }

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener).onShuffleModeChanged();
  }

}
