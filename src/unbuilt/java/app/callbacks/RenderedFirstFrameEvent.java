package app.callbacks;

import util.ListenerSet;

public final class RenderedFirstFrameEvent implements ListenerSet.Event {
  public final Object surface;

  /**
   * surface is kept, but invoke does not pass it on.
   */
  public RenderedFirstFrameEvent(EventListener.EventTime eventTime, Object surface, long renderTimeMs) {
    this.surface = surface;
  }

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener).onRenderedFirstFrame();
  }
}
