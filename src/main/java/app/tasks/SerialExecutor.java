/*
 * Runs submitted commands one at a time, in submission order, on a delegate executor; the queue
 * and the active task are guarded by the instance lock.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
  public final Executor delegate;
  public final ArrayDeque<Runnable> tasks;
  public Runnable active;

  public SerialExecutor(Executor delegate) {
    this.delegate = delegate;
    this.tasks = new ArrayDeque<Runnable>();
  }

  public final synchronized void runNext() {
    active = tasks.poll();
    if (active != null) {
      delegate.execute(active);
    }
  }

  @Override
  public void execute(final Runnable command) {
    synchronized (this) {
      tasks.offer(new Runnable() {
        @Override
        public final void run() {
          try {
            command.run();
          } finally {
            // In finally so that a throwing command still hands off to the next queued one.
            runNext();
          }
        }
      });
      if (active == null) {
        runNext();
      }
    }
  }
}
