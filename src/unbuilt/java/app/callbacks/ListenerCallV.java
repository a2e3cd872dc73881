/*
 * Listener event that calls onAudioUnderrun on the EventListener passed to invoke, which is cast
 * and so must be one.
 */
package app.callbacks;

import util.ListenerSet;

public final class ListenerCallV implements ListenerSet.Event {
  public ListenerCallV(EventListener.EventTime eventTime, int bufferSize, long bufferSizeMs,
      long elapsedSinceLastFeedMs) {}

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener).onAudioUnderrun();
  }
}
