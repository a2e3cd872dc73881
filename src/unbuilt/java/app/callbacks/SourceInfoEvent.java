package app.callbacks;

import java.io.IOException;

import source.LoadEventInfo;
import source.MediaLoadData;
import util.ListenerSet;

public final class SourceInfoEvent implements ListenerSet.Event {
  public final MediaLoadData mediaLoadData;

  /**
   * Only mediaLoadData reaches listeners. The error, load info and cancel flag are not passed on.
   */
  public SourceInfoEvent(
      EventListener.EventTime eventTime,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData,
      IOException error,
      boolean wasCanceled) {
    this.mediaLoadData = mediaLoadData;
  }

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener)
        .onLoadError(mediaLoadData);
  }
}
