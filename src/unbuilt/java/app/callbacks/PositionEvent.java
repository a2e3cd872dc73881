package app.callbacks;

import util.ListenerSet;

public final class PositionEvent implements ListenerSet.Event {
  public final EventListener.EventTime eventTime;
  public final int windowIndex;
  public final long positionMs;

  /**
   * contentPositionMs is not kept. The other three values are passed through onBandwidthEstimate.
   */
  public PositionEvent(EventListener.EventTime eventTime, int windowIndex, long positionMs,
      long contentPositionMs) {
    this.eventTime = eventTime;
    this.windowIndex = windowIndex;
    this.positionMs = positionMs;
  }

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener)
        .onBandwidthEstimate(eventTime, windowIndex, positionMs);
  }
}
