/*
 * Serves as a listener event whose EventListener calls depend on kind, and as a task continuation
 * that clears a pending request entry. In invoke, kind 0 reports the payload as a
 * PlaybackException and kind 1 only signals an error change. Kind 2 passes the DecoderCounters
 * payload to onVideoDisabled before calling onDecoderDisabled. Any other kind treats the payload
 * as a VideoSize.
 */
package app.callbacks;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Task;

import decoder.DecoderCounters;
import messaging.RequestDeduplicator;
import tasks.Continuation;
import util.ListenerSet;

/** A general-purpose event. */
public final class EventInvoker implements ListenerSet.Event, Continuation {

  public final int kind;
  public final Object target;
  public final Object payload;

  @Override
  public final void invoke(Object listener) {
    switch (kind) {
      case 0:
        ((EventListener) listener).onPlayerError((PlaybackException) payload);
        return;
      case 1:
        ((EventListener) listener).onPlayerErrorChanged();
        return;
      case 2:
        DecoderCounters counters = (DecoderCounters) payload;
        ((EventListener) listener).onVideoDisabled(counters);
        ((EventListener) listener).onDecoderDisabled();
        return;
      default:
        VideoSize videoSize = (VideoSize) this.payload;
        ((EventListener) listener).onVideoSizeChanged(videoSize);
        int width = videoSize.u;
        ((EventListener) listener)
            .onLegacyVideoSizeChanged();
        return;
    }
  }

  public EventInvoker(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final Object then(Task task) {
    RequestDeduplicator firebaseInstallationsApi = (RequestDeduplicator) target;
    String fid = (String) payload;
    // The fid is removed from pendingRequests while holding the deduplicator's monitor, and the
    // incoming task is passed through unchanged as the result.
    synchronized (firebaseInstallationsApi) {
      firebaseInstallationsApi.pendingRequests.remove(fid);
      return task;
    }
  }
}
