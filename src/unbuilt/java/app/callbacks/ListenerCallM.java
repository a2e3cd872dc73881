/*
 * Listener event that calls onLoadCompleted on the EventListener passed to invoke. The argument is
 * cast, so an object that is not an EventListener throws ClassCastException.
 */
package app.callbacks;

import source.LoadEventInfo;
import source.MediaLoadData;
import util.ListenerSet;

public final class ListenerCallM implements ListenerSet.Event {
  public ListenerCallM(EventListener.EventTime eventTime, LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {

  }

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener).onLoadCompleted();
  }
}
