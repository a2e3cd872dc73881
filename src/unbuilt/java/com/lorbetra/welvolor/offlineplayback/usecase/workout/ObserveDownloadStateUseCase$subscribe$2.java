/*
 * Acts as the DownloadManager.Listener that ObserveDownloadStateUseCase.subscribe registers. It
 * forwards state changes only for downloads whose decoded payload id equals the subscribed id.
 * Each matching change is mapped through the use case's mapState and passed to updatesListener.
 * Every other callback has an empty body, so removals, idle, pause and requirement changes produce
 * no update.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.workout;

import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload;
import com.lorbetra.welvolor.offlineplayback.model.DownloadState;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObserveDownloadStateUseCase$subscribe$2 implements DownloadManager.Listener {
  public final long id;

  public final Function1<DownloadState, Unit> updatesListener;

  public final ObserveDownloadStateUseCase useCase;

  public ObserveDownloadStateUseCase$subscribe$2(long id,
      Function1<? super DownloadState, Unit> updatesListener, ObserveDownloadStateUseCase useCase) {
    this.id = id;
    // The cast narrows the wildcard type so invoke can be called with a DownloadState; a function
    // that accepts a supertype of DownloadState also accepts DownloadState itself.
    this.updatesListener = (Function1<DownloadState, Unit>) updatesListener;
    this.useCase = useCase;
  }

  @Override
  public void onInitialized(DownloadManager downloadManager) {
  }

  @Override
  public void onDownloadChanged(DownloadManager downloadManager, Download download,
      Exception exception) {
    // The exception argument is never read, so a change that carries an exception is still
    // reported by its mapped state alone.
    byte[] payload = download.a.A;
    // Empty payloads are skipped before decoding, so only downloads that carry a payload can ever
    // match.
    boolean notEmpty = !(payload.length == 0);

    // The && keeps convertFromBytes from running on an empty array; with id 42, a payload decoding
    // to id 42 triggers an update while one decoding to 7 is ignored.
    if (notEmpty && DownloadPayload.Companion.convertFromBytes(payload).getId() == id) {
      updatesListener.invoke(useCase.mapState(download.b));
    }
  }

  /**
   * Left empty, so removing a download sends no state to updatesListener.
   */
  @Override
  public void onDownloadRemoved(DownloadManager manager, Download download) {
  }

  @Override
  public void onDownloadsPausedChanged(DownloadManager manager, boolean downloadsPaused) {
  }

  @Override
  public void onIdle(DownloadManager manager) {
  }

  @Override
  public void onWaitingForRequirementsChanged(DownloadManager manager,
      boolean waitingForRequirements) {
  }

  @Override
  public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements,
          int requirementsStatus) {
  }
}
