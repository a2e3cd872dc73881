/*
 * Acts as a listener event that calls onDroppedVideoFrames, and as a function that returns its
 * argument after casting it to Item.
 */
package app.callbacks;

import functions.Function;
import model.Item;
import util.ListenerSet;

public final class ListenerCallY implements ListenerSet.Event, Function {
  public ListenerCallY() {}

  public ListenerCallY(int droppedFrames, long elapsedMs,
      EventListener.EventTime eventTime) {
  }

  @Override
  public void invoke(Object listener) {
    ((EventListener) listener).onDroppedVideoFrames();
  }

  @Override
  public Object apply(Object object) {
    // An argument that is not an Item throws ClassCastException, while null passes through
    // unchanged.
    return (Item) object;
  }
}
