/*
 * Listener event that calls onPlaybackSuppressionReasonChanged on the EventListener passed to
 * invoke.
 */
package app.callbacks;

import util.ListenerSet;

public final class ListenerCallX implements ListenerSet.Event {
  public ListenerCallX(EventListener.EventTime eventTime, int reason) {
  }

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener).onPlaybackSuppressionReasonChanged();
  }
}
