/*
 * Executor with a single worker, built on BaseExecutor.
 */
package app.filter;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutor extends BaseExecutor {
  public SingleThreadExecutor(String name, ExecutorThreadFactory tf) {
    // Passes the name, 1, 1, 0, millisecond units, a queue capped at 64 tasks, and the factory.
    super(name, 1, 1, 0, keepAliveUnit, new LinkedBlockingQueue<Runnable>(64), tf);
  }

  public static final TimeUnit keepAliveUnit = TimeUnit.MILLISECONDS;
}
