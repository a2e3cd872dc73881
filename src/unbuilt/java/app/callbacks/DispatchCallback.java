/*
 * One object serves three roles, chosen by kind: a consumer that passes a value to a static
 * handler, a listener event that calls one EventListener method, and a component factory. Kind 0
 * takes the first branch in each of accept, invoke and create. Every other value falls to the
 * default branch.
 */
package app.callbacks;

import com.lorbetra.welvolor.signup.SignupPresenter;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.workout.WorkoutRepository;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import components.ComponentContainer;
import components.ComponentFactory;
import rx.Consumer;
import util.ListenerSet;

public final class DispatchCallback implements ListenerSet.Event, Consumer, ComponentFactory {
 public final int kind;

  public DispatchCallback(int kind) {
      this.kind = kind;
  }

  public DispatchCallback(EventListener.EventTime eventTime, int value, int kind) {
      this.kind = kind;
  }

  @Override
  public void accept(Object object) {
    // The object is cast to User for kind 0 and to Throwable otherwise, so an argument of the
    // wrong type throws ClassCastException.
    switch (kind) {
      case 0:
        SignupPresenter.onUserCreated((User) object);
        break;
      default:
        WorkoutRepository.onLoadFailed((Throwable) object);
    }
  }

  @Override
  public void invoke(Object listener) {
    switch (kind) {
      case 0:
        ((EventListener) listener).onPlaybackStateChanged();
        break;
      default:
        ((EventListener) listener).onRepeatModeChanged();
        break;
    }
  }

  @Override
  public Object create(ComponentContainer container) {
    switch (kind) {
      case 0:
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
      default:
        return FirebaseInstallationsRegistrar.a(container);
    }
  }
}
