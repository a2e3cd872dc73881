/*
 * Acts as a consumer that routes a value to a static handler by kind, and as a listener event that
 * reports a position discontinuity. In accept, kind 2 treats the object as a loaded User. Kinds 0,
 * 1, 3 and any kind outside 0 to 3 treat it as a Throwable failure.
 */
package app.callbacks;

import com.lorbetra.welvolor.ui.workouts.WorkoutsPresenter;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailRepositoryImpl;
import com.google.android.exoplayer2.Player;

import rx.Consumer;
import util.ListenerSet;

public final class ListenerDispatcher implements ListenerSet.Event, Consumer {
 public final int kind;

  public ListenerDispatcher(int kind) {
    this.kind = kind;
  }

  public ListenerDispatcher(int kind, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, EventListener.EventTime eventTime) {
    this.kind = kind;
  }

  @Override
  public void accept(Object object) {
    switch (kind) {
      case 0:
        WorkoutsPresenter.onLoadFailed((Throwable) object);
        break;
      case 1:
        WorkoutsPresenter.onUpdateFailed((Throwable) object);
        break;
      case 2:
        UserRepository.onUserLoaded((User) object);
        break;
      case 3:
        UserRepository.onLoadFailed((Throwable) object);
        break;
      default:
        WorkoutDetailRepositoryImpl.onLoadFailed((Throwable) object);
        break;
    }
  }

  @Override
  public void invoke(Object listener) {
    // kind doubles as the reason passed to onPositionDiscontinuity, which is called after
    // onPositionInfoDiscontinuity.
    int reason = kind;
    ((EventListener) listener).onPositionInfoDiscontinuity();
    ((EventListener) listener).onPositionDiscontinuity(reason);
  }
}
