/*
 * Listener event that discards its constructor arguments; invoking it calls onFramesDropped on the
 * PlaybackListener target.
 */
package app.callbacks;

public final class ActionCallback implements util.ListenerList.Event {

    public ActionCallback(int count, long elapsedMs, PlaybackListener.EventDetails details) {}

    @Override
    public final void invoke(final Object o) {
        ((PlaybackListener) o).onFramesDropped();
    }
}
