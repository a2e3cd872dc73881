/*
 * Reports the download state of the item with a given id, both at subscription time and on later
 * changes. subscribe first scans the downloads returned by the manager for the first one whose
 * decoded payload id matches, and emits its mapped state if one is found. It then stores and
 * registers an ObserveDownloadStateUseCase$subscribe$2 listener that emits on later changes.
 * unsubscribe removes that stored listener, and mapState converts the manager's integer states
 * into DownloadState values for both paths.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.workout;

import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload;
import com.lorbetra.welvolor.offlineplayback.model.DownloadState;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;

import da.a_2;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nj.x_2;

public final class ObserveDownloadStateUseCase {
  private final DownloadManager downloadManager;

  /**
   * Holds only the listener created by the most recent subscribe call; unsubscribe removes that
   * reference and leaves the field set.
   */
  private DownloadManager.Listener listener;

  @Inject
  public ObserveDownloadStateUseCase(DownloadManager downloadManager) {
    super();
    this.downloadManager = downloadManager;
  }

  public final void subscribe(long id, Function1<? super DownloadState, Unit> updatesListener) {
    Download download = null;

    a_2.a_3 cursor;
    try {
      // The empty int array is the only argument passed to the lookup that yields the cursor
      // scanned below.
      cursor = ((a_2) downloadManager.b).f(new int[0]);
    } catch (Throwable thrown) {
      // the index lookup may throw a checked exception; pass it on unchanged
      throw sneakyThrow(thrown);
    }
    Throwable cause = null;
    try {
      a_2.a_3 cursor2 = cursor;

      cursor2.u.moveToPosition(0);
      // The scan stops at the first matching download or at the end of the cursor; if nothing
      // matches, download stays null.
      while (!cursor2.isAfterLast()) {
        byte[] payload = cursor2.b().a.A;
        boolean notEmpty = !(payload.length == 0);

        // Empty payloads are checked first so convertFromBytes is never called on a zero-length
        // array.
        if (notEmpty && DownloadPayload.Companion.convertFromBytes(payload).getId() == id) {
          download = cursor2.b();
          break;
        }
        cursor2.moveToNext();
      }

      // No initial update is sent when no download matches; the listener registered below still
      // reports later changes.
      if (download != null) {
        updatesListener.invoke(mapState(download.b));
      }

      Unit unit = Unit.INSTANCE;
    } catch (Throwable th) {
      cause = th;
      // Recording the throwable before rethrowing lets the finally step receive the failure cause
      // instead of null.
      throw th;
    } finally {
      // Runs on both success and failure with the cursor and the recorded cause, which is null
      // when the scan completed normally.
      x_2.F(cursor, cause);
    }

    // Registration happens only after the scan, and only if the scan did not throw, so an
    // exception leaves no listener attached.
    listener = new ObserveDownloadStateUseCase$subscribe$2(id, updatesListener, this);
    downloadManager.e.add(listener);
  }

  public final void unsubscribe() {
    DownloadManager.Listener it = listener;
    if (it != null) {
      // Does nothing when subscribe was never called, because the field is still null then.
      downloadManager.e.remove(it);
    }
  }

  /**
   * Maps 3 to DOWNLOADED and 0, 2 and 7 to DOWNLOADING. It maps 1, 4, 5 and any other value, for
   * example 6, to NOT_DOWNLOADED.
   */
  final DownloadState mapState(int state) {
    DownloadState downloadState;
    switch (state) {
      case 1:
      case 5:
      case 4:
        downloadState = DownloadState.NOT_DOWNLOADED;
        break;
      case 0:
      case 7:
      case 2:
        downloadState = DownloadState.DOWNLOADING;
        break;
      case 3:
        downloadState = DownloadState.DOWNLOADED;
        break;
      default:
        downloadState = DownloadState.NOT_DOWNLOADED;
        break;
    }
    return downloadState;
  }

  /**
   * Uses generic inference of T as an unchecked type to rethrow any Throwable, including checked
   * ones, without declaring it. The cast performs no runtime check, so the original exception
   * propagates unchanged.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
