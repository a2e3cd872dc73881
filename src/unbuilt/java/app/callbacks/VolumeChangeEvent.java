package app.callbacks;

import util.ListenerSet;

public final class VolumeChangeEvent implements ListenerSet.Event {
  /**
   * Listeners get the call without the volume value.
   */
  public VolumeChangeEvent(EventListener.EventTime eventTime, float volume) {}

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener).onVolumeChanged();
  }
}
