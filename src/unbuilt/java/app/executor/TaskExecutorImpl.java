/*
 * Gives work two destinations: a main-thread executor and a j_2 wrapping the supplied
 * ExecutorService. Both are built once in the constructor and then returned or used by a, b and c.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import s2.j_2;

public final class TaskExecutorImpl implements TaskExecutor {
  public final j_2 serialExecutor;
  public final Handler mainHandler;
  public final Executor mainThreadExecutor;

  public TaskExecutorImpl(final ExecutorService service) {
    // Bound to the main looper, so posted runnables run on the main thread whichever thread
    // constructs this object.
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.mainThreadExecutor = new Executor() {
      @Override
      public final void execute(final Runnable runnable) {
        mainHandler.post(runnable);
      }
    };
    this.serialExecutor = new j_2(service);
  }

  @Override
  public final Executor a() {
    return this.mainThreadExecutor;
  }

  @Override
  public final void b(final Runnable runnable) {
    this.serialExecutor.execute(runnable);
  }

  @Override
  public final j_2 c() {
    return this.serialExecutor;
  }
}
